package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Maps InfoGroup to and from its XML element; its own static binding methods handle the content.
 */
public class JiBX_binding_CommonTypesInfoGroup_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "InfoGroup");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		InfoGroup inst;
		// With no target object, a new InfoGroup is created before parsing.
		if (obj == null) {
			inst = InfoGroup.JiBX_binding_CommonTypes_newinstance_1_0((InfoGroup) obj, ictx);
		} else {
			inst = (InfoGroup)obj;
		}
		ictx.parsePastStartTag(null, "InfoGroup");
		inst = InfoGroup.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		// This expects the parser to be at InfoGroup's end tag after the content is read.
		ictx.parsePastCurrentEndTag(null, "InfoGroup");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    // Pushed namespaces stay in effect until popNamespaces runs after the end tag.
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    InfoGroup inst_ = (InfoGroup)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		mctx.startTag(0, "InfoGroup");
		InfoGroup.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "InfoGroup");
	    ctx.popNamespaces();
    }
    
   
    
    public final boolean isExtension(String mapping) {
        // Only the exact InfoGroup mapping name gives true.
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.InfoGroup") ? false : true;
    }
    

    
}
