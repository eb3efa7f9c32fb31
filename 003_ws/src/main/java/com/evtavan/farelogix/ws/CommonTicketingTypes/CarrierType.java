/*
 * Adds a flight number to the airline code that the parent class handles. On unmarshal, the
 * parent's fields are read first through the inherited method, and then a FlightNumber element is
 * read: its optional Suffix attribute becomes an enum, and its text content is kept as a string.
 * Marshal writes the parent's part first and then the FlightNumber element. The test method
 * reports a match when either the parent's test succeeds or the parser is at a FlightNumber
 * element.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class CarrierType extends com.evtavan.farelogix.ws.CommonTicketingTypes.AirlineCodeType implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Allowed suffix letters. valueOf is case-sensitive, so "a" is not accepted.
     */
    public enum Suffix implements Serializable
    {
        A, B, C, D;
    }

    /**
     * Kept as a string, so content such as "0123" keeps its leading zero.
     */
    private String flightNumberString;
    private Suffix flightNumberSuffix;

    public CarrierType()
    {
        super();
    }

    public String getFlightNumberString()
    {
        return this.flightNumberString;
    }

    public void setFlightNumberString(String flightNumberString)
    {
        this.flightNumberString = flightNumberString;
    }

    public Suffix getFlightNumberSuffix()
    {
        return this.flightNumberSuffix;
    }

    public void setFlightNumberSuffix(Suffix flightNumberSuffix)
    {
        this.flightNumberSuffix = flightNumberSuffix;
    }

    public static CarrierType JiBX_binding_CommonTicketingTypes_newinstance_2_0(CarrierType obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new CarrierType();
        }
        return obj;
    }

    /**
     * The parent's content must be read before FlightNumber, because the elements appear in that
     * order.
     */
    public static CarrierType JiBX_binding_CommonTicketingTypes_unmarshal_2_0(CarrierType obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj, ctx);
        // Stops at the FlightNumber start tag without consuming it, so the attribute can still be
        // read there.
        ctx.parseToStartTag(null, "FlightNumber");
        // The null default makes Suffix optional. The value is trimmed, so Suffix=" B " maps to
        // Suffix.B.
        java.lang.String suffixText = WhitespaceConversions.trim(ctx.attributeText(null, "Suffix", null));
        obj.setFlightNumberSuffix(suffixText == null ? null : CarrierType.Suffix.valueOf(suffixText));
        // Moves past the start tag only after the attribute has been read. Reversing these two
        // steps would lose access to Suffix.
        ctx.parsePastStartTag(null, "FlightNumber");
        // Reads the untrimmed text, so <FlightNumber Suffix="A">123</FlightNumber> gives "123"
        // with suffix A.
        obj.setFlightNumberString(ctx.parseContentText());
        // Consumes the closing tag, which leaves the parser on whatever follows FlightNumber.
        ctx.parsePastCurrentEndTag(null, "FlightNumber");
        ctx.popObject();
        return obj;
    }

    @Override
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").unmarshal(this, ctx);
    }

    @Override
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_2_0(CarrierType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Writes the parent's content first, in the order the unmarshal method expects.
        JiBX_binding_CommonTicketingTypes_marshal_1_0(obj, ctx);
        // Opens the start tag but leaves it unclosed, so the optional Suffix attribute can still
        // be added.
        MarshallingContext startTagFlightNumber = ctx.startTagAttributes(0, "FlightNumber");
        if (obj.getFlightNumberSuffix() != null) {
            startTagFlightNumber = startTagFlightNumber.attribute(0, "Suffix", obj.getFlightNumberSuffix().name());
        }
        // closeStartContent finishes the start tag, then the flight number text and the end tag
        // are written.
        startTagFlightNumber.closeStartContent().content(obj.getFlightNumberString()).endTag(0, "FlightNumber");
        ctx.popObject();
    }

    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarrierType").marshal(this, ctx);
    }

    /**
     * Returns true when the parent's test matches or the parser is at a FlightNumber element, so
     * either part can start this type.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_2_0(UnmarshallingContext ctx) throws JiBXException {
        return JiBX_binding_CommonTicketingTypes_test_1_0(ctx) || ((IUnmarshallingContext)ctx).isAt(null, "FlightNumber");
    }

    public static final java.lang.String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
}
