/*
 * Converts a LoyaltyRedemption object to and from an unqualified LoyaltyRedemption element through
 * the JiBX runtime. unmarshal walks the start tag, attributes, content and end tag, and marshal
 * writes them in the same order. Both delegate the field work to static methods on
 * LoyaltyRedemption.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcLoyaltyRedemption_access implements IUnmarshaller, IMarshaller {

    /**
     * Compares against the exact class name; a null mapping throws NullPointerException.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.LoyaltyRedemption");
    }
	
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // A null namespace means the element must carry no namespace, so a prefixed
        // LoyaltyRedemption is not recognised.
        return ictx.isAt(null, "LoyaltyRedemption");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        LoyaltyRedemption inst;
    
        // Creates a new instance only when the caller supplies none; otherwise it reuses the given
        // object.
        if (obj == null) {
            inst = LoyaltyRedemption.JiBX_farelogix_ndc_newinstance_1_0((LoyaltyRedemption) obj, ctx);
        } else {
            inst = (LoyaltyRedemption)obj;
        }
        
        ctx.parseToStartTag(null, "LoyaltyRedemption");
        // Reads the attributes before the parser leaves the start tag; the reference returned
        // replaces inst.
        inst = LoyaltyRedemption.JiBX_farelogix_ndc_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "LoyaltyRedemption");
        inst = LoyaltyRedemption.JiBX_farelogix_ndc_unmarshal_1_0(inst, ctx);
        // Consumes the end tag so the parser resumes after this element.
        ctx.parsePastCurrentEndTag(null, "LoyaltyRedemption");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    	// Pairs with popNamespaces below, so the caller's namespace context is restored once the
    	// element is written.
    	ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        LoyaltyRedemption inst = (LoyaltyRedemption)obj;
        // Index 0 is used for this tag, while prefix ns1 is declared for index 3; endTag must
        // repeat index 0.
        ctx.startTagNamespaces(0, "LoyaltyRedemption", new int[] { 3 }, new String[] { "ns1" });
        
        LoyaltyRedemption.JiBX_farelogix_ndc_marshalAttr_1_0(inst, ctx);
        // Ends the start tag after the attributes have been written.
        ctx.closeStartContent();
        LoyaltyRedemption.JiBX_farelogix_ndc_marshal_1_0(inst, ctx);
        ctx.endTag(0, "LoyaltyRedemption");
        ictx.popNamespaces();
    }
}
