/*
 * Reads and writes the PNRDeleteRQ root element as a paired IUnmarshaller and IMarshaller, passing
 * attribute and content handling to static methods on PNRDeleteRQ. Both directions first cast the
 * interface context to the runtime implementation class, so a context of another class fails with
 * ClassCastException.
 */
package com.evtavan.farelogix.ws.PNRDeleteRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_PNRDeleteRQPNRDeleteRQ_access implements IUnmarshaller, IMarshaller
{
    public JiBX_binding_PNRDeleteRQPNRDeleteRQ_access() {
    }
    
    /**
     * Returns true for only one string, the fully qualified PNRDeleteRQ class name.
     */
    public final boolean isExtension(final String uri) {
        switch (uri) {
            case "com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ":
                return true;
            default:
                return false;
        }
    }
    
    public final boolean isPresent(final IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "PNRDeleteRQ");
    }
    
    public final Object unmarshal(Object obj, final IUnmarshallingContext ictx) throws JiBXException {
        final UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // A caller-supplied object is filled in place; only null triggers creation of a new
        // instance.
        if (obj == null) {
            obj = PNRDeleteRQ.JiBX_binding_PNRDeleteRQ_newinstance_1_0(null, ctx);
        }
        PNRDeleteRQ inst1 = (PNRDeleteRQ)obj;
        ctx.parseToStartTag(null, "PNRDeleteRQ");
        // Attributes must be read before parsePastStartTag moves past the start tag into the
        // element's content.
        inst1 = PNRDeleteRQ.JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(inst1, ctx);
        ctx.parsePastStartTag(null, "PNRDeleteRQ");
        inst1 = PNRDeleteRQ.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(inst1, ctx);
        ctx.parsePastCurrentEndTag(null, "PNRDeleteRQ");
        return inst1;
    }
    
    public final void marshal(final Object obj, final IMarshallingContext ictx) throws JiBXException {
        final MarshallingContext ctx = (MarshallingContext)ictx;
        // Namespaces pushed here are popped after the end tag, so both calls must stay around the
        // whole element.
        ctx.pushNamespaces("com.evtavan.farelogix.ws.PNRDeleteRQ.JiBX_binding_PNRDeleteRQFactory");
        PNRDeleteRQ ins2 = null;
        ins2 = (PNRDeleteRQ)obj;
        // The start tag stays open until closeStartContent, which lets marshalAttr add attributes
        // first.
        ctx.startTagAttributes(0, "PNRDeleteRQ");
        PNRDeleteRQ.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(ins2, ctx);
        ctx.closeStartContent();
        PNRDeleteRQ.JiBX_binding_PNRDeleteRQ_marshal_1_0(ins2, ctx);
        ctx.endTag(0, "PNRDeleteRQ");
        ctx.popNamespaces();
    }
}
