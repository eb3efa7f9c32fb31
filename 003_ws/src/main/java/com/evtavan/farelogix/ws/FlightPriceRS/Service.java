/*
 * Converts one service entry of a flight price response between Java objects and XML, using JiBX
 * runtime contexts. Each type pairs fields and accessors with static binding methods. A test
 * checks whether the parser stands at the type's element, and newinstance reuses a passed object
 * or creates one. unmarshalAttr reads attributes at a start tag, unmarshal reads children in a
 * fixed order, and marshalAttr and marshal write the same shape back. Service's methods drive the
 * tree through nested types, list helpers in JiBX_binding_FlightPriceRSMungeAdapter, and mapped
 * marshallers found by class name. Every method that reads or writes an object pushes it onto the
 * context's object stack and pops it before returning.
 */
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
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.impl.MarshallingContext;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.Arrival;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Departure;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import java.math.BigInteger;
import com.evtavan.farelogix.ws.CommonTypes.Code;
import java.sql.Time;

/**
 * A service of a flight price response: its fields, their accessors, and the
 * binding code that reads the service's attributes from an XML element.
 */
public class Service implements Serializable, IUnmarshallable, IMarshallable {

  /**
   * Values of the Service element's required Method attribute. unmarshalAttr trims the text and
   * maps it with valueOf, so only these exact constant names are accepted, case included. Any
   * other text raises IllegalArgumentException rather than a JiBXException. marshalAttr writes
   * name() back, so the written text always matches one of these names.
   */
  public enum Method implements Serializable {
    F, EA, MA, ES, MS, D
  }

  /**
   * Values of the optional Status attribute. Absent text leaves the field null. Present text must
   * equal a constant name after trimming, or valueOf throws IllegalArgumentException. marshalAttr
   * writes the attribute only when the field is set, so a null status round-trips as an absent
   * attribute.
   */
  public enum Status implements Serializable {
    NN, HK
  }

  /**
   * Values of the optional CanUnbundle attribute, read and written like Status. Only the exact
   * names Y and N are accepted after trimming. A null field means the attribute was absent, and
   * marshalAttr then leaves it out.
   */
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
   * Starts as an empty list so a new Service has a list to pass through the adapter's newinstance
   * helper. Unmarshalling replaces it with null when the adapter's test_1_89 finds nothing at the
   * current position, so readers of getSegmentIDRefList must allow null. marshal skips a null list
   * entirely.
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
   * Kept as the raw text of the optional Amount element. It is not parsed or validated, so any
   * number format in the XML passes through unchanged in both directions.
   */
  private String amount;
  private ServicePrice servicePrice;
  private TicketByDate ticketByDate;
  private InstantPurchase instantPurchase;
  private Penalties penalties;
  private CommissionType commission;
  /**
   * Same lifecycle as segmentIDRefList: it is empty for a fresh object and null after
   * unmarshalling when the adapter's test_1_11 reports no endorsement element. marshal skips it
   * when null and otherwise hands it to the adapter's marshal_1_102.
   */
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
  /**
   * Backed by the required Method attribute. marshalAttr calls name() on it without a null check,
   * so it must be set before a Service is written.
   */
  private Method method;
  private String airline;
  private String typeValue;
  private String saleStatus;
  private String serviceType;
  private String reasonCode;
  private String subCode;
  private String serviceCode;
  private String fareBrand;
  private Status status;
  private String dealID;
  /**
   * Resolves to the Service.Type enum declared at the end of this class, not to Endorsement.Type.
   * It is read and written through that enum's XML text mapping rather than its constant names.
   */
  private Type type;
  private String FQTVAirline;
  private String FQTVStatus;
  private String FQTVNumber;
  /**
   * Optional attribute dates stored as java.sql.Date and converted with JiBX's sql date helpers in
   * both directions. A null value means the attribute was absent, and marshalAttr then omits it.
   * notValidAfter follows the same rules.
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
   * Pipe-delimited list of binding factory class names. The JiBX binding directory reads this
   * static field by name to find the factory that owns this class's mappings, so the field name
   * and format must stay as they are.
   */
  public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";

  /**
   * Returns the passed object when one exists, so unmarshalling into an existing Service fills it
   * in place. Only a null argument produces a fresh Service. The context argument is not used.
   */
  public static Service JiBX_binding_FlightPriceRS_newinstance_1_0(Service instance, UnmarshallingContext ctx) throws JiBXException {
    if (instance == null) {
      instance = new Service();
    }
    return instance;
  }

