/*
 * Carries only an optional refs attribute and maps it to and from XML through the JiBX runtime. It
 * has no element content, so reading needs only newinstance followed by unmarshalAttr, and writing
 * needs only marshalAttr.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class ContactCoreType implements Serializable
{


    private String refs;

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Unmarshal attributes for class
     * @param obj
     * @param ictx
     */
    public static com.evtavan.farelogix.ndc.ContactCoreType
        JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.ContactCoreType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        // The object is pushed while the attribute is read and popped afterwards, which keeps the
        // context's object stack balanced.
        ictx.pushTrackedObject(obj);

        // A missing refs attribute yields the null default.
        obj.setRefs(ictx.attributeText((String)null, "refs", null));

        ictx.popObject();
        return obj;
    }

    /**
     * Marshal attributes for class
     * @param obj
     * @param ictx
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.ContactCoreType obj,
        org.jibx.runtime.impl.MarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        ictx.pushObject(obj);

        // When refs is null no attribute is written at all, not even an empty one.
        if (obj.getRefs() != null) {
            ictx.attribute(0, "refs", obj.getRefs());
        }

        ictx.popObject();
    }

    /**
     * Factory for instantiating classes.
     * @param obj
     * @param ictx
     */
    public static com.evtavan.farelogix.ndc.ContactCoreType
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.ContactCoreType obj,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        // Creates an instance only when the caller passes none, otherwise the existing one is
        // filled in place.
        if (obj == null) { obj = new com.evtavan.farelogix.ndc.ContactCoreType(); }

        return obj;
    }

    /**
     * Check existence of value for attributes in class
     * @param ictx
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ictx) throws
        org.jibx.runtime.JiBXException {
        // Reports whether the refs attribute is present on the current element.
        return ictx.hasAttribute(null, "refs");
    }

}
