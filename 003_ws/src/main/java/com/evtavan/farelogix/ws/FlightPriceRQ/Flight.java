/*
 * Holds one flight segment of a FlightPriceRQ request as a bean with small nested holder classes,
 * and binds it to and from XML through the JiBX runtime. Reading runs in three steps: newinstance
 * supplies the object, unmarshalAttr reads the Flight attributes, and unmarshal reads the child
 * elements in one fixed sequence. Writing mirrors this with marshalAttr followed by marshal.
 * Optional children are probed before they are read and come back as null when absent, and null
 * fields are skipped on output. Both directions must keep the same element order, or a written
 * Flight will not parse back.
 */
package com.evtavan.farelogix.ws.FlightPriceRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Departure;
import com.evtavan.farelogix.ws.CommonTypes.FareRefKey;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 Flight segment information.
 */
 public class Flight implements java.io.Serializable, IUnmarshallable, IMarshallable
 { 
  
  /**
   * Required child: it is unmarshalled and marshalled without a presence check, unlike the
   * optional holders below.
   */
  private AirlineCode airlineCode;
  
  private FlightNumberWithSuffixType flightNumber;
  
  /**
   * Optional; stays null when no Cabin element follows FlightNumber in the input.
   */
  private Cabin cabin;  
  
  private ClassOfService classOfService;
  
  private Equipment equipment;
  
  private Departure departure;
  
  private Arrival arrival;
  
  /**
   * Optional holder for the ActionCode element; null when the element is absent.
   */
  private ActionCode actionCode; 
  
  private NumberOfStops numberOfStops;
  
  private ReservationsDateTime reservationsDateTime;
  
  private PriceClass priceClass;
  
  private FareRefKey fareRefKey;
  
  /**
   * Content of the ReplacementFlights wrapper element; null means the wrapper was absent on input
   * and is not written on output.
   */
  private ReplacementFlights replacementFlights;
  
  private OperatingCarrier operatingCarrier;
  
  /**
   * Read with the two-argument attributeText, which requires the attribute to be present, and
   * always written by marshalAttr, unlike the other attributes.
   */
  private String source;
  
  /**
   * Optional attribute; null when absent and then omitted on output.
   */
  private String flightRefKey;
  
  private String associationID;
  
  private String marriedSegment;
  
  /**
   * Optional attribute mapped by enum constant name, so input text must match P, O or F exactly
   * after trimming.
   */
  private Type type;

  public AirlineCode getAirlineCode() {
    return this.airlineCode;
  }
  
  public void setAirlineCode(AirlineCode airlineCode) {
    this.airlineCode = airlineCode;
  }
  
  public FlightNumberWithSuffixType getFlightNumber() {
    return this.flightNumber;
  }
  
  public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
    this.flightNumber = flightNumber;
  }
  
  public Cabin getCabin() {
    return this.cabin;
  }
  
  public void setCabin(Cabin cabin) {
    this.cabin = cabin;
  }
  
  public ClassOfService getClassOfService() {
    return this.classOfService;
  }
  
  public void setClassOfService(ClassOfService classOfService) {
    this.classOfService = classOfService;
  }
  
  public Equipment getEquipment() {
    return this.equipment;
  }
  
  public void setEquipment(Equipment equipment) {
    this.equipment = equipment;
  }
  
  public Departure getDeparture() {
    return this.departure;
  }
  
  public void setDeparture(Departure departure) {
    this.departure = departure;
  }
  
  public Arrival getArrival() {
    return this.arrival;
  }
  
  public void setArrival(Arrival arrival) {
    this.arrival = arrival;
  }
  
  public ActionCode getActionCode() {
    return this.actionCode;
  }
  
  public void setActionCode(ActionCode actionCode) {
    this.actionCode = actionCode;
  }
  
  public NumberOfStops getNumberOfStops() {
    return this.numberOfStops;
  }
  
  public void setNumberOfStops(NumberOfStops numberOfStops) {
    this.numberOfStops = numberOfStops;
  }
  
  public ReservationsDateTime getReservationsDateTime() {
    return this.reservationsDateTime;
  }
  
  public void setReservationsDateTime(ReservationsDateTime reservationsDateTime) {
    this.reservationsDateTime = reservationsDateTime;
  }
  
  public PriceClass getPriceClass() {
    return this.priceClass;
  }
  
  public void setPriceClass(PriceClass priceClass) {
    this.priceClass = priceClass;
  }
  
  public FareRefKey getFareRefKey() {
    return this.fareRefKey;
  }
  
  public void setFareRefKey(FareRefKey fareRefKey) {
    this.fareRefKey = fareRefKey;
  }
  
  public ReplacementFlights getReplacementFlights() {
    return this.replacementFlights;
  }
  
  public void setReplacementFlights(ReplacementFlights replacementFlights) {
    this.replacementFlights = replacementFlights;
  }
  
  public OperatingCarrier getOperatingCarrier() {
    return this.operatingCarrier;
  }
  
  public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
    this.operatingCarrier = operatingCarrier;
  }
  
  public String getSource() {
    return this.source;
  }
  
  public void setSource(String source) {
    this.source = source;
  }
  
  public String getFlightRefKey() {
    return this.flightRefKey;
  }
  
  public void setFlightRefKey(String flightRefKey) {
    this.flightRefKey = flightRefKey;
  }
  
  public String getAssociationID() {
    return this.associationID;
  }
  
  public void setAssociationID(String associationID) {
    this.associationID = associationID;
  }
  
  public String getMarriedSegment() {
    return this.marriedSegment;
  }
  
  public void setMarriedSegment(String marriedSegment) {
    this.marriedSegment = marriedSegment;
  }
  
  public Type getType() {
    return this.type;
  }
  
  public void setType(Type type) {
    this.type = type;
  }
  
  
  /**
   * Returns the object passed in when there is one, so unmarshalling into an existing Flight fills
   * that instance in place; only a null argument creates a new Flight.
   */
  public static Flight JiBX_binding_FlightPriceRQ_newinstance_1_0
    (Flight _valueObject, UnmarshallingContext ctx) throws JiBXException {
    if (_valueObject == null) { _valueObject = new Flight(); }
    return _valueObject;
  }
  
  /**
   * Reads attributes from the current Flight start tag and must run before unmarshal moves past
   * that tag. The object is tracked while the attributes are read, and the push is matched by
   * popObject before returning.
   */
  public static Flight JiBX_binding_FlightPriceRQ_unmarshalAttr_1_0
    (Flight _valueObject, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushTrackedObject(_valueObject);
    // Two-argument form: a missing Source attribute raises JiBXException rather than producing
    // null.
    _valueObject.setSource(ctx.attributeText(null, "Source"));
    _valueObject.setFlightRefKey(ctx.attributeText(null, "FlightRefKey", null));
    _valueObject.setAssociationID(ctx.attributeText(null, "AssociationID", null));
    _valueObject.setMarriedSegment(ctx.attributeText(null, "MarriedSegment", null));
    // Trimming lets padded text such as " O " resolve to Type.O; any other text makes Type.valueOf
    // throw IllegalArgumentException, and a missing attribute yields null.
    String typeText = WhitespaceConversions.trim(ctx.attributeText(null, "Type", null));
    _valueObject.setType(typeText == null ? null : Type.valueOf(typeText));
    ctx.popObject();
    return _valueObject;
  }
  
  /**
   * Reads child elements strictly in schema order. Required children go straight to their
   * registered unmarshallers. Optional ones are first probed with a test method or isPresent and
   * set to null when absent. Each current value is passed in so an existing child object can be
   * reused instead of replaced.
   */
  public static Flight JiBX_binding_FlightPriceRQ_unmarshal_1_0
    (Flight _valueObject, UnmarshallingContext ctx) throws JiBXException {
    ctx.pushObject(_valueObject);
    _valueObject.setAirlineCode((AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(_valueObject.getAirlineCode(), ctx));
    _valueObject.setFlightNumber((FlightNumberWithSuffixType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(_valueObject.getFlightNumber(), ctx));
    // If the next element is not Cabin, the field is set to null, which also clears any Cabin left
    // from an earlier value.
    _valueObject.setCabin(!Cabin.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : (Cabin.JiBX_binding_FlightPriceRQ_unmarshal_1_0
    (Cabin.JiBX_binding_FlightPriceRQ_newinstance_1_0(_valueObject.getCabin(), ctx), ctx)));
    _valueObject.setClassOfService((ClassOfService)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(_valueObject.getClassOfService(), ctx));
    _valueObject.setEquipment((Equipment)ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment").unmarshal(_valueObject.getEquipment(), ctx));
    _valueObject.setDeparture((Departure)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").unmarshal(_valueObject.getDeparture(), ctx));
    _valueObject.setArrival((Arrival)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").unmarshal(_valueObject.getArrival(), ctx));
    _valueObject.setActionCode(!ActionCode.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : (ActionCode.JiBX_binding_FlightPriceRQ_unmarshal_1_0
    (ActionCode.JiBX_binding_FlightPriceRQ_newinstance_1_0(_valueObject.getActionCode(), ctx), ctx)));
    _valueObject.setNumberOfStops(!NumberOfStops.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : (NumberOfStops.JiBX_binding_FlightPriceRQ_unmarshal_1_0
    (NumberOfStops.JiBX_binding_FlightPriceRQ_newinstance_1_0(_valueObject.getNumberOfStops(), ctx), ctx)));
    // Presence here is checked by the shared ReservationsDateTime unmarshaller's isPresent, not by
    // a test method local to this class.
    _valueObject.setReservationsDateTime(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").isPresent(ctx) ? null : ((ReservationsDateTime)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").unmarshal(_valueObject.getReservationsDateTime(), ctx)));
    _valueObject.setPriceClass(!PriceClass.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : (PriceClass.JiBX_binding_FlightPriceRQ_unmarshal_1_0
    (PriceClass.JiBX_binding_FlightPriceRQ_newinstance_1_0(_valueObject.getPriceClass(), ctx), ctx)));
    // Same presence pattern as ReservationsDateTime: absent means null, overwriting any earlier
    // value.
    _valueObject.setFareRefKey(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").isPresent(ctx) ? null : ((FareRefKey)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").unmarshal(_valueObject.getFareRefKey(), ctx)));
    // Flight itself consumes the ReplacementFlights start and end tags; the nested class only
    // reads what lies between them.
    if (ctx.isAt(null, "ReplacementFlights")) {
      ctx.parsePastStartTag(null, "ReplacementFlights");
      _valueObject.setReplacementFlights(ReplacementFlights.JiBX_binding_FlightPriceRQ_unmarshal_1_0
      (ReplacementFlights.JiBX_binding_FlightPriceRQ_newinstance_1_0(_valueObject.getReplacementFlights(), ctx), ctx));
      // Closes the wrapper after its contents are parsed, leaving the cursor at the element that
      // follows, where OperatingCarrier is probed next.
      ctx.parsePastCurrentEndTag(null, "ReplacementFlights");
    } else {
      // treat missing collection as null/unset
      _valueObject.setReplacementFlights((ReplacementFlights)null);
    }
    // OperatingCarrier is the last child read, matching its last position in marshal.
    _valueObject.setOperatingCarrier(!OperatingCarrier.JiBX_binding_FlightPriceRQ_test_1_0(ctx) ? null : (OperatingCarrier.JiBX_binding_FlightPriceRQ_unmarshal_1_0
    (OperatingCarrier.JiBX_binding_FlightPriceRQ_newinstance_1_0(_valueObject.getOperatingCarrier(), ctx), ctx)));
    ctx.popObject();
    return _valueObject;
  }
  
  /**
   * Looks up the unmarshaller registered under this class's full name and hands it this instance,
   * so the static binding methods fill the current object.
   */
  public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
    ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Flight").unmarshal(this, ctx);
  }
  /**
   * Returns the full class name, the key used for the binding lookups in marshal and unmarshal.
   */
  public String JiBX_getName() {
    return "com.evtavan.farelogix.ws.FlightPriceRQ.Flight";
  }

  /**
   * Returns the same full class name as JiBX_getName.
   */
  public String JiBX_className() {
      return "com.evtavan.farelogix.ws.FlightPriceRQ.Flight";
  }
  
  
  /**
   * Writes the Flight attributes before marshal writes any child element. Source is always
   * written; the other attributes are added only when non-null, each chained on the returned
   * context.
   */
  public static void JiBX_binding_FlightPriceRQ_marshalAttr_1_0
    (Flight _valueObject, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(_valueObject);
    MarshallingContext attrs = ctx.attribute(0, "Source", _valueObject.getSource());
    if (_valueObject.getFlightRefKey() != null) {
      attrs = attrs.attribute(0, "FlightRefKey", _valueObject.getFlightRefKey());
    }
    if (_valueObject.getAssociationID() != null) {
      attrs = attrs.attribute(0, "AssociationID", _valueObject.getAssociationID());
    }
    if (_valueObject.getMarriedSegment() != null) {
      attrs = attrs.attribute(0, "MarriedSegment", _valueObject.getMarriedSegment());
    }
    if (_valueObject.getType() != null) {
      // Writes the enum constant name, the same text that Type.valueOf accepts on input, so a
      // value round-trips: Type.F is written as "F" and read back as Type.F.
      attrs.attribute(0, "Type", _valueObject.getType().name());
    }
    ctx.popObject();
  }
  
  /**
   * Writes children in the same order unmarshal reads them. The six required children go to their
   * registered marshallers unconditionally, and each optional child is written only when its field
   * is non-null.
   */
  public static void JiBX_binding_FlightPriceRQ_marshal_1_0
    (Flight _valueObject, MarshallingContext ctx) throws JiBXException {
    ctx.pushObject(_valueObject);
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(_valueObject.getAirlineCode(), ctx);
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(_valueObject.getFlightNumber(), ctx);
    if (_valueObject.getCabin() != null) {
      Cabin.JiBX_binding_FlightPriceRQ_marshal_1_0(_valueObject.getCabin(), ctx);
    }
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(_valueObject.getClassOfService(), ctx);
    ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Equipment").marshal(_valueObject.getEquipment(), ctx);
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").marshal(_valueObject.getDeparture(), ctx);
    ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").marshal(_valueObject.getArrival(), ctx);
    if (_valueObject.getActionCode() != null) {
      ActionCode.JiBX_binding_FlightPriceRQ_marshal_1_0(_valueObject.getActionCode(), ctx);
    }
    if (_valueObject.getNumberOfStops() != null) {
      NumberOfStops.JiBX_binding_FlightPriceRQ_marshal_1_0(_valueObject.getNumberOfStops(), ctx);
    }
    if (_valueObject.getReservationsDateTime() != null) {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReservationsDateTime").marshal(_valueObject.getReservationsDateTime(), ctx);
    }
    if (_valueObject.getPriceClass() != null) {
      PriceClass.JiBX_binding_FlightPriceRQ_marshal_1_0(_valueObject.getPriceClass(), ctx);
    }
    if (_valueObject.getFareRefKey() != null) {
      ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FareRefKey").marshal(_valueObject.getFareRefKey(), ctx);
    }
    // Flight writes the wrapper tags itself because ReplacementFlights.marshal writes only the
    // list entries.
    if (_valueObject.getReplacementFlights() != null) {
      ctx.startTag(0, "ReplacementFlights");
      ReplacementFlights.JiBX_binding_FlightPriceRQ_marshal_1_0(_valueObject.getReplacementFlights(), ctx);
      ctx.endTag(0, "ReplacementFlights");
    }
    if (_valueObject.getOperatingCarrier() != null) {
      OperatingCarrier.JiBX_binding_FlightPriceRQ_marshal_1_0(_valueObject.getOperatingCarrier(), ctx);
    }
    ctx.popObject();
  }
  
  /**
   * Delegates to the marshaller registered under this class's full name, passing this instance.
   */
  public void marshal(IMarshallingContext ctx) throws JiBXException {
    ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRQ.Flight").marshal(this, ctx);
  }
  
    /**
     * Wraps a cabin code carried as the text of a Cabin element.
     */
    public static class Cabin implements java.io.Serializable
    {
  
      /**
       * The four accepted cabin codes; element text must equal one of these names exactly.
       */
      public static enum CabinInner implements java.io.Serializable{F,C,Y,W}
      
      private CabinInner cabin;
    
      public CabinInner getCabin() {
        return this.cabin;
      }
      
      public void setCabin(CabinInner cabin) {
        this.cabin = cabin;
      }
    
      
      /**
       * True only when the parser is positioned at a Cabin element; Flight uses it to decide
       * whether to read the element at all.
       */
      public static boolean JiBX_binding_FlightPriceRQ_test_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Cabin");
      }
      
      /**
       * Reuses the existing Cabin when given one, otherwise creates it.
       */
      public static Cabin JiBX_binding_FlightPriceRQ_newinstance_1_0
        (Cabin _valueObject, UnmarshallingContext ctx) throws JiBXException {
        if (_valueObject == null) { _valueObject = new Cabin(); }
        return _valueObject;
      }
      
      /**
       * Reads and trims the element text, then maps it by enum name: " Y " becomes CabinInner.Y,
       * but "y" throws IllegalArgumentException because valueOf is case-sensitive.
       */
      public static Cabin JiBX_binding_FlightPriceRQ_unmarshal_1_0
        (Cabin _valueObject, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(_valueObject);
        String cabinText = WhitespaceConversions.trim(ctx.parseElementText(null, "Cabin"));
        _valueObject.setCabin(cabinText == null ? null : CabinInner.valueOf(cabinText));
        ctx.popObject();
        return _valueObject;
      }
      
      
      /**
       * Calls name() on the inner value, so the cabin field must be non-null whenever a Cabin
       * holder is set on a Flight; otherwise this throws NullPointerException.
       */
      public static void JiBX_binding_FlightPriceRQ_marshal_1_0
        (Cabin _valueObject, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(_valueObject);
        ctx.element(0, "Cabin", _valueObject.getCabin().name());
        ctx.popObject();
      }
     } 
  
    /**
     * Holds the ActionCode element text as a plain string.
     */
    public static class ActionCode implements java.io.Serializable
    {
      
      private String actionCode;

      public String getActionCode() {
        return this.actionCode;
      }
      
      public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
      }
    
      
      /**
       * True only when the parser is at an ActionCode element.
       */
      public static boolean JiBX_binding_FlightPriceRQ_test_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "ActionCode");
      }
      
      /**
       * Reuses the existing holder when given one, otherwise creates it.
       */
      public static ActionCode JiBX_binding_FlightPriceRQ_newinstance_1_0
        (ActionCode _valueObject, UnmarshallingContext ctx) throws JiBXException {
        if (_valueObject == null) { _valueObject = new ActionCode(); }
        return _valueObject;
      }
      
      public static ActionCode JiBX_binding_FlightPriceRQ_unmarshal_1_0
        (ActionCode _valueObject, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(_valueObject);
        // The text is stored as read, without the trimming applied to Cabin and NumberOfStops.
        _valueObject.setActionCode(ctx.parseElementText(null, "ActionCode"));
        ctx.popObject();
        return _valueObject;
      }
      
      
      /**
       * Writes the ActionCode element with the stored text.
       */
      public static void JiBX_binding_FlightPriceRQ_marshal_1_0
        (ActionCode _valueObject, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(_valueObject);
        ctx.element(0, "ActionCode", _valueObject.getActionCode());
        ctx.popObject();
      }
     } 
     
    /**
     * Holds the NumberOfStops element value as a BigInteger, so its size is not limited to a
     * primitive range.
     */
    public static class NumberOfStops implements java.io.Serializable
    {
      
      private BigInteger numberOfStops;

      public BigInteger getNumberOfStops() {
        return this.numberOfStops;
      }
      
      public void setNumberOfStops(BigInteger numberOfStops) {
        this.numberOfStops = numberOfStops;
      }
    
      
      public static boolean JiBX_binding_FlightPriceRQ_test_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        // True only when the parser is at a NumberOfStops element.
        return ctx.isAt(null, "NumberOfStops");
      }
      
      /**
       * Reuses the existing holder when given one, otherwise creates it.
       */
      public static NumberOfStops JiBX_binding_FlightPriceRQ_newinstance_1_0
        (NumberOfStops _valueObject, UnmarshallingContext ctx) throws JiBXException {
        if (_valueObject == null) { _valueObject = new NumberOfStops(); }
        return _valueObject;
      }
      
      public static NumberOfStops JiBX_binding_FlightPriceRQ_unmarshal_1_0
        (NumberOfStops _valueObject, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(_valueObject);
        // Trimmed text is parsed as a decimal integer: " 1 " becomes 1, while non-numeric text
        // makes the BigInteger constructor throw NumberFormatException.
        String stopsText = WhitespaceConversions.trim(ctx.parseElementText(null, "NumberOfStops"));
        _valueObject.setNumberOfStops(stopsText == null ? null : new BigInteger(stopsText));
        ctx.popObject();
        return _valueObject;
      }
      
      
      public static void JiBX_binding_FlightPriceRQ_marshal_1_0
        (NumberOfStops _valueObject, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(_valueObject);
          // toString writes the decimal form; the value must be non-null here or this throws
          // NullPointerException.
          ctx.element(0, "NumberOfStops", _valueObject.getNumberOfStops().toString()); 
        ctx.popObject();
      }
     } 
    
    
     /**
      * Represents a PriceClass element that carries its data only in the Name and Code attributes.
      */
     public static class PriceClass implements java.io.Serializable
    {
      
      private String priceClassName;
      
      private BigInteger priceClassCode;

      public String getPriceClassName() {
        return this.priceClassName;
      }
      
      public void setPriceClassName(String priceClassName) {
        this.priceClassName = priceClassName;
      }
    
      public BigInteger getPriceClassCode() {
        return this.priceClassCode;
      }
      
      public void setPriceClassCode(BigInteger priceClassCode) {
        this.priceClassCode = priceClassCode;
      }
    
      
      public static boolean JiBX_binding_FlightPriceRQ_test_1_0
        (UnmarshallingContext ctx) throws JiBXException {
        // True only when the parser is at a PriceClass element.
        return ctx.isAt(null, "PriceClass");
      }
      
      /**
       * Reuses the existing holder when given one, otherwise creates it.
       */
      public static PriceClass JiBX_binding_FlightPriceRQ_newinstance_1_0
        (PriceClass _valueObject, UnmarshallingContext ctx) throws JiBXException {
        if (_valueObject == null) { _valueObject = new PriceClass(); }
        return _valueObject;
      }
      
      /**
       * Positions on the start tag so its attributes can be read, then steps past the start tag
       * and its end tag. Both attributes are optional: a missing one yields null, and Code text
       * such as " 12 " is trimmed and parsed as BigInteger 12.
       */
      public static PriceClass JiBX_binding_FlightPriceRQ_unmarshal_1_0
        (PriceClass _valueObject, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(_valueObject);
        ctx.parseToStartTag(null, "PriceClass");
        _valueObject.setPriceClassName(ctx.attributeText(null, "Name", null));
        String codeText = WhitespaceConversions.trim(ctx.attributeText(null, "Code", null));
        _valueObject.setPriceClassCode(codeText == null ? null : new BigInteger(codeText));
        ctx.parsePastStartTag(null, "PriceClass");
        ctx.parsePastCurrentEndTag(null, "PriceClass");
        ctx.popObject();
        return _valueObject;
      }
      
      
      /**
       * Opens the start tag in attribute mode, adds Name and Code only when non-null, then closes
       * it as an empty element, so the result is a single self-closing PriceClass tag.
       */
      public static void JiBX_binding_FlightPriceRQ_marshal_1_0
        (PriceClass _valueObject, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(_valueObject);
        MarshallingContext start = ctx.startTagAttributes(0, "PriceClass");
          if (_valueObject.getPriceClassName() != null) {
            start = start.attribute(0, "Name", _valueObject.getPriceClassName());
          }
        	if (_valueObject.getPriceClassCode() != null) {
            start = start.attribute(0, "Code", _valueObject.getPriceClassCode().toString());
          }
        start.closeStartEmpty();
        ctx.popObject();
      }
     } 
     
     /**
      * Holds the SegmentIDRef entries found inside the ReplacementFlights wrapper.
      */
     public static class ReplacementFlights implements java.io.Serializable
     { 
       
       /**
        * Starts as an empty list, so the getter returns null only after setSegmentIDRefList(null).
        */
       private List<SegmentIDRef> segmentIDRefList = new ArrayList<SegmentIDRef>();
    
        public List<SegmentIDRef> getSegmentIDRefList() {
          return this.segmentIDRefList;
        }
        
        public void setSegmentIDRefList(List<SegmentIDRef> segmentIDRefList) {
          this.segmentIDRefList = segmentIDRefList;
        }
      
        
        /**
         * Reuses the existing holder when given one, otherwise creates it.
         */
        public static ReplacementFlights JiBX_binding_FlightPriceRQ_newinstance_1_0
          (ReplacementFlights _valueObject, UnmarshallingContext ctx) throws JiBXException {
          if (_valueObject == null) { _valueObject = new ReplacementFlights(); }
          return _valueObject;
        }
        
        /**
         * Parsing of the list entries is delegated to the munge adapter: the current list goes
         * through the adapter's newinstance, then its unmarshal, and the list it returns replaces
         * the field. The wrapper tags are consumed by Flight, not here.
         */
        public static ReplacementFlights JiBX_binding_FlightPriceRQ_unmarshal_1_0
          (ReplacementFlights _valueObject, UnmarshallingContext ctx) throws JiBXException {
          ctx.pushTrackedObject(_valueObject);
          _valueObject.setSegmentIDRefList(JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_unmarshal_1_12
          (JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_newinstance_1_0(_valueObject.getSegmentIDRefList(), ctx), ctx));
          ctx.popObject();
          return _valueObject;
        }
        
        
        /**
         * Writes only the list entries through the munge adapter; the surrounding
         * ReplacementFlights tags are written by Flight.marshal.
         */
        public static void JiBX_binding_FlightPriceRQ_marshal_1_0
          (ReplacementFlights _valueObject, MarshallingContext ctx) throws JiBXException {
          ctx.pushObject(_valueObject);
          JiBX_binding_FlightPriceRQMungeAdapter.JiBX_binding_FlightPriceRQ_marshal_1_54(_valueObject.getSegmentIDRefList(), ctx);
          ctx.popObject();
        }
       } 
    
     
     /**
      * Holds the operating carrier's airline code, airline name and flight number, read from and
      * written to an OperatingCarrier element.
      */
     public static class OperatingCarrier implements java.io.Serializable
     { 
       
       private AirlineCode operatingCarrierAirlineCode;
       
       private String operatingCarrierAirlineName;
       
       private FlightNumberWithSuffixType operatingCarrierFlightNumber;
       
       public AirlineCode getOperatingCarrierAirlineCode() {
         return this.operatingCarrierAirlineCode;
       }
       
       public void setOperatingCarrierAirlineCode(AirlineCode operatingCarrierAirlineCode) {
         this.operatingCarrierAirlineCode = operatingCarrierAirlineCode;
       }
     
       public String getOperatingCarrierAirlineName() {
         return this.operatingCarrierAirlineName;
       }
       
       public void setOperatingCarrierAirlineName(String operatingCarrierAirlineName) {
         this.operatingCarrierAirlineName = operatingCarrierAirlineName;
       }
     
       public FlightNumberWithSuffixType getOperatingCarrierFlightNumber() {
         return this.operatingCarrierFlightNumber;
       }
       
       public void setOperatingCarrierFlightNumber(FlightNumberWithSuffixType operatingCarrierFlightNumber) {
         this.operatingCarrierFlightNumber = operatingCarrierFlightNumber;
       }
     
       
       /**
        * True only when the parser is at an OperatingCarrier element.
        */
       public static boolean JiBX_binding_FlightPriceRQ_test_1_0
         (UnmarshallingContext ctx) throws JiBXException {
         return ctx.isAt(null, "OperatingCarrier");
       }
       
       /**
        * Reuses the existing holder when given one, otherwise creates it.
        */
       public static OperatingCarrier JiBX_binding_FlightPriceRQ_newinstance_1_0
         (OperatingCarrier _valueObject, UnmarshallingContext ctx) throws JiBXException {
         if (_valueObject == null) { _valueObject = new OperatingCarrier(); }
         return _valueObject;
       }
       
       /**
        * Consumes the OperatingCarrier start tag, then reads its children in order: an optional
        * AirlineCode, a required AirlineName, and an optional flight number. It then consumes the
        * end tag.
        */
       public static OperatingCarrier JiBX_binding_FlightPriceRQ_unmarshal_1_0
         (OperatingCarrier _valueObject, UnmarshallingContext ctx) throws JiBXException {
         ctx.pushTrackedObject(_valueObject);
         ctx.parsePastStartTag(null, "OperatingCarrier");
         _valueObject.setOperatingCarrierAirlineCode(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx) ? null : ((AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(_valueObject.getOperatingCarrierAirlineCode(), ctx)));
         // Read without a presence check, so AirlineName must appear between the optional code and
         // the optional flight number.
         _valueObject.setOperatingCarrierAirlineName(ctx.parseElementText(null, "AirlineName"));
         _valueObject.setOperatingCarrierFlightNumber(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").isPresent(ctx) ? null : ((FlightNumberWithSuffixType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(_valueObject.getOperatingCarrierFlightNumber(), ctx)));
         ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
         ctx.popObject();
         return _valueObject;
       }
       
       
       /**
        * Opens OperatingCarrier, writes the code only when set, always writes AirlineName, writes
        * the flight number only when set, then closes the element. This is the same order the
        * unmarshal method expects.
        */
       public static void JiBX_binding_FlightPriceRQ_marshal_1_0
         (OperatingCarrier _valueObject, MarshallingContext ctx) throws JiBXException {
         ctx.pushObject(_valueObject);
         MarshallingContext start = ctx.startTag(0, "OperatingCarrier");
           if (_valueObject.getOperatingCarrierAirlineCode() != null)
             {ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(_valueObject.getOperatingCarrierAirlineCode(), ctx);}
         MarshallingContext element = start.element(0, "AirlineName", _valueObject.getOperatingCarrierAirlineName());
           if (_valueObject.getOperatingCarrierFlightNumber() != null) 
              { ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(_valueObject.getOperatingCarrierFlightNumber(), ctx);} 
         element.endTag(0, "OperatingCarrier");
         ctx.popObject();
       }
      } 
  
  /**
   * Values of the Flight Type attribute, converted by name in both directions.
   */
  public static enum Type implements java.io.Serializable {P, O, F}
  
  /**
   * Names the JiBX binding factory class between pipe delimiters; the JiBX runtime reads this
   * constant to locate the binding for this class.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRQ.JiBX_binding_FlightPriceRQFactory|";
  }
