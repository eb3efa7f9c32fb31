package com.evtavan.farelogix.ws.FlightPriceRS;
import com.evtavan.farelogix.ws.CommonTypes.CommissionType;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;

import java.io.Serializable;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * A service of a flight price response: its fields, their accessors, and the
 * binding code that reads the service's attributes from an XML element.
 */
public class Service implements Serializable, IUnmarshallable, IMarshallable {

  public enum Method implements Serializable {
    F, EA, MA, ES, MS, D
  }

  public enum Status implements Serializable {
    NN, HK
  }

  public enum CanUnbundle implements Serializable {
    Y, N
  }

  public List<String> getSegmentIDRefList() {
    return segmentIDRefList;
  }

  public void setSegmentIDRefList(List<String> segmentIDRefList) {
    this.segmentIDRefList = segmentIDRefList;
  }

  public TravelerIDRef getTravelerIDRef() {
    return travelerIDRef;
  }

  public void setTravelerIDRef(TravelerIDRef travelerIDRef) {
    this.travelerIDRef = travelerIDRef;
  }

  public String getServiceLocation() {
    return serviceLocation;
  }

  public void setServiceLocation(String serviceLocation) {
    this.serviceLocation = serviceLocation;
  }

  public ServiceDate getServiceDate() {
    return serviceDate;
  }

  public void setServiceDate(ServiceDate serviceDate) {
    this.serviceDate = serviceDate;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescriptionVariable() {
    return descriptionVariable;
  }

  public void setDescriptionVariable(String descriptionVariable) {
    this.descriptionVariable = descriptionVariable;
  }

  public DescriptionDetails getDescriptionDetails() {
    return descriptionDetails;
  }

  public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
    this.descriptionDetails = descriptionDetails;
  }

  public WebLinks getWebLinks() {
    return webLinks;
  }

