package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Marshals and unmarshals HistoricalPricingInfo as its own element; the element content is read
 * and written by the static binding methods on HistoricalPricingInfo.
 */
public class JiBX_binding_CommonTypesHistoricalPricingInfo_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
{
    
    
    /**
     * Test if the unmarshalling context is currently pointing at the start tag for an
     * instance of the mapped class.
     * 
     * @param ctx The JiBX unmarshalling context.
     * @return {@code true} if is the proper xml start tag, {@code false} if not.
     * @throws JiBXException
     */
    public final boolean isPresent(org.jibx.runtime.IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "HistoricalPricingInfo");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		HistoricalPricingInfo inst;
		// When obj is null, a new instance is created; otherwise the given object is reused and
		// filled.
		if (obj == null) {
			inst = HistoricalPricingInfo.JiBX_binding_CommonTypes_newinstance_1_0((HistoricalPricingInfo) obj, ictx);
		} else {
			inst = (HistoricalPricingInfo)obj;
		}
		ictx.parsePastStartTag(null, "HistoricalPricingInfo");
		inst = HistoricalPricingInfo.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		// This requires the content method to leave the parser at this element's end tag.
		ictx.parsePastCurrentEndTag(null, "HistoricalPricingInfo");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    // The push is paired with popNamespaces below; an exception in between leaves the
	    // namespace stack unbalanced.
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    HistoricalPricingInfo inst_ = (HistoricalPricingInfo)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		mctx.startTag(0, "HistoricalPricingInfo");
		HistoricalPricingInfo.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "HistoricalPricingInfo");
	    ctx.popNamespaces();
    }
    
   
    
    public final boolean isExtension(String mapping) {
        // Matches only the exact mapping name of HistoricalPricingInfo.
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.HistoricalPricingInfo") ? false : true;
    }
    

    
}
