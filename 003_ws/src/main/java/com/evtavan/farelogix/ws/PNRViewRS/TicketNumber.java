/*
 * Binds a ticket-number XML element. The ticket number itself is the element's text, and eight
 * attributes carry the conjunction number, a status, issue date and time, ticketing PCC and IATA
 * codes, and UTC date and time. Status is the only attribute converted, into the nested Status
 * enum, and the others stay as strings. unmarshalAttr and marshalAttr handle the attributes in the
 * same order, while unmarshal and marshal move only the text content. Four attributes are treated
 * as optional and four as required, and that split must stay the same on both sides.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Информация по номеру билета
 */
public class TicketNumber implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Holds the element's text content, the ticket number, stored exactly as read without
     * trimming.
     */
    private String string;

    private String conjTicketNumber;

    /**
     * The only attribute parsed into a typed value; every other field keeps raw attribute text.
     */
    private Status status;

    private String date;

    private String time;

    private String ticketingPCC;

    private String ticketingIATA;

    private String UTCDate;

    private String UTCTime;

    /**
     * Номер билета
     */
    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getConjTicketNumber() {
        return conjTicketNumber;
    }

    public void setConjTicketNumber(String conjTicketNumber) {
        this.conjTicketNumber = conjTicketNumber;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTicketingPCC() {
        return ticketingPCC;
    }

    public void setTicketingPCC(String ticketingPCC) {
        this.ticketingPCC = ticketingPCC;
    }

    public String getTicketingIATA() {
        return ticketingIATA;
    }

    public void setTicketingIATA(String ticketingIATA) {
        this.ticketingIATA = ticketingIATA;
    }

    public String getUTCDate() {
        return UTCDate;
    }

    public void setUTCDate(String UTCDate) {
        this.UTCDate = UTCDate;
    }

    public String getUTCTime() {
        return UTCTime;
    }

    public void setUTCTime(String UTCTime) {
        this.UTCTime = UTCTime;
    }

    public static TicketNumber JiBX_binding_PNRViewRS_newinstance_1_0(
            TicketNumber instance, UnmarshallingContext ctx)
            throws JiBXException {
        if (instance == null) instance = new TicketNumber();
        return instance;
    }

    public static TicketNumber JiBX_binding_PNRViewRS_unmarshalAttr_1_0(
            TicketNumber instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(instance);
        String value;
        Status convertedValue;
        // Attributes read with a null third argument are optional and become null when absent. The
        // ones read with two arguments have no default and are written unconditionally when
        // marshalling.
        value = ctx.attributeText(null, "ConjTicketNumber", null);
        instance.setConjTicketNumber(value);
        value = ctx.attributeText(null, "Status");
        value = WhitespaceConversions.trim(value);
        // Status is trimmed and then matched by Status.valueOf, so it must equal a constant name
        // exactly. For example, " VOIDED " becomes VOIDED, while "Voided" throws
        // IllegalArgumentException.
        convertedValue = value == null ? null : (Status.valueOf(value));
        instance.setStatus(convertedValue);
        value = ctx.attributeText(null, "Date");
        instance.setDate(value);
        value = ctx.attributeText(null, "Time", null);
        instance.setTime(value);
        value = ctx.attributeText(null, "TicketingPCC");
        instance.setTicketingPCC(value);
        value = ctx.attributeText(null, "TicketingIATA");
        instance.setTicketingIATA(value);
        value = ctx.attributeText(null, "UTCDate", null);
        instance.setUTCDate(value);
        value = ctx.attributeText(null, "UTCTime", null);
        instance.setUTCTime(value);
        ctx.popObject();
        return instance;
    }

    public static TicketNumber JiBX_binding_PNRViewRS_unmarshal_1_0(
            TicketNumber instance, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        String text;
        // Unlike the Status attribute, the content is neither trimmed nor converted.
        text = ctx.parseContentText();
        instance.setString(text);
        ctx.popObject();
        return instance;
    }

    @Override
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketNumber").unmarshal(this, ctx);
    }

    @Override
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.TicketNumber";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.TicketNumber";
    }

    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(
            TicketNumber instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext context;
        int namespaceIndex;
        context = ctx;
        namespaceIndex = 0;
        // Each optional attribute is skipped when null, so reading the output back restores null
        // in the same fields.
        if (instance.getConjTicketNumber() != null) {
            context = context.attribute(namespaceIndex, "ConjTicketNumber", instance.getConjTicketNumber());
        }
        // Writing name() mirrors the valueOf used when reading, so the enum round-trips. Status
        // must be non-null here because name() is called unconditionally.
        context = context.attribute(namespaceIndex, "Status", instance.getStatus().name());
        context = context.attribute(namespaceIndex, "Date", instance.getDate());
        if (instance.getTime() != null) {
            context = context.attribute(namespaceIndex, "Time", instance.getTime());
        }
        context = context.attribute(namespaceIndex, "TicketingPCC", instance.getTicketingPCC());
        context = context.attribute(namespaceIndex, "TicketingIATA", instance.getTicketingIATA());
        if (instance.getUTCDate() != null) {
            context = context.attribute(namespaceIndex, "UTCDate", instance.getUTCDate());
        }
        if (instance.getUTCTime() != null) {
            context = context.attribute(namespaceIndex, "UTCTime", instance.getUTCTime());
        }
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_0(TicketNumber instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        String text;
        // The text is written as content unchanged, the counterpart of the untrimmed read.
        text = instance.getString();
        ctx.content(text);
        ctx.popObject();
    }

    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.TicketNumber").marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    /**
     * The constant names double as the XML attribute values, so renaming a constant changes what
     * is read and written.
     */
    public enum Status implements Serializable {
        TICKETED, VOIDED, EXCHANGED, REFUNDED
    }
}
