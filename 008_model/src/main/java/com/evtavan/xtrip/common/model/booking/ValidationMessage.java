/*
 * Represents one validation outcome: a severity, a localized message, a category and free-text
 * details. Each is nullable and is written to and read from a child element of the same name after
 * the base identity data.
 */
package com.evtavan.xtrip.common.model.booking;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;

public class ValidationMessage extends BaseIdentity {

    private static final long serialVersionUID = -1542152173318952390L;
    /**
     * Severity and category come from the enums in this package; nothing sets them by default, so
     * either may be null.
     */
    private ValidationMessageSeverity severity;
    private L10nMessage message;
    private ValidationMessageCategory category;
    /**
     * Free text kept apart from the localized message.
     */
    private String details;


    public ValidationMessageSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(ValidationMessageSeverity value) {
        severity = value;
    }

    public L10nMessage getMessage() {
        return message;
    }

    public void setMessage(L10nMessage value) {
        message = value;
    }

    public ValidationMessageCategory getCategory() {
        return category;
    }

    public void setCategory(ValidationMessageCategory value) {
        category = value;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String value) {
        details = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "severity", severity);
        XHelper.writeObject(elm, "message", message);
        XHelper.writeObject(elm, "category", category);
        XHelper.writeObject(elm, "details", details);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Every field is replaced on read, so reusing an instance for a second element does not
        // keep values from the first.
        super.fromXML(elm);
        severity = XHelper.readObject(elm, "severity");
        message = XHelper.readObject(elm, "message");
        category = XHelper.readObject(elm, "category");
        details = XHelper.readObject(elm, "details");
    }
}
