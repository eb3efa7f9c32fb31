package com.evtavan.farelogix.ndc;

/**
 * CurrentAirlineInfo complex type.
 *
 * Current airline information, mapped as its own binding of CouponSoldAirlineType.
 *
 */
public class CurrentAirlineInfo extends com.evtavan.farelogix.ndc.CouponSoldAirlineType implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    //no field attributes

    //no elements

    /**
     * Default constructor.<p>
     */
    public CurrentAirlineInfo()
    {
        super();
    }

    //
    // methods for JiBX marshalling
    //

    /** JiBX factory method */
    public static com.evtavan.farelogix.ndc.CurrentAirlineInfo JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.CurrentAirlineInfo obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // Creates the subclass so the inherited coupon-airline mapping fills a CurrentAirlineInfo.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.CurrentAirlineInfo(); }
        return obj;
    }

    /** JiBX unmarshalling method for attributes */
    public static com.evtavan.farelogix.ndc.CurrentAirlineInfo JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.CurrentAirlineInfo obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // All attributes are inherited from CouponSoldAirlineType; this type adds none of its own.
        ictx.pushTrackedObject(obj);
        // unmarshal attributes of all super classes
        com.evtavan.farelogix.ndc.CouponSoldAirlineType.JiBX_farelogix_ndc_unmarshalAttr_1_0
            (obj, ictx);
        ictx.popObject();
        return obj;
    }

    /** JiBX main unmarshalling method */
    public static com.evtavan.farelogix.ndc.CurrentAirlineInfo JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.CurrentAirlineInfo obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // begin body section
        // unmarshal body text of all super classes
        com.evtavan.farelogix.ndc.CouponSoldAirlineType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
        ictx.popObject();
        return obj;
    }

    /** JiBX standard unmarshalling method */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").unmarshal(this, ictx);
    }

    /** JiBX binding name access method. */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CurrentAirlineInfo";
    }

    /** JiBX main marshalling method for attributes */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.CurrentAirlineInfo obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // marshal attributes of all super classes
        com.evtavan.farelogix.ndc.CouponSoldAirlineType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
        ictx.popObject();
    }

    /** JiBX main marshalling method for body */
    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.CurrentAirlineInfo obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // marshal body of all super classes
        com.evtavan.farelogix.ndc.CouponSoldAirlineType.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
        ictx.popObject();
    }

    /** JiBX standard marshalling method */
    public void marshal(org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // The marshaller key has to match the string returned by JiBX_getName.
        ictx.getMarshaller("com.evtavan.farelogix.ndc.CurrentAirlineInfo").marshal(this, ictx);
    }

    /** JiBX binding name list for direct extensions. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CurrentAirlineInfo";
    }
}
