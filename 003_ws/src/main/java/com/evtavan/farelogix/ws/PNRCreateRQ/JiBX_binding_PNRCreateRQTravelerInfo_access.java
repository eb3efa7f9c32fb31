/*
 * Converts between a TravelerInfo element and a TravelerInfo object for the JiBX runtime. The
 * element carries attributes, so both directions split the start tag from the content. Input reads
 * attributes while the parser is still on the start tag, and output writes them before the tag is
 * closed. The static methods on TravelerInfo read and write the fields; this class supplies the
 * tag names and the call order.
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

public class JiBX_binding_PNRCreateRQTravelerInfo_access implements IUnmarshaller, IMarshaller {
	


    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        // Peeks at the current start tag; returns true only for TravelerInfo in no namespace.
        return ctx.isAt(null, "TravelerInfo");
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        
        TravelerInfo inst;
        UnmarshallingContext mctx;
        
        mctx = (UnmarshallingContext)ctx;
        // A null obj creates a TravelerInfo through its factory method; a non-null obj must
        // already be a TravelerInfo.
        if (obj == null) {
            inst = TravelerInfo.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, mctx);
        } else {
            inst = (TravelerInfo)obj;
        }
        mctx.parseToStartTag(null, "TravelerInfo");
        inst = TravelerInfo.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(inst, mctx);
        mctx.parsePastStartTag(null, "TravelerInfo");
        inst = TravelerInfo.JiBX_binding_PNRCreateRQ_unmarshal_1_0(inst, mctx);
        // Consumes the end tag so the parser rests after the element.
        mctx.parsePastCurrentEndTag(null, "TravelerInfo");
        
        return inst;
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        
        TravelerInfo inst;
        MarshallingContext mctx;
        
        // Pushed before the start tag and popped after the end tag, bracketing the element.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        mctx = (MarshallingContext)ctx;
        inst = (TravelerInfo)obj;
        mctx.startTagAttributes(0, "TravelerInfo");
        TravelerInfo.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(inst, mctx);
        mctx.closeStartContent();
        TravelerInfo.JiBX_binding_PNRCreateRQ_marshal_1_0(inst, mctx);
        mctx.endTag(0, "TravelerInfo");
        ctx.popNamespaces();
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // Matches only the exact TravelerInfo class name.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.TravelerInfo");
    }
}
