/*
 * Binds a MarketingCarrierParticipantType object to an unqualified XML element named
 * MarketingCarrierParticipant, not after the class, using the JiBX runtime. Reading checks for and
 * consumes the start tag, reads attributes, then child content, then the end tag. Writing mirrors
 * that order inside a pushed namespace context. The field-level work is delegated to the type's
 * static methods with the 6_0 suffix.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMarketingCarrierParticipantType_access implements IUnmarshaller, IMarshaller {

    /**
     * Matches the Java class name, while isPresent and the parse calls use the element name, so
     * renaming one does not change the other.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.MarketingCarrierParticipantType");
    }
	
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Recognises only an unqualified MarketingCarrierParticipant start tag at the current
        // parse position.
        return ictx.isAt(null, "MarketingCarrierParticipant");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    
        // Throws ClassCastException unless the context is the runtime's own UnmarshallingContext.
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        MarketingCarrierParticipantType inst;
    
        // A null target yields a new instance; a supplied object is populated instead.
        if (obj == null) {
            inst = MarketingCarrierParticipantType.JiBX_farelogix_ndc_newinstance_6_0((MarketingCarrierParticipantType) obj, ctx);
        } else {
            inst = (MarketingCarrierParticipantType)obj;
        }
        
        ctx.parseToStartTag(null, "MarketingCarrierParticipant");
        // Attributes are taken while still on the start tag; moving past the tag first would lose
        // them.
        inst = MarketingCarrierParticipantType.JiBX_farelogix_ndc_unmarshalAttr_6_0(inst, ctx);
        ctx.parsePastStartTag(null, "MarketingCarrierParticipant");
        inst = MarketingCarrierParticipantType.JiBX_farelogix_ndc_unmarshal_6_0(inst, ctx);
        // The end tag is consumed here so the enclosing parse continues at the next sibling.
        ctx.parsePastCurrentEndTag(null, "MarketingCarrierParticipant");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    	// Namespace context pushed here is popped at the end of this method.
    	ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        MarketingCarrierParticipantType inst = (MarketingCarrierParticipantType)obj;
        // Declares prefix ns1 for namespace index 3 while writing the tag itself at index 0.
        ctx.startTagNamespaces(0, "MarketingCarrierParticipant", new int[] { 3 }, new String[] { "ns1" });
        
        MarketingCarrierParticipantType.JiBX_farelogix_ndc_marshalAttr_6_0(inst, ctx);
        // Attributes must be written before this call closes the start tag.
        ctx.closeStartContent();
        MarketingCarrierParticipantType.JiBX_farelogix_ndc_marshal_6_0(inst, ctx);
        ctx.endTag(0, "MarketingCarrierParticipant");
        ictx.popNamespaces();
    }
}
