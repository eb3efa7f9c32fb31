/*
 * Carries one flight reference and binds it to XML through the JiBX runtime: airline, flight
 * number, class of service, date, time, and departure and arrival codes as child elements, plus
 * BookingDate and BookingTime as attributes. Reading is split into two passes: unmarshalAttr_1_0
 * takes the attributes from the start tag, and unmarshal_1_0 then reads the seven children.
 * Writing mirrors this with marshalAttr_1_0 and marshal_1_0. Each child is handed to the handler
 * the context has registered under the child's class name, so this class only fixes which children
 * appear and in what order.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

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

public class FlightReferences implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Pipe-delimited list of binding factory class names that the JiBX runtime reads to find the
     * factory for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /** Field airlineCode */
    private com.evtavan.farelogix.ws.CommonTypes.AirlineCode airlineCode;

    /** Field flightNumber */
    private com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightNumber;

    /** Field classOfService */
    private com.evtavan.farelogix.ws.CommonTypes.ClassOfService classOfService;

    /** Field date */
    private com.evtavan.farelogix.ws.CommonTypes.Date date;

    /** Field time */
    private com.evtavan.farelogix.ws.CommonTypes.Time time;

    /** Field departureCode */
    private com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode departureCode;

    /** Field arrivalCode */
    private com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode arrivalCode;

    /** Field bookingDate */
    private java.sql.Date bookingDate;

    /** Field bookingTime */
    private java.lang.String bookingTime;

    /**
     * Get the 'AirlineCode' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ws.CommonTypes.AirlineCode getAirlineCode() {
        // unmarshal_1_0 reads this value first and offers it to the AirlineCode unmarshaller as
        // the object to fill, so whatever is set here before parsing is passed along.
        return airlineCode;
    }

    /**
     * Set the 'AirlineCode' element value.
     * 
     * @param airlineCode
     */
    public void setAirlineCode(com.evtavan.farelogix.ws.CommonTypes.AirlineCode airlineCode) {
        this.airlineCode = airlineCode;
    }

    /**
     * Get the 'FlightNumber' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType getFlightNumber() {
        return flightNumber;
    }

    /**
     * Set the 'FlightNumber' element value.
     * 
     * @param flightNumber
     */
    public void setFlightNumber(com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightNumber) {
        this.flightNumber = flightNumber;
    }

    /**
     * Get the 'ClassOfService' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ws.CommonTypes.ClassOfService getClassOfService() {
        return classOfService;
    }

    /**
     * Set the 'ClassOfService' element value.
     * 
     * @param classOfService
     */
    public void setClassOfService(com.evtavan.farelogix.ws.CommonTypes.ClassOfService classOfService) {
        this.classOfService = classOfService;
    }

    /**
     * Get the 'Date' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ws.CommonTypes.Date getDate() {
        return date;
    }

    /**
     * Set the 'Date' element value.
     * 
     * @param date
     */
    public void setDate(com.evtavan.farelogix.ws.CommonTypes.Date date) {
        this.date = date;
    }

    /**
     * Get the 'Time' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ws.CommonTypes.Time getTime() {
        return time;
    }

    /**
     * Set the 'Time' element value.
     * 
     * @param time
     */
    public void setTime(com.evtavan.farelogix.ws.CommonTypes.Time time) {
        this.time = time;
    }

    /**
     * Get the 'DepartureCode' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode getDepartureCode() {
        return departureCode;
    }

    /**
     * Set the 'DepartureCode' element value.
     * 
     * @param departureCode
     */
    public void setDepartureCode(com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode departureCode) {
        this.departureCode = departureCode;
    }

    /**
     * Get the 'ArrivalCode' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode getArrivalCode() {
        return arrivalCode;
    }

    /**
     * Set the 'ArrivalCode' element value.
     * 
     * @param arrivalCode
     */
    public void setArrivalCode(com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    /**
     * Get the 'BookingDate' attribute value.
     * 
     * @return value
     */
    public java.sql.Date getBookingDate() {
        return bookingDate;
    }

    /**
     * Set the 'BookingDate' attribute value.
     * 
     * @param bookingDate
     */
    public void setBookingDate(java.sql.Date bookingDate) {
        // A null value here makes marshalAttr_1_0 leave the BookingDate attribute out entirely.
        this.bookingDate = bookingDate;
    }

    /**
     * Get the 'BookingTime' attribute value.
     * 
     * @return value
     */
    public java.lang.String getBookingTime() {
        // Kept as the raw attribute text; nothing parses or checks it as a time.
        return bookingTime;
    }

    /**
     * Set the 'BookingTime' attribute value.
     * 
     * @param bookingTime
     */
    public void setBookingTime(java.lang.String bookingTime) {
        // Null means the BookingTime attribute is omitted when marshalling; any other string is
        // written exactly as given.
        this.bookingTime = bookingTime;
    }

    //
    // JiBX generated unmarshalling methods
    //

    public static FlightReferences JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (FlightReferences instance, UnmarshallingContext ictx)
        throws JiBXException {

        // Returns the caller's object when there is one, so attributes and children land on the
        // same instance; only null yields a fresh FlightReferences.
        return instance == null ? new FlightReferences() : instance;
    }

    public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
        (FlightReferences instance, UnmarshallingContext ictx)
        throws JiBXException {

        // The do/while(false) body runs once; the break simply ends it after the object has been
        // popped.
        do {
            // Pushes and tracks the instance as the current object while its attributes are read.
            ictx.pushTrackedObject(instance);

            // scalar deserialization for attribute "BookingDate"
            String attr = WhitespaceConversions.trim(ictx.attributeText(null, "BookingDate", null));
            // attributeText returns the supplied default null when BookingDate is absent, so the
            // field is set to null and Utility.deserializeSqlDate is never called; a present value
            // is trimmed first, so surrounding spaces never reach the parser.
            instance.setBookingDate(attr == null ? null : Utility.deserializeSqlDate(attr));

            // scalar deserialization for attribute "BookingTime"
            instance.setBookingTime(ictx.attributeText(null, "BookingTime", null));

            // BookingTime, set just above, is neither trimmed nor parsed, so a value such as "
            // 10:30 " keeps both spaces; popObject then removes the instance pushed at the start.
            ictx.popObject();
            break;
        } while (false);
        // Returns the same reference it received; the instance must be non-null because its
        // setters are called directly, which is why newinstance_1_0 runs first.
        return instance;
    }

    public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (FlightReferences instance, UnmarshallingContext ictx)
        throws JiBXException {

        do {
            // Pushes the instance as the current object while the child elements are read; unlike
            // the attribute pass, it is not tracked.
            ictx.pushObject(instance);

            // structure deserialization for element "AirlineCode"
            com.evtavan.farelogix.ws.CommonTypes.AirlineCode new_airlinecode =
                instance.getAirlineCode();
            // Children are read in a fixed sequence: AirlineCode, FlightNumber, ClassOfService,
            // Date, Time, DepartureCode, ArrivalCode; moving any step changes the element order
            // this method accepts. Each step offers the current field value, possibly null, to the
            // unmarshaller registered under the child's class name, then casts and stores whatever
            // object comes back.
            instance.setAirlineCode((com.evtavan.farelogix.ws.CommonTypes.AirlineCode)
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(new_airlinecode, ictx));

            // structure deserialization for element "FlightNumber"
            com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType new_flightnumber =
                instance.getFlightNumber();
            // The returned object replaces the field even if it differs from the one offered.
            instance.setFlightNumber((com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType)
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(new_flightnumber, ictx));

            // structure deserialization for element "ClassOfService"
            com.evtavan.farelogix.ws.CommonTypes.ClassOfService new_classofservice =
                instance.getClassOfService();
            instance.setClassOfService((com.evtavan.farelogix.ws.CommonTypes.ClassOfService)
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(new_classofservice, ictx));

            // structure deserialization for element "Date"
            com.evtavan.farelogix.ws.CommonTypes.Date new_date = instance.getDate();
            // This Date is the CommonTypes child element, separate from the BookingDate attribute
            // read in the attribute pass.
            instance.setDate((com.evtavan.farelogix.ws.CommonTypes.Date)
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(new_date, ictx));

            // structure deserialization for element "Time"
            com.evtavan.farelogix.ws.CommonTypes.Time new_time = instance.getTime();
            instance.setTime((com.evtavan.farelogix.ws.CommonTypes.Time)
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(new_time, ictx));

            // structure deserialization for element "DepartureCode"
            com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode new_departurecode =
                instance.getDepartureCode();
            // DepartureCode and ArrivalCode come from this package, while the five earlier
            // children come from CommonTypes; in every case the lookup key is the full class name.
            instance.setDepartureCode((com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode)
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").unmarshal(new_departurecode, ictx));

            // structure deserialization for element "ArrivalCode"
            com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode new_arrivalcode =
                instance.getArrivalCode();
            instance.setArrivalCode((com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode)
                ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").unmarshal(new_arrivalcode, ictx));

            // Balances the pushObject above; without it this instance would stay on the context
            // stack after its children are done.
            ictx.popObject();
            break;
        } while (false);
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // Looks up the unmarshaller by the full class name that JiBX_getName also returns, and
        // passes this so the current object is the one filled.
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences")
            .unmarshal(this, ictx);
    }

    public java.lang.String JiBX_getName() {
        // This string is the key used in the getMarshaller and getUnmarshaller lookups for this
        // class.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences";
    }

    //
    // JiBX generated marshalling methods
    //

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
        (FlightReferences instance, MarshallingContext ictx) throws JiBXException {

        do {
            // Makes the instance the current object while its attributes are written.
            ictx.pushObject(instance);

            // scalar serialization for attribute "BookingDate"
            String attr = instance.getBookingDate() == null ? null : Utility.serializeSqlDate(instance.getBookingDate());
            // A null bookingDate gives a null string and no attribute at all, so BookingDate
            // absent on input stays absent on output.
            if (attr != null) {
                ictx.attribute(0, "BookingDate", attr);
            }

            // scalar serialization for attribute "BookingTime"
            attr = instance.getBookingTime();
            // BookingTime is written exactly as stored, with no trimming, so spaces kept on
            // reading are written back.
            if (attr != null) {
                ictx.attribute(0, "BookingTime", attr);
            }

            ictx.popObject();
            break;
        } while (false);
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
        (FlightReferences instance, MarshallingContext ictx) throws JiBXException {

        do {
            // Attributes belong to the start tag, so marshalAttr_1_0 must run before this method
            // writes any child content.
            ictx.pushObject(instance);

            // structure serialization for element "AirlineCode"
            com.evtavan.farelogix.ws.CommonTypes.AirlineCode new_airlinecode =
                instance.getAirlineCode();
            // Children are written in the same order unmarshal_1_0 reads them, which lets the
            // output be read back. Each field value is passed as-is to the marshaller registered
            // under its class name.
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(new_airlinecode, ictx);

            // structure serialization for element "FlightNumber"
            com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType new_flightnumber =
                instance.getFlightNumber();
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(new_flightnumber, ictx);

            // structure serialization for element "ClassOfService"
            com.evtavan.farelogix.ws.CommonTypes.ClassOfService new_classofservice =
                instance.getClassOfService();
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(new_classofservice, ictx);

            // structure serialization for element "Date"
            com.evtavan.farelogix.ws.CommonTypes.Date new_date = instance.getDate();
            // The Date child written here is independent of the BookingDate attribute.
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(new_date, ictx);

            // structure serialization for element "Time"
            com.evtavan.farelogix.ws.CommonTypes.Time new_time = instance.getTime();
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(new_time, ictx);

            // structure serialization for element "DepartureCode"
            com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode new_departurecode =
                instance.getDepartureCode();
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").marshal(new_departurecode, ictx);

            // structure serialization for element "ArrivalCode"
            com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode new_arrivalcode =
                instance.getArrivalCode();
            ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").marshal(new_arrivalcode, ictx);

            ictx.popObject();
            break;
        } while (false);
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        // Delegates to the marshaller registered under this class's full name, passing this as the
        // object to write.
        ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FlightReferences")
            .marshal(this, ictx);
    }
}
