/*
 * Maps a MarketingCarrierType object to an unqualified XML element named MarketingCarrierAirline
 * through the JiBX runtime. Reading and writing follow start tag, attributes, content, end tag.
 * The field work goes to the type's static methods with the 5_0 suffix.
 */
package com.evtavan.farelogix.ndc;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_farelogix_ndcMarketingCarrierType_access implements IUnmarshaller, IMarshaller {

    /**
     * Checks the Java class name; the XML side uses MarketingCarrierAirline instead.
     */
    public final boolean isExtension(String mapping) {
        return mapping.equals("com.evtavan.farelogix.ndc.MarketingCarrierType");
    }
	
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        
        // Looks for MarketingCarrierAirline, not MarketingCarrierType, with no namespace.
        return ictx.isAt(null, "MarketingCarrierAirline");
    }

    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
    
        // ClassCastException results if the context is not the runtime's UnmarshallingContext.
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        MarketingCarrierType inst;
    
        // Reuses the caller's object when one is given, otherwise creates one.
        if (obj == null) {
            inst = MarketingCarrierType.JiBX_farelogix_ndc_newinstance_5_0((MarketingCarrierType) obj, ctx);
        } else {
            inst = (MarketingCarrierType)obj;
        }
        
        ctx.parseToStartTag(null, "MarketingCarrierAirline");
        // Attributes are read before parsePastStartTag, because they are only reachable while on
        // the start tag.
        inst = MarketingCarrierType.JiBX_farelogix_ndc_unmarshalAttr_5_0(inst, ctx);
        ctx.parsePastStartTag(null, "MarketingCarrierAirline");
        inst = MarketingCarrierType.JiBX_farelogix_ndc_unmarshal_5_0(inst, ctx);
        // Consumes the end tag so parsing resumes after this element.
        ctx.parsePastCurrentEndTag(null, "MarketingCarrierAirline");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
    	// Popped again at the end of marshal to restore the caller's namespaces.
    	ictx.pushNamespaces("com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        MarketingCarrierType inst = (MarketingCarrierType)obj;
        // Writes the tag at namespace index 0 and declares ns1 for index 3, keeping the tag open.
        ctx.startTagNamespaces(0, "MarketingCarrierAirline", new int[] { 3 }, new String[] { "ns1" });
        
        MarketingCarrierType.JiBX_farelogix_ndc_marshalAttr_5_0(inst, ctx);
        // Closes the start tag after the attributes, before any child content is written.
        ctx.closeStartContent();
        MarketingCarrierType.JiBX_farelogix_ndc_marshal_5_0(inst, ctx);
        ctx.endTag(0, "MarketingCarrierAirline");
        ictx.popNamespaces();
    }
}
