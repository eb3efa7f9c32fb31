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

/**
 * Holds two optional attributes: refs as raw text, and Timestamp parsed as a zoned DateTime.
 */
public class DepositTimeLimitType implements Serializable, IUnmarshallable
 , IMarshallable {

    private String refs;
    private DateTime timestamp;

    /**
     * Get value of the <b>refs</b> attribute.
     * 
     * @return value of attribute
     */
    public String getRefs() {
        return refs;
    }

    /**
     * Set value of the <b>refs</b> attribute.
     * 
     * @param refs value for attribute
     */
    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Get value of the <b>Timestamp</b> attribute.
     * 
     * @return value of attribute
     */
    public DateTime getTimestamp() {
        return timestamp;
    }

    /**
     * Set value of the <b>Timestamp</b> attribute.
     * 
     * @param timestamp value for attribute
     */
    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }

    //
    // Unmarshalling helper methods

    /**
     * Create object instance for unmarshalling.
     * 
     * @param obj existing object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DepositTimeLimitType JiBX_farelogix_ndc_newinstance_1_0
     (DepositTimeLimitType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new DepositTimeLimitType();
        }
        return obj;
    }

    /**
     * Unmarshal attributes for object.
     * 
     * @param obj object instance
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error
     */
    public static DepositTimeLimitType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (DepositTimeLimitType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // refs is kept exactly as read, without trimming, and is null when the attribute is
        // absent.
        obj.setRefs(ctx.attributeText(null, "refs", null));
        // Only the timestamp is trimmed, because it has to parse as a date-time.
        String text = WhitespaceConversions.trim(ctx.attributeText(null, "Timestamp", null));
        // The zoned parser keeps the offset written in the text on the resulting DateTime.
        obj.setTimestamp(text == null ? null : JodaConvert.deserializeZonedDateTime(text));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal object from extended unmarshaller interface.
     * 
     * @param ctx unmarshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IUnmarshallable#unmarshal
     *  (org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").unmarshal(this, ctx);
    }

    /**
     * Get formal literal name for object (used by extended marshaller/unmarshaller interface).
     * 
     * @return literal name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DepositTimeLimitType";
    }

    //
    // Marshalling helper methods

    /**
     * Marshal object attributes.
     * 
     * @param obj object instance
     * @param ctx marshalling context
     * @throws JiBXException on error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
     (DepositTimeLimitType obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        // Each attribute is written only when it is non-null, so a round trip keeps absent
        // attributes absent.
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        if (obj.getTimestamp() != null) {
            // Serializes with the zoned converter, matching the parser used on read.
            ctx.attribute(0, "Timestamp", JodaConvert.serializeZonedDateTime(obj.getTimestamp()));
        }
        ctx.popObject();
    }

    /**
     * Marshal object from extended marshaller interface.
     * 
     * @param ctx marshalling context
     * @throws JiBXException on error
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.DepositTimeLimitType").marshal(this, ctx);
    }

    /**
     * Check presence of object attributes for unmarshalling.
     * 
     * @param ctx unmarshalling context
     * @return <code>true</code> if object attributes present, 
     * <code>false</code> if not present
     * @throws JiBXException on error
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        // True if either attribute is present, so a lone refs attribute is enough to create the
        // object.
        return ctx.hasAttribute(null, "refs") || ctx.hasAttribute(null, "Timestamp");
    }

    /**
     * The binding factories used by this class.
     */
    public static final String JiBX_bindingList
     = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DepositTimeLimitType";
    }
}
