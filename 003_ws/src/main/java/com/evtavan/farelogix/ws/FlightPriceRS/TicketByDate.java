/*
 * Converts an element whose text content is a calendar date, with an optional Time attribute, to a
 * java.sql.Date and a string. The attribute and content sides are read and written by separate
 * static methods that push and pop this object on the context. The instance methods delegate to
 * the handlers registered under the class name.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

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

public class TicketByDate implements Serializable, IUnmarshallable, IMarshallable
{
    // begin inserted code
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";
    // end inserted code

    private Date date;
    /**
     * Kept as the raw attribute text, never parsed or trimmed, so any spacing in the input
     * survives a round trip.
     */
    private String time;

    public Date getDate()
    {
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    // begin inserted code
    public static TicketByDate JiBX_binding_FlightPriceRS_newinstance_1_0(
        TicketByDate obj, UnmarshallingContext ctx) throws JiBXException
    {
        // Reuses the caller's instance when one is given, otherwise creates a new one.
        if (obj == null) {
            obj = new TicketByDate();
        }
        return obj;
    }

    public static TicketByDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(TicketByDate obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        // The three-argument attributeText returns the null default when Time is absent.
        obj.setTime(ctx.attributeText(null, "Time", null));
        ctx.popObject();
        return obj;
    }

    public static TicketByDate JiBX_binding_FlightPriceRS_unmarshal_1_0(
        TicketByDate obj, UnmarshallingContext ctx) throws JiBXException
    {
        String datestr;

        ctx.pushObject(obj);
        // Trims the element text before parsing, so surrounding whitespace is allowed.
        // Utility.deserializeSqlDate expects XML Schema date text and throws JiBXException on
        // anything else.
        datestr = WhitespaceConversions.trim(ctx.parseContentText());
        obj.setDate(datestr == null ? null : Utility.deserializeSqlDate(datestr));
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        // Looks up the unmarshaller registered under this class's full name and lets it fill this
        // instance.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate").unmarshal(this, ctx);
    }

    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate";
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
        TicketByDate obj, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(obj);
        // Time is written only when set, which matches its optional read.
        if (obj.getTime() != null) {
            ctx.attribute(0, "Time", obj.getTime());
        }
        ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(
        TicketByDate obj, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(obj);
        // Writes the date as element content in the same schema date form that the unmarshal
        // method parses.
        ctx.content(Utility.serializeSqlDate(obj.getDate()));
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate").marshal(this, ctx);
    }
     // end inserted code
}