  public void setWebLinks(WebLinks webLinks) {
    this.webLinks = webLinks;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public ServicePrice getServicePrice() {
    return servicePrice;
  }

  public void setServicePrice(ServicePrice servicePrice) {
    this.servicePrice = servicePrice;
  }

  public TicketByDate getTicketByDate() {
    return ticketByDate;
  }

  public void setTicketByDate(TicketByDate ticketByDate) {
    this.ticketByDate = ticketByDate;
  }

  public InstantPurchase getInstantPurchase() {
    return instantPurchase;
  }

  public void setInstantPurchase(InstantPurchase instantPurchase) {
    this.instantPurchase = instantPurchase;
  }

  public Penalties getPenalties() {
    return penalties;
  }

  public void setPenalties(Penalties penalties) {
    this.penalties = penalties;
  }

  public CommissionType getCommission() {
    return commission;
  }

  public void setCommission(CommissionType commission) {
    this.commission = commission;
  }

  public List<Endorsement> getEndorsementList() {
    return endorsementList;
  }

  public void setEndorsementList(List<Endorsement> endorsementList) {
    this.endorsementList = endorsementList;
  }

  public ValidatingCarrier getValidatingCarrier() {
    return validatingCarrier;
  }

  public void setValidatingCarrier(ValidatingCarrier validatingCarrier) {
    this.validatingCarrier = validatingCarrier;
  }

  public String getReferenceKey() {
    return referenceKey;
  }

  public void setReferenceKey(String referenceKey) {
    this.referenceKey = referenceKey;
  }

  public Attributes getAttributes() {
    return attributes;
  }

  public void setAttributes(Attributes attributes) {
    this.attributes = attributes;
  }

  public BookingInstructions getBookingInstructions() {
    return bookingInstructions;
  }

  public void setBookingInstructions(BookingInstructions bookingInstructions) {
    this.bookingInstructions = bookingInstructions;
  }

  public Combinability getCombinability() {
    return combinability;
  }

  public void setCombinability(Combinability combinability) {
    this.combinability = combinability;
  }

  public IncentiveData getIncentiveData() {
    return incentiveData;
  }

  public void setIncentiveData(IncentiveData incentiveData) {
    this.incentiveData = incentiveData;
  }

  public Diagnostics getDiagnostics() {
    return diagnostics;
  }

  public void setDiagnostics(Diagnostics diagnostics) {
    this.diagnostics = diagnostics;
  }

  public Redemption getRedemption() {
    return redemption;
  }

  public void setRedemption(Redemption redemption) {
    this.redemption = redemption;
  }

  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public Method getMethod() {
    return method;
  }

  public void setMethod(Method method) {
    this.method = method;
  }

  public String getAirline() {
    return airline;
  }

  public void setAirline(String airline) {
    this.airline = airline;
  }

  public String getTypeValue() {
    return typeValue;
  }

  public void setTypeValue(String typeValue) {
    this.typeValue = typeValue;
  }

  public String getSaleStatus() {
    return saleStatus;
  }

  public void setSaleStatus(String saleStatus) {
    this.saleStatus = saleStatus;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getReasonCode() {
    return reasonCode;
  }

  public void setReasonCode(String reasonCode) {
    this.reasonCode = reasonCode;
  }

  public String getSubCode() {
    return subCode;
  }

  public void setSubCode(String subCode) {
    this.subCode = subCode;
  }

  public String getServiceCode() {
    return serviceCode;
  }

  public void setServiceCode(String serviceCode) {
    this.serviceCode = serviceCode;
  }

  public String getFareBrand() {
    return fareBrand;
  }

  public void setFareBrand(String fareBrand) {
    this.fareBrand = fareBrand;
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public String getDealID() {
    return dealID;
  }

  public void setDealID(String dealID) {
    this.dealID = dealID;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  public String getFQTVAirline() {
    return FQTVAirline;
  }

  public void setFQTVAirline(String FQTVAirline) {
    this.FQTVAirline = FQTVAirline;
  }

  public String getFQTVStatus() {
    return FQTVStatus;
  }

  public void setFQTVStatus(String FQTVStatus) {
    this.FQTVStatus = FQTVStatus;
  }

  public String getFQTVNumber() {
    return FQTVNumber;
  }

  public void setFQTVNumber(String FQTVNumber) {
    this.FQTVNumber = FQTVNumber;
  }

  public Date getNotValidBefore() {
    return notValidBefore;
  }

  public void setNotValidBefore(Date notValidBefore) {
    this.notValidBefore = notValidBefore;
  }

  public Date getNotValidAfter() {
    return notValidAfter;
  }

  public void setNotValidAfter(Date notValidAfter) {
    this.notValidAfter = notValidAfter;
  }

  public String getSlice() {
    return slice;
  }

  public void setSlice(String slice) {
    this.slice = slice;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getCanDeselect() {
    return canDeselect;
  }

  public void setCanDeselect(String canDeselect) {
    this.canDeselect = canDeselect;
  }

  public String getDisplayPriority() {
    return displayPriority;
  }

  public void setDisplayPriority(String displayPriority) {
    this.displayPriority = displayPriority;
  }

  public String getMaxQuantity() {
    return maxQuantity;
  }

  public void setMaxQuantity(String maxQuantity) {
    this.maxQuantity = maxQuantity;
  }

  public String getProviderIDRef() {
    return providerIDRef;
  }

  public void setProviderIDRef(String providerIDRef) {
    this.providerIDRef = providerIDRef;
  }

  public String getApplyToAll() {
    return applyToAll;
  }

  public void setApplyToAll(String applyToAll) {
    this.applyToAll = applyToAll;
  }

  public CanUnbundle getCanUnbundle() {
    return canUnbundle;
  }

  public void setCanUnbundle(CanUnbundle canUnbundle) {
    this.canUnbundle = canUnbundle;
  }

  public String getQuantity() {
    return quantity;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }
  /**
   * The two list fields start out as empty ArrayLists, so their getters return an empty list
   * instead of null until a setter replaces them; a setter can still store null.
   */
  private List<String> segmentIDRefList = new ArrayList<>();
  private TravelerIDRef travelerIDRef;
  private String serviceLocation;
  private ServiceDate serviceDate;
  private String description;
  private String descriptionVariable;
  private DescriptionDetails descriptionDetails;
  private WebLinks webLinks;
  /**
   * Amount and the count-like fields such as maxQuantity, displayPriority and quantity are kept as
   * raw attribute text with no numeric parsing, so a value is never checked or normalised on read.
   */
  private String amount;
  private ServicePrice servicePrice;
  private TicketByDate ticketByDate;
  private InstantPurchase instantPurchase;
  private Penalties penalties;
  private CommissionType commission;
  private List<Endorsement> endorsementList = new ArrayList<>();
  private ValidatingCarrier validatingCarrier;
  private String referenceKey;
  private Attributes attributes;
  private BookingInstructions bookingInstructions;
  private Combinability combinability;
  private IncentiveData incentiveData;
  private Diagnostics diagnostics;
  private Redemption redemption;
  private String source;
  private Method method;
  private String airline;
  /**
   * typeValue holds the TypeValue attribute as plain text, separate from the Type attribute kept
   * in the type field.
   */
  private String typeValue;
  private String saleStatus;
  private String serviceType;
  private String reasonCode;
  private String subCode;
  private String serviceCode;
  private String fareBrand;
  private Status status;
  private String dealID;
  private Type type;
  private String FQTVAirline;
  private String FQTVStatus;
  private String FQTVNumber;
  /**
   * Either date stays null when its attribute is absent; nothing checks that notValidBefore comes
   * before notValidAfter.
   */
  private Date notValidBefore;
  private Date notValidAfter;
  private String slice;
  private String icon;
  private String canDeselect;
  private String displayPriority;
  private String maxQuantity;
  private String providerIDRef;
  private String applyToAll;
  private CanUnbundle canUnbundle;
  private String quantity;
  /**
   * Lists the binding factory for this class between vertical bars, in the form the JiBX runtime
   * looks up by name, so the text must stay in step with that factory's class name.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

  /**
   * Creates the target object for unmarshalling unless one is supplied, so an existing Service can
   * be filled in place; ctx is not used here.
   */
  public static Service JiBX_binding_FlightPriceRS_newinstance_1_0(Service instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null) {
      instance = new Service();
    }
    return instance;
  }

  /**
   * Reads only this element's attributes into the given instance. ctx.attributeText(ns, name) with
   * two arguments treats the attribute as required and fails when it is absent, while the
   * three-argument form returns its third argument (null here) for a missing attribute. So Source,
   * Method, ReasonCode, SubCode, ServiceCode and Type must be present, and every other attribute
   * may be left out.
   */
  public static Service JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Service instance, UnmarshallingContext ctx) throws JiBXException {
    // The instance is pushed as the tracked object so the context can refer to it while attributes
    // are read; it must be popped again before returning, so the push/pop pair should bracket
    // every read.
    ctx.pushTrackedObject(instance);
    instance.setSource(ctx.attributeText(null, "Source"));
    // Enum attributes are trimmed first because valueOf needs the exact constant name, so " NN"
    // would fail without trimming. A present value that names no constant throws
    // IllegalArgumentException instead of being stored as null.
    String tmpMethod = WhitespaceConversions.trim(ctx.attributeText(null, "Method"));
    // Method is required, so tmpMethod is null only when trimming yields null; the null check
    // mirrors the optional enums below.
    instance.setMethod(tmpMethod == null ? null : Method.valueOf(tmpMethod));
    instance.setAirline(ctx.attributeText(null, "Airline", null));
    instance.setTypeValue(ctx.attributeText(null, "TypeValue", null));
    instance.setSaleStatus(ctx.attributeText(null, "SaleStatus", null));
    instance.setServiceType(ctx.attributeText(null, "ServiceType", null));
    // ReasonCode, SubCode and ServiceCode use the required form of attributeText, unlike the
    // attributes around them.
    instance.setReasonCode(ctx.attributeText(null, "ReasonCode"));
    instance.setSubCode(ctx.attributeText(null, "SubCode"));
    instance.setServiceCode(ctx.attributeText(null, "ServiceCode"));
    instance.setFareBrand(ctx.attributeText(null, "FareBrand", null));
    // Status accepts only NN or HK after trimming; a missing attribute leaves status null.
    String tmpStatus = WhitespaceConversions.trim(ctx.attributeText(null, "Status", null));
    instance.setStatus(tmpStatus == null ? null : Status.valueOf(tmpStatus));
    instance.setDealID(ctx.attributeText(null, "DealID", null));
    // Type is required and is converted by its own deserializer rather than valueOf, so the
    // accepted spellings are set by Type, not by constant names here.
    String tmpType = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
    instance.setType(tmpType == null ? null : Type._jibx_deserialize(tmpType));
    instance.setFQTVAirline(ctx.attributeText(null, "FQTVAirline", null));
    instance.setFQTVStatus(ctx.attributeText(null, "FQTVStatus", null));
    instance.setFQTVNumber(ctx.attributeText(null, "FQTVNumber", null));
    // Both validity dates are optional; when present they are trimmed and parsed into
    // java.sql.Date, and text that does not parse as a date makes the read fail.
    String tmpNotValidBefore = WhitespaceConversions.trim(ctx.attributeText(null, "NotValidBefore", null));
    instance.setNotValidBefore(tmpNotValidBefore == null ? null : Utility.deserializeSqlDate(tmpNotValidBefore));
    String tmpNotValidAfter = WhitespaceConversions.trim(ctx.attributeText(null, "NotValidAfter", null));
    instance.setNotValidAfter(tmpNotValidAfter == null ? null : Utility.deserializeSqlDate(tmpNotValidAfter));
    instance.setSlice(ctx.attributeText(null, "Slice", null));
    instance.setIcon(ctx.attributeText(null, "Icon", null));
    instance.setCanDeselect(ctx.attributeText(null, "CanDeselect", null));
    instance.setDisplayPriority(ctx.attributeText(null, "DisplayPriority", null));
    instance.setMaxQuantity(ctx.attributeText(null, "MaxQuantity", null));
    instance.setProviderIDRef(ctx.attributeText(null, "ProviderIDRef", null));
    instance.setApplyToAll(ctx.attributeText(null, "ApplyToAll", null));
    // CanUnbundle accepts only Y or N after trimming; absence leaves the field null.
    String tmpCanUnbundle = WhitespaceConversions.trim(ctx.attributeText(null, "CanUnbundle", null));
    instance.setCanUnbundle(tmpCanUnbundle == null ? null : CanUnbundle.valueOf(tmpCanUnbundle));
    instance.setQuantity(ctx.attributeText(null, "Quantity", null));
    // Balances the pushTrackedObject above; returning without it would leave this instance on the
    // context's object stack.
    ctx.popObject();
    return instance;
  }

}
