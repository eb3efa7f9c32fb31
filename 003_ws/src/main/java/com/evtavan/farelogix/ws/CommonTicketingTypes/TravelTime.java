/*
 * Wraps a single java.sql.Time that is read from and written as the text content of an XML element
 * through JiBX hooks. Unmarshalling trims the text and converts it with the JiBX SQL time parser;
 * marshalling turns the time back into text with the matching serializer. The instance marshal and
 * unmarshal methods find these hooks through the marshaller and unmarshaller registered under this
 * class's name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.sql.Time;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TravelTime implements Serializable, IUnmarshallable, IMarshallable {

    private Time travelTime;

    public TravelTime() {
    }

    public Time getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(Time travelTime) {
        this.travelTime = travelTime;
    }

    public static TravelTime JiBX_binding_CommonTicketingTypes_newinstance_1_0(TravelTime target, UnmarshallingContext ctx) throws JiBXException
    {
        if (target == null)
            target = new TravelTime();
        return target;
    }

    /**
     * Whitespace around the content is trimmed before parsing, so padded text still converts. A
     * null trimmed text leaves the time null, and text the parser rejects surfaces as the
     * JiBXException this method declares.
     */
    public static TravelTime JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TravelTime target, UnmarshallingContext ctx) throws JiBXException {

        Time travelTimeValue;
        String travelTimeText;
        ctx.pushTrackedObject(target);
        travelTimeText = ctx.parseContentText();
        travelTimeText = WhitespaceConversions.trim(travelTimeText);
        if(travelTimeText != null)
            travelTimeValue = Utility.deserializeSqlTime(travelTimeText);
        else
            travelTimeValue = null;
        target.setTravelTime(travelTimeValue);
        ctx.popObject();
        return target;
    }


    /**
     * Unmarshals into this instance, not a new one, through the unmarshaller registered under the
     * class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelTime").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelTime";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelTime";
    }

    /**
     * Inverse of the parse above: the JiBX serializer turns the time into text, which is written
     * as the element's content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TravelTime target, MarshallingContext ctx) throws JiBXException
    {

        ctx.pushObject(target);
        ctx.content(
          Utility.serializeSqlTime(target.getTravelTime()));
        ctx.popObject();
    }


    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelTime").marshal(this, ctx);
    }


    /**
     * Binding factory name that the JiBX runtime reads to find the factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
