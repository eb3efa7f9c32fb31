/*
 * Reads and writes a run of repeated Ticket elements as a List of TicketVoidRS.Sequence.Ticket.
 * The test method reports whether the parser is at a Ticket element. The unmarshal method loops
 * over consecutive Ticket elements and appends each one to the list it is given. The marshal
 * method writes every list entry as its own Ticket element. The newinstance method supplies an
 * ArrayList when no list is given. For each Ticket, the per-item work runs through static methods
 * of the Ticket class: attributes first, then the children.
 */
package com.evtavan.farelogix.ws.TicketVoidRS;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public abstract class JiBX_binding_TicketVoidRSMungeAdapter {
    
    public static boolean JiBX_binding_TicketVoidRS_test_1_0(UnmarshallingContext ctx)throws JiBXException {
        return ctx.isAt(null, "Ticket") ;
    }
    
    public static List JiBX_binding_TicketVoidRS_unmarshal_1_0(List inst, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(inst);
        // Stops at the first element that is not a Ticket. With zero Tickets the list is returned
        // unchanged; three consecutive Tickets append three entries after any already present.
        while (ctx.isAt(null, "Ticket")) {
            // Starting from null makes newinstance build a fresh Ticket on every pass, so existing
            // list entries are never reused or overwritten.
            TicketVoidRS.Sequence.Ticket obj = null;
            ctx.parseToStartTag(null, "Ticket");
            
            obj = TicketVoidRS.Sequence.Ticket.JiBX_binding_TicketVoidRS_newinstance_1_0(obj, ctx);
            obj = TicketVoidRS.Sequence.Ticket.JiBX_binding_TicketVoidRS_unmarshalAttr_1_0(obj, ctx);
            ctx.parsePastStartTag(null, "Ticket");
            obj = TicketVoidRS.Sequence.Ticket.JiBX_binding_TicketVoidRS_unmarshal_1_0(obj, ctx);
            ctx.parsePastCurrentEndTag(null, "Ticket");
            inst.add(obj);
        }
        ctx.popObject();
        return inst;
    }
    
    public static void JiBX_binding_TicketVoidRS_marshal_1_0(List list, MarshallingContext ctx) throws JiBXException {
        
        // Each entry must be a Ticket, or the cast below throws ClassCastException; an empty list
        // writes nothing.
        ctx.pushObject(list);
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            TicketVoidRS.Sequence.Ticket obj = (TicketVoidRS.Sequence.Ticket)iter.next();
            ctx.startTagAttributes(0, "Ticket");
            TicketVoidRS.Sequence.Ticket.JiBX_binding_TicketVoidRS_marshalAttr_1_0(obj, ctx);
            ctx.closeStartContent();
            TicketVoidRS.Sequence.Ticket.JiBX_binding_TicketVoidRS_marshal_1_0(obj, ctx);
            ctx.endTag(0, "Ticket");
        }
        ctx.popObject();
    }
    
    /**
     * A null list becomes a new ArrayList; a non-null list is returned as is, so unmarshal appends
     * to it.
     */
    public static List JiBX_binding_TicketVoidRS_newinstance_1_0(List inst, UnmarshallingContext ctx) throws JiBXException {
        
        if (inst == null) {
            inst = new ArrayList();
        }
        return inst;
    }
    
}
