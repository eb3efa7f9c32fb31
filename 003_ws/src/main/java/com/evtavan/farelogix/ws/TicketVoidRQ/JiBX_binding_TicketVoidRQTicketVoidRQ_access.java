/*
 * Maps the TicketVoidRQ root element to the TicketVoidRQ class for the JiBX runtime, which finds
 * this handler through the class name it reports. Reading runs in a fixed order: position on the
 * start tag, read the root's attributes, step past the tag, read the child elements, then consume
 * the end tag. Writing follows the same order. It opens the tag, writes the attributes, closes the
 * start tag, writes the children and ends the element. The field-level work is done by static
 * methods on TicketVoidRQ itself.
 */
package com.evtavan.farelogix.ws.TicketVoidRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TicketVoidRQTicketVoidRQ_access implements IUnmarshaller, IMarshaller {
    
    /**
     * True only for the exact TicketVoidRQ class name, so this handler claims no other mapping as
     * an extension.
     */
    public final boolean isExtension(String mapped) {
        return false
            || mapped.equals("com.evtavan.farelogix.ws.TicketVoidRQ.TicketVoidRQ");
    }
    
    /**
     * Lets a caller check that the current start tag is TicketVoidRQ with no namespace before it
     * commits to unmarshal.
     */
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketVoidRQ");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        TicketVoidRQ inst = (TicketVoidRQ)obj;
        // A caller may pass an existing object to fill in place; a new one is created only when
        // none is given.
        if (inst == null) {
            inst = TicketVoidRQ.JiBX_binding_TicketVoidRQ_newinstance_1_0(inst, ctx);
        }
        
        ctx.parseToStartTag(null, "TicketVoidRQ");
        // Attributes are read while the parser still sits on the start tag, before it steps into
        // the children.
        inst = TicketVoidRQ.JiBX_binding_TicketVoidRQ_unmarshalAttr_1_0(inst, ctx);
        ctx.parsePastStartTag(null, "TicketVoidRQ");
        inst = TicketVoidRQ.JiBX_binding_TicketVoidRQ_unmarshal_1_0(inst, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketVoidRQ");
        return inst;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        
        // The binding's namespace set stays pushed for the whole element and is popped at the end,
        // so the push and the pop must stay paired.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.TicketVoidRQ.JiBX_binding_TicketVoidRQFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        TicketVoidRQ inst = (TicketVoidRQ)obj;
        ctx.startTagAttributes(0, "TicketVoidRQ");
        TicketVoidRQ.JiBX_binding_TicketVoidRQ_marshalAttr_1_0(inst, ctx);
        ctx.closeStartContent();
        TicketVoidRQ.JiBX_binding_TicketVoidRQ_marshal_1_0(inst, ctx);
        ctx.endTag(0, "TicketVoidRQ");
        ictx.popNamespaces();
    }
    
}
