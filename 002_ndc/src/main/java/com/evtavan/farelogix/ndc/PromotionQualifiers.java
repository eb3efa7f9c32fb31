/*
 * Extends PromotionType with one extra attribute, CC_IssuingCountryInd, for JiBX XML binding. Each
 * static method first runs PromotionType's matching version on the same object, then handles the
 * extra attribute. Element content comes entirely from PromotionType. Instance marshal and
 * unmarshal look up the handlers registered under this class's name.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

@SuppressWarnings({"unchecked", "all"})
public class PromotionQualifiers extends PromotionType implements Serializable, IUnmarshallable, IMarshallable {

    // property CCIssuingCountryInd
    private String CCIssuingCountryInd;
    
    public String getCCIssuingCountryInd() {
        return CCIssuingCountryInd;
    }
    
    public void setCCIssuingCountryInd(String CCIssuingCountryInd) {
        this.CCIssuingCountryInd = CCIssuingCountryInd;
    }
    
    // Reuses a supplied object and creates one only for null, so unmarshalling can fill an
    // existing instance.
    public static PromotionQualifiers JiBX_farelogix_ndc_newinstance_2_0(PromotionQualifiers obj, UnmarshallingContext ctx) throws JiBXException {
        if(obj == null) obj = new PromotionQualifiers();
        return obj;
    }
    
    // Inherited attributes are read before CC_IssuingCountryInd, and a missing attribute gives
    // null. The XML name has an underscore that the property name lacks.
    public static PromotionQualifiers JiBX_farelogix_ndc_unmarshalAttr_2_0(PromotionQualifiers obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        PromotionType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
        obj.setCCIssuingCountryInd(ctx.attributeText(null, "CC_IssuingCountryInd", null));
        ctx.popObject();
        return obj;
    }
    
    // Adds nothing beyond PromotionType's content; the push and pop only make this object current
    // during that call.
    public static PromotionQualifiers JiBX_farelogix_ndc_unmarshal_2_0(PromotionQualifiers obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        PromotionType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
        ctx.popObject();
        return obj;
    }
    
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        (ctx).getUnmarshaller("com.evtavan.farelogix.ndc.PromotionQualifiers").unmarshal(this, ctx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.PromotionQualifiers";
    }
    
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(PromotionQualifiers obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        PromotionType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
        // Written only when non-null and after the inherited attributes, so an absent value stays
        // absent when read back.
        if(obj.getCCIssuingCountryInd() != null) {
            ctx.attribute(0, "CC_IssuingCountryInd", obj.getCCIssuingCountryInd());
        }
        ctx.popObject();
    }
    
    public static void JiBX_farelogix_ndc_marshal_2_0(PromotionQualifiers obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        PromotionType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
        ctx.popObject();
    }
    
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        (ctx).getMarshaller("com.evtavan.farelogix.ndc.PromotionQualifiers").marshal(this, ctx);
    }
    
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.PromotionQualifiers";
    }
}
