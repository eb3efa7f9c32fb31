/*
 * Converts between a Purchase object and a Purchase XML element for the JiBX runtime, with no
 * attributes on the element. unmarshal consumes the start tag, delegates the child content to the
 * static binding method on Purchase and then consumes the end tag. marshal writes the same tags
 * around the Purchase content writer inside a pushed namespace set.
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

public class JiBX_binding_PNRCreateRQPurchase_access implements IUnmarshaller, IMarshaller {
	


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Tests, without consuming anything, whether the current start tag is Purchase in no
        // namespace.
        return ctx.isAt(null, "Purchase");
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        
        Purchase inst;
        UnmarshallingContext mctx;
        
        mctx = (UnmarshallingContext)ctx;
        // Creates a Purchase only when the caller supplies none.
        if (obj == null) {
            inst = Purchase.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, mctx);
        } else {
            inst = (Purchase)obj;
        }
        mctx.parsePastStartTag(null, "Purchase");
        inst = Purchase.JiBX_binding_PNRCreateRQ_unmarshal_1_0(inst, mctx);
        // Consumes the Purchase end tag, leaving the parser at whatever follows the element.
        mctx.parsePastCurrentEndTag(null, "Purchase");
        
        return inst;
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        
        Purchase inst;
        MarshallingContext mctx;
        
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        mctx = (MarshallingContext)ctx;
        inst = (Purchase)obj;
        mctx.startTag(0, "Purchase");
        Purchase.JiBX_binding_PNRCreateRQ_marshal_1_0(inst, mctx);
        mctx.endTag(0, "Purchase");
        // Undoes the push at the start of marshal so sibling elements see the caller's namespaces.
        ctx.popNamespaces();
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Compares the uri against the Purchase class name string.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.Purchase");
    }
}
