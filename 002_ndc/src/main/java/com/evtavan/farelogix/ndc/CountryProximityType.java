/*
 * Extends a location-proximity value with one country code and converts it to and from XML through
 * JiBX. Each static method first runs the LocationProximityType method with the _1_0 suffix, so
 * inherited attributes and elements come first. It then handles the country code element through
 * the handler registered for CountryCodeType. Optional fields elsewhere get a presence or null
 * check, but the country code is read and written without one, so it is treated as required
 * content.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * With this data element, the location proximity is specified by a particular Country.
 */
public class CountryProximityType extends LocationProximityType implements Serializable
{

    /**
     * The country code
     */
    private CountryCodeType countryCode;

    /**
     * Accesses the country code
     * @return the property value
     */
    public CountryCodeType getCountryCode()
    {
        return countryCode;
    }

    /**
     * Sets the country code
     * @param countryCode the value to set
     */
    public void setCountryCode(CountryCodeType countryCode)
    {
        this.countryCode = countryCode;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the passed object unchanged when it is not null, so unmarshalling can fill an
     * existing instance.
     */
    public static CountryProximityType JiBX_farelogix_ndc_newinstance_2_0
        (CountryProximityType obj, UnmarshallingContext ctx)
        throws JiBXException {
        if (obj == null) {
            obj = new CountryProximityType();
        }
        return obj;
    }
    /**
     * This type adds no attributes of its own; only the inherited ones are read.
     */
    public static CountryProximityType JiBX_farelogix_ndc_unmarshalAttr_2_0
        (CountryProximityType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        LocationProximityType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }

    public static CountryProximityType JiBX_farelogix_ndc_unmarshal_2_0
        (CountryProximityType obj, UnmarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        LocationProximityType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        // The current value goes to the unmarshaller so that an existing CountryCodeType can be
        // filled. The returned object is stored back because the unmarshaller returns the instance
        // it filled or created.
        CountryCodeType countryCode = obj.getCountryCode();
        countryCode = (CountryCodeType)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").unmarshal(countryCode, ctx);
        obj.setCountryCode(countryCode);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(CountryProximityType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        LocationProximityType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(CountryProximityType obj, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(obj);
        LocationProximityType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        CountryCodeType countryCode = obj.getCountryCode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.CountryCodeType").marshal(countryCode, ctx);
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_2_0(UnmarshallingContext ctx)
        throws JiBXException {
        return LocationProximityType.JiBX_farelogix_ndc_attrTest_1_0(ctx);
    }

    /**
     * True when the cursor sits on inherited content or on a country code element, which lets a
     * caller decide whether this type's content follows.
     */
    public static boolean JiBX_farelogix_ndc_test_2_0(UnmarshallingContext ctx)
        throws JiBXException {
        return LocationProximityType.JiBX_farelogix_ndc_test_1_0(ctx) ||
            ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.CountryCodeType").isPresent(ctx);
    }

}
