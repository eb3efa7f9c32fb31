/*
 * Converts a LoyaltyAccrual object to and from a LoyaltyAccrual XML element in a fixed namespace
 * URI through the JiBX runtime. Reading and writing both follow the same order: start tag,
 * attributes, child content, end tag. The attribute work and the content work are handed to static
 * methods on LoyaltyAccrual.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLoyaltyAccrual_access implements IUnmarshaller, IMarshaller {

    /**
     * True only for this exact class name string; a subclass name returns false, and a null
     * argument throws NullPointerException.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.LoyaltyAccrual");
    }
	
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Matches only a LoyaltyAccrual start tag in that namespace; the same name in another
        // namespace does not match.
        return ictx.isAt("http://ndc.farelogix.com/aug", "LoyaltyAccrual");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    
        // The cast to the runtime's concrete context class throws ClassCastException if some other
        // IUnmarshallingContext implementation is passed.
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        LoyaltyAccrual inst;
    
        // With no target object a new instance is created; otherwise the caller's object is filled
        // in place.
        if (obj == null) {
            inst = LoyaltyAccrual.JiBX_farelogix_ndc_newinstance_1_0((LoyaltyAccrual) obj, ctx);
        } else {
            inst = (LoyaltyAccrual)obj;
        }
        
        ctx.parseToStartTag("http://ndc.farelogix.com/aug", "LoyaltyAccrual");
        // Attributes can only be read while the parser sits on the start tag, so this step must
        // come before parsePastStartTag.
        inst = LoyaltyAccrual.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag("http://ndc.farelogix.com/aug", "LoyaltyAccrual");
        inst = LoyaltyAccrual.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag("http://ndc.farelogix.com/aug", "LoyaltyAccrual");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    	// Installs the binding's namespace table for this element; popNamespaces at the end
    	// restores the outer table, so the two calls must stay paired.
    	ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        LoyaltyAccrual inst = (LoyaltyAccrual)obj;
        // Opens the start tag and declares prefix ns1 for namespace index 3, leaving the tag open
        // for attributes.
        ctx.startTagNamespaces(3, "LoyaltyAccrual", new int[] { 3 }, new String[] { "ns1" });
        
        LoyaltyAccrual.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        // Closes the start tag, so every attribute must already have been written by the line
        // above.
        ctx.closeStartContent();
        LoyaltyAccrual.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        // Takes the same namespace index as the start tag so the closing tag gets the same prefix.
        ctx.endTag(3, "LoyaltyAccrual");
        ictx.popNamespaces();
    }
}
