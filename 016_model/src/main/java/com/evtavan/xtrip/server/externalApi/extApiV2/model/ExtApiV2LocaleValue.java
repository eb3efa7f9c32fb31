/*
 * Wraps a mutable map of string keys to string values. The map is final, so callers fill it in
 * place through getValue().
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.util.HashMap;
import java.util.Map;

public class ExtApiV2LocaleValue extends BaseRestEntity {

    private static final long serialVersionUID=8531758713678431731L;

    /**
     * A HashMap, so the order of entries is not kept, and a null key or value is allowed.
     */
    private final HashMap<String,String> value= new HashMap<java.lang.String,java.lang.String>();

    public Map<String,String> getValue() {
        return value;
    }

    /**
     * No member can be set by name here, so every call goes to the superclass. That includes
     * "value", whose map is final.
     */
    @Override
    public void setValue(String memberId, Object value) {
        super.setValue(memberId,value);
    }

    @Override
    public Object getValue(String memberId) {
        // The no-argument getValue returns the map itself, and this string-keyed overload returns
        // that same map for "value".
        if ("value".equals(memberId))return value;
        else return super.getValue(memberId);
    }


}
