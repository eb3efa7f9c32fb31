package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Defines a time period in years.
 */
public class YearPeriodRepType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Held as plain text and never parsed or checked as a year.
     */
    private String effective;
    private String expiration;

    /**
     * Get Year in which this text starts being in effect.
     * @return value
     */
    public String getEffective() {
        return effective;
    }

    /**
     * Set Year in which this text starts being in effect.
     * @param effective value
     */
    public void setEffective(String effective) {
        this.effective = effective;
    }

    /**
     * Get Year in which this text stops being in effect.
     * @return value
     */
    public String getExpiration() {
        return expiration;
    }

    /**
     * Set Year in which this text stops being in effect.
     * @param expiration value
     */
    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    /**
     * Factory method for instantiating objects during unmarshalling.
     * @param obj unmarshalled value
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static YearPeriodRepType JiBX_farelogix_ndc_newinstance_1_0(YearPeriodRepType obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        if (obj == null) {
            obj = new YearPeriodRepType();
        }
        return obj;
    }

    /**
     * Unmarshal subelements and character data for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static YearPeriodRepType JiBX_farelogix_ndc_unmarshal_1_0(YearPeriodRepType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        // Reads Effective before Expiration. A missing element gives null rather than an error.
        ctx.pushTrackedObject(obj);
        
        // unmarshal subelements and character content
        obj.setEffective(ctx.parseElementText(null, "Effective", null));
        obj.setExpiration(ctx.parseElementText(null, "Expiration", null));
        
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal using context defined by JiBX compiler.
     * @param ictx unmarshalling context
     * @exception JiBXException on error in unmarshalling
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").unmarshal(this, ictx);
    }

    /**
     * Get factory name for unmarshalling an object of this type.
     * @return factory name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.YearPeriodRepType";
    }

    /**
     * Marshal element content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(YearPeriodRepType obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        // element() returns the context used for later calls, so it is reassigned.
        MarshallingContext context = ctx;
        
        // marshal subelements and character content
        if (obj.getEffective() != null) {
            context = context.element(0, "Effective", obj.getEffective());
        }
        if (obj.getExpiration() != null) {
            // Must come after Effective so that unmarshalling reads it back in the same order.
            context.element(0, "Expiration", obj.getExpiration());
        }
        ctx.popObject();
    }

    /**
     * Marshal using context defined by JiBX compiler.
     * @param ictx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.YearPeriodRepType").marshal(this, ictx);
    }

    /**
     * Either child can be the first one present, so the test checks for both.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Effective") || ctx.isAt(null, "Expiration");
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.YearPeriodRepType";
    }
}
