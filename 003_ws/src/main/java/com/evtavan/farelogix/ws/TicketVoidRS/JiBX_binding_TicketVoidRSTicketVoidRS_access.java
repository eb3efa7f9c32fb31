/*
 * Maps the TicketVoidRS root element to the TicketVoidRS class for the JiBX runtime, which looks
 * this handler up by the class name it reports. When reading, it fills a given response object or
 * creates one. It reads the root's attributes while on the start tag, then reads the children and
 * finally consumes the end tag. When writing, it mirrors that order under the binding's namespace
 * set. The real field handling is in static methods of TicketVoidRS.
 */
package com.evtavan.farelogix.ws.TicketVoidRS;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TicketVoidRSTicketVoidRS_access implements IUnmarshaller, IMarshaller {
    
    /**
     * Matches only the exact TicketVoidRS class name, so no other mapping is treated as an
     * extension of this one.
     */
    public final boolean isExtension(String mapped) {
        return false
            || mapped.equals("com.evtavan.farelogix.ws.TicketVoidRS.TicketVoidRS");
    }
    
    /**
     * True when the current start tag is TicketVoidRS with no namespace, letting callers skip a
     * missing response element.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketVoidRS");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        TicketVoidRS inst = (TicketVoidRS)obj;
        // A non-null argument is filled in place; only null causes a new response object to be
        // created.
        if (inst == null) {
            inst = TicketVoidRS.JiBX_binding_TicketVoidRS_newinstance_1_0(inst, ctx);
        }
        
        ctx.parseToStartTag(null, "TicketVoidRS");
        inst = TicketVoidRS.JiBX_binding_TicketVoidRS_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "TicketVoidRS");
        inst = TicketVoidRS.JiBX_binding_TicketVoidRS_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketVoidRS");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        // The namespaces pushed here stay active for every child written below and must be popped
        // once the end tag is written.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.TicketVoidRS.JiBX_binding_TicketVoidRSFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        TicketVoidRS inst = (TicketVoidRS)obj;
        ctx.startTagAttributes(0, "TicketVoidRS");
        TicketVoidRS.JiBX_binding_TicketVoidRS_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        TicketVoidRS.JiBX_binding_TicketVoidRS_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TicketVoidRS");
        ictx.popNamespaces();
    }
    
}
