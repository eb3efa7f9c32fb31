package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Handles HotelRating, which carries attributes as well as content, so both are read and written
 * in two phases.
 */
public class JiBX_binding_CommonTypesHotelRating_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "HotelRating");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		HotelRating inst;
		if (obj == null) {
			inst = HotelRating.JiBX_binding_CommonTypes_newinstance_1_0((HotelRating) obj, ictx);
		} else {
			inst = (HotelRating)obj;
		}
		// Attributes can only be read while positioned at the start tag, so this step has to come
		// before parsePastStartTag.
		ictx.parseToStartTag(null, "HotelRating");
		inst = HotelRating.JiBX_binding_CommonTypes_unmarshalAttr_1_0(inst, ictx);
		// Only after the attributes are taken is the start tag consumed and the child content
		// parsed.
		ictx.parsePastStartTag(null, "HotelRating");
		inst = HotelRating.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "HotelRating");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    HotelRating inst_ = (HotelRating)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		// The start tag is left open so that attributes can be added to it; closeStartContent must
		// follow before any content is written.
		mctx.startTagAttributes(0, "HotelRating");
		HotelRating.JiBX_binding_CommonTypes_marshalAttr_1_0(inst_, mctx);
		mctx.closeStartContent();
		HotelRating.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "HotelRating");
	    ctx.popNamespaces();
    }
    
   
    
    /**
     * True only for the HotelRating mapping name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.HotelRating") ? false : true;
    }
    

    
}
