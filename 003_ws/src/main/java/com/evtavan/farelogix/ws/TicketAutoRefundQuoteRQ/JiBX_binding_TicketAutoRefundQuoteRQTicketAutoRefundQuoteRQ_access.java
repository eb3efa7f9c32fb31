/*
 * Reads and writes the TicketAutoRefundQuoteRQ root element for JiBX, implementing both the
 * unmarshaller and marshaller interfaces with no state of its own. Unmarshalling reuses or creates
 * an instance, moves to the start tag, has the class's static attribute helper read attributes,
 * steps past the start tag, has the content helper read the children, then consumes the end tag.
 * Marshalling mirrors that order: it opens the start tag, writes attributes, closes the start
 * content, writes the children and ends the tag. A namespace push and pop frames the marshalling.
 */
package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ;

import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class JiBX_binding_TicketAutoRefundQuoteRQTicketAutoRefundQuoteRQ_access implements IUnmarshaller,
    IMarshaller
{
    
    
    /**
     * Matches only an element named TicketAutoRefundQuoteRQ in no namespace, so a parent can treat
     * the element as optional by testing before unmarshalling.
     */
    public final boolean isPresent(IUnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "TicketAutoRefundQuoteRQ");
    }
    
    public final Object unmarshal(Object obj, IUnmarshallingContext ictx) throws JiBXException 
    {
        
        UnmarshallingContext ctx = (UnmarshallingContext)ictx;
        TicketAutoRefundQuoteRQ inst0;
        TicketAutoRefundQuoteRQ newinst0;
        // With a null target a fresh instance is built; otherwise the caller's object is filled in
        // place and returned.
        if (obj == null) {
            inst0 = TicketAutoRefundQuoteRQ.JiBX_binding_TicketAutoRefundQuoteRQ_newinstance_1_0(null,
                ctx);
        } else {
            inst0 = (TicketAutoRefundQuoteRQ)obj;
        }
        ctx.parseToStartTag(null, "TicketAutoRefundQuoteRQ");
        // Attributes can only be read while the parser sits on the start tag, so this call must
        // stay between parseToStartTag and parsePastStartTag.
        newinst0 = TicketAutoRefundQuoteRQ.JiBX_binding_TicketAutoRefundQuoteRQ_unmarshalAttr_1_0
            (inst0, ctx);
        ctx.parsePastStartTag(null, "TicketAutoRefundQuoteRQ");
        inst0 = TicketAutoRefundQuoteRQ.JiBX_binding_TicketAutoRefundQuoteRQ_unmarshal_1_0(newinst0,
            ctx);
        ctx.parsePastCurrentEndTag(null, "TicketAutoRefundQuoteRQ");
        return inst0;
    }
    
    public final void marshal(Object obj, IMarshallingContext ictx) throws JiBXException 
    {
        
        // This push is undone by popNamespaces at the end, so any early exit added between them
        // must still pop.
        ictx.pushNamespaces("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ.JiBX_binding_TicketAutoRefundQuoteRQFactory");
        MarshallingContext ctx = (MarshallingContext)ictx;
        TicketAutoRefundQuoteRQ inst1 = (TicketAutoRefundQuoteRQ)obj;
        // The start tag is left open here so the attribute helper can add attributes;
        // closeStartContent then ends it before child content is written.
        ctx.startTagAttributes(0, "TicketAutoRefundQuoteRQ");
        TicketAutoRefundQuoteRQ.JiBX_binding_TicketAutoRefundQuoteRQ_marshalAttr_1_0(inst1, ctx);
        ctx.closeStartContent();
        TicketAutoRefundQuoteRQ.JiBX_binding_TicketAutoRefundQuoteRQ_marshal_1_0(inst1, ctx);
        ctx.endTag(0, "TicketAutoRefundQuoteRQ");
        ictx.popNamespaces();
    }
    
    /**
     * Only the exact fully qualified TicketAutoRefundQuoteRQ class name counts as an extension;
     * any other mapping name, including a subclass name, yields false.
     */
    public final boolean isExtension(String mapping) {
        if (!mapping.equals("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ.TicketAutoRefundQuoteRQ")) {
            return false;
        } else {
            return true;
        }
    }
}
