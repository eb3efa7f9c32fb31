/*
 * Reads and writes the optional Localization and InfoPolicies elements of a notice with the JiBX
 * runtime. Each child element has attributes and content, so both directions split the work:
 * attributes go through the child type's attribute methods and content through its content
 * methods. A child element that is missing in the input leaves its field null. Marshal writes the
 * two elements in the same order that unmarshal expects them.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 *  Container for notice information
 */
public class NoticeBaseType implements Serializable
{
    public NoticeBaseType() {
      super();
    }
    private LocalizationNoticeType localization;
    private InfoPolicyNoticeType infoPolicies;
    
    public LocalizationNoticeType getLocalization() {
      return localization;
    }
    
    public void setLocalization(LocalizationNoticeType localization) {
      this.localization = localization;
    }
    
    public InfoPolicyNoticeType getInfoPolicies() {
      return infoPolicies;
    }
    
    public void setInfoPolicies(InfoPolicyNoticeType infoPolicies) {
      this.infoPolicies = infoPolicies;
    }
    
    public static final String JiBX_bindingList =
      "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static NoticeBaseType JiBX_farelogix_ndc_newinstance_1_0
     (NoticeBaseType a, UnmarshallingContext ctx) throws JiBXException {
        if (a == null) {
            return new NoticeBaseType();
        } else {
            return a;
        }
    }
    
    /**
     * Returns true when the parser is at Localization or InfoPolicies, so an enclosing type can
     * tell whether this content is present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0
     (UnmarshallingContext ctx) throws JiBXException {
        if (ctx.isAt(null, "Localization")) {
            return true;
        } else if (ctx.isAt(null, "InfoPolicies")) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Each child is handled in five steps. First the parser moves to the start tag. Then the
     * attributes are read into a reused or new object, and the parser moves past the start tag.
     * After that the content is read, and finally the parser moves past the end tag.
     */
    public static NoticeBaseType JiBX_farelogix_ndc_unmarshal_1_0
     (NoticeBaseType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        if (ctx.isAt(null, "Localization")) {
            // Attributes can only be read while the parser sits on the start tag, which is why the
            // attribute step comes before parsePastStartTag.
            ctx.parseToStartTag(null, "Localization");
            obj.setLocalization(LocalizationNoticeType.JiBX_farelogix_ndc_unmarshalAttr_2_0(
                LocalizationNoticeType
                    .JiBX_farelogix_ndc_newinstance_2_0(obj.getLocalization(), ctx), ctx));
            ctx.parsePastStartTag(null, "Localization");
            obj.setLocalization(LocalizationNoticeType
                .JiBX_farelogix_ndc_unmarshal_2_0(obj.getLocalization(), ctx));
            ctx.parsePastCurrentEndTag(null, "Localization");
        } else {
            // An absent Localization clears any value a reused object held.
            obj.setLocalization(null);
        }
        if (ctx.isAt(null, "InfoPolicies")) {
            ctx.parseToStartTag(null, "InfoPolicies");
            obj.setInfoPolicies(InfoPolicyNoticeType.JiBX_farelogix_ndc_unmarshalAttr_1_0(
                InfoPolicyNoticeType
                    .JiBX_farelogix_ndc_newinstance_1_0(obj.getInfoPolicies(), ctx), ctx));
            ctx.parsePastStartTag(null, "InfoPolicies");
            obj.setInfoPolicies(InfoPolicyNoticeType
                .JiBX_farelogix_ndc_unmarshal_1_0(obj.getInfoPolicies(), ctx));
            ctx.parsePastCurrentEndTag(null, "InfoPolicies");
        } else {
            // An absent InfoPolicies clears any value a reused object held.
            obj.setInfoPolicies(null);
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Writes each non-null child as an element. The start tag is opened, its attributes are
     * written, and closeStartContent ends the tag. Only then is the content written and the end
     * tag emitted.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
     (NoticeBaseType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        if (obj.getLocalization() != null) {
            LocalizationNoticeType obj1 = obj.getLocalization();
            ctx.startTagAttributes(0, "Localization");
            LocalizationNoticeType.JiBX_farelogix_ndc_marshalAttr_2_0(obj1,
                ctx);
            ctx.closeStartContent();
            LocalizationNoticeType.JiBX_farelogix_ndc_marshal_2_0(obj1, ctx);
            ctx.endTag(0, "Localization");
        }
        if (obj.getInfoPolicies() != null) {
            InfoPolicyNoticeType obj1 = obj.getInfoPolicies();
            ctx.startTagAttributes(0, "InfoPolicies");
            InfoPolicyNoticeType.JiBX_farelogix_ndc_marshalAttr_1_0(obj1, ctx
                );
            ctx.closeStartContent();
            InfoPolicyNoticeType.JiBX_farelogix_ndc_marshal_1_0(obj1, ctx);
            ctx.endTag(0, "InfoPolicies");
        }
        ctx.popObject();
    }
}
