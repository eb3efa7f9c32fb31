package com.evtavan.farelogix.ndc;

/**
 * Currency code element holding the code as plain text.
 *
 */
public class CurrencyCode implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
    //no field attributes

    /** Field currencyCode */
    private java.lang.String currencyCode;

    //no elements

    /**
     * Default constructor.<p>
     */
    public CurrencyCode() {
        super();
    }

    /**
     * Retrieves the value of the currencyCode field.<p>
     *
     * @return currencyCode value
     */
    public java.lang.String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Sets the value of the currencyCode field.<p>
     *
     * @param currencyCode value
     */
    public void setCurrencyCode(java.lang.String currencyCode) {
        this.currencyCode = currencyCode;
    }

    //
    // methods for JiBX marshalling
    //

    /** JiBX factory method */
    public static com.evtavan.farelogix.ndc.CurrencyCode JiBX_farelogix_ndc_newinstance_1_0
            (com.evtavan.farelogix.ndc.CurrencyCode obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Reuses a caller-supplied instance, otherwise creates a new one.
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.CurrencyCode();
        }
        return obj;
    }

    /** JiBX content unmarshalling method */
    public static com.evtavan.farelogix.ndc.CurrencyCode JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CurrencyCode obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // The whole element text is stored untrimmed, so any surrounding whitespace stays part of
        // the code.
        ictx.pushTrackedObject(obj);
        // begin body section
        obj.setCurrencyCode(ictx.parseContentText
                ());
        ictx.popObject();
        return obj;
    }

    /** JiBX standard unmarshalling method */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyCode").unmarshal(this, ictx);
    }

    /** JiBX binding name access method. */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CurrencyCode";
    }

    /** JiBX main marshalling method for body */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CurrencyCode obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext started_1 = ictx;
        // begin body section
        started_1.content(obj.getCurrencyCode());
        ictx.popObject();
    }

    /** JiBX standard marshalling method */
    public void marshal(org.jibx.runtime.IMarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // The marshaller key has to match the string returned by JiBX_getName.
        ictx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyCode").marshal(this, ictx);
    }

    /** JiBX binding name list for direct extensions. */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CurrencyCode";
    }
}
