package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Maps NVA to and from its XML element; NVA's own binding methods read and write the content.
 */
public class JiBX_binding_CommonTypesNVA_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "NVA");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		NVA inst;
		// If obj is null, a new NVA is created; otherwise the given one is filled.
		if (obj == null) {
			inst = NVA.JiBX_binding_CommonTypes_newinstance_1_0((NVA) obj, ictx);
		} else {
			inst = (NVA)obj;
		}
		// Consumes the NVA start tag so the content method begins at the child content.
		ictx.parsePastStartTag(null, "NVA");
		inst = NVA.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "NVA");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    // These namespaces are popped after the end tag is written.
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    NVA inst_ = (NVA)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		mctx.startTag(0, "NVA");
		NVA.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "NVA");
	    ctx.popNamespaces();
    }
    
   
    
    public final boolean isExtension(String mapping) {
        // Returns true only for the NVA mapping name.
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.NVA") ? false : true;
    }
    

    
}
