package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Wraps the text content of an element as a single string; no attributes or child elements.
 */
public class FlightStatus implements Serializable, IUnmarshallable, IMarshallable {

    private java.lang.String flightStatus;

    public java.lang.String getFlightStatus() {
        return flightStatus;
    }

    public void setFlightStatus(java.lang.String flightStatus) {
        this.flightStatus = flightStatus;
    }


    // everything below this point is code to implement IUnmarshallable
    public static com.evtavan.farelogix.ndc.FlightStatus JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.FlightStatus obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.FlightStatus();
        }
        return obj;
    }

    /**
     * The whole text content becomes the status value, untrimmed; an empty element gives an empty
     * string.
     */
    public static com.evtavan.farelogix.ndc.FlightStatus JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.FlightStatus obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);

        // process content and attributes for obj
        obj.setFlightStatus(ictx.parseContentText());
        ictx.popObject();

        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightStatus").unmarshal(this, ictx);
    }

    /**
     * Get binding name for this class. This is FQCN of class associated with this
     * binding this binding is in the global namespace.
     *
     * @return bindingName
     */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlightStatus";
    }

    // everything below this point is code to implement IMarshallable
    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.FlightStatus obj, MarshallingContext ictx) throws JiBXException {
        // Writes the stored string as element content; the caller writes the enclosing tags.
        ictx.pushObject(obj);

        // process content and attributes for obj
        ictx.content(obj.getFlightStatus());
        ictx.popObject();

    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightStatus").marshal(this, ictx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightStatus";
    }
}
