package com.custom.bean;

import java.io.Serializable;

/**
 * Base of the beans: Serializable, so they can be stored and passed as Intent extras.
 */
public class BaseModel implements Serializable {
}
