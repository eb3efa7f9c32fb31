/*
 * Models a period of two months, an effective one and an expiration one, each held as a
 * MonthRepType and mapped to an Effective or Expiration child element. Unmarshalling drives
 * MonthRepType's static methods in a fixed order for each child: create or reuse the object, read
 * its attributes while positioned on the start tag, step past the tag, read the text, then step
 * past the end tag. Marshalling mirrors this sequence: open the tag, write the attributes, close
 * the start tag, write the content, end the tag. Both children are optional, and Effective must
 * come before Expiration.
 */
package com.evtavan.farelogix.ndc;

public class MonthPeriodRepType implements java.io.Serializable,
     org.jibx.runtime.IUnmarshallable,org.jibx.runtime.IMarshallable {
    
    private com.evtavan.farelogix.ndc.MonthRepType effective;
    private com.evtavan.farelogix.ndc.MonthRepType expiration;
    
    public com.evtavan.farelogix.ndc.MonthRepType getEffective() {
        return effective;
    }
    
    public void setEffective(com.evtavan.farelogix.ndc.MonthRepType effective) {
        this.effective = effective;
    }
    
    public com.evtavan.farelogix.ndc.MonthRepType getExpiration() {
        return expiration;
    }
    
    public void setExpiration(com.evtavan.farelogix.ndc.MonthRepType expiration) {
        this.expiration = expiration;
    }
    
    private static final java.lang.String PACKAGE_NAME = "com.evtavan.farelogix.ndc";
    private static final java.lang.String CLASS_NAME = "MonthPeriodRepType";
    
    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public static com.evtavan.farelogix.ndc.MonthPeriodRepType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.MonthPeriodRepType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        // Returns the argument when it is non-null, which lets a parent unmarshal into an existing
        // instance.
        if (obj == null) obj = new com.evtavan.farelogix.ndc.MonthPeriodRepType();
        
        return obj;
    }
    
    public static com.evtavan.farelogix.ndc.MonthPeriodRepType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.MonthPeriodRepType obj, org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushTrackedObject(obj);
        
                // When Effective is absent, the else branch stores null, so reusing an object
                // never leaves a stale month from an earlier parse.
                if (ctx.isAt(null, "Effective")) {
                    // Positioning on the start tag, without passing it, is required so the
                    // attribute pass below can still see the Name attribute.
                    ctx.parseToStartTag(null, "Effective");
                    // newinstance reuses any existing Effective object. The attribute pass then
                    // fills its Name, for example an Effective tag with Name "A" sets name to "A".
                    obj.setEffective(com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                     (com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_newinstance_1_0(obj.getEffective(), ctx), ctx));
                    // Stepping past the start tag only after the attributes are read puts the
                    // reader on the text content for the next call.
                    ctx.parsePastStartTag(null, "Effective");
                    // Reads the element text into the same MonthRepType. For the tag in the
                    // earlier example with text "B", string becomes "B" while name stays "A".
                    obj.setEffective(com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getEffective(), ctx));
                    // Consumes the closing Effective tag so the reader is placed where the
                    // Expiration check expects it.
                    ctx.parsePastCurrentEndTag(null, "Effective");
                } else obj.setEffective((com.evtavan.farelogix.ndc.MonthRepType)null);
                
                // Parsing is sequential, so an Expiration that appears before Effective is not
                // matched here.
                if (ctx.isAt(null, "Expiration")) {
                    ctx.parseToStartTag(null, "Expiration");
                    obj.setExpiration(com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_unmarshalAttr_1_0
                     (com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_newinstance_1_0(obj.getExpiration(), ctx), ctx));
                    ctx.parsePastStartTag(null, "Expiration");
                    obj.setExpiration(com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getExpiration(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Expiration");
                } else obj.setExpiration((com.evtavan.farelogix.ndc.MonthRepType)null);
                
        ctx.popObject();
        
        return obj;
    }
    
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller(PACKAGE_NAME+"."+CLASS_NAME).unmarshal(this, ctx);
    }
    
    public java.lang.String JiBX_getName() {
        return PACKAGE_NAME+"."+CLASS_NAME;
    }
    
    public static void JiBX_farelogix_ndc_marshal_1_0
     (com.evtavan.farelogix.ndc.MonthPeriodRepType obj, org.jibx.runtime.impl.MarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
        ctx.pushObject(obj);
        
                if (obj.getEffective() != null) {
                    com.evtavan.farelogix.ndc.MonthRepType jibx_tEffective = obj.getEffective();
                    // startTagAttributes leaves the start tag open, which is what allows
                    // attributes to be added.
                    ctx.startTagAttributes(0, "Effective");
                    // The Name attribute has to be written before closeStartContent, because once
                    // the start tag is closed, attributes can no longer be added.
                    com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_marshalAttr_1_0(jibx_tEffective, ctx);
                    ctx.closeStartContent();
                    com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_marshal_1_0(jibx_tEffective, ctx);
                    ctx.endTag(0, "Effective");
                }
                
                if (obj.getExpiration() != null) {
                    com.evtavan.farelogix.ndc.MonthRepType jibx_tExpiration = obj.getExpiration();
                    ctx.startTagAttributes(0, "Expiration");
                    com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_marshalAttr_1_0(jibx_tExpiration, ctx);
                    ctx.closeStartContent();
                    com.evtavan.farelogix.ndc.MonthRepType.JiBX_farelogix_ndc_marshal_1_0(jibx_tExpiration, ctx);
                    ctx.endTag(0, "Expiration");
                }
                
        ctx.popObject();
        
    }
    
    public void marshal(org.jibx.runtime.IMarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        ctx.getMarshaller(PACKAGE_NAME+"."+CLASS_NAME).marshal(this, ctx);
    }

    public static boolean JiBX_farelogix_ndc_test_1_0(org.jibx.runtime.impl.UnmarshallingContext ctx)
     throws org.jibx.runtime.JiBXException {
        
                
                boolean test = false;
                // True when the reader is on either optional child, so this type's content can be
                // told apart from the element that follows it.
                if (ctx.isAt(null, "Effective")) test = true;
                else if (ctx.isAt(null, "Expiration")) test = true;
                
        return test;
    }
    
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MonthPeriodRepType";
    }
}
