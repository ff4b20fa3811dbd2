/*
 * Search bar made of an EditText and an action text view. A tap on the action view calls
 * operClickListener, and edits go to a SearchTextWatcher created with this widget. In a layout
 * preview nothing is inflated, so getSearchText and setEdtSearchTextHint would meet null fields.
 */
package com.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.R;

/*******
 * 搜索EditText控件
 */
@SuppressLint("NewApi")
public class SearchViewEditText extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView actionView; //提交按钮
    private EditText searchEdit;
    private ClickCallback operClickListener;
    ClickCallback textChangedListener;

    public SearchViewEditText(Context context) {
        super(context);
        initView(context);
    }

    public SearchViewEditText(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        if (!isInEditMode()) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View view = inflater.inflate(R.layout.ui_search_edit_text, this);
            actionView = (TextView) view.findViewById(R.id.top_right_view);
            actionView.setTag(false);
            actionView.setOnClickListener(this);

            searchEdit = (EditText) view.findViewById(R.id.top_search_text);
            searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        }
    }

    /**
     * Returns the current text exactly as typed, without trimming.
     */
    public String getSearchText() {
        return searchEdit.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Only the action view registers this widget as its click listener, so its id is the only
        // case; without an operClickListener the tap does nothing.
        switch (v.getId()) {
            case R.id.top_right_view:
                if (operClickListener != null) {
                    operClickListener.callback();
                }
                break;

        }
    }


    public void setEdtSearchTextHint(String hint) {
        searchEdit.setHint(hint);
    }

    /**
     * Kept for the text watcher, which receives this widget; a later call replaces the earlier
     * listener.
     */
    public void setOnEditTextChangedListener(ClickCallback listener) {
        textChangedListener = listener;
    }

    public void setOnOperClick(ClickCallback listener) {
        operClickListener = listener;
    }

}
