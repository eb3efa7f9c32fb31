/*
 * Reads and writes an email address as an optional Label element followed by a required
 * EmailAddressValue element, using static JiBX binding methods that keep the two children in that
 * order.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class EmailAddressType
    implements Serializable
{
    private String label;
    private String emailAddressValue;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getLabel() {
        return this.label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public String getEmailAddressValue() {
        return this.emailAddressValue;
    }

    public void setEmailAddressValue(final String emailAddressValue) {
        this.emailAddressValue = emailAddressValue;
    }

    public static EmailAddressType JiBX_farelogix_ndc_newinstance_1_0(EmailAddressType object, final UnmarshallingContext ctx) throws JiBXException {
        if (object == null) {
            object = new EmailAddressType();
        }
        return object;
    }

    /**
     * Label has a null default and may be missing. EmailAddressValue has no default, so a fragment
     * without it makes the parse fail with a JiBXException.
     */
    public static EmailAddressType JiBX_farelogix_ndc_unmarshal_1_0(EmailAddressType object, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        object.setLabel(ctx.parseElementText(null, "Label", null));
        object.setEmailAddressValue(ctx.parseElementText(null, "EmailAddressValue"));
        ctx.popObject();
        return object;
    }

    /**
     * Label is written only when it is set, but EmailAddressValue is always written, matching the
     * reader that requires it.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(final EmailAddressType object, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        MarshallingContext marshallingContext = ctx;
        if (object.getLabel() != null) {
            marshallingContext = marshallingContext.element(0, "Label", object.getLabel());
        }
        marshallingContext.element(0, "EmailAddressValue", object.getEmailAddressValue());
        ctx.popObject();
    }

    /**
     * True when the parser is at either child, so a fragment holding only a Label is still
     * reported as present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Label") || ctx.isAt(null, "EmailAddressValue");
    }
}
