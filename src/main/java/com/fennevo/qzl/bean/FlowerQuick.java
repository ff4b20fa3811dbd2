package com.fennevo.qzl.bean;

public class FlowerQuick {

    public int bitmapId;
    public String blessDesc;
    /** Shown as is: a number of flowers or a label. */
    public String flowerCount;
    public String targetId;
    /** 1: the user enters the amount. */
    public int type;
}
