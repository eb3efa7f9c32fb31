package com.evtavan.xtrip.common.util;

/**
 * A number made of a prefix, a generated number and a suffix.
 */
public interface CompositeNumber {

    String getNumberPrefix();

    void setNumberPrefix(String value);

    /**
     * Only the middle part; the prefix and suffix are separate properties.
     */
    String getNumber();

    void setNumber(String value);

    String getNumberSuffix();

    void setNumberSuffix(String value);
}
