/*
 * Wraps a single string for export. It can be read and written through the typed accessors or by
 * the member name "value" through getValue and setValue, and other names are passed on to
 * BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

public class StringItemExport extends BaseEntityExport {
    private String value;
    public String getValue() { return value;}

    public void setValue(String value) { this.value=value;}


    @Override
    public Object getValue(String memberId) {
        if ("value".equals(memberId)) {
            return value;
        }
        return super.getValue(memberId);
    }

    /**
     * This two-argument overload is the name-keyed path; setValue(String) with one argument sets
     * the field directly with no name lookup.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setValue(String memberId, Object value) {
        if ("value".equals(memberId)) {
            this.value = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
