/*
 * Holds one flight reference and maps it to and from XML through the JiBX runtime. Airline, flight
 * number, class of service, date and time are child elements of shared common types, the departure
 * and arrival codes are text elements, and the booking date and time are attributes. Reading runs
 * newinstance, then the attribute method for the two booking attributes, then the unmarshal method
 * for the seven elements in a fixed order. Writing runs marshalAttr and then marshal, which emit
 * the same items in the same order, so the output reads back under the same rules. Each step
 * pushes the object on the context stack and pops it at the end.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.Time;

public class FlightReferences implements java.io.Serializable, org.jibx.runtime.IUnmarshallable, org.jibx.runtime.IMarshallable
{
    /**
     * Read and written by the unmarshaller and marshaller registered for the common AirlineCode
     * type, not by this class.
     */
    private AirlineCode airlineCode;
    private FlightNumberWithSuffixType flightNumber;
    private ClassOfService classOfService;
    private Date date;
    private Time time;
    /**
     * Kept as plain text with no format check in this class; arrivalCode is handled the same way.
     */
    private String departureCode;
    private String arrivalCode;
    /**
     * Stored as the raw attribute text and not parsed into a date; bookingTime is likewise raw
     * text.
     */
    private String bookingDate;
    private String bookingTime;

    public FlightReferences()
    {
    }

    /**
     * Get the 'airlineCode' element value.
     * 
     * @return value
     */
    public AirlineCode getAirlineCode()
    {
        return airlineCode;
    }

    /**
     * Set the 'airlineCode' element value.
     * 
     * @param airlineCode
     */
    public void setAirlineCode(AirlineCode airlineCode)
    {
        this.airlineCode = airlineCode;
    }

    /**
     * Get the 'flightNumber' element value.
     * 
     * @return value
     */
    public FlightNumberWithSuffixType getFlightNumber()
    {
        return flightNumber;
    }

    /**
     * Set the 'flightNumber' element value.
     * 
     * @param flightNumber
     */
    public void setFlightNumber(FlightNumberWithSuffixType flightNumber)
    {
        this.flightNumber = flightNumber;
    }

    /**
     * Get the 'classOfService' element value.
     * 
     * @return value
     */
    public ClassOfService getClassOfService()
    {
        return classOfService;
    }

    /**
     * Set the 'classOfService' element value.
     * 
     * @param classOfService
     */
    public void setClassOfService(ClassOfService classOfService)
    {
        this.classOfService = classOfService;
    }

    /**
     * Get the 'date' element value.
     * 
     * @return value
     */
    public Date getDate()
    {
        return date;
    }

    /**
     * Set the 'date' element value.
     * 
     * @param date
     */
    public void setDate(Date date)
    {
        this.date = date;
    }

    /**
     * Get the 'time' element value.
     * 
     * @return value
     */
    public Time getTime()
    {
        return time;
    }

    /**
     * Set the 'time' element value.
     * 
     * @param time
     */
    public void setTime(Time time)
    {
        this.time = time;
    }

    /**
     * Get the 'departureCode' element value.
     * 
     * @return value
     */
    public String getDepartureCode()
    {
        return departureCode;
    }

    /**
     * Set the 'departureCode' element value.
     * 
     * @param departureCode
     */
    public void setDepartureCode(String departureCode)
    {
        this.departureCode = departureCode;
    }

    /**
     * Get the 'arrivalCode' element value.
     * 
     * @return value
     */
    public String getArrivalCode()
    {
        return arrivalCode;
    }

    /**
     * Set the 'arrivalCode' element value.
     * 
     * @param arrivalCode
     */
    public void setArrivalCode(String arrivalCode)
    {
        this.arrivalCode = arrivalCode;
    }

    /**
     * Get the 'bookingDate' attribute value.
     * 
     * @return value
     */
    public String getBookingDate()
    {
        return bookingDate;
    }

    /**
     * Set the 'bookingDate' attribute value.
     * 
     * @param bookingDate
     */
    public void setBookingDate(String bookingDate)
    {
        this.bookingDate = bookingDate;
    }

    /**
     * Get the 'bookingTime' attribute value.
     * 
     * @return value
     */
    public String getBookingTime()
    {
        return bookingTime;
    }

    /**
     * Set the 'bookingTime' attribute value.
     * 
     * @param bookingTime
     */
    public void setBookingTime(String bookingTime)
    {
        this.bookingTime = bookingTime;
    }

    // JiBX generated unmarshaller

    public static FlightReferences JiBX_binding_PNRViewRS_newinstance_1_0
        (FlightReferences obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        // Reuses the passed instance if there is one, so reading can refresh an existing object; a
        // new one is created only for null.
        if (obj==null) obj = new FlightReferences();
        return obj;
    }

    public static FlightReferences JiBX_binding_PNRViewRS_unmarshalAttr_1_0
        (FlightReferences obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushTrackedObject(obj);
        // process attributes

        obj.setBookingDate(ictx.attributeText(null, "BookingDate"));
        // Both booking attributes are read with the two-argument attributeText, which treats them
        // as required. A start tag missing either one makes the read fail with a JiBXException.
        // This differs from the attributes read with a null default in the other classes.
        obj.setBookingTime(ictx.attributeText(null, "BookingTime"));
        ictx.popObject();
        return obj;
    }

    public static FlightReferences JiBX_binding_PNRViewRS_unmarshal_1_0
        (FlightReferences obj, org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushObject(obj);
        {
            // The current field value, which may be null, is handed to the child unmarshaller so
            // that an existing child object can be updated rather than replaced. The result is
            // then cast back and stored.
            Object newobj = obj.getAirlineCode();
            newobj = ((org.jibx.runtime.IUnmarshallingContext)ictx).
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(newobj, ictx);
            obj.setAirlineCode((AirlineCode)newobj);
        }
        {
            // The child reads run in document order, so changing their sequence here would expect
            // elements in a different order from the one the marshal method writes.
            Object newobj = obj.getFlightNumber();
            newobj = ((org.jibx.runtime.IUnmarshallingContext)ictx).
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(newobj, ictx);
            obj.setFlightNumber((FlightNumberWithSuffixType)newobj);
        }
        {
            Object newobj = obj.getClassOfService();
            newobj = ((org.jibx.runtime.IUnmarshallingContext)ictx).
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(newobj, ictx);
            obj.setClassOfService((ClassOfService)newobj);
        }
        {
            Object newobj = obj.getDate();
            newobj = ((org.jibx.runtime.IUnmarshallingContext)ictx).
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(newobj, ictx);
            obj.setDate((Date)newobj);
        }
        {
            Object newobj = obj.getTime();
            newobj = ((org.jibx.runtime.IUnmarshallingContext)ictx).
                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(newobj, ictx);
            obj.setTime((Time)newobj);
        }
        // DepartureCode and then ArrivalCode are read as required text elements after the time
        // element; parseElementText expects the named element next.
        obj.setDepartureCode(ictx.parseElementText(null, "DepartureCode"));
        obj.setArrivalCode(ictx.parseElementText(null, "ArrivalCode"));
        ictx.popObject();
        return obj;
    }

    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.FlightReferences";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.FlightReferences";
    }

    // JiBX generated marshaller

    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0
        (FlightReferences obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        // Both booking attributes are written every time, to match their required reading. Each
        // attribute call returns the context, which lets the second call be chained onto the
        // first.
        ictx.pushObject(obj);
        // process attributes

        ictx.attribute(0, "BookingDate", obj.getBookingDate()).attribute(0, "BookingTime", obj.getBookingTime());
        ictx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_0
        (FlightReferences obj, org.jibx.runtime.impl.MarshallingContext ictx) throws org.jibx.runtime.JiBXException {

        ictx.pushObject(obj);
        {
            // Each child is written by the marshaller registered under its class name, in the same
            // order the unmarshal method reads them.
            AirlineCode temp = obj.getAirlineCode();
            ((org.jibx.runtime.IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(temp, ictx);
        }
        {
            FlightNumberWithSuffixType temp = obj.getFlightNumber();
            ((org.jibx.runtime.IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(temp, ictx);
        }
        {
            ClassOfService temp = obj.getClassOfService();
            ((org.jibx.runtime.IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(temp, ictx);
        }
        {
            Date temp = obj.getDate();
            ((org.jibx.runtime.IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(temp, ictx);
        }
        {
            Time temp = obj.getTime();
            ((org.jibx.runtime.IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(temp, ictx);
        }
        // The two code elements come last, in the order the reader expects. Each element call
        // returns the context, so the calls chain.
        ictx.element(0, "DepartureCode", obj.getDepartureCode()).element(0, "ArrivalCode", obj.getArrivalCode());
        ictx.popObject();
    }

    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Writes this object through the marshaller registered under its class name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.FlightReferences").marshal(this, ctx);
    }

    /**
     * Names the binding factory class between '|' delimiters.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";
}
