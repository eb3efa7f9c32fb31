/*
 * Holds a ticket date and an optional time string, and converts them to and from XML through the
 * JiBX runtime. Reading starts with the newinstance method, which reuses or creates the object.
 * The attribute method then fills the time from a Time attribute, and the content method parses
 * the element text as a date. Writing mirrors this: the time attribute is written first, then the
 * date as element text. The instance marshal and unmarshal methods look up the handler registered
 * under this class name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.sql.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A specific date mask for a ticket or tickets.
 */
public class TicketByDate implements Serializable, IUnmarshallable, IMarshallable
{
    private Date date;
    private String time;
    
    public Date getDate() { return date; }
    public void setDate(Date value) { date = value; }
    
    public String getTime() { return time; }
    public void setTime(String value) { time = value; }
    
    /**
     * Names, between bar separators, the binding factory that the JiBX runtime uses to find the
     * handlers for this class.
     */
    public static final String JiBX_bindingList = 
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";;
    public static TicketByDate JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (TicketByDate obj, UnmarshallingContext ctx) throws JiBXException {
        // Reuses an object the caller supplies, so only a null argument creates a new instance.
        if (obj == null) {
            obj = new TicketByDate();
        }
        return obj;
    }
    public static TicketByDate JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
        (TicketByDate obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushTrackedObject(obj);
        // An absent Time attribute yields the null default, so the time stays null instead of
        // raising an error.
        obj.setTime(ctx.attributeText(null, "Time", null));
        ctx.popObject();
        return obj;
    }
    public static TicketByDate JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (TicketByDate obj, UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // Whitespace around the element text is trimmed before parsing, so indented or padded
        // element text still parses as a date.
        String text0 = WhitespaceConversions.trim(ctx.parseContentText());;
        obj.setDate(text0 == null ? null :
                Utility.deserializeSqlDate(text0));
        ctx.popObject();
        return obj;
    }
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate")
            .unmarshal(this, ctx);
    }
    public String JiBX_getName() { return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate"; }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate";
    }
    
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TicketByDate obj,
        MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // A null time writes no attribute at all, which matches the reader treating a missing
        // attribute as null.
        if (obj.getTime() != null) {
            ctx.attribute(0, "Time", obj.getTime());
        }
        ctx.popObject();
    }
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TicketByDate obj,
        MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        ctx.content(Utility.serializeSqlDate(obj.getDate()));
        ctx.popObject();
    }
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate")
            .marshal(this, ctx);
    }
}
