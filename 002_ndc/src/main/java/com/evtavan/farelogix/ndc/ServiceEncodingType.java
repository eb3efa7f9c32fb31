/*
 * Maps a service encoding to and from XML through JiBX: an optional "refs" attribute plus an
 * optional RFIC part and optional Type, Code and SubCode text elements, in that order. The
 * attribute and element readers run as separate steps, and both push and pop the object on the
 * JiBX context. Marshalling omits every null field, and unmarshalling sets a field to null when
 * its element is absent.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

public class ServiceEncodingType implements Serializable
{
    private RFIC RFIC;

    private String type;

    private String code;

    private String subCode;

    private String refs;

    public RFIC getRFIC() {
        return RFIC;
    }

    public void setRFIC(RFIC RFIC) {
        this.RFIC = RFIC;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * JiBX reads this static field to locate the binding factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Returns the given instance when it is non-null, so existing objects are refilled during
     * unmarshalling.
     */
    public static com.evtavan.farelogix.ndc.ServiceEncodingType
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.ServiceEncodingType a_instance,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        a_instance = (a_instance == null) ? new
            com.evtavan.farelogix.ndc.ServiceEncodingType() :
            a_instance;
        return a_instance;
    }

    /**
     * Reads only the "refs" attribute; the null default means a missing attribute sets refs to
     * null.
     */
    public static com.evtavan.farelogix.ndc.ServiceEncodingType
        JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.ServiceEncodingType obj,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText(null,
                                      "refs",
                                      null));
        ctx.popObject();
        return obj;
    }

    /**
     * Reads the child content in fixed order: RFIC through its registered unmarshaller, then the
     * Type, Code and SubCode texts. Each text read is given a null default, so an absent element
     * yields null rather than an error.
     */
    public static com.evtavan.farelogix.ndc.ServiceEncodingType
        JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.ServiceEncodingType obj,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        java.lang.Object a_obj = null;
        if (!((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RFIC").isPresent(ctx))
            a_obj = null;
        else {
            com.evtavan.farelogix.ndc.RFIC a_cur = obj.getRFIC();
            // The current RFIC is passed so an existing object can be refilled.
            a_obj = (com.evtavan.farelogix.ndc.RFIC) ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RFIC").unmarshal(a_cur,
                                                                                                                                                                    ctx);
        }
        obj.setRFIC((com.evtavan.farelogix.ndc.RFIC) a_obj);
        String a_value = null;
        a_value =
                ctx.parseElementText(null,
                                           "Type",
                                           null);
        obj.setType(a_value);
        a_value = null;
        a_value =
                ctx.parseElementText(null,
                                           "Code",
                                           null);
        obj.setCode(a_value);
        a_value = null;
        a_value =
                ctx.parseElementText(null,
                                           "SubCode",
                                           null);
        obj.setSubCode(a_value);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.ServiceEncodingType obj,
         org.jibx.runtime.impl.MarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        if (obj.getRefs() != null) {
            String a_text = obj.getRefs();
            ctx.attribute(0, "refs", a_text);
        }
        ctx.popObject();
    }

    /**
     * Each element is written only when its field is non-null, matching the optional reads in
     * unmarshal. For example, with only code set, the output is a single Code element.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.ServiceEncodingType obj,
         org.jibx.runtime.impl.MarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        if (obj.getRFIC() != null) {
            com.evtavan.farelogix.ndc.RFIC a_nest = obj.getRFIC();
            ((org.jibx.runtime.IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.RFIC").marshal(a_nest,
                                                                                                                  ctx);
        }
        if (obj.getType() != null) {
            String a_text = obj.getType();
            ctx.element(0,
                        "Type",
                        a_text);
        }
        if (obj.getCode() != null) {
            String a_text = obj.getCode();
            ctx.element(0,
                        "Code",
                        a_text);
        }
        if (obj.getSubCode() != null) {
            String a_text = obj.getSubCode();
            ctx.element(0,
                        "SubCode",
                        a_text);
        }
        ctx.popObject();
    }

    /**
     * True only when the current element carries a "refs" attribute.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * True if the parser is at any element this type can start with, so an element of this type
     * with no content tests false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        return ((org.jibx.runtime.IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ndc.RFIC").isPresent(ctx) ||
               ctx.isAt(null, "Type") ||
               ctx.isAt(null, "Code") ||
               ctx.isAt(null, "SubCode");
    }
}
