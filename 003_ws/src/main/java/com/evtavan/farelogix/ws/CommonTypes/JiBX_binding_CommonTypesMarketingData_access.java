package com.evtavan.farelogix.ws.CommonTypes;

import org.jibx.runtime.JiBXException;

/**
 * Maps MarketingData, which has both attributes and body content, in separate attribute and
 * content phases.
 */
public class JiBX_binding_CommonTypesMarketingData_access implements org.jibx.runtime.IUnmarshaller, org.jibx.runtime.IMarshaller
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
        return ctx.isAt(null, "MarketingData");
    }
    
    public final Object unmarshal(Object obj, org.jibx.runtime.IUnmarshallingContext ctx)
    	 throws JiBXException
    {
	    org.jibx.runtime.impl.UnmarshallingContext ictx =
	    	(org.jibx.runtime.impl.UnmarshallingContext)ctx;
		MarketingData inst;
		if (obj == null) {
			inst = MarketingData.JiBX_binding_CommonTypes_newinstance_1_0((MarketingData) obj, ictx);
		} else {
			inst = (MarketingData)obj;
		}
		// The attribute step needs the parser sitting on the start tag, so this comes before
		// parsePastStartTag.
		ictx.parseToStartTag(null, "MarketingData");
		inst = MarketingData.JiBX_binding_CommonTypes_unmarshalAttr_1_0(inst, ictx);
		// The start tag is consumed after the attributes are read; the body is parsed next.
		ictx.parsePastStartTag(null, "MarketingData");
		inst = MarketingData.JiBX_binding_CommonTypes_unmarshal_1_0(inst, ictx);
		ictx.parsePastCurrentEndTag(null, "MarketingData");
		return inst;
    }
    
    public final void marshal(Object obj, org.jibx.runtime.IMarshallingContext ctx)
    	 throws JiBXException
    {
	    ctx.pushNamespaces("com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory");
	    MarketingData inst_ = (MarketingData)obj;
	    org.jibx.runtime.impl.MarshallingContext mctx = (org.jibx.runtime.impl.MarshallingContext)ctx;
		// The start tag stays open so that marshalAttr can add attributes; closeStartContent ends
		// it before the body is written.
		mctx.startTagAttributes(0, "MarketingData");
		MarketingData.JiBX_binding_CommonTypes_marshalAttr_1_0(inst_, mctx);
		mctx.closeStartContent();
		MarketingData.JiBX_binding_CommonTypes_marshal_1_0(inst_, mctx);
		mctx.endTag(0, "MarketingData");
	    ctx.popNamespaces();
    }
    
   
    
    /**
     * Returns true only for the MarketingData mapping name.
     */
    public final boolean isExtension(String mapping) {
        return !mapping.equals("com.evtavan.farelogix.ws.CommonTypes.MarketingData") ? false : true;
    }
    

    
}
