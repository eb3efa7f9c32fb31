/*
 * Lets the JiBX runtime read and write a SupplementalInformation element as a
 * SupplementalInformation object. The element has no attributes, so the start tag is consumed or
 * written in one step. The object's static binding method handles everything between the tags, and
 * the closing tag follows. Marshalling wraps the tags in a push and pop of the factory's namespace
 * set.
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

public class JiBX_binding_PNRCreateRQSupplementalInformation_access implements IUnmarshaller, IMarshaller {
	


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Checks the current start tag for the name SupplementalInformation in no namespace.
        return ctx.isAt(null, "SupplementalInformation");
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        
        SupplementalInformation inst;
        UnmarshallingContext mctx;
        
        mctx = (UnmarshallingContext)ctx;
        // Fills a caller-supplied object in place; with null, a fresh instance is made by the
        // factory method.
        if (obj == null) {
            inst = SupplementalInformation.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, mctx);
        } else {
            inst = (SupplementalInformation)obj;
        }
        // The content method runs only after the parser has moved past the start tag.
        mctx.parsePastStartTag(null, "SupplementalInformation");
        inst = SupplementalInformation.JiBX_binding_PNRCreateRQ_unmarshal_1_0(inst, mctx);
        mctx.parsePastCurrentEndTag(null, "SupplementalInformation");
        
        return inst;
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        
        SupplementalInformation inst;
        MarshallingContext mctx;
        
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        mctx = (MarshallingContext)ctx;
        inst = (SupplementalInformation)obj;
        mctx.startTag(0, "SupplementalInformation");
        SupplementalInformation.JiBX_binding_PNRCreateRQ_marshal_1_0(inst, mctx);
        mctx.endTag(0, "SupplementalInformation");
        ctx.popNamespaces();
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // String equality against the class name; a null uri throws NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.SupplementalInformation");
    }
}
