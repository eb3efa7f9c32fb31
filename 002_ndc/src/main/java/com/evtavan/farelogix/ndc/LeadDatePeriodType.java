/*
 * Carries three optional attributes, Before, After and refs, as plain strings and binds them to
 * XML attributes through JiBX; the type has no element content. Unmarshalling reads each attribute
 * and stores null for any that is absent. Marshalling writes only the non-null values, in the
 * order Before, After, refs. attrTest reports whether any of the three attributes is present, and
 * a caller can use that result to decide whether to build this object.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LeadDatePeriodType implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Raw attribute text. Values are stored as read, with no parsing or checking of their
     * contents.
     */
    private String before;
    private String after;
    /**
     * Written and read under the lowercase attribute name refs, unlike the capitalised Before and
     * After.
     */
    private String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Reuses a supplied instance and creates one only when given null.
     */
    public static LeadDatePeriodType JiBX_farelogix_ndc_newinstance_1_0(LeadDatePeriodType instance, UnmarshallingContext ctx) throws JiBXException {
        LeadDatePeriodType result = instance;
        if(instance == null) {
            result = new LeadDatePeriodType();
        }

        return result;
    }

    /**
     * Each attributeText call passes null as its default, so a missing attribute sets its field to
     * null and overwrites any earlier value.
     */
    public static LeadDatePeriodType JiBX_farelogix_ndc_unmarshalAttr_1_0(LeadDatePeriodType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        instance.setBefore(ctx.attributeText((String)null, "Before", (String)null));
        instance.setAfter(ctx.attributeText((String)null, "After", (String)null));
        instance.setRefs(ctx.attributeText((String)null, "refs", (String)null));
        ctx.popObject();
        return instance;
    }

    /**
     * Delegates to the unmarshaller registered under this class's full name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType");
        unmarshaller.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.LeadDatePeriodType";
    }

    /**
     * Each attribute is written only when it is non-null. For example, with Before null and After
     * and refs set, only After and refs are emitted, in that order.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(LeadDatePeriodType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Holds the context returned by each attribute call, so later writes chain on from the
        // previous one.
        MarshallingContext context = ctx;
        if(instance.getBefore() != null) {
            context = ctx.attribute(0, "Before", instance.getBefore());
        }

        if(instance.getAfter() != null) {
            context = context.attribute(0, "After", instance.getAfter());
        }

        if(instance.getRefs() != null) {
            context.attribute(0, "refs", instance.getRefs());
        }

        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ndc.LeadDatePeriodType");
        marshaller.marshal(this, ctx);
    }

    /**
     * False only when all three attributes are missing; any one of them makes it true.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        boolean result;
        if(!ctx.hasAttribute((String)null, "Before") && !ctx.hasAttribute((String)null, "After") && !ctx.hasAttribute((String)null, "refs")) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.LeadDatePeriodType";
    }
}
