/*
 * Maps a PromoCodes object to and from a PromoCodes XML element that carries attributes as well as
 * content. Reading stops at the start tag so the PromoCodes attribute reader can run before the
 * tag is consumed, then reads content and consumes the end tag. Writing leaves the start tag open
 * for attributes, closes it, then writes content and the end tag.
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

public class JiBX_binding_PNRCreateRQPromoCodes_access implements IUnmarshaller, IMarshaller {
	

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isPresent(org.jibx.runtime.IUnmarshallingContext)
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PromoCodes");
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#unmarshal(java.lang.Object, org.jibx.runtime.IUnmarshallingContext)
     */
    public final Object unmarshal(Object obj, IUnmarshallingContext ctx) throws JiBXException {
        
        PromoCodes inst;
        UnmarshallingContext mctx;
        
        mctx = (UnmarshallingContext)ctx;
        // A null obj gets a new instance from the factory method; otherwise the supplied one is
        // reused and filled.
        if (obj == null) {
            inst = PromoCodes.JiBX_binding_PNRCreateRQ_newinstance_1_0(null, mctx);
        } else {
            inst = (PromoCodes)obj;
        }
        // parseToStartTag positions the parser at the tag without consuming it; attributes stay
        // readable only until parsePastStartTag moves on.
        mctx.parseToStartTag(null, "PromoCodes");
        inst = PromoCodes.JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(inst, mctx);
        mctx.parsePastStartTag(null, "PromoCodes");
        inst = PromoCodes.JiBX_binding_PNRCreateRQ_unmarshal_1_0(inst, mctx);
        mctx.parsePastCurrentEndTag(null, "PromoCodes");
        
        return inst;
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshaller#marshal(java.lang.Object, org.jibx.runtime.IMarshallingContext)
     */
    public final void marshal(Object obj, IMarshallingContext ctx) throws JiBXException {
        
        PromoCodes inst;
        MarshallingContext mctx;
        
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory");
        mctx = (MarshallingContext)ctx;
        inst = (PromoCodes)obj;
        // The start tag stays open so marshalAttr can add attributes; closeStartContent must
        // follow before any content is written.
        mctx.startTagAttributes(0, "PromoCodes");
        PromoCodes.JiBX_binding_PNRCreateRQ_marshalAttr_1_0(inst, mctx);
        mctx.closeStartContent();
        PromoCodes.JiBX_binding_PNRCreateRQ_marshal_1_0(inst, mctx);
        mctx.endTag(0, "PromoCodes");
        ctx.popNamespaces();
    }
    
    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshaller#isExtension(java.lang.String)
     */
    public final boolean isExtension(String uri) {
        // True only for the exact PromoCodes class name; a null uri throws NullPointerException.
        return uri.equals("com.evtavan.farelogix.ws.PNRCreateRQ.PromoCodes");
    }
}
