package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Maps Longitude, an element with attributes, in two phases: attributes first, then content.
 */
public class JiBX_binding_CommonTypesLongitude_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "Longitude");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		Longitude inst;
		if (obj == null) {
			inst = Longitude.JiBX_binding_CommonTypes_newinstance_1_0((Longitude) obj, ictx);
		} else {
			inst = (Longitude)obj;
		}
		// The start tag must still be current here, or its attributes can no longer be read.
		ictx.parseToStartTag(null, "Longitude");
		inst = Longitude.JiBX_binding_CommonTypes_unmarshalAttr_1_0(inst, ictx);
		// Only after the attributes are read does parsing move past the start tag into the body.
		ictx.parsePastStartTag(null, "Longitude");
		inst = Longitude.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "Longitude");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    Longitude inst_ = (Longitude)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		// The tag stays open for attributes until closeStartContent; reordering these calls would
		// write attributes after content.
		mctx.startTagAttributes(0, "Longitude");
		Longitude.JiBX_binding_CommonTypes_marshalAttr_1_0(inst_, mctx);
		mctx.closeStartContent();
		Longitude.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "Longitude");
	    ctx.popNamespaces();
    }
    
   
    
    /**
     * Only the exact Longitude mapping name gives true.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.Longitude") ? false : true;
    }
    

    
}
