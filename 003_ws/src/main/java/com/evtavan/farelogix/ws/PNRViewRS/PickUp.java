/*
 * Maps a car pick-up location to and from XML through the JiBX runtime. The location is held as an
 * airport code and name, a car location, a date, an optional time and an optional FlightArrival
 * group. The marshal and unmarshal methods walk the child elements in one fixed order:
 * AirportCode, AirportName, Location, Date, Time, then FlightArrival. Reading and writing must
 * keep that same order. Types from the shared CommonTypes binding are handled either by
 * marshallers looked up by class name or by direct static calls. The nested FlightArrival class
 * writes and reads its own wrapper element. The newinstance methods reuse existing objects, so
 * unmarshalling can refill an instance in place.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PickUp implements Serializable, IUnmarshallable, IMarshallable
 {

    /**
     * Required on both paths; the writer emits it with no null check, and the reader always
     * expects an AirportCode element first.
     */
    private com.evtavan.farelogix.ws.CommonTypes.AirportCode airportCode;

    private java.lang.String airportName;

    /**
     * Written inside a Location wrapper element that this class opens and closes itself.
     */
    private com.evtavan.farelogix.ws.CommonTypes.CarLocation location;

    private com.evtavan.farelogix.ws.CommonTypes.Date date;

    /**
     * Optional: written only when non-null, and read only when a Time element is present.
     */
    private com.evtavan.farelogix.ws.CommonTypes.Time time;

    /**
     * Optional: set to null when the next element is not FlightArrival.
     */
    private com.evtavan.farelogix.ws.PNRViewRS.PickUp.FlightArrival flightArrival;

    /**
     * Names the binding factory class that the JiBX runtime reads from this field to locate the
     * bindings for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

  /**
   * Default constructor.
   */

  public PickUp()
  {
    super();
  }

  public com.evtavan.farelogix.ws.CommonTypes.AirportCode getAirportCode()
  {
    return airportCode;
  }

  public void setAirportCode(com.evtavan.farelogix.ws.CommonTypes.AirportCode airportCode)
  {
    this.airportCode = airportCode;
  }

  public java.lang.String getAirportName()
  {
    return airportName;
  }

  public void setAirportName(java.lang.String airportName)
  {
    this.airportName = airportName;
  }

  public com.evtavan.farelogix.ws.CommonTypes.CarLocation getLocation()
  {
    return location;
  }

  public void setLocation(com.evtavan.farelogix.ws.CommonTypes.CarLocation location)
  {
    this.location = location;
  }

  public com.evtavan.farelogix.ws.CommonTypes.Date getDate()
  {
    return date;
  }

  public void setDate(com.evtavan.farelogix.ws.CommonTypes.Date date)
  {
    this.date = date;
  }

  public com.evtavan.farelogix.ws.CommonTypes.Time getTime()
  {
    return time;
  }

  public void setTime(com.evtavan.farelogix.ws.CommonTypes.Time time)
  {
    this.time = time;
  }

  public com.evtavan.farelogix.ws.PNRViewRS.PickUp.FlightArrival getFlightArrival()
  {
    return flightArrival;
  }

  public void setFlightArrival(com.evtavan.farelogix.ws.PNRViewRS.PickUp.FlightArrival flightArrival)
  {
    this.flightArrival = flightArrival;
  }


  /**
   * Utility method for marshalling fields using field order method.
   */
  public static void JiBX_binding_PNRViewRS_marshal_1_0(PickUp obj, MarshallingContext ctx)
    throws JiBXException
  {
    // Child order here defines the XML sequence, and the unmarshal method below reads in the same
    // order; reordering one side without the other breaks round-tripping. The first four elements
    // are written without null checks, unlike Time and FlightArrival.
    ctx.pushObject(obj);
    // value element AirportCode
    com.evtavan.farelogix.ws.CommonTypes.AirportCode airportCode_ = obj.getAirportCode();
    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode")
      .marshal(airportCode_,ctx);
    // simple element AirportName
    ctx.element(0,"AirportName",obj.getAirportName());
    // value element Location
    MarshallingContext ctx_Location = ctx.startTag(0,"Location");
    // CarLocation writes only the inner content; the surrounding Location start and end tags come
    // from the calls on either side.
    com.evtavan.farelogix.ws.CommonTypes.CarLocation.JiBX_binding_CommonTypes_marshal_1_0(obj.getLocation(),ctx);
    // end of value element Location
    ctx_Location.endTag(0,"Location");
    // value element Date
    com.evtavan.farelogix.ws.CommonTypes.Date date = obj.getDate();
    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
      .marshal(date,ctx);
    // value element Time
    if (obj.getTime() != null) {
      // Fetched again inside the null check so that a missing Time produces no element at all.
      com.evtavan.farelogix.ws.CommonTypes.Time time = obj.getTime();
      ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
        .marshal(time,ctx);
    }
    // value element FlightArrival
    if (obj.getFlightArrival() != null) {
      // FlightArrival opens its own wrapper tag, so no startTag is needed here.
      com.evtavan.farelogix.ws.PNRViewRS.PickUp.FlightArrival.JiBX_binding_PNRViewRS_marshal_1_0(obj.getFlightArrival(),ctx);
    }
    ctx.popObject();
  }

  /**
   * Marshal method implementation.
   */
  public void marshal(IMarshallingContext ictx) throws JiBXException
  {
    // Delegates through the marshaller registered under this class's qualified name, which ends up
    // in the static marshal method above.
    ictx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.PickUp").marshal(this,ictx);
  }

  /**
   * Name-based marshal dispatch method.
   */
  public String JiBX_getName() { return "com.evtavan.farelogix.ws.PNRViewRS.PickUp"; }

  /**
   * Returns the qualified name used as the lookup key in marshal and unmarshal.
   */
  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.PNRViewRS.PickUp";
  }

  /**
   * Mapping definition create instance method.
   */
  public static PickUp JiBX_binding_PNRViewRS_newinstance_1_0(PickUp obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    // Creates a PickUp only when the caller supplied none, so an existing instance is refilled
    // rather than replaced.
    if (obj == null) {
      obj = new PickUp();
    }
    return obj;
  }

  /**
   * Utility method for unmarshalling fields using field order method.
   */
  public static PickUp JiBX_binding_PNRViewRS_unmarshal_1_0
    (PickUp obj, UnmarshallingContext ctx) throws JiBXException
  {
    // Reads the elements in exactly the order the marshal method writes them; an element out of
    // place makes the context raise a JiBXException.
    ctx.pushTrackedObject(obj);
    // value element AirportCode
    com.evtavan.farelogix.ws.CommonTypes.AirportCode airportCode_ = obj.getAirportCode();
    // The current value is handed to the unmarshaller so that an existing AirportCode object can
    // be reused instead of allocated again.
    obj.setAirportCode((com.evtavan.farelogix.ws.CommonTypes.AirportCode)
      ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirportCode")
      .unmarshal(airportCode_,ctx));
    // simple element AirportName
    obj.setAirportName(ctx.parseElementText(null,"AirportName"));
    // value element Location
    ctx.parsePastStartTag(null,"Location");
    // Between the Location tags, the CommonTypes CarLocation reader fills the existing location
    // object or creates a new one.
    obj.setLocation(com.evtavan.farelogix.ws.CommonTypes.CarLocation.JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.CarLocation.JiBX_binding_CommonTypes_newinstance_1_0(obj.getLocation(),ctx),ctx));
    // Consumes the Location end tag, so the context is positioned at the Date element next.
    ctx.parsePastCurrentEndTag(null,"Location");
    // value element Date
    com.evtavan.farelogix.ws.CommonTypes.Date date_ = obj.getDate();
    obj.setDate((com.evtavan.farelogix.ws.CommonTypes.Date)
      ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date")
      .unmarshal(date_,ctx));
    // value element Time (presence optional)
    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").isPresent(ctx)) {
      // Entered only when the Time unmarshaller reports its element at the current position, which
      // keeps the element optional.
      com.evtavan.farelogix.ws.CommonTypes.Time time_ = obj.getTime();
      obj.setTime((com.evtavan.farelogix.ws.CommonTypes.Time)
        ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time")
        .unmarshal(time_,ctx));
    } else {
      // Clears any Time left on a reused instance when the element is absent.
      obj.setTime(null);
    }
    // value element FlightArrival
    if (FlightArrival.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
      // The test only peeks at the next element, so the FlightArrival reader then consumes the
      // whole group, wrapper tags included.
      obj.setFlightArrival(FlightArrival.JiBX_binding_PNRViewRS_unmarshal_1_0(FlightArrival.JiBX_binding_PNRViewRS_newinstance_1_0(obj.getFlightArrival(),ctx),ctx));
    } else {
      // A missing group leaves the field null, and marshalling then skips it as well.
      obj.setFlightArrival(null);
    }
    ctx.popObject();
    return obj;
  }

  /**
   * Unmarshal method implementation.
   */
  public void unmarshal(IUnmarshallingContext ictx) throws JiBXException
  {
    ictx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.PickUp")
        .unmarshal(this,ictx);
  }

  /**
   * Class for Flight Arrival.
   */
  public static class FlightArrival implements Serializable 
  {

    /**
     * Written as the AirlineCode child of the FlightArrival element, through the CommonTypes
     * marshaller for that type.
     */
    private com.evtavan.farelogix.ws.CommonTypes.AirlineCode flightArrivalAirlineCode;

    /**
     * Written as the AirlineName child element, between AirlineCode and FlightNumber.
     */
    private java.lang.String flightArrivalAirlineName;

    private com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightArrivalFlightNumber;

  /**
   * Default constructor.
   */

  public FlightArrival()
  {
    super();
  }

  public com.evtavan.farelogix.ws.CommonTypes.AirlineCode getFlightArrivalAirlineCode()
  {
    return flightArrivalAirlineCode;
  }

  public void setFlightArrivalAirlineCode(com.evtavan.farelogix.ws.CommonTypes.AirlineCode flightArrivalAirlineCode)
  {
    this.flightArrivalAirlineCode = flightArrivalAirlineCode;
  }

  public java.lang.String getFlightArrivalAirlineName()
  {
    return flightArrivalAirlineName;
  }

  public void setFlightArrivalAirlineName(java.lang.String flightArrivalAirlineName)
  {
    this.flightArrivalAirlineName = flightArrivalAirlineName;
  }

  public com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType getFlightArrivalFlightNumber()
  {
    return flightArrivalFlightNumber;
  }

  public void setFlightArrivalFlightNumber(com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightArrivalFlightNumber)
  {
    this.flightArrivalFlightNumber = flightArrivalFlightNumber;
  }


  /**
   * Utility method for marshalling fields using field order method.
   */
  public static void JiBX_binding_PNRViewRS_marshal_1_0(FlightArrival obj, MarshallingContext ctx)
    throws JiBXException
  {
    // Writes one FlightArrival element whose three children appear in a fixed order: AirlineCode,
    // AirlineName, FlightNumber. None of the three is null-checked.
    ctx.pushObject(obj);
    // value element FlightArrival
    MarshallingContext ctx_FlightArrival = ctx.startTag(0,"FlightArrival");
    // value element AirlineCode
    com.evtavan.farelogix.ws.CommonTypes.AirlineCode flightArrivalAirlineCode = obj.getFlightArrivalAirlineCode();
    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
      .marshal(flightArrivalAirlineCode,ctx);
    // simple element AirlineName
    ctx_FlightArrival.element(0,"AirlineName",obj.getFlightArrivalAirlineName());
    // value element FlightNumber
    com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightArrivalFlightNumber = obj.getFlightArrivalFlightNumber();
    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
      .marshal(flightArrivalFlightNumber,ctx);
    // end of value element FlightArrival
    ctx_FlightArrival.endTag(0,"FlightArrival");
    ctx.popObject();
  }

  /**
   * Mapping definition test method: true when positioned at a FlightArrival element.
   */
  public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
  {
    // Checks the current element name without advancing the parser, so callers can test and then
    // read.
    return ((IUnmarshallingContext)ctx).isAt(null,"FlightArrival");
  }

  /**
   * Mapping definition create instance method.
   */
  public static FlightArrival JiBX_binding_PNRViewRS_newinstance_1_0(FlightArrival obj, UnmarshallingContext ctx)
    throws JiBXException
  {
    if (obj == null) {
      // Creates a FlightArrival only when the caller supplied none, so a previous one is reused.
      obj = new FlightArrival();
    }
    return obj;
  }

  /**
   * Utility method for unmarshalling fields using field order method.
   */
  public static FlightArrival JiBX_binding_PNRViewRS_unmarshal_1_0
    (FlightArrival obj, UnmarshallingContext ctx) throws JiBXException
  {
    // Reads the wrapper and its three children in the writing order, passing the current values so
    // that existing objects can be refilled.
    ctx.pushTrackedObject(obj);
    // value element FlightArrival
    ctx.parsePastStartTag(null,"FlightArrival");
    // value element AirlineCode
    com.evtavan.farelogix.ws.CommonTypes.AirlineCode flightArrivalAirlineCode = obj.getFlightArrivalAirlineCode();
    // The stored airline code, possibly null, is passed in so its unmarshaller can reuse that
    // object.
    obj.setFlightArrivalAirlineCode((com.evtavan.farelogix.ws.CommonTypes.AirlineCode)
      ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
      .unmarshal(flightArrivalAirlineCode,ctx));
    // simple element AirlineName
    obj.setFlightArrivalAirlineName(ctx.parseElementText(null,"AirlineName"));
    // value element FlightNumber
    com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightArrivalFlightNumber = obj.getFlightArrivalFlightNumber();
    obj.setFlightArrivalFlightNumber((com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType)
      ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
      .unmarshal(flightArrivalFlightNumber,ctx));
    // end of value element FlightArrival
    ctx.parsePastCurrentEndTag(null,"FlightArrival");
    // Reached only after the FlightArrival end tag is consumed, leaving the context just past the
    // whole group.
    ctx.popObject();
    return obj;
  }

  }
}
