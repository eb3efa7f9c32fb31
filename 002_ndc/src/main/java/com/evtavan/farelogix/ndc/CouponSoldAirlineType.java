package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.List;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Bean for a sold coupon's airline segment, bound to XML by JiBX through static methods. Every
 * field may be null after unmarshalling, because each element and attribute is read as optional.
 * Element order in marshal and unmarshal must match, since the reader only looks at the current
 * element.
 */
public class CouponSoldAirlineType implements Serializable {
  private CoreDateGrpType departureDateTime;
  private CoreDateGrpType arrivalDateTime;
  private Stops stops;
  private String infoSource;
  private String tourOperatorFlightID;
  private FlightDepartureType departure;
  private FlightArrivalType arrival;
  private OperatingCarrier operatingCarrier;
  private MarketingCarrierFlightType marketingCarrier;
  /**
   * Starts as an empty list, but unmarshalling replaces it with null when no equipment element is
   * found. Callers must not assume it is non-null after parsing.
   */
  private java.util.List<AircraftSummaryType> equipmentList = new java.util.ArrayList<AircraftSummaryType>();
  private String status;
  private String seatNumber;
  private AddlBaggageInfoType ticketedBaggageAllowance;
  private ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup;
  private String metadataToken;
  /**
   * JiBX reads this field to find the binding factory for the class. It must keep this name and
   * value for the runtime to locate the binding.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

  /**
   * Constructor
   */
  public CouponSoldAirlineType() {
  }
  /**
   * Getter method for property <tt>departureDateTime</tt>.
   * 
   * @return property value of departureDateTime
   */
  public CoreDateGrpType getDepartureDateTime() {
    return departureDateTime;
  }
  /**
   * Setter method for property <tt>departureDateTime</tt>.
   * 
   * @param departureDateTime value to be assigned to property departureDateTime
   */
  public void setDepartureDateTime(CoreDateGrpType departureDateTime) {
    this.departureDateTime = departureDateTime;
  }
  /**
   * Getter method for property <tt>arrivalDateTime</tt>.
   * 
   * @return property value of arrivalDateTime
   */
  public CoreDateGrpType getArrivalDateTime() {
    return arrivalDateTime;
  }
  /**
   * Setter method for property <tt>arrivalDateTime</tt>.
   * 
   * @param arrivalDateTime value to be assigned to property arrivalDateTime
   */
  public void setArrivalDateTime(CoreDateGrpType arrivalDateTime) {
    this.arrivalDateTime = arrivalDateTime;
  }
  /**
   * Getter method for property <tt>stops</tt>.
   * 
   * @return property value of stops
   */
  public Stops getStops() {
    return stops;
  }
  /**
   * Setter method for property <tt>stops</tt>.
   * 
   * @param stops value to be assigned to property stops
   */
  public void setStops(Stops stops) {
    this.stops = stops;
  }
  /**
   * Getter method for property <tt>infoSource</tt>.
   * 
   * @return property value of infoSource
   */
  public String getInfoSource() {
    return infoSource;
  }
  /**
   * Setter method for property <tt>infoSource</tt>.
   * 
   * @param infoSource value to be assigned to property infoSource
   */
  public void setInfoSource(String infoSource) {
    this.infoSource = infoSource;
  }
  /**
   * Getter method for property <tt>tourOperatorFlightID</tt>.
   * 
   * @return property value of tourOperatorFlightID
   */
  public String getTourOperatorFlightID() {
    return tourOperatorFlightID;
  }
  /**
   * Setter method for property <tt>tourOperatorFlightID</tt>.
   * 
   * @param tourOperatorFlightID value to be assigned to property tourOperatorFlightID
   */
  public void setTourOperatorFlightID(String tourOperatorFlightID) {
    this.tourOperatorFlightID = tourOperatorFlightID;
  }
  /**
   * Getter method for property <tt>departure</tt>.
   * 
   * @return property value of departure
   */
  public FlightDepartureType getDeparture() {
    return departure;
  }
  /**
   * Setter method for property <tt>departure</tt>.
   * 
   * @param departure value to be assigned to property departure
   */
  public void setDeparture(FlightDepartureType departure) {
    this.departure = departure;
  }
  /**
   * Getter method for property <tt>arrival</tt>.
   * 
   * @return property value of arrival
   */
  public FlightArrivalType getArrival() {
    return arrival;
  }
  /**
   * Setter method for property <tt>arrival</tt>.
   * 
   * @param arrival value to be assigned to property arrival
   */
  public void setArrival(FlightArrivalType arrival) {
    this.arrival = arrival;
  }
  /**
   * Getter method for property <tt>operatingCarrier</tt>.
   * 
   * @return property value of operatingCarrier
   */
  public OperatingCarrier getOperatingCarrier() {
    return operatingCarrier;
  }
  /**
   * Setter method for property <tt>operatingCarrier</tt>.
   * 
   * @param operatingCarrier value to be assigned to property operatingCarrier
   */
  public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
    this.operatingCarrier = operatingCarrier;
  }
  /**
   * Getter method for property <tt>marketingCarrier</tt>.
   * 
   * @return property value of marketingCarrier
   */
  public MarketingCarrierFlightType getMarketingCarrier() {
    return marketingCarrier;
  }
  /**
   * Setter method for property <tt>marketingCarrier</tt>.
   * 
   * @param marketingCarrier value to be assigned to property marketingCarrier
   */
  public void setMarketingCarrier(MarketingCarrierFlightType marketingCarrier) {
    this.marketingCarrier = marketingCarrier;
  }
  /**
   * Getter method for property <tt>equipmentList</tt>.
   * 
   * @return property value of equipmentList
   */
  public java.util.List<AircraftSummaryType> getEquipmentList() {
    return equipmentList;
  }
  /**
   * Setter method for property <tt>equipmentList</tt>.
   * 
   * @param equipmentList value to be assigned to property equipmentList
   */
  public void setEquipmentList(java.util.List<AircraftSummaryType> equipmentList) {
    this.equipmentList = equipmentList;
  }
  /**
   * Getter method for property <tt>status</tt>.
   * 
   * @return property value of status
   */
  public String getStatus() {
    return status;
  }
  /**
   * Setter method for property <tt>status</tt>.
   * 
   * @param status value to be assigned to property status
   */
  public void setStatus(String status) {
    this.status = status;
  }
  /**
   * Getter method for property <tt>seatNumber</tt>.
   * 
   * @return property value of seatNumber
   */
  public String getSeatNumber() {
    return seatNumber;
  }
  /**
   * Setter method for property <tt>seatNumber</tt>.
   * 
   * @param seatNumber value to be assigned to property seatNumber
   */
  public void setSeatNumber(String seatNumber) {
    this.seatNumber = seatNumber;
  }
  /**
   * Getter method for property <tt>ticketedBaggageAllowance</tt>.
   * 
   * @return property value of ticketedBaggageAllowance
   */
  public AddlBaggageInfoType getTicketedBaggageAllowance() {
    return ticketedBaggageAllowance;
  }
  /**
   * Setter method for property <tt>ticketedBaggageAllowance</tt>.
   * 
   * @param ticketedBaggageAllowance value to be assigned to property ticketedBaggageAllowance
   */
  public void setTicketedBaggageAllowance(AddlBaggageInfoType ticketedBaggageAllowance) {
    this.ticketedBaggageAllowance = ticketedBaggageAllowance;
  }
  /**
   * Getter method for property <tt>objectKeyMetaAttrGroup</tt>.
   * 
   * @return property value of objectKeyMetaAttrGroup
   */
  public ObjectKeyMetaAttrGroup getObjectKeyMetaAttrGroup() {
    return objectKeyMetaAttrGroup;
  }
  /**
   * Setter method for property <tt>objectKeyMetaAttrGroup</tt>.
   * 
   * @param objectKeyMetaAttrGroup value to be assigned to property objectKeyMetaAttrGroup
   */
  public void setObjectKeyMetaAttrGroup(ObjectKeyMetaAttrGroup objectKeyMetaAttrGroup) {
    this.objectKeyMetaAttrGroup = objectKeyMetaAttrGroup;
  }
  /**
   * Getter method for property <tt>metadataToken</tt>.
   * 
   * @return property value of metadataToken
   */
  public String getMetadataToken() {
    return metadataToken;
  }
  /**
   * Setter method for property <tt>metadataToken</tt>.
   * 
   * @param metadataToken value to be assigned to property metadataToken
   */
  public void setMetadataToken(String metadataToken) {
    this.metadataToken = metadataToken;
  }
  
  /**
   * Holds the optional Stops element: a stop count kept as text, with no numeric check, and an
   * optional stop-location block.
   */
  public static class Stops implements Serializable {
    private String stopQuantity;
    private StopLocationType stopLocations;
    /**
     * Constructor
     */
    public Stops() {
    }
    /**
     * Getter method for property <tt>stopQuantity</tt>.
     * 
     * @return property value of stopQuantity
     */
    public String getStopQuantity() {
      return stopQuantity;
    }
    /**
     * Setter method for property <tt>stopQuantity</tt>.
     * 
     * @param stopQuantity value to be assigned to property stopQuantity
     */
    public void setStopQuantity(String stopQuantity) {
      this.stopQuantity = stopQuantity;
    }
    /**
     * Getter method for property <tt>stopLocations</tt>.
     * 
     * @return property value of stopLocations
     */
    public StopLocationType getStopLocations() {
      return stopLocations;
    }
    /**
     * Setter method for property <tt>stopLocations</tt>.
     * 
     * @param stopLocations value to be assigned to property stopLocations
     */
    public void setStopLocations(StopLocationType stopLocations) {
      this.stopLocations = stopLocations;
    }
  
    /**
     * JiBX factory method to create class instance.
     * 
     * @param obj incoming instance, if not (potentially) being reused
     * @param ctx unmarshalling context
     * @return object instance
     */
    public static Stops JiBX_farelogix_ndc_newinstance_1_0(Stops obj, UnmarshallingContext ctx) throws JiBXException {
      // JiBX may pass an existing instance to be reused. A new one is made only when none is
      // given, so earlier field values can survive on a reused object.
      if (obj == null) {
        obj = new Stops();
      }
      return obj;
    }
    /**
     * JiBX unmarshalling method for bean value.
     * 
     * @param obj object to be filled in
     * @param ctx unmarshalling context
     * @return filled in object
     */
    public static Stops JiBX_farelogix_ndc_unmarshal_1_0(Stops obj, UnmarshallingContext ctx) throws JiBXException {
      // The object is tracked while its content is read, and popped after, so the context stack
      // stays balanced.
      ctx.pushTrackedObject(obj);
      // StopQuantity is optional. A missing element gives null, not an error.
      obj.setStopQuantity(ctx.parseElementText(null, "StopQuantity", null));
      StopLocationType val;
      // When no StopLocationType element starts here, stopLocations is set to null, clearing any
      // value on a reused instance.
      if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.StopLocationType").isPresent(ctx)) {
        val = null;
      } else {
        // The current value is handed to the unmarshaller so a reused instance can be filled in
        // place.
        val = obj.getStopLocations();
        val = (StopLocationType) ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.StopLocationType").unmarshal(val, ctx);
      }
      obj.setStopLocations(val);
      ctx.popObject();
      return obj;
    }
    /**
     * JiBX marshalling method for bean content.
     * 
     * @param obj object to be marshalled
     * @param ctx marshalling context
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(Stops obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Null fields are skipped rather than written empty, so marshal then unmarshal returns null
      // for them again.
      if (obj.getStopQuantity() != null) {
        ctx.element(0, "StopQuantity", obj.getStopQuantity());
      }
      if (obj.getStopLocations() != null) {
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.StopLocationType").marshal(obj.getStopLocations(), ctx);
      }
      ctx.popObject();
    }
  }
  
  /**
   * Operating carrier with optional disclosures. Attributes and inherited content come from
   * OperatingCarrierFlightType; disclosures are read and written after the parent's elements.
   */
  public static class OperatingCarrier extends com.evtavan.farelogix.ndc.OperatingCarrierFlightType implements Serializable {
    private DisclosureType disclosures;
    /**
     * Constructor
     */
    public OperatingCarrier() {
    }
    /**
     * Getter method for property <tt>disclosures</tt>.
     * 
     * @return property value of disclosures
     */
    public DisclosureType getDisclosures() {
      return disclosures;
    }
    /**
     * Setter method for property <tt>disclosures</tt>.
     * 
     * @param disclosures value to be assigned to property disclosures
     */
    public void setDisclosures(DisclosureType disclosures) {
      this.disclosures = disclosures;
    }
  
    /**
     * JiBX factory method to create class instance.
     * 
     * @param obj incoming instance, if not (potentially) being reused
     * @param ctx unmarshalling context
     * @return object instance
     */
    public static OperatingCarrier JiBX_farelogix_ndc_newinstance_2_0(OperatingCarrier obj, UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
        obj = new OperatingCarrier();
      }
      return obj;
    }
    /**
     * JiBX unmarshalling method for attributes.
     * 
     * @param obj object to be filled in
     * @param ctx unmarshalling context
     * @return filled in object
     */
    public static OperatingCarrier JiBX_farelogix_ndc_unmarshalAttr_2_0(OperatingCarrier obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushTrackedObject(obj);
      // Inherited attributes are read here, before the start tag is passed, because attributes are
      // only reachable while positioned on the start tag.
      com.evtavan.farelogix.ndc.OperatingCarrierFlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(obj, ctx);
      ctx.popObject();
      return obj;
    }
    /**
     * JiBX unmarshalling method for bean value.
     * 
     * @param obj object to be filled in
     * @param ctx unmarshalling context
     * @return filled in object
     */
    public static OperatingCarrier JiBX_farelogix_ndc_unmarshal_2_0(OperatingCarrier obj, UnmarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Parent element content must be read first, since disclosures follow it in document order.
      com.evtavan.farelogix.ndc.OperatingCarrierFlightType.JiBX_farelogix_ndc_unmarshal_1_0(obj, ctx);
      DisclosureType val;
      // When disclosures are absent, the field is reset to null.
      if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType").isPresent(ctx)) {
        val = null;
      } else {
        val = obj.getDisclosures();
        val = (DisclosureType) ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.DisclosureType").unmarshal(val, ctx);
      }
      obj.setDisclosures(val);
      ctx.popObject();
      return obj;
    }
    /**
     * JiBX marshalling method for attributes.
     * 
     * @param obj object to be marshalled
     * @param ctx marshalling context
     */
    public static void JiBX_farelogix_ndc_marshalAttr_2_0(OperatingCarrier obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      com.evtavan.farelogix.ndc.OperatingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0(obj, ctx);
      ctx.popObject();
    }
    /**
     * JiBX marshalling method for bean content.
     * 
     * @param obj object to be marshalled
     * @param ctx marshalling context
     */
    public static void JiBX_farelogix_ndc_marshal_2_0(OperatingCarrier obj, MarshallingContext ctx) throws JiBXException {
      ctx.pushObject(obj);
      // Parent content is written before disclosures to match the order the unmarshaller expects.
      com.evtavan.farelogix.ndc.OperatingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0(obj, ctx);
      if (obj.getDisclosures() != null) {
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.DisclosureType").marshal(obj.getDisclosures(), ctx);
      }
      ctx.popObject();
    }
  }
  
  /**
   * JiBX factory method to create class instance.
   * 
   * @param obj incoming instance, if not (potentially) being reused
   * @param ctx unmarshalling context
   * @return object instance
   */
  public static CouponSoldAirlineType JiBX_farelogix_ndc_newinstance_1_0(CouponSoldAirlineType obj, UnmarshallingContext ctx)
   throws JiBXException {
    // Reuses a given instance, otherwise makes a new one.
    if (obj == null) {
      obj = new CouponSoldAirlineType();
    }
    return obj;
  }
  /**
   * JiBX unmarshalling method for attributes.
   * 
   * @param obj object to be filled in
   * @param ctx unmarshalling context
   * @return filled in object
   */
  public static CouponSoldAirlineType JiBX_farelogix_ndc_unmarshalAttr_1_0(CouponSoldAirlineType obj, UnmarshallingContext ctx)
   throws JiBXException {
    // Reads the attribute group and MetadataToken from the enclosing element's start tag.
    ctx.pushTrackedObject(obj);
    ObjectKeyMetaAttrGroup val;
    // When none of the group's attributes are present, the group is set to null rather than left
    // as an empty object.
    if (!ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
      val = null;
    } else {
      val = obj.getObjectKeyMetaAttrGroup();
      val = ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_newinstance_1_0(val, ctx);
      val = ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_unmarshalAttr_1_0(val, ctx);
    }
    obj.setObjectKeyMetaAttrGroup(val);
    // MetadataToken is optional. Null is stored when it is missing.
    obj.setMetadataToken(ctx.attributeText(null, "MetadataToken", null));
    ctx.popObject();
    return obj;
  }
  /**
   * JiBX unmarshalling method for element/mixed content.
   * 
   * @param obj object to be filled in
   * @param ctx unmarshalling context
   * @return filled in object
   */
  public static CouponSoldAirlineType JiBX_farelogix_ndc_unmarshal_1_0(CouponSoldAirlineType obj, UnmarshallingContext ctx)
   throws JiBXException {
    // Reads child elements in a fixed sequence. An element out of this order is not matched by its
    // step, and the field is left null.
    ctx.pushObject(obj);
    CoreDateGrpType val;
    if (((IUnmarshallingContext)ctx).isAt(null, "DepartureDateTime")) {
      // DepartureDateTime carries only attributes. Its start tag is reached, the attributes are
      // read, and then the tag is closed without reading content.
      ctx.parseToStartTag(null, "DepartureDateTime");
      val = obj.getDepartureDateTime();
      val = CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(val, ctx);
      val = CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(val, ctx);
      ctx.parsePastStartTag(null, "DepartureDateTime");
      ctx.parsePastCurrentEndTag(null, "DepartureDateTime");
    } else {
      val = null;
    }
    obj.setDepartureDateTime(val);
    if (((IUnmarshallingContext)ctx).isAt(null, "ArrivalDateTime")) {
      ctx.parseToStartTag(null, "ArrivalDateTime");
      val = obj.getArrivalDateTime();
      val = CoreDateGrpType.JiBX_farelogix_ndc_newinstance_1_0(val, ctx);
      val = CoreDateGrpType.JiBX_farelogix_ndc_unmarshalAttr_1_0(val, ctx);
      ctx.parsePastStartTag(null, "ArrivalDateTime");
      ctx.parsePastCurrentEndTag(null, "ArrivalDateTime");
    } else {
      val = null;
    }
    obj.setArrivalDateTime(val);
    // Stops has no attributes, so its start tag is passed at once before the content is read.
    if (((IUnmarshallingContext)ctx).isAt(null, "Stops")) {
      ctx.parsePastStartTag(null, "Stops");
      Stops val1;
      val1 = obj.getStops();
      val1 = Stops.JiBX_farelogix_ndc_newinstance_1_0(val1, ctx);
      val1 = Stops.JiBX_farelogix_ndc_unmarshal_1_0(val1, ctx);
      obj.setStops(val1);
      ctx.parsePastCurrentEndTag(null, "Stops");
    } else {
      // When the element is absent, any earlier value on a reused object is cleared.
      obj.setStops((Stops) null);
    }
    // Text elements are optional and give null when absent.
    obj.setInfoSource(ctx.parseElementText(null, "InfoSource", null));
    obj.setTourOperatorFlightID(ctx.parseElementText(null, "TourOperatorFlightID", null));
    FlightDepartureType val2;
    // Departure and arrival are found through the registered unmarshaller by class name, not by a
    // fixed element name, so presence is decided by that unmarshaller.
    if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType").isPresent(ctx)) {
      val2 = null;
    } else {
      val2 = obj.getDeparture();
      val2 = (FlightDepartureType) ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType").unmarshal(val2, ctx);
    }
    obj.setDeparture(val2);
    FlightArrivalType val3;
    if (!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").isPresent(ctx)) {
      val3 = null;
    } else {
      val3 = obj.getArrival();
      val3 = (FlightArrivalType) ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").unmarshal(val3, ctx);
    }
    obj.setArrival(val3);
    if (((IUnmarshallingContext)ctx).isAt(null, "OperatingCarrier")) {
      // Attributes are read while positioned on the start tag, then the tag is passed and element
      // content is read into the same instance.
      ctx.parseToStartTag(null, "OperatingCarrier");
      OperatingCarrier val4;
      val4 = obj.getOperatingCarrier();
      val4 = OperatingCarrier.JiBX_farelogix_ndc_newinstance_2_0(val4, ctx);
      val4 = OperatingCarrier.JiBX_farelogix_ndc_unmarshalAttr_2_0(val4, ctx);
      obj.setOperatingCarrier(val4);
      ctx.parsePastStartTag(null, "OperatingCarrier");
      // Content is read into the object set just above, so the attributes already read are kept.
      val4 = OperatingCarrier.JiBX_farelogix_ndc_unmarshal_2_0(obj.getOperatingCarrier(), ctx);
      obj.setOperatingCarrier(val4);
      ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
    } else {
      obj.setOperatingCarrier((OperatingCarrier) null);
    }
    if (((IUnmarshallingContext)ctx).isAt(null, "MarketingCarrier")) {
      ctx.parseToStartTag(null, "MarketingCarrier");
      MarketingCarrierFlightType val5;
      val5 = obj.getMarketingCarrier();
      val5 = MarketingCarrierFlightType.JiBX_farelogix_ndc_newinstance_1_0(val5, ctx);
      val5 = MarketingCarrierFlightType.JiBX_farelogix_ndc_unmarshalAttr_1_0(val5, ctx);
      obj.setMarketingCarrier(val5);
      ctx.parsePastStartTag(null, "MarketingCarrier");
      val5 = MarketingCarrierFlightType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getMarketingCarrier(), ctx);
      obj.setMarketingCarrier(val5);
      ctx.parsePastCurrentEndTag(null, "MarketingCarrier");
    } else {
      obj.setMarketingCarrier((MarketingCarrierFlightType) null);
    }
    List list;
    // The equipment list is handled by a shared adapter. When its test fails, the field becomes
    // null, not an empty list.
    if (!JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_382(ctx)) {
      list = null;
    } else {
      // The existing list is passed so the adapter may reuse it.
      list = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getEquipmentList(), ctx);
      list = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_382(list, ctx);
    }
    obj.setEquipmentList(list);
    obj.setStatus(ctx.parseElementText(null, "Status", null));
    obj.setSeatNumber(ctx.parseElementText(null, "SeatNumber", null));
    AddlBaggageInfoType val6;
    // The baggage allowance is read in two phases, attributes and then content, like the carriers.
    if (((IUnmarshallingContext)ctx).isAt(null, "TicketedBaggageAllowance")) {
      ctx.parseToStartTag(null, "TicketedBaggageAllowance");
      val6 = obj.getTicketedBaggageAllowance();
      val6 = AddlBaggageInfoType.JiBX_farelogix_ndc_newinstance_1_0(val6, ctx);
      val6 = AddlBaggageInfoType.JiBX_farelogix_ndc_unmarshalAttr_1_0(val6, ctx);
      obj.setTicketedBaggageAllowance(val6);
      ctx.parsePastStartTag(null, "TicketedBaggageAllowance");
      val6 = AddlBaggageInfoType.JiBX_farelogix_ndc_unmarshal_1_0(obj.getTicketedBaggageAllowance(), ctx);
      obj.setTicketedBaggageAllowance(val6);
      ctx.parsePastCurrentEndTag(null, "TicketedBaggageAllowance");
    } else {
      obj.setTicketedBaggageAllowance((AddlBaggageInfoType) null);
    }
    // Must match the push at the start of the method, or later objects on the context stack are
    // misaligned.
    ctx.popObject();
    return obj;
  }
  /**
   * Tests if an attribute exists for unmarshalling method.
   * 
   * @param ctx unmarshalling context
   * @return <code>true</code> if the attribute exists, <code>false</code> if not
   */
  public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx)
   throws JiBXException {
    // Returns true when any attribute this type reads is present. This lets a caller treat an
    // element with no such attributes as absent.
    if (ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_attrTest_1_0(ctx)) {
      return true;
    }
    if (ctx.hasAttribute(null, "MetadataToken")) {
      return true;
    }
    return false;
  }
  /**
   * Tests if an element exists for unmarshalling method.
   * 
   * @param ctx unmarshalling context
   * @return <code>true</code> if the element exists, <code>false</code> if not
   */
  public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx)
   throws JiBXException {
    // Returns true when the current element is any child this type can read. The checks mirror the
    // unmarshal order, so a new child needs a check here too.
    if (((IUnmarshallingContext)ctx).isAt(null, "DepartureDateTime")) {
      return true;
    }
    if (((IUnmarshallingContext)ctx).isAt(null, "ArrivalDateTime")) {
      return true;
    }
    if (((IUnmarshallingContext)ctx).isAt(null, "Stops")) {
      return true;
    }
    if (ctx.isAt(null, "InfoSource")) {
      return true;
    }
    if (ctx.isAt(null, "TourOperatorFlightID")) {
      return true;
    }
    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightDepartureType").isPresent(ctx)) {
      return true;
    }
    if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").isPresent(ctx)) {
      return true;
    }
    if (((IUnmarshallingContext)ctx).isAt(null, "OperatingCarrier")) {
      return true;
    }
    if (((IUnmarshallingContext)ctx).isAt(null, "MarketingCarrier")) {
      return true;
    }
    if (JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_382(ctx)) {
      return true;
    }
    if (ctx.isAt(null, "Status")) {
      return true;
    }
    if (ctx.isAt(null, "SeatNumber")) {
      return true;
    }
    if (((IUnmarshallingContext)ctx).isAt(null, "TicketedBaggageAllowance")) {
      return true;
    }
    return false;
  }
  /**
   * JiBX marshalling method for attributes.
   * 
   * @param obj object to be marshalled
   * @param ctx marshalling context
   */
  public static void JiBX_farelogix_ndc_marshalAttr_1_0(CouponSoldAirlineType obj, MarshallingContext ctx)
   throws JiBXException {
    // Writes attributes only. The caller must have opened the start tag and must close it after.
    ctx.pushObject(obj);
    Object obj1;
    obj1 = obj.getObjectKeyMetaAttrGroup();
    // A null group writes no attributes at all.
    if (obj1 != null) {
      ObjectKeyMetaAttrGroup.JiBX_farelogix_ndc_marshalAttr_1_0((ObjectKeyMetaAttrGroup) obj1, ctx);
    }
    if (obj.getMetadataToken() != null) {
      ctx.attribute(0, "MetadataToken", obj.getMetadataToken());
    }
    ctx.popObject();
  }
  /**
   * JiBX marshalling method for element/mixed content.
   * 
   * @param obj object to be marshalled
   * @param ctx marshalling context
   */
  public static void JiBX_farelogix_ndc_marshal_1_0(CouponSoldAirlineType obj, MarshallingContext ctx)
   throws JiBXException {
    // Writes children in the same order unmarshal reads them. Reordering breaks round-tripping.
    ctx.pushObject(obj);
    Object obj1;
    obj1 = obj.getDepartureDateTime();
    if (obj1 != null) {
      // Date elements are written as empty tags with only attributes, matching how they are read.
      ctx.startTagAttributes(0, "DepartureDateTime");
      CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0((CoreDateGrpType) obj1, ctx);
      ctx.closeStartEmpty();
    }
    obj1 = obj.getArrivalDateTime();
    if (obj1 != null) {
      ctx.startTagAttributes(0, "ArrivalDateTime");
      CoreDateGrpType.JiBX_farelogix_ndc_marshalAttr_1_0((CoreDateGrpType) obj1, ctx);
      ctx.closeStartEmpty();
    }
    obj1 = obj.getStops();
    if (obj1 != null) {
      ctx.startTag(0, "Stops");
      Stops.JiBX_farelogix_ndc_marshal_1_0((Stops) obj1, ctx);
      ctx.endTag(0, "Stops");
    }
    if (obj.getInfoSource() != null) {
      ctx.element(0, "InfoSource", obj.getInfoSource());
    }
    if (obj.getTourOperatorFlightID() != null) {
      ctx.element(0, "TourOperatorFlightID", obj.getTourOperatorFlightID());
    }
    obj1 = obj.getDeparture();
    if (obj1 != null) {
      ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightDepartureType").marshal((FlightDepartureType) obj1, ctx);
    }
    obj1 = obj.getArrival();
    if (obj1 != null) {
      ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ndc.FlightArrivalType").marshal((FlightArrivalType) obj1, ctx);
    }
    obj1 = obj.getOperatingCarrier();
    if (obj1 != null) {
      // The start tag stays open for attributes, is closed for content, and then the children are
      // written.
      ctx.startTagAttributes(0, "OperatingCarrier");
      OperatingCarrier.JiBX_farelogix_ndc_marshalAttr_2_0((OperatingCarrier) obj1, ctx);
      ctx.closeStartContent();
      OperatingCarrier.JiBX_farelogix_ndc_marshal_2_0((OperatingCarrier) obj1, ctx);
      ctx.endTag(0, "OperatingCarrier");
    }
    obj1 = obj.getMarketingCarrier();
    if (obj1 != null) {
      ctx.startTagAttributes(0, "MarketingCarrier");
      MarketingCarrierFlightType.JiBX_farelogix_ndc_marshalAttr_1_0((MarketingCarrierFlightType) obj1, ctx);
      ctx.closeStartContent();
      MarketingCarrierFlightType.JiBX_farelogix_ndc_marshal_1_0((MarketingCarrierFlightType) obj1, ctx);
      ctx.endTag(0, "MarketingCarrier");
    }
    List list = obj.getEquipmentList();
    // A null list writes nothing. An empty list is passed to the adapter, which decides the
    // output.
    if (list != null) {
      JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_390(list, ctx);
    }
    if (obj.getStatus() != null) {
      ctx.element(0, "Status", obj.getStatus());
    }
    if (obj.getSeatNumber() != null) {
      ctx.element(0, "SeatNumber", obj.getSeatNumber());
    }
    obj1 = obj.getTicketedBaggageAllowance();
    if (obj1 != null) {
      ctx.startTagAttributes(0, "TicketedBaggageAllowance");
      AddlBaggageInfoType.JiBX_farelogix_ndc_marshalAttr_1_0((AddlBaggageInfoType) obj1, ctx);
      ctx.closeStartContent();
      AddlBaggageInfoType.JiBX_farelogix_ndc_marshal_1_0((AddlBaggageInfoType) obj1, ctx);
      ctx.endTag(0, "TicketedBaggageAllowance");
    }
    ctx.popObject();
  }
}
