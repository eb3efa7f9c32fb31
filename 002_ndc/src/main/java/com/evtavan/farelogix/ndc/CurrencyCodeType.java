package com.evtavan.farelogix.ndc;

/**
 * CurrencyCodeType complex type.
 *
 * Currency code text with optional object policy metadata attributes.
 *
 */
public class CurrencyCodeType implements java.io.Serializable {
    /** Field string */
    private java.lang.String string;


    /** Field objectPolicyMetaAttrGroup */
    private com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup objectPolicyMetaAttrGroup;

    //no elements

    /**
     * Default constructor.<p>
     */
    public CurrencyCodeType() {
        super();
    }

    /**
     * Retrieves the value of the string field.<p>
     *
     * @return string value
     */
    public java.lang.String getString() {
        return string;
    }

    /**
     * Sets the value of the string field.<p>
     *
     * @param string value
     */
    public void setString(java.lang.String string) {
        this.string = string;
    }

    /**
     * Retrieves the value of the objectPolicyMetaAttrGroup field.<p>
     *
     * @return objectPolicyMetaAttrGroup value
     */
    public com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup getObjectPolicyMetaAttrGroup() {
        return objectPolicyMetaAttrGroup;
    }

    /**
     * Sets the value of the objectPolicyMetaAttrGroup field.<p>
     *
     * @param group value
     */
    public void setObjectPolicyMetaAttrGroup(com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup group) {
        this.objectPolicyMetaAttrGroup = group;
    }

    //
    // methods for JiBX marshalling
    //

    /** JiBX factory method */
    public static com.evtavan.farelogix.ndc.CurrencyCodeType JiBX_farelogix_ndc_newinstance_1_0
            (com.evtavan.farelogix.ndc.CurrencyCodeType obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // Reuses an existing instance when one is supplied.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.CurrencyCodeType(); }
        return obj;
    }

    /** JiBX unmarshalling method for attributes */
    public static com.evtavan.farelogix.ndc.CurrencyCodeType JiBX_farelogix_ndc_unmarshalAttr_1_0
            (com.evtavan.farelogix.ndc.CurrencyCodeType obj,
             org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        ictx.pushTrackedObject(obj);
        // The attribute group is created only when at least one of its attributes is present;
        // otherwise the field is set to null, replacing any earlier value.
        obj.setObjectPolicyMetaAttrGroup
                (!com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0
                        (ictx) ? null
                        : com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0
                                (com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0
                                        (obj.getObjectPolicyMetaAttrGroup(), ictx), ictx));
        // Popped only after the nested group has been read, so the group's attributes are resolved
        // while this object is on the stack.
        ictx.popObject();
        return obj;
    }

    /** JiBX content unmarshalling method */
    public static com.evtavan.farelogix.ndc.CurrencyCodeType JiBX_farelogix_ndc_unmarshal_1_0(com.evtavan.farelogix.ndc.CurrencyCodeType obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        // begin body section
        obj.setString(ictx.parseContentText
                ());
        ictx.popObject();
        return obj;
    }

    /** JiBX main marshalling method for attributes */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.CurrencyCodeType obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup ObjectPolicyMetaAttrGroup = obj.getObjectPolicyMetaAttrGroup();
        // A null group writes none of its attributes; a non-null group adds its attributes to this
        // element's start tag.
        if (ObjectPolicyMetaAttrGroup != null) {
            com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0(ObjectPolicyMetaAttrGroup, ictx);
        }
        ictx.popObject();
    }

    /** JiBX main marshalling method for body */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.CurrencyCodeType obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);
        org.jibx.runtime.impl.MarshallingContext started_1 = ictx;
        // begin body section
        started_1.content(obj.getString());
        ictx.popObject();
    }

    /** JiBX unmarshalling check method for attributes */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(org.jibx.runtime.impl.UnmarshallingContext ictx)
            throws org.jibx.runtime.JiBXException {
        // check for the nested attribute group
        return com.evtavan.farelogix.ndc.ObjectPolicyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ictx);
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
