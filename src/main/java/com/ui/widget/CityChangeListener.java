/*
 * Keeps the AreaPicker's stored city name, index and code in step with the city wheel, ignoring
 * empty values.
 */
package com.ui.widget;

import android.text.TextUtils;

import com.custom.widget.PickerSelectionListener;

class CityChangeListener implements PickerSelectionListener {

	final AreaPicker picker;
	
	CityChangeListener(AreaPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onItemSelected(int position, String value) {
		if(!TextUtils.isEmpty(value)){
			if(picker.cityIndex != position){
				// A city change made while no province is shown is dropped, leaving the stored
				// city untouched.
				if(TextUtils.isEmpty(picker.provincePicker.getSelectedText())){
					return;
				}
				int currentCityIndex = picker.cityPicker.getItemCount();
				// Clamps an out-of-range position to the last item: with 5 cities, position 7
				// moves the wheel to 4 and stores index 4.
				if(position >= currentCityIndex){
					picker.cityPicker.setDefault(currentCityIndex -1);
					position = currentCityIndex - 1;
				}
			}
			picker.cityName = value;
			picker.cityIndex = position;
			picker.cityCode = picker.cityCodes.get(position);
		}
	}

	@Override
	public void onItemChanged(int position, String value) {
		
	}

}
