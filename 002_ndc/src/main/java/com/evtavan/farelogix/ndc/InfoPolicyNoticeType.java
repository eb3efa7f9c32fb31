/*
 * Binds an element holding a list of PolicyType entries plus an optional PolicyDefinedInd boolean
 * attribute. The attribute is trimmed and parsed with Utility.deserializeBoolean on read and
 * written with Utility.serializeBoolean, while the list is read and written by
 * JiBX_farelogix_ndcMungeAdapter methods.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class InfoPolicyNoticeType implements Serializable {

    private List<PolicyType> policyList = new ArrayList<>();
    /**
     * Boolean rather than boolean, so null can record that the attribute is absent.
     */
    private Boolean policyDefinedInd;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<PolicyType> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<PolicyType> list) {
        this.policyList = list;
    }

    public Boolean getPolicyDefinedInd() {
        return policyDefinedInd;
    }

    public void setPolicyDefinedInd(Boolean policyDefinedInd) {
        this.policyDefinedInd = policyDefinedInd;
    }

    public static InfoPolicyNoticeType JiBX_farelogix_ndc_newinstance_1_0(InfoPolicyNoticeType instance, UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {
            instance = new InfoPolicyNoticeType();
        }

        return instance;
    }

    /**
     * True when the current start tag carries PolicyDefinedInd.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute((String)null, "PolicyDefinedInd");
    }

    /**
     * Must run on the start tag; the value is trimmed before parsing, and an absent attribute
     * stays null.
     */
    public static InfoPolicyNoticeType JiBX_farelogix_ndc_unmarshalAttr_1_0(InfoPolicyNoticeType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        String text = WhitespaceConversions.trim(ctx.attributeText((String)null, "PolicyDefinedInd", (String)null));
        instance.setPolicyDefinedInd(text == null ? null : Utility.deserializeBoolean(text));
        ctx.popObject();
        return instance;
    }

    /**
     * Writes the attribute only when set, so null round-trips as absent.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(InfoPolicyNoticeType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        if (instance.getPolicyDefinedInd() != null) {
            ctx.attribute(0, "PolicyDefinedInd", Utility.serializeBoolean(instance.getPolicyDefinedInd()));
        }

        ctx.popObject();
    }

    /**
     * Presence of this content is judged only by whether the adapter sees the start of the policy
     * list.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_477(ctx);
    }

    public static InfoPolicyNoticeType JiBX_farelogix_ndc_unmarshal_1_0(InfoPolicyNoticeType instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // The existing list is passed on for reuse, and the adapter's result replaces the field.
        instance.setPolicyList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_483(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(instance.getPolicyList(), ctx), ctx));
        ctx.popObject();
        return instance;
    }

    /**
     * The list is passed straight to the adapter.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(InfoPolicyNoticeType instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_483(instance.getPolicyList(), ctx);
        ctx.popObject();
    }
}
