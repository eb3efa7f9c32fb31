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
 * Wrapper holding the text content of one FareInd element.
 */
public class FareInd implements Serializable, IUnmarshallable, IMarshallable {
    private java.lang.String fareInd;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public FareInd() {
    }

    public java.lang.String getFareInd() {
        return fareInd;
    }

    public void setFareInd(java.lang.String fareInd) {
        this.fareInd = fareInd;
    }

    /**
     * Create a new instance of this mapped class, unless an existing instance is supplied.
     * 
     * @param a__target existing instance, or null
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public static com.evtavan.farelogix.ndc.FareInd JiBX_farelogix_ndc_newinstance_1_0(
        com.evtavan.farelogix.ndc.FareInd a__target, UnmarshallingContext ictx) throws JiBXException {
        // Check for existing object and only create new one if necessary.
        if (a__target == null) {
            a__target = new com.evtavan.farelogix.ndc.FareInd();
        }
        return a__target;
    }

    /**
     * Unmarshal mapped object and any nested content from the unmarshalling context.
     * 
     * @param a__target the object instance to be unmarshalled
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public static com.evtavan.farelogix.ndc.FareInd JiBX_farelogix_ndc_unmarshal_1_0(
        com.evtavan.farelogix.ndc.FareInd a__target, UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(a__target);

        // content for field "fareind" type "java.lang.String"
        java.lang.String a_fareind;
        // Takes the raw text untrimmed; empty content gives an empty string rather than null.
        a_fareind = ictx.parseContentText();
        a__target.setFareInd(a_fareind);
        ictx.popObject();
        return a__target;
    }

    /**
     * Unmarshal object instance from stream, using default name mapping only.
     * 
     * @param ictx unmarshalling context
     * @exception JiBXException on unmarshalling error
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FareInd").unmarshal(this, ictx);
    }

    /**
     * Get name of object mapping proxy class.
     * 
     * @return mapping name
     */
    // method to fetch bound type name
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareInd";
    }

    /**
     * Marshal mapped object and any nested content to the marshalling context.
     * 
     * @param a__target the object instance to be marshalled
     * @param octx marshalling context
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.FareInd a__target,
        MarshallingContext octx) throws JiBXException {
        octx.pushObject(a__target);

        // content output for field "fareind" type "java.lang.String"
        java.lang.String a_fareind;
        a_fareind = a__target.getFareInd();
        // Writes the value back as plain element content.
        octx.content(a_fareind);
        octx.popObject();
    }

    /**
     * Marshal object instance to stream, using default name mapping only.
     * 
     * @param octx marshalling context
     * @exception JiBXException on marshalling error
     */
    // method marshaling uses object itself as template
    public void marshal(IMarshallingContext octx) throws JiBXException {
        octx.getMarshaller("com.evtavan.farelogix.ndc.FareInd").marshal(this, octx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareInd";
    }
}
