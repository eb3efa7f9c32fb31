/*
 * Holds one SQL date that is read from and written to the text content of an XML element through
 * the JiBX runtime. Reading trims the element text and turns it into a date with the JiBX date
 * parser. Writing turns the stored date back into text. The instance methods unmarshal and marshal
 * only look up the handler registered under this class name and pass this object to it, so the
 * static methods below do the actual work.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.sql.Date;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class ArrivalDate implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Pipe-delimited list naming the binding factory that the JiBX runtime looks up for this
     * class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    private Date arrivalDate;


    public Date getArrivalDate() {
        return this.arrivalDate;
    }


    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate = arrivalDate;
    }


    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate
            JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // A caller-supplied object is reused so the content is read into it; only a null argument
        // produces a new, empty instance.
        if (instance == null)
            instance = new com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate();
        return instance;
    }

    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate
            JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // unmarshal to container object
        ctx.pushTrackedObject(instance);
        // extract text for field or property
        {
            // Whitespace around the element text is trimmed before parsing, so padded or indented
            // content still parses; a null result from the context becomes a null date instead of
            // being parsed.
            String value = org.jibx.runtime.WhitespaceConversions.trim(ctx.parseContentText());
            instance.setArrivalDate(value == null ? null : org.jibx.runtime.Utility.deserializeSqlDate(value));
        }
        // Pops the object pushed above so the context's object stack is left as the caller had it.
        ctx.popObject();
        return instance;
    }

    // JiBX unmarshaller interface method
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Fills this existing object in place rather than creating a new one.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate").unmarshal(this, ctx);
    }

    // JiBX mapping name
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate";
    }

    // JiBX generated marshaller method
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // The date's text form is written between this push and the pop, while this object is the
        // context's current object.
        ctx.pushObject(instance);
        // write text for field or property
        ctx.content(org.jibx.runtime.Utility.serializeSqlDate(instance.getArrivalDate()));
        ctx.popObject();
    }

    // JiBX marshaller interface method
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Writes this object through the marshaller registered under its class name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalDate").marshal(this, ctx);
    }
}
