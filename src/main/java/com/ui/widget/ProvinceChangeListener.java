/*
 * Reacts to a new province on the AreaPicker by reloading the city wheel for it, then refreshing
 * the stored province and city name, index and code.
 */
package com.ui.widget;

import android.text.TextUtils;

import com.custom.widget.PickerSelectionListener;

import java.util.ArrayList;

class ProvinceChangeListener implements PickerSelectionListener {

	final AreaPicker picker;
	
	ProvinceChangeListener(AreaPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onItemSelected(int position, String value) {
		if(!TextUtils.isEmpty(value)){
			if(picker.provinceIndex != position){
				// A province change while the city wheel shows nothing is ignored.
				if(TextUtils.isEmpty(picker.cityPicker.getSelectedText())){
					return;
				}
				ArrayList<String> cities = picker.areaHelper.loadNamesFromMap(picker.cityMap, picker.provinceCodes.get(position));
				// The city codes are fetched right after the names, replacing cityCodes together
				// with the city list.
				picker.cityCodes = picker.areaHelper.getMapCodes();
				picker.cityPicker.setData(cities);
				// Preselects the second city when there are at least two, otherwise the first.
				if(cities.size() >= 2){
					picker.cityPicker.setDefault(1);
				} else {
					picker.cityPicker.setDefault(0);
				}
				int currentCityIndex = picker.provincePicker.getItemCount();
				if(position > currentCityIndex){
					picker.provincePicker.setDefault(currentCityIndex -1);
				}
			}
			picker.provinceName = value;
			picker.provinceIndex = position;
			picker.provinceCode = picker.provinceCodes.get(position);
			// City fields are read back from the wheel after any reload, so they match the newly
			// shown list.
			picker.cityName = picker.cityPicker.getSelectedText();
			picker.cityIndex = picker.cityPicker.getSelectedIndex();
			picker.cityCode = picker.cityCodes.get(picker.cityIndex);
		}
	}

	@Override
	public void onItemChanged(int position, String value) {
		
	}

}
