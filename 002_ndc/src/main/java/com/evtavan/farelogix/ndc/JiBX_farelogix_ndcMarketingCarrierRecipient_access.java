/*
 * Reads and writes a MarketingCarrierRecipient object as an unqualified MarketingCarrierRecipient
 * element through the JiBX runtime. Both directions go start tag, attributes, content, end tag.
 * The fields are handled by the type's static methods with the 6_0 suffix.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMarketingCarrierRecipient_access implements IUnmarshaller, IMarshaller {

    /**
     * True only for the exact class name; null input throws NullPointerException.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.MarketingCarrierRecipient");
    }
	
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Tells the caller whether an unqualified MarketingCarrierRecipient start tag is next, so
        // an optional element can be skipped.
        return ictx.isAt(null, "MarketingCarrierRecipient");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    
        // The downcast fails with ClassCastException for any other context implementation.
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        MarketingCarrierRecipient inst;
    
        // Without a target object a new one is built; otherwise the given object is reused.
        if (obj == null) {
            inst = MarketingCarrierRecipient.JiBX_farelogix_ndc_newinstance_6_0((MarketingCarrierRecipient) obj, ctx);
        } else {
            inst = (MarketingCarrierRecipient)obj;
        }
        
        ctx.parseToStartTag(null, "MarketingCarrierRecipient");
        // Attribute reading must precede parsePastStartTag, since it needs the parser on the start
        // tag.
        inst = MarketingCarrierRecipient.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, ctx);
        ctx.parsePastStartTag(null, "MarketingCarrierRecipient");
        inst = MarketingCarrierRecipient.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
        // Leaves the parser just after this element's end tag.
        ctx.parsePastCurrentEndTag(null, "MarketingCarrierRecipient");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    	// Scoped by the popNamespaces call at the method's end.
    	ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        MarketingCarrierRecipient inst = (MarketingCarrierRecipient)obj;
        // Writes the tag at namespace index 0 and declares prefix ns1 for index 3; the tag stays
        // open for attributes.
        ctx.startTagNamespaces(0, "MarketingCarrierRecipient", new int[] { 3 }, new String[] { "ns1" });
        
        MarketingCarrierRecipient.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
        // From here on only content can follow, since the start tag is closed.
        ctx.closeStartContent();
        MarketingCarrierRecipient.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
        // Index 0 matches the start tag so the closing name is written the same way.
        ctx.endTag(0, "MarketingCarrierRecipient");
        ictx.popNamespaces();
    }
}
