package com.evtavan.farelogix.ndc;

/**
 * CurrencyAmountValue complex type.
 *
 * Monetary value with its currency code, mapped as its own binding.
 *
 */
public class CurrencyAmountValue extends com.evtavan.farelogix.ndc.CurrencyAmountOptType implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    //no field attributes

    //no elements

    /**
     * Default constructor.<p>
     */
    public CurrencyAmountValue()
    {
        super();
    }

    //
    // methods for JiBX marshalling
    //

    /** JiBX factory method */
    public static com.evtavan.farelogix.ndc.CurrencyAmountValue JiBX_farelogix_ndc_newinstance_2_0
        (com.evtavan.farelogix.ndc.CurrencyAmountValue obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // Creates the subclass type so the inherited mapping methods fill a CurrencyAmountValue,
        // not a plain CurrencyAmountOptType.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.CurrencyAmountValue(); }
        return obj;
    }

    /** JiBX unmarshalling method for attributes */
    public static com.evtavan.farelogix.ndc.CurrencyAmountValue JiBX_farelogix_ndc_unmarshalAttr_2_0
        (com.evtavan.farelogix.ndc.CurrencyAmountValue obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // All attributes come from the superclass; this type adds no fields of its own.
        ictx.pushTrackedObject(obj);
        // unmarshal attributes of all super classes
        com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshalAttr_1_0
            (obj, ictx);
        ictx.popObject();
        return obj;
    }

    /** JiBX content unmarshalling method */
    public static com.evtavan.farelogix.ndc.CurrencyAmountValue JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.CurrencyAmountValue obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // begin body section
        // unmarshal body text of all super classes
        com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
        ictx.popObject();
        return obj;
    }

    /** JiBX standard unmarshalling method */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // Looks up the unmarshaller by this class name, which has to match the name returned by
        // JiBX_getName.
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").unmarshal(this, ictx);
    }

    /** JiBX binding name access method. */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CurrencyAmountValue";
    }

    /** JiBX main marshalling method for attributes */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.CurrencyAmountValue obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // marshal attributes of all super classes
        com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
        ictx.popObject();
    }

    /** JiBX main marshalling method for body */
    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.CurrencyAmountValue obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // marshal body of all super classes
        com.evtavan.farelogix.ndc.CurrencyAmountOptType.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
        ictx.popObject();
    }

    /** JiBX standard marshalling method */
    public void marshal(org.jibx.runtime.IMarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // The marshaller is found by the same class-name key used for unmarshalling.
        ictx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyAmountValue").marshal(this, ictx);
    }

    /** JiBX binding name list for direct extensions. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CurrencyAmountValue";
    }
}
