/*
 * Validation message entry that pairs an error code string with a severity, on top of the base
 * dictionary fields. toXML writes both after the base fields, and fromXML reads them back under
 * the same keys, so the two key strings must stay in step.
 */
package com.evtavan.xtrip.common.model.dict;

import com.evtavan.xtrip.common.model.booking.ValidationMessageSeverity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

/**
 * Dictionary of validation messages.
 */
public class ValidationMessageDict extends BaseDictionary {

    private static final long serialVersionUID = 3433620128138893791L;

    /**
     * Free text with no format check here; both fields start as null.
     */
    private String errorCode;
    private ValidationMessageSeverity severity;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        errorCode = value;
    }

    public ValidationMessageSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(ValidationMessageSeverity value) {
        severity = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "errorCode", errorCode);
        XHelper.writeEnum(elm, "severity", severity);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        errorCode = XHelper.readString(elm, "errorCode");
        severity = XHelper.readEnum(elm, "severity", ValidationMessageSeverity.class);
    }
}
