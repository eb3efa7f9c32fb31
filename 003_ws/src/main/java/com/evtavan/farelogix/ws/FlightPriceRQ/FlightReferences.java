/*
 * Maps a flight reference element of a flight price request, converting it both ways through the
 * JiBX runtime. It has two attributes, BookingDate and BookingTime, and a fixed sequence of
 * children. The attribute hooks handle the start tag. The content hooks handle airline code,
 * flight number, class of service, date and time through handlers registered for the CommonTypes
 * classes, then DepartureCode and ArrivalCode as plain text elements. Reading and writing follow
 * the same sequence, and each hook wraps its work in a push and pop of this object on the context.
 */
package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.Time;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class FlightReferences implements java.io.Serializable,IUnmarshallable,IMarshallable {
    /**
     * Names the FlightPriceRQ binding factory, so the JiBX runtime finds this class through that
     * binding rather than the CommonTypes one.
     */
    public final static java.lang.String JiBX_bindingList
        = "|com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQFactory|";
    private AirlineCode airlineCode;
    private FlightNumberWithSuffixType flightNumber;
    private ClassOfService classOfService;
    private Date date;
    private Time time;
    private java.lang.String departureCode;
    private java.lang.String arrivalCode;
    /**
     * Kept as raw strings taken straight from the attribute text. Nothing in this class parses
     * them into date or time values.
     */
    private java.lang.String bookingDate;
    private java.lang.String bookingTime;

    public AirlineCode getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(AirlineCode airlineCode) {
        this.airlineCode = airlineCode;
    }

    public FlightNumberWithSuffixType getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
        this.flightNumber = flightNumber;
    }

    public ClassOfService getClassOfService() {
        return classOfService;
    }

    public void setClassOfService(ClassOfService classOfService) {
        this.classOfService = classOfService;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public java.lang.String getDepartureCode() {
        return departureCode;
    }

    public void setDepartureCode(java.lang.String departureCode) {
        this.departureCode = departureCode;
    }

    public java.lang.String getArrivalCode() {
        return arrivalCode;
    }

    public void setArrivalCode(java.lang.String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    public java.lang.String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(java.lang.String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public java.lang.String getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(java.lang.String bookingTime) {
        this.bookingTime = bookingTime;
    }

    /**
     * Returns the supplied instance when there is one, so an existing object is refilled in place.
     * Otherwise it creates a new one.
     */
    public static  FlightReferences JiBX_binding_FlightPriceRQ_newinstance_1_0(  FlightReferences instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (instance == null) {

            instance = new FlightReferences();
        }
        return instance;
    }


    public static  FlightReferences JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0(  FlightReferences instance,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushTrackedObject(instance);

        // The two-argument attributeText has no default, so a missing BookingDate or BookingTime
        // attribute makes JiBX throw instead of storing null.
        instance.setBookingDate(ctx.attributeText(null, "BookingDate"));
        instance.setBookingTime(ctx.attributeText(null, "BookingTime"));

        ctx.popObject();
        return instance;
    }

    public static  FlightReferences JiBX_binding_FlightPriceRQ_unmarshal_1_0(  FlightReferences instance,
     UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);

        // None of these children has an isPresent check, so all seven must appear. They must also
        // come in this order, because each call consumes the next element in the input. The
        // current field value is passed so an existing object can be refilled.
        instance.setAirlineCode((AirlineCode)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(instance.getAirlineCode(), ctx));

        instance.setFlightNumber((FlightNumberWithSuffixType)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(
            instance.getFlightNumber(), ctx));

        instance.setClassOfService((ClassOfService)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(instance.getClassOfService(), ctx));

        instance.setDate((Date)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(instance.getDate(), ctx));

        instance.setTime((Time)((IUnmarshallingContext)ctx).getUnmarshaller(
            "com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(instance.getTime(), ctx));

        // DepartureCode and ArrivalCode are simple text elements, read directly rather than
        // through a registered unmarshaller.
        instance.setDepartureCode(ctx.parseElementText(null, "DepartureCode"));

        instance.setArrivalCode(ctx.parseElementText(null, "ArrivalCode"));

        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences").unmarshal(this, ctx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences";
    }

    public static  void JiBX_binding_FlightPriceRQ_marshalAttr_1_0(  FlightReferences instance,
     MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(instance);
        // Both attributes are written without a null check, unlike the optional attributes of
        // other classes in this binding.
        ctx.attribute(0, "BookingDate", instance.getBookingDate());
        ctx.attribute(0, "BookingTime", instance.getBookingTime());

        ctx.popObject();
    }

    public static  void JiBX_binding_FlightPriceRQ_marshal_1_0(  FlightReferences instance, MarshallingContext ctx)
            throws JiBXException {

        // Writes the children in exactly the order the unmarshal hook reads them, so this class
        // can parse back what it writes.
        ctx.pushObject(instance);
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(
        instance.getAirlineCode(), ctx);
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
            .marshal(instance.getFlightNumber(), ctx);
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(
        instance.getClassOfService(), ctx);
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(
        instance.getDate(), ctx);
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(
        instance.getTime(), ctx);
        ctx.element(0, "DepartureCode", instance.getDepartureCode());
        ctx.element(0, "ArrivalCode", instance.getArrivalCode());

        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under the hard-coded full class name, so the lookup
     * depends on that string matching the binding.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.FlightReferences").marshal(this, ctx);
    }

}
