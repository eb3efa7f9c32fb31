/*
 * Holds one flight duration as plain text and maps it to and from the text content of an XML
 * element through the JiBX runtime. Reading goes through newinstance_1_0 and then unmarshal_1_0,
 * and writing goes through marshal_1_0. The instance methods unmarshal and marshal hand the work
 * to whatever handler the context has registered under this class's full name.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightDuration implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * The JiBX runtime reads this pipe-delimited list of factory class names to find the binding
     * factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /** Field flightDuration */
    private java.lang.String flightDuration;

    /**
     * Get the 'FlightDuration' element value.
     * 
     * @return value
     */
    public java.lang.String getFlightDuration() {
        return flightDuration;
    }

    /**
     * Set the 'FlightDuration' element value.
     * 
     * @param flightDuration
     */
    public void setFlightDuration(java.lang.String flightDuration) {
        this.flightDuration = flightDuration;
    }

    //
    // JiBX generated unmarshalling methods
    //

    public static FlightDuration JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (FlightDuration instance, UnmarshallingContext ictx)
        throws JiBXException {

        // Reuses the object the caller passes, so an existing instance is filled in place; only a
        // null argument produces a new one.
        return instance == null ? new FlightDuration() : instance;
    }

    public static FlightDuration JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (FlightDuration instance, UnmarshallingContext ictx)
        throws JiBXException {

        do {
            // Makes the instance the current object on the context stack while its text is read;
            // popObject below takes it off again.
            ictx.pushTrackedObject(instance);

            // text content for element
            instance.setFlightDuration(ictx.parseContentText());

            ictx.popObject();
            break;
        } while (false);
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // Looks up the unmarshaller by the same string JiBX_getName returns and passes this, so
        // the current object is filled rather than a new one returned.
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration")
            .unmarshal(this, ictx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration";
    }

    //
    // JiBX generated marshalling methods
    //

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
        (FlightDuration instance, MarshallingContext ictx) throws JiBXException {

        do {
            // Makes the instance the current object while its text is written; popObject below
            // removes it.
            ictx.pushObject(instance);

            // simple text content from element
            ictx.content(instance.getFlightDuration());

            ictx.popObject();
            break;
        } while (false);
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightDuration")
            .marshal(this, ictx);
    }
}
