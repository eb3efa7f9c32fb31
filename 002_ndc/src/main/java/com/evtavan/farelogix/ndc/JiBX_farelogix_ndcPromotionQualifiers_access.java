/*
 * Handles the PromotionQualifiers XML element for JiBX, moving data between it and a
 * PromotionQualifiers object through that class's static _2_0 methods for creation, attributes and
 * content. Attribute handling in both directions must happen while the start tag is open, which
 * fixes the order of calls in unmarshal and marshal.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPromotionQualifiers_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcPromotionQualifiers_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PromotionQualifiers");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A caller may pass an existing object to be filled; a fresh one is created only when it
        // passes null.
        if (obj == null) {
            obj = PromotionQualifiers.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        }
        PromotionQualifiers inst = (PromotionQualifiers)obj;
        
        ctx.parseToStartTag(null, "PromotionQualifiers");
                    inst = PromotionQualifiers.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "PromotionQualifiers");
        // Reads the child content after the parser has left the start tag; the returned object
        // replaces inst.
        inst = PromotionQualifiers.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "PromotionQualifiers");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        PromotionQualifiers inst = (PromotionQualifiers)obj;
        ctx.startTagNamespaces(0, "PromotionQualifiers", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                PromotionQualifiers.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        // Ends the start tag: attributes written above land on it, and content written below goes
        // inside the element.
        ctx.closeStartContent();
        PromotionQualifiers.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "PromotionQualifiers");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        if (uri.equals("com.evtavan.farelogix.ndc.PromotionQualifiers")) {
            match = true;
        }
        return match;
    }
}
