package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Maps Initial to and from its XML element; the element has no attribute phase.
 */
public class JiBX_binding_CommonTypesInitial_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "Initial");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		Initial inst;
		// A null obj means a new Initial is created; otherwise the given one is filled.
		if (obj == null) {
			inst = Initial.JiBX_binding_CommonTypes_newinstance_1_0((Initial) obj, ictx);
		} else {
			inst = (Initial)obj;
		}
		ictx.parsePastStartTag(null, "Initial");
		// The content method may return a different instance, so the result is assigned back.
		inst = Initial.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "Initial");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    // Balanced by popNamespaces once the element is closed.
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    Initial inst_ = (Initial)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		mctx.startTag(0, "Initial");
		Initial.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "Initial");
	    ctx.popNamespaces();
    }
    
   
    
    public final boolean isExtension(String mapping) {
        // Returns true only for the Initial mapping name.
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.Initial") ? false : true;
    }
    

    
}
