/*
 * Pairs a required airline code with an optional flight number and maps them to and from XML by
 * delegating each part to the JiBX handler registered for that part's type. Unmarshalling always
 * reads the airline code first, then reads a flight number only when its handler reports one at
 * the current position. Marshalling writes the airline code and then writes the flight number only
 * when it is set. Both directions keep this order, so the airline code must precede the flight
 * number in the document.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Carrier implements Serializable, IUnmarshallable, IMarshallable
{
    private AirlineCode airlineCode;
    private FlightNumberWithSuffixType flightNumber;
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

    public AirlineCode getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(
            AirlineCode airlineCode) {
        this.airlineCode = airlineCode;
    }

    public FlightNumberWithSuffixType getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
        this.flightNumber = flightNumber;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.Carrier
        JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Carrier a_,
        UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ws.PNRCreateRQ.Carrier obj_ = a_;
        if (obj_ == null) {
            obj_ = new com.evtavan.farelogix.ws.PNRCreateRQ.Carrier();
        }
        return obj_;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.Carrier
        JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Carrier obj_,
        UnmarshallingContext ctx) throws JiBXException {
        AirlineCode a1_;
        FlightNumberWithSuffixType a2_;

        ctx.pushTrackedObject(obj_);
        // The current airline code is handed to the handler so it can be filled in place rather
        // than replaced when one already exists.
        a1_ = obj_.getAirlineCode();
        a1_ = (AirlineCode)ctx.getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(a1_, ctx);
        obj_.setAirlineCode(a1_);
        // The presence check decides the optional case: when no flight number is found, a2_ stays
        // null and setFlightNumber below clears any earlier value on the object.
        if (!ctx.getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").
            isPresent(ctx))
            a2_ = null;
        else {
            a2_ = obj_.getFlightNumber();
            a2_ = (FlightNumberWithSuffixType)ctx.getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(a2_, ctx);
        }
        // Setting runs on both branches, so after unmarshalling flightNumber reflects only the
        // input just read.
        obj_.setFlightNumber(a2_);
        ctx.popObject();
        return obj_;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.Carrier").unmarshal(this, ictx);
    }

    public String
        JiBX_getName() {

        return "com.evtavan.farelogix.ws.PNRCreateRQ.Carrier";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.Carrier";
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Carrier obj_,
        MarshallingContext ctx) throws JiBXException {
        AirlineCode a1_;
        FlightNumberWithSuffixType a2_;

        ctx.pushObject(obj_);
        // The airline code is passed to its marshaller without a null check, so callers are
        // expected to set it before marshalling.
        a1_ = obj_.getAirlineCode();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
            .marshal(a1_, ctx);
        // A null flight number produces no output, which the presence check on the read side turns
        // back into null.
        if (obj_.getFlightNumber() != null) {
            a2_ = obj_.getFlightNumber();
            ctx.getMarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").
                marshal(a2_, ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.Carrier").marshal(this, ictx);
    }
}
