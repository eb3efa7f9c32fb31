package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Maps Identification to and from its XML element; the binding methods on Identification do the
 * field-level work.
 */
public class JiBX_binding_CommonTypesIdentification_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "Identification");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		Identification inst;
		// A null obj produces a new instance; a non-null one is reused as the unmarshalling
		// target.
		if (obj == null) {
			inst = Identification.JiBX_binding_CommonTypes_newinstance_1_0((Identification) obj, ictx);
		} else {
			inst = (Identification)obj;
		}
		// The start tag is consumed first, so the content method sees only the children.
		ictx.parsePastStartTag(null, "Identification");
		inst = Identification.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "Identification");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    // The namespaces pushed here are paired with popNamespaces at the end of marshal.
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    Identification inst_ = (Identification)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		mctx.startTag(0, "Identification");
		Identification.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "Identification");
	    ctx.popNamespaces();
    }
    
   
    
    public final boolean isExtension(String mapping) {
        // Returns true only for the Identification mapping name.
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.Identification") ? false : true;
    }
    

    
}
