/*
 * Converts between a PricingParametersNoticeType object and a PricingParametersNotice XML element
 * by calling the type's static JiBX reader and writer methods. Unmarshalling stops on the start
 * tag so attributes are read before the parser moves into the content and then past the end tag.
 * Marshalling writes the tag, its attributes and the content in the same order, inside a pushed
 * namespace scope.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcPricingParametersNoticeType_access
 implements IUnmarshaller, IMarshaller
{
    
    
    public JiBX_farelogix_ndcPricingParametersNoticeType_access() {
    }
    
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PricingParametersNotice");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        if (obj == null) {
            // With no object supplied, a new one comes from the type's factory method. inst is
            // then reassigned from each reader, because each returns the object to keep.
            obj = PricingParametersNoticeType.JiBX_farelogix_ndc_newinstance_2_0(null, ctx);
        }
        PricingParametersNoticeType inst = (PricingParametersNoticeType)obj;
        
        // Attributes can only be read while the parser sits on the start tag, so this step must
        // come before parsePastStartTag.
        ctx.parseToStartTag(null, "PricingParametersNotice");
                    inst = PricingParametersNoticeType.JiBX_farelogix_ndc_unmarshalAttr_2_0(inst, ctx);
        ctx.parsePastStartTag(null, "PricingParametersNotice");
        inst = PricingParametersNoticeType.JiBX_farelogix_ndc_unmarshal_2_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "PricingParametersNotice");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        MarshallingContext ctx = (MarshallingContext)ictx;
        ctx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        
        PricingParametersNoticeType inst = (PricingParametersNoticeType)obj;
        ctx.startTagNamespaces(0, "PricingParametersNotice", 
                                      new int[] { 3 },
                                      new String[] { "ns1" });
                PricingParametersNoticeType.JiBX_farelogix_ndc_marshalAttr_2_0(inst, ctx);
        // Attributes written after this call would no longer belong to the start tag.
        ctx.closeStartContent();
        PricingParametersNoticeType.JiBX_farelogix_ndc_marshal_2_0(inst, ctx);
        ctx.endTag(0, "PricingParametersNotice");
        ctx.popNamespaces();
    }
    
    public final boolean isExtension(String uri) {
        boolean match = false;
        if (uri.equals("com.evtavan.farelogix.ndc.PricingParametersNoticeType")) {
            match = true;
        }
        return match;
    }
}
