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
public class FlightSegmentType implements Serializable, IUnmarshallable, IMarshallable {

    private java.lang.String flightSegmentType;

    public java.lang.String getFlightSegmentType() {
        return flightSegmentType;
    }

    public void setFlightSegmentType(java.lang.String flightSegmentType) {
        this.flightSegmentType = flightSegmentType;
    }


    // everything below this point is code to implement IUnmarshallable
    public static com.evtavan.farelogix.ndc.FlightSegmentType JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.FlightSegmentType obj, UnmarshallingContext ictx) throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.FlightSegmentType();
        }
        return obj;
    }

    /**
     * Takes the whole text content of the current element as the value, untrimmed; an empty
     * element gives an empty string.
     */
    public static com.evtavan.farelogix.ndc.FlightSegmentType JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.FlightSegmentType obj, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(obj);

        // process content and attributes for obj
        obj.setFlightSegmentType(ictx.parseContentText());
        ictx.popObject();

        return obj;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FlightSegmentType").unmarshal(this, ictx);
    }

    /**
     * Get binding name for this class. This is FQCN of class associated with this
     * binding this binding is in the global namespace.
     *
     * @return bindingName
     */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FlightSegmentType";
    }

    // everything below this point is code to implement IMarshallable
    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.FlightSegmentType obj, MarshallingContext ictx) throws JiBXException {
        // Writes the stored string as element content; the enclosing element tags are written by
        // the caller.
        ictx.pushObject(obj);

        // process content and attributes for obj
        ictx.content(obj.getFlightSegmentType());
        ictx.popObject();

    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.FlightSegmentType").marshal(this, ictx);
    }

    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FlightSegmentType";
    }
}
