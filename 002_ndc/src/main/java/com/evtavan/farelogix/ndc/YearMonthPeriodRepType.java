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
 * Defines a time period in years and months.
 */
public class YearMonthPeriodRepType
    implements Serializable, IUnmarshallable, IMarshallable
{

    /**
     * Held as plain text and never parsed, so any format passes through unchanged.
     */
    private String effective;
    private String expiration;

    /**
     * Get Year and month in which this text starts being in effect.
     * @return value
     */
    public String getEffective() {
        return effective;
    }

    /**
     * Set Year and month in which this text starts being in effect.
     * @param effective value
     */
    public void setEffective(String effective) {
        this.effective = effective;
    }

    /**
     * Get Year and month in which this text stops being in effect.
     * @return value
     */
    public String getExpiration() {
        return expiration;
    }

    /**
     * Set Year and month in which this text stops being in effect.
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
    public static YearMonthPeriodRepType JiBX_farelogix_ndc_newinstance_1_0(YearMonthPeriodRepType obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        if (obj == null) {
            obj = new YearMonthPeriodRepType();
        }
        return obj;
    }

    /**
     * Unmarshal subelements and character data for content.
     * @param ctx unmarshalling context
     * @return unmarshalled value
     * @exception JiBXException on error in unmarshalling
     */
    public static YearMonthPeriodRepType JiBX_farelogix_ndc_unmarshal_1_0(YearMonthPeriodRepType obj, UnmarshallingContext ctx)
        throws JiBXException
    {
        // The elements are read in fixed order, Effective then Expiration. Either one may be
        // absent and is then stored as null.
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
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").unmarshal(this, ictx);
    }

    /**
     * Get factory name for unmarshalling an object of this type.
     * @return factory name
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.YearMonthPeriodRepType";
    }

    /**
     * Marshal element content.
     * @param ctx marshalling context
     * @exception JiBXException on error in marshalling
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(YearMonthPeriodRepType obj, MarshallingContext ctx)
        throws JiBXException
    {
        ctx.pushObject(obj);
        // Kept in a local because element() returns the context to use for the next call.
        MarshallingContext context = ctx;
        
        // marshal subelements and character content
        if (obj.getEffective() != null) {
            context = context.element(0, "Effective", obj.getEffective());
        }
        if (obj.getExpiration() != null) {
            // Written after Effective to match the read order.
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
        ictx.getMarshaller("com.evtavan.farelogix.ndc.YearMonthPeriodRepType").marshal(this, ictx);
    }

    /**
     * True if either child is next, because either may open the content when the other is absent.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Effective") || ctx.isAt(null, "Expiration");
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.YearMonthPeriodRepType";
    }
}
