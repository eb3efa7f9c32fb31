/*
 * Serves as the JiBX marshaller and unmarshaller for the TicketRefundRQ root element. It adds the
 * root tag handling around TicketRefundRQ's attribute and content methods and activates the
 * binding's namespaces while writing.
 */
package com.evtavan.farelogix.ws.TicketRefundRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TicketRefundRQTicketRefundRQ_access implements IUnmarshaller, IMarshaller
{
    
    public JiBX_binding_TicketRefundRQTicketRefundRQ_access() {
    }
    
    public final boolean isExtension(String uri) {
        // Returns true only for that exact class name string.
        return uri.equals("com.evtavan.farelogix.ws.TicketRefundRQ.TicketRefundRQ") ? true : false;
    }
    
    public final boolean isPresent(IUnmarshallingContext ictx) throws JiBXException {
        return ictx.isAt(null, "TicketRefundRQ");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException {
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        // An object the caller supplies is filled in place, and only null produces a new instance.
        if (obj == null) {
            obj = TicketRefundRQ.JiBX_binding_TicketRefundRQ_newinstance_1_0(null, ctx);
        }
        TicketRefundRQ typ = (TicketRefundRQ)obj;
        // Attributes are read at the start tag and content after it, and then the end tag is
        // consumed.
        ctx.parseToStartTag(null, "TicketRefundRQ");
        typ = TicketRefundRQ.JiBX_binding_TicketRefundRQ_unmarshalAttr_1_0(typ, ctx);
        ctx.parsePastStartTag(null, "TicketRefundRQ");
        typ = TicketRefundRQ.JiBX_binding_TicketRefundRQ_unmarshal_1_0(typ, ctx);
        ctx.parsePastCurrentEndTag(null, "TicketRefundRQ");
        return typ;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException {
        // The namespaces are pushed for the whole element and popped after its end tag, so the two
        // calls must stay paired.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.TicketRefundRQ.JiBX_binding_TicketRefundRQFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        TicketRefundRQ typ = (TicketRefundRQ)obj;
        ctx.startTagAttributes(0, "TicketRefundRQ");
        TicketRefundRQ.JiBX_binding_TicketRefundRQ_marshalAttr_1_0(typ, ctx);
        ctx.closeStartContent();
        TicketRefundRQ.JiBX_binding_TicketRefundRQ_marshal_1_0(typ, ctx);
        ctx.endTag(0, "TicketRefundRQ");
        ictx.popNamespaces();
    }
    
}
