/*
 * Holds an amount as a double and a currency code as a string. getValue and setValue expose both
 * by name and send any other name to BaseRestEntity.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

public class ExtApiV2Money extends BaseRestEntity {

    private static final long serialVersionUID=4989844404111394903L;

    /**
     * A primitive double, so it defaults to 0.0 and cannot be null.
     */
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double value) {
        amount = value;
    }

    private String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        currencyCode = value;
    }

    @Override
    public Object getValue(String memberId) {
        // Boxing the double gives a Double, for example 12.5 becomes Double 12.5.
        if ("amount".equals(memberId))return amount;
        else
            if ("currencyCode".equals(memberId))return currencyCode;
            else return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        // Casts to Double and unboxes. A null value therefore throws NullPointerException, and an
        // Integer such as 10 throws ClassCastException rather than becoming 10.0.
        if ("amount".equals(memberId))amount=(java.lang.Double) value;
        else
            if ("currencyCode".equals(memberId))currencyCode=(java.lang.String) value;
            else super.setValue(memberId,value);
    }


}
