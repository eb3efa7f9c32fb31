/*
 * Binds a ServiceIDRef object to a ServiceIDRef XML element whose start tag carries attributes.
 * Reading and writing both run in a fixed order: attributes through the ServiceIDRef attribute
 * method, then child content through its content method, then the end tag. The static ServiceIDRef
 * methods move the field values, while this class handles only the element's tags and, on output,
 * its namespace push and pop.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * JiBX access code for Element class.
 */

public class JiBX_binding_PNRCreateRQServiceIDRef_access implements IUnmarshaller, IMarshaller {
	

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ServiceIDRef");
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        
        ServiceIDRef inst;
        UnmarshallingContext mctx;
        
        mctx = (UnmarshallingContext)ctx;
        if (obj == null) {
            inst = ServiceIDRef.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, mctx);
        } else {
            inst = (ServiceIDRef)obj;
        }
        // Attributes must be read before parsePastStartTag, since once the start tag is consumed
        // they are no longer available to unmarshalAttr.
        mctx.parseToStartTag(null, "ServiceIDRef");
        inst = ServiceIDRef.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(inst, mctx);
        mctx.parsePastStartTag(null, "ServiceIDRef");
        inst = ServiceIDRef.JiBX_binding_PNRCreateRQ_unmarshal_1_0(inst, mctx);
        // Consumes the end tag after the content method returns.
        mctx.parsePastCurrentEndTag(null, "ServiceIDRef");
        
        return inst;
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        
        ServiceIDRef inst;
        MarshallingContext mctx;
        
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        mctx = (MarshallingContext)ctx;
        inst = (ServiceIDRef)obj;
        // Attributes cannot be written after closeStartContent, which is why marshalAttr runs
        // between opening and closing the start tag.
        mctx.startTagAttributes(0, "ServiceIDRef");
        ServiceIDRef.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(inst, mctx);
        mctx.closeStartContent();
        ServiceIDRef.JiBX_binding_PNRCreateRQ_marshal_1_0(inst, mctx);
        mctx.endTag(0, "ServiceIDRef");
        ctx.popNamespaces();
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Accepts only the exact ServiceIDRef class name; anything else returns false.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.ServiceIDRef");
    }
}
