package com.evtavan.farelogix.ndc;

/**
 * CurrencyAmountOptType complex type.
 *
 * Optional monetary value with its currency code and taxable flag.
 *
 */
public class CurrencyAmountOptType implements java.io.Serializable
{
    /** Field decimal */
    private java.math.BigDecimal decimal;

    /** Field code */
    private java.lang.String code;

    /** Field taxable */
    private java.lang.Boolean taxable;

    /**
     * Default constructor.<p>
     */
    public CurrencyAmountOptType()
    {
        super();
    }

    /**
     * Retrieves the value of the decimal field.<p>
     *
     * @return decimal value
     */
    public java.math.BigDecimal getDecimal() {
        return decimal;
    }

    /**
     * Sets the value of the decimal field.<p>
     *
     * @param decimal value
     */
    public void setDecimal(java.math.BigDecimal decimal) {
        this.decimal = decimal;
    }

    /**
     * Retrieves the value of the code field.<p>
     *
     * @return code value
     */
    public java.lang.String getCode() {
        return code;
    }

    /**
     * Sets the value of the code field.<p>
     *
     * @param code value
     */
    public void setCode(java.lang.String code) {
        this.code = code;
    }

    /**
     * Retrieves the value of the taxable field.<p>
     *
     * @return taxable value
     */
    public java.lang.Boolean getTaxable() {
        return taxable;
    }

    /**
     * Sets the value of the taxable field.<p>
     *
     * @param taxable value
     */
    public void setTaxable(java.lang.Boolean taxable) {
        this.taxable = taxable;
    }

    //
    // methods for JiBX marshalling
    //

    /** JiBX factory method */
    public static com.evtavan.farelogix.ndc.CurrencyAmountOptType JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.CurrencyAmountOptType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // Reuses an instance passed in by the caller and only creates a new one when none is
        // given, so unmarshalling can fill an existing object.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.CurrencyAmountOptType(); }
        return obj;
    }

    /** JiBX unmarshalling method for attributes */
    public static com.evtavan.farelogix.ndc.CurrencyAmountOptType JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.CurrencyAmountOptType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // Pushed as a tracked object so the context can report this object's position if an
        // attribute fails to convert.
        ictx.pushTrackedObject(obj);
        //
        // unmarshal simple attributes
        obj.setCode(ictx.attributeText(
            null, "Code", null));
        // A missing Taxable attribute leaves the field null rather than false, which keeps absent
        // and explicitly false apart.
        String s;
        s = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
            null, "Taxable", null));
        // Text that is not a valid boolean makes deserializeBoolean throw, which aborts the whole
        // unmarshal.
        obj.setTaxable(s == null ? null : org.jibx.runtime.Utility.deserializeBoolean(s));
        ictx.popObject();
        return obj;
    }

    /** JiBX content unmarshalling method */
    public static com.evtavan.farelogix.ndc.CurrencyAmountOptType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CurrencyAmountOptType obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // begin body section
        {
            String s;
            s = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseContentText
                ());
            // The trimmed text goes straight into BigDecimal, so surrounding whitespace is allowed
            // but empty or non-numeric text throws NumberFormatException; for example " 12.50 "
            // becomes 12.50 with scale 2.
            obj.setDecimal(s == null ? null : new java.math.BigDecimal(s));
        }
        ictx.popObject();
        return obj;
    }

    /** JiBX main marshalling method for attributes */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.CurrencyAmountOptType obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // The attribute call returns the context to chain on, so later attributes keep writing to
        // the same start tag.
        org.jibx.runtime.impl.MarshallingContext before_1 = ictx;
        // marshal simple attributes
        if (obj.getCode() != null) {
            // Null fields are skipped, so an unset Code or Taxable produces no attribute at all
            // rather than an empty one.
            before_1 = before_1.attribute(0, "Code", obj.getCode());
        }
        if (obj.getTaxable() != null) {
            before_1 = before_1.attribute(0, "Taxable", org.jibx.runtime.Utility.serializeBoolean(obj.getTaxable()));
        }
        ictx.popObject();
    }

    /** JiBX main marshalling method for body */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CurrencyAmountOptType obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext started_1 = ictx;
        // begin body section
        started_1.content(org.jibx.runtime.Java5DecimalConvert.serializeDecimal(obj.getDecimal()));
        ictx.popObject();
    }

    /** JiBX unmarshalling check method for attributes */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // check for simple attributes
        return ictx.hasAttribute(null, "Code") || ictx.hasAttribute(null, "Taxable");
    }

    /** JiBX unmarshalling check method for body */
    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
        throws org.jibx.runtime.JiBXException {
        // body is plain text, always present
        return true;
    }

    /** JiBX binding name list for direct extensions. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

}