  /**
   * Reads every attribute of the Service start tag, so the caller must have the parser on that tag
   * and move past it afterwards. The two-argument attributeText calls for Source, Method,
   * ReasonCode, SubCode, ServiceCode and Type require the attribute and throw JiBXException when
   * it is missing. The three-argument calls pass null as the default, so an absent attribute
   * leaves that field null and does not keep an earlier value.
   */
  public static Service JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Service instance, UnmarshallingContext ctx) throws JiBXException {
    // The tracked push must be balanced by the popObject at the end. If a read between them
    // throws, the stack is left unbalanced, so a failed context should not be reused.
    ctx.pushTrackedObject(instance);
    instance.setSource(ctx.attributeText(null, "Source"));
    // Trimming lets text like " EA " match EA. Text that is not exactly a constant name makes
    // valueOf throw IllegalArgumentException. The null branch covers a null result from the trim
    // step, since the required read itself throws on a missing attribute.
    String tmpMethod = WhitespaceConversions.trim(ctx.attributeText(null, "Method"));
    instance.setMethod(tmpMethod == null ? null : Method.valueOf(tmpMethod));
    instance.setAirline(ctx.attributeText(null, "Airline", null));
    instance.setTypeValue(ctx.attributeText(null, "TypeValue", null));
    instance.setSaleStatus(ctx.attributeText(null, "SaleStatus", null));
    instance.setServiceType(ctx.attributeText(null, "ServiceType", null));
    // ReasonCode, SubCode and ServiceCode are required attributes and are stored as raw strings.
    // They are not checked further here; Combinability.ServiceItem carries the same three names
    // with different required rules.
    instance.setReasonCode(ctx.attributeText(null, "ReasonCode"));
    instance.setSubCode(ctx.attributeText(null, "SubCode"));
    instance.setServiceCode(ctx.attributeText(null, "ServiceCode"));
    instance.setFareBrand(ctx.attributeText(null, "FareBrand", null));
    String tmpStatus = WhitespaceConversions.trim(ctx.attributeText(null, "Status", null));
    instance.setStatus(tmpStatus == null ? null : Status.valueOf(tmpStatus));
    instance.setDealID(ctx.attributeText(null, "DealID", null));
    // Type maps through XML text, not constant names. "Not applicable" becomes NOTAPPLICABLE,
    // while the text "NOTAPPLICABLE" matches nothing, so _jibx_deserialize throws JiBXException
    // naming the value.
    String tmpType = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
    instance.setType(tmpType == null ? null : Type._jibx_deserialize(tmpType));
    instance.setFQTVAirline(ctx.attributeText(null, "FQTVAirline", null));
    instance.setFQTVStatus(ctx.attributeText(null, "FQTVStatus", null));
    instance.setFQTVNumber(ctx.attributeText(null, "FQTVNumber", null));
    // Both validity dates are optional. Absent attributes give null. Present text is trimmed and
    // parsed by JiBX's sql date conversion, which throws on text it cannot parse.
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
    // Only Y or N are accepted after trimming, and anything else makes valueOf throw
    // IllegalArgumentException. The remaining reads up to Quantity are optional raw strings.
    String tmpCanUnbundle = WhitespaceConversions.trim(ctx.attributeText(null, "CanUnbundle", null));
    instance.setCanUnbundle(tmpCanUnbundle == null ? null : CanUnbundle.valueOf(tmpCanUnbundle));
    instance.setQuantity(ctx.attributeText(null, "Quantity", null));
    // Balances the tracked push at the start of this method; nested calls must not leave extra
    // objects on the stack.
    ctx.popObject();
    return instance;
  }

    /**
     * Reads the Service element's child content in one fixed sequence; the Service start and end
     * tags are handled by the caller. Each optional child is tried only at its place in the
     * sequence, and presence means the parser currently stands at that element. A child that
     * appears out of order is therefore not consumed at its slot, and the next required read or
     * end-tag step fails on it. Absent optional children set their field to null, replacing any
     * value held by a reused instance.
     */
    public static Service JiBX_binding_FlightPriceRS_unmarshal_1_0
            (Service instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // The adapter's test_1_89 decides presence. When it passes, the current list goes through
        // the adapter's newinstance helper and is filled by unmarshal_1_89. When it fails, the
        // field is set to null rather than to an empty list.
        instance.setSegmentIDRefList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_89(ctx)
                ? null
                : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_89(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getSegmentIDRefList(),
                ctx), ctx));
        TravelerIDRef ref;
        // TravelerIDRef has its own mapping, so its unmarshaller is looked up by class name.
        // isPresent asks it whether the parser is at its element. unmarshal receives the current
        // field value so that object can be reused; when the element is absent the field becomes
        // null.
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                .isPresent(ctx)) {
            ref = null;
        } else {
            TravelerIDRef travelerIDRef = instance.getTravelerIDRef();
            ref = (TravelerIDRef) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                    .unmarshal(travelerIDRef, ctx);
        }
        instance.setTravelerIDRef(ref);
        // ServiceLocation is optional element text: absent gives null. Description two steps below
        // uses the two-argument form and is required, so a Service without it throws JiBXException
        // there.
        instance.setServiceLocation(ctx.parseElementText(null, "ServiceLocation", null));
        // ServiceDate's own test and unmarshal cover the whole element, tags included, because its
        // text is read with parseElementText. No tag handling is added here, unlike
        // DescriptionDetails and WebLinks below.
        instance.setServiceDate(!ServiceDate.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : ServiceDate.JiBX_binding_FlightPriceRS_unmarshal_1_0(ServiceDate.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getServiceDate(),
                ctx), ctx));
        // Required text element, read whatever the surrounding optional elements contained. A
        // missing Description stops the whole Service read with JiBXException.
        instance.setDescription(ctx.parseElementText(null, "Description"));
        instance.setDescriptionVariable(ctx.parseElementText(null, "DescriptionVariable", null));
        // DescriptionDetails and WebLinks methods read only the inner content, so the start and
        // end tags are consumed here around the call. Dropping either step would leave the parser
        // on a tag the next read does not expect.
        if (((IUnmarshallingContext) ctx).isAt(null, "DescriptionDetails")) {
            ctx.parsePastStartTag(null, "DescriptionDetails");
            instance.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getDescriptionDetails(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
        } else {
            instance.setDescriptionDetails((DescriptionDetails) null);
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "WebLinks")) {
            ctx.parsePastStartTag(null, "WebLinks");
            instance.setWebLinks(WebLinks.JiBX_binding_FlightPriceRS_unmarshal_1_0(WebLinks.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getWebLinks(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "WebLinks");
        } else {
            instance.setWebLinks((WebLinks) null);
        }
        // Optional Amount text, stored raw; absent gives null.
        instance.setAmount(ctx.parseElementText(null, "Amount", null));
        // ServicePrice and TicketByDate are handled by unmarshallers registered under their class
        // names, using the same isPresent-then-unmarshal pattern as TravelerIDRef. Each receives
        // the current field so an existing object can be filled in place.
        ServicePrice price;
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice")
                .isPresent(ctx)) {
            price = null;
        } else {
            ServicePrice servicePrice = instance.getServicePrice();
            price = (ServicePrice) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice")
                    .unmarshal(servicePrice, ctx);
        }
        instance.setServicePrice(price);
        TicketByDate date;
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")
                .isPresent(ctx)) {
            date = null;
        } else {
            TicketByDate ticketByDate = instance.getTicketByDate();
            date = (TicketByDate) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")
                    .unmarshal(ticketByDate, ctx);
        }
        instance.setTicketByDate(date);
        // InstantPurchase's and Penalties' own unmarshal methods consume their whole element, tags
        // included, so only the test and the call appear here.
        instance.setInstantPurchase(!InstantPurchase.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : InstantPurchase.JiBX_binding_FlightPriceRS_unmarshal_1_0(InstantPurchase.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getInstantPurchase(),
                ctx), ctx));
        // Penalties reads its own attributes and children between its tags. A Penalties element
        // found here is therefore fully consumed before Commission is checked.
        instance.setPenalties(!Penalties.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : Penalties.JiBX_binding_FlightPriceRS_unmarshal_1_0(Penalties.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getPenalties(),
                ctx), ctx));
        // Commission has both attributes and content. The parser is first moved to its start tag
        // for unmarshalAttr, then past it for the content reader, then past the end tag.
        // Attributes can only be read while the parser sits on the start tag, so reordering these
        // steps would fail.
        if (((IUnmarshallingContext) ctx).isAt(null, "Commission")) {
            ctx.parseToStartTag(null, "Commission");
            // The object returned by the attribute step is stored first. The content step then
            // reads it back through getCommission and fills that same object instead of creating
            // another.
            instance.setCommission(CommissionType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(CommissionType.JiBX_binding_CommonTypes_newinstance_1_0(instance.getCommission(),
                    ctx), ctx));
            ctx.parsePastStartTag(null, "Commission");
            // The content step takes the stored object directly without newinstance, since the
            // attribute step has already ensured it exists.
            instance.setCommission(CommissionType.JiBX_binding_CommonTypes_unmarshal_1_0(instance.getCommission(), ctx));
            ctx.parsePastCurrentEndTag(null, "Commission");
        } else {
            instance.setCommission((CommissionType) null);
        }
        // Endorsements use the adapter's test_1_11 for presence and unmarshal_1_91 to fill the
        // list. A failed test sets the field to null, not to an empty list.
        instance.setEndorsementList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_11(ctx)
                ? null
                : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_91(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getEndorsementList(),
                ctx), ctx));
        // ValidatingCarrier is located by class name like TravelerIDRef. It is null when its
        // element is not at the current position.
        ValidatingCarrier carrier;
        if (!((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                .isPresent(ctx)) {
            carrier = null;
        } else {
            ValidatingCarrier validatingCarrier = instance.getValidatingCarrier();
            carrier = (ValidatingCarrier) ((IUnmarshallingContext) ctx)
                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                    .unmarshal(validatingCarrier, ctx);
        }
        instance.setValidatingCarrier(carrier);
        // Optional ReferenceKey text; absent gives null.
        instance.setReferenceKey(ctx.parseElementText(null, "ReferenceKey", null));
        // Attributes and BookingInstructions parse their own outer tags after their tests pass, so
        // no tag handling appears here. Attributes also unwraps a required Group inside.
        instance.setAttributes(!Attributes.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : Attributes.JiBX_binding_FlightPriceRS_unmarshal_1_0(Attributes.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getAttributes(),
                ctx), ctx));
        // BookingInstructions' unmarshal reads several nested lists and optional blocks in order
        // before its end tag. Any ordering problem inside it surfaces as a failure during this
        // single call.
        instance.setBookingInstructions(!BookingInstructions.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                : BookingInstructions.JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingInstructions.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getBookingInstructions(),
                ctx), ctx));
        // Combinability and IncentiveData read only their item lists. Their start and end tags are
        // consumed here, mirroring the tags written by marshal.
        if (((IUnmarshallingContext) ctx).isAt(null, "Combinability")) {
            ctx.parsePastStartTag(null, "Combinability");
            instance.setCombinability(Combinability.JiBX_binding_FlightPriceRS_unmarshal_1_0(Combinability.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getCombinability(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Combinability");
        } else {
            instance.setCombinability((Combinability) null);
        }
        // Same tag-wrapping pattern as Combinability. IncentiveData's content is a list of offers
        // filled through the adapter's unmarshal_1_98.
        if (((IUnmarshallingContext) ctx).isAt(null, "IncentiveData")) {
            ctx.parsePastStartTag(null, "IncentiveData");
            instance.setIncentiveData(IncentiveData.JiBX_binding_FlightPriceRS_unmarshal_1_0(IncentiveData.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getIncentiveData(),
                    ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "IncentiveData");
        } else {
            instance.setIncentiveData((IncentiveData) null);
        }
        if (((IUnmarshallingContext) ctx).isAt(null, "Diagnostics")) {
            // Diagnostics carries attributes only
            ctx.parseToStartTag(null, "Diagnostics");
            instance.setDiagnostics(Diagnostics.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Diagnostics.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getDiagnostics(),
                    ctx), ctx));
            // After the attribute step the element is passed straight through to its end tag.
            // Diagnostics has no content step, so only its ID attribute is kept.
            ctx.parsePastStartTag(null, "Diagnostics");
            ctx.parsePastCurrentEndTag(null, "Diagnostics");
        } else {
            instance.setDiagnostics((Diagnostics) null);
        }
        // Redemption is read in four steps like Commission. First its optional Required attribute
        // at the start tag, then its redeem list as content, then past the end tag.
        if (((IUnmarshallingContext) ctx).isAt(null, "Redemption")) {
            ctx.parseToStartTag(null, "Redemption");
            instance.setRedemption(Redemption.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redemption.JiBX_binding_FlightPriceRS_newinstance_1_0(instance.getRedemption(),
                    ctx), ctx));
            ctx.parsePastStartTag(null, "Redemption");
            instance.setRedemption(Redemption.JiBX_binding_FlightPriceRS_unmarshal_1_0(instance.getRedemption(), ctx));
            ctx.parsePastCurrentEndTag(null, "Redemption");
        } else {
            instance.setRedemption((Redemption) null);
        }
        // Balances the push at the start of this method; the return hands back the same instance
        // that was passed in.
        ctx.popObject();
        return instance;
    }

    /**
     * Instance entry point required by IUnmarshallable. It looks up the unmarshaller registered
     * under this class's mapping name and lets it fill this object in place. The lookup string
     * must match JiBX_getName.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Service").unmarshal(this, ctx);
    }

    /**
     * Mapping name used when the context looks up a marshaller or unmarshaller for this class. It
     * returns the fully qualified class name, the same string passed to getMarshaller and
     * getUnmarshaller in marshal and unmarshal.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Service";
    }

    /**
     * Returns the same fully qualified name as JiBX_getName. Both must change together if the
     * class moves, along with the lookup strings in marshal and unmarshal.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Service";
    }

    /**
     * Writes the Service attributes onto a start tag the caller has opened with startTagAttributes
     * and closes afterwards. Source, Method, ReasonCode, SubCode, ServiceCode and Type are written
     * unconditionally, mirroring the required reads. The rest are written only when non-null, so
     * an unset optional field produces no attribute rather than an empty one. Attributes are
     * written in the same order as unmarshalAttr reads them, though reading looks them up by name.
     */
    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Service instance,
                                                                  MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        // Method must be non-null here, because name() is called on it directly.
        MarshallingContext context = ctx.attribute(0, "Source", instance.getSource())
                .attribute(0, "Method", instance.getMethod().name());
        if (instance.getAirline() != null) {
            context = context.attribute(0, "Airline", instance.getAirline());
        }
        if (instance.getTypeValue() != null) {
            context = context.attribute(0, "TypeValue", instance.getTypeValue());
        }
        if (instance.getSaleStatus() != null) {
            context = context.attribute(0, "SaleStatus", instance.getSaleStatus());
        }
        if (instance.getServiceType() != null) {
            context = context.attribute(0, "ServiceType", instance.getServiceType());
        }
        // Each attribute call returns a context that the next call continues from. The variables
        // context, context1 and context2 only carry that chain along; output order is simply call
        // order.
        MarshallingContext context1 = context.attribute(0, "ReasonCode", instance.getReasonCode())
                .attribute(0, "SubCode", instance.getSubCode()).attribute(0, "ServiceCode", instance.getServiceCode());
        if (instance.getFareBrand() != null) {
            context1 = context1.attribute(0, "FareBrand", instance.getFareBrand());
        }
        if (instance.getStatus() != null) {
            context1 = context1.attribute(0, "Status", instance.getStatus().name());
        }
        if (instance.getDealID() != null) {
            context1 = context1.attribute(0, "DealID", instance.getDealID());
        }
        // Type is written through its XML text, so NOTAPPLICABLE becomes "Not applicable". This is
        // the inverse of the mapping used by unmarshalAttr.
        MarshallingContext context2 = context1.attribute(0, "Type", Type._jibx_serialize(instance.getType()));
        if (instance.getFQTVAirline() != null) {
            context2 = context2.attribute(0, "FQTVAirline", instance.getFQTVAirline());
        }
        if (instance.getFQTVStatus() != null) {
            context2 = context2.attribute(0, "FQTVStatus", instance.getFQTVStatus());
        }
        if (instance.getFQTVNumber() != null) {
            context2 = context2.attribute(0, "FQTVNumber", instance.getFQTVNumber());
        }
        if (instance.getNotValidBefore() != null) {
            // Dates are written with JiBX's sql date serializer, the counterpart of the
            // deserializer used on input, so the format read back matches the format written.
            context2 = context2.attribute(0, "NotValidBefore", Utility.serializeSqlDate(instance.getNotValidBefore()));
        }
        if (instance.getNotValidAfter() != null) {
            context2 = context2.attribute(0, "NotValidAfter", Utility.serializeSqlDate(instance.getNotValidAfter()));
        }
        if (instance.getSlice() != null) {
            context2 = context2.attribute(0, "Slice", instance.getSlice());
        }
        if (instance.getIcon() != null) {
            context2 = context2.attribute(0, "Icon", instance.getIcon());
        }
        if (instance.getCanDeselect() != null) {
            context2 = context2.attribute(0, "CanDeselect", instance.getCanDeselect());
        }
        if (instance.getDisplayPriority() != null) {
            context2 = context2.attribute(0, "DisplayPriority", instance.getDisplayPriority());
        }
        if (instance.getMaxQuantity() != null) {
            context2 = context2.attribute(0, "MaxQuantity", instance.getMaxQuantity());
        }
        if (instance.getProviderIDRef() != null) {
            context2 = context2.attribute(0, "ProviderIDRef", instance.getProviderIDRef());
        }
        if (instance.getApplyToAll() != null) {
            context2 = context2.attribute(0, "ApplyToAll", instance.getApplyToAll());
        }
        if (instance.getCanUnbundle() != null) {
            context2 = context2.attribute(0, "CanUnbundle", instance.getCanUnbundle().name());
        }
        if (instance.getQuantity() != null) {
            // Last attribute in the chain; the returned context is not needed afterwards, so it is
            // not assigned.
            context2.attribute(0, "Quantity", instance.getQuantity());
        }
        // Balances the push; the start tag itself is closed by the caller after this returns.
        ctx.popObject();
    }

    /**
     * Writes the child content in the same order unmarshal reads it, between Service tags that the
     * caller writes. Null fields and null lists are skipped. Description is the exception: it is
     * always written, to match its required read.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Service instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext context = ctx;
        // A raw List type is used for the adapter call. The adapter's marshal_1_100 writes the
        // entries, and a null list writes nothing.
        List segmentIDRefList = instance.getSegmentIDRefList();
        if (segmentIDRefList != null) {
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_100(segmentIDRefList, ctx);
        }
        if (instance.getTravelerIDRef() != null) {
            TravelerIDRef travelerIDRef = instance.getTravelerIDRef();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef")
                    .marshal(travelerIDRef, ctx);
        }
        // Optional ServiceLocation text is written only when set. Skipping it keeps the read
        // side's optional parse consistent.
        if (instance.getServiceLocation() != null) {
            context = context.element(0, "ServiceLocation", instance.getServiceLocation());
        }
        ServiceDate serviceDate = instance.getServiceDate();
        if (serviceDate != null) {
            ServiceDate.JiBX_binding_FlightPriceRS_marshal_1_0(serviceDate, ctx);
        }
        // Description is written without a null check, mirroring its required read. context1 then
        // continues the chain for the later text elements.
        MarshallingContext context1 = context.element(0, "Description", instance.getDescription());
        if (instance.getDescriptionVariable() != null) {
            context1 = context1.element(0, "DescriptionVariable", instance.getDescriptionVariable());
        }
        // The DescriptionDetails and WebLinks tags are written here because their marshal methods
        // write only the inner list. This mirrors the unmarshal side, where the tags are consumed
        // around the content call.
        if (instance.getDescriptionDetails() != null) {
            DescriptionDetails descriptionDetails = instance.getDescriptionDetails();
            ctx.startTag(0, "DescriptionDetails");
            DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(descriptionDetails, ctx);
            ctx.endTag(0, "DescriptionDetails");
        }
        if (instance.getWebLinks() != null) {
            WebLinks webLinks = instance.getWebLinks();
            ctx.startTag(0, "WebLinks");
            WebLinks.JiBX_binding_FlightPriceRS_marshal_1_0(webLinks, ctx);
            ctx.endTag(0, "WebLinks");
        }
        // Amount is written only when set and keeps its raw text.
        if (instance.getAmount() != null) {
            context1 = context1.element(0, "Amount", instance.getAmount());
        }
        // ServicePrice and TicketByDate go to their registered marshallers by class name, and only
        // when non-null. This matches the isPresent checks on input.
        if (instance.getServicePrice() != null) {
            ServicePrice servicePrice = instance.getServicePrice();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ServicePrice")
                    .marshal(servicePrice, ctx);
        }
        if (instance.getTicketByDate() != null) {
            TicketByDate ticketByDate = instance.getTicketByDate();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.TicketByDate")
                    .marshal(ticketByDate, ctx);
        }
        InstantPurchase instantPurchase = instance.getInstantPurchase();
        if (instantPurchase != null) {
            InstantPurchase.JiBX_binding_FlightPriceRS_marshal_1_0(instantPurchase, ctx);
        }
        Penalties penalties = instance.getPenalties();
        if (penalties != null) {
            Penalties.JiBX_binding_FlightPriceRS_marshal_1_0(penalties, ctx);
        }
        // Commission's attributes must be written between startTagAttributes and
        // closeStartContent. closeStartContent ends the start tag so the content writer can
        // follow, and endTag then closes the element.
        if (instance.getCommission() != null) {
            CommissionType commission = instance.getCommission();
            ctx.startTagAttributes(0, "Commission");
            CommissionType.JiBX_binding_CommonTypes_marshalAttr_1_0(commission, ctx);
            ctx.closeStartContent();
            // The content writer runs only after closeStartContent. Writing content while the
            // start tag is still open for attributes would produce malformed output.
            CommissionType.JiBX_binding_CommonTypes_marshal_1_0(commission, ctx);
            ctx.endTag(0, "Commission");
        }
        List endorsementList = instance.getEndorsementList();
        if (endorsementList != null) {
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_102(endorsementList, ctx);
        }
        if (instance.getValidatingCarrier() != null) {
            ValidatingCarrier validatingCarrier = instance.getValidatingCarrier();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier")
                    .marshal(validatingCarrier, ctx);
        }
        if (instance.getReferenceKey() != null) {
            context1.element(0, "ReferenceKey", instance.getReferenceKey());
        }
        Attributes attributes = instance.getAttributes();
        if (attributes != null) {
            Attributes.JiBX_binding_FlightPriceRS_marshal_1_0(attributes, ctx);
        }
        BookingInstructions bookingInstructions = instance.getBookingInstructions();
        if (bookingInstructions != null) {
            BookingInstructions.JiBX_binding_FlightPriceRS_marshal_1_0(bookingInstructions, ctx);
        }
        if (instance.getCombinability() != null) {
            Combinability combinability = instance.getCombinability();
            ctx.startTag(0, "Combinability");
            Combinability.JiBX_binding_FlightPriceRS_marshal_1_0(combinability, ctx);
            ctx.endTag(0, "Combinability");
        }
        if (instance.getIncentiveData() != null) {
            IncentiveData incentiveData = instance.getIncentiveData();
            ctx.startTag(0, "IncentiveData");
            IncentiveData.JiBX_binding_FlightPriceRS_marshal_1_0(incentiveData, ctx);
            ctx.endTag(0, "IncentiveData");
        }
        // closeStartEmpty ends the element right after its attributes, so Diagnostics is written
        // as an empty element. This matches the attribute-only read.
        if (instance.getDiagnostics() != null) {
            Diagnostics diagnostics = instance.getDiagnostics();
            ctx.startTagAttributes(0, "Diagnostics");
            Diagnostics.JiBX_binding_FlightPriceRS_marshalAttr_1_0(diagnostics, ctx);
            ctx.closeStartEmpty();
        }
        // Redemption is written with its optional Required attribute and then its redeem list as
        // content, in the same four-step shape as Commission.
        if (instance.getRedemption() != null) {
            Redemption redemption = instance.getRedemption();
            ctx.startTagAttributes(0, "Redemption");
            Redemption.JiBX_binding_FlightPriceRS_marshalAttr_1_0(redemption, ctx);
            ctx.closeStartContent();
            Redemption.JiBX_binding_FlightPriceRS_marshal_1_0(redemption, ctx);
            ctx.endTag(0, "Redemption");
        }
        // Balances the push at the start of marshal. The Service end tag is left to the caller.
        ctx.popObject();
    }

    /**
     * Instance entry point required by IMarshallable. It looks up the marshaller registered for
     * this class's mapping name and writes this object through it.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Service").marshal(this, ctx);
    }

    /**
     * Wrapper around one ServiceDate element. Its unmarshal and marshal consume and write the
     * whole element, so Service adds no tags around them.
     */
    public static class ServiceDate implements Serializable
    {
        /**
         * Stored as java.sql.Date and converted with JiBX's sql date helpers. It is null only if a
         * null result comes from the trim step.
         */
        private Date serviceDate;

        public Date getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(Date serviceDate) {
            this.serviceDate = serviceDate;
        }

        /**
         * Presence test used by Service before calling unmarshal. It only checks the current
         * position, so ServiceDate must appear in its slot to be found.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "ServiceDate");
        }

        /**
         * Reuses an existing wrapper or creates one; the context is unused.
         */
        public static ServiceDate JiBX_binding_FlightPriceRS_newinstance_1_0
            (ServiceDate obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new ServiceDate();
            }
            return obj;
        }

        /**
         * Reads the element text with the required two-argument form. Callers must therefore test
         * for the element first, as Service does. The text is trimmed and converted with JiBX's
         * sql date conversion, which throws on unparsable text.
         */
        public static ServiceDate JiBX_binding_FlightPriceRS_unmarshal_1_0
            (ServiceDate obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            String temp;
            temp = WhitespaceConversions.trim(ictx.parseElementText(null, "ServiceDate"));
            obj.setServiceDate(temp == null ? null : Utility.deserializeSqlDate(temp));
            ictx.popObject();
            return obj;
        }

        /**
         * Writes the whole ServiceDate element from the stored date. Service calls this only when
         * the wrapper is non-null; the date inside is not checked here.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(ServiceDate obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "ServiceDate", Utility.serializeSqlDate(obj.getServiceDate()));
            ctx.popObject();
        }
    }


    /**
     * Content of a DescriptionDetails element: a list of strings filled by the adapter's
     * unmarshal_1_7 and written by marshal_1_49. The enclosing tags are handled by whoever calls
     * these methods.
     */
    public static class DescriptionDetails implements Serializable
    {
        /**
         * Starts empty, and the adapter's newinstance helper receives it on each read. Unmarshal
         * replaces the field with whatever list the adapter returns.
         */
        private List<String> textList = new ArrayList<String>();

        public List<String> getTextList() {
            return textList;
        }

        public void setTextList(List<String> textList) {
            this.textList = textList;
        }

        public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0
            (DescriptionDetails obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new DescriptionDetails();
            }
            return obj;
        }

        /**
         * No presence test here: the caller has already moved past the start tag. The adapter is
         * called directly, so the list is never set to null by this method.
         */
        public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0
            (DescriptionDetails obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            obj.setTextList(JiBX_binding_FlightPriceRSMungeAdapter
                    .JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter
                        .JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getTextList(), ictx), ictx));
            ictx.popObject();
            return obj;
        }

        /**
         * Writes only the list entries through the adapter. The surrounding DescriptionDetails
         * tags come from the caller.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49
                (obj.getTextList(), ctx);
            ctx.popObject();
        }
    }


    /**
     * Content of a WebLinks element: a list of strings read by the adapter's unmarshal_1_90 and
     * written by marshal_1_101. The WebLinks tags are handled by the caller.
     */
    public static class WebLinks implements Serializable
    {
        /**
         * Starts empty and is passed to the adapter's newinstance helper on each read, the same
         * lifecycle as DescriptionDetails.textList.
         */
        private List<String> webLinkList = new ArrayList<String>();

        public List<String> getWebLinkList() {
            return webLinkList;
        }

        public void setWebLinkList(List<String> webLinkList) {
            this.webLinkList = webLinkList;
        }

        public static WebLinks JiBX_binding_FlightPriceRS_newinstance_1_0
            (WebLinks obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new WebLinks();
            }
            return obj;
        }

        /**
         * Reads the list without a presence test, so the list field is not set to null by this
         * method.
         */
        public static WebLinks JiBX_binding_FlightPriceRS_unmarshal_1_0
            (WebLinks obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            obj.setWebLinkList(JiBX_binding_FlightPriceRSMungeAdapter
                    .JiBX_binding_FlightPriceRS_unmarshal_1_90(JiBX_binding_FlightPriceRSMungeAdapter
                        .JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getWebLinkList(), ictx), ictx));
            ictx.popObject();
            return obj;
        }

        /**
         * Writes only the entries; the WebLinks start and end tags are written by Service.marshal.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(WebLinks obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_101
                (obj.getWebLinkList(), ctx);
            ctx.popObject();
        }
    }


    /**
     * Wrapper holding the text of one InstantPurchase element. Its methods read and write the
     * whole element, tags included.
     */
    public static class InstantPurchase implements Serializable
    {
        private String instantPurchase;

        public String getInstantPurchase() {
            return instantPurchase;
        }

        public void setInstantPurchase(String instantPurchase) {
            this.instantPurchase = instantPurchase;
        }

        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ictx.isAt(null, "InstantPurchase");
        }

        public static InstantPurchase JiBX_binding_FlightPriceRS_newinstance_1_0
            (InstantPurchase obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new InstantPurchase();
            }
            return obj;
        }

        /**
         * The text is read with the required form. Service calls this only after its test
         * succeeds, so a missing element is never reached here.
         */
        public static InstantPurchase JiBX_binding_FlightPriceRS_unmarshal_1_0
            (InstantPurchase obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            obj.setInstantPurchase(ictx.parseElementText(null, "InstantPurchase"));
            ictx.popObject();
            return obj;
        }

        /**
         * Writes the whole element; the text is passed as stored, with no null check.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(InstantPurchase obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.element(0, "InstantPurchase", obj.getInstantPurchase());
            ctx.popObject();
        }
    }


    /**
     * Reads and writes the whole Penalties element, attributes and children included, so Service
     * only tests for it and delegates. Refundable and Reusable are optional Y or N attributes.
     * Change and Cancel are optional children, handled in that order by mapped unmarshallers found
     * by class name.
     */
    public static class Penalties implements Serializable
    {
        /**
         * Change and Cancel types are handled entirely by their registered mappings. This class
         * only holds the resulting objects and passes them back on reuse.
         */
        private Change penaltiesChange;
        private Cancel penaltiesCancel;
        private  Refundable penaltiesRefundable;
        private  Reusable penaltiesReusable;

        public Change getPenaltiesChange() {
            return penaltiesChange;
        }

        public void setPenaltiesChange(Change penaltiesChange) {
            this.penaltiesChange = penaltiesChange;
        }

        public Cancel getPenaltiesCancel() {
            return penaltiesCancel;
        }

        public void setPenaltiesCancel(Cancel penaltiesCancel) {
            this.penaltiesCancel = penaltiesCancel;
        }

        public Refundable getPenaltiesRefundable() {
            return penaltiesRefundable;
        }

        public void setPenaltiesRefundable(Refundable penaltiesRefundable) {
            this.penaltiesRefundable = penaltiesRefundable;
        }

        public Reusable getPenaltiesReusable() {
            return penaltiesReusable;
        }

        public void setPenaltiesReusable(Reusable penaltiesReusable) {
            this.penaltiesReusable = penaltiesReusable;
        }

        /**
         * Values of the optional Refundable attribute. Only Y or N are accepted after trimming,
         * and anything else makes valueOf throw IllegalArgumentException.
         */
        public enum Refundable implements Serializable
        {
            Y,
            N
        }

        public enum Reusable implements Serializable
        {
            Y,
            N
        }

        /**
         * Checks only the current position. Service calls it just before delegating the whole
         * element to unmarshal.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ((IUnmarshallingContext)ictx).isAt(null, "Penalties");
        }

        public static Penalties JiBX_binding_FlightPriceRS_newinstance_1_0
            (Penalties obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new Penalties();
            }
            return obj;
        }

        /**
         * Expects the parser at the Penalties element, which the caller's test has confirmed. It
         * consumes everything up to and including the end tag.
         */
        public static Penalties JiBX_binding_FlightPriceRS_unmarshal_1_0
            (Penalties obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            String temp;
            // Positions on the start tag so both attributes can be read before moving past it.
            // Attributes are no longer reachable after parsePastStartTag.
            ictx.parseToStartTag(null, "Penalties");
            temp = WhitespaceConversions.trim(ictx.attributeText(null, "Refundable", null));
            obj.setPenaltiesRefundable(temp == null ? null : Refundable.valueOf(temp));
            temp = WhitespaceConversions.trim(ictx.attributeText(null, "Reusable", null));
            obj.setPenaltiesReusable(temp == null ? null : Reusable.valueOf(temp));
            // From here on the parser is inside Penalties, and children are read in order.
            ictx.parsePastStartTag(null, "Penalties");
            // Change must come before Cancel. Each isPresent check only looks at the current
            // element, so a Cancel followed by a Change leaves the Change unread, and the end-tag
            // step then fails on it.
            obj.setPenaltiesChange(((IUnmarshallingContext)ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.FlightPriceRS.Change").isPresent(ictx) ?
                (Change)((IUnmarshallingContext)ictx).getUnmarshaller(
                "com.evtavan.farelogix.ws.FlightPriceRS.Change").unmarshal(
                obj.getPenaltiesChange(), ictx) : null);
            obj.setPenaltiesCancel(((IUnmarshallingContext)ictx).getUnmarshaller
                ("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").isPresent(ictx) ?
                (Cancel)((IUnmarshallingContext)ictx).getUnmarshaller(
                "com.evtavan.farelogix.ws.FlightPriceRS.Cancel").unmarshal(
                obj.getPenaltiesCancel(), ictx) : null);
            // Requires the parser to be at the Penalties end tag. Any unexpected child left unread
            // makes this step fail.
            ictx.parsePastCurrentEndTag(null, "Penalties");
            ictx.popObject();
            return obj;
        }

        /**
         * Writes the whole Penalties element. Optional attributes come first, then Change and
         * Cancel when set, then the end tag.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Penalties obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // startTagAttributes leaves the tag open so the optional attributes can follow.
            // closeStartContent always follows, so Penalties is written with a separate end tag
            // even when it has no children.
            MarshallingContext ictx = ctx.startTagAttributes(0, "Penalties");
            ictx = obj.getPenaltiesRefundable() == null ? ictx :
                ictx.attribute(0, "Refundable", obj.getPenaltiesRefundable().name());
            ictx = obj.getPenaltiesReusable() == null ? ictx :
                ictx.attribute(0, "Reusable", obj.getPenaltiesReusable().name());
            // Closes the start tag; child marshallers below write through ctx, which carries on
            // the same output.
            ictx = ictx.closeStartContent();
            if (obj.getPenaltiesChange() != null) ((IMarshallingContext)ctx).getMarshaller
                ("com.evtavan.farelogix.ws.FlightPriceRS.Change").marshal(
                obj.getPenaltiesChange(), ctx);
            if (obj.getPenaltiesCancel() != null) ((IMarshallingContext)ctx).getMarshaller
                ("com.evtavan.farelogix.ws.FlightPriceRS.Cancel").marshal(
                obj.getPenaltiesCancel(), ctx);
            // The end tag is written through the context returned by closeStartContent.
            ictx.endTag(0, "Penalties");
            ctx.popObject();
        }
    }


    /**
     * One endorsement: a required Type attribute and text content. Its methods handle neither tag,
     * so whoever calls them must write and consume the Endorsement tags around the attribute and
     * content steps.
     */
    public static class Endorsement implements Serializable
    {
        private String string;
        /**
         * Resolves to the nested Endorsement.Type enum, not to Service.Type; inside this class the
         * nearer declaration wins.
         */
        private Type type;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        /**
         * Only A is accepted. Any other trimmed Type text makes valueOf throw
         * IllegalArgumentException.
         */
        public enum Type implements Serializable
        {
            A
        }

        /**
         * Reuses the passed object or creates one; the context is unused.
         */
        public static Endorsement JiBX_binding_FlightPriceRS_newinstance_1_0
            (Endorsement obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new Endorsement();
            }
            return obj;
        }

        /**
         * Must run while the parser sits on the Endorsement start tag. Type uses the required
         * form, so a missing attribute throws JiBXException.
         */
        public static Endorsement JiBX_binding_FlightPriceRS_unmarshalAttr_1_0
            (Endorsement obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            String temp;
            temp = WhitespaceConversions.trim(ictx.attributeText(null, "Type"));
            obj.setType(temp == null ? null : Type.valueOf(temp));
            ictx.popObject();
            return obj;
        }

        /**
         * Must run after the start tag has been passed. parseContentText reads the text up to the
         * end tag, which the caller then consumes.
         */
        public static Endorsement JiBX_binding_FlightPriceRS_unmarshal_1_0
            (Endorsement obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushObject(obj);
            obj.setString(ictx.parseContentText());
            ictx.popObject();
            return obj;
        }

        /**
         * Writes the Type attribute with name(), so the type must be non-null. The caller opens
         * and closes the start tag around this call.
         */
        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Endorsement obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.attribute(0, "Type", obj.getType().name());
            ctx.popObject();
        }

        /**
         * Writes the stored text as element content between tags the caller writes.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Endorsement obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            ctx.content(obj.getString());
            ctx.popObject();
        }
    }

    /**
     * Holds a required Group's Code and Text plus optional SubGroup, Desc1 and Desc2 blocks, each
     * a Code with optional Text. Its unmarshal and marshal handle the Attributes element and the
     * Group wrapper themselves. The three optional wrappers' tags are handled here around the
     * nested classes' content methods.
     */
    public static class Attributes implements Serializable
    {
        /**
         * Holds the text of Group's Code child; attributesText holds Group's optional Text child.
         * Group itself has no class.
         */
        private String attributesCode;
        private String attributesText;
        /**
         * The three optional blocks share one shape but are separate classes, each bound to its
         * own element name.
         */
        private SubGroup subGroup;
        private Desc1 desc1;
        private Desc2 desc2;

        public String getAttributesCode() {
            return attributesCode;
        }

        public void setAttributesCode(String attributesCode) {
            this.attributesCode = attributesCode;
        }

        public String getAttributesText() {
            return attributesText;
        }

        public void setAttributesText(String attributesText) {
            this.attributesText = attributesText;
        }

        public SubGroup getSubGroup() {
            return subGroup;
        }

        public void setSubGroup(SubGroup subGroup) {
            this.subGroup = subGroup;
        }

        public Desc1 getDesc1() {
            return desc1;
        }

        public void setDesc1(Desc1 desc1) {
            this.desc1 = desc1;
        }

        public Desc2 getDesc2() {
            return desc2;
        }

        public void setDesc2(Desc2 desc2) {
            this.desc2 = desc2;
        }

        /**
         * Presence test used by Service before delegating the whole Attributes element.
         */
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ictx)
            throws JiBXException {
            return ((IUnmarshallingContext)ictx).isAt(null, "Attributes");
        }

        public static Attributes JiBX_binding_FlightPriceRS_newinstance_1_0
            (Attributes obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new Attributes();
            }
            return obj;
        }

        /**
         * Consumes the Attributes element from start to end tag. Group is required; SubGroup,
         * Desc1 and Desc2 are optional and must appear in that order.
         */
        public static Attributes JiBX_binding_FlightPriceRS_unmarshal_1_0
            (Attributes obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            // Group is required and unwrapped inline. Its absence makes parsePastStartTag throw
            // JiBXException.
            ictx.parsePastStartTag(null, "Attributes");
            ictx.parsePastStartTag(null, "Group");
            // Code is required inside Group; Text is optional and gives null when absent. The
            // Group end tag must follow Text directly.
            obj.setAttributesCode(ictx.parseElementText(null, "Code"));
            obj.setAttributesText(ictx.parseElementText(null, "Text", null));
            ictx.parsePastCurrentEndTag(null, "Group");
            // Each optional block is checked only at its place, so a Desc1 before SubGroup leaves
            // SubGroup null and Desc1 is then read normally. Elements that come back out of order
            // are left unread, and the end-tag step fails on them.
            if (((IUnmarshallingContext)ictx).isAt(null, "SubGroup")) {
                ictx.parsePastStartTag(null, "SubGroup");
                obj.setSubGroup(SubGroup.JiBX_binding_FlightPriceRS_unmarshal_1_0
                    (SubGroup.JiBX_binding_FlightPriceRS_newinstance_1_0(
                    obj.getSubGroup(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "SubGroup");
            } else {
                obj.setSubGroup((SubGroup)null);
            }
            if (((IUnmarshallingContext)ictx).isAt(null, "Desc1")) {
                ictx.parsePastStartTag(null, "Desc1");
                obj.setDesc1(Desc1.JiBX_binding_FlightPriceRS_unmarshal_1_0
                    (Desc1.JiBX_binding_FlightPriceRS_newinstance_1_0(
                    obj.getDesc1(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "Desc1");
            } else {
                obj.setDesc1((Desc1)null);
            }
            if (((IUnmarshallingContext)ictx).isAt(null, "Desc2")) {
                ictx.parsePastStartTag(null, "Desc2");
                obj.setDesc2(Desc2.JiBX_binding_FlightPriceRS_unmarshal_1_0
                    (Desc2.JiBX_binding_FlightPriceRS_newinstance_1_0(
                    obj.getDesc2(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "Desc2");
            } else {
                obj.setDesc2((Desc2)null);
            }
            // Requires the parser at the Attributes end tag after the last optional block.
            ictx.parsePastCurrentEndTag(null, "Attributes");
            ictx.popObject();
            return obj;
        }

        /**
         * Writes the Attributes element and the Group wrapper, then each optional block wrapped in
         * its own tags when set, in read order.
         */
        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Attributes obj,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            // ictx and the contexts chained from it write the same output as ctx. Attributes and
            // Group tags go through the returned contexts, and the nested wrappers through ctx
            // directly.
            MarshallingContext ictx = ctx.startTag(0, "Attributes");
            // Code is written unconditionally, matching the required read; Text is written only
            // when set.
            MarshallingContext ictx2 = ctx.startTag
                (0, "Group").element(0, "Code", obj.getAttributesCode());
            if (obj.getAttributesText() != null) {
                ictx2 = ictx2.element(0, "Text", obj.getAttributesText());
            }
            ictx2.endTag(0, "Group");
            // SubGroup's tags are written here because its marshal method writes only Code and
            // Text.
            if (obj.getSubGroup() != null) {
                SubGroup tempSubGroup = obj.getSubGroup();
                ctx.startTag(0, "SubGroup");
                SubGroup.JiBX_binding_FlightPriceRS_marshal_1_0(tempSubGroup, ctx);
                ctx.endTag(0, "SubGroup");
            }
            if (obj.getDesc1() != null) {
                Desc1 tempDesc1 = obj.getDesc1();
                ctx.startTag(0, "Desc1");
                Desc1.JiBX_binding_FlightPriceRS_marshal_1_0(tempDesc1, ctx);
                ctx.endTag(0, "Desc1");
            }
            if (obj.getDesc2() != null) {
                Desc2 tempDesc2 = obj.getDesc2();
                ctx.startTag(0, "Desc2");
                Desc2.JiBX_binding_FlightPriceRS_marshal_1_0(tempDesc2, ctx);
                ctx.endTag(0, "Desc2");
            }
            // Closes Attributes after all optional blocks.
            ictx.endTag(0, "Attributes");
            ctx.popObject();
        }

        /**
         * Content of a SubGroup element: a required Code and an optional Text, both plain strings.
         * Attributes writes and consumes the SubGroup tags.
         */
        public static class SubGroup implements Serializable
        {
            private String code;
            private String text;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public static SubGroup JiBX_binding_FlightPriceRS_newinstance_1_0
                (SubGroup obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new SubGroup();
                }
                return obj;
            }

            /**
             * Code uses the required form and Text the optional one. A SubGroup without Code
             * throws JiBXException.
             */
            public static SubGroup JiBX_binding_FlightPriceRS_unmarshal_1_0
                (SubGroup obj, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(obj);
                obj.setCode(ictx.parseElementText(null, "Code"));
                obj.setText(ictx.parseElementText(null, "Text", null));
                ictx.popObject();
                return obj;
            }

            /**
             * Code is written without a null check, matching the required read; Text only when
             * set.
             */
            public static void JiBX_binding_FlightPriceRS_marshal_1_0(SubGroup obj,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                MarshallingContext ictx = ctx.element(0, "Code", obj.getCode());
                if (obj.getText() != null) {
                    ictx.element(0, "Text", obj.getText());
                }
                ctx.popObject();
            }
        }

        /**
         * Same shape and rules as SubGroup: required Code, optional Text, tags handled by
         * Attributes. It is a separate type bound to the Desc1 element.
         */
        public static class Desc1 implements Serializable
        {
            private String code;
            private String text;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public static Desc1 JiBX_binding_FlightPriceRS_newinstance_1_0
                (Desc1 obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new Desc1();
                }
                return obj;
            }

            public static Desc1 JiBX_binding_FlightPriceRS_unmarshal_1_0
                (Desc1 obj, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(obj);
                obj.setCode(ictx.parseElementText(null, "Code"));
                obj.setText(ictx.parseElementText(null, "Text", null));
                ictx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Desc1 obj,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                MarshallingContext ictx = ctx.element(0, "Code", obj.getCode());
                if (obj.getText() != null) {
                    ictx.element(0, "Text", obj.getText());
                }
                ctx.popObject();
            }
        }

        /**
         * Same shape and rules as SubGroup and Desc1, bound to the Desc2 element, which must come
         * last within Attributes.
         */
        public static class Desc2 implements Serializable
        {
            private String code;
            private String text;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public static Desc2 JiBX_binding_FlightPriceRS_newinstance_1_0
                (Desc2 obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new Desc2();
                }
                return obj;
            }

            public static Desc2 JiBX_binding_FlightPriceRS_unmarshal_1_0
                (Desc2 obj, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(obj);
                obj.setCode(ictx.parseElementText(null, "Code"));
                obj.setText(ictx.parseElementText(null, "Text", null));
                ictx.popObject();
                return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Desc2 obj,
                MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                MarshallingContext ictx = ctx.element(0, "Code", obj.getCode());
                if (obj.getText() != null) {
                    ictx.element(0, "Text", obj.getText());
                }
                ctx.popObject();
            }
        }
    }

		/**
		 * Reads and writes the whole BookingInstructions element. Its parts come in this order:
		 * SSR codes, OSI texts, an optional Method text, an optional UpgradeMethod with attribute
		 * and text, a list of Text items, and an optional UserInput block. Presence of each list
		 * is decided by an adapter test method. A failed test sets the list to null, not to an
		 * empty list.
		 */
		public static class BookingInstructions implements Serializable{
			/**
			 * Starts empty and goes through the adapter's newinstance helper on read. It becomes
			 * null when the adapter's test_1_91 reports no SSR code at the current position.
			 */
			private List<SSRCode> SSRCodeList=new ArrayList<SSRCode>();
			/**
			 * OSI text list, read with the adapter's test_1_92 and unmarshal_1_93. It follows the
			 * same null-on-absent rule as SSRCodeList.
			 */
			private List<String> bookingInstructionsOSITextList=new ArrayList<String>();
			/**
			 * Plain text of an optional Method child element. It is a String, unrelated to the
			 * Service.Method enum and not restricted to its values.
			 */
			private String bookingInstructionsMethod;
			private UpgradeMethod upgradeMethod;
			/**
			 * List of the common Text type, read with the same adapter helper, unmarshal_1_9, that
			 * Flight.Information uses.
			 */
			private List<Text> bookingInstructionsTextList=new ArrayList<Text>();
			private UserInput userInput;

			public List<SSRCode> getSSRCodeList() {
				return SSRCodeList;
			}

			public void setSSRCodeList(List<SSRCode> sSRCodeList) {
				this.SSRCodeList = sSRCodeList;
			}

			public List<String> getBookingInstructionsOSITextList() {
				return bookingInstructionsOSITextList;
			}

			public void setBookingInstructionsOSITextList(
					List<String> bookingInstructionsOSITextList) {
				this.bookingInstructionsOSITextList = bookingInstructionsOSITextList;
			}

			public String getBookingInstructionsMethod() {
				return bookingInstructionsMethod;
			}

			public void setBookingInstructionsMethod(String bookingInstructionsMethod) {
				this.bookingInstructionsMethod = bookingInstructionsMethod;
			}

			public UpgradeMethod getUpgradeMethod() {
				return upgradeMethod;
			}

			public void setUpgradeMethod(UpgradeMethod upgradeMethod) {
				this.upgradeMethod = upgradeMethod;
			}

			public List<Text> getBookingInstructionsTextList() {
				return bookingInstructionsTextList;
			}

			public void setBookingInstructionsTextList(
					List<Text> bookingInstructionsTextList) {
				this.bookingInstructionsTextList = bookingInstructionsTextList;
			}

			public UserInput getUserInput() {
				return userInput;
			}

			public void setUserInput(UserInput userInput) {
				this.userInput = userInput;
			}
			
			/**
			 * Unmarshalling for class BookingInstructions.
			 */
			public static BookingInstructions JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingInstructions bookingInstructions, UnmarshallingContext ctx) throws JiBXException {

				// Balanced by popObject before return. The start and end tags of
				// BookingInstructions are consumed within this method.
				ctx.pushTrackedObject(bookingInstructions);
				    
				// Service's test has already confirmed the parser is at BookingInstructions; this
				// moves inside it.
				ctx.parsePastStartTag(null, "BookingInstructions");
				    
				// SSR codes come first. If the test fails, the list is set to null and reading
				// continues with the OSI texts.
				bookingInstructions.setSSRCodeList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_91(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_92(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getSSRCodeList(), ctx), ctx));
				
				// OSI texts must follow any SSR codes. An OSI element found before them is read
				// here, leaving the SSR list null.
				bookingInstructions.setBookingInstructionsOSITextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_92(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_93(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getBookingInstructionsOSITextList(), ctx), ctx));

				// Optional Method text, which must come after the lists above and before
				// UpgradeMethod.
				bookingInstructions.setBookingInstructionsMethod(ctx.parseElementText(null, "Method", null));
				
			    // UpgradeMethod has attributes and content, so it is read in four steps: move to
			    // the start tag, read NewClass, move past the tag, read the text. Attributes are
			    // only reachable in the first position.
			    if (ctx.isAt(null, "UpgradeMethod")) {
			        ctx.parseToStartTag(null, "UpgradeMethod");
			        bookingInstructions.setUpgradeMethod(UpgradeMethod.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UpgradeMethod.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getUpgradeMethod(), ctx), ctx));
			        ctx.parsePastStartTag(null, "UpgradeMethod");
			        // The content step receives the object created in the attribute step and sets
			        // its string on that same object.
			        bookingInstructions.setUpgradeMethod(UpgradeMethod.JiBX_binding_FlightPriceRS_unmarshal_1_0(bookingInstructions.getUpgradeMethod(), ctx));
			        ctx.parsePastCurrentEndTag(null, "UpgradeMethod");
			    } else {
			        bookingInstructions.setUpgradeMethod((UpgradeMethod)null);
			    }
			    
			    // Text items follow UpgradeMethod; the list is null when the adapter's test_1_8
			    // fails.
			    bookingInstructions.setBookingInstructionsTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getBookingInstructionsTextList(), ctx), ctx));

			    // UserInput's tags are consumed here because its unmarshal reads only the inner
			    // content.
			    if (ctx.isAt(null, "UserInput")) {
			        ctx.parsePastStartTag(null, "UserInput");
			        bookingInstructions.setUserInput(UserInput.JiBX_binding_FlightPriceRS_unmarshal_1_0(UserInput.JiBX_binding_FlightPriceRS_newinstance_1_0(bookingInstructions.getUserInput(), ctx), ctx));
			        ctx.parsePastCurrentEndTag(null, "UserInput");
			    } else {
			        bookingInstructions.setUserInput((UserInput)null);
			    }
			    
				// Requires the parser at the BookingInstructions end tag after the last optional
				// part.
				ctx.parsePastCurrentEndTag(null, "BookingInstructions");				
				ctx.popObject();
				
				return bookingInstructions;
			}
			/**
			 * Create new instance if none is supplied.
			 */
			public static BookingInstructions JiBX_binding_FlightPriceRS_newinstance_1_0(BookingInstructions bookingInstructions, UnmarshallingContext ctx) throws JiBXException {
			    // Creates an object only when none is passed; otherwise the existing one is filled
			    // in place.
			    if(bookingInstructions == null) {
			        bookingInstructions = new BookingInstructions();
			    }
			    return bookingInstructions;
			}
			/**
			 * Presence test for class BookingInstructions.
			 */
			public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			    // Checks only the current position. Service uses it to decide whether to delegate
			    // or set the field to null.
			    return ctx.isAt(null, "BookingInstructions");
			}
			/**
			 * Marshaling for class BookingInstructions.
			 */
			public static void JiBX_binding_FlightPriceRS_marshal_1_0(BookingInstructions bookingInstructions, MarshallingContext ctx) throws JiBXException {
			   // begin class BookingInstructions
			    ctx.pushObject(bookingInstructions);
			    // marshallingContext holds the context returned by startTag and later writes the
			    // end tag. The Method element call reassigns it while writing into the same
			    // output.
			    MarshallingContext marshallingContext = ctx.startTag(0, "BookingInstructions");
			    {
			        // begin field instance SSRCodeList
			        java.util.List seq1 = bookingInstructions.getSSRCodeList();
			        if(seq1 != null) {
			            // Null lists are skipped, matching the null set on input when a list's
			            // test fails.
			            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_103(seq1, ctx);
			        }
			        // end field instance SSRCodeList
			        
			        // begin field instance bookingInstructionsOSITextList
			        java.util.List seq2 = bookingInstructions.getBookingInstructionsOSITextList();
			        if(seq2 != null) {
			        	JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_104(seq2, ctx);
			        }
			        // end field instance bookingInstructionsOSITextList
			        
			        // begin field instance bookingInstructionsMethod
			        if(bookingInstructions.getBookingInstructionsMethod() != null) {
			            // Method text is written only when set, matching its optional read.
			            marshallingContext = marshallingContext.element(0, "Method", bookingInstructions.getBookingInstructionsMethod());
			        }
			        // end field instance bookingInstructionsMethod
			        
			        // begin field instance upgradeMethod
			        if(bookingInstructions.getUpgradeMethod() != null) {
			            UpgradeMethod upgradeMethod = bookingInstructions.getUpgradeMethod();
			            // Attributes go between startTagAttributes and closeStartContent, then the
			            // text content, then the end tag. This is the mirror of the four-step
			            // read.
			            ctx.startTagAttributes(0, "UpgradeMethod");
			            UpgradeMethod.JiBX_binding_FlightPriceRS_marshalAttr_1_0(upgradeMethod, ctx);
			            ctx.closeStartContent();
			            UpgradeMethod.JiBX_binding_FlightPriceRS_marshal_1_0(upgradeMethod, ctx);
			            ctx.endTag(0, "UpgradeMethod");
			        }
			        // end field instance upgradeMethod
			        
			        // begin field instance bookingInstructionsTextList
			        java.util.List seq3 = bookingInstructions.getBookingInstructionsTextList();
			        if(seq3 != null) {
			            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(seq3, ctx);
			        }
			        // end field instance bookingInstructionsTextList
			        
			        // begin field instance userInput
			        if(bookingInstructions.getUserInput() != null) {
			            UserInput userInput = bookingInstructions.getUserInput();
			            ctx.startTag(0, "UserInput");
			            UserInput.JiBX_binding_FlightPriceRS_marshal_1_0(userInput, ctx);
			            ctx.endTag(0, "UserInput");
			        }
			        // end field instance userInput
			        
			    }

			    // end class BookingInstructions
			    marshallingContext.endTag(0, "BookingInstructions");
			    // Balances the push; the BookingInstructions end tag has just been written.
			    ctx.popObject();
			}

			/**
			 * Wraps the text of one SSRCode element. Its unmarshal reads the whole element with
			 * the required form, so callers must have confirmed the element is there.
			 */
			public static class SSRCode implements Serializable{
				/**
				 * The field name ends in 1 while the element is SSRCode; the value is the
				 * element's plain text.
				 */
				private String SSRCode1;

				public String getSSRCode1() {
					return SSRCode1;
				}

				public void setSSRCode1(String sSRCode1) {
					SSRCode1 = sSRCode1;
				}
				
				/**
				 * Unmarshalling for class SSRCode.
				 */
				public static SSRCode JiBX_binding_FlightPriceRS_unmarshal_1_0(SSRCode sSRCode, UnmarshallingContext ctx) throws JiBXException {

				    ctx.pushTrackedObject(sSRCode);
				    
				    // Required read: a missing SSRCode element throws JiBXException.
				    sSRCode.setSSRCode1(ctx.parseElementText(null, "SSRCode"));
				    
				    ctx.popObject();
				    
				    return sSRCode;
				}
				/**
				 * Create new instance if none is supplied.
				 */
				public static SSRCode JiBX_binding_FlightPriceRS_newinstance_1_0(SSRCode sSRCode, UnmarshallingContext ctx) throws JiBXException {
				    if(sSRCode == null) {
				        sSRCode = new SSRCode();
				    }
				    return sSRCode;
				}
				/**
				 * Presence test for class SSRCode.
				 */
				public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
				    return ctx.isAt(null, "SSRCode");
				}
				/**
				 * Marshaling for class SSRCode.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(SSRCode sSRCode, MarshallingContext ctx) throws JiBXException {
				    // begin class SSRCode
				    ctx.pushObject(sSRCode);
				    // Writes the whole element, with the stored text passed as is.
				    ctx.element(0, "SSRCode", sSRCode.getSSRCode1());
				    // end class SSRCode
				    
				    ctx.popObject();
				}

			}
			
			
			/**
			 * UpgradeMethod content: an optional NewClass attribute and the element's text.
			 * BookingInstructions writes and consumes the tags around the two steps.
			 */
			public static class UpgradeMethod implements Serializable{
				/**
				 * Holds the element's text content; newClass holds the NewClass attribute.
				 */
				private String string;
				/**
				 * Null when the NewClass attribute is absent; marshalAttr then omits it.
				 */
				private String newClass;

				public String getString() {
					return string;
				}

				public void setString(String string) {
					this.string = string;
				}

				public String getNewClass() {
					return newClass;
				}

				public void setNewClass(String newClass) {
					this.newClass = newClass;
				}
				
				/**
				 * Unmarshalling of the text content for class UpgradeMethod.
				 */
				public static UpgradeMethod JiBX_binding_FlightPriceRS_unmarshal_1_0(UpgradeMethod upgradeMethod, UnmarshallingContext ctx) throws JiBXException {
				    
				    // Content step: the parser must already be past the start tag, and
				    // parseContentText reads the text up to the end tag.
				    ctx.pushObject(upgradeMethod);
				    
				    upgradeMethod.setString(ctx.parseContentText());
				    
				    ctx.popObject();
				    
				    return upgradeMethod;
				}
				/**
				 * Unmarshalling attributes for class UpgradeMethod.
				 */
				public static UpgradeMethod JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UpgradeMethod upgradeMethod, UnmarshallingContext ctx) throws JiBXException {

				    ctx.pushTrackedObject(upgradeMethod);
				    
				    // Optional attribute: absent gives null rather than keeping an earlier value.
				    upgradeMethod.setNewClass(ctx.attributeText(null, "NewClass", null));
				    
				    ctx.popObject();
				    
				    return upgradeMethod;
				}
				/**
				 * Create new instance if none is supplied.
				 */
				public static UpgradeMethod JiBX_binding_FlightPriceRS_newinstance_1_0(UpgradeMethod upgradeMethod, UnmarshallingContext ctx) throws JiBXException {
				    if(upgradeMethod == null) {
				        upgradeMethod = new UpgradeMethod();
				    }
				    return upgradeMethod;
				}
				/**
				 * Marshaling attributes for class UpgradeMethod.
				 */
				public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(UpgradeMethod upgradeMethod,
				        MarshallingContext ctx) throws JiBXException {
				    ctx.pushObject(upgradeMethod);
				    {
				        // begin field instance newClass
				        if(upgradeMethod.getNewClass() != null) {
				            // Written only when set, so a null NewClass produces no attribute.
				            ctx.attribute(0, "NewClass", upgradeMethod.getNewClass());
				        }
				        // end field instance newClass
				        
				    }
				    // end class UpgradeMethod
				    ctx.popObject();
				}				
				/**
				 * Marshaling for class UpgradeMethod.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(UpgradeMethod upgradeMethod, MarshallingContext ctx) throws JiBXException {
				    // Writes the stored text as content between tags written by
				    // BookingInstructions.
				    ctx.pushObject(upgradeMethod);
				    ctx.content(upgradeMethod.getString());
				    ctx.popObject();
				}

			}
			
			
			/**
			 * Content of a UserInput element: a list of UserText entries read through the adapter,
			 * then an optional UserDropdown and an optional UserChoices, each with attributes and
			 * content. BookingInstructions handles the UserInput tags.
			 */
			public static class UserInput implements Serializable{
				/**
				 * Starts empty. It becomes null after unmarshal when the adapter's test_1_94
				 * reports no UserText at the current position.
				 */
				private List<UserText> userTextList=new ArrayList<BookingInstructions.UserInput.UserText>();
				private UserDropdown userDropdown;
				private UserChoices userChoices;

				public List<UserText> getUserTextList() {
					return userTextList;
				}

				public void setUserTextList(List<UserText> userTextList) {
					this.userTextList = userTextList;
				}

				public UserDropdown getUserDropdown() {
					return userDropdown;
				}

				public void setUserDropdown(UserDropdown userDropdown) {
					this.userDropdown = userDropdown;
				}

				public UserChoices getUserChoices() {
					return userChoices;
				}

				public void setUserChoices(UserChoices userChoices) {
					this.userChoices = userChoices;
				}
				
				/**
				 * Unmarshalling for class UserInput.
				 */
				public static UserInput JiBX_binding_FlightPriceRS_unmarshal_1_0(UserInput userInput, UnmarshallingContext ctx) throws JiBXException {

					ctx.pushTrackedObject(userInput);
					    
					// The UserText list comes first; its entries are attribute-only elements
					// handled by the adapter's unmarshal_1_94.
					userInput.setUserTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_94(ctx) ? null : JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_94(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(userInput.getUserTextList(), ctx), ctx));
					
				    // UserDropdown and UserChoices each use the four-step sequence: move to the
				    // start tag, read attributes, move past it, read content, then move past the
				    // end tag.
				    if (ctx.isAt(null, "UserDropdown")) {
				        ctx.parseToStartTag(null, "UserDropdown");
				        // The attribute step creates or reuses the object and stores it before the
				        // content step reads it back.
				        userInput.setUserDropdown(UserDropdown.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserDropdown.JiBX_binding_FlightPriceRS_newinstance_1_0(userInput.getUserDropdown(), ctx), ctx));
				        ctx.parsePastStartTag(null, "UserDropdown");
				        // The content step fills the menu item list on the object created just
				        // above.
				        userInput.setUserDropdown(UserDropdown.JiBX_binding_FlightPriceRS_unmarshal_1_0(userInput.getUserDropdown(), ctx));
				        ctx.parsePastCurrentEndTag(null, "UserDropdown");
				    } else {
				        userInput.setUserDropdown((UserDropdown)null);
				    }
				    
				    // UserChoices must come after any UserDropdown. Its attributes are both
				    // required, so a UserChoices without them throws in the attribute step.
				    if (ctx.isAt(null, "UserChoices")) {
				        ctx.parseToStartTag(null, "UserChoices");
				        userInput.setUserChoices(UserChoices.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserChoices.JiBX_binding_FlightPriceRS_newinstance_1_0(userInput.getUserChoices(), ctx), ctx));
				        ctx.parsePastStartTag(null, "UserChoices");
				        userInput.setUserChoices(UserChoices.JiBX_binding_FlightPriceRS_unmarshal_1_0(userInput.getUserChoices(), ctx));
				        ctx.parsePastCurrentEndTag(null, "UserChoices");
				    } else {
				        userInput.setUserChoices((UserChoices)null);
				    }
				    
					ctx.popObject();
					
					return userInput;
				}
				/**
				 * Create new instance if none is supplied.
				 */
				public static UserInput JiBX_binding_FlightPriceRS_newinstance_1_0(UserInput userInput, UnmarshallingContext ctx) throws JiBXException {
				    if(userInput == null) {
				        userInput = new UserInput();
				    }
				    return userInput;
				}
				/**
				 * Marshaling for class UserInput.
				 */
				public static void JiBX_binding_FlightPriceRS_marshal_1_0(UserInput userInput, MarshallingContext ctx) throws JiBXException {
				    // begin class UserInput
				    ctx.pushObject(userInput);
				    {
				        // begin field instance userTextList
				        java.util.List seq1 = userInput.getUserTextList();
				        if(seq1 != null) {
				        	// The list is skipped when null and otherwise written through the
				        	// adapter's marshal_1_105.
				        	JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_105(seq1, ctx);
				        }
				        // end field instance userTextList
				        
				        // begin field instance userDropdown
				        if(userInput.getUserDropdown() != null) {
				            // Attributes, then closeStartContent, then content, then end tag: the
				            // same order the reader expects.
				            UserDropdown userDropdown = userInput.getUserDropdown();
				            ctx.startTagAttributes(0, "UserDropdown");
				            UserDropdown.JiBX_binding_FlightPriceRS_marshalAttr_1_0(userDropdown, ctx);
				            ctx.closeStartContent();
				            UserDropdown.JiBX_binding_FlightPriceRS_marshal_1_0(userDropdown, ctx);
				            ctx.endTag(0, "UserDropdown");
				        }
				        // end field instance userDropdown
				        
				        // begin field instance userChoices
				        if(userInput.getUserChoices() != null) {
				            UserChoices userChoices = userInput.getUserChoices();
				            ctx.startTagAttributes(0, "UserChoices");
				            UserChoices.JiBX_binding_FlightPriceRS_marshalAttr_1_0(userChoices, ctx);
				            ctx.closeStartContent();
				            UserChoices.JiBX_binding_FlightPriceRS_marshal_1_0(userChoices, ctx);
				            ctx.endTag(0, "UserChoices");
				        }
				        // end field instance userChoices
				        
				    }
				    // end class UserInput
				    
				    ctx.popObject();
				}
				
				
				/**
				 * An attribute-only entry. InputID is required, UserInstruction is optional, and
				 * Required is an optional Y or N value. There is no content method, so the
				 * element's tags are handled by whoever calls the attribute methods.
				 */
				public static class UserText implements Serializable{
					private String inputID;
					private String userInstruction;
					/**
					 * Resolves to UserText.Required. UserDropdown and UserChoices each declare
					 * their own enum of the same name, so values are not interchangeable between
					 * them.
					 */
					private Required required;

					public String getInputID() {
						return inputID;
					}

					public void setInputID(String inputID) {
						this.inputID = inputID;
					}

					public String getUserInstruction() {
						return userInstruction;
					}

					public void setUserInstruction(String userInstruction) {
						this.userInstruction = userInstruction;
					}

					public Required getRequired() {
						return required;
					}

					public void setRequired(Required required) {
						this.required = required;
					}
					
					/**
					 * Unmarshalling attributes for class UserText.
					 */
					public static UserText JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserText userText, UnmarshallingContext ctx) throws JiBXException {

						ctx.pushTrackedObject(userText);
						    
						// InputID uses the required form, so a UserText without it throws
						// JiBXException.
						userText.setInputID(ctx.attributeText(null, "InputID"));
						
						userText.setUserInstruction(ctx.attributeText(null, "UserInstruction", null));
						
						// Absent Required gives null. Present text must be exactly Y or N after
						// trimming, or valueOf throws IllegalArgumentException.
						String required = WhitespaceConversions.trim(ctx.attributeText(null, "Required", null));
						userText.setRequired(required == null ? null : Required.valueOf(required));
						
						ctx.popObject();
						
						return userText;
					}
					/**
					 * Create new instance if none is supplied.
					 */
					public static UserText JiBX_binding_FlightPriceRS_newinstance_1_0(UserText userText, UnmarshallingContext ctx) throws JiBXException {
					    if(userText == null) {
					        userText = new UserText();
					    }
					    return userText;
					}
					/**
					 * Marshaling attributes for class UserText.
					 */
					public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(UserText userText, MarshallingContext ctx)
					        throws JiBXException {
					    ctx.pushObject(userText);
					    // InputID is written unconditionally, matching its required read. The
					    // later optional attributes continue the chain from the returned context.
					    MarshallingContext marshallingContext = ctx.attribute(0, "InputID", userText.getInputID());
					    {
					        // begin field instance userInstruction
					        if(userText.getUserInstruction() != null) {
					            marshallingContext = marshallingContext.attribute(0, "UserInstruction", userText.getUserInstruction());
					        }
					        // end field instance userInstruction
					        
					        // begin field instance required
					        if(userText.getRequired() != null) {
					            // Required is written with name() only when set, so a null value
					            // produces no attribute.
					            marshallingContext.attribute(0, "Required", userText.getRequired().name());
					        }
					        // end field instance required
					        
					    }
					    // end class UserText

					    ctx.popObject();

					}
					
					
					/**
					 * Two-value enum for UserText's Required attribute; only the exact names Y and
					 * N are accepted on read.
					 */
					public enum Required implements Serializable {
						Y,N
					}
				}
				
				
				/**
				 * A dropdown input: attributes like UserText (InputID required, the others
				 * optional) plus menu item strings as content. UserInput handles the tags around
				 * the attribute and content steps.
				 */
				public static class UserDropdown implements Serializable{
					/**
					 * Starts empty. Unlike the guarded lists, the content step below never sets it
					 * to null.
					 */
					private List<String> menuItemList=new ArrayList<String>();
					private String inputID;
					private String userInstruction;
					private Required required;

					public List<String> getMenuItemList() {
						return menuItemList;
					}

					public void setMenuItemList(List<String> menuItemList) {
						this.menuItemList = menuItemList;
					}

					public String getInputID() {
						return inputID;
					}

					public void setInputID(String inputID) {
						this.inputID = inputID;
					}

					public String getUserInstruction() {
						return userInstruction;
					}

					public void setUserInstruction(String userInstruction) {
						this.userInstruction = userInstruction;
					}

					public Required getRequired() {
						return required;
					}

					public void setRequired(Required required) {
						this.required = required;
					}
					
					/**
					 * Unmarshalling attributes for class UserDropdown.
					 */
					public static UserDropdown JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserDropdown userDropdown, UnmarshallingContext ctx) throws JiBXException {

						ctx.pushTrackedObject(userDropdown);
						    
						userDropdown.setInputID(ctx.attributeText(null, "InputID"));
						
						userDropdown.setUserInstruction(ctx.attributeText(null, "UserInstruction", null));
						
						String required = WhitespaceConversions.trim(ctx.attributeText(null, "Required", null));
						userDropdown.setRequired(required == null ? null : Required.valueOf(required));
						
						ctx.popObject();
						
						return userDropdown;
					}
					/**
					 * Create new instance if none is supplied.
					 */
					public static UserDropdown JiBX_binding_FlightPriceRS_newinstance_1_0(UserDropdown userDropdown, UnmarshallingContext ctx) throws JiBXException {
					    if(userDropdown == null) {
					        userDropdown = new UserDropdown();
					    }
					    return userDropdown;
					}
					/**
					 * Marshaling attributes for class UserDropdown.
					 */
					public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(UserDropdown userDropdown, MarshallingContext ctx)
					        throws JiBXException {
					    ctx.pushObject(userDropdown);
					    MarshallingContext marshallingContext = ctx.attribute(0, "InputID", userDropdown.getInputID());
					    {
					        // begin field instance userInstruction
					        if(userDropdown.getUserInstruction() != null) {
					            marshallingContext = marshallingContext.attribute(0, "UserInstruction", userDropdown.getUserInstruction());
					        }
					        // end field instance userInstruction
					        
					        // begin field instance required
					        if(userDropdown.getRequired() != null) {
					            marshallingContext.attribute(0, "Required", userDropdown.getRequired().name());
					        }
					        // end field instance required
					        
					    }
					    // end class UserDropdown
					    ctx.popObject();

					}
					/**
					 * Unmarshalling of the menu items for class UserDropdown.
					 */
					public static UserDropdown JiBX_binding_FlightPriceRS_unmarshal_1_0(UserDropdown userDropdown, UnmarshallingContext ctx) throws JiBXException {

						// Plain push for the content step. The object was created earlier by the
						// attribute step on the same element.
						ctx.pushObject(userDropdown);
						
						// The menu items are read without a presence test, so the field is always
						// set to the list the adapter's unmarshal_1_95 returns.
						userDropdown.setMenuItemList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_95(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(userDropdown.getMenuItemList(), ctx), ctx));

						ctx.popObject();
						
						return userDropdown;
					}
					/**
					 * Marshaling for class UserDropdown.
					 */
					public static void JiBX_binding_FlightPriceRS_marshal_1_0(UserDropdown userDropdown, MarshallingContext ctx) throws JiBXException {
					    ctx.pushObject(userDropdown);
					    {
					        // begin field instance menuItemList
					        java.util.List seq1 = userDropdown.getMenuItemList();
					        // The list is passed to the adapter's marshal_1_106 without a null
					        // check. The field starts as an empty list and the reader never nulls
					        // it.
					        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_106(seq1, ctx);
					        // end field instance menuItemList
					        
					    }
					    ctx.popObject();
					}
					
					/**
					 * Member class UserDropdown.Required
					 */	
					public enum Required implements Serializable {
						Y,N
					}
				}
				
				
				/**
				 * A choices block. Its required UserInstruction and Required attributes sit on the
				 * UserChoices tag. Its content is a required FlightOptions child, which carries
				 * required DepartureCode and ArrivalCode attributes and a list of Flight entries.
				 */
				public static class UserChoices implements Serializable{

					/**
					 * UserChoices' own Y or N enum. It is required on read here, unlike the
					 * optional Required of UserText and UserDropdown.
					 */
					public enum Required implements Serializable {
						Y,N
					}
					/**
					 * Filled by the adapter's unmarshal_1_96 inside FlightOptions. It is not
					 * null-checked before the adapter's marshal_1_107 on output.
					 */
					private List<Flight> flightList=new ArrayList<Flight>();
					/**
					 * Holds FlightOptions' DepartureCode attribute, and flightOptionsArrivalCode
					 * its ArrivalCode. FlightOptions itself has no class.
					 */
					private String flightOptionsDepartureCode;
					private String flightOptionsArrivalCode;
					private String userInstruction;
					private Required required;

					public List<Flight> getFlightList() {
						return flightList;
					}

					public void setFlightList(List<Flight> flightList) {
						this.flightList = flightList;
					}

					public String getFlightOptionsDepartureCode() {
						return flightOptionsDepartureCode;
					}

					public void setFlightOptionsDepartureCode(String flightOptionsDepartureCode) {
						this.flightOptionsDepartureCode = flightOptionsDepartureCode;
					}

					public String getFlightOptionsArrivalCode() {
						return flightOptionsArrivalCode;
					}

                public void setFlightOptionsArrivalCode(String flightOptionsArrivalCode) {
                    this.flightOptionsArrivalCode = flightOptionsArrivalCode;
                }

                public String getUserInstruction() {
                    return userInstruction;
                }

                public void setUserInstruction(String userInstruction) {
                    this.userInstruction = userInstruction;
                }

                public Required getRequired() {
                    return required;
                }

                public void setRequired(Required required) {
                    this.required = required;
                }

                public static UserChoices JiBX_binding_FlightPriceRS_newinstance_1_0(UserChoices userChoices,
                        UnmarshallingContext ctx) throws JiBXException {
                    if (userChoices == null) {
                        userChoices = new UserChoices();
                    }
                    return userChoices;
                }

                // Reads the UserInstruction and Required attributes of the current element
                public static UserChoices JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(UserChoices userChoices,
                        UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(userChoices);
                    // Both attributes use the two-argument form, so a UserChoices missing either
                    // one makes attributeText throw JiBXException.
                    userChoices.setUserInstruction(ctx.attributeText(null, "UserInstruction"));
                    // The trimmed text must be exactly Y or N, or valueOf throws
                    // IllegalArgumentException.
                    String requiredText = WhitespaceConversions.trim(ctx.attributeText(null, "Required"));
                    userChoices.setRequired(requiredText == null ? null : Required.valueOf(requiredText));
                    ctx.popObject();
                    return userChoices;
                }

                // Reads the FlightOptions element with its list of flights
                public static UserChoices JiBX_binding_FlightPriceRS_unmarshal_1_0(UserChoices userChoices,
                        UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(userChoices);
                    // FlightOptions is required and unwrapped here. Moving to its start tag first
                    // makes its two required code attributes readable.
                    ctx.parseToStartTag(null, "FlightOptions");
                    // Both codes are required attributes, so a FlightOptions missing either throws
                    // JiBXException.
                    userChoices.setFlightOptionsDepartureCode(ctx.attributeText(null, "DepartureCode"));
                    userChoices.setFlightOptionsArrivalCode(ctx.attributeText(null, "ArrivalCode"));
                    ctx.parsePastStartTag(null, "FlightOptions");
                    // Flights are read through the adapter's list helper with no presence test, so
                    // the field is never null after this step.
                    userChoices.setFlightList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_96(
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(userChoices.getFlightList(), ctx),
                            ctx));
                    // Requires the FlightOptions end tag right after the last flight; the
                    // UserChoices end tag is consumed by UserInput.
                    ctx.parsePastCurrentEndTag(null, "FlightOptions");
                    ctx.popObject();
                    return userChoices;
                }

                /**
                 * Writes both attributes unconditionally, mirroring the required reads. Required
                 * must be set, since name() is called on it.
                 */
                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(UserChoices userChoices, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(userChoices);
                    // Chained writes go to the same start tag that the caller opened and will
                    // close with closeStartContent.
                    ctx.attribute(0, "UserInstruction", userChoices.getUserInstruction())
                            .attribute(0, "Required", userChoices.getRequired().name());
                    ctx.popObject();
                }

                /**
                 * Writes the FlightOptions element inside UserChoices: codes as attributes,
                 * flights as content, then its end tag.
                 */
                public static void JiBX_binding_FlightPriceRS_marshal_1_0(UserChoices userChoices, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(userChoices);
                    // Both codes are written without null checks, matching their required reads.
                    // closeStartContent ends the FlightOptions start tag.
                    MarshallingContext context = ctx.startTagAttributes(0, "FlightOptions")
                            .attribute(0, "DepartureCode", userChoices.getFlightOptionsDepartureCode())
                            .attribute(0, "ArrivalCode", userChoices.getFlightOptionsArrivalCode()).closeStartContent();
                    // Flights are written through ctx while context later writes the end tag; both
                    // carry on the same output.
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_107(userChoices.getFlightList(), ctx);
                    context.endTag(0, "FlightOptions");
                    ctx.popObject();
                }

                /**
                 * One flight segment of the choices. The Flight tag carries optional attributes.
                 * Its children come in this order: ElementNumber, Departure, Arrival, a Carrier
                 * block, optional OperatingCarrier, Equipment, NumberOfStops, FlightDuration and
                 * Meals, optional ElectronicTicketing, then ClassOfService, ActionCode,
                 * NumberInParty and optional Information. Unmarshal and marshal handle the Flight
                 * tags themselves and use this same order.
                 */
                public static class Flight implements Serializable {
                    /**
                     * Values of the optional FlownIndicator attribute; only Y or N are accepted
                     * after trimming.
                     */
                    public enum FlownIndicator implements Serializable {
                        Y, N
                    }
                    /**
                     * Values of the optional MarriedSegment attribute. Only B or E are accepted;
                     * other text makes valueOf throw IllegalArgumentException.
                     */
                    public enum MarriedSegment implements Serializable {
                        B, E
                    }
                    /**
                     * Text content of the required ElementNumber child; the next two fields hold
                     * its optional TattooNumber and TattooQualifier attributes.
                     */
                    private String flightElementNumberString;
                    /**
                     * Null when ElementNumber has no TattooNumber attribute; marshal then omits
                     * the attribute.
                     */
                    private String flightElementNumberTattooNumber;
                    private String flightElementNumberTattooQualifier;
                    private Departure flightDeparture;
                    private Arrival flightArrival;
                    private AirlineCode flightAirlineCode;
                    private String flightAirlineName;
                    private FlightNumberWithSuffixType flightFlightNumber;
                    private OperatingCarrier operatingCarrier;
                    private Equipment equipment;
                    private NumberOfStops numberOfStops;
                    private FlightDuration flightDuration;
                    private Meals meals;
                    private ElectronicTicketing flightElectronicTicketing;
                    private ClassOfService flightClassOfService;
                    private String flightActionCodeString;
                    private String flightActionCodeStatus;
                    /**
                     * Parsed from the required NumberInParty text. marshal calls toString on it,
                     * so it must be set before writing.
                     */
                    private BigInteger flightNumberInParty;

                    private Information information;
                    private String flightSource;
                    private String flightSourceRef;
                    private FlownIndicator flightFlownIndicator;
                    /**
                     * Optional attribute on the Flight tag; null means absent, and marshal then
                     * omits it.
                     */
                    private MarriedSegment flightMarriedSegment;
                    /**
                     * Raw text of the optional CnxxIndicator attribute, not restricted to any
                     * enum.
                     */
                    private String flightCnxxIndicator;

                    public String getFlightElementNumberString() {
                        return flightElementNumberString;
                    }

                    public void setFlightElementNumberString(String flightElementNumberString) {
                        this.flightElementNumberString = flightElementNumberString;
                    }

                    public String getFlightElementNumberTattooNumber() {
                        return flightElementNumberTattooNumber;
                    }

                    public void setFlightElementNumberTattooNumber(String flightElementNumberTattooNumber) {
                        this.flightElementNumberTattooNumber = flightElementNumberTattooNumber;
                    }

                    public String getFlightElementNumberTattooQualifier() {
                        return flightElementNumberTattooQualifier;
                    }

                    public void setFlightElementNumberTattooQualifier(String flightElementNumberTattooQualifier) {
                        this.flightElementNumberTattooQualifier = flightElementNumberTattooQualifier;
                    }

                    public Departure getFlightDeparture() {
                        return flightDeparture;
                    }

                    public void setFlightDeparture(Departure flightDeparture) {
                        this.flightDeparture = flightDeparture;
                    }

                    public Arrival getFlightArrival() {
                        return flightArrival;
                    }

                    public void setFlightArrival(Arrival flightArrival) {
                        this.flightArrival = flightArrival;
                    }

                    public AirlineCode getFlightAirlineCode() {
                        return flightAirlineCode;
                    }

                    public void setFlightAirlineCode(AirlineCode flightAirlineCode) {
                        this.flightAirlineCode = flightAirlineCode;
                    }

                    public String getFlightAirlineName() {
                        return flightAirlineName;
                    }

                    public void setFlightAirlineName(String flightAirlineName) {
                        this.flightAirlineName = flightAirlineName;
                    }

                    public FlightNumberWithSuffixType getFlightFlightNumber() {
                        return flightFlightNumber;
                    }

                    public void setFlightFlightNumber(FlightNumberWithSuffixType flightFlightNumber) {
                        this.flightFlightNumber = flightFlightNumber;
                    }

                    public OperatingCarrier getOperatingCarrier() {
                        return operatingCarrier;
                    }

                    public void setOperatingCarrier(OperatingCarrier operatingCarrier) {
                        this.operatingCarrier = operatingCarrier;
                    }

                    public Equipment getEquipment() {
                        return equipment;
                    }

                    public void setEquipment(Equipment equipment) {
                        this.equipment = equipment;
                    }

                    public NumberOfStops getNumberOfStops() {
                        return numberOfStops;
                    }

                    public void setNumberOfStops(NumberOfStops numberOfStops) {
                        this.numberOfStops = numberOfStops;
                    }

                    public FlightDuration getFlightDuration() {
                        return flightDuration;
                    }

                    public void setFlightDuration(FlightDuration flightDuration) {
                        this.flightDuration = flightDuration;
                    }

                    public Meals getMeals() {
                        return meals;
                    }

                    public void setMeals(Meals meals) {
                        this.meals = meals;
                    }

                    public ElectronicTicketing getFlightElectronicTicketing() {
                        return flightElectronicTicketing;
                    }

                    public void setFlightElectronicTicketing(ElectronicTicketing flightElectronicTicketing) {
                        this.flightElectronicTicketing = flightElectronicTicketing;
                    }

                    public ClassOfService getFlightClassOfService() {
                        return flightClassOfService;
                    }

                    public void setFlightClassOfService(ClassOfService flightClassOfService) {
                        this.flightClassOfService = flightClassOfService;
                    }

                    public String getFlightActionCodeString() {
                        return flightActionCodeString;
                    }

                    public void setFlightActionCodeString(String flightActionCodeString) {
                        this.flightActionCodeString = flightActionCodeString;
                    }

                    public String getFlightActionCodeStatus() {
                        return flightActionCodeStatus;
                    }

                    public void setFlightActionCodeStatus(String flightActionCodeStatus) {
                        this.flightActionCodeStatus = flightActionCodeStatus;
                    }

                    public BigInteger getFlightNumberInParty() {
                        return flightNumberInParty;
                    }

                    public void setFlightNumberInParty(BigInteger flightNumberInParty) {
                        this.flightNumberInParty = flightNumberInParty;
                    }

                    public Information getInformation() {
                        return information;
                    }

                    public void setInformation(Information information) {
                        this.information = information;
                    }

                    public String getFlightSource() {
                        return flightSource;
                    }

                    public void setFlightSource(String flightSource) {
                        this.flightSource = flightSource;
                    }

                    public String getFlightSourceRef() {
                        return flightSourceRef;
                    }

                    public void setFlightSourceRef(String flightSourceRef) {
                        this.flightSourceRef = flightSourceRef;
                    }

                    public FlownIndicator getFlightFlownIndicator() {
                        return flightFlownIndicator;
                    }

                    public void setFlightFlownIndicator(FlownIndicator flightFlownIndicator) {
                        this.flightFlownIndicator = flightFlownIndicator;
                    }

                    public MarriedSegment getFlightMarriedSegment() {
                        return flightMarriedSegment;
                    }

                    public void setFlightMarriedSegment(MarriedSegment flightMarriedSegment) {
                        this.flightMarriedSegment = flightMarriedSegment;
                    }

                    public String getFlightCnxxIndicator() {
                        return flightCnxxIndicator;
                    }

                    public void setFlightCnxxIndicator(String flightCnxxIndicator) {
                        this.flightCnxxIndicator = flightCnxxIndicator;
                    }

                    // True when the parser stands at a Flight element
                    public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx)
                            throws JiBXException {
                        return ctx.isAt(null, "Flight");
                    }

                    public static Flight JiBX_binding_FlightPriceRS_newinstance_1_0(Flight flight,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (flight == null) {
                            flight = new Flight();
                        }
                        return flight;
                    }

                    /**
                     * Consumes the whole Flight element. Required parts are read without presence
                     * tests, so a missing one makes the parser or its mapped unmarshaller fail.
                     * These are ElementNumber, Departure, Arrival, Carrier with its AirlineCode
                     * and AirlineName, ClassOfService, ActionCode and NumberInParty. Optional
                     * parts are tested only at their place in the sequence.
                     */
                    public static Flight JiBX_binding_FlightPriceRS_unmarshal_1_0(Flight flight,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(flight);
                        // Positions on the Flight start tag so its optional attributes can be read
                        // before moving inside.
                        ctx.parseToStartTag(null, "Flight");
                        // All five Flight attributes are optional, so any that are absent give
                        // null.
                        flight.setFlightSource(ctx.attributeText(null, "Source", null));
                        flight.setFlightSourceRef(ctx.attributeText(null, "SourceRef", null));
                        // Trimmed before valueOf, so " Y " is accepted. Absent text gives null.
                        String flownText = WhitespaceConversions.trim(ctx.attributeText(null, "FlownIndicator", null));
                        flight.setFlightFlownIndicator(flownText == null ? null : FlownIndicator.valueOf(flownText));
                        String marriedText = WhitespaceConversions.trim(ctx.attributeText(null, "MarriedSegment", null));
                        flight.setFlightMarriedSegment(marriedText == null ? null : MarriedSegment.valueOf(marriedText));
                        flight.setFlightCnxxIndicator(ctx.attributeText(null, "CnxxIndicator", null));
                        // After this the parser is inside Flight, and children are read strictly
                        // in order.
                        ctx.parsePastStartTag(null, "Flight");

                        // ElementNumber is required and read in four steps: attributes at the
                        // start tag, move past it, text content, end tag.
                        ctx.parseToStartTag(null, "ElementNumber");
                        flight.setFlightElementNumberTattooNumber(ctx.attributeText(null, "TattooNumber", null));
                        flight.setFlightElementNumberTattooQualifier(ctx.attributeText(null, "TattooQualifier", null));
                        ctx.parsePastStartTag(null, "ElementNumber");
                        // The element text becomes flightElementNumberString; the end tag must
                        // follow immediately.
                        flight.setFlightElementNumberString(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "ElementNumber");

                        // Departure and Arrival are read through their registered unmarshallers
                        // without isPresent checks, so both are required and must appear in this
                        // order.
                        flight.setFlightDeparture((Departure) ctx
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure")
                                .unmarshal(flight.getFlightDeparture(), ctx));
                        flight.setFlightArrival((Arrival) ctx
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival")
                                .unmarshal(flight.getFlightArrival(), ctx));

                        // Carrier is unwrapped inline with no class of its own. Its AirlineCode,
                        // AirlineName and optional flight number go into Flight fields.
                        ctx.parsePastStartTag(null, "Carrier");
                        flight.setFlightAirlineCode((AirlineCode) ctx
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                                .unmarshal(flight.getFlightAirlineCode(), ctx));
                        // AirlineName is required text inside Carrier.
                        flight.setFlightAirlineName(ctx.parseElementText(null, "AirlineName"));
                        FlightNumberWithSuffixType flightNumber;
                        // The flight number is optional within Carrier and is null when its mapped
                        // element is not next.
                        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                .isPresent(ctx)) {
                            flightNumber = null;
                        } else {
                            flightNumber = (FlightNumberWithSuffixType) ctx
                                    .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")
                                    .unmarshal(flight.getFlightFlightNumber(), ctx);
                        }
                        flight.setFlightFlightNumber(flightNumber);
                        // Requires the Carrier end tag after the optional flight number.
                        ctx.parsePastCurrentEndTag(null, "Carrier");

                        // Each optional block below is checked only at its own slot, in the fixed
                        // order OperatingCarrier, Equipment, NumberOfStops, FlightDuration, Meals.
                        flight.setOperatingCarrier(!OperatingCarrier.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : OperatingCarrier.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        OperatingCarrier.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getOperatingCarrier(), ctx), ctx));
                        flight.setEquipment(!Equipment.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : Equipment.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        Equipment.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getEquipment(), ctx), ctx));
                        flight.setNumberOfStops(!NumberOfStops.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : NumberOfStops.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        NumberOfStops.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getNumberOfStops(), ctx), ctx));
                        flight.setFlightDuration(!FlightDuration.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : FlightDuration.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        FlightDuration.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getFlightDuration(), ctx), ctx));
                        flight.setMeals(!Meals.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : Meals.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        Meals.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getMeals(), ctx), ctx));

                        // ElectronicTicketing is optional and found through its registered
                        // unmarshaller by class name.
                        ElectronicTicketing electronicTicketing;
                        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing")
                                .isPresent(ctx)) {
                            electronicTicketing = null;
                        } else {
                            electronicTicketing = (ElectronicTicketing) ctx
                                    .getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing")
                                    .unmarshal(flight.getFlightElectronicTicketing(), ctx);
                        }
                        flight.setFlightElectronicTicketing(electronicTicketing);
                        // ClassOfService is required, with no presence test before its mapped
                        // unmarshaller.
                        flight.setFlightClassOfService((ClassOfService) ctx
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")
                                .unmarshal(flight.getFlightClassOfService(), ctx));

                        // ActionCode is required: first its optional Status attribute, then its
                        // text content, then the end tag.
                        ctx.parseToStartTag(null, "ActionCode");
                        flight.setFlightActionCodeStatus(ctx.attributeText(null, "Status", null));
                        ctx.parsePastStartTag(null, "ActionCode");
                        flight.setFlightActionCodeString(ctx.parseContentText());
                        ctx.parsePastCurrentEndTag(null, "ActionCode");

                        // NumberInParty is required. Its trimmed text is parsed as BigInteger, so
                        // "2" gives 2, and non-digit text throws NumberFormatException rather than
                        // JiBXException.
                        String numberInPartyText = WhitespaceConversions.trim(ctx.parseElementText(null, "NumberInParty"));
                        flight.setFlightNumberInParty(numberInPartyText == null ? null : new BigInteger(numberInPartyText));
                        // Optional Information block, read through Information's own methods,
                        // which consume its tags.
                        flight.setInformation(!Information.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null
                                : Information.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                                        Information.JiBX_binding_FlightPriceRS_newinstance_1_0(flight.getInformation(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "Flight");
                        ctx.popObject();
                        return flight;
                    }

                    /**
                     * Writes the Flight element in the order unmarshal reads it. Required parts
                     * are written without null checks: Departure, Arrival, AirlineCode and
                     * ClassOfService go to their mapped marshallers as they are. NumberInParty
                     * calls toString, so it must be set.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Flight flight, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(flight);
                        // The start tag stays open so the optional Flight attributes can be added
                        // before closeStartContent.
                        MarshallingContext flightContext = ctx.startTagAttributes(0, "Flight");
                        if (flight.getFlightSource() != null) {
                            flightContext = flightContext.attribute(0, "Source", flight.getFlightSource());
                        }

                        if (flight.getFlightSourceRef() != null) {
                            flightContext = flightContext.attribute(0, "SourceRef", flight.getFlightSourceRef());
                        }

                        if (flight.getFlightFlownIndicator() != null) {
                            flightContext = flightContext.attribute(0, "FlownIndicator", flight.getFlightFlownIndicator().name());
                        }

                        if (flight.getFlightMarriedSegment() != null) {
                            flightContext = flightContext.attribute(0, "MarriedSegment", flight.getFlightMarriedSegment().name());
                        }

                        if (flight.getFlightCnxxIndicator() != null) {
                            flightContext = flightContext.attribute(0, "CnxxIndicator", flight.getFlightCnxxIndicator());
                        }

                        // closeStartContent ends the Flight start tag. The returned context later
                        // writes NumberInParty and the Flight end tag, carrying on the same output
                        // as ctx.
                        MarshallingContext contentContext = flightContext.closeStartContent();
                        // ElementNumber is opened for attributes on ctx, the same output, right
                        // after the Flight start tag closes.
                        MarshallingContext elementNumberContext = ctx.startTagAttributes(0, "ElementNumber");
                        if (flight.getFlightElementNumberTattooNumber() != null) {
                            elementNumberContext = elementNumberContext.attribute(0, "TattooNumber", flight.getFlightElementNumberTattooNumber());
                        }

                        if (flight.getFlightElementNumberTattooQualifier() != null) {
                            elementNumberContext = elementNumberContext.attribute(0, "TattooQualifier", flight.getFlightElementNumberTattooQualifier());
                        }

                        // ElementNumber's start tag is closed, its text written and its end tag
                        // written in one chain.
                        elementNumberContext.closeStartContent().content(flight.getFlightElementNumberString()).endTag(0, "ElementNumber");
                        Departure departure = flight.getFlightDeparture();
                        // Departure and Arrival are passed to their marshallers even when null.
                        // These mirror the required reads, so both should be set before writing.
                        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Departure").marshal(departure, ctx);
                        Arrival arrival = flight.getFlightArrival();
                        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Arrival").marshal(arrival, ctx);
                        // The Carrier tag wraps AirlineCode, AirlineName and the optional flight
                        // number, matching the inline read.
                        MarshallingContext carrierContext = ctx.startTag(0, "Carrier");
                        AirlineCode airlineCode = flight.getFlightAirlineCode();
                        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode, ctx);
                        // AirlineName is written without a null check, matching its required read.
                        MarshallingContext airlineNameContext = carrierContext.element(0, "AirlineName", flight.getFlightAirlineName());
                        if (flight.getFlightFlightNumber() != null) {
                            FlightNumberWithSuffixType flightNumber = flight.getFlightFlightNumber();
                            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber, ctx);
                        }

                        // Closes Carrier after the optional flight number.
                        airlineNameContext.endTag(0, "Carrier");
                        OperatingCarrier operatingCarrier = flight.getOperatingCarrier();
                        if (operatingCarrier != null) {
                            OperatingCarrier.JiBX_binding_FlightPriceRS_marshal_1_0(operatingCarrier, ctx);
                        }

                        Equipment equipment = flight.getEquipment();
                        if (equipment != null) {
                            Equipment.JiBX_binding_FlightPriceRS_marshal_1_0(equipment, ctx);
                        }

                        NumberOfStops numberOfStops = flight.getNumberOfStops();
                        if (numberOfStops != null) {
                            NumberOfStops.JiBX_binding_FlightPriceRS_marshal_1_0(numberOfStops, ctx);
                        }

                        FlightDuration flightDuration = flight.getFlightDuration();
                        if (flightDuration != null) {
                            FlightDuration.JiBX_binding_FlightPriceRS_marshal_1_0(flightDuration, ctx);
                        }

                        Meals meals = flight.getMeals();
                        if (meals != null) {
                            Meals.JiBX_binding_FlightPriceRS_marshal_1_0(meals, ctx);
                        }

                        if (flight.getFlightElectronicTicketing() != null) {
                            ElectronicTicketing electronicTicketing = flight.getFlightElectronicTicketing();
                            ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.ElectronicTicketing").marshal(electronicTicketing, ctx);
                        }

                        ClassOfService classOfService = flight.getFlightClassOfService();
                        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(classOfService, ctx);
                        // ActionCode's optional Status attribute, then its text, then the end tag,
                        // in the order the reader expects.
                        MarshallingContext actionCodeContext = ctx.startTagAttributes(0, "ActionCode");
                        if (flight.getFlightActionCodeStatus() != null) {
                            actionCodeContext = actionCodeContext.attribute(0, "Status", flight.getFlightActionCodeStatus());
                        }

                        actionCodeContext.closeStartContent().content(flight.getFlightActionCodeString()).endTag(0, "ActionCode");
                        // toString is called directly, so flightNumberInParty must be non-null.
                        MarshallingContext numberInPartyContext = contentContext.element(0, "NumberInParty", flight.getFlightNumberInParty().toString());
                        Information information = flight.getInformation();
                        if (information != null) {
                            Information.JiBX_binding_FlightPriceRS_marshal_1_0(information, ctx);
                        }

                        // Closes Flight after the optional Information block.
                        numberInPartyContext.endTag(0, "Flight");
                        ctx.popObject();
                    }



                    /**
                     * Whole OperatingCarrier element: optional AirlineCode, required AirlineName,
                     * optional flight number and optional Comment, in that order. Its methods
                     * handle the OperatingCarrier tags themselves.
                     */
                    public static class OperatingCarrier implements Serializable
                    {
                        private AirlineCode operatingCarrierAirlineCode;
                        private String operatingCarrierAirlineName;
                        private FlightNumberWithSuffixType operatingCarrierFlightNumber;
                        private OperatingCarrier.Comment comment;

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

                        public OperatingCarrier.Comment getComment() {
                            return this.comment;
                        }

                        public void setComment(OperatingCarrier.Comment comment) {
                            this.comment = comment;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "OperatingCarrier");
                        }

                        public static OperatingCarrier JiBX_binding_FlightPriceRS_newinstance_1_0(OperatingCarrier carrier, UnmarshallingContext ctx) throws JiBXException {
                            if (carrier == null) {
                                carrier = new OperatingCarrier();
                            }
                            return carrier;
                        }

                        /**
                         * Flight's test has confirmed the element; this consumes it from start tag
                         * to end tag.
                         */
                        public static OperatingCarrier JiBX_binding_FlightPriceRS_unmarshal_1_0(OperatingCarrier carrier, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(carrier);
                            // The parser moves inside before the optional AirlineCode check, since
                            // isPresent looks at the current child.
                            ctx.parsePastStartTag(null, "OperatingCarrier");
                            AirlineCode airlineCode;
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").isPresent(ctx)) {
                                airlineCode = null;
                            } else {
                                AirlineCode current = carrier.getOperatingCarrierAirlineCode();
                                airlineCode = (AirlineCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(current, ctx);
                            }
                            carrier.setOperatingCarrierAirlineCode(airlineCode);
                            // AirlineName is required even though the code before it is optional.
                            carrier.setOperatingCarrierAirlineName(ctx.parseElementText(null, "AirlineName"));
                            FlightNumberWithSuffixType flightNumber;
                            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").isPresent(ctx)) {
                                flightNumber = null;
                            } else {
                                FlightNumberWithSuffixType current = carrier.getOperatingCarrierFlightNumber();
                                flightNumber = (FlightNumberWithSuffixType) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(current, ctx);
                            }
                            carrier.setOperatingCarrierFlightNumber(flightNumber);
                            // Comment's own methods consume its whole element when present; absent
                            // leaves the field null.
                            carrier.setComment(!OperatingCarrier.Comment.JiBX_binding_FlightPriceRS_test_1_0(ctx) ? null : OperatingCarrier.Comment.JiBX_binding_FlightPriceRS_unmarshal_1_0(OperatingCarrier.Comment.JiBX_binding_FlightPriceRS_newinstance_1_0(carrier.getComment(), ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "OperatingCarrier");
                            ctx.popObject();
                            return carrier;
                        }

                        /**
                         * Writes OperatingCarrier with optional parts only when set. AirlineName
                         * is always written, matching its required read.
                         */
                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(OperatingCarrier carrier, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(carrier);
                            MarshallingContext carrierContext = ctx.startTag(0, "OperatingCarrier");
                            if (carrier.getOperatingCarrierAirlineCode() != null) {
                                AirlineCode airlineCode = carrier.getOperatingCarrierAirlineCode();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode, ctx);
                            }

                            String airlineName = carrier.getOperatingCarrierAirlineName();
                            // Written unconditionally; a null name is passed to the element writer
                            // as is.
                            carrierContext = carrierContext.element(0, "AirlineName", airlineName);
                            if (carrier.getOperatingCarrierFlightNumber() != null) {
                                FlightNumberWithSuffixType flightNumber = carrier.getOperatingCarrierFlightNumber();
                                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber, ctx);
                            }

                            OperatingCarrier.Comment comment = carrier.getComment();
                            if (comment != null) {
                                OperatingCarrier.Comment.JiBX_binding_FlightPriceRS_marshal_1_0(comment, ctx);
                            }

                            carrierContext.endTag(0, "OperatingCarrier");
                            ctx.popObject();
                        }



                        /**
                         * Wraps the text of one Comment element. Its methods read and write the
                         * whole element, tags included.
                         */
                        public static class Comment implements Serializable
                        {
                            private String comment;

                            public String getComment() {
                                return this.comment;
                            }

                            public void setComment(String comment) {
                                this.comment = comment;
                            }

                            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                                return ctx.isAt(null, "Comment");
                            }

                            public static Comment JiBX_binding_FlightPriceRS_newinstance_1_0(Comment comment, UnmarshallingContext ctx) throws JiBXException {
                                if (comment == null) {
                                    comment = new Comment();
                                }
                                return comment;
                            }

                            /**
                             * Required read once called; OperatingCarrier only calls it after the
                             * Comment test succeeds.
                             */
                            public static Comment JiBX_binding_FlightPriceRS_unmarshal_1_0(Comment comment, UnmarshallingContext ctx) throws JiBXException {
                                ctx.pushTrackedObject(comment);
                                comment.setComment(ctx.parseElementText(null, "Comment"));
                                ctx.popObject();
                                return comment;
                            }

                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Comment comment, MarshallingContext ctx) throws JiBXException {
                                ctx.pushObject(comment);
                                String text = comment.getComment();
                                ctx.element(0, "Comment", text);
                                ctx.popObject();
                            }


                        }
                    }

                    /**
                     * Whole Equipment element: a required Code, read through the common Code
                     * mapping, and a required Name text.
                     */
                    public static class Equipment implements Serializable
                    {
                        private Code equipmentCode;
                        private String equipmentName;

                        public Code getEquipmentCode() {
                            return this.equipmentCode;
                        }

                        public void setEquipmentCode(Code equipmentCode) {
                            this.equipmentCode = equipmentCode;
                        }

                        public String getEquipmentName() {
                            return this.equipmentName;
                        }

                        public void setEquipmentName(String equipmentName) {
                            this.equipmentName = equipmentName;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Equipment");
                        }

                        public static Equipment JiBX_binding_FlightPriceRS_newinstance_1_0(Equipment equipment, UnmarshallingContext ctx) throws JiBXException {
                            if (equipment == null) {
                                equipment = new Equipment();
                            }
                            return equipment;
                        }

                        /**
                         * Equipment's tags are consumed here, so Flight only tests and delegates.
                         */
                        public static Equipment JiBX_binding_FlightPriceRS_unmarshal_1_0(Equipment equipment, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(equipment);
                            ctx.parsePastStartTag(null, "Equipment");
                            Code equipmentCode = equipment.getEquipmentCode();
                            // No isPresent check, so Code is required; the existing field is
                            // passed for reuse.
                            equipment.setEquipmentCode((Code) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").unmarshal(equipmentCode, ctx));
                            // Name is required text and must follow Code.
                            equipment.setEquipmentName(ctx.parseElementText(null, "Name"));
                            ctx.parsePastCurrentEndTag(null, "Equipment");
                            ctx.popObject();
                            return equipment;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Equipment equipment, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(equipment);
                            MarshallingContext equipmentContext = ctx.startTag(0, "Equipment");
                            Code equipmentCode = equipment.getEquipmentCode();
                            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Code").marshal(equipmentCode, ctx);
                            String equipmentName = equipment.getEquipmentName();
                            equipmentContext = equipmentContext.element(0, "Name", equipmentName);
                            equipmentContext.endTag(0, "Equipment");
                            ctx.popObject();
                        }


                    }

                    /**
                     * Whole NumberOfStops element holding one integer.
                     */
                    public static class NumberOfStops implements Serializable
                    {
                        private BigInteger numberOfStops;

                        public BigInteger getNumberOfStops() {
                            return this.numberOfStops;
                        }

                        public void setNumberOfStops(BigInteger numberOfStops) {
                            this.numberOfStops = numberOfStops;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "NumberOfStops");
                        }

                        public static NumberOfStops JiBX_binding_FlightPriceRS_newinstance_1_0(NumberOfStops stops, UnmarshallingContext ctx) throws JiBXException {
                            if (stops == null) {
                                stops = new NumberOfStops();
                            }
                            return stops;
                        }

                        public static NumberOfStops JiBX_binding_FlightPriceRS_unmarshal_1_0(NumberOfStops stops, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(stops);
                            // Trimmed text is parsed as BigInteger, so " 1 " gives 1. Non-numeric
                            // text throws NumberFormatException.
                            String text = WhitespaceConversions.trim(ctx.parseElementText(null, "NumberOfStops"));
                            stops.setNumberOfStops(text == null ? null : new BigInteger(text));
                            ctx.popObject();
                            return stops;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(NumberOfStops stops, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(stops);
                            // toString requires the value to be set; a wrapper with a null count
                            // cannot be written.
                            String text = stops.getNumberOfStops().toString();
                            ctx.element(0, "NumberOfStops", text);
                            ctx.popObject();
                        }


                    }

                    /**
                     * Whole FlightDuration element holding a java.sql.Time, converted with JiBX's
                     * sql time helpers.
                     */
                    public static class FlightDuration implements Serializable
                    {
                        /**
                         * The element's time text is parsed as a time of day, so the stored value
                         * is a java.sql.Time, not a length in minutes.
                         */
                        private Time flightDuration;

                        public Time getFlightDuration() {
                            return this.flightDuration;
                        }

                        public void setFlightDuration(Time flightDuration) {
                            this.flightDuration = flightDuration;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "FlightDuration");
                        }

                        public static FlightDuration JiBX_binding_FlightPriceRS_newinstance_1_0(FlightDuration duration, UnmarshallingContext ctx) throws JiBXException {
                            if (duration == null) {
                                duration = new FlightDuration();
                            }
                            return duration;
                        }

                        public static FlightDuration JiBX_binding_FlightPriceRS_unmarshal_1_0(FlightDuration duration, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(duration);
                            // Trimmed text is parsed by JiBX's sql time conversion, which throws
                            // on text it cannot parse.
                            String text = WhitespaceConversions.trim(ctx.parseElementText(null, "FlightDuration"));
                            if (text == null) {
                                duration.setFlightDuration(null);
                            } else {
                                duration.setFlightDuration(Utility.deserializeSqlTime(text));
                            }

                            ctx.popObject();
                            return duration;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(FlightDuration duration, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(duration);
                            // Serialized with the matching sql time helper, so a value read in is
                            // written back in the same form.
                            String text = Utility.serializeSqlTime(duration.getFlightDuration());
                            ctx.element(0, "FlightDuration", text);
                            ctx.popObject();
                        }


                    }

                    /**
                     * Whole Meals element stored as raw text.
                     */
                    public static class Meals implements Serializable
                    {
                        private String meals;

                        public String getMeals() {
                            return this.meals;
                        }

                        public void setMeals(String meals) {
                            this.meals = meals;
                        }

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "Meals");
                        }

                        public static Meals JiBX_binding_FlightPriceRS_newinstance_1_0(Meals meals, UnmarshallingContext ctx) throws JiBXException {
                            if (meals == null) {
                                meals = new Meals();
                            }
                            return meals;
                        }

                        public static Meals JiBX_binding_FlightPriceRS_unmarshal_1_0(Meals meals, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(meals);
                            // Required read once called; Flight calls this only after the Meals
                            // test succeeds.
                            meals.setMeals(ctx.parseElementText(null, "Meals"));
                            ctx.popObject();
                            return meals;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(Meals meals, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(meals);
                            String text = meals.getMeals();
                            ctx.element(0, "Meals", text);
                            ctx.popObject();
                        }


                    }

          /**
           * Whole Information element holding a list of the common Text type, read with the
           * adapter's unmarshal_1_9 and written with marshal_1_51. BookingInstructions' text list
           * uses the same two helpers.
           */
          public static class Information implements Serializable {
            private List<Text> informationList = new ArrayList<Text>();

            public List<Text> getInformationList() {
              return informationList;
            }

            public void setInformationList(List<Text> textList) {
              informationList = textList;
            }

            public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException {
              return ((IUnmarshallingContext) ctx).isAt(null, "Information");
            }

            public static Information JiBX_binding_FlightPriceRS_newinstance_1_0(Information obj, UnmarshallingContext ctx)
                    throws JiBXException {
              if (obj == null) {
                obj = new Information();
              }
              return obj;
            }

            public static Information JiBX_binding_FlightPriceRS_unmarshal_1_0(Information obj,
                    UnmarshallingContext ctx) throws JiBXException {
              // Start of unmarshal() for Information
              ctx.pushTrackedObject(obj);
              // Moves inside Information before reading the list; the end tag must follow the last
              // item.
              ctx.parsePastStartTag(null, "Information");
              // No presence test for the items, so the list is always set, possibly to whatever
              // empty result the adapter returns.
              obj.setInformationList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getInformationList(), ctx), ctx));
              ctx.parsePastCurrentEndTag(null, "Information");
              // End of unmarshal() for Information
              ctx.popObject();
              return obj;
            }

            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Information obj, MarshallingContext ctx)
                    throws JiBXException {
              ctx.pushObject(obj);
              // Start of marshal() for Information
              MarshallingContext mctx = ctx.startTag(0, "Information");
              // The list is handed to the adapter without a null check; the field starts as an
              // empty list.
              JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51(obj.getInformationList(), ctx);
              // End of marshal() for Information
              mctx.endTag(0, "Information");
              ctx.popObject();
            }
          }
                }
				}
			}
		}

  /**
   * Content of a Combinability element: a list of ServiceItem entries. Service writes and consumes
   * the Combinability tags.
   */
  public static class Combinability implements Serializable {
    /**
     * Starts empty. It is filled through the adapter's unmarshal_1_97 and written through
     * marshal_1_108.
     */
    private List<ServiceItem> serviceItemList = new ArrayList<ServiceItem>();

    /**
     * An attribute-only item: ReasonCode and ServiceCode are optional, and SubCode is required.
     * These names match Service's own attributes, where all three are required.
     */
    public static class ServiceItem implements Serializable {

      private String reasonCode;
      private String serviceCode;
      private String subCode;

      public String getReasonCode() {
        return reasonCode;
      }

      public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
      }

      public String getServiceCode() {
        return serviceCode;
      }

      public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
      }

      public String getSubCode() {
        return subCode;
      }

      public void setSubCode(String subCode) {
        this.subCode = subCode;
      }

      public static ServiceItem JiBX_binding_FlightPriceRS_newinstance_1_0(ServiceItem obj, UnmarshallingContext ctx)
              throws JiBXException {
        if (obj == null) {
          obj = new ServiceItem();
        }
        return obj;
      }

      /**
       * Must run while the parser is on the item's start tag. SubCode uses the required form, so a
       * missing SubCode throws JiBXException.
       */
      public static ServiceItem JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ServiceItem obj, UnmarshallingContext ctx)
              throws JiBXException {
        // Start of unmarshalAttr() for ServiceItem
        ctx.pushTrackedObject(obj);
        obj.setReasonCode(ctx.attributeText(null, "ReasonCode", null));
        obj.setServiceCode(ctx.attributeText(null, "ServiceCode", null));
        // Required read, unlike the two optional attributes above it.
        obj.setSubCode(ctx.attributeText(null, "SubCode"));
        // End of unmarshalAttr() for ServiceItem
        ctx.popObject();
        return obj;
      }

      /**
       * Writes onto a start tag the caller opened. The optional attributes are written only when
       * set; SubCode is always written.
       */
      public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ServiceItem obj, MarshallingContext ctx)
              throws JiBXException {
        ctx.pushObject(obj);
        // Start of marshalAttr() for ServiceItem
        // Marshal attribute of ServiceItem
        MarshallingContext mctx = ctx;
        if (obj.getReasonCode() != null) {
          mctx = mctx.attribute(0, "ReasonCode", obj.getReasonCode());
        }
        if (obj.getServiceCode() != null) {
          mctx = mctx.attribute(0, "ServiceCode", obj.getServiceCode());
        }
        // SubCode is written without a null check, matching its required read.
        mctx.attribute(0, "SubCode", obj.getSubCode());
        // End of marshalAttr() for ServiceItem
        ctx.popObject();
      }
    }

    // Getter/Setter methods

    public List<ServiceItem> getServiceItemList() {
      return serviceItemList;
    }

    public void setServiceItemList(List<ServiceItem> nameList) {
      serviceItemList = nameList;
    }

    public static Combinability JiBX_binding_FlightPriceRS_newinstance_1_0(Combinability obj, UnmarshallingContext ctx)
            throws JiBXException {
      if (obj == null) {
        obj = new Combinability();
      }
      return obj;
    }

    /**
     * Reads only the item list between tags that Service consumes; the list is always set here.
     */
    public static Combinability JiBX_binding_FlightPriceRS_unmarshal_1_0(Combinability obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshal() for Combinability
      ctx.pushTrackedObject(obj);
      // The current list goes through the adapter's newinstance helper before being filled.
      obj.setServiceItemList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_97(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getServiceItemList(), ctx), ctx));
      // End of unmarshal() for Combinability
      ctx.popObject();
      return obj;
    }

    /**
     * Writes the items only; Service writes the Combinability start and end tags.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Combinability obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Marshal fields of Combinability
      JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_108(obj.getServiceItemList(), ctx);
      ctx.popObject();
    }

  }

  /**
   * Content of an IncentiveData element: a list of Offer entries. Service writes and consumes the
   * IncentiveData tags.
   */
  public static class IncentiveData implements Serializable {
    private List<Offer> offerList = new ArrayList<Offer>();

    /**
     * One incentive offer. Its children are an OfferCodeID element, of which only the OfferSubCode
     * attribute is kept, an optional AvailableUnits, a required ExpirationDate and an optional
     * DiscountLevel. Its methods handle these children but not the offer's own enclosing tag.
     */
    public static class Offer implements Serializable {
      /**
       * Holds the OfferSubCode attribute of OfferCodeID, not that element's text, which is never
       * stored.
       */
      private String offerCodeID;
      private String availableUnits;
      private Date expirationDate;
      /**
       * Resolves to IncentiveData.Offer.DiscountLevel, a separate class from the
       * Units.DiscountLevel used under Redemption.
       */
      private DiscountLevel discountLevel;

      /**
       * An optional Type attribute plus text content, read in the usual attribute-then-content
       * steps by Offer.
       */
      public static class DiscountLevel implements Serializable {

        private String string;
        private String type;

        public String getString() {
          return string;
        }

        public void setString(String string) {
          this.string = string;
        }

        public String getType() {
          return type;
        }

        public void setType(String type) {
          this.type = type;
        }

        public static DiscountLevel JiBX_binding_FlightPriceRS_newinstance_1_0(DiscountLevel obj, UnmarshallingContext ctx)
                throws JiBXException {
          if (obj == null) {
            obj = new DiscountLevel();
          }
          return obj;
        }

        /**
         * Must run at the DiscountLevel start tag; Type is optional and gives null when absent.
         */
        public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DiscountLevel obj,
                UnmarshallingContext ctx) throws JiBXException {
          // Start of unmarshalAttr() for DiscountLevel
          ctx.pushTrackedObject(obj);
          obj.setType(ctx.attributeText(null, "Type", null));
          // End of unmarshalAttr() for DiscountLevel
          ctx.popObject();
          return obj;
        }

        /**
         * Reads the text content after the start tag has been passed; Offer then consumes the end
         * tag.
         */
        public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshal_1_0(DiscountLevel obj,
                UnmarshallingContext ctx) throws JiBXException {
          // Start of unmarshal() for DiscountLevel
          ctx.pushObject(obj);
          obj.setString(ctx.parseContentText());
          // End of unmarshal() for DiscountLevel
          ctx.popObject();
          return obj;
        }

        /**
         * Type is written only when set, onto the start tag Offer opened.
         */
        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(DiscountLevel obj,
                MarshallingContext ctx) throws JiBXException {
          ctx.pushObject(obj);
          // Start of marshalAttr() for DiscountLevel
          // Marshal attribute of DiscountLevel
          if (obj.getType() != null) {
            ctx.attribute(0, "Type", obj.getType());
          }
          // End of marshalAttr() for DiscountLevel
          ctx.popObject();
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(DiscountLevel obj, MarshallingContext ctx)
                throws JiBXException {
          ctx.pushObject(obj);
          // Marshal text content of DiscountLevel
          ctx.content(obj.getString());
          ctx.popObject();
        }
      }

      // Getter/Setter methods

      public String getOfferCodeID() {
        return offerCodeID;
      }

      public void setOfferCodeID(String offerCodeID) {
        this.offerCodeID = offerCodeID;
      }

      public String getAvailableUnits() {
        return availableUnits;
      }

      public void setAvailableUnits(String availableUnits) {
        this.availableUnits = availableUnits;
      }

      public Date getExpirationDate() {
        return expirationDate;
      }

      public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
      }

      public DiscountLevel getDiscountLevel() {
        return discountLevel;
      }

      public void setDiscountLevel(DiscountLevel discountLevel) {
        this.discountLevel = discountLevel;
      }

      public static Offer JiBX_binding_FlightPriceRS_newinstance_1_0(Offer obj, UnmarshallingContext ctx)
              throws JiBXException {
        if (obj == null) {
          obj = new Offer();
        }
        return obj;
      }

      /**
       * Reads an offer's children in fixed order. OfferCodeID and ExpirationDate are required,
       * AvailableUnits and DiscountLevel optional.
       */
      public static Offer JiBX_binding_FlightPriceRS_unmarshal_1_0(Offer obj, UnmarshallingContext ctx)
              throws JiBXException {
        // Start of unmarshal() for Offer
        ctx.pushTrackedObject(obj);
        // OfferCodeID is required. The parser stops on its start tag so the OfferSubCode attribute
        // can be read, then passes the element.
        ctx.parseToStartTag(null, "OfferCodeID");
        obj.setOfferCodeID(ctx.attributeText(null, "OfferSubCode", null));
        ctx.parsePastStartTag(null, "OfferCodeID");
        ctx.parsePastCurrentEndTag(null, "OfferCodeID");
        // Optional AvailableUnits text, kept raw; absent gives null.
        obj.setAvailableUnits(ctx.parseElementText(null, "AvailableUnits", null));
        String textValue2;
        // ExpirationDate is required. Its trimmed text is converted with JiBX's sql date
        // conversion.
        textValue2 = WhitespaceConversions.trim(ctx.parseElementText(null, "ExpirationDate"));
        obj.setExpirationDate(textValue2 == null ? null : Utility.deserializeSqlDate(textValue2));
        // DiscountLevel is read in four steps so its Type attribute is taken at the start tag
        // before the text content.
        if (((IUnmarshallingContext) ctx).isAt(null, "DiscountLevel")) {
          ctx.parseToStartTag(null, "DiscountLevel");
          obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DiscountLevel.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getDiscountLevel(), ctx), ctx));
          ctx.parsePastStartTag(null, "DiscountLevel");
          obj.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshal_1_0(obj.getDiscountLevel(), ctx));
          ctx.parsePastCurrentEndTag(null, "DiscountLevel");
        } else {
          obj.setDiscountLevel((DiscountLevel) null);
        }
        // End of unmarshal() for Offer
        ctx.popObject();
        return obj;
      }

      /**
       * Writes the offer's children in read order. OfferCodeID becomes an empty element carrying
       * OfferSubCode when set, so only that attribute survives a round trip.
       */
      public static void JiBX_binding_FlightPriceRS_marshal_1_0(Offer obj, MarshallingContext ctx)
              throws JiBXException {
        ctx.pushObject(obj);
        // Start of marshal() for Offer
        MarshallingContext mctx2 = ctx.startTagAttributes(0, "OfferCodeID");
        // Marshal attribute of OfferCodeID
        if (obj.getOfferCodeID() != null) {
          mctx2 = mctx2.attribute(0, "OfferSubCode", obj.getOfferCodeID());
        }
        // closeStartEmpty closes OfferCodeID as an empty element immediately after its optional
        // attribute.
        mctx2.closeStartEmpty();
        if (obj.getAvailableUnits() != null) {
          ctx.element(0, "AvailableUnits", obj.getAvailableUnits());
        }
        // ExpirationDate is written unconditionally, matching its required read.
        ctx.element(0, "ExpirationDate", Utility.serializeSqlDate(obj.getExpirationDate()));
        // Marshal element value of DiscountLevel
        if (obj.getDiscountLevel() != null) {
          DiscountLevel val0 = obj.getDiscountLevel();
          ctx.startTagAttributes(0, "DiscountLevel");
          DiscountLevel.JiBX_binding_FlightPriceRS_marshalAttr_1_0(val0, ctx);
          ctx.closeStartContent();
          DiscountLevel.JiBX_binding_FlightPriceRS_marshal_1_0(val0, ctx);
          ctx.endTag(0, "DiscountLevel");
        }
        // End of marshal() for Offer
        ctx.popObject();
      }
    }

    // Getter/Setter methods

    public List<Offer> getOfferList() {
      return offerList;
    }

    public void setOfferList(List<Offer> nameList) {
      offerList = nameList;
    }

    public static IncentiveData JiBX_binding_FlightPriceRS_newinstance_1_0(IncentiveData obj,
            UnmarshallingContext ctx) throws JiBXException {
      if (obj == null) {
        obj = new IncentiveData();
      }
      return obj;
    }

    /**
     * Fills the offer list through the adapter's unmarshal_1_98, with no presence test here.
     */
    public static IncentiveData JiBX_binding_FlightPriceRS_unmarshal_1_0(IncentiveData obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshal() for IncentiveData
      ctx.pushTrackedObject(obj);
      obj.setOfferList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_98(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getOfferList(), ctx), ctx));
      // End of unmarshal() for IncentiveData
      ctx.popObject();
      return obj;
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(IncentiveData obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Marshal fields of IncentiveData
      JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_109(obj.getOfferList(), ctx);
      ctx.popObject();
    }

  }

  /**
   * A Redemption block: an optional Required attribute, kept as a String, and a content list of
   * Redeem entries. Service handles its tags and calls the attribute step before the content step.
   */
  public static class Redemption implements Serializable {
    private List<Redeem> redeemList = new ArrayList<Redeem>();
    /**
     * Raw text of the optional Required attribute. It is not mapped to an enum, unlike the
     * Required fields under BookingInstructions.
     */
    private String required;

    /**
     * One redemption option: an optional Program attribute, then a required RequiredAmount, an
     * optional RedemptionAmountCalc, an optional Operation and an optional Offer. RequiredAmount
     * has a required Unit attribute, M or P, and integer text. Inside Redeem, Offer names the
     * nested Redeem.Offer, not IncentiveData.Offer.
     */
    public static class Redeem implements Serializable {

      /**
       * Values of RequiredAmount's required Unit attribute. Only M or P are accepted after
       * trimming.
       */
      public enum Unit implements Serializable {
        M, P
      }
      /**
       * Integer text of RequiredAmount, parsed as BigInteger. marshal calls toString on it, so it
       * must be set.
       */
      private BigInteger requiredAmountInteger;
      private Unit requiredAmountUnit;
      /**
       * Optional integer from RedemptionAmountCalc; null when the element is absent.
       */
      private BigInteger redemptionAmountCalc;
      private Operation operation;
      private Offer offer;
      private String program;

      public BigInteger getRequiredAmountInteger() {
        return requiredAmountInteger;
      }

      public void setRequiredAmountInteger(BigInteger requiredAmountInteger) {
        this.requiredAmountInteger = requiredAmountInteger;
      }

      public Unit getRequiredAmountUnit() {
        return requiredAmountUnit;
      }

      public void setRequiredAmountUnit(Unit requiredAmountUnit) {
        this.requiredAmountUnit = requiredAmountUnit;
      }

      public BigInteger getRedemptionAmountCalc() {
        return redemptionAmountCalc;
      }

      public void setRedemptionAmountCalc(BigInteger redemptionAmountCalc) {
        this.redemptionAmountCalc = redemptionAmountCalc;
      }

      public Operation getOperation() {
        return operation;
      }

      public void setOperation(Operation operation) {
        this.operation = operation;
      }

      public Offer getOffer() {
        return offer;
      }

      public void setOffer(Offer offer) {
        this.offer = offer;
      }

      public String getProgram() {
        return program;
      }

      public void setProgram(String program) {
        this.program = program;
      }

      public static Redeem JiBX_binding_FlightPriceRS_newinstance_1_0(Redeem obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
          obj = new Redeem();
        }
        return obj;
      }

      public static Redeem JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redeem obj, UnmarshallingContext ctx)
              throws JiBXException {
        // Start of unmarshalAttr() for Redeem
        ctx.pushTrackedObject(obj);
        obj.setProgram(ctx.attributeText(null, "Program", null));
        // End of unmarshalAttr() for Redeem
        ctx.popObject();
        return obj;
      }

      /**
       * Content step for one Redeem, run after its start tag has been passed. The Program
       * attribute was read by unmarshalAttr before it.
       */
      public static Redeem JiBX_binding_FlightPriceRS_unmarshal_1_0(Redeem obj, UnmarshallingContext ctx)
              throws JiBXException {
        // Start of unmarshal() for Redeem
        ctx.pushObject(obj);
        // RequiredAmount is required. Its Unit attribute is read at the start tag, trimmed, then
        // mapped with valueOf, so " P " gives P.
        ctx.parseToStartTag(null, "RequiredAmount");
        String textValue2;
        textValue2 = WhitespaceConversions.trim(ctx.attributeText(null, "Unit"));
        obj.setRequiredAmountUnit(textValue2 == null ? null : Redeem.Unit.valueOf(textValue2));
        ctx.parsePastStartTag(null, "RequiredAmount");
        String textValue1;
        // Trimmed content parsed as BigInteger, so "12000" gives 12000. Non-numeric text throws
        // NumberFormatException.
        textValue1 = WhitespaceConversions.trim(ctx.parseContentText());
        obj.setRequiredAmountInteger(textValue1 == null ? null : new BigInteger(textValue1));
        ctx.parsePastCurrentEndTag(null, "RequiredAmount");
        String textValue0;
        // Optional: absent gives null. Present text is trimmed and parsed like the required
        // amount.
        textValue0 = WhitespaceConversions.trim(ctx.parseElementText(null, "RedemptionAmountCalc", null));
        obj.setRedemptionAmountCalc(textValue0 == null ? null : new BigInteger(textValue0));
        // Operation has attributes and content, so it uses the four-step read; absent leaves the
        // field null.
        if (((IUnmarshallingContext) ctx).isAt(null, "Operation")) {
          ctx.parseToStartTag(null, "Operation");
          obj.setOperation(Operation.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Operation.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getOperation(), ctx), ctx));
          ctx.parsePastStartTag(null, "Operation");
          obj.setOperation(Operation.JiBX_binding_FlightPriceRS_unmarshal_1_0(obj.getOperation(), ctx));
          ctx.parsePastCurrentEndTag(null, "Operation");
        } else {
          obj.setOperation((Operation) null);
        }
        // Redeem.Offer reads only inner content, so its tags are consumed here.
        if (((IUnmarshallingContext) ctx).isAt(null, "Offer")) {
          ctx.parsePastStartTag(null, "Offer");
          obj.setOffer(Offer.JiBX_binding_FlightPriceRS_unmarshal_1_0(Offer.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getOffer(), ctx), ctx));
          ctx.parsePastCurrentEndTag(null, "Offer");
        } else {
          obj.setOffer((Offer) null);
        }
        // End of unmarshal() for Redeem
        ctx.popObject();
        return obj;
      }

      /**
       * Writes Program onto the Redeem start tag only when set.
       */
      public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Redeem obj, MarshallingContext ctx)
              throws JiBXException {
        ctx.pushObject(obj);
        // Start of marshalAttr() for Redeem
        // Marshal attribute of Redeem
        if (obj.getProgram() != null) {
          ctx.attribute(0, "Program", obj.getProgram());
        }
        // End of marshalAttr() for Redeem
        ctx.popObject();
      }

            /**
             * Writes the Redeem content in read order. RequiredAmount is always written; the
             * optional parts only when set.
             */
            public static void JiBX_binding_FlightPriceRS_marshal_1_0(Redeem redeem, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(redeem);
                // One chain writes RequiredAmount's tag, Unit attribute, text and end tag. Unit
                // and the amount must both be set, since name() and toString are called on them.
                ctx.startTagAttributes(0, "RequiredAmount").attribute(0, "Unit", redeem.getRequiredAmountUnit().name())
                        .closeStartContent().content(redeem.getRequiredAmountInteger().toString())
                        .endTag(0, "RequiredAmount");
                if (redeem.getRedemptionAmountCalc() != null) {
                    ctx.element(0, "RedemptionAmountCalc", redeem.getRedemptionAmountCalc().toString());
                }
                if (redeem.getOperation() != null) {
                    Operation operation = redeem.getOperation();
                    ctx.startTagAttributes(0, "Operation");
                    Operation.JiBX_binding_FlightPriceRS_marshalAttr_1_0(operation, ctx);
                    ctx.closeStartContent();
                    Operation.JiBX_binding_FlightPriceRS_marshal_1_0(operation, ctx);
                    ctx.endTag(0, "Operation");
                }
                if (redeem.getOffer() != null) {
                    Offer offer = redeem.getOffer();
                    ctx.startTag(0, "Offer");
                    Offer.JiBX_binding_FlightPriceRS_marshal_1_0(offer, ctx);
                    ctx.endTag(0, "Offer");
                }
                ctx.popObject();
            }

            /**
             * Optional Seq and Type attributes, then content: an attribute-only Adjustment,
             * optional Designator and Reason texts and an optional DescriptionDetails. Within
             * Operation, DescriptionDetails names the nested Operation.DescriptionDetails rather
             * than the Service-level class of the same shape.
             */
            public static class Operation implements Serializable
            {
                private Adjustment adjustment;
                private String designator;
                private String reason;
                private DescriptionDetails descriptionDetails;
                /**
                 * Seq and type are raw strings from optional attributes; neither is mapped to an
                 * enum.
                 */
                private String seq;
                private String type;

                public Adjustment getAdjustment() {
                    return adjustment;
                }

                public void setAdjustment(Adjustment adjustment) {
                    this.adjustment = adjustment;
                }

                public String getDesignator() {
                    return designator;
                }

                public void setDesignator(String designator) {
                    this.designator = designator;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public DescriptionDetails getDescriptionDetails() {
                    return descriptionDetails;
                }

                public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                    this.descriptionDetails = descriptionDetails;
                }

                public String getSeq() {
                    return seq;
                }

                public void setSeq(String seq) {
                    this.seq = seq;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public static Operation JiBX_binding_FlightPriceRS_newinstance_1_0(Operation operation,
                        UnmarshallingContext ctx) throws JiBXException {
                    if (operation == null) {
                        operation = new Operation();
                    }
                    return operation;
                }

                /**
                 * Must run at the Operation start tag; both attributes are optional.
                 */
                public static Operation JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Operation operation,
                        UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(operation);
                    operation.setSeq(ctx.attributeText(null, "Seq", null));
                    operation.setType(ctx.attributeText(null, "Type", null));
                    ctx.popObject();
                    return operation;
                }

                /**
                 * Content step run after the Operation start tag has been passed; Redeem consumes
                 * the end tag afterwards.
                 */
                public static Operation JiBX_binding_FlightPriceRS_unmarshal_1_0(Operation operation,
                        UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(operation);
                    // Adjustment carries attributes only, so after its attribute step the parser
                    // moves past the start tag and straight past the end tag.
                    if (ctx.isAt(null, "Adjustment")) {
                        ctx.parseToStartTag(null, "Adjustment");
                        operation.setAdjustment(Adjustment.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Adjustment.JiBX_binding_FlightPriceRS_newinstance_1_0(operation.getAdjustment(),
                                ctx), ctx));
                        ctx.parsePastStartTag(null, "Adjustment");
                        ctx.parsePastCurrentEndTag(null, "Adjustment");
                    } else {
                        operation.setAdjustment(null);
                    }
                    // Designator and Reason are optional texts and must appear in this order after
                    // any Adjustment.
                    operation.setDesignator(ctx.parseElementText(null, "Designator", null));
                    operation.setReason(ctx.parseElementText(null, "Reason", null));
                    // The nested DescriptionDetails reads only its list, so its tags are consumed
                    // here.
                    if (ctx.isAt(null, "DescriptionDetails")) {
                        ctx.parsePastStartTag(null, "DescriptionDetails");
                        operation.setDescriptionDetails(DescriptionDetails.JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails.JiBX_binding_FlightPriceRS_newinstance_1_0(operation.getDescriptionDetails(),
                                ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "DescriptionDetails");
                    } else {
                        operation.setDescriptionDetails(null);
                    }
                    ctx.popObject();
                    return operation;
                }

                public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Operation operation, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(operation);
                    MarshallingContext context = ctx;
                    if (operation.getSeq() != null) {
                        context = context.attribute(0, "Seq", operation.getSeq());
                    }
                    if (operation.getType() != null) {
                        context.attribute(0, "Type", operation.getType());
                    }
                    ctx.popObject();
                }

                /**
                 * Writes Operation's content in read order, skipping parts that are null.
                 */
                public static void JiBX_binding_FlightPriceRS_marshal_1_0(Operation operation, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(operation);
                    MarshallingContext context = ctx;
                    if (operation.getAdjustment() != null) {
                        Adjustment adjustment = operation.getAdjustment();
                        ctx.startTagAttributes(0, "Adjustment");
                        Adjustment.JiBX_binding_FlightPriceRS_marshalAttr_1_0(adjustment, ctx);
                        // Adjustment is written as an empty element right after its attributes,
                        // matching the attribute-only read.
                        ctx.closeStartEmpty();
                    }
                    if (operation.getDesignator() != null) {
                        context = context.element(0, "Designator", operation.getDesignator());
                    }
                    if (operation.getReason() != null) {
                        context.element(0, "Reason", operation.getReason());
                    }
                    if (operation.getDescriptionDetails() != null) {
                        DescriptionDetails descriptionDetails = operation.getDescriptionDetails();
                        ctx.startTag(0, "DescriptionDetails");
                        DescriptionDetails.JiBX_binding_FlightPriceRS_marshal_1_0(descriptionDetails, ctx);
                        ctx.endTag(0, "DescriptionDetails");
                    }
                    ctx.popObject();
                }

                /**
                 * Attribute-only element with optional Input and Result strings.
                 */
                public static class Adjustment implements Serializable
                {
                    private String input;
                    private String result;

                    public String getInput() {
                        return input;
                    }

                    public void setInput(String input) {
                        this.input = input;
                    }

                    public String getResult() {
                        return result;
                    }

                    public void setResult(String result) {
                        this.result = result;
                    }

                    public static Adjustment JiBX_binding_FlightPriceRS_newinstance_1_0(Adjustment adjustment,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (adjustment == null) {
                            adjustment = new Adjustment();
                        }
                        return adjustment;
                    }

                    public static Adjustment JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Adjustment adjustment,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(adjustment);
                        adjustment.setInput(ctx.attributeText(null, "Input", null));
                        adjustment.setResult(ctx.attributeText(null, "Result", null));
                        ctx.popObject();
                        return adjustment;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Adjustment adjustment,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(adjustment);
                        MarshallingContext context = ctx;
                        if (adjustment.getInput() != null) {
                            context = context.attribute(0, "Input", adjustment.getInput());
                        }
                        if (adjustment.getResult() != null) {
                            context.attribute(0, "Result", adjustment.getResult());
                        }
                        ctx.popObject();
                    }
                }

                /**
                 * Same shape as the Service-level DescriptionDetails and uses the same adapter
                 * helpers, unmarshal_1_7 and marshal_1_49. It is still a distinct type that
                 * Operation refers to by its short name.
                 */
                public static class DescriptionDetails implements Serializable
                {
                    private List<String> textList = new ArrayList<>();

                    public List<String> getTextList() {
                        return textList;
                    }

                    public void setTextList(List<String> textList) {
                        this.textList = textList;
                    }

                    public static DescriptionDetails JiBX_binding_FlightPriceRS_newinstance_1_0(DescriptionDetails details,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (details == null) {
                            details = new DescriptionDetails();
                        }
                        return details;
                    }

                    public static DescriptionDetails JiBX_binding_FlightPriceRS_unmarshal_1_0(DescriptionDetails details,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(details);
                        details.setTextList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_7(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(details.getTextList(),
                                ctx), ctx));
                        ctx.popObject();
                        return details;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(DescriptionDetails details,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(details);
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_49(details.getTextList(),
                                ctx);
                        ctx.popObject();
                    }
                }
            }

            /**
             * Keeps only whether a Description element was present and a list of UnitControl
             * entries. The contents of OfferCodeID and Description are passed over and not stored.
             */
            public static class Offer implements Serializable
            {
                /**
                 * A presence flag, not text. It is true when the first element after OfferCodeID
                 * is a Description.
                 */
                private boolean description;
                private List<Units> unitControlList = new ArrayList<>();

                public boolean ifDescriptionPresent() {
                    return description;
                }

                public void flagDescriptionPresent(boolean description) {
                    this.description = description;
                }

                public List<Units> getUnitControlList() {
                    return unitControlList;
                }

                public void setUnitControlList(List<Units> unitControlList) {
                    this.unitControlList = unitControlList;
                }

                public static Offer JiBX_binding_FlightPriceRS_newinstance_1_0(Offer offer, UnmarshallingContext ctx)
                        throws JiBXException {
                    if (offer == null) {
                        offer = new Offer();
                    }
                    return offer;
                }

                /**
                 * Content step for Redeem.Offer. OfferCodeID and a UnitControl wrapper are
                 * required; Description elements between them are optional.
                 */
                public static Offer JiBX_binding_FlightPriceRS_unmarshal_1_0(Offer offer, UnmarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushTrackedObject(offer);
                    // OfferCodeID is required and skipped whole with parsePastElement, so its
                    // attributes and text are not kept.
                    ctx.parsePastElement(null, "OfferCodeID");
                    // skip every Description element, remembering only whether one was present
                    boolean first = true;
                    // The flag is set only on the first pass, from whether the parser is at
                    // Description; later passes just skip more Description elements. With two
                    // Descriptions, the first pass sets true and both are skipped. With none, the
                    // first pass sets false and the loop exits.
                    while (true) {
                        boolean at = ctx.isAt(null, "Description");
                        if (first) {
                            offer.flagDescriptionPresent(at);
                        }
                        if (!at) {
                            break;
                        }
                        ctx.parsePastElement(null, "Description");
                        first = false;
                    }
                    // UnitControl is a required wrapper. Its entries are read by the adapter's
                    // unmarshal_1_99, and its end tag must follow the last entry.
                    ctx.parsePastStartTag(null, "UnitControl");
                    offer.setUnitControlList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_99(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(offer.getUnitControlList(),
                            ctx), ctx));
                    ctx.parsePastCurrentEndTag(null, "UnitControl");
                    ctx.popObject();
                    return offer;
                }

                /**
                 * Writes an empty OfferCodeID, at most one empty Description when the flag is set,
                 * then the UnitControl list. Two Description elements read in therefore come back
                 * as one, and no element text is written for either element.
                 */
                public static void JiBX_binding_FlightPriceRS_marshal_1_0(Offer offer, MarshallingContext ctx)
                        throws JiBXException {
                    ctx.pushObject(offer);
                    // closeStartEmpty writes OfferCodeID as an empty element with no attributes.
                    ctx.startTagAttributes(0, "OfferCodeID").closeStartEmpty();
                    if (offer.ifDescriptionPresent()) {
                        ctx.startTagAttributes(0, "Description").closeStartEmpty();
                    }
                    // The UnitControl start tag is written here, and its end tag comes through the
                    // returned context after the entries.
                    MarshallingContext unitControlContext = ctx.startTag(0, "UnitControl");
                    JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_110(offer.getUnitControlList(),
                            ctx);
                    unitControlContext.endTag(0, "UnitControl");
                    ctx.popObject();
                }

                /**
                 * One UnitControl entry: optional DateControlled and OfferSubCode attributes. Its
                 * content starts with four unit elements, which must be present in order and are
                 * skipped. Then come an optional DiscountLevel, any number of Threshold elements
                 * kept only as a presence flag, optional EventType and CreationDate, and optional
                 * TravelDates and BookingDates.
                 */
                public static class Units implements Serializable
                {

                    /**
                     * Values of the optional EventType text. Only these four exact names are
                     * accepted after trimming; any other text makes valueOf throw
                     * IllegalArgumentException.
                     */
                    public enum EventType implements Serializable {
                        ENR,
                        ANN,
                        REV,
                        ADM
                    }

                    private DiscountLevel discountLevel;
                    /**
                     * Presence flag for Threshold elements. Their contents are skipped, and
                     * marshal writes at most one empty Threshold.
                     */
                    private boolean threshold;
                    private EventType eventType;
                    private Date creationDate;
                    private TravelDates travelDates;
                    private BookingDates bookingDates;
                    /**
                     * Raw attribute text; dateControlled and offerSubCode are both optional and
                     * null when absent.
                     */
                    private String dateControlled;
                    private String offerSubCode;

                    public DiscountLevel getDiscountLevel() {
                        return discountLevel;
                    }

                    public void setDiscountLevel(DiscountLevel discountLevel) {
                        this.discountLevel = discountLevel;
                    }

                    public boolean ifThresholdPresent() {
                        return threshold;
                    }

                    public void flagThresholdPresent(boolean threshold) {
                        this.threshold = threshold;
                    }

                    public EventType getEventType() {
                        return eventType;
                    }

                    public void setEventType(EventType eventType) {
                        this.eventType = eventType;
                    }

                    public Date getCreationDate() {
                        return creationDate;
                    }

                    public void setCreationDate(Date creationDate) {
                        this.creationDate = creationDate;
                    }

                    public TravelDates getTravelDates() {
                        return travelDates;
                    }

                    public void setTravelDates(TravelDates travelDates) {
                        this.travelDates = travelDates;
                    }

                    public BookingDates getBookingDates() {
                        return bookingDates;
                    }

                    public void setBookingDates(BookingDates bookingDates) {
                        this.bookingDates = bookingDates;
                    }

                    public String getDateControlled() {
                        return dateControlled;
                    }

                    public void setDateControlled(String dateControlled) {
                        this.dateControlled = dateControlled;
                    }

                    public String getOfferSubCode() {
                        return offerSubCode;
                    }

                    public void setOfferSubCode(String offerSubCode) {
                        this.offerSubCode = offerSubCode;
                    }

                    public static Units JiBX_binding_FlightPriceRS_newinstance_1_0(Units units,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (units == null) {
                            units = new Units();
                        }
                        return units;
                    }

                    /**
                     * Must run at the entry's start tag; both attributes are optional.
                     */
                    public static Units JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Units units,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(units);
                        units.setDateControlled(ctx.attributeText(null, "DateControlled", null));
                        units.setOfferSubCode(ctx.attributeText(null, "OfferSubCode", null));
                        ctx.popObject();
                        return units;
                    }

                    /**
                     * Content step run after the entry's start tag has been passed.
                     */
                    public static Units JiBX_binding_FlightPriceRS_unmarshal_1_0(Units units, UnmarshallingContext ctx)
                            throws JiBXException {
                        ctx.pushObject(units);
                        // InitialUnits, AvailableUnits, PendingUnits and UsedUnits are each
                        // required in this order and skipped with their contents. A missing one
                        // makes parsePastElement throw JiBXException.
                        ctx.parsePastElement(null, "InitialUnits");
                        ctx.parsePastElement(null, "AvailableUnits");
                        ctx.parsePastElement(null, "PendingUnits");
                        ctx.parsePastElement(null, "UsedUnits");
                        // Resolves to Units.DiscountLevel and is read in four steps: Type
                        // attribute, then text, then end tag.
                        if (ctx.isAt(null, "DiscountLevel")) {
                            ctx.parseToStartTag(null, "DiscountLevel");
                            units.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DiscountLevel.JiBX_binding_FlightPriceRS_newinstance_1_0(units.getDiscountLevel(),
                                    ctx), ctx));
                            ctx.parsePastStartTag(null, "DiscountLevel");
                            units.setDiscountLevel(DiscountLevel.JiBX_binding_FlightPriceRS_unmarshal_1_0(units.getDiscountLevel(),
                                    ctx));
                            ctx.parsePastCurrentEndTag(null, "DiscountLevel");
                        } else {
                            units.setDiscountLevel(null);
                        }
                        // skip every Threshold element, remembering only whether one was present
                        boolean first = true;
                        // Same first-pass flag pattern as Offer's Description loop. Three
                        // Threshold elements set the flag true once and are all skipped; none sets
                        // it false.
                        while (true) {
                            boolean at = ctx.isAt(null, "Threshold");
                            if (first) {
                                units.flagThresholdPresent(at);
                            }
                            if (!at) {
                                break;
                            }
                            ctx.parsePastElement(null, "Threshold");
                            first = false;
                        }
                        // Optional EventType text: absent gives null. Present text must match one
                        // of the four names after trimming.
                        String eventTypeText = WhitespaceConversions.trim(ctx.parseElementText(null, "EventType", null));
                        units.setEventType(eventTypeText == null ? null : EventType.valueOf(eventTypeText));
                        // Optional CreationDate, converted with JiBX's sql date conversion when
                        // present.
                        String creationDateText = WhitespaceConversions.trim(ctx.parseElementText(null, "CreationDate", null));
                        units.setCreationDate(creationDateText == null ? null : Utility.deserializeSqlDate(creationDateText));
                        // TravelDates and BookingDates read only their inner dates, so their tags
                        // are consumed here; each is null when absent.
                        if (ctx.isAt(null, "TravelDates")) {
                            ctx.parsePastStartTag(null, "TravelDates");
                            units.setTravelDates(TravelDates.JiBX_binding_FlightPriceRS_unmarshal_1_0(TravelDates.JiBX_binding_FlightPriceRS_newinstance_1_0(units.getTravelDates(),
                                    ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "TravelDates");
                        } else {
                            units.setTravelDates(null);
                        }
                        if (ctx.isAt(null, "BookingDates")) {
                            ctx.parsePastStartTag(null, "BookingDates");
                            units.setBookingDates(BookingDates.JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingDates.JiBX_binding_FlightPriceRS_newinstance_1_0(units.getBookingDates(),
                                    ctx), ctx));
                            ctx.parsePastCurrentEndTag(null, "BookingDates");
                        } else {
                            units.setBookingDates(null);
                        }
                        ctx.popObject();
                        return units;
                    }

                    /**
                     * Writes the two optional attributes only when set, onto a start tag opened by
                     * the caller.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Units units, MarshallingContext ctx)
                            throws JiBXException {
                        ctx.pushObject(units);
                        MarshallingContext context = ctx;
                        if (units.getDateControlled() != null) {
                            context = context.attribute(0, "DateControlled", units.getDateControlled());
                        }
                        if (units.getOfferSubCode() != null) {
                            context.attribute(0, "OfferSubCode", units.getOfferSubCode());
                        }
                        ctx.popObject();
                    }

                    /**
                     * Writes the four unit elements as empty elements, since their values are not
                     * stored, then the optional parts in read order. Threshold appears at most
                     * once, as an empty element, when the flag is set.
                     */
                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Units units, MarshallingContext ctx)
                            throws JiBXException {
                        ctx.pushObject(units);
                        MarshallingContext context = ctx;
                        // Each of these four is written with no attributes and no content, so any
                        // values they held on input are not reproduced.
                        ctx.startTagAttributes(0, "InitialUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "AvailableUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "PendingUnits").closeStartEmpty();
                        ctx.startTagAttributes(0, "UsedUnits").closeStartEmpty();
                        if (units.getDiscountLevel() != null) {
                            DiscountLevel discountLevel = units.getDiscountLevel();
                            ctx.startTagAttributes(0, "DiscountLevel");
                            DiscountLevel.JiBX_binding_FlightPriceRS_marshalAttr_1_0(discountLevel, ctx);
                            ctx.closeStartContent();
                            DiscountLevel.JiBX_binding_FlightPriceRS_marshal_1_0(discountLevel, ctx);
                            ctx.endTag(0, "DiscountLevel");
                        }
                        // The flag decides whether one empty Threshold is written, however many
                        // were read.
                        if (units.ifThresholdPresent()) {
                            ctx.startTagAttributes(0, "Threshold").closeStartEmpty();
                        }
                        if (units.getEventType() != null) {
                            context = context.element(0, "EventType", units.getEventType().name());
                        }
                        if (units.getCreationDate() != null) {
                            context.element(0, "CreationDate", Utility.serializeSqlDate(units.getCreationDate()));
                        }
                        if (units.getTravelDates() != null) {
                            TravelDates travelDates = units.getTravelDates();
                            ctx.startTag(0, "TravelDates");
                            TravelDates.JiBX_binding_FlightPriceRS_marshal_1_0(travelDates, ctx);
                            ctx.endTag(0, "TravelDates");
                        }
                        if (units.getBookingDates() != null) {
                            BookingDates bookingDates = units.getBookingDates();
                            ctx.startTag(0, "BookingDates");
                            BookingDates.JiBX_binding_FlightPriceRS_marshal_1_0(bookingDates, ctx);
                            ctx.endTag(0, "BookingDates");
                        }
                        ctx.popObject();
                    }
	                            
	                            /**
	                             * Type attribute plus text content, the same shape as
	                             * IncentiveData.Offer.DiscountLevel but a separate class. Inside
	                             * Units the short name resolves here.
	                             */
	                            public static class DiscountLevel implements Serializable {
	                                    
	                                    private String string;

	                                    private String type;

	                                    public String getString() {
	                                            return string;
	                                    }

	                                    public void setString(String string) {
	                                            this.string = string;
	                                    }

	                                    public String getType() {
	                                            return type;
	                                    }

	                                    public void setType(String type) {
	                                            this.type = type;
	                                    }

	                                    public static DiscountLevel JiBX_binding_FlightPriceRS_newinstance_1_0(DiscountLevel
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {
	                                            if (instance == null) {
	                                                    instance = new DiscountLevel();
	                                            }
	                                            return instance;
	                                    }

	                                    public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(DiscountLevel
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushTrackedObject(instance);

	                                            instance.setType(ctx.attributeText(null, "Type", null));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static DiscountLevel JiBX_binding_FlightPriceRS_unmarshal_1_0(DiscountLevel
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(instance);

	                                            instance.setString(ctx.parseContentText());

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(DiscountLevel value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            if (value.getType() != null) {
	                                                    ctx.attribute(0, "Type", value.getType());
	                                            }
	                                            ctx.popObject();
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(DiscountLevel value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            ctx.content(value.getString());
	                                            ctx.popObject();

	                                    }

	                            }

	                        /**
	                         * Optional EffectiveDate and ExpirationDate children. Each has an
	                         * optional Time attribute, kept as a String, and a date as text
	                         * content. Only content is handled here; Units writes the TravelDates
	                         * tags.
	                         */
	                        public static class TravelDates implements Serializable {
	                                
	                                /**
	                                 * Resolves to TravelDates.EffectiveDate. BookingDates has its
	                                 * own classes of the same names and shape.
	                                 */
	                                private EffectiveDate effectiveDate;

	                                private ExpirationDate expirationDate;

	                                public EffectiveDate getEffectiveDate() {
	                                        return effectiveDate;
	                                }

	                                public void setEffectiveDate(EffectiveDate effectiveDate) {
	                                        this.effectiveDate = effectiveDate;
	                                }

	                                public ExpirationDate getExpirationDate() {
	                                        return expirationDate;
	                                }

	                                public void setExpirationDate(ExpirationDate expirationDate) {
	                                        this.expirationDate = expirationDate;
	                                }

	                                public static TravelDates JiBX_binding_FlightPriceRS_newinstance_1_0(TravelDates
	                                                instance, UnmarshallingContext ctx) throws JiBXException {
	                                        if (instance == null) {
	                                                instance = new TravelDates();
	                                        }
	                                        return instance;
	                                }

	                                public static TravelDates JiBX_binding_FlightPriceRS_unmarshal_1_0(TravelDates
	                                                instance, UnmarshallingContext ctx) throws JiBXException {

	                                        ctx.pushTrackedObject(instance);

	                                        // Each date element uses the four-step read: Time
	                                        // attribute at the start tag, then the date text, then
	                                        // the end tag. An absent element gives null.
	                                        if (ctx.isAt(null, "EffectiveDate")) {
	                                                ctx.parseToStartTag(null, "EffectiveDate");
	                                                instance.setEffectiveDate(EffectiveDate
	                                                                .JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
	                                                                        EffectiveDate
	                                                                        .JiBX_binding_FlightPriceRS_newinstance_1_0(
	                                                                                instance.getEffectiveDate(), ctx), ctx));
	                                                ctx.parsePastStartTag(null, "EffectiveDate");
	                                                instance.setEffectiveDate(EffectiveDate
	                                                                .JiBX_binding_FlightPriceRS_unmarshal_1_0(
	                                                                        instance.getEffectiveDate(), ctx));
	                                                ctx.parsePastCurrentEndTag(null, "EffectiveDate");
	                                        } else {
	                                                instance.setEffectiveDate((EffectiveDate) (null));
	                                        }

	                                        // ExpirationDate must come after any EffectiveDate,
	                                        // since each check looks only at the current element.
	                                        if (ctx.isAt(null, "ExpirationDate")) {
	                                                ctx.parseToStartTag(null, "ExpirationDate");
	                                                instance.setExpirationDate(ExpirationDate
	                                                                .JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
	                                                                        ExpirationDate
	                                                                        .JiBX_binding_FlightPriceRS_newinstance_1_0(
	                                                                                instance.getExpirationDate(), ctx), ctx));
	                                                ctx.parsePastStartTag(null, "ExpirationDate");
	                                                instance.setExpirationDate(ExpirationDate
	                                                                .JiBX_binding_FlightPriceRS_unmarshal_1_0(
	                                                                        instance.getExpirationDate(), ctx));
	                                                ctx.parsePastCurrentEndTag(null, "ExpirationDate");
	                                        } else {
	                                                instance.setExpirationDate((ExpirationDate) (null));
	                                        }

	                                        ctx.popObject();
	                                        return instance;
	                                }

	                                /**
	                                 * Writes each date only when set, with its Time attribute
	                                 * before closeStartContent and its date as content.
	                                 */
	                                public static void JiBX_binding_FlightPriceRS_marshal_1_0(TravelDates value,
	                                                MarshallingContext ctx) throws JiBXException {

	                                        ctx.pushObject(value);
	                                        if (value.getEffectiveDate() != null) {
	                                                EffectiveDate tvalue2 = value.getEffectiveDate();
	                                                ctx.startTagAttributes(0, "EffectiveDate");
	                                                EffectiveDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tvalue2, ctx);
	                                                ctx.closeStartContent();
	                                                EffectiveDate.JiBX_binding_FlightPriceRS_marshal_1_0(tvalue2, ctx);
	                                                ctx.endTag(0, "EffectiveDate");
	                                        }

	                                        if (value.getExpirationDate() != null) {
	                                                ExpirationDate tvalue3 = value.getExpirationDate();
	                                                ctx.startTagAttributes(0, "ExpirationDate");
	                                                ExpirationDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tvalue3, ctx);
	                                                ctx.closeStartContent();
	                                                ExpirationDate.JiBX_binding_FlightPriceRS_marshal_1_0(tvalue3, ctx);
	                                                ctx.endTag(0, "ExpirationDate");
	                                        }
	                                        ctx.popObject();

	                                }

	                                /**
	                                 * Attribute step reads Time; content step reads the date text.
	                                 * The enclosing element's tags are handled by TravelDates.
	                                 */
	                                public static class EffectiveDate implements Serializable {
	                                        
	                                        private Date date;
	                                        /**
	                                         * Time is kept as raw attribute text and not parsed,
	                                         * unlike the date content.
	                                         */
	                                        private String time;


	                                        public Date getDate() {
	                                                return date;
	                                        }

	                                        public void setDate(Date date) {
	                                                this.date = date;
	                                        }

	                                        public String getTime() {
	                                                return time;
	                                        }

	                                        public void setTime(String time) {
	                                                this.time = time;
	                                        }


	                                        public static EffectiveDate JiBX_binding_FlightPriceRS_newinstance_1_0(EffectiveDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {
	                                                if (instance == null) {
	                                                        instance = new EffectiveDate();
	                                                }
	                                                return instance;
	                                        }

	                                        /**
	                                         * Must run at the EffectiveDate start tag; absent Time
	                                         * gives null.
	                                         */
	                                        public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(EffectiveDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {

	                                                ctx.pushTrackedObject(instance);

	                                                instance.setTime(ctx.attributeText(null, "Time", null));

	                                                ctx.popObject();
	                                                return instance;
	                                        }

	                                        /**
	                                         * Content step after the start tag: the text is read
	                                         * up to the end tag and converted.
	                                         */
	                                        public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshal_1_0(EffectiveDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(instance);

	                                                // Trimmed text becomes a java.sql.Date through
	                                                // JiBX's date conversion, which throws on unparsable
	                                                // text.
	                                                String text = WhitespaceConversions.trim(ctx.parseContentText());
	                                                instance.setDate(text == null ? null : Utility.deserializeSqlDate(text));

	                                                ctx.popObject();
	                                                return instance;
	                                        }

	                                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(EffectiveDate value,
	                                                        MarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(value);
	                                                if (value.getTime() != null) {
	                                                        ctx.attribute(0, "Time", value.getTime());
	                                                }
	                                                ctx.popObject();
	                                        }

	                                        /**
	                                         * Writes the date as content with the matching
	                                         * serializer; the caller wraps it in tags.
	                                         */
	                                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(EffectiveDate value,
	                                                        MarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(value);
	                                                ctx.content(Utility.serializeSqlDate(value.getDate()));
	                                                ctx.popObject();

	                                        }

	                                }

	                                /**
	                                 * Same shape and rules as TravelDates.EffectiveDate, bound to
	                                 * the ExpirationDate element.
	                                 */
	                                public static class ExpirationDate implements Serializable {
	                                        
	                                        private Date date;
	                                        private String time;


	                                        public Date getDate() {
	                                                return date;
	                                        }

	                                        public void setDate(Date date) {
	                                                this.date = date;
	                                        }

	                                        public String getTime() {
	                                                return time;
	                                        }

	                                        public void setTime(String time) {
	                                                this.time = time;
	                                        }


	                                        public static ExpirationDate JiBX_binding_FlightPriceRS_newinstance_1_0(ExpirationDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {
	                                                if (instance == null) {
	                                                        instance = new ExpirationDate();
	                                                }
	                                                return instance;
	                                        }

	                                        public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ExpirationDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {

	                                                ctx.pushTrackedObject(instance);

	                                                instance.setTime(ctx.attributeText(null, "Time", null));

	                                                ctx.popObject();
	                                                return instance;
	                                        }

	                                        public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshal_1_0(ExpirationDate
	                                                        instance, UnmarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(instance);

	                                                String text = WhitespaceConversions.trim(ctx.parseContentText());
	                                                instance.setDate(text == null ? null : Utility.deserializeSqlDate(text));

	                                                ctx.popObject();
	                                                return instance;
	                                        }

	                                        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExpirationDate value,
	                                                        MarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(value);
	                                                if (value.getTime() != null) {
	                                                        ctx.attribute(0, "Time", value.getTime());
	                                                }
	                                                ctx.popObject();
	                                        }

	                                        public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExpirationDate value,
	                                                        MarshallingContext ctx) throws JiBXException {

	                                                ctx.pushObject(value);
	                                                ctx.content(Utility.serializeSqlDate(value.getDate()));
	                                                ctx.popObject();

	                                        }

	                                }

	                        }

	                        /**
	                         * Same structure as TravelDates: optional EffectiveDate then
	                         * ExpirationDate, each with a Time attribute and date content. It uses
	                         * its own nested classes.
	                         */
	                        public static class BookingDates implements Serializable {
	                            
	                            private EffectiveDate effectiveDate;
	                            private ExpirationDate expirationDate;


	                            public EffectiveDate getEffectiveDate() {
	                                    return effectiveDate;
	                            }

	                            public void setEffectiveDate(EffectiveDate effectiveDate) {
	                                    this.effectiveDate = effectiveDate;
	                            }

	                            public ExpirationDate getExpirationDate() {
	                                    return expirationDate;
	                            }

	                            public void setExpirationDate(ExpirationDate expirationDate) {
	                                    this.expirationDate = expirationDate;
	                            }


	                            public static BookingDates JiBX_binding_FlightPriceRS_newinstance_1_0(BookingDates
	                                            instance, UnmarshallingContext ctx) throws JiBXException {
	                                    if (instance == null) {
	                                            instance = new BookingDates();
	                                    }
	                                    return instance;
	                            }

	                            public static BookingDates JiBX_binding_FlightPriceRS_unmarshal_1_0(BookingDates
	                                            instance, UnmarshallingContext ctx) throws JiBXException {

	                                    ctx.pushTrackedObject(instance);

	                                    // Same four-step read as TravelDates; the two children
	                                    // must keep this order.
	                                    if (ctx.isAt(null, "EffectiveDate")) {
	                                            ctx.parseToStartTag(null, "EffectiveDate");
	                                            instance.setEffectiveDate(EffectiveDate
	                                                            .JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
	                                                                    EffectiveDate
	                                                                    .JiBX_binding_FlightPriceRS_newinstance_1_0(
	                                                                            instance.getEffectiveDate(), ctx), ctx));
	                                            ctx.parsePastStartTag(null, "EffectiveDate");
	                                            instance.setEffectiveDate(EffectiveDate
	                                                            .JiBX_binding_FlightPriceRS_unmarshal_1_0(
	                                                                    instance.getEffectiveDate(), ctx));
	                                            ctx.parsePastCurrentEndTag(null, "EffectiveDate");
	                                    } else {
	                                            instance.setEffectiveDate((EffectiveDate) (null));
	                                    }

	                                    if (ctx.isAt(null, "ExpirationDate")) {
	                                            ctx.parseToStartTag(null, "ExpirationDate");
	                                            instance.setExpirationDate(ExpirationDate
	                                                            .JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
	                                                                    ExpirationDate
	                                                                    .JiBX_binding_FlightPriceRS_newinstance_1_0(
	                                                                            instance.getExpirationDate(), ctx), ctx));
	                                            ctx.parsePastStartTag(null, "ExpirationDate");
	                                            instance.setExpirationDate(ExpirationDate
	                                                            .JiBX_binding_FlightPriceRS_unmarshal_1_0(
	                                                                    instance.getExpirationDate(), ctx));
	                                            ctx.parsePastCurrentEndTag(null, "ExpirationDate");
	                                    } else {
	                                            instance.setExpirationDate((ExpirationDate) (null));
	                                    }

	                                    ctx.popObject();
	                                    return instance;
	                            }

	                            public static void JiBX_binding_FlightPriceRS_marshal_1_0(BookingDates value,
	                                            MarshallingContext ctx) throws JiBXException {

	                                    ctx.pushObject(value);
	                                    if (value.getEffectiveDate() != null) {
	                                            EffectiveDate tvalue2 = value.getEffectiveDate();
	                                            ctx.startTagAttributes(0, "EffectiveDate");
	                                            EffectiveDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tvalue2, ctx);
	                                            ctx.closeStartContent();
	                                            EffectiveDate.JiBX_binding_FlightPriceRS_marshal_1_0(tvalue2, ctx);
	                                            ctx.endTag(0, "EffectiveDate");
	                                    }

	                                    if (value.getExpirationDate() != null) {
	                                            ExpirationDate tvalue3 = value.getExpirationDate();
	                                            ctx.startTagAttributes(0, "ExpirationDate");
	                                            ExpirationDate.JiBX_binding_FlightPriceRS_marshalAttr_1_0(tvalue3, ctx);
	                                            ctx.closeStartContent();
	                                            ExpirationDate.JiBX_binding_FlightPriceRS_marshal_1_0(tvalue3, ctx);
	                                            ctx.endTag(0, "ExpirationDate");
	                                    }
	                                    ctx.popObject();

	                            }

	                            /**
	                             * Same shape and rules as TravelDates.EffectiveDate, declared
	                             * separately for BookingDates.
	                             */
	                            public static class EffectiveDate implements Serializable {

	                                    private Date date;
	                                    private String time;


	                                    public Date getDate() {
	                                            return date;
	                                    }

	                                    public void setDate(Date date) {
	                                            this.date = date;
	                                    }

	                                    public String getTime() {
	                                            return time;
	                                    }

	                                    public void setTime(String time) {
	                                            this.time = time;
	                                    }


	                                    public static EffectiveDate JiBX_binding_FlightPriceRS_newinstance_1_0(EffectiveDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {
	                                            if (instance == null) {
	                                                    instance = new EffectiveDate();
	                                            }
	                                            return instance;
	                                    }

	                                    public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(EffectiveDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushTrackedObject(instance);

	                                            instance.setTime(ctx.attributeText(null, "Time", null));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static EffectiveDate JiBX_binding_FlightPriceRS_unmarshal_1_0(EffectiveDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(instance);

	                                            String text = WhitespaceConversions.trim(ctx.parseContentText());
	                                            instance.setDate(text == null ? null : Utility.deserializeSqlDate(text));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(EffectiveDate value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            if (value.getTime() != null) {
	                                                    ctx.attribute(0, "Time", value.getTime());
	                                            }
	                                            ctx.popObject();
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(EffectiveDate value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            ctx.content(Utility.serializeSqlDate(value.getDate()));
	                                            ctx.popObject();
	                                    }

	                            }

	                            /**
	                             * Same shape and rules as TravelDates.ExpirationDate, declared
	                             * separately for BookingDates.
	                             */
	                            public static class ExpirationDate implements Serializable {

	                                    private Date date;
	                                    private String time;


	                                    public Date getDate() {
	                                            return date;
	                                    }

	                                    public void setDate(Date date) {
	                                            this.date = date;
	                                    }

	                                    public String getTime() {
	                                            return time;
	                                    }

	                                    public void setTime(String time) {
	                                            this.time = time;
	                                    }


	                                    public static ExpirationDate JiBX_binding_FlightPriceRS_newinstance_1_0(ExpirationDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {
	                                            if (instance == null) {
	                                                    instance = new ExpirationDate();
	                                            }
	                                            return instance;
	                                    }

	                                    public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(ExpirationDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushTrackedObject(instance);

	                                            instance.setTime(ctx.attributeText(null, "Time", null));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static ExpirationDate JiBX_binding_FlightPriceRS_unmarshal_1_0(ExpirationDate
	                                                    instance, UnmarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(instance);

	                                            String text = WhitespaceConversions.trim(ctx.parseContentText());
	                                            instance.setDate(text == null ? null : Utility.deserializeSqlDate(text));

	                                            ctx.popObject();
	                                            return instance;
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(ExpirationDate value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            if (value.getTime() != null) {
	                                                    ctx.attribute(0, "Time", value.getTime());
	                                            }
	                                            ctx.popObject();
	                                    }

	                                    public static void JiBX_binding_FlightPriceRS_marshal_1_0(ExpirationDate value,
	                                                    MarshallingContext ctx) throws JiBXException {

	                                            ctx.pushObject(value);
	                                            ctx.content(Utility.serializeSqlDate(value.getDate()));
	                                            ctx.popObject();

	                                    }

	                            }

	                        }
                }
            }
    }

  // Getter/Setter methods

    public List<Redeem> getRedeemList() {
      return redeemList;
    }

    /**
     * Replaces the list reference; unmarshal later passes whatever list is set here to the
     * adapter's newinstance helper.
     */
    public void setRedeemList(List<Redeem> nameList) {
      redeemList = nameList;
    }

    public String getRequired() {
      return required;
    }

    public void setRequired(String required) {
      this.required = required;
    }

    public static Redemption JiBX_binding_FlightPriceRS_newinstance_1_0(Redemption obj, UnmarshallingContext ctx)
            throws JiBXException {
      if (obj == null) {
        obj = new Redemption();
      }
      return obj;
    }

    /**
     * Must run at the Redemption start tag, before Service moves past it; Required is optional.
     */
    public static Redemption JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Redemption obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshalAttr() for Redemption
      ctx.pushTrackedObject(obj);
      // Stored as raw text; absent gives null.
      obj.setRequired(ctx.attributeText(null, "Required", null));
      // End of unmarshalAttr() for Redemption
      ctx.popObject();
      return obj;
    }

    /**
     * Content step: the redeem list is read through the adapter's unmarshal_1_100 with no presence
     * test.
     */
    public static Redemption JiBX_binding_FlightPriceRS_unmarshal_1_0(Redemption obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshal() for Redemption
      ctx.pushObject(obj);
      // Each Redeem entry's attribute and content steps are handled within the adapter's list
      // helper.
      obj.setRedeemList(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_100(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(obj.getRedeemList(), ctx), ctx));
      // End of unmarshal() for Redemption
      ctx.popObject();
      return obj;
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Redemption obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Start of marshalAttr() for Redemption
      // Marshal attribute of Redemption
      if (obj.getRequired() != null) {
        ctx.attribute(0, "Required", obj.getRequired());
      }
      // End of marshalAttr() for Redemption
      ctx.popObject();
    }

    /**
     * Writes the redeem list through the adapter's marshal_1_111; Service writes the tags and
     * attributes around it.
     */
    public static void JiBX_binding_FlightPriceRS_marshal_1_0(Redemption obj, MarshallingContext ctx)
            throws JiBXException {
      ctx.pushObject(obj);
      // Marshal fields of Redemption
      JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_111(obj.getRedeemList(), ctx);
      ctx.popObject();
    }

  }


  /**
   * Attribute-only element with a single ID. The ID is required on read and always written.
   */
  public static class Diagnostics implements Serializable {
    private String ID;


    public String getID() {
      return ID;
    }

    public void setID(String ID) {
      this.ID = ID;
    }

    public static Diagnostics JiBX_binding_FlightPriceRS_newinstance_1_0(Diagnostics obj, UnmarshallingContext ctx)
            throws JiBXException {
      if (obj == null) {
        obj = new Diagnostics();
      }
      return obj;
    }

    public static Diagnostics JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Diagnostics obj, UnmarshallingContext ctx)
            throws JiBXException {
      // Start of unmarshalAttr() for Diagnostics
      ctx.pushTrackedObject(obj);
      // Required form, so a Diagnostics element without ID throws JiBXException.
      obj.setID(ctx.attributeText(null, "ID"));
      // End of unmarshalAttr() for Diagnostics
      ctx.popObject();
      return obj;
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(Diagnostics obj, MarshallingContext ctx)
            throws JiBXException {
      // ID is written without a null check, matching its required read; Service closes the element
      // as empty afterwards.
      ctx.pushObject(obj);
      // Start of marshalAttr() for Diagnostics
      // Marshal attribute of Diagnostics
      ctx.attribute(0, "ID", obj.getID());
      // End of marshalAttr() for Diagnostics
      ctx.popObject();
    }

  }

    /**
     * Values of Service's required Type attribute, each paired with the XML text it stands for.
     * Reading and writing go through that text, not the constant name, so renaming a constant does
     * not change the XML, but changing its text does.
     */
    public enum Type implements Serializable {

        DISCOUNT("Discount"),
        SURCHARGE("Surcharge"),
        INCLUDED("Included"),
        NOTAPPLICABLE("Not applicable"),;

        /**
         * XML text for the constant, compared with equals, so matching is exact and
         * case-sensitive.
         */
        private final String value;

        Type(String v) {
            value = v;
        }

        /**
         * Returns the XML text, used by both the serializer and the lookup methods.
         */
        public String xmlValue() {
            return value;
        }

        /**
         * Linear search by XML text. Unlike _jibx_deserialize, it returns null for no match or a
         * null argument instead of throwing. "Surcharge" gives SURCHARGE; "surcharge" gives null
         * because equals is case-sensitive.
         */
        public static Type convert(String v) {
            for (Type c : Type.values()) {
                if (c.xmlValue().equals(v)) {
                    return c;
                }
            }
            return null;
        }

        /**
         * Null maps to null; otherwise the XML text is returned, so SURCHARGE gives "Surcharge".
         */
        public static String _com_evtavan_farelogix_ws_FlightPriceRS_Service$Type_jibx_serialize(Type val) {
            return val == null ? null : val.xmlValue();
        }

        /**
         * Short alias called from Service.marshalAttr; it forwards to the fully named serializer.
         */
        public static String _jibx_serialize(Type val) {
            return _com_evtavan_farelogix_ws_FlightPriceRS_Service$Type_jibx_serialize(val);
        }

        /**
         * Null passes through as null. Otherwise the first constant whose XML text equals the
         * argument exactly is returned, so "Included" gives INCLUDED. Text with no match, such as
         * "INCLUDED", raises JiBXException.
         */
        public static Type _com_evtavan_farelogix_ws_FlightPriceRS_Service$Type_jibx_deserialize(String xval) throws JiBXException {
            if (xval == null) {
                return null;
            }
            for (Type c : Type.values()) {
                if (xval.equals(c.xmlValue())) {
                    return c;
                }
            }
            // Reached only after every constant has been compared. The message names the rejected
            // value and the enum class.
            throw new JiBXException("No match found for value '" + xval + "' in enum class com.evtavan.farelogix.ws.FlightPriceRS.Service$Type");
        }

        /**
         * Short alias called from Service.unmarshalAttr after trimming; it forwards to the fully
         * named deserializer.
         */
        public static Type _jibx_deserialize(String xval) throws JiBXException {
            return _com_evtavan_farelogix_ws_FlightPriceRS_Service$Type_jibx_deserialize(xval);
        }
    }

}
