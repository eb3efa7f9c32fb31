/*
 * Converts a MarketingCarrierSender object to and from an unqualified MarketingCarrierSender
 * element through the JiBX runtime. Parsing and writing both follow start tag, attributes, child
 * content, end tag. The type's static methods with the 6_0 suffix do the per-field work.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMarketingCarrierSender_access implements IUnmarshaller, IMarshaller {

    /**
     * Exact string comparison with the class name; a null mapping throws NullPointerException.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.MarketingCarrierSender");
    }
	
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Null namespace: only an unqualified MarketingCarrierSender start tag counts as present.
        return ictx.isAt(null, "MarketingCarrierSender");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        MarketingCarrierSender inst;
    
        // A new object is made only if the caller passed null.
        if (obj == null) {
            inst = MarketingCarrierSender.JiBX_farelogix_ndc_newinstance_6_0((MarketingCarrierSender) obj, ctx);
        } else {
            inst = (MarketingCarrierSender)obj;
        }
        
        ctx.parseToStartTag(null, "MarketingCarrierSender");
        // Runs while the parser is on the start tag, which is why it sits between parseToStartTag
        // and parsePastStartTag.
        inst = MarketingCarrierSender.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, ctx);
        ctx.parsePastStartTag(null, "MarketingCarrierSender");
        inst = MarketingCarrierSender.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
        // Consumes the closing tag so the caller continues after it.
        ctx.parsePastCurrentEndTag(null, "MarketingCarrierSender");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    	// Must stay paired with popNamespaces at the end so the outer context is not left altered.
    	ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        MarketingCarrierSender inst = (MarketingCarrierSender)obj;
        // The tag itself uses namespace index 0; ns1 is declared for index 3 on it.
        ctx.startTagNamespaces(0, "MarketingCarrierSender", new int[] { 3 }, new String[] { "ns1" });
        
        MarketingCarrierSender.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
        // Closes the start tag once the attributes have been written.
        ctx.closeStartContent();
        MarketingCarrierSender.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
        // Repeats index 0 so the end tag matches the start tag.
        ctx.endTag(0, "MarketingCarrierSender");
        ictx.popNamespaces();
    }
}
