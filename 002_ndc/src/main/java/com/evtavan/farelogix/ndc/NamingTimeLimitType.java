/*
 * Carries an optional refs string and an optional Joda DateTime timestamp, both bound as XML
 * attributes named refs and Timestamp. The static unmarshalAttr and marshalAttr methods read and
 * write those attributes, and attrTest reports whether either one is present. The instance marshal
 * and unmarshal methods delegate to the JiBX marshaller and unmarshaller registered under this
 * class's full name.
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

public class NamingTimeLimitType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Both fields may be null, and a null field means its attribute is left out when marshalling.
     */
    private String refs;
    private DateTime timestamp;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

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

    /**
     * creates a new instance of NamingTimeLimitType if the parameter null,
     * otherwise it returns the parameter object
     * @param obj nullable NamingTimeLimitType
     * @param ctx automatically generated parameter
     * @return NamingTimeLimitType instance (may be same instance as the parameter)
     */
    public static com.evtavan.farelogix.ndc.NamingTimeLimitType
            JiBX_farelogix_ndc_newinstance_1_0(com.evtavan.farelogix.ndc.NamingTimeLimitType obj,
            UnmarshallingContext ctx) throws JiBXException {

        com.evtavan.farelogix.ndc.NamingTimeLimitType val = obj;
        if (val == null) {
            val = new com.evtavan.farelogix.ndc.NamingTimeLimitType();
        }
        return val;
    }

    /**
     * fill the parameter, NamingTimeLimitType, with unmarshalled data
     * @param obj NamingTimeLimitType to fill
     * @param ctx automatically generated parameter
     * @return the parameter, obj, which has been filled
     */
    public static com.evtavan.farelogix.ndc.NamingTimeLimitType
            JiBX_farelogix_ndc_unmarshalAttr_1_0(com.evtavan.farelogix.ndc.NamingTimeLimitType obj,
            UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(obj);
        {
            // The third argument is the default, so a missing refs attribute yields null instead
            // of an error.
            String res_v0 = ctx.attributeText((String)null, "refs", (String)null);
            obj.setRefs(res_v0);
        }
        {
            // Trimming comes before the null check and the parse, so surrounding whitespace is
            // dropped; an absent attribute stays null and is never converted.
            String val = ctx.attributeText((String)null, "Timestamp", null);
            val = WhitespaceConversions.trim(val);
            DateTime res_v1 = val == null? null : JodaConvert.deserializeZonedDateTime(val);
            obj.setTimestamp(res_v1);
        }
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller by the same name that JiBX_getName and JiBX_className return,
        // and passes this instance to it to be filled.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.NamingTimeLimitType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(NamingTimeLimitType obj,
            MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        {
            // Each attribute call returns the context to chain on, so refs is always written
            // before Timestamp and null values are skipped; an object with both fields null writes
            // no attributes.
            MarshallingContext seg = ctx;
            if (obj.getRefs() != null) {
                {
                    String def_v0 = obj.getRefs();
                    seg = seg.attribute(0, "refs", def_v0);
                }
            }
            if (obj.getTimestamp() != null) {
                {
                    DateTime def_v1 = obj.getTimestamp();
                    // Timestamp is the last attribute, so the returned context is not kept.
                    seg.attribute(0, "Timestamp", JodaConvert.serializeZonedDateTime(def_v1));
                }
            }
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.NamingTimeLimitType").marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
            throws JiBXException {

        // False only when both attributes are missing; one present attribute, such as refs alone,
        // is enough to return true.
        return ctx.hasAttribute((String)null, "refs") || ctx.hasAttribute(
                (String)null, "Timestamp");
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.NamingTimeLimitType";
    }
}
