package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.Time;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Reference to a flight segment.
 */
public class FlightReferences implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * The first five fields are read and written through the separately registered CommonTypes
     * marshallers, so their element names and rules come from those types.
     */
    private AirlineCode airlineCode;
    private FlightNumberWithSuffixType flightNumber;
    private ClassOfService classOfService;
    private Date date;
    private Time time;
    private String departureCode;
    private String arrivalCode;
    /**
     * The booking date and time come from optional attributes; each one is null when its attribute
     * is absent.
     */
    private java.sql.Date bookingDate;
    private java.sql.Time bookingTime;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

    public FlightReferences() {
    }

    /**
     * @return Airline code (value <em>AirlineCode</em>).
     */
    public AirlineCode getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(AirlineCode airlineCode) {
        this.airlineCode = airlineCode;
    }

    /**
     * @return Flight Number (value <em>FlightNumber</em>).
     */
    public FlightNumberWithSuffixType getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * @return Class of service (value <em>ClassOfService</em>).
     */
    public ClassOfService getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(ClassOfService classOfService) {
        this.classOfService = classOfService;
    }

    /**
     * @return Date (value <em>Date</em>).
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return Time (value <em>Time</em>).
     */
    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    /**
     * @return Departure code (value <em>DepartureCode</em>).
     */
    public String getDepartureCode() {
        return departureCode;
    }

    public void setDepartureCode(String departureCode) {
        this.departureCode = departureCode;
    }

    /**
     * @return Arrival code (value <em>ArrivalCode</em>).
     */
    public String getArrivalCode() {
        return arrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    /**
     * @return Booking date (attribute <em>BookingDate</em>).
     */
    public java.sql.Date getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(java.sql.Date bookingDate) {
        this.bookingDate = bookingDate;
    }

    /**
     * @return Booking time (attribute <em>BookingTime</em>).
     */
    public java.sql.Time getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(java.sql.Time bookingTime) {
        this.bookingTime = bookingTime;
    }

    /** Factory for initializing new instances prior to unmarshalling. */
    public static com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences instance,
                                                                                                                      UnmarshallingContext ctx) throws JiBXException {
        return instance == null ? new com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences() : instance;
    }

    /** Unmarshalling hook for accessing attribute and text values. */
    public static com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences instance,
                                                                                                                     UnmarshallingContext ctx) throws JiBXException {
        // Attributes are read in a separate hook so the caller can run it while the parser is
        // still on the element's start tag, before it reads the content.
        ctx.pushTrackedObject(instance);

        // unmarshal optional nested value component bookingDate
        String value = WhitespaceConversions.trim(ctx.attributeText(null, "BookingDate", null));
        // The value is trimmed first, so an attribute that is padded with whitespace still
        // converts.
        instance.setBookingDate(value == null ? null : Utility.deserializeSqlDate(value));

        // unmarshal optional nested value component bookingTime
        String value0 = WhitespaceConversions.trim(ctx.attributeText(null, "BookingTime", null));
        instance.setBookingTime(value0 == null ? null : Utility.deserializeSqlTime(value0));

        ctx.popObject();
        return instance;
    }

    /** Unmarshalling hook for accessing element content. */
    public static com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences instance,
                                                                                                                    UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);

        // unmarshal nested value component airlineCode
        Object value = instance.getAirlineCode();
        // The current field value is passed in, so the nested unmarshaller may fill an existing
        // object instead of creating a new one.
        value = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal((AirlineCode) value,
                                                                                                       ctx);
        instance.setAirlineCode((AirlineCode) value);

        // unmarshal nested value component flightNumber
        Object value0 = instance.getFlightNumber();
        value0 = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal((FlightNumberWithSuffixType) value0,
                                                                                                                          ctx);
        instance.setFlightNumber((FlightNumberWithSuffixType) value0);

        // unmarshal nested value component classOfService
        Object value1 = instance.getClassOfService();
        value1 = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal((ClassOfService) value1,
                                                                                                             ctx);
        instance.setClassOfService((ClassOfService) value1);

        // unmarshal nested value component date
        Object value2 = instance.getDate();
        value2 = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal((Date) value2, ctx);
        instance.setDate((Date) value2);

        // unmarshal nested value component time
        Object value3 = instance.getTime();
        value3 = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal((Time) value3, ctx);
        instance.setTime((Time) value3);

        // unmarshal required nested value component departureCode
        String value4 = ctx.parseElementText(null, "DepartureCode");
        instance.setDepartureCode(value4);

        // unmarshal required nested value component arrivalCode
        String value5 = ctx.parseElementText(null, "ArrivalCode");
        instance.setArrivalCode(value5);

        ctx.popObject();
        return instance;
    }

    /** Access to unmarshal type implemented interface. */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // This goes through the registered mapping unmarshaller, which handles the element tags
        // and calls the static hooks.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").unmarshal(this, ctx);
    }

    /** Identifies the mapping used by this instance. */
    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences";
    }

    /** Marshalling hook for writing attribute values. */
    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences instance,
                                                                   MarshallingContext ctx) throws JiBXException {
        // Each attribute is passed to ctx.attribute only when its value is set; an unset value
        // is omitted.
        ctx.pushObject(instance);

        // output attribute bookingDate
        if (instance.getBookingDate() != null) {
            ctx.attribute(0, "BookingDate", Utility.serializeSqlDate(instance.getBookingDate()));
        }

        // output attribute bookingTime
        if (instance.getBookingTime() != null) {
            ctx.attribute(0, "BookingTime", Utility.serializeSqlTime(instance.getBookingTime()));
        }

        ctx.popObject();
    }

    /** Marshalling hook for creating output document. */
    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences instance,
                                                               MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);

        // output element and content from nested value component airlineCode
        Object value = instance.getAirlineCode();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(value, ctx);

        // output element and content from nested value component flightNumber
        Object value0 = instance.getFlightNumber();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(value0, ctx);

        // output element and content from nested value component classOfService
        Object value1 = instance.getClassOfService();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(value1, ctx);

        // output element and content from nested value component date
        Object value2 = instance.getDate();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(value2, ctx);

        // output element and content from nested value component time
        Object value3 = instance.getTime();
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(value3, ctx);

        // output element and content from required nested value component departureCode
        MarshallingContext ictx = ctx.element(0, "DepartureCode", instance.getDepartureCode());

        // output element and content from required nested value component arrivalCode
        ictx = ictx.element(0, "ArrivalCode", instance.getArrivalCode());

        ctx.popObject();
    }

    /** Access to marshal type implemented interface. */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRCreateRQ.FlightReferences").marshal(this, ctx);
    }
}
