/*
 * Adapter that shows one line per company, built from its name and post name. Although the class
 * is generic, each item is cast to Company when bound, so the list must hold Company objects or
 * binding throws ClassCastException.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.custom.cbean.Company;
import com.netease.nim.irecent.ExtraUtils;
import com.fennevo.qzl.R;

import java.util.List;

public class CompanyAdapter<T> extends ListAdapterBase<T> {


    public CompanyAdapter(Context context, List<T> items) {
        super(context, items);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 初始化holder
        CompanyHolder holder = null;

        // 如果view为空则加载布局
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_company_view, null);
            // The holder keeps the name view, so recycled rows skip findViewById.
            holder = new CompanyHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.action);
            // 将该对象放到convertView中
            convertView.setTag(holder);
        } else {
            // 从对象中获取对应的holder
            holder = (CompanyHolder) convertView.getTag();
        }

        // 获取指定位置的数据
        Company company = (Company) items.get(position);
        // 设置公司信息
        holder.nameView.setText(ExtraUtils.getIntroStr(company.companyName, company.companyPostName));

        // 返回convertView
        return convertView;
    }


}
