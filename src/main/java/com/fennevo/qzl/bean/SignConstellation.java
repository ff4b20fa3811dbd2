package com.fennevo.qzl.bean;

public class SignConstellation {

    public String name;
    public int resourceId;
    public boolean isSelected;
}
