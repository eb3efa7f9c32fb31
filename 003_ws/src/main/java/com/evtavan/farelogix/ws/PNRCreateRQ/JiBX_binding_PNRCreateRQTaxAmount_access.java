/*
 * Reads and writes a TaxAmount XML element, with attributes and content, as a TaxAmount object. On
 * input the parser stops at the start tag so the TaxAmount attribute reader can run, then the tag
 * is consumed, content is read and the end tag is consumed. On output the start tag is opened,
 * attributes are added and the tag is closed, then content and the end tag are written, all
 * between a namespace push and pop.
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

public class JiBX_binding_PNRCreateRQTaxAmount_access implements IUnmarshaller, IMarshaller {
	


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TaxAmount");
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        
        TaxAmount inst;
        UnmarshallingContext mctx;
        
        mctx = (UnmarshallingContext)ctx;
        if (obj == null) {
            // A null obj means a new TaxAmount is built here.
            inst = TaxAmount.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, mctx);
        } else {
            inst = (TaxAmount)obj;
        }
        // Stops at the start tag without consuming it, keeping its attributes readable.
        mctx.parseToStartTag(null, "TaxAmount");
        inst = TaxAmount.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(inst, mctx);
        mctx.parsePastStartTag(null, "TaxAmount");
        inst = TaxAmount.JiBX_binding_PNRCreateRQ_unmarshal_1_0(inst, mctx);
        mctx.parsePastCurrentEndTag(null, "TaxAmount");
        
        return inst;
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        
        TaxAmount inst;
        MarshallingContext mctx;
        
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        mctx = (MarshallingContext)ctx;
        inst = (TaxAmount)obj;
        mctx.startTagAttributes(0, "TaxAmount");
        TaxAmount.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(inst, mctx);
        // Ends the attribute list with the closing bracket of the start tag so content can follow.
        mctx.closeStartContent();
        TaxAmount.JiBX_binding_PNRCreateRQ_marshal_1_0(inst, mctx);
        mctx.endTag(0, "TaxAmount");
        ctx.popNamespaces();
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // True only for the exact TaxAmount class name.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.TaxAmount");
    }
}
