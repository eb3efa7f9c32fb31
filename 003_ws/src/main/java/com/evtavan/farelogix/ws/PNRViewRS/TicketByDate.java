/*
 * Binds a ticketing-deadline XML element whose text content is a date and whose optional Time
 * attribute is kept as raw text. unmarshalAttr reads Time and unmarshal parses the content, while
 * marshalAttr and marshal write them back with the same split. The IUnmarshallable and
 * IMarshallable methods delegate to the handler registered under this class name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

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
 * Дата, крайний срок выписки билетов.
 */
public class TicketByDate implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * This is a java.sql.Date rather than a java.util.Date, because the content is converted with
     * JiBX's SQL-date helpers in both directions.
     */
    private Date date;

    /**
     * Holds the attribute text exactly as read, with no trimming or time parsing, and is null when
     * the attribute is absent.
     */
    private String time;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static TicketByDate JiBX_binding_PNRViewRS_newinstance_1_0(
            TicketByDate instance, UnmarshallingContext ctx)
            throws JiBXException {
        if (instance == null) instance = new TicketByDate();
        return instance;
    }

    public static TicketByDate JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
            TicketByDate instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(instance);
        String value;
        // The third argument is the value used when the attribute is missing, so an absent Time
        // leaves the field null.
        value = ctx.attributeText(null, "Time", null);
        instance.setTime(value);
        ctx.popObject();
        return instance;
    }

    public static TicketByDate JiBX_binding_PNRViewRS_unmarshal_1_0(
            TicketByDate instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        String text;
        Date deserializedValue;
        text = ctx.parseContentText();
        // Surrounding whitespace is removed first, so padded content still reaches the date parser
        // as bare text.
        text = WhitespaceConversions.trim(text);
        deserializedValue = text == null ? null : Utility.deserializeSqlDate(text);
        instance.setDate(deserializedValue);
        ctx.popObject();
        return instance;
    }

    @Override
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketByDate").unmarshal(this, ctx);
    }

    @Override
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.TicketByDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.TicketByDate";
    }

    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(
            TicketByDate instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext context;
        int namespaceIndex;
        context = ctx;
        namespaceIndex = 0;
        // Time is optional: a null value writes no attribute, which matches the null default used
        // when reading.
        if (instance.getTime() != null) {
            context = context.attribute(namespaceIndex, "Time", instance.getTime());
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_0(TicketByDate instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        Date dateValue;
        String serializedValue;
        dateValue = instance.getDate();
        // The date is turned back into text by the same Utility class that parsed it, so reading
        // and writing share one format.
        serializedValue = Utility.serializeSqlDate(dateValue);
        ctx.content(serializedValue);
        ctx.popObject();
    }

    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketByDate").marshal(this, ctx);
    }

    /**
     * Names the binding factory class that this type is registered with.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

}
