/*
 * Request parameters that add a dkCode string to BaseParameters. The name "dkCode" is matched
 * first, and any other name goes to BaseParameters.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

public class DkInfoParameters
        extends BaseParameters {

    private static final long serialVersionUID = -2350614895036514456L;
    private String dkCode;

    public String getDkCode() {
        return dkCode;
    }

    public void setDkCode(String value) {
        this.dkCode = value;
    }

    @Override
    public Object getValue(String memberId) {
        if ("dkCode".equals(memberId)) {
            return this.dkCode;
        }
        return super.getValue(memberId);
    }

    @Override
    public void setValue(String memberId, Object value) {
        if ("dkCode".equals(memberId)) {
            // The cast throws ClassCastException unless the value is a String or null.
            this.dkCode = (String) value;
            return;
        }
        super.setValue(memberId, value);
    }
}
