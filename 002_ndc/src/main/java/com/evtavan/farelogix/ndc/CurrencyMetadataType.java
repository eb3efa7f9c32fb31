package com.evtavan.farelogix.ndc;

/**
 * CurrencyMetadataType complex type.
 *
 * Metadata for a currency: application, number of decimals and name.
 *
 */
public class CurrencyMetadataType extends com.evtavan.farelogix.ndc.MetadataObjectBaseType implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable {
    //no field attributes

    /** Field application */
    private java.lang.String application;

    /** Field decimals */
    private java.math.BigInteger decimals;

    /** Field name */
    private java.lang.String name;

    /**
     * Default constructor.<p>
     */
    public CurrencyMetadataType() {
        super();
    }

    /**
     * Retrieves the value of the application field.<p>
     *
     * @return application value
     */
    public java.lang.String getApplication() {
        return application;
    }

    /**
     * Sets the value of the application field.<p>
     *
     * @param application value
     */
    public void setApplication(java.lang.String application) {
        this.application = application;
    }

    /**
     * Retrieves the value of the decimals field.<p>
     *
     * @return decimals value
     */
    public java.math.BigInteger getDecimals() {
        return decimals;
    }

    /**
     * Sets the value of the decimals field.<p>
     *
     * @param decimals value
     */
    public void setDecimals(java.math.BigInteger decimals) {
        this.decimals = decimals;
    }

    /**
     * Retrieves the value of the name field.<p>
     *
     * @return name value
     */
    public java.lang.String getName() {
        return name;
    }

    /**
     * Sets the value of the name field.<p>
     *
     * @param name value
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }

    //
    // methods for JiBX marshalling
    //

    /** JiBX factory method */
    public static com.evtavan.farelogix.ndc.CurrencyMetadataType JiBX_farelogix_ndc_newinstance_2_0
            (com.evtavan.farelogix.ndc.CurrencyMetadataType obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Creates the subclass so that both base and own fields can be filled on one object.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.CurrencyMetadataType(); }
        return obj;
    }

    /** JiBX unmarshalling method for attributes */
    public static com.evtavan.farelogix.ndc.CurrencyMetadataType JiBX_farelogix_ndc_unmarshalAttr_2_0
            (com.evtavan.farelogix.ndc.CurrencyMetadataType obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.pushTrackedObject(obj);
        // unmarshal attributes of all super classes
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                (obj, ictx);
        ictx.popObject();
        return obj;
    }

    /** JiBX main unmarshalling method */
    public static com.evtavan.farelogix.ndc.CurrencyMetadataType JiBX_farelogix_ndc_unmarshal_2_0(com.evtavan.farelogix.ndc.CurrencyMetadataType obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // begin body section
        // unmarshal body text of all super classes
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ictx);
        // Application, Decimals and Name are read in this fixed order, and each is optional.
        obj.setApplication(ictx.parseElementText(null, "Application", null));
        // Decimals text is trimmed before conversion; non-integer text makes the BigInteger
        // constructor throw, and a missing element leaves the field null.
        String s = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseElementText(null, "Decimals", null));
        obj.setDecimals(s == null ? null : new java.math.BigInteger(s));
        obj.setName(ictx.parseElementText(null, "Name", null));
        ictx.popObject();
        return obj;
    }

    /** JiBX standard unmarshalling method */
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.CurrencyMetadataType").unmarshal(this, ictx);
    }

    /** JiBX binding name access method. */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.CurrencyMetadataType";
    }

    /** JiBX main marshalling method for attributes */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(com.evtavan.farelogix.ndc.CurrencyMetadataType obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // marshal attributes of all super classes
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ictx);
        ictx.popObject();
    }

    /** JiBX main marshalling method for body */
    public static void JiBX_farelogix_ndc_marshal_2_0(com.evtavan.farelogix.ndc.CurrencyMetadataType obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext started_1 = ictx;
        // marshal body of all super classes
        com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_marshal_1_0(obj, ictx);
        // begin body section
        if (obj.getApplication() != null) {
            // Each element is written only when its value is non-null, so absent values leave no
            // empty tags.
            started_1 = started_1.element(0, "Application", obj.getApplication());
        }
        if (obj.getDecimals() != null) {
            // Decimals is written as its plain decimal string, for example 2 becomes "2".
            started_1 = started_1.element(0, "Decimals", obj.getDecimals().toString());
        }
        if (obj.getName() != null) {
            started_1.element(0, "Name", obj.getName());
        }
        ictx.popObject();
    }

    /** JiBX standard marshalling method */
    public void marshal(org.jibx.runtime.IMarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.CurrencyMetadataType").marshal(this, ictx);
    }

    /** JiBX unmarshalling check method for attributes */
    public static boolean JiBX_farelogix_ndc_attrTest_2_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // check super class attributes
        return com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_attrTest_1_0(ictx);
    }

    /** JiBX main unmarshalling check method */
    public static boolean JiBX_farelogix_ndc_test_2_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // check super class content, then own elements
        if (com.evtavan.farelogix.ndc.MetadataObjectBaseType.JiBX_farelogix_ndc_test_1_0(ictx)
                || ictx.isAt(null, "Application") || ictx.isAt(null, "Decimals") || ictx.isAt(null, "Name")) {
            // Matches when any base-class content or any one of the three own elements is next.
            return true;
        } else {
            return false;
        }
    }

    /** JiBX binding name list for direct extensions. */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.CurrencyMetadataType";
    }
}
