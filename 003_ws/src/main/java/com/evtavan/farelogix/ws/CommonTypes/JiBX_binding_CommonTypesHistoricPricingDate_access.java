package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Marshals and unmarshals HistoricPricingDate as its own element; the element's content is handled
 * by the static binding methods on HistoricPricingDate.
 */
public class JiBX_binding_CommonTypesHistoricPricingDate_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "HistoricPricingDate");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		HistoricPricingDate inst;
		// A null target means a fresh instance is built; otherwise the caller's object is filled
		// in place.
		if (obj == null) {
			inst = HistoricPricingDate.JiBX_binding_CommonTypes_newinstance_1_0((HistoricPricingDate) obj, ictx);
		} else {
			inst = (HistoricPricingDate)obj;
		}
		// The start tag must be consumed before the content methods run, since they expect to read
		// child content.
		ictx.parsePastStartTag(null, "HistoricPricingDate");
		inst = HistoricPricingDate.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "HistoricPricingDate");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    // Namespaces pushed here must be popped at the end so that sibling elements see the outer
	    // set.
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    HistoricPricingDate inst_ = (HistoricPricingDate)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		mctx.startTag(0, "HistoricPricingDate");
		HistoricPricingDate.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "HistoricPricingDate");
	    ctx.popNamespaces();
    }
    
   
    
    public final boolean isExtension(String mapping) {
        // True only for this class's own mapping name.
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.HistoricPricingDate") ? false : true;
    }
    

    
}
