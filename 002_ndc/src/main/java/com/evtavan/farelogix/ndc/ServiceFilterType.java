/*
 * Maps a service filter to and from XML through JiBX: an optional "refs" attribute, a GroupCode
 * text element, and a list of sub-group codes handled by a shared adapter. Reading and writing
 * follow the same element order, and each method pushes and pops the object on the JiBX context.
 * The list starts empty on a new instance, but unmarshalling sets it to null when no sub-group
 * codes are present.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceFilterType implements Serializable
{
    private String groupCode;

    /**
     * Starts as an empty list, but unmarshal replaces it with null when the XML has no sub-group
     * codes, so callers should check for null.
     */
    private List<String> subGroupCodeList = new ArrayList<String>();

    private String refs;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public List<String> getSubGroupCodeList() {
        return subGroupCodeList;
    }

    public void setSubGroupCodeList(List<String> subGroupCodeList) {
        this.subGroupCodeList = subGroupCodeList;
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

    public static com.evtavan.farelogix.ndc.ServiceFilterType
        JiBX_farelogix_ndc_newinstance_1_0
        (com.evtavan.farelogix.ndc.ServiceFilterType a_instance,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // Returns the given instance when it is non-null, so existing objects are refilled during
        // unmarshalling.
        a_instance = (a_instance == null) ? new
            com.evtavan.farelogix.ndc.ServiceFilterType() :
            a_instance;
        return a_instance;
    }

    public static com.evtavan.farelogix.ndc.ServiceFilterType
        JiBX_farelogix_ndc_unmarshalAttr_1_0
        (com.evtavan.farelogix.ndc.ServiceFilterType obj,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(obj);
        // The null default leaves refs null when the attribute is missing.
        obj.setRefs(ctx.attributeText(null,
                                      "refs",
                                      null));
        ctx.popObject();
        return obj;
    }

    public static com.evtavan.farelogix.ndc.ServiceFilterType
        JiBX_farelogix_ndc_unmarshal_1_0
        (com.evtavan.farelogix.ndc.ServiceFilterType obj,
         org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        String a_value = null;
        // No default is given here, unlike the optional reads elsewhere, so GroupCode is read as a
        // required element.
        a_value =
                ctx.parseElementText(null,
                                           "GroupCode");
        obj.setGroupCode(a_value);
        java.lang.Object a_obj = null;
        // The adapter's test checks whether sub-group code content starts at the current position;
        // if it does not, the list becomes null.
        if (!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_test_1_1(ctx))
            a_obj = null;
        else {
            // The current list goes through the adapter's factory so that an existing list can be
            // reused and filled.
            java.util.List a_cur = obj.getSubGroupCodeList();
            a_obj =
                      com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.
                      JiBX_farelogix_ndc_unmarshal_1_2((com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.
                                                           JiBX_farelogix_ndc_newinstance_1_0(a_cur,
                                                                                              ctx)),
                                                       ctx);
        }
        // This overwrites the initial empty list even when nothing was read. For example, a filter
        // with only a GroupCode ends up with a null list.
        obj.setSubGroupCodeList((java.util.List) a_obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0
        (com.evtavan.farelogix.ndc.ServiceFilterType obj,
         org.jibx.runtime.impl.MarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        if (obj.getRefs() != null) {
            String a_text = obj.getRefs();
            ctx.attribute(0, "refs", a_text);
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0
        (com.evtavan.farelogix.ndc.ServiceFilterType obj,
         org.jibx.runtime.impl.MarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        ctx.pushObject(obj);
        // GroupCode is written without a null check, unlike the optional fields, since the element
        // is required on read.
        String a_text = obj.getGroupCode();
        ctx.element(0,
                    "GroupCode",
                    a_text);
        java.util.List a_inst = obj.getSubGroupCodeList();
        // A null list writes nothing, while an empty list is still handed to the adapter.
        if (a_inst != null)
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.
                JiBX_farelogix_ndc_marshal_1_35(a_inst,
                                                       ctx);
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

    public static boolean JiBX_farelogix_ndc_test_1_0
        (org.jibx.runtime.impl.UnmarshallingContext ctx) throws
        org.jibx.runtime.JiBXException {
        // True when the parser is at GroupCode or at the start of sub-group code content.
        return ctx.isAt(null, "GroupCode") ||
               com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.
                   JiBX_farelogix_ndc_test_1_1(ctx);
    }
}
