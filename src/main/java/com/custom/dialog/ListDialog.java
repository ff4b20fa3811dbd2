/*
 * Bottom-anchored, full-width list sheet built from dialog_clist. Items go into its ListView
 * through a single ItemAdapter, and tapping a row dismisses the dialog and passes that row's item
 * to callback. The cancel button only dismisses. The context is kept in a package-private field
 * because ItemAdapter inflates its rows with it.
 */
package com.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ListView;

import com.custom.lib.R;

import java.util.List;

public class ListDialog<T> extends Dialog {

	private ListView listView;
	/**
	 * Read by ItemAdapter on each row click; when null, a click only dismisses.
	 */
	com.custom.adapter.ClickCallback callback;
	private ItemAdapter<T> adapter;
	Context context;
	
	/**
	 * 推荐使用ListDialog(Context context, List<T> list)，否则必须调用setItems(List<T> list)
	 */
	public ListDialog(Context context) {
		super(context, R.style.dialog_20);
		this.context = context;
		initView(context);
	}
	
	
	public ListDialog(Context context, List<T> items) {
		super(context, R.style.dialog_20);
		this.context = context;
		initView(context);
		setItems(items);
	}

	@SuppressWarnings("deprecation")
	private void initView(Context context) {
		
		setContentView(R.layout.dialog_clist);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		getWindow().setAttributes(lp);

		// Must be assigned here before setItems, which attaches the adapter to it.
		listView = (ListView)findViewById(R.id.lsv_op);
	
		findViewById(R.id.tv_cancel).setOnClickListener(new DismissListener(this));
	}
	
	public void setCallback(com.custom.adapter.ClickCallback callback) {
		this.callback = callback;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void setItems(List<T> items) {
		// The first call creates the adapter and attaches it; later calls only swap the adapter's
		// items, so the ListView keeps the same adapter.
		if(adapter == null) {
			adapter = new ItemAdapter(this, context, items);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
		}
	}
}
