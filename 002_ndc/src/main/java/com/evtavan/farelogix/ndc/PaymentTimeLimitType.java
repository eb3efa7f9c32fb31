/*
 * Maps a payment time limit that lives entirely in two optional XML attributes. refs is kept as
 * raw text, and Timestamp is converted to and from a zoned Joda DateTime. Reading happens in
 * unmarshalAttr while the parser sits on the owning start tag, and writing happens in marshalAttr
 * before that tag is closed. The instance marshal and unmarshal methods look up the mapping bound
 * to this class name in the given context.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.DateTime;

public class PaymentTimeLimitType implements Serializable, IUnmarshallable, IMarshallable {

    private String refs;

    private DateTime timestamp;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public PaymentTimeLimitType() {
    }

    public String getRefs() {
        return this.refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public DateTime getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }

    public static PaymentTimeLimitType JiBX_farelogix_ndc_newinstance_1_0(PaymentTimeLimitType PaymentTimeLimitType_in, UnmarshallingContext ctx) throws JiBXException {
        if (PaymentTimeLimitType_in == null) {
            PaymentTimeLimitType_in = new PaymentTimeLimitType();
        }
        return PaymentTimeLimitType_in;
    }

    public static PaymentTimeLimitType JiBX_farelogix_ndc_unmarshalAttr_1_0(PaymentTimeLimitType PaymentTimeLimitType_in, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(PaymentTimeLimitType_in);

        // refs is stored untrimmed and becomes null when the attribute is absent.
        PaymentTimeLimitType_in.setRefs(ctx.attributeText(null, "refs", null));
        {
            // Timestamp text is trimmed before parsing, and an absent attribute leaves the field
            // null instead of calling the converter.
            String text = ctx.attributeText(null, "Timestamp", null);
            text = WhitespaceConversions.trim(text);
            PaymentTimeLimitType_in.setTimestamp((text == null) ? null : JodaConvert.deserializeZonedDateTime(text));
        }
        ctx.popObject();
        return PaymentTimeLimitType_in;
    }

    /** {@inheritDoc} */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PaymentTimeLimitType").unmarshal(this, ctx);
    }

    /** {@inheritDoc} */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PaymentTimeLimitType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(PaymentTimeLimitType PaymentTimeLimitType_out, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(PaymentTimeLimitType_out);

        // Each attribute is written only when its field is non-null, so a null field is left out
        // rather than written empty.
        MarshallingContext bindingCtx = ctx;
        if (PaymentTimeLimitType_out.getRefs() != null) {
            bindingCtx = bindingCtx.attribute(0, "refs", PaymentTimeLimitType_out.getRefs());
        }
        if (PaymentTimeLimitType_out.getTimestamp() != null) {
            bindingCtx.attribute(0, "Timestamp", JodaConvert.serializeZonedDateTime(PaymentTimeLimitType_out.getTimestamp()));
        }
        ctx.popObject();
    }

    /** {@inheritDoc} */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PaymentTimeLimitType").marshal(this, ctx);
    }

    /**
     * True when either attribute appears on the current start tag, so a missing refs alone does
     * not hide a Timestamp.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

        return ctx.hasAttribute(null, "refs") || ctx.hasAttribute(null, "Timestamp");
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PaymentTimeLimitType";
    }
}
