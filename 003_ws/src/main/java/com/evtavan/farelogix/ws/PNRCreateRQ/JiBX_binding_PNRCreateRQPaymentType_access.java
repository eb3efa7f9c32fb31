/*
 * Maps a PaymentType object to and from a Payment XML element for the JiBX runtime. Reading
 * consumes the Payment start tag, lets PaymentType's static binding method fill the object from
 * the child content, then consumes the end tag. Writing emits the same tags around PaymentType's
 * content writer. This class reads and writes no attributes for the element.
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

public class JiBX_binding_PNRCreateRQPaymentType_access implements IUnmarshaller, IMarshaller {
	

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Matches the current start tag by the local name Payment with a null namespace, without
        // consuming it.
        return ctx.isAt(null, "Payment");
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        
        PaymentType inst;
        UnmarshallingContext mctx;
        
        mctx = (UnmarshallingContext)ctx;
        // With a null obj a new PaymentType comes from its factory method; otherwise the given
        // object is cast and filled in place.
        if (obj == null) {
            inst = PaymentType.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, mctx);
        } else {
            inst = (PaymentType)obj;
        }
        mctx.parsePastStartTag(null, "Payment");
        inst = PaymentType.JiBX_binding_PNRCreateRQ_unmarshal_1_0(inst, mctx);
        mctx.parsePastCurrentEndTag(null, "Payment");
        
        return inst;
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        
        PaymentType inst;
        MarshallingContext mctx;
        
        // Pushes the factory's namespace set; the popNamespaces at the end restores the caller's
        // set, so the two calls must stay paired.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        mctx = (MarshallingContext)ctx;
        inst = (PaymentType)obj;
        mctx.startTag(0, "Payment");
        PaymentType.JiBX_binding_PNRCreateRQ_marshal_1_0(inst, mctx);
        mctx.endTag(0, "Payment");
        ctx.popNamespaces();
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // True only for the exact PaymentType class name; a null uri throws NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.PaymentType");
    }
}
