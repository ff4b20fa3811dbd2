/*
 * Caches the company row's name view together with the adapter that built it.
 */
package com.ui.adapter;

import android.widget.TextView;

public class CompanyHolder {
    TextView nameView;
    final CompanyAdapter adapter;


    public CompanyHolder(CompanyAdapter adapter) {
        this.adapter = adapter;
    }


}
