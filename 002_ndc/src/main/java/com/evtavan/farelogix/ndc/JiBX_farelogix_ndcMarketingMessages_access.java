/*
 * Reads and writes a MarketingMessages object as an unqualified MarketingMessages element through
 * the JiBX runtime. This element carries no attributes, so both directions go straight from the
 * start tag to the content. The type's static 1_0 methods handle the content.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMarketingMessages_access implements IUnmarshaller, IMarshaller {

    /**
     * True only for the exact class name; null throws NullPointerException.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.MarketingMessages");
    }
	
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Only an unqualified MarketingMessages start tag counts.
        return ictx.isAt(null, "MarketingMessages");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        MarketingMessages inst;
    
        // A new instance is created for a null target; otherwise the given one is filled.
        if (obj == null) {
            inst = MarketingMessages.JiBX_farelogix_ndc_newinstance_1_0((MarketingMessages) obj, ctx);
        } else {
            inst = (MarketingMessages)obj;
        }
        
        // With no attributes to read, no separate parseToStartTag step is needed; this call
        // reaches and passes the expected start tag.
        ctx.parsePastStartTag(null, "MarketingMessages");
        inst = MarketingMessages.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Leaves the parser after the closing tag.
        ctx.parsePastCurrentEndTag(null, "MarketingMessages");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    	// Balanced by popNamespaces at the end of this method.
    	ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        MarketingMessages inst = (MarketingMessages)obj;
        // Chains closeStartContent directly, since no attributes are written; ns1 is declared for
        // namespace index 3.
        ctx.startTagNamespaces(0, "MarketingMessages", new int[] { 3 }, new String[] { "ns1" }).closeStartContent();
        MarketingMessages.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        // Uses index 0 as the start tag did.
        ctx.endTag(0, "MarketingMessages");
        ictx.popNamespaces();
    }
}
