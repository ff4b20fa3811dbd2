/*
 * Shows a province picker and a city picker and records the selected province and city names and
 * codes. onFinishInflate inflates area_selector into this layout. That must happen before
 * setAddressinfo, because setAddressinfo copies the Area's lists and runs initPickers, which looks
 * the pickers up by id. initPickers fills both pickers, preselects index 1 when a list has two or
 * more entries, and hands this widget to both change listeners. setData later moves the selection
 * to given codes.
 */
package com.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.custom.cbean.CodeValue;
import com.custom.widget.ScrollerNumberPicker;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.Area;
import com.fennevo.qzl.utils.CodeListCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AreaPicker extends LinearLayout  {

	ScrollerNumberPicker provincePicker;
	ScrollerNumberPicker cityPicker;
	/**
	 * The code reads getListCodes right after loadNamesFromList, and getMapCodes right after
	 * loadNamesFromMap. It treats each code list as parallel to the names just loaded, so keep
	 * that call order.
	 */
	CodeListCache areaHelper;
	private List<CodeValue> provinces = new ArrayList<CodeValue>();
	/**
	 * Keyed by province code: city lists are looked up with province codes here and in setData.
	 */
	HashMap<String, List<CodeValue>> cityMap = new HashMap<String, List<CodeValue>>();
	
   //选中信息
	String provinceName;
	String cityName;
	String provinceCode;
	String cityCode;

	/**
	 * These stay -1 until setData finds a matching code; initPickers does not set them.
	 */
	int provinceIndex = -1;
	int cityIndex = -1;
	
	ArrayList<String> provinceCodes;
	ArrayList<String> cityCodes;

	 public AreaPicker(Context context) {
        super(context);
    }

    public AreaPicker(Context context, AttributeSet attr) {
        super(context, attr);
    }
    
	private void initPickers() {
		areaHelper = CodeListCache.getInstance();
		provincePicker = (ScrollerNumberPicker) findViewById(R.id.province_picker);
		cityPicker = (ScrollerNumberPicker) findViewById(R.id.city_picker);
		ArrayList<String> provinceNames = areaHelper.loadNamesFromList(provinces);	
		provincePicker.setData(provinceNames);
		//获取第一个非headName的省份	
		int provinceDefault = 0;
		int cityDefault = 0;
		// With names head, A, B the default becomes 1 and A is shown; with fewer than two entries
		// it stays 0.
		if (provinceNames != null && provinceNames.size() >= 2) {
			provinceDefault = 1;
			provincePicker.setDefault(provinceDefault);
		}
		
		//获取选中省份的code
		provinceCodes = areaHelper.getListCodes();
		if (provinceCodes != null && provinceCodes.size() >= 2) {
			//获取第一个城市的信息
			ArrayList<String> cities = areaHelper.loadNamesFromMap(cityMap, provinceCodes.get(1));
			cityPicker.setData(cities);
			if (cities != null && cities.size() >= 2) {
				cityDefault = 1;
				cityPicker.setDefault(cityDefault);
			}else {
				cityPicker.setDefault(cityDefault);
			}

		}
					
		//初始化默认选中的省份和城市信息
		ArrayList<String> cityNames = areaHelper.loadNamesFromMap(cityMap, areaHelper.getListCodes().get(provinceDefault));
		cityCodes = areaHelper.getMapCodes();
		
		if (provinceNames != null) {
			provinceName = provinceNames.get(provinceDefault);
		}
		
		if (provinceCodes != null) {
			provinceCode = provinceCodes.get(provinceDefault);
		}
		
		if (cityNames != null) {
			cityName = cityNames.get(cityDefault);
		}
		
		if (cityCodes != null) {
			cityCode = cityCodes.get(cityDefault);
		}

		
		provincePicker.setOnSelectListener(new ProvinceChangeListener(this));
		cityPicker.setOnSelectListener(new CityChangeListener(this));		
	}
	
	public String getProvinceCode() {
		return provinceCode;
	}
	
	public String getCityCode() {
		return cityCode;
	}
	
	public String getProvinceName() {
		return provinceName;
	}
	
	public String getCityName() {
		return cityName;
	}
    
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.area_selector, this);	
		
	}
	
	public  void setAddressinfo(Area area){
		if(area != null){
			provinces = area.provices;
			cityMap = area.citys;
			initPickers();
		}	
	}
	
	/**
	 * An empty province code changes nothing. The loop counts to the first match: with codes h,
	 * 11, 12 and selProvinceCode 12 it ends at 2. No match leaves it at provinces.size(), which
	 * the check below stops on.
	 */
	public void setData(String selProvinceCode, String selCityCode) {
		if (TextUtils.isEmpty(selProvinceCode)) {
			return;
		} else {
			int provinceIndex = 0;
			for(CodeValue cv : provinces) {
				if (!cv.code.equals(selProvinceCode)) {
					provinceIndex++;
					continue;
				}
				
				provincePicker.setDefault(provinceIndex);
				this.provinceIndex = provinceIndex;
				provinceName = cv.name;
				provinceCode = cv.code;
				break;
			}
			
			if (TextUtils.isEmpty(selCityCode) || provinceIndex >= provinces.size()) {
				return;
			}
			
			int cityIndex = 0;
			ArrayList<String> cityNames = areaHelper.loadNamesFromMap(cityMap, areaHelper.getListCodes().get(provinceIndex));
			cityCodes = areaHelper.getMapCodes();
			cityPicker.setData(cityNames);
		    // A null list returns after the city picker data was already replaced, with the city
		    // fields unchanged.
		    List<CodeValue> citys = cityMap.get(selProvinceCode);	
			if (citys == null) {
				return;
			}
			for(CodeValue cv : citys) {
				if (!cv.code.equals(selCityCode)) {
					cityIndex++;
					continue;
				}
				
				cityPicker.setDefault(cityIndex);
				cityName = cv.name;
				this.cityIndex = cityIndex;
				cityCode = cv.code;
				break;
			}

		}

	}
	
}
