/*
 * Wraps a single java.sql.Date that is read from and written as the text content of an XML element
 * through JiBX hooks. Unmarshalling trims the text and converts it with the JiBX SQL date parser;
 * marshalling turns the date back into text with the matching serializer. The instance marshal and
 * unmarshal methods find these hooks through the marshaller and unmarshaller registered under this
 * class's name.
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

public class TravelDate implements Serializable, IUnmarshallable, IMarshallable {

    private Date travelDate;

    public TravelDate() {
    }

    public Date getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(Date travelDate) {
        this.travelDate = travelDate;
    }

    public static TravelDate JiBX_binding_CommonTicketingTypes_newinstance_1_0(TravelDate target, UnmarshallingContext ctx) throws JiBXException
    {
        if (target == null)
            target = new TravelDate();
        return target;
    }

    /**
     * Whitespace around the content is trimmed before parsing, so padded text still converts. A
     * null trimmed text leaves the date null, and text the parser rejects surfaces as the
     * JiBXException this method declares.
     */
    public static TravelDate JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TravelDate target, UnmarshallingContext ctx) throws JiBXException {

        Date travelDateValue;
        String travelDateText;
        ctx.pushTrackedObject(target);
        travelDateText = ctx.parseContentText();
        travelDateText = WhitespaceConversions.trim(travelDateText);
        if(travelDateText != null)
            travelDateValue = Utility.deserializeSqlDate(travelDateText);
        else
            travelDateValue = null;
        target.setTravelDate(travelDateValue);
        ctx.popObject();
        return target;
    }


    /**
     * Unmarshals into this instance, not a new one, through the unmarshaller registered under the
     * class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate";
    }

    /**
     * Inverse of the parse above: the JiBX serializer turns the date into text, which is written
     * as the element's content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TravelDate target, MarshallingContext ctx) throws JiBXException
    {

        ctx.pushObject(target);
        ctx.content(
          Utility.serializeSqlDate(target.getTravelDate()));
        ctx.popObject();
    }


    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelDate").marshal(this, ctx);
    }


    /**
     * Binding factory name that the JiBX runtime reads to find the factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
