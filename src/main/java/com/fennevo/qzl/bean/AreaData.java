package com.fennevo.qzl.bean;

public class AreaData {

    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
}
