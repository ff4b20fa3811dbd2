/*
 * Bottom-docked dialog that wraps an AreaPicker. The constructor inflates the layout and seeds the
 * picker with the given Area, and setAreaData can load codes into it later. The OK button turns
 * the picker's current province and city into an AreaData for the registered callback. Cancel, OK,
 * back and an outside tap all close it.
 */
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.Area;
import com.fennevo.qzl.bean.AreaData;
import com.ui.widget.AreaPicker;

public class AreaPickerDialog extends Dialog implements View.OnClickListener{
		
	private ClickCallback callback;//选择了地址
	private AreaPicker areaPicker;

	public AreaPickerDialog(Context context, Area detailAddress) {
		super(context, R.style.dialog_transparent_bottom);
		initView(context, detailAddress);
	}

	private void initView(Context context, Area detailAddress) {
		setContentView(R.layout.dialog_area_picker);
		setCanceledOnTouchOutside(true);
		setCancelable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Docked at the bottom, full width, with wrap-content height and a slide-up animation.
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(lp);
		getWindow().setWindowAnimations(R.style.dialog_bottom_up_animation);
		// The cast relies on dialog_area_picker holding an AreaPicker under this id; setAreaData
		// and onClick both read this field.
		areaPicker = (AreaPicker) findViewById(R.id.area_picker);
		areaPicker.setAddressinfo(detailAddress);
		
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	public void setCallback(ClickCallback callback) {
		this.callback = callback;
	}
	
	/**
	 * Forwards both codes to the picker unchanged; whatever the picker then selects is what
	 * onClick later reports.
	 */
	public void setAreaData(String areaCode, String regionCode){
		areaPicker.setData(areaCode, regionCode);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_cancel:
			dismiss();
			break;
		// The dialog is dismissed before the callback runs, and with no callback the selection is
		// dropped; only province and city codes and names are copied into AreaData.
		case R.id.btn_ok:
			dismiss();
			if(callback != null){
				AreaData area = new AreaData();
				area.provinceId = areaPicker.getProvinceCode();
				area.provinceName = areaPicker.getProvinceName();
				area.cityId = areaPicker.getCityCode();
				area.cityName = areaPicker.getCityName();
				callback.callback(area);
			}
			break;
		}
	}

	
}
