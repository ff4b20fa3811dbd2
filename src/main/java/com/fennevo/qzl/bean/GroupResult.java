package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

/**
 * Reply of team creation; the app reads nothing from it.
 */
public class GroupResult extends BaseModel {
}
