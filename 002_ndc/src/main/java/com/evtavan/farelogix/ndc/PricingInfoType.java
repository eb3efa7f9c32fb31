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
import org.joda.time.LocalDate;

/**
 * JiBX-bound data holder for a pricing point: an optional date, time, location code and country
 * code. Each field is optional on the wire: marshalling skips any null field and unmarshalling
 * leaves it null when its element is absent.
 */
public class PricingInfoType implements Serializable, IUnmarshallable, IMarshallable {
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    private LocalDate date;
    private java.lang.String time;
    private java.lang.String locationCode;
    private com.evtavan.farelogix.ndc.CountryCodeType countryCode;

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public java.lang.String getTime() {
        return time;
    }

    public void setTime(java.lang.String time) {
        this.time = time;
    }

    public java.lang.String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(java.lang.String locationCode) {
        this.locationCode = locationCode;
    }

    public CountryCodeType getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(CountryCodeType countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Reuse the existing class instance or create a fresh one. This is the
     * hook used by the unmarshalling code to obtain object instances.
     * 
     * @param obj {@code null} or value to use if object not re-used
     * @param ctx unmarshalling context
     * @return resulting object
     * @throws JiBXException on error in binding
     */
    public static PricingInfoType JiBX_farelogix_ndc_newinstance_1_0(PricingInfoType obj,
        UnmarshallingContext ctx) throws JiBXException {
        // if nothing yet, just create a new instance
        return obj == null ? new PricingInfoType() : obj;
    }

    /**
     * Unmarshalling for the object mapping referencing this binding.
     * 
     * @param obj object to fill
     * @param ctx unmarshalling context
     * @return the filled object
     * @throws JiBXException on error in actual unmarshalling code
     */
    public static PricingInfoType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.PricingInfoType obj,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        {
            // The date text is trimmed before conversion so surrounding whitespace in the element
            // does not break LocalDate parsing; a missing Date element yields null rather than an
            // exception.
            java.lang.String textValue = WhitespaceConversions.trim(ctx.parseElementText(null, "Date", null));
            obj.setDate(textValue == null ? null : JodaConvert.deserializeLocalDate(textValue));
        }
        {
            // Time and LocationCode are stored as read, without trimming, so any whitespace inside
            // those elements is kept in the value.
            java.lang.String textValue = ctx.parseElementText(null, "Time", null);
            obj.setTime(textValue);
        }
        {
            java.lang.String textValue = ctx.parseElementText(null, "LocationCode", null);
            obj.setLocationCode(textValue);
        }
        {
            // Country code is unmarshalled only when its own mapping reports the element present;
            // otherwise the field is cleared to null, so an instance reused from an earlier parse
            // never keeps a stale country code.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx)) {
                // The current value is passed in so the CountryCodeType unmarshaller can fill the
                // existing object instead of allocating a new one.
                CountryCodeType objValue = obj.getCountryCode();
                objValue = (CountryCodeType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").unmarshal(objValue, ctx);
                obj.setCountryCode(objValue);
            } else {
                obj.setCountryCode(null);
            }
        }
        // Pops the object pushed at the start; every push in these methods must be matched by one
        // pop or the context's object stack goes out of step.
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.PricingInfoType").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PricingInfoType";
    }

    /**
     * Marshalling for the object mapping referencing this binding.
     * 
     * @param obj object to be marshalled
     * @param ctx marshalling context
     * @throws JiBXException on error in actual marshalling code
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.PricingInfoType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // The order of the checks below fixes the element order on output: Date, Time,
        // LocationCode, then CountryCode; it must match the unmarshalling order, which reads them
        // in the same sequence.
        if (obj.getDate() != null) {
            LocalDate objValue = obj.getDate();
            ctx.element(0, "Date", JodaConvert.serializeLocalDate(objValue));
        }
        if (obj.getTime() != null) {
            {
                java.lang.String objValue = obj.getTime();
                ctx.element(0, "Time", objValue);
            }
        }
        if (obj.getLocationCode() != null) {
            {
                java.lang.String objValue = obj.getLocationCode();
                ctx.element(0, "LocationCode", objValue);
            }
        }
        if (obj.getCountryCode() != null) {
            {
                CountryCodeType objValue = obj.getCountryCode();
                ctx.getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType").marshal(objValue, ctx);
            }
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.PricingInfoType").marshal(this, ctx);
    }

    /**
     * Value element test for object mapping referencing this binding.
     * 
     * @param ctx unmarshalling context
     * @return {@code true} if match correctly
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // The mapping counts as present if any one of its four optional children starts here, so
        // an element with only a LocationCode still matches.
        return ctx.isAt(null, "Date") || ctx.isAt(null, "Time") || ctx.isAt(null, "LocationCode") || ctx.getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PricingInfoType";
    }
}
