/*
 * Drop-down menu window for the IM main screen. The constructor inflates a list layout and makes
 * the window focusable and closable by an outside touch. initList then binds an IMMenuAdapter over
 * the given entries and attaches the item and cancel listeners. A tap reports the entry through
 * the package-visible listener field, after which refreshItem clears the entry's red dot; toggle
 * shows or hides the window.
 */
package com.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.custom.utils.ScreenUtils;
import com.netease.nim.uikit.R;

import java.util.List;

/**
 * IM主界面菜单弹框
 */

public class IMMenuPopupWindow<T> extends PopupWindow {

    private Context context;
    /**
     * Package-visible so IMMenuItemClickListener can call it; when null, taps only close the menu.
     */
    IMMenuSelectListener listener;
    List<IMMenuEnum> menuList;
    private ListView listView;
    private View contentView;

    public IMMenuPopupWindow(Context context, List<IMMenuEnum> menuList) {
        this.context = context;

        contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popwindow_menu_list, null);

        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // A non-null background lets the outside-touch setting above close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.menuList = menuList;
        initList();
    }


    private void initList() {
        IMMenuAdapter adapter = new IMMenuAdapter(context,menuList);
        listView = (ListView)contentView.findViewById(R.id.lsv_menu);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new IMMenuItemClickListener(this,adapter));

        //添加取消按钮
        (contentView.findViewById(R.id.tv_other)).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Only a lit red dot triggers a refresh: the flag is cleared on the shared enum constant, and
     * the adapter is handed the same list so it redraws. An entry without a dot causes no redraw.
     */
    final void refreshItem(IMMenuAdapter adapter,int position){
        IMMenuEnum menuEnum = menuList.get(position);
        if (menuEnum.isRedDot()) {
            menuEnum.setIsRedDot(false);
            adapter.setItems(menuList);
        }
    }

    public void toggle(View parent) {

        if (!isShowing()) {
            //计算应显示的位置
            float d = ScreenUtils.getDensity(context);
            // Anchored at the window's top-right corner with offsets given in dp, e.g. density 3
            // gives 15 px from the right and 210 px from the top.
            this.showAtLocation(parent,Gravity.TOP | Gravity.RIGHT,(int)(d*5),(int)(d*70));
        } else {
            this.dismiss();
        }
    }

    /**
     * 选择Item
     */
    public void setListener(IMMenuSelectListener listener) {
        this.listener = listener;
    }
}
