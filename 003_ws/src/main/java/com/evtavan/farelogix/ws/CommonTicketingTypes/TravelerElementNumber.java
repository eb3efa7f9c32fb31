/*
 * Binds an element whose whole text content is one string value, with no attributes or child
 * elements. Unmarshal reads the text into the single field and marshal writes it back. The
 * surrounding start and end tags are handled outside these methods.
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

public class TravelerElementNumber implements Serializable, IUnmarshallable, IMarshallable
{
    private String travelerElementNumber;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /** Get the value of the content. */
    public String getTravelerElementNumber() {
        return travelerElementNumber;
    }

    /** Set the value of the content. */
    public void setTravelerElementNumber(String travelerElementNumber) {
        this.travelerElementNumber = travelerElementNumber;
    }

    // required infrastructure methods

    public static TravelerElementNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (TravelerElementNumber _instance, UnmarshallingContext ctx) throws JiBXException {
        // A null argument produces a new object; otherwise the given one is reused and its value
        // overwritten.
        return (_instance == null ? new TravelerElementNumber() : _instance);
    }

    /**
     * parseContentText reads the text before the next tag and no conversion is applied, so content
     * "2" is stored as the string "2".
     */
    public static TravelerElementNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (TravelerElementNumber _instance, UnmarshallingContext ctx) throws JiBXException {
        // begin unmarshal
        ctx.pushTrackedObject(_instance);
        _instance.setTravelerElementNumber(ctx.parseContentText());
        ctx.popObject();
        // end unmarshal
        return _instance;
    }

    /**
     * Hands this object to the unmarshaller registered under this class name as the target, so the
     * value is read into this instance.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
        (TravelerElementNumber _instance, MarshallingContext ctx) throws JiBXException {
        // begin marshal
        ctx.pushObject(_instance);
        // Writes the stored string as the element's text, between tags that the caller opens and
        // closes.
        ctx.content(_instance.getTravelerElementNumber());
        ctx.popObject();
        // end marshal
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").marshal(this, ctx);
    }

}
