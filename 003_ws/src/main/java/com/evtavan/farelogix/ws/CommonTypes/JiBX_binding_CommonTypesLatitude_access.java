package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Maps Latitude, an element with attributes, in two phases: attributes first, then content.
 */
public class JiBX_binding_CommonTypesLatitude_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "Latitude");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		Latitude inst;
		if (obj == null) {
			inst = Latitude.JiBX_binding_CommonTypes_newinstance_1_0((Latitude) obj, ictx);
		} else {
			inst = (Latitude)obj;
		}
		// Positioning at the start tag without consuming it keeps the attributes readable.
		ictx.parseToStartTag(null, "Latitude");
		inst = Latitude.JiBX_binding_CommonTypes_unmarshalAttr_1_0(inst, ictx);
		// The start tag is consumed only once the attributes are taken, and then the content is
		// read.
		ictx.parsePastStartTag(null, "Latitude");
		inst = Latitude.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "Latitude");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    Latitude inst_ = (Latitude)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		// Attributes are written between startTagAttributes and closeStartContent; content written
		// before that close would come out malformed.
		mctx.startTagAttributes(0, "Latitude");
		Latitude.JiBX_binding_CommonTypes_marshalAttr_1_0(inst_, mctx);
		mctx.closeStartContent();
		Latitude.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "Latitude");
	    ctx.popNamespaces();
    }
    
   
    
    /**
     * Returns true only for the Latitude mapping name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.Latitude") ? false : true;
    }
    

    
}
