/*
 * Contract for serializable enums that expose a value string and a name.
 */
package com.custom.cenums;

import java.io.Serializable;

public interface BaseEnum extends Serializable {

    String getValue();
    String getName();
}
