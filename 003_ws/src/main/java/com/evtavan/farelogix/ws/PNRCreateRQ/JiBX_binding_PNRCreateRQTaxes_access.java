/*
 * Marshals and unmarshals a Taxes element with attributes for the JiBX runtime, delegating the
 * field work to static binding methods on Taxes. Both directions keep the same order: start tag
 * with attributes first, then child content, then the end tag. This class owns only the tag
 * boundaries and, on output, the namespace push and pop around them.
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

public class JiBX_binding_PNRCreateRQTaxes_access implements IUnmarshaller, IMarshaller {
	


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Taxes");
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        
        Taxes inst;
        UnmarshallingContext mctx;
        
        mctx = (UnmarshallingContext)ctx;
        // A null obj gets a new Taxes from the factory method; otherwise the given object is
        // filled.
        if (obj == null) {
            inst = Taxes.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, mctx);
        } else {
            inst = (Taxes)obj;
        }
        // Attribute reading needs the parser on the start tag, so the tag is located here but
        // consumed only after unmarshalAttr.
        mctx.parseToStartTag(null, "Taxes");
        inst = Taxes.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(inst, mctx);
        mctx.parsePastStartTag(null, "Taxes");
        // Reads the child content into the same instance returned above.
        inst = Taxes.JiBX_binding_PNRCreateRQ_unmarshal_1_0(inst, mctx);
        mctx.parsePastCurrentEndTag(null, "Taxes");
        
        return inst;
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        
        Taxes inst;
        MarshallingContext mctx;
        
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        mctx = (MarshallingContext)ctx;
        inst = (Taxes)obj;
        // Opens the start tag in attribute mode so marshalAttr can write into it.
        mctx.startTagAttributes(0, "Taxes");
        Taxes.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(inst, mctx);
        mctx.closeStartContent();
        Taxes.JiBX_binding_PNRCreateRQ_marshal_1_0(inst, mctx);
        mctx.endTag(0, "Taxes");
        ctx.popNamespaces();
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Exact comparison with the Taxes class name; a null uri throws NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.Taxes");
    }
}
