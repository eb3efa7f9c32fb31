/*
 * Holds a locale and a string value, readable and writable by member name through getValue and
 * setValue, which fall back to BaseEntityExport for any other name.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class L10nStringItemExport extends BaseEntityExport {

    private java.lang.String locale;
    public java.lang.String getLocale() {
        return locale;
    }
    public void setLocale(java.lang.String value) {
        this.locale = value;
    }

    private java.lang.String value;
    public java.lang.String getValue() {
        return value;
    }
    public void setValue(java.lang.String value) {
        this.value = value;
    }

    @Override
    public java.lang.Object getValue(java.lang.String memberId) {
        if ("locale".equals(memberId)) {
            return locale;
        }
        if ("value".equals(memberId)) {
            return value;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(java.lang.String memberId, java.lang.Object value) {
        if ("locale".equals(memberId)) {
            locale = (java.lang.String) value;
            return;
        }
        // Inside setValue the parameter named value shadows the field, so this.value is required;
        // a bare assignment to value would only reassign the parameter and leave the field
        // unchanged.
        if ("value".equals(memberId)) {
            this.value = (java.lang.String) value;
            return;
        }
        super.setValue(memberId, value);
    }

}
