/*
 * Holds one ticket image and converts it between Java objects and XML with JiBX. Each bound type
 * pairs a reuse-or-create newinstance factory with attribute methods for its own start tag and
 * content methods for its children. Callers stop on the start tag, read or write attributes, move
 * past the tag, then handle the content. Many TicketImage fields come from wrapper elements such
 * as FareGroup, TravelerGroup, Price and BaseFare that have no class of their own, so
 * TicketImage's content methods open and close those tags in one fixed order. Lists go through
 * JiBX_binding_CommonTicketingTypesMungeAdapter, and every method pops what it pushes on the
 * context.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCodeType;
import com.evtavan.farelogix.ws.CommonTypes.FiledIn;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.impl.MarshallingContext;
import com.evtavan.farelogix.ws.CommonTypes.CommissionType;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;
import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.NVA;
import com.evtavan.farelogix.ws.CommonTypes.NVB;
import com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef;
import com.evtavan.farelogix.ws.CommonTypes.Certificates;
import com.evtavan.farelogix.ws.CommonTypes.Text;
import com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier;
import org.jibx.runtime.IMarshaller;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;
import java.sql.Time;

/**
 * Implements both JiBX callback interfaces. Their instance methods, unmarshal and marshal, look up
 * the handler registered under this class name and hand it this object, while the static
 * JiBX_binding methods below do the reading and writing. The work is split by tag. The attribute
 * pair covers the ticket image's own start tag, and the content pair covers everything between its
 * start and end tags, so the two halves must be called around the tag in that order.
 */
public class TicketImage implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * TktType is read as one element. tktTypeString holds its text content, and the next two
     * fields come from its Code and FareIndicator attributes, both of which unmarshalling treats
     * as required.
     */
    private String tktTypeString;
    private String tktTypeCode;
    private FareIndicator tktTypeFareIndicator;
    private TicketIdentification ticketIdentification;
    /**
     * Read from the required VoidByDate element through Utility.deserializeDateTime. On marshal it
     * is written back unconditionally through Utility.serializeDateTime.
     */
    private Date voidByDate;
    /**
     * The field shares its name with its type. Java tells them apart by context, so in the setter
     * the bare name means the parameter and this.PNRIdentification means the field. FCICode below
     * follows the same pattern, and both elements are optional and left null when absent.
     */
    private PNRIdentification PNRIdentification;
    private FCICode FCICode;
    private Traveler traveler;
    /**
     * Starts as an empty list, but unmarshalling stores null whenever the adapter's presence test
     * fails. Code reading a parsed object must therefore allow null here, and marshal writes
     * nothing for a null list.
     */
    private List<FrequentTravelerGroup> frequentTravelerGroupList = new ArrayList<FrequentTravelerGroup>();
    private Itinerary itinerary;
    /**
     * Fields prefixed fareGroup hold values from the FareGroup element and its CurrencyCode child.
     * The fareGroupTravelerGroup prefix adds the TravelerGroup level inside it, and Price and
     * BaseFare name the deeper wrappers. None of these wrappers has a class, so this object stores
     * their attributes and children directly.
     */
    private CurrencyCodeType fareGroupCurrencyCode;
    /**
     * Optional FiledIn child of BaseFare, read through its registered unmarshaller only when
     * isPresent reports it at the current position.
     */
    private FiledIn fareGroupTravelerGroupPriceBaseFareFiledIn;
    /**
     * Parsed as a child of BaseFare, after FiledIn. It must be fully consumed before the BaseFare
     * end tag is parsed, or the parser would meet a Surcharges start tag where it expects the end
     * tag.
     */
    private Surcharges surcharges;
    /**
     * Amount attribute of BaseFare. Unmarshalling reads it with the no-default attributeText form,
     * so it is required, and marshal calls toString on it, so it must be non-null before writing.
     */
    private BigInteger fareGroupTravelerGroupPriceBaseFareAmount;
    /**
     * BulkMask of the BaseFare element. It is optional and distinct from the Price-level BulkMask
     * stored in fareGroupTravelerGroupPriceBulkMask.
     */
    private String fareGroupTravelerGroupPriceBaseFareBulkMask;
    /**
     * Optional NetRemit child of Price. It comes after BaseFare closes and before the required
     * Taxes child.
     */
    private NetRemit fareGroupTravelerGroupPriceNetRemit;
    /**
     * Taxes child of Price. It is read without a presence test and written without a null check,
     * so the binding treats it as required.
     */
    private Taxes fareGroupTravelerGroupPriceTaxes;
    /**
     * Optional Total attribute of Price, trimmed and parsed as a decimal integer. For example "
     * 250 " becomes BigInteger 250, while "25.0" makes the BigInteger constructor throw
     * NumberFormatException.
     */
    private BigInteger fareGroupTravelerGroupPriceTotal;
    /**
     * Optional ExchangeIndicator attribute of Price. It is converted through
     * ExchangeIndicator._jibx_deserialize, which matches the XML text rather than the constant
     * name, so "NO ADC" maps to NOADC.
     */
    private ExchangeIndicator fareGroupTravelerGroupPriceExchangeIndicator;
    /**
     * This and the next three fields are optional mask attributes of the Price element. They are
     * kept as plain strings, with no conversion, and written only when non-null.
     */
    private String fareGroupTravelerGroupPriceBulkMask;
    private String fareGroupTravelerGroupPriceAuditorMask;
    private String fareGroupTravelerGroupPricePsgrMask;
    private String fareGroupTravelerGroupPriceAudAgtMask;
    /**
     * Optional CommissionGroup element inside TravelerGroup. It comes after Price closes and
     * before the required FareRules wrapper.
     */
    private CommissionGroup commissionGroup;
    /**
     * FareInfo entries inside the required FareRules wrapper. Unlike most lists here it has no
     * presence test, so unmarshalling always assigns the adapter's result, and marshal passes it
     * on without a null check.
     */
    private List<FareInfo> fareInfoList = new ArrayList<FareInfo>();
    /**
     * Optional TourCode text inside FareRules, which follows the FareInfo entries.
     */
    private String fareGroupTravelerGroupTourCode;
    /**
     * Endorsement entries inside FareRules. A different list, endorsementList1s of Endorsement1
     * items, sits at the ticket-image level after the billing data.
     */
    private List<Endorsement> endorsementList = new ArrayList<Endorsement>();
    /**
     * Text of the FareCalculation element inside FareRules, read with the no-default
     * parseElementText and therefore required. The unmasked variant on the next line is optional.
     */
    private String fareGroupTravelerGroupFareCalculation;
    private String fareGroupTravelerGroupUnmaskedFareCalculation;
    /**
     * InstantPurchase, RuleBuster, Penalty, the Remark list, TicketByDate, ChangeOfDay and
     * TripMileage are all optional members of FareRules. They are read and written in that order
     * and are null when absent.
     */
    private InstantPurchase fareGroupTravelerGroupInstantPurchase;
    private RuleBuster ruleBuster;
    private Penalty fareGroupTravelerGroupPenalty;
    private List<Remark> fareGroupTravelerGroupRemarkList = new ArrayList<Remark>();
    private TicketByDate fareGroupTravelerGroupTicketByDate;
    private ChangeOfDay fareGroupTravelerGroupChangeOfDay;
    private String fareGroupTravelerGroupTripMileage;
    /**
     * Optional PricingInfo element inside TravelerGroup, placed after FareRules closes.
     */
    private PricingInfo pricingInfo;
    /**
     * TravelerElementNumber entries inside TravelerGroup, placed after PricingInfo. The field is
     * null when the adapter's test fails.
     */
    private List<TravelerElementNumber> fareGroupTravelerGroupTravelerElementNumberList = new ArrayList<TravelerElementNumber>();
    /**
     * Optional FeeGroup, the last child of TravelerGroup before its end tag.
     */
    private FeeGroup feeGroup;
    /**
     * TravelerGroup attributes. TypePriced, TypeRequested and TypeCount are optional strings.
     * TypeTotalPrice is read without a default and has toString called on it when written, so it
     * must be set.
     */
    private String fareGroupTravelerGroupTypePriced;
    private String fareGroupTravelerGroupTypeRequested;
    private String fareGroupTravelerGroupTypeCount;
    private BigInteger fareGroupTravelerGroupTypeTotalPrice;
    /**
     * Optional TravelStats element in FareGroup, read after TravelerGroup closes.
     */
    private TravelStats travelStats;
    /**
     * The baggage list and the segment list below are the last repeated children of FareGroup,
     * just before its ValidatingCarrier element.
     */
    private List<BaggageData> baggageDataList = new ArrayList<BaggageData>();
    private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();
    /**
     * Text of the required ValidatingCarrier element at the end of FareGroup. It is a separate
     * value from validatingCarrier, which is an attribute on the ticket image's own start tag.
     */
    private String fareGroupValidatingCarrier;
    /**
     * FareGroup attributes are all optional except FareNumber and TotalPrice. Those two are read
     * with the no-default attributeText form, so their absence raises a JiBXException.
     */
    private String fareGroupAutoExchange;
    private String fareGroupNetFare;
    /**
     * This is TicketImage.FareType, not PricingInfo.FareType. The two enums share a simple name
     * but hold different constants, and inside PricingInfo the nested one takes precedence.
     */
    private FareType fareGroupFareType;
    private String fareGroupTravelerCount;
    private String fareGroupSource;
    private String fareGroupExchCalcMethod;
    /**
     * Java identifiers cannot hold the hyphen of the attribute name FMS2-Itin, so this field and
     * its enum carry a different spelling from the XML.
     */
    private FMS2Itin fareGroupFMS2Itin;
    private String fareGroupFareNumber;
    /**
     * Optional TotalCommission attribute. The TotalPrice field below is required and has toString
     * called on it when marshalled.
     */
    private BigInteger fareGroupTotalCommission;
    private BigInteger fareGroupTotalPrice;
    /**
     * Required billing and delivery block after FareGroup closes. It is handled by the
     * unmarshaller and marshaller registered for TktBillingAndDeliveryDataType.
     */
    private TktBillingAndDeliveryDataType billingAndDeliveryData;
    /**
     * Second endorsement list at the ticket-image level, made of Endorsement1 items that carry
     * element and fare references. It has no type relation to endorsementList.
     */
    private List<Endorsement1> endorsementList1s = new ArrayList<Endorsement1>();
    /**
     * CountryList through EMDInfoList form the optional tail of the ticket image. They are read
     * after endorsementList1s in the order declared here: CountryList, Distributor, features,
     * ESAC, RefundAuthNumber, WaiverCode, Sequence and EMDInfo.
     */
    private CountryList countryList;
    private Distributor distributor;
    private List<Feature> featureList = new ArrayList<Feature>();
    private String ESAC;
    private RefundAuthNumber refundAuthNumber;
    private WaiverCode waiverCode;
    /**
     * Holds both the OriginalTicket and InExchangeFor blocks. It is read only when Sequence's own
     * test sees one of those start tags.
     */
    private Sequence sequence;
    private List<EMDInfo> EMDInfoList = new ArrayList<EMDInfo>();
    /**
     * The fields from here to countryRef are attributes on the ticket image element's own start
     * tag. ValidatingCarrier, TicketNumber, DocType, DocName, Origin and Destination are required
     * on read, and the rest stay null when absent.
     */
    private String validatingCarrier;
    private String ticketNumber;
    private String docType;
    private String docName;
    /**
     * Status attributes sit on the same start tag and are parsed through Status's attribute method
     * on every call to unmarshalAttr.
     */
    private Status status;
    /**
     * Stays null unless Conjunctive's attribute test finds its attributes on the start tag.
     */
    private Conjunctive conjunctive;
    /**
     * Optional ConjTotal attribute as a decimal integer. The neighbouring conjPos, first, next,
     * prior and last are optional strings with no conversion.
     */
    private BigInteger conjTotal;
    private String conjPos;
    private String first;
    private String next;
    private String prior;
    private String last;
    private String origin;
    private String destination;
    private String source;
    private String tktSource;
    private String countryRef;
    /**
     * Read by the JiBX runtime to locate the binding factory class for this type. The value is the
     * factory's class name between pipe separators.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Read from the optional Distributor element with valueOf on the trimmed text and written back
     * with name(). The XML text must therefore be exactly one of these five constant names, and
     * any other text makes valueOf throw IllegalArgumentException rather than a JiBXException.
     */
    public enum Distributor implements Serializable {
        ATPCO,
        SITA,
        IATA,
        CONSOLIDATOR,
        AIRLINE
    }

    /**
     * Parsed with valueOf on the trimmed attribute text, so only the exact texts Y and N are
     * accepted. Lower-case y throws IllegalArgumentException.
     */
    public enum FMS2Itin implements Serializable {
        Y,
        N
    }

    /**
     * Values of TktType's FareIndicator attribute, matched by exact constant name. Marshal calls
     * name() on the stored value, so a TicketImage being written needs one set.
     */
    public enum FareIndicator implements Serializable {
        F,
        R,
        I,
        Y,
        U,
        W
    }

    public String getTktTypeString() {
        return tktTypeString;
    }

    public void setTktTypeString(String tktTypeString) {
        this.tktTypeString = tktTypeString;
    }

    public String getTktTypeCode() {
        return tktTypeCode;
    }

    public void setTktTypeCode(String tktTypeCode) {
        this.tktTypeCode = tktTypeCode;
    }

    public FareIndicator getTktTypeFareIndicator() {
        return tktTypeFareIndicator;
    }

    public void setTktTypeFareIndicator(FareIndicator tktTypeFareIndicator) {
        this.tktTypeFareIndicator = tktTypeFareIndicator;
    }

    public TicketIdentification getTicketIdentification() {
        return ticketIdentification;
    }

    public void setTicketIdentification(TicketIdentification ticketIdentification) {
        this.ticketIdentification = ticketIdentification;
    }

    public Date getVoidByDate() {
        return voidByDate;
    }

    public void setVoidByDate(Date voidByDate) {
        this.voidByDate = voidByDate;
    }

    public PNRIdentification getPNRIdentification() {
        return PNRIdentification;
    }

    public void setPNRIdentification(PNRIdentification PNRIdentification) {
        this.PNRIdentification = PNRIdentification;
    }

    public FCICode getFCICode() {
        return FCICode;
    }

    public void setFCICode(FCICode FCICode) {
        this.FCICode = FCICode;
    }

    public Traveler getTraveler() {
        return traveler;
    }

    public void setTraveler(Traveler traveler) {
        this.traveler = traveler;
    }

    /**
     * Returns the live list, so adding to it changes what marshal writes. After unmarshalling it
     * can be null instead of empty, so callers must check before adding.
     */
    public List<FrequentTravelerGroup> getFrequentTravelerGroupList() {
        return frequentTravelerGroupList;
    }

    public void setFrequentTravelerGroupList(List<FrequentTravelerGroup> frequentTravelerGroupList) {
        this.frequentTravelerGroupList = frequentTravelerGroupList;
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public void setItinerary(Itinerary itinerary) {
        this.itinerary = itinerary;
    }

    public CurrencyCodeType getFareGroupCurrencyCode() {
        return fareGroupCurrencyCode;
    }

    public void setFareGroupCurrencyCode(CurrencyCodeType fareGroupCurrencyCode) {
        this.fareGroupCurrencyCode = fareGroupCurrencyCode;
    }

    public FiledIn getFareGroupTravelerGroupPriceBaseFareFiledIn() {
        return fareGroupTravelerGroupPriceBaseFareFiledIn;
    }

    public void setFareGroupTravelerGroupPriceBaseFareFiledIn(FiledIn fareGroupTravelerGroupPriceBaseFareFiledIn) {
        this.fareGroupTravelerGroupPriceBaseFareFiledIn = fareGroupTravelerGroupPriceBaseFareFiledIn;
    }

    public Surcharges getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(Surcharges surcharges) {
        this.surcharges = surcharges;
    }

    public BigInteger getFareGroupTravelerGroupPriceBaseFareAmount() {
        return fareGroupTravelerGroupPriceBaseFareAmount;
    }

    public void setFareGroupTravelerGroupPriceBaseFareAmount(BigInteger fareGroupTravelerGroupPriceBaseFareAmount) {
        this.fareGroupTravelerGroupPriceBaseFareAmount = fareGroupTravelerGroupPriceBaseFareAmount;
    }

    public String getFareGroupTravelerGroupPriceBaseFareBulkMask() {
        return fareGroupTravelerGroupPriceBaseFareBulkMask;
    }

    public void setFareGroupTravelerGroupPriceBaseFareBulkMask(String fareGroupTravelerGroupPriceBaseFareBulkMask) {
        this.fareGroupTravelerGroupPriceBaseFareBulkMask = fareGroupTravelerGroupPriceBaseFareBulkMask;
    }

    public NetRemit getFareGroupTravelerGroupPriceNetRemit() {
        return fareGroupTravelerGroupPriceNetRemit;
    }

    public void setFareGroupTravelerGroupPriceNetRemit(NetRemit fareGroupTravelerGroupPriceNetRemit) {
        this.fareGroupTravelerGroupPriceNetRemit = fareGroupTravelerGroupPriceNetRemit;
    }

    public Taxes getFareGroupTravelerGroupPriceTaxes() {
        return fareGroupTravelerGroupPriceTaxes;
    }

    public void setFareGroupTravelerGroupPriceTaxes(Taxes fareGroupTravelerGroupPriceTaxes) {
        this.fareGroupTravelerGroupPriceTaxes = fareGroupTravelerGroupPriceTaxes;
    }

    public BigInteger getFareGroupTravelerGroupPriceTotal() {
        return fareGroupTravelerGroupPriceTotal;
    }

    public void setFareGroupTravelerGroupPriceTotal(BigInteger fareGroupTravelerGroupPriceTotal) {
        this.fareGroupTravelerGroupPriceTotal = fareGroupTravelerGroupPriceTotal;
    }

    public ExchangeIndicator getFareGroupTravelerGroupPriceExchangeIndicator() {
        return fareGroupTravelerGroupPriceExchangeIndicator;
    }

    public void setFareGroupTravelerGroupPriceExchangeIndicator(ExchangeIndicator fareGroupTravelerGroupPriceExchangeIndicator) {
        this.fareGroupTravelerGroupPriceExchangeIndicator = fareGroupTravelerGroupPriceExchangeIndicator;
    }

    public String getFareGroupTravelerGroupPriceBulkMask() {
        return fareGroupTravelerGroupPriceBulkMask;
    }

    public void setFareGroupTravelerGroupPriceBulkMask(String fareGroupTravelerGroupPriceBulkMask) {
        this.fareGroupTravelerGroupPriceBulkMask = fareGroupTravelerGroupPriceBulkMask;
    }

    public String getFareGroupTravelerGroupPriceAuditorMask() {
        return fareGroupTravelerGroupPriceAuditorMask;
    }

    public void setFareGroupTravelerGroupPriceAuditorMask(String fareGroupTravelerGroupPriceAuditorMask) {
        this.fareGroupTravelerGroupPriceAuditorMask = fareGroupTravelerGroupPriceAuditorMask;
    }

    public String getFareGroupTravelerGroupPricePsgrMask() {
        return fareGroupTravelerGroupPricePsgrMask;
    }

    public void setFareGroupTravelerGroupPricePsgrMask(String fareGroupTravelerGroupPricePsgrMask) {
        this.fareGroupTravelerGroupPricePsgrMask = fareGroupTravelerGroupPricePsgrMask;
    }

    public String getFareGroupTravelerGroupPriceAudAgtMask() {
        return fareGroupTravelerGroupPriceAudAgtMask;
    }

    public void setFareGroupTravelerGroupPriceAudAgtMask(String fareGroupTravelerGroupPriceAudAgtMask) {
        this.fareGroupTravelerGroupPriceAudAgtMask = fareGroupTravelerGroupPriceAudAgtMask;
    }

    public CommissionGroup getCommissionGroup() {
        return commissionGroup;
    }

    public void setCommissionGroup(CommissionGroup commissionGroup) {
        this.commissionGroup = commissionGroup;
    }

    public List<FareInfo> getFareInfoList() {
        return fareInfoList;
    }

    public void setFareInfoList(List<FareInfo> fareInfoList) {
        this.fareInfoList = fareInfoList;
    }

    public String getFareGroupTravelerGroupTourCode() {
        return fareGroupTravelerGroupTourCode;
    }

    public void setFareGroupTravelerGroupTourCode(String fareGroupTravelerGroupTourCode) {
        this.fareGroupTravelerGroupTourCode = fareGroupTravelerGroupTourCode;
    }

    public List<Endorsement> getEndorsementList() {
        return endorsementList;
    }

    public void setEndorsementList(List<Endorsement> endorsementList) {
        this.endorsementList = endorsementList;
    }

    public String getFareGroupTravelerGroupFareCalculation() {
        return fareGroupTravelerGroupFareCalculation;
    }

    public void setFareGroupTravelerGroupFareCalculation(String fareGroupTravelerGroupFareCalculation) {
        this.fareGroupTravelerGroupFareCalculation = fareGroupTravelerGroupFareCalculation;
    }

    public String getFareGroupTravelerGroupUnmaskedFareCalculation() {
        return fareGroupTravelerGroupUnmaskedFareCalculation;
    }

    public void setFareGroupTravelerGroupUnmaskedFareCalculation(String fareGroupTravelerGroupUnmaskedFareCalculation) {
        this.fareGroupTravelerGroupUnmaskedFareCalculation = fareGroupTravelerGroupUnmaskedFareCalculation;
    }

    public InstantPurchase getFareGroupTravelerGroupInstantPurchase() {
        return fareGroupTravelerGroupInstantPurchase;
    }

    public void setFareGroupTravelerGroupInstantPurchase(InstantPurchase fareGroupTravelerGroupInstantPurchase) {
        this.fareGroupTravelerGroupInstantPurchase = fareGroupTravelerGroupInstantPurchase;
    }

    public RuleBuster getRuleBuster() {
        return ruleBuster;
    }

    public void setRuleBuster(RuleBuster ruleBuster) {
        this.ruleBuster = ruleBuster;
    }

    public Penalty getFareGroupTravelerGroupPenalty() {
        return fareGroupTravelerGroupPenalty;
    }

    public void setFareGroupTravelerGroupPenalty(Penalty fareGroupTravelerGroupPenalty) {
        this.fareGroupTravelerGroupPenalty = fareGroupTravelerGroupPenalty;
    }

    public List<Remark> getFareGroupTravelerGroupRemarkList() {
        return fareGroupTravelerGroupRemarkList;
    }

    public void setFareGroupTravelerGroupRemarkList(List<Remark> fareGroupTravelerGroupRemarkList) {
        this.fareGroupTravelerGroupRemarkList = fareGroupTravelerGroupRemarkList;
    }

    public TicketByDate getFareGroupTravelerGroupTicketByDate() {
        return fareGroupTravelerGroupTicketByDate;
    }

    public void setFareGroupTravelerGroupTicketByDate(TicketByDate fareGroupTravelerGroupTicketByDate) {
        this.fareGroupTravelerGroupTicketByDate = fareGroupTravelerGroupTicketByDate;
    }

    public ChangeOfDay getFareGroupTravelerGroupChangeOfDay() {
        return fareGroupTravelerGroupChangeOfDay;
    }

    public void setFareGroupTravelerGroupChangeOfDay(ChangeOfDay fareGroupTravelerGroupChangeOfDay) {
        this.fareGroupTravelerGroupChangeOfDay = fareGroupTravelerGroupChangeOfDay;
    }

    public String getFareGroupTravelerGroupTripMileage() {
        return fareGroupTravelerGroupTripMileage;
    }

    public void setFareGroupTravelerGroupTripMileage(String fareGroupTravelerGroupTripMileage) {
        this.fareGroupTravelerGroupTripMileage = fareGroupTravelerGroupTripMileage;
    }

    public PricingInfo getPricingInfo() {
        return pricingInfo;
    }

    public void setPricingInfo(PricingInfo pricingInfo) {
        this.pricingInfo = pricingInfo;
    }

    public List<TravelerElementNumber> getFareGroupTravelerGroupTravelerElementNumberList() {
        return fareGroupTravelerGroupTravelerElementNumberList;
    }

    public void setFareGroupTravelerGroupTravelerElementNumberList(List<TravelerElementNumber> fareGroupTravelerGroupTravelerElementNumberList) {
        this.fareGroupTravelerGroupTravelerElementNumberList = fareGroupTravelerGroupTravelerElementNumberList;
    }

    public FeeGroup getFeeGroup() {
        return feeGroup;
    }

    public void setFeeGroup(FeeGroup feeGroup) {
        this.feeGroup = feeGroup;
    }

    public String getFareGroupTravelerGroupTypePriced() {
        return fareGroupTravelerGroupTypePriced;
    }

    public void setFareGroupTravelerGroupTypePriced(String fareGroupTravelerGroupTypePriced) {
        this.fareGroupTravelerGroupTypePriced = fareGroupTravelerGroupTypePriced;
    }

    public String getFareGroupTravelerGroupTypeRequested() {
        return fareGroupTravelerGroupTypeRequested;
    }

    public void setFareGroupTravelerGroupTypeRequested(String fareGroupTravelerGroupTypeRequested) {
        this.fareGroupTravelerGroupTypeRequested = fareGroupTravelerGroupTypeRequested;
    }

    public String getFareGroupTravelerGroupTypeCount() {
        return fareGroupTravelerGroupTypeCount;
    }

    public void setFareGroupTravelerGroupTypeCount(String fareGroupTravelerGroupTypeCount) {
        this.fareGroupTravelerGroupTypeCount = fareGroupTravelerGroupTypeCount;
    }

    public BigInteger getFareGroupTravelerGroupTypeTotalPrice() {
        return fareGroupTravelerGroupTypeTotalPrice;
    }

    public void setFareGroupTravelerGroupTypeTotalPrice(BigInteger fareGroupTravelerGroupTypeTotalPrice) {
        this.fareGroupTravelerGroupTypeTotalPrice = fareGroupTravelerGroupTypeTotalPrice;
    }

    public TravelStats getTravelStats() {
        return travelStats;
    }

    public void setTravelStats(TravelStats travelStats) {
        this.travelStats = travelStats;
    }

    public List<BaggageData> getBaggageDataList() {
        return baggageDataList;
    }

    public void setBaggageDataList(List<BaggageData> baggageDataList) {
        this.baggageDataList = baggageDataList;
    }

    public List<SegmentElementNumber> getSegmentElementNumberList() {
        return segmentElementNumberList;
    }

    public void setSegmentElementNumberList(List<SegmentElementNumber> segmentElementNumberList) {
        this.segmentElementNumberList = segmentElementNumberList;
    }

    public String getFareGroupValidatingCarrier() {
        return fareGroupValidatingCarrier;
    }

    public void setFareGroupValidatingCarrier(String fareGroupValidatingCarrier) {
        this.fareGroupValidatingCarrier = fareGroupValidatingCarrier;
    }

    public String getFareGroupAutoExchange() {
        return fareGroupAutoExchange;
    }

    public void setFareGroupAutoExchange(String fareGroupAutoExchange) {
        this.fareGroupAutoExchange = fareGroupAutoExchange;
    }

    public String getFareGroupNetFare() {
        return fareGroupNetFare;
    }

    public void setFareGroupNetFare(String fareGroupNetFare) {
        this.fareGroupNetFare = fareGroupNetFare;
    }

    public FareType getFareGroupFareType() {
        return fareGroupFareType;
    }

    public void setFareGroupFareType(FareType fareGroupFareType) {
        this.fareGroupFareType = fareGroupFareType;
    }

    public String getFareGroupTravelerCount() {
        return fareGroupTravelerCount;
    }

    public void setFareGroupTravelerCount(String fareGroupTravelerCount) {
        this.fareGroupTravelerCount = fareGroupTravelerCount;
    }

    public String getFareGroupSource() {
        return fareGroupSource;
    }

    public void setFareGroupSource(String fareGroupSource) {
        this.fareGroupSource = fareGroupSource;
    }

    public String getFareGroupExchCalcMethod() {
        return fareGroupExchCalcMethod;
    }

    public void setFareGroupExchCalcMethod(String fareGroupExchCalcMethod) {
        this.fareGroupExchCalcMethod = fareGroupExchCalcMethod;
    }

    public FMS2Itin getFareGroupFMS2Itin() {
        return fareGroupFMS2Itin;
    }

    public void setFareGroupFMS2Itin(FMS2Itin fareGroupFMS2Itin) {
        this.fareGroupFMS2Itin = fareGroupFMS2Itin;
    }

    public String getFareGroupFareNumber() {
        return fareGroupFareNumber;
    }

    public void setFareGroupFareNumber(String fareGroupFareNumber) {
        this.fareGroupFareNumber = fareGroupFareNumber;
    }

    public BigInteger getFareGroupTotalCommission() {
        return fareGroupTotalCommission;
    }

    public void setFareGroupTotalCommission(BigInteger fareGroupTotalCommission) {
        this.fareGroupTotalCommission = fareGroupTotalCommission;
    }

    public BigInteger getFareGroupTotalPrice() {
        return fareGroupTotalPrice;
    }

    public void setFareGroupTotalPrice(BigInteger fareGroupTotalPrice) {
        this.fareGroupTotalPrice = fareGroupTotalPrice;
    }

    public TktBillingAndDeliveryDataType getBillingAndDeliveryData() {
        return billingAndDeliveryData;
    }

    public void setBillingAndDeliveryData(TktBillingAndDeliveryDataType billingAndDeliveryData) {
        this.billingAndDeliveryData = billingAndDeliveryData;
    }

    public List<Endorsement1> getEndorsementList1s() {
        return endorsementList1s;
    }

    public void setEndorsementList1s(List<Endorsement1> endorsementList1s) {
        this.endorsementList1s = endorsementList1s;
    }

    public CountryList getCountryList() {
        return countryList;
    }

    public void setCountryList(CountryList countryList) {
        this.countryList = countryList;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public List<Feature> getFeatureList() {
        return featureList;
    }

    public void setFeatureList(List<Feature> featureList) {
        this.featureList = featureList;
    }

    public String getESAC() {
        return ESAC;
    }

    public void setESAC(String ESAC) {
        this.ESAC = ESAC;
    }

    public RefundAuthNumber getRefundAuthNumber() {
        return refundAuthNumber;
    }

    public void setRefundAuthNumber(RefundAuthNumber refundAuthNumber) {
        this.refundAuthNumber = refundAuthNumber;
    }

    public WaiverCode getWaiverCode() {
        return waiverCode;
    }

    public void setWaiverCode(WaiverCode waiverCode) {
        this.waiverCode = waiverCode;
    }

    public Sequence getSequence() {
        return sequence;
    }

    public void setSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    public List<EMDInfo> getEMDInfoList() {
        return EMDInfoList;
    }

    public void setEMDInfoList(List<EMDInfo> EMDInfoList) {
        this.EMDInfoList = EMDInfoList;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrier){
        this.validatingCarrier = validatingCarrier;
    }
    public String getTicketNumber(){
        return this.ticketNumber;
    }

    public void setTicketNumber(String ticketNumber){
        this.ticketNumber = ticketNumber;
    }
    public String getDocType(){
        return this.docType;
    }

    public void setDocType(String docType){
        this.docType = docType;
    }
    public String getDocName(){
        return this.docName;
    }

    public void setDocName(String docName){
        this.docName = docName;
    }
    public Status getStatus(){
        return this.status;
    }

    public void setStatus(Status status){
        this.status = status;
    }
    public Conjunctive getConjunctive(){
        return this.conjunctive;
    }

    public void setConjunctive(Conjunctive conjunctive){
        this.conjunctive = conjunctive;
    }
    public java.math.BigInteger getConjTotal(){
        return this.conjTotal;
    }

    public void setConjTotal(java.math.BigInteger conjTotal){
        this.conjTotal = conjTotal;
    }
    public String getConjPos(){
        return this.conjPos;
    }

    public void setConjPos(String conjPos){
        this.conjPos = conjPos;
    }
    public String getFirst(){
        return this.first;
    }

    public void setFirst(String first){
        this.first = first;
    }
    public String getNext(){
        return this.next;
    }

    public void setNext(String next){
        this.next = next;
    }
    public String getPrior(){
        return this.prior;
    }

    public void setPrior(String prior){
        this.prior = prior;
    }
    public String getLast(){
        return this.last;
    }

    public void setLast(String last){
        this.last = last;
    }
    public String getOrigin(){
        return this.origin;
    }

    public void setOrigin(String origin){
        this.origin = origin;
    }
    public String getDestination(){
        return this.destination;
    }

    public void setDestination(String destination){
        this.destination = destination;
    }
    public String getSource(){
        return this.source;
    }

    public void setSource(String source){
        this.source = source;
    }
    public String getTktSource(){
        return this.tktSource;
    }

    public void setTktSource(String tktSource){
        this.tktSource = tktSource;
    }
    public String getCountryRef(){
        return this.countryRef;
    }

    public void setCountryRef(String countryRef){
        this.countryRef = countryRef;
    }

    //-------CLASS FACTORY METHODS-------
    /**
     * Factory method for an instance of this class.
     *
     * @param target - an existing instance, or null to create a new one
     */
    public static TicketImage JiBX_binding_CommonTicketingTypes_newinstance_1_0(TicketImage target,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Reuses the caller's object when one is given, so unmarshalling into an existing
        // TicketImage fills it in place. Only a null target leads to a new instance, and the
        // context argument is not consulted.
        if(target == null)
            target = new TicketImage();
        return target;
    }

    /**
* Unmarshalling from attributes method for an instance of this class.
     *
     * @param target - the object which will contain the information of this occurence
     */
    public static TicketImage JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TicketImage target,
        org.jibx.runtime.impl.UnmarshallingContext ictx) throws org.jibx.runtime.JiBXException {
        // Registering with tracking unmarshaller.
        ictx.pushTrackedObject(target);
        // start - unmarshal attributes //
        target.setValidatingCarrier(ictx.attributeText(null, "ValidatingCarrier"));
        // Each required attribute here uses the two-argument attributeText, which makes JiBX throw
        // when the attribute is missing. The parser must still be positioned on the ticket image
        // start tag, before parsePastStartTag, for any of these reads to see the attributes.
        target.setTicketNumber(ictx.attributeText(null, "TicketNumber"));
        target.setDocType(ictx.attributeText(null, "DocType"));
        target.setDocName(ictx.attributeText(null, "DocName"));
        // Status is parsed on every call. newinstance reuses any Status the object already holds,
        // and Status's attribute method then fills it from the same start tag.
        target.setStatus(com.evtavan.farelogix.ws.CommonTicketingTypes.Status.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Status.JiBX_binding_CommonTicketingTypes_newinstance_1_0(target.getStatus(), ictx), ictx));
        // Conjunctive is read only when its attribute test reports its attributes present.
        // Otherwise the field is reset to null, even if the object held a Conjunctive before.
        target.setConjunctive(!com.evtavan.farelogix.ws.CommonTicketingTypes.Conjunctive.JiBX_binding_CommonTicketingTypes_attrTest_1_0(ictx) ? null : com.evtavan.farelogix.ws.CommonTicketingTypes.Conjunctive.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Conjunctive.JiBX_binding_CommonTicketingTypes_newinstance_1_0(target.getConjunctive(), ictx), ictx));
        { // start scope for parsing _item //
            java.lang.String _item;
            java.math.BigInteger _item2;
            // ConjTotal is optional, and a null result means absent and leaves conjTotal null.
            // Otherwise the trimmed text is parsed as a decimal BigInteger, so "12" gives 12 while
            // "1.5" makes the constructor throw NumberFormatException.
            _item = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "ConjTotal", null));
            if(_item == null)
                _item2 = null;
            else
                _item2 = new java.math.BigInteger(_item);
            target.setConjTotal(_item2);
        } // end scope for parsing _item //
        // From here on only Origin and Destination are required. Every other attribute passes a
        // null default and stays null when missing.
        target.setConjPos(ictx.attributeText(null, "ConjPos", null));
        target.setFirst(ictx.attributeText(null, "First", null));
        target.setNext(ictx.attributeText(null, "Next", null));
        target.setPrior(ictx.attributeText(null, "Prior", null));
        target.setLast(ictx.attributeText(null, "Last", null));
        target.setOrigin(ictx.attributeText(null, "Origin"));
        target.setDestination(ictx.attributeText(null, "Destination"));
        target.setSource(ictx.attributeText(null, "Source", null));
        target.setTktSource(ictx.attributeText(null, "TktSource", null));
        target.setCountryRef(ictx.attributeText(null, "CountryRef", null));
        // end - unmarshal attributes //
        ictx.popObject();
        // Returns the object it was given, after popObject has balanced the earlier
        // pushTrackedObject.
        return target;
    }

    /**
     * Reads the ticket image elements from the context into the given instance.
     */
    public static TicketImage JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (TicketImage instance, UnmarshallingContext ctx)
           throws JiBXException {
        
        // Reads the whole child sequence in the order the XML must follow. Each parse call
        // consumes input, so moving a block changes what the next call sees and breaks parsing of
        // well-formed input. This plain pushObject pairs with the popObject at the end.
        ctx.pushObject(instance);
        // parseToStartTag stops on TktType without consuming it. This keeps its Code and
        // FareIndicator attributes readable until parsePastStartTag moves into the content.
        ctx.parseToStartTag(null, "TktType");
        
        String tktTypeCode = ctx.attributeText(null, "Code");
        instance.setTktTypeCode(tktTypeCode);
        
        String fareIndicator = WhitespaceConversions.trim(ctx.attributeText(null, "FareIndicator"));
        // FareIndicator is read without a default, so it is required, and it is matched by
        // constant name. "F" becomes FareIndicator.F, while "f" or "X" makes valueOf throw
        // IllegalArgumentException.
        instance.setTktTypeFareIndicator(fareIndicator == null ? null : FareIndicator.valueOf(fareIndicator));
        
        ctx.parsePastStartTag(null, "TktType"); // skip open tag 
        
        // Text between the TktType tags. parsePastCurrentEndTag then consumes the end tag, so the
        // next call starts at TicketIdentification.
        String tktTypeString = ctx.parseContentText();
        instance.setTktTypeString(tktTypeString);
        ctx.parsePastCurrentEndTag(null, "TktType");

        // Required child. The unmarshaller registered under the class name is called without a
        // presence test and receives the current value, so it can fill that value instead of
        // allocating a new one.
        TicketIdentification tmpTicketIdentification = instance.getTicketIdentification();
        tmpTicketIdentification = (TicketIdentification) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification").unmarshal(tmpTicketIdentification, ctx);
        instance.setTicketIdentification(tmpTicketIdentification);

        // VoidByDate is a required element. Its trimmed text becomes a java.util.Date through
        // Utility.deserializeDateTime, which expects the XML Schema dateTime form.
        String voidByDate = WhitespaceConversions.trim(ctx.parseElementText(null, "VoidByDate"));
        instance.setVoidByDate(voidByDate == null ? null : Utility.deserializeDateTime(voidByDate));

        // Optional child. isPresent checks whether the current start tag belongs to this
        // unmarshaller, and when it does not, the field is cleared to null rather than left as it
        // was.
        PNRIdentification tmpPNRIdentification = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification").isPresent(ctx)
            ? (PNRIdentification) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification").unmarshal(instance.getPNRIdentification(), ctx) : null;
        instance.setPNRIdentification(tmpPNRIdentification);
        
        FCICode tmpFCICode = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode").isPresent(ctx)
            ? (FCICode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode").unmarshal(instance.getFCICode(), ctx) : null;
        instance.setFCICode(tmpFCICode);

        // Traveler is required and read through its registered unmarshaller with no presence test,
        // reusing any existing value.
        Traveler tmpTraveler = instance.getTraveler();
        tmpTraveler = (Traveler) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler").unmarshal(tmpTraveler, ctx);
        instance.setTraveler(tmpTraveler);

        // List pattern used throughout: when the adapter's test fails the field becomes null.
        // Otherwise newinstance_1_0 reuses the current list or makes one, and the numbered
        // unmarshal method fills it.
        java.util.List frequentTravelerGroupList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_28(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_112(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFrequentTravelerGroupList(), ctx), ctx);
        instance.setFrequentTravelerGroupList(frequentTravelerGroupList);

        // Itinerary is required in the same way as Traveler, and it must come directly before
        // FareGroup.
        Itinerary tmpItinerary = instance.getItinerary();
        tmpItinerary = (Itinerary) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary").unmarshal(tmpItinerary, ctx);
        instance.setItinerary(tmpItinerary);
        
        // FareGroup has attributes, so the parser is stopped on its start tag while they are read.
        // All of them are optional except FareNumber and TotalPrice below.
        ctx.parseToStartTag(null, "FareGroup");
        String autoExchange = ctx.attributeText(null, "AutoExchange", null);
        instance.setFareGroupAutoExchange(autoExchange);

        String netFare = ctx.attributeText(null, "NetFare", null);
        instance.setFareGroupNetFare(netFare);

        String fareType = WhitespaceConversions.trim(ctx.attributeText(null, "FareType", null));
        // FareType goes through _jibx_deserialize, which compares the text against each constant's
        // XML value. "A35F" becomes FareType.A35_F, and an unknown value throws JiBXException.
        instance.setFareGroupFareType(fareType == null ? null : FareType._jibx_deserialize(fareType));

        String travelerCount = ctx.attributeText(null, "TravelerCount", null);
        instance.setFareGroupTravelerCount(travelerCount);

        String source = ctx.attributeText(null, "Source", null);
        instance.setFareGroupSource(source);

        String exchCalcMethod = ctx.attributeText(null, "ExchCalcMethod", null);
        instance.setFareGroupExchCalcMethod(exchCalcMethod);

        String fms2Itin = WhitespaceConversions.trim(ctx.attributeText(null, "FMS2-Itin", null));
        instance.setFareGroupFMS2Itin(fms2Itin == null ? null : FMS2Itin.valueOf(fms2Itin));

        // FareNumber is required and kept as unconverted text.
        String fareNumber = ctx.attributeText(null, "FareNumber");
        instance.setFareGroupFareNumber(fareNumber);

        String totalCommission = WhitespaceConversions.trim(ctx.attributeText(null, "TotalCommission", null));
        instance.setFareGroupTotalCommission(totalCommission == null ? null : new BigInteger(totalCommission));

        // TotalPrice is required. Its trimmed text must be a decimal integer for the BigInteger
        // constructor, for example "1200" gives 1200.
        String totalPrice = WhitespaceConversions.trim(ctx.attributeText(null, "TotalPrice"));
        instance.setFareGroupTotalPrice(totalPrice == null ? null : new BigInteger(totalPrice));

        // Consuming the FareGroup start tag moves the parser to its first child, which must be
        // CurrencyCode.
        ctx.parsePastStartTag(null, "FareGroup"); // skip open tag 
        
        // CurrencyCode is read in two phases with the CommonTypes binding methods: attributes
        // while on the start tag, then content after parsePastStartTag. The second phase fetches
        // the object through the getter, so the setter call in between is needed.
        ctx.parseToStartTag(null, "CurrencyCode");
        CurrencyCodeType tmpCurrencyCode = CurrencyCodeType.JiBX_binding_CommonTypes_newinstance_1_0(instance.getFareGroupCurrencyCode(), ctx);
        tmpCurrencyCode = CurrencyCodeType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(tmpCurrencyCode, ctx);
        instance.setFareGroupCurrencyCode(tmpCurrencyCode);
        ctx.parsePastStartTag(null, "CurrencyCode");
        tmpCurrencyCode = CurrencyCodeType.JiBX_binding_CommonTypes_unmarshal_1_0(instance.getFareGroupCurrencyCode(), ctx);
        instance.setFareGroupCurrencyCode(tmpCurrencyCode);
        // Closes CurrencyCode, and the next start tag must be TravelerGroup.
        ctx.parsePastCurrentEndTag(null, "CurrencyCode");
               
        // TravelerGroup's attributes are read before its start tag is consumed. Only
        // TypeTotalPrice is required among them.
        ctx.parseToStartTag(null, "TravelerGroup");
        String typePriced = ctx.attributeText(null, "TypePriced", null);
        instance.setFareGroupTravelerGroupTypePriced(typePriced);

        String typeRequested = ctx.attributeText(null, "TypeRequested", null);
        instance.setFareGroupTravelerGroupTypeRequested(typeRequested);

        String typeCount = ctx.attributeText(null, "TypeCount", null);
        instance.setFareGroupTravelerGroupTypeCount(typeCount);

        String typeTotalPrice = WhitespaceConversions.trim(ctx.attributeText(null, "TypeTotalPrice"));
        instance.setFareGroupTravelerGroupTypeTotalPrice(typeTotalPrice == null ? null : new BigInteger(typeTotalPrice));

        ctx.parsePastStartTag(null, "TravelerGroup"); // skip open tag 
        
        // Price carries only optional attributes. Total and ExchangeIndicator are converted, while
        // the four masks stay strings.
        ctx.parseToStartTag(null, "Price");
        String priceTotal = WhitespaceConversions.trim(ctx.attributeText(null, "Total", null));
        instance.setFareGroupTravelerGroupPriceTotal(priceTotal == null ? null : new BigInteger(priceTotal));

        String exchangeIndicator = WhitespaceConversions.trim(ctx.attributeText(null, "ExchangeIndicator", null));
        instance.setFareGroupTravelerGroupPriceExchangeIndicator(exchangeIndicator == null ? null : ExchangeIndicator._jibx_deserialize(exchangeIndicator));

        String priceBulkMask = ctx.attributeText(null, "BulkMask", null);
        instance.setFareGroupTravelerGroupPriceBulkMask(priceBulkMask);

        String auditorMask = ctx.attributeText(null, "AuditorMask", null);
        instance.setFareGroupTravelerGroupPriceAuditorMask(auditorMask);

        String psgrMask = ctx.attributeText(null, "PsgrMask", null);
        instance.setFareGroupTravelerGroupPricePsgrMask(psgrMask);

        String audAgtMask = ctx.attributeText(null, "AudAgtMask", null);
        instance.setFareGroupTravelerGroupPriceAudAgtMask(audAgtMask);

        // After Price's start tag the expected children are BaseFare, an optional NetRemit and the
        // required Taxes, in that order.
        ctx.parsePastStartTag(null, "Price"); // skip open tag 
        
        // BaseFare requires Amount. A value such as "100" becomes BigInteger 100, while
        // non-numeric text makes the constructor throw NumberFormatException.
        ctx.parseToStartTag(null, "BaseFare");
        String baseFareAmount = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        instance.setFareGroupTravelerGroupPriceBaseFareAmount(baseFareAmount == null ? null : new BigInteger(baseFareAmount));

        String baseFareBulkMask = ctx.attributeText(null, "BulkMask", null);
        instance.setFareGroupTravelerGroupPriceBaseFareBulkMask(baseFareBulkMask);

        ctx.parsePastStartTag(null, "BaseFare"); // skip open tag 

        // FiledIn is the first optional child of BaseFare and is read through its registered
        // unmarshaller.
        FiledIn filedIn = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").isPresent(ctx)
            ? (FiledIn) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn").unmarshal(instance.getFareGroupTravelerGroupPriceBaseFareFiledIn(), ctx) : null;
        instance.setFareGroupTravelerGroupPriceBaseFareFiledIn(filedIn);

        // isAt only checks the current start tag name. When Surcharges is absent nothing is
        // consumed and the field is reset to null.
        if (((IUnmarshallingContext)ctx).isAt(null, "Surcharges")) {
        
            ctx.parseToStartTag(null, "Surcharges");
            // Surcharges reads its Amount attribute on the start tag first, then its surcharge
            // list after the tag is consumed.
            Surcharges surcharges = Surcharges.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSurcharges(), ctx);
            surcharges = Surcharges.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(surcharges, ctx);
            instance.setSurcharges(surcharges);
            ctx.parsePastStartTag(null, "Surcharges");
            surcharges = Surcharges.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getSurcharges(), ctx);
            instance.setSurcharges(surcharges);
            ctx.parsePastCurrentEndTag(null, "Surcharges");
            
        } else {
            instance.setSurcharges((Surcharges)null);
        }

        // BaseFare closes only after all its optional children have been read. Closing it earlier
        // would leave a Surcharges start tag where the next Price child is expected.
        ctx.parsePastCurrentEndTag(null, "BaseFare");
        
        // NetRemit is optional. Taxes right after it is required and always handed to its
        // registered unmarshaller.
        NetRemit netRemit = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit").isPresent(ctx)
            ? (NetRemit) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit").unmarshal(instance.getFareGroupTravelerGroupPriceNetRemit(), ctx) : null;
        instance.setFareGroupTravelerGroupPriceNetRemit(netRemit);
        
        Taxes tmpTaxes = instance.getFareGroupTravelerGroupPriceTaxes();
        tmpTaxes = (Taxes) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes").unmarshal(tmpTaxes, ctx);
        instance.setFareGroupTravelerGroupPriceTaxes(tmpTaxes);
        
        // Closes Price, and CommissionGroup, if any, comes next inside TravelerGroup.
        ctx.parsePastCurrentEndTag(null, "Price");
        
        // CommissionGroup is optional and read in two phases: its Amount attribute first, then the
        // commission list.
        if (((IUnmarshallingContext)ctx).isAt(null, "CommissionGroup")) {
        
            ctx.parseToStartTag(null, "CommissionGroup");
            CommissionGroup commissionGroup = CommissionGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getCommissionGroup(), ctx);
            commissionGroup = CommissionGroup.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(commissionGroup, ctx);
            instance.setCommissionGroup(commissionGroup);
            ctx.parsePastStartTag(null, "CommissionGroup");
            commissionGroup = CommissionGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getCommissionGroup(), ctx);
            instance.setCommissionGroup(commissionGroup);
            ctx.parsePastCurrentEndTag(null, "CommissionGroup");
            
        } else {
            instance.setCommissionGroup((CommissionGroup)null);
        }
        
        // FareRules has no attributes, so its start tag is consumed directly. With no isAt guard,
        // the element is required.
        ctx.parsePastStartTag(null, "FareRules"); // skip open tag 
        
        // The FareInfo list is read without a presence test, so fareInfoList is always replaced by
        // the adapter's result.
        java.util.List fareInfoList = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_117(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFareInfoList(), ctx), ctx);
        instance.setFareInfoList(fareInfoList);
        
        // TourCode is optional text. The three-argument parseElementText returns the null default
        // when the element is absent.
        String tourCode = ctx.parseElementText(null, "TourCode", null);
        instance.setFareGroupTravelerGroupTourCode(tourCode);

        // Endorsement list guarded by the adapter's test, and null when that test fails.
        java.util.List endorsementList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_19(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_118(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getEndorsementList(), ctx), ctx);
        instance.setEndorsementList(endorsementList);
        
        // FareCalculation uses the no-default form, so a FareRules without it fails to parse here.
        String fareCalculation = ctx.parseElementText(null, "FareCalculation");
        instance.setFareGroupTravelerGroupFareCalculation(fareCalculation);

        String unmaskedFareCalculation = ctx.parseElementText(null, "UnmaskedFareCalculation", null);
        instance.setFareGroupTravelerGroupUnmaskedFareCalculation(unmaskedFareCalculation);

        // InstantPurchase is optional and read through its registered unmarshaller.
        InstantPurchase instantPurchase = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase").isPresent(ctx)
            ? (InstantPurchase) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase").unmarshal(instance.getFareGroupTravelerGroupInstantPurchase(), ctx) : null;
        instance.setFareGroupTravelerGroupInstantPurchase(instantPurchase);

        // RuleBuster has no attributes, so its start tag is consumed before its content method
        // runs. The end tag is consumed here rather than inside RuleBuster's method.
        if (((IUnmarshallingContext)ctx).isAt(null, "RuleBuster")) {
        
            ctx.parsePastStartTag(null, "RuleBuster"); // skip open tag 
            RuleBuster ruleBuster = RuleBuster.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getRuleBuster(), ctx);
            ruleBuster = RuleBuster.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ruleBuster, ctx);
            instance.setRuleBuster(ruleBuster);
            ctx.parsePastCurrentEndTag(null, "RuleBuster");
            
        } else {
            instance.setRuleBuster((RuleBuster)null);
        }
        
        // Penalty, the Remark list, TicketByDate, ChangeOfDay and TripMileage follow in this
        // order. Each is optional and null when absent.
        Penalty tmpPenalty = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty").isPresent(ctx)
            ? (Penalty) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty").unmarshal(instance.getFareGroupTravelerGroupPenalty(), ctx) : null;
        instance.setFareGroupTravelerGroupPenalty(tmpPenalty);

        java.util.List remarkList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_119(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_119(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFareGroupTravelerGroupRemarkList(), ctx), ctx);
        instance.setFareGroupTravelerGroupRemarkList(remarkList);

        TicketByDate tmpTicketByDate = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate").isPresent(ctx)
            ? (TicketByDate) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate").unmarshal(instance.getFareGroupTravelerGroupTicketByDate(), ctx) : null;
        instance.setFareGroupTravelerGroupTicketByDate(tmpTicketByDate);

        ChangeOfDay tmpChangeOfDay = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay").isPresent(ctx)
            ? (ChangeOfDay) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay").unmarshal(instance.getFareGroupTravelerGroupChangeOfDay(), ctx) : null;
        instance.setFareGroupTravelerGroupChangeOfDay(tmpChangeOfDay);

        String tripMileage = ctx.parseElementText(null, "TripMileage", null);
        instance.setFareGroupTravelerGroupTripMileage(tripMileage);

        // Closes FareRules. PricingInfo, if present, is the next child of TravelerGroup.
        ctx.parsePastCurrentEndTag(null, "FareRules");     
        
        // PricingInfo is optional and read in two phases: FareType, BestPricing, Cabin and the
        // other attributes first, then its child elements.
        if (((IUnmarshallingContext)ctx).isAt(null, "PricingInfo")) {
        
            ctx.parseToStartTag(null, "PricingInfo");
            PricingInfo pricingInfo = PricingInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getPricingInfo(), ctx);
            pricingInfo = PricingInfo.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(pricingInfo, ctx);
            instance.setPricingInfo(pricingInfo);
            ctx.parsePastStartTag(null, "PricingInfo");
            pricingInfo = PricingInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getPricingInfo(), ctx);
            instance.setPricingInfo(pricingInfo);
            ctx.parsePastCurrentEndTag(null, "PricingInfo");
            
        } else {
            instance.setPricingInfo((PricingInfo)null);
        }
             
        // TravelerElementNumber list inside TravelerGroup, read through the same test-then-fill
        // adapter pattern.
        java.util.List travelerElementNumberList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_15(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFareGroupTravelerGroupTravelerElementNumberList(), ctx), ctx);
        instance.setFareGroupTravelerGroupTravelerElementNumberList(travelerElementNumberList);

        // FeeGroup is the last optional child of TravelerGroup. Once the element is present, its
        // Amount attribute is required.
        if (((IUnmarshallingContext)ctx).isAt(null, "FeeGroup")) {
        
            ctx.parseToStartTag(null, "FeeGroup");
            FeeGroup feeGroup = FeeGroup.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFeeGroup(), ctx);
            feeGroup = FeeGroup.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(feeGroup, ctx);
            instance.setFeeGroup(feeGroup);
            ctx.parsePastStartTag(null, "FeeGroup");
            feeGroup = FeeGroup.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getFeeGroup(), ctx);
            instance.setFeeGroup(feeGroup);
            ctx.parsePastCurrentEndTag(null, "FeeGroup");
        } else {
            instance.setFeeGroup((FeeGroup)null);
        }
        // Closes TravelerGroup. The remaining FareGroup children are TravelStats, the two lists
        // and ValidatingCarrier.
        ctx.parsePastCurrentEndTag(null, "TravelerGroup");
        
        // TravelStats has no attributes, so its start tag is consumed before its two optional text
        // elements are read.
        if (((IUnmarshallingContext)ctx).isAt(null, "TravelStats")) {
        
            ctx.parsePastStartTag(null, "TravelStats"); // skip open tag 
            TravelStats travelStats = TravelStats.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getTravelStats(), ctx);
            travelStats = TravelStats.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(travelStats, ctx);
            instance.setTravelStats(travelStats);
            ctx.parsePastCurrentEndTag(null, "TravelStats");
            
        } else {
            instance.setTravelStats((TravelStats)null);
        }
        
        // Baggage entries come first, then segment element numbers. Each list is null when its
        // adapter test fails.
        java.util.List baggageDataList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_129(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_132(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getBaggageDataList(), ctx), ctx);
        instance.setBaggageDataList(baggageDataList);

        java.util.List segmentElementNumberList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_78(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_133(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSegmentElementNumberList(), ctx), ctx);
        instance.setSegmentElementNumberList(segmentElementNumberList);
        
        // Required ValidatingCarrier element text that closes out FareGroup. It is stored apart
        // from the ValidatingCarrier attribute on the ticket image start tag.
        String validatingCarrier = ctx.parseElementText(null, "ValidatingCarrier");
        instance.setFareGroupValidatingCarrier(validatingCarrier);
        
        // Closes FareGroup. Everything that follows belongs directly to the ticket image element.
        ctx.parsePastCurrentEndTag(null, "FareGroup");
        
        // Billing and delivery data is required and read with no presence test.
        TktBillingAndDeliveryDataType tmpTktBillingAndDeliveryDataType = instance.getBillingAndDeliveryData();
        tmpTktBillingAndDeliveryDataType = (TktBillingAndDeliveryDataType) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType").unmarshal(tmpTktBillingAndDeliveryDataType, ctx);
        instance.setBillingAndDeliveryData(tmpTktBillingAndDeliveryDataType);

        // Endorsement1 list, null when the guarding test fails.
        java.util.List endorsementList1s = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_19(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_134(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getEndorsementList1s(), ctx), ctx);
        instance.setEndorsementList1s(endorsementList1s);
        
        // CountryList is optional and read in two phases: the International and USOnly attributes,
        // then the country strings.
        if (((IUnmarshallingContext)ctx).isAt(null, "CountryList")) {
        
            ctx.parseToStartTag(null, "CountryList");
            CountryList countryList = CountryList.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getCountryList(), ctx);
            countryList = CountryList.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(countryList, ctx);
            instance.setCountryList(countryList);
            ctx.parsePastStartTag(null, "CountryList");
            countryList = CountryList.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getCountryList(), ctx);
            instance.setCountryList(countryList);
            ctx.parsePastCurrentEndTag(null, "CountryList");
            
        } else {
            instance.setCountryList((CountryList)null);
        }
        
        // Distributor is optional text matched by exact constant name after trimming. Unknown text
        // makes valueOf throw IllegalArgumentException.
        String distributor = WhitespaceConversions.trim(ctx.parseElementText(null, "Distributor", null));
        instance.setDistributor(distributor == null ? null : Distributor.valueOf(distributor));

        // Feature list, followed by the optional ESAC text element.
        java.util.List featureList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_135(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_136(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFeatureList(), ctx), ctx);
        instance.setFeatureList(featureList);
        
        String esac = ctx.parseElementText(null, "ESAC", null);
        instance.setESAC(esac);
        
        // RefundAuthNumber and WaiverCode are optional, and each is read through its registered
        // unmarshaller.
        RefundAuthNumber tmpRefundAuthNumber = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").isPresent(ctx)
            ? (RefundAuthNumber) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").unmarshal(instance.getRefundAuthNumber(), ctx) : null;
        instance.setRefundAuthNumber(tmpRefundAuthNumber);
                
        WaiverCode tmpWaiverCode = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").isPresent(ctx)
            ? (WaiverCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").unmarshal(instance.getWaiverCode(), ctx) : null;
        instance.setWaiverCode(tmpWaiverCode);
        
        // Sequence has no wrapper element of its own. Its test looks for OriginalTicket or
        // InExchangeFor, and its unmarshal method consumes both blocks itself.
        Sequence tmpSequence = Sequence.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? Sequence.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSequence(), ctx), ctx) : null;
        instance.setSequence(tmpSequence);

        // The EMDInfo list is the last child read. This method does not consume the ticket image
        // end tag, so whoever opened the element must close it.
        java.util.List emdInfoList = !JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_140(ctx) ? null
            : JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_141(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getEMDInfoList(), ctx), ctx);
        instance.setEMDInfoList(emdInfoList);

        // Balances the pushObject at the start. The returned object is the one passed in, now
        // filled.
        ctx.popObject();
        return instance;
    }

    /**
     * Delegates to the unmarshaller registered under this class name and passes this, so the
     * current object is filled rather than replaced.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage").unmarshal(this, ictx);
    }

    /**
     * Key under which this class's marshaller and unmarshaller are registered. The lookups in
     * marshal and unmarshal use the same string.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage";
    }

    /**
     * Returns the same fully qualified name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage";
    }

    /**
     * Writes the ticket image's own start-tag attributes. The caller must have opened the tag with
     * startTagAttributes and must close it afterwards. Required values are written unconditionally
     * and optional ones only when non-null, matching which attributes unmarshalAttr reads with or
     * without a default.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TicketImage instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext context = ctx.attribute(0, "ValidatingCarrier", instance.getValidatingCarrier())
                .attribute(0, "TicketNumber", instance.getTicketNumber()).attribute(0, "DocType", instance.getDocType())
                .attribute(0, "DocName", instance.getDocName());
        // Status's attributes are written every time, whereas Conjunctive's are skipped when null.
        // This mirrors the read side, where Status is always parsed and Conjunctive only when its
        // attributes are present.
        Status.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(instance.getStatus(), ctx);
        Conjunctive conjunctive = instance.getConjunctive();
        if (conjunctive != null) {
            Conjunctive.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(conjunctive, ctx);
        }
        // ConjTotal is written as BigInteger.toString, so 12 becomes "12" and parses back the same
        // way in unmarshalAttr.
        if (instance.getConjTotal() != null) {
            context = context.attribute(0, "ConjTotal", instance.getConjTotal().toString());
        }
        if (instance.getConjPos() != null) {
            context = context.attribute(0, "ConjPos", instance.getConjPos());
        }
        if (instance.getFirst() != null) {
            context = context.attribute(0, "First", instance.getFirst());
        }
        if (instance.getNext() != null) {
            context = context.attribute(0, "Next", instance.getNext());
        }
        if (instance.getPrior() != null) {
            context = context.attribute(0, "Prior", instance.getPrior());
        }
        if (instance.getLast() != null) {
            context = context.attribute(0, "Last", instance.getLast());
        }
        // Origin and Destination are required attributes and are written unconditionally. Source,
        // TktSource and CountryRef follow only when set.
        MarshallingContext context1 = context.attribute(0, "Origin", instance.getOrigin())
                .attribute(0, "Destination", instance.getDestination());
        if (instance.getSource() != null) {
            context1 = context1.attribute(0, "Source", instance.getSource());
        }
        if (instance.getTktSource() != null) {
            context1 = context1.attribute(0, "TktSource", instance.getTktSource());
        }
        if (instance.getCountryRef() != null) {
            context1.attribute(0, "CountryRef", instance.getCountryRef());
        }
        ctx.popObject();
    }

    /**
     * Writes the children in exactly the order unmarshal_1_0 reads them, and opens and closes the
     * FareGroup, TravelerGroup, Price, BaseFare and FareRules wrappers here. A change to the order
     * in one method must be made in the other, or written output will not read back.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TicketImage instance, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(instance);
        // Writes the whole TktType element in one chain. FareIndicator goes out through name(), so
        // tktTypeFareIndicator must be set before marshalling.
        ctx.startTagAttributes(0, "TktType").attribute(0, "Code", instance.getTktTypeCode())
                .attribute(0, "FareIndicator", instance.getTktTypeFareIndicator().name()).closeStartContent()
                .content(instance.getTktTypeString()).endTag(0, "TktType");
        // Required children are marshalled without null checks, through the marshaller registered
        // for their class.
        TicketIdentification ticketIdentification = instance.getTicketIdentification();
        ((IMarshallingContext) ctx)
                .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification")
                .marshal(ticketIdentification, ctx);
        // VoidByDate is always written, as Utility.serializeDateTime of the stored date. context1
        // is kept and later used for the Distributor and ESAC elements.
        MarshallingContext context1 = ctx.element(0, "VoidByDate", Utility.serializeDateTime(instance.getVoidByDate()));
        // Optional children follow the same rule throughout: nothing is written when the field is
        // null.
        if (instance.getPNRIdentification() != null) {
            PNRIdentification pnrIdentification = instance.getPNRIdentification();
            ((IMarshallingContext) ctx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification")
                    .marshal(pnrIdentification, ctx);
        }
        if (instance.getFCICode() != null) {
            FCICode fciCode = instance.getFCICode();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FCICode")
                    .marshal(fciCode, ctx);
        }
        Traveler traveler = instance.getTraveler();
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler")
                .marshal(traveler, ctx);
        // Lists are written only when non-null, so a list left null by unmarshalling produces no
        // elements.
        List frequentTravelerGroupList = instance.getFrequentTravelerGroupList();
        if (frequentTravelerGroupList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_141(frequentTravelerGroupList, ctx);
        }
        Itinerary itinerary = instance.getItinerary();
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Itinerary")
                .marshal(itinerary, ctx);
        // FareGroup element, holding CurrencyCode, TravelerGroup and the trailing ValidatingCarrier
        MarshallingContext context2 = ctx.startTagAttributes(0, "FareGroup");
        // Optional FareGroup attributes, each written only when set. FareType and FMS2-Itin are
        // converted back to their XML texts.
        if (instance.getFareGroupAutoExchange() != null) {
            context2 = context2.attribute(0, "AutoExchange", instance.getFareGroupAutoExchange());
        }
        if (instance.getFareGroupNetFare() != null) {
            context2 = context2.attribute(0, "NetFare", instance.getFareGroupNetFare());
        }
        if (instance.getFareGroupFareType() != null) {
            context2 = context2.attribute(0, "FareType", FareType._jibx_serialize(instance.getFareGroupFareType()));
        }
        if (instance.getFareGroupTravelerCount() != null) {
            context2 = context2.attribute(0, "TravelerCount", instance.getFareGroupTravelerCount());
        }
        if (instance.getFareGroupSource() != null) {
            context2 = context2.attribute(0, "Source", instance.getFareGroupSource());
        }
        if (instance.getFareGroupExchCalcMethod() != null) {
            context2 = context2.attribute(0, "ExchCalcMethod", instance.getFareGroupExchCalcMethod());
        }
        if (instance.getFareGroupFMS2Itin() != null) {
            context2 = context2.attribute(0, "FMS2-Itin", instance.getFareGroupFMS2Itin().name());
        }
        // FareNumber is written unconditionally because the reader requires it.
        MarshallingContext context3 = context2.attribute(0, "FareNumber", instance.getFareGroupFareNumber());
        if (instance.getFareGroupTotalCommission() != null) {
            context3 = context3.attribute(0, "TotalCommission", instance.getFareGroupTotalCommission().toString());
        }
        // TotalPrice has toString called on it, so it must be non-null. closeStartContent then
        // ends the FareGroup start tag, and context4 is held until the FareGroup end tag is
        // written near the end.
        MarshallingContext context4 = context3.attribute(0, "TotalPrice", instance.getFareGroupTotalPrice().toString())
                .closeStartContent();
        // CurrencyCode is written in the same two phases it is read: start tag, attributes, closed
        // start tag, content, then end tag.
        MarshallingContext context5 = ctx.startTagAttributes(0, "CurrencyCode");
        CurrencyCodeType.JiBX_binding_CommonTypes_marshalAttr_1_0(instance.getFareGroupCurrencyCode(), ctx);
        MarshallingContext context6 = context5.closeStartContent();
        CurrencyCodeType.JiBX_binding_CommonTypes_marshal_1_0(instance.getFareGroupCurrencyCode(), ctx);
        context6.endTag(0, "CurrencyCode");
        // TravelerGroup start tag with its optional attributes, each added only when set.
        MarshallingContext context8 = ctx.startTagAttributes(0, "TravelerGroup");
        if (instance.getFareGroupTravelerGroupTypePriced() != null) {
            context8 = context8.attribute(0, "TypePriced", instance.getFareGroupTravelerGroupTypePriced());
        }
        if (instance.getFareGroupTravelerGroupTypeRequested() != null) {
            context8 = context8.attribute(0, "TypeRequested", instance.getFareGroupTravelerGroupTypeRequested());
        }
        if (instance.getFareGroupTravelerGroupTypeCount() != null) {
            context8 = context8.attribute(0, "TypeCount", instance.getFareGroupTravelerGroupTypeCount());
        }
        // TypeTotalPrice is written with toString, so it must be set. context9 is kept to close
        // TravelerGroup later.
        MarshallingContext context9 = context8.attribute(0, "TypeTotalPrice",
                instance.getFareGroupTravelerGroupTypeTotalPrice().toString()).closeStartContent();
        // Price start tag with only optional attributes. context11 later writes its end tag.
        MarshallingContext context10 = ctx.startTagAttributes(0, "Price");
        if (instance.getFareGroupTravelerGroupPriceTotal() != null) {
            context10 = context10.attribute(0, "Total", instance.getFareGroupTravelerGroupPriceTotal().toString());
        }
        if (instance.getFareGroupTravelerGroupPriceExchangeIndicator() != null) {
            context10 = context10.attribute(0, "ExchangeIndicator",
                    ExchangeIndicator._jibx_serialize(instance.getFareGroupTravelerGroupPriceExchangeIndicator()));
        }
        if (instance.getFareGroupTravelerGroupPriceBulkMask() != null) {
            context10 = context10.attribute(0, "BulkMask", instance.getFareGroupTravelerGroupPriceBulkMask());
        }
        if (instance.getFareGroupTravelerGroupPriceAuditorMask() != null) {
            context10 = context10.attribute(0, "AuditorMask", instance.getFareGroupTravelerGroupPriceAuditorMask());
        }
        if (instance.getFareGroupTravelerGroupPricePsgrMask() != null) {
            context10 = context10.attribute(0, "PsgrMask", instance.getFareGroupTravelerGroupPricePsgrMask());
        }
        if (instance.getFareGroupTravelerGroupPriceAudAgtMask() != null) {
            context10 = context10.attribute(0, "AudAgtMask", instance.getFareGroupTravelerGroupPriceAudAgtMask());
        }
        MarshallingContext context11 = context10.closeStartContent();
        // BaseFare requires Amount, and toString is called on it, so it must be non-null.
        MarshallingContext context12 = ctx.startTagAttributes(0, "BaseFare")
                .attribute(0, "Amount", instance.getFareGroupTravelerGroupPriceBaseFareAmount().toString());
        if (instance.getFareGroupTravelerGroupPriceBaseFareBulkMask() != null) {
            context12 = context12.attribute(0, "BulkMask", instance.getFareGroupTravelerGroupPriceBaseFareBulkMask());
        }
        MarshallingContext context13 = context12.closeStartContent();
        // FiledIn and Surcharges are the optional children of BaseFare, written before its end
        // tag.
        if (instance.getFareGroupTravelerGroupPriceBaseFareFiledIn() != null) {
            FiledIn fareGroupTravelerGroupPriceBaseFareFiledIn = instance.getFareGroupTravelerGroupPriceBaseFareFiledIn();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FiledIn")
                    .marshal(fareGroupTravelerGroupPriceBaseFareFiledIn, ctx);
        }
        // Surcharges is written in two phases: attributes between startTagAttributes and
        // closeStartContent, then the list content.
        if (instance.getSurcharges() != null) {
            Surcharges surcharges = instance.getSurcharges();
            ctx.startTagAttributes(0, "Surcharges");
            Surcharges.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(surcharges, ctx);
            ctx.closeStartContent();
            Surcharges.JiBX_binding_CommonTicketingTypes_marshal_1_0(surcharges, ctx);
            ctx.endTag(0, "Surcharges");
        }
        context13.endTag(0, "BaseFare");
        // NetRemit is optional, Taxes is required, and then Price is closed.
        if (instance.getFareGroupTravelerGroupPriceNetRemit() != null) {
            NetRemit fareGroupTravelerGroupPriceNetRemit = instance.getFareGroupTravelerGroupPriceNetRemit();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.NetRemit")
                    .marshal(fareGroupTravelerGroupPriceNetRemit, ctx);
        }
        Taxes fareGroupTravelerGroupPriceTaxes = instance.getFareGroupTravelerGroupPriceTaxes();
        ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Taxes")
                .marshal(fareGroupTravelerGroupPriceTaxes, ctx);
        context11.endTag(0, "Price");
        // CommissionGroup is optional and sits after Price inside TravelerGroup.
        if (instance.getCommissionGroup() != null) {
            CommissionGroup commissionGroup = instance.getCommissionGroup();
            ctx.startTagAttributes(0, "CommissionGroup");
            CommissionGroup.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(commissionGroup, ctx);
            ctx.closeStartContent();
            CommissionGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(commissionGroup, ctx);
            ctx.endTag(0, "CommissionGroup");
        }
        // FareRules has no attributes, so startTag writes a complete start tag. The FareInfo list
        // is passed without a null check, matching the reader, which always assigns it.
        MarshallingContext context16 = ctx.startTag(0, "FareRules");
        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_146(instance.getFareInfoList(), ctx);
        if (instance.getFareGroupTravelerGroupTourCode() != null) {
            context16 = context16.element(0, "TourCode", instance.getFareGroupTravelerGroupTourCode());
        }
        List endorsementList = instance.getEndorsementList();
        if (endorsementList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_147(endorsementList, ctx);
        }
        // FareCalculation is always written, and the UnmaskedFareCalculation after it only when
        // set.
        MarshallingContext context17 = context16.element(0, "FareCalculation",
                instance.getFareGroupTravelerGroupFareCalculation());
        if (instance.getFareGroupTravelerGroupUnmaskedFareCalculation() != null) {
            context17 = context17.element(0, "UnmaskedFareCalculation",
                    instance.getFareGroupTravelerGroupUnmaskedFareCalculation());
        }
        if (instance.getFareGroupTravelerGroupInstantPurchase() != null) {
            InstantPurchase fareGroupTravelerGroupInstantPurchase = instance.getFareGroupTravelerGroupInstantPurchase();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.InstantPurchase")
                    .marshal(fareGroupTravelerGroupInstantPurchase, ctx);
        }
        // RuleBuster's start and end tags are written here around its content method, matching the
        // read side.
        if (instance.getRuleBuster() != null) {
            RuleBuster ruleBuster = instance.getRuleBuster();
            ctx.startTag(0, "RuleBuster");
            RuleBuster.JiBX_binding_CommonTicketingTypes_marshal_1_0(ruleBuster, ctx);
            ctx.endTag(0, "RuleBuster");
        }
        if (instance.getFareGroupTravelerGroupPenalty() != null) {
            Penalty fareGroupTravelerGroupPenalty = instance.getFareGroupTravelerGroupPenalty();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty")
                    .marshal(fareGroupTravelerGroupPenalty, ctx);
        }
        List fareGroupTravelerGroupRemarkList = instance.getFareGroupTravelerGroupRemarkList();
        if (fareGroupTravelerGroupRemarkList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_148(fareGroupTravelerGroupRemarkList, ctx);
        }
        if (instance.getFareGroupTravelerGroupTicketByDate() != null) {
            TicketByDate fareGroupTravelerGroupTicketByDate = instance.getFareGroupTravelerGroupTicketByDate();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketByDate")
                    .marshal(fareGroupTravelerGroupTicketByDate, ctx);
        }
        if (instance.getFareGroupTravelerGroupChangeOfDay() != null) {
            ChangeOfDay fareGroupTravelerGroupChangeOfDay = instance.getFareGroupTravelerGroupChangeOfDay();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ChangeOfDay")
                    .marshal(fareGroupTravelerGroupChangeOfDay, ctx);
        }
        // TripMileage is the last FareRules child before its end tag.
        if (instance.getFareGroupTravelerGroupTripMileage() != null) {
            context17 = context17.element(0, "TripMileage", instance.getFareGroupTravelerGroupTripMileage());
        }
        context17.endTag(0, "FareRules");
        // PricingInfo follows FareRules and is written in two phases, like the other attributed
        // children.
        if (instance.getPricingInfo() != null) {
            PricingInfo pricingInfo = instance.getPricingInfo();
            ctx.startTagAttributes(0, "PricingInfo");
            PricingInfo.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(pricingInfo, ctx);
            ctx.closeStartContent();
            PricingInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(pricingInfo, ctx);
            ctx.endTag(0, "PricingInfo");
        }
        List fareGroupTravelerGroupTravelerElementNumberList = instance.getFareGroupTravelerGroupTravelerElementNumberList();
        if (fareGroupTravelerGroupTravelerElementNumberList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(fareGroupTravelerGroupTravelerElementNumberList, ctx);
        }
        // FeeGroup is the last child written before TravelerGroup closes.
        if (instance.getFeeGroup() != null) {
            FeeGroup feeGroup = instance.getFeeGroup();
            ctx.startTagAttributes(0, "FeeGroup");
            FeeGroup.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(feeGroup, ctx);
            ctx.closeStartContent();
            FeeGroup.JiBX_binding_CommonTicketingTypes_marshal_1_0(feeGroup, ctx);
            ctx.endTag(0, "FeeGroup");
        }
        // Closes TravelerGroup with the context saved when its start tag was completed.
        context9.endTag(0, "TravelerGroup");
        // TravelStats has its start and end tags written here, around its content method.
        if (instance.getTravelStats() != null) {
            TravelStats travelStats = instance.getTravelStats();
            ctx.startTag(0, "TravelStats");
            TravelStats.JiBX_binding_CommonTicketingTypes_marshal_1_0(travelStats, ctx);
            ctx.endTag(0, "TravelStats");
        }
        List baggageDataList = instance.getBaggageDataList();
        if (baggageDataList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_158(baggageDataList, ctx);
        }
        List segmentElementNumberList = instance.getSegmentElementNumberList();
        if (segmentElementNumberList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_159(segmentElementNumberList, ctx);
        }
        // Writes the required ValidatingCarrier element and then closes FareGroup through the
        // context saved after its start tag.
        context4.element(0, "ValidatingCarrier", instance.getFareGroupValidatingCarrier()).endTag(0, "FareGroup");
        // Required billing data, written without a null check.
        TktBillingAndDeliveryDataType billingAndDeliveryData = instance.getBillingAndDeliveryData();
        ((IMarshallingContext) ctx)
                .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TktBillingAndDeliveryDataType")
                .marshal(billingAndDeliveryData, ctx);
        List endorsementList1s = instance.getEndorsementList1s();
        if (endorsementList1s != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_160(endorsementList1s, ctx);
        }
        if (instance.getCountryList() != null) {
            CountryList countryList = instance.getCountryList();
            ctx.startTagAttributes(0, "CountryList");
            CountryList.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(countryList, ctx);
            ctx.closeStartContent();
            CountryList.JiBX_binding_CommonTicketingTypes_marshal_1_0(countryList, ctx);
            ctx.endTag(0, "CountryList");
        }
        // Distributor is written as the constant name, the form unmarshal parses with valueOf.
        if (instance.getDistributor() != null) {
            context1 = context1.element(0, "Distributor", instance.getDistributor().name());
        }
        List featureList = instance.getFeatureList();
        if (featureList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_162(featureList, ctx);
        }
        if (instance.getESAC() != null) {
            context1.element(0, "ESAC", instance.getESAC());
        }
        if (instance.getRefundAuthNumber() != null) {
            RefundAuthNumber refundAuthNumber = instance.getRefundAuthNumber();
            ((IMarshallingContext) ctx)
                    .getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber")
                    .marshal(refundAuthNumber, ctx);
        }
        if (instance.getWaiverCode() != null) {
            WaiverCode waiverCode = instance.getWaiverCode();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode")
                    .marshal(waiverCode, ctx);
        }
        // Sequence writes both the OriginalTicket and InExchangeFor wrappers itself, so no tag is
        // opened here.
        Sequence sequence = instance.getSequence();
        if (sequence != null) {
            Sequence.JiBX_binding_CommonTicketingTypes_marshal_1_0(sequence, ctx);
        }
        // The EMDInfo list is the final child. The ticket image end tag is left to the caller.
        List emdInfoList = instance.getEMDInfoList();
        if (emdInfoList != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_167(emdInfoList, ctx);
        }
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class name, passing this object.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage").marshal(this, ctx);
    }

	/**
	 * One fare component entry inside FareRules, bound by element content only, with no attribute
	 * methods. Both list fields start empty, but validityDateList becomes null after reading when
	 * no validity dates are present.
	 */
	public static class FareInfo
		implements Serializable
	{

		public String getAirlineCode()
		{
			return airlineCode;
		}

		public void setAirlineCode(final String value)
		{
			airlineCode = value;
		}

		public java.sql.Date getDepartureDate()
		{
			return departureDate;
		}

		public void setDepartureDate(final java.sql.Date value)
		{
			departureDate = value;
		}

		public DepartureTime getDepartureTime()
		{
			return departureTime;
		}

		public void setDepartureTime(final DepartureTime value)
		{
			departureTime = value;
		}

		public String getDepartureCode()
		{
			return departureCode;
		}

		public void setDepartureCode(final String value)
		{
			departureCode = value;
		}

		public String getArrivalCode()
		{
			return arrivalCode;
		}

		public void setArrivalCode(final String value)
		{
			arrivalCode = value;
		}

		public java.sql.Date getArrivalDate()
		{
			return arrivalDate;
		}

		public void setArrivalDate(final java.sql.Date value)
		{
			arrivalDate = value;
		}

		public ArrivalTime getArrivalTime()
		{
			return arrivalTime;
		}

		public void setArrivalTime(final ArrivalTime value)
		{
			arrivalTime = value;
		}

		public String getFareBasisCode()
		{
			return fareBasisCode;
		}

		public void setFareBasisCode(final String value)
		{
			fareBasisCode = value;
		}

		public String getFareRefKey()
		{
			return fareRefKey;
		}

		public void setFareRefKey(final String value)
		{
			fareRefKey = value;
		}

		public Discount getDiscount()
		{
			return discount;
		}

		public void setDiscount(final Discount value)
		{
			discount = value;
		}

		public String getTicketDesignator()
		{
			return ticketDesignator;
		}

		public void setTicketDesignator(final String value)
		{
			ticketDesignator = value;
		}

		public List<RelatedSegment> getRelatedSegmentList()
		{
			return relatedSegmentList;
		}

		public void setRelatedSegmentList(final List<RelatedSegment> value)
		{
			relatedSegmentList = value;
		}

		public BigInteger getComponentMileage()
		{
			return componentMileage;
		}

		public void setComponentMileage(final BigInteger value)
		{
			componentMileage = value;
		}

		public FareComponent getFareComponent()
		{
			return fareComponent;
		}

		public void setFareComponent(final FareComponent value)
		{
			fareComponent = value;
		}

		public List<String> getValidityDateList()
		{
			return validityDateList;
		}

		public void setValidityDateList(final List<String> value)
		{
			validityDateList = value;
		}

		/**
		 * Same reuse-or-create rule as the other factories: a given object is filled in place.
		 */
		public static FareInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(FareInfo obj, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null)
			{
				obj = new TicketImage.FareInfo();
			}
			return obj;
		}

		/**
		 * Reads the child elements in a fixed order. DepartureDate, DepartureTime, DepartureCode,
		 * ArrivalCode and FareBasisCode are required, and the rest are optional. A missing
		 * required element stops parsing with a JiBXException.
		 */
		public static FareInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareInfo obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushTrackedObject(obj);
			obj.setAirlineCode(ctx.parseElementText(null, "AirlineCode", null));
			// DepartureDate is required. Its trimmed text becomes a java.sql.Date through
			// Utility.deserializeSqlDate, which expects the XML Schema date form.
			String s = ctx.parseElementText(null, "DepartureDate");
			s = WhitespaceConversions.trim(s);
			obj.setDepartureDate(s == null ? null : Utility.deserializeSqlDate(s));
			// DepartureTime is required and read through its registered unmarshaller, reusing the
			// current value.
			DepartureTime departureTime = obj.getDepartureTime();
			departureTime = ((DepartureTime)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime").unmarshal(departureTime, ctx));
			obj.setDepartureTime(departureTime);
			obj.setDepartureCode(ctx.parseElementText(null, "DepartureCode"));
			obj.setArrivalCode(ctx.parseElementText(null, "ArrivalCode"));
			// ArrivalDate is optional, and absence yields null.
			s = ctx.parseElementText(null, "ArrivalDate", null);
			s = WhitespaceConversions.trim(s);
			obj.setArrivalDate(s == null ? null : Utility.deserializeSqlDate(s));
			// ArrivalTime starts as null and is filled only when its element is present, so an
			// absent element clears any earlier value.
			ArrivalTime arrivalTime = null;
			if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime").isPresent(ctx))
			{
				arrivalTime = obj.getArrivalTime();
				arrivalTime = ((ArrivalTime)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime").unmarshal(arrivalTime, ctx));
			}
			obj.setArrivalTime(arrivalTime);
			obj.setFareBasisCode(ctx.parseElementText(null, "FareBasisCode"));
			obj.setFareRefKey(ctx.parseElementText(null, "FareRefKey", null));
			// optional Discount element: attributes first, then content
			Discount discount = null;
			if (((IUnmarshallingContext)ctx).isAt(null, "Discount"))
			{
				// Discount attributes can be read only while the parser sits on its start tag.
				// Attribute parsing therefore comes between parseToStartTag and parsePastStartTag,
				// and content parsing comes after.
				ctx.parseToStartTag(null, "Discount");
				discount = TicketImage.FareInfo.Discount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDiscount(), ctx);
				discount = TicketImage.FareInfo.Discount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(discount, ctx);
				ctx.parsePastStartTag(null, "Discount");
				discount = TicketImage.FareInfo.Discount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(discount, ctx);
				ctx.parsePastCurrentEndTag(null, "Discount");
			} else
			{
				discount = null;
			}
			obj.setDiscount(discount);
			obj.setTicketDesignator(ctx.parseElementText(null, "TicketDesignator", null));
			// The RelatedSegment list is read without a presence test, so it is always replaced.
			obj.setRelatedSegmentList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_115(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getRelatedSegmentList(), ctx), ctx));
			// Optional ComponentMileage, trimmed and parsed as a decimal integer, so "850" gives
			// 850.
			s = ctx.parseElementText(null, "ComponentMileage", null);
			s = WhitespaceConversions.trim(s);
			obj.setComponentMileage(s == null ? null : new BigInteger(s));
			// FareComponent stays null unless its element is present.
			FareComponent fareComponent = null;
			if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent").isPresent(ctx))
			{
				fareComponent = obj.getFareComponent();
				fareComponent = ((FareComponent)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent").unmarshal(fareComponent, ctx));
			}
			obj.setFareComponent(fareComponent);
			// validity dates are left null when none are present
			boolean flag = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_115(ctx);
			List list = null;
			if (flag)
			{
				// Passes the current list to newinstance, so an existing list can be reused and
				// filled.
				list = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_116(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getValidityDateList(), ctx), ctx);
			} else
			{
				list = null;
			}
			obj.setValidityDateList(list);
			ctx.popObject();
			return obj;
		}

		/**
		 * Writes the same elements in the same order as the reader: required ones unconditionally,
		 * optional ones when non-null. context is declared as Object and cast on each use, and it
		 * only ever holds a MarshallingContext.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FareInfo obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			Object context = ctx;
			if (obj.getAirlineCode() != null)
			{
				context = ((MarshallingContext) (context)).element(0, "AirlineCode", obj.getAirlineCode());
			}
			((MarshallingContext) (context)).element(0, "DepartureDate", Utility.serializeSqlDate(obj.getDepartureDate()));
			// DepartureTime is required and written through its registered marshaller without a
			// null check.
			DepartureTime departuretime = obj.getDepartureTime();
			((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureTime").marshal(departuretime, ctx);
			((MarshallingContext) (context)).element(0, "DepartureCode", obj.getDepartureCode());
			((MarshallingContext) (context)).element(0, "ArrivalCode", obj.getArrivalCode());
			if (obj.getArrivalDate() != null)
			{
				((MarshallingContext) (context)).element(0, "ArrivalDate", Utility.serializeSqlDate(obj.getArrivalDate()));
			}
			if (obj.getArrivalTime() != null)
			{
				ArrivalTime arrivaltime = obj.getArrivalTime();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalTime").marshal(arrivaltime, ctx);
			}
			((MarshallingContext) (context)).element(0, "FareBasisCode", obj.getFareBasisCode());
			if (obj.getFareRefKey() != null)
			{
				((MarshallingContext) (context)).element(0, "FareRefKey", obj.getFareRefKey());
			}
			// Discount is written in two phases inside tags opened and closed here.
			if (obj.getDiscount() != null)
			{
				TicketImage.FareInfo.Discount discount = obj.getDiscount();
				ctx.startTagAttributes(0, "Discount");
				TicketImage.FareInfo.Discount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(discount, ctx);
				ctx.closeStartContent();
				TicketImage.FareInfo.Discount.JiBX_binding_CommonTicketingTypes_marshal_1_0(discount, ctx);
				ctx.endTag(0, "Discount");
			}
			if (obj.getTicketDesignator() != null)
			{
				((MarshallingContext) (context)).element(0, "TicketDesignator", obj.getTicketDesignator());
			}
			// The RelatedSegment list is handed over without a null check, matching the reader,
			// which always assigns it.
			List list = obj.getRelatedSegmentList();
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_144(list, ctx);
			if (obj.getComponentMileage() != null)
			{
				((MarshallingContext) (context)).element(0, "ComponentMileage", obj.getComponentMileage().toString());
			}
			if (obj.getFareComponent() != null)
			{
				FareComponent farecomponent = obj.getFareComponent();
				((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FareComponent").marshal(farecomponent, ctx);
			}
			// validityDateList is skipped when null, which is the state unmarshal leaves when no
			// dates were present.
			list = obj.getValidityDateList();
			if (list != null)
			{
				JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_145(list, ctx);
			}
			ctx.popObject();
		}

		/**
		 * Text, date and nested-object fields for one fare component, in the element order used by
		 * both unmarshal and marshal.
		 */
		private String	airlineCode;
		private java.sql.Date	departureDate;
		private DepartureTime	departureTime;
		private String	departureCode;
		private String	arrivalCode;
		private java.sql.Date	arrivalDate;
		private ArrivalTime	arrivalTime;
		private String	fareBasisCode;
		private String	fareRefKey;
		private Discount	discount;
		private String	ticketDesignator;
		private List<RelatedSegment>	relatedSegmentList;
		private BigInteger	componentMileage;
		private FareComponent	fareComponent;
		private List<String>	validityDateList;

		/**
		 * Creates both lists empty, as raw ArrayLists, so a new FareInfo can be filled through its
		 * getters. Unmarshalling replaces them.
		 */
		public FareInfo()
		{
			relatedSegmentList = new ArrayList();
			validityDateList = new ArrayList();
		}

        /**
         * Discount element: a decimal integer as text content, with optional Type and CodeID
         * attributes.
         */
        public static class Discount implements Serializable{
            private BigInteger integer;
            private Type type;
            private String codeID;

            public BigInteger getInteger() {
                return integer;
            }

            public void setInteger(BigInteger integer) {
                this.integer = integer;
            }

            public Type getType() {
                return type;
            }

            public void setType(Type type) {
                this.type = type;
            }

            public String getCodeID() {
                return codeID;
            }

            public void setCodeID(String codeID) {
                this.codeID = codeID;
            }

            public static Discount JiBX_binding_CommonTicketingTypes_newinstance_1_0(Discount instance,UnmarshallingContext ctx) throws JiBXException{
                if(instance==null) instance=new Discount();
                return instance;
            }

            /**
             * Reads Type and CodeID while on the Discount start tag. Type is matched by constant
             * name, so only A or P are accepted.
             */
            public static Discount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Discount instance,UnmarshallingContext ctx) throws JiBXException{
                ctx.pushTrackedObject(instance);
                String str;
                str= WhitespaceConversions.trim(ctx.attributeText(null,"Type",null));
                instance.setType(str==null?null:Type.valueOf(str));
                instance.setCodeID(ctx.attributeText(null,"CodeID",null));
                ctx.popObject();
                return instance;
            }

            /**
             * The content text is trimmed and parsed as a decimal integer, so " 15 " becomes 15.
             */
            public static Discount JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Discount instance,UnmarshallingContext ctx) throws JiBXException{
                ctx.pushObject(instance);
                String str;
                str = WhitespaceConversions.trim(ctx.parseContentText());
                instance.setInteger(str==null?null:new BigInteger(str));
                ctx.popObject();return instance;
            }

            /**
             * Writes Type as its constant name, and CodeID, each only when set.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Discount instance,MarshallingContext context) throws JiBXException{
                context.pushObject(instance);
                MarshallingContext ctx=context;
                if(instance.getType() != null)  ctx = ctx.attribute(0,"Type", instance . getType() . name ());
                if(instance.getCodeID() != null)  ctx = ctx.attribute(0,"CodeID",instance.getCodeID());
                context.popObject();
            }

            /**
             * Writes the integer with toString, so it must be non-null.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Discount instance,MarshallingContext context) throws JiBXException{
                context.pushObject(instance);
                MarshallingContext ctx=context;
                ctx.content( instance . getInteger () . toString ());
                context.popObject();
            }

            /**
             * The two accepted Type values. Parsing uses valueOf, so lower-case text is rejected.
             */
            public enum Type implements Serializable{A,P}
        }

        /**
         * One segment reference inside a FareInfo: a required SegmentIDRef followed by optional
         * parts, bound by element content only.
         */
        public static class RelatedSegment implements Serializable {
            private SegmentIDRef segmentIDRef;
            private DepartureCode departureCode;
            private DepartureDate departureDate;
            private String departureTime;
            private ArrivalCode arrivalCode;
            private java.sql.Date arrivalDate;
            private String arrivalTime;
            private com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin cabin;
            private ClassOfService classOfService;
            private NVB NVB;
            private NVA NVA;
            private BaggageAllowance baggageAllowance;
            private BigInteger segmentMileage;
            private AirlineCode airlineCode;
            private FlightNumberWithSuffixType flightNumber;
            private StopOverIndicator stopOverIndicator;

            public SegmentIDRef getSegmentIDRef() {
                return segmentIDRef;
            }

            public void setSegmentIDRef(SegmentIDRef segmentIDRef) {
                this.segmentIDRef = segmentIDRef;
            }

            public DepartureCode getDepartureCode() {
                return departureCode;
            }

            public void setDepartureCode(DepartureCode departureCode) {
                this.departureCode = departureCode;
            }

            public DepartureDate getDepartureDate() {
                return departureDate;
            }

            public void setDepartureDate(DepartureDate departureDate) {
                this.departureDate = departureDate;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }

            public ArrivalCode getArrivalCode() {
                return arrivalCode;
            }

            public void setArrivalCode(ArrivalCode arrivalCode) {
                this.arrivalCode = arrivalCode;
            }

            public java.sql.Date getArrivalDate() {
                return arrivalDate;
            }

            public void setArrivalDate(java.sql.Date arrivalDate) {
                this.arrivalDate = arrivalDate;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin getCabin() {
                return cabin;
            }

            public void setCabin(com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin cabin) {
                this.cabin = cabin;
            }

            public ClassOfService getClassOfService() {
                return classOfService;
            }

            public void setClassOfService(ClassOfService classOfService) {
                this.classOfService = classOfService;
            }

            public NVB getNVB() {
                return NVB;
            }

            public void setNVB(NVB NVB) {
                this.NVB = NVB;
            }

            public NVA getNVA() {
                return NVA;
            }

            public void setNVA(NVA NVA) {
                this.NVA = NVA;
            }

            public BaggageAllowance getBaggageAllowance() {
                return baggageAllowance;
            }

            public void setBaggageAllowance(BaggageAllowance baggageAllowance) {
                this.baggageAllowance = baggageAllowance;
            }

            public BigInteger getSegmentMileage() {
                return segmentMileage;
            }

            public void setSegmentMileage(BigInteger segmentMileage) {
                this.segmentMileage = segmentMileage;
            }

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

            public StopOverIndicator getStopOverIndicator() {
                return stopOverIndicator;
            }

            public void setStopOverIndicator(StopOverIndicator stopOverIndicator) {
                this.stopOverIndicator = stopOverIndicator;
            }

            public static RelatedSegment JiBX_binding_CommonTicketingTypes_newinstance_1_0(RelatedSegment instance, UnmarshallingContext ctx) throws JiBXException {
                if(instance==null) instance=new RelatedSegment();
                return instance;
            }

            /**
             * Reads SegmentIDRef unconditionally, then each optional part only when present. An
             * absent part is set to null, which clears any earlier value on a reused object.
             */
            public static RelatedSegment JiBX_binding_CommonTicketingTypes_unmarshal_1_0(RelatedSegment instance,UnmarshallingContext ctx) throws JiBXException{
                ctx.pushTrackedObject(instance);
                instance.setSegmentIDRef(( com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef")) . unmarshal ( instance.getSegmentIDRef(),ctx));
                com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode departureCode;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")).isPresent(ctx)) departureCode=null;
                else {
                    departureCode = ( com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")) . unmarshal ( instance.getDepartureCode(),ctx);
                }
                instance.setDepartureCode(departureCode);
                com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate departureDate;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate")).isPresent(ctx)) departureDate=null;
                else {
                    departureDate = ( com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate")) . unmarshal ( instance.getDepartureDate(),ctx);
                }
                instance.setDepartureDate(departureDate);
                // DepartureTime here is plain text, unlike FareInfo's DepartureTime object.
                instance.setDepartureTime(ctx.parseElementText(null,"DepartureTime",null));
                com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode arrivalCode;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")).isPresent(ctx)) arrivalCode=null;
                else {
                    arrivalCode = ( com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")) . unmarshal ( instance.getArrivalCode(),ctx);
                }
                instance.setArrivalCode(arrivalCode);
                String str;
                // Optional ArrivalDate as a java.sql.Date via deserializeSqlDate. The ArrivalTime
                // after it is plain text.
                str = WhitespaceConversions.trim(ctx.parseElementText(null,"ArrivalDate",null));
                instance.setArrivalDate(str==null?null:Utility.deserializeSqlDate(str));
                instance.setArrivalTime(ctx.parseElementText(null,"ArrivalTime",null));
                // Refers to the package-level Cabin class, not to PricingInfo's nested Cabin enum,
                // which shares the simple name.
                com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin cabin;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin")).isPresent(ctx)) cabin=null;
                else {
                    cabin = ( com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin")) . unmarshal ( instance.getCabin(),ctx);
                }
                instance.setCabin(cabin);
                com.evtavan.farelogix.ws.CommonTypes.ClassOfService classOfService;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")).isPresent(ctx)) classOfService=null;
                else {
                    classOfService = ( com.evtavan.farelogix.ws.CommonTypes.ClassOfService ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")) . unmarshal ( instance.getClassOfService(),ctx);
                }
                instance.setClassOfService(classOfService);
                com.evtavan.farelogix.ws.CommonTypes.NVB NVB;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB")).isPresent(ctx)) NVB=null;
                else {
                    NVB = ( com.evtavan.farelogix.ws.CommonTypes.NVB ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB")) . unmarshal ( instance.getNVB(),ctx);
                }
                instance.setNVB(NVB);
                com.evtavan.farelogix.ws.CommonTypes.NVA NVA;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA")).isPresent(ctx)) NVA=null;
                else {
                    NVA = ( com.evtavan.farelogix.ws.CommonTypes.NVA ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA")) . unmarshal ( instance.getNVA(),ctx);
                }
                instance.setNVA(NVA);
                com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance baggageAllowance;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance")).isPresent(ctx)) baggageAllowance=null;
                else {
                    baggageAllowance = ( com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance")) . unmarshal ( instance.getBaggageAllowance(),ctx);
                }
                instance.setBaggageAllowance(baggageAllowance);
                // Optional SegmentMileage, trimmed and parsed as a decimal integer.
                str = WhitespaceConversions.trim(ctx.parseElementText(null,"SegmentMileage",null));
                instance.setSegmentMileage(str==null?null:new BigInteger(str));
                com.evtavan.farelogix.ws.CommonTypes.AirlineCode airlineCode;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")).isPresent(ctx)) airlineCode=null;
                else {
                    airlineCode = ( com.evtavan.farelogix.ws.CommonTypes.AirlineCode ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")) . unmarshal ( instance.getAirlineCode(),ctx);
                }
                instance.setAirlineCode(airlineCode);
                com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightNumber;
                if(!(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")).isPresent(ctx)) flightNumber=null;
                else {
                    flightNumber = ( com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType ) (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")) . unmarshal ( instance.getFlightNumber(),ctx);
                }
                instance.setFlightNumber(flightNumber);
                // StopOverIndicator is optional and matched by constant name, X or O.
                str = WhitespaceConversions.trim(ctx.parseElementText(null,"StopOverIndicator",null));
                instance.setStopOverIndicator(str==null?null:StopOverIndicator.valueOf(str));
                ctx.popObject();
                return instance;
            }

            /**
             * Writes the parts in the reader's order: SegmentIDRef always, every other part only
             * when non-null.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(RelatedSegment instance,MarshallingContext context) throws JiBXException{
                context.pushObject(instance);
                MarshallingContext ctx=context;
                com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef segmentIDRef;
                // SegmentIDRef is written without a null check, because the reader requires it.
                segmentIDRef = instance . getSegmentIDRef ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef")).marshal(segmentIDRef,ctx);
                if(instance . getDepartureCode ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode departureCode;
                    departureCode = instance . getDepartureCode ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode")).marshal(departureCode,ctx);
                }
                if(instance . getDepartureDate ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate departureDate;
                    departureDate = instance . getDepartureDate ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureDate")).marshal(departureDate,ctx);
                }

                if(instance . getDepartureTime ()!=null) ctx = ctx.element(0,"DepartureTime",instance.getDepartureTime());

                if(instance . getArrivalCode ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode arrivalCode;
                    arrivalCode = instance . getArrivalCode ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode")).marshal(arrivalCode,ctx);
                }
                if(instance . getArrivalDate ()!=null) ctx = ctx.element(0,"ArrivalDate",Utility.serializeSqlDate(instance.getArrivalDate()));
                if(instance . getArrivalTime ()!=null) ctx = ctx.element(0,"ArrivalTime",instance.getArrivalTime());

                if(instance . getCabin ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin cabin;
                    cabin = instance . getCabin ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cabin")).marshal(cabin,ctx);
                }
                if(instance . getClassOfService ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.ClassOfService classOfService;
                    classOfService = instance . getClassOfService ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService")).marshal(classOfService,ctx);
                }
                if(instance . getNVB ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.NVB nVB;
                    nVB = instance . getNVB ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.NVB")).marshal(nVB,ctx);
                }
                if(instance . getNVA ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.NVA nVA;
                    nVA = instance . getNVA ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.NVA")).marshal(nVA,ctx);
                }
                if(instance . getBaggageAllowance ()!=null) {
                    com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance baggageAllowance;
                    baggageAllowance = instance . getBaggageAllowance ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BaggageAllowance")).marshal(baggageAllowance,ctx);
                }
                if(instance . getSegmentMileage ()!=null)
                    ctx = ctx.element(0,"SegmentMileage",instance.getSegmentMileage().toString());

                if(instance . getAirlineCode ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.AirlineCode airlineCode;
                    airlineCode = instance . getAirlineCode ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")).marshal(airlineCode,ctx);
                }
                if(instance . getFlightNumber ()!=null) {
                    com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType flightNumber;
                    flightNumber = instance . getFlightNumber ();(((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType")).marshal(flightNumber,ctx);
                }

                // Writes the constant name, the form the reader's valueOf accepts.
                if(instance . getStopOverIndicator () != null) ctx = ctx.element(0,"StopOverIndicator", instance . getStopOverIndicator () . name ());

                context.popObject();
            }


            public enum StopOverIndicator implements Serializable{X,O}
        }
	}

	/**
	 * CommissionGroup element: an optional Amount attribute plus a list of Commission children.
	 * The list starts empty, and the reader always replaces it.
	 */
	public static class CommissionGroup
		implements Serializable
	{

		public List<Commission> getCommissionList()
		{
			return commissionList;
		}

		public void setCommissionList(final List<Commission> value)
		{
			commissionList = value;
		}

		public BigInteger getAmount()
		{
			return amount;
		}

		public void setAmount(final BigInteger value)
		{
			amount = value;
		}

		public static CommissionGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(CommissionGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null)
			{
				obj = new TicketImage.CommissionGroup();
			}
			return obj;
		}

		/**
		 * Reads the optional Amount attribute, and absence leaves amount null.
		 */
		public static CommissionGroup JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(CommissionGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushTrackedObject(obj);
			String s = ctx.attributeText(null, "Amount", null);
			s = WhitespaceConversions.trim(s);
			obj.setAmount(s == null ? null : new BigInteger(s));
			ctx.popObject();
			return obj;
		}

		/**
		 * Reads the commission list with no presence test, so the result always replaces the
		 * current list.
		 */
		public static CommissionGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CommissionGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushObject(obj);
			obj.setCommissionList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_114(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCommissionList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		/**
		 * Writes the commission list without a null check, because the reader always sets it.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(CommissionGroup obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			List list = obj.getCommissionList();
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_143(list, ctx);
			ctx.popObject();
		}

		/**
		 * Writes Amount only when set.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(CommissionGroup obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			if (obj.getAmount() != null)
			{
				ctx.attribute(0, "Amount", obj.getAmount().toString());
			}
			ctx.popObject();
		}

		private List<Commission>	commissionList;
		private BigInteger	amount;

		public CommissionGroup()
		{
			commissionList = new ArrayList();
		}

		/**
		 * One commission entry: everything bound for CommissionType plus an optional RuleCode
		 * attribute. Each method calls the CommonTypes binding method for CommissionType first and
		 * then handles RuleCode, so both parts share one start tag.
		 */
		public static class Commission extends CommissionType implements Serializable
		{

			public String getRuleCode()
			{
				return ruleCode;
			}

			public void setRuleCode(final String value)
			{
				ruleCode = value;
			}

			public static Commission JiBX_binding_CommonTicketingTypes_newinstance_2_0(Commission obj, UnmarshallingContext ctx)
				throws JiBXException
			{
				if (obj == null)
				{
					obj = new TicketImage.CommissionGroup.Commission();
				}
				return obj;
			}

			/**
			 * Base attributes are read before RuleCode, all from the same start tag, so the parser
			 * must still be on it.
			 */
			public static Commission JiBX_binding_CommonTicketingTypes_unmarshalAttr_2_0(Commission obj, UnmarshallingContext ctx)
				throws JiBXException
			{

				ctx.pushTrackedObject(obj);
				CommissionType.JiBX_binding_CommonTypes_unmarshalAttr_1_0(obj, ctx);
				obj.setRuleCode(ctx.attributeText(null, "RuleCode", null));
				ctx.popObject();
				return obj;
			}

			/**
			 * Content belongs entirely to CommissionType, and this class adds no child elements.
			 */
			public static Commission JiBX_binding_CommonTicketingTypes_unmarshal_2_0(Commission obj, UnmarshallingContext ctx)
				throws JiBXException
			{

				ctx.pushObject(obj);
				CommissionType.JiBX_binding_CommonTypes_unmarshal_1_0(obj, ctx);
				ctx.popObject();
				return obj;
			}

			public static void JiBX_binding_CommonTicketingTypes_marshal_2_0(Commission obj, MarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushObject(obj);
				CommissionType.JiBX_binding_CommonTypes_marshal_1_0(obj, ctx);
				ctx.popObject();
			}

			/**
			 * Writes the base attributes first, then RuleCode when set.
			 */
			public static void JiBX_binding_CommonTicketingTypes_marshalAttr_2_0(Commission obj, MarshallingContext ctx)
				throws JiBXException
			{
				ctx.pushObject(obj);
				CommissionType.JiBX_binding_CommonTypes_marshalAttr_1_0(obj, ctx);
				if (obj.getRuleCode() != null)
				{
					ctx.attribute(0, "RuleCode", obj.getRuleCode());
				}
				ctx.popObject();
			}

			private String	ruleCode;
		}

	}

	/**
	 * Surcharges element inside BaseFare: a required Amount attribute and a list of
	 * SurchargeTypeBasic children.
	 */
	public static class Surcharges
		implements Serializable
	{

		public List<SurchargeTypeBasic> getSurchargeList()
		{
			return surchargeList;
		}

		public void setSurchargeList(final List<SurchargeTypeBasic> value)
		{
			surchargeList = value;
		}

		public BigInteger getAmount()
		{
			return amount;
		}

		public void setAmount(final BigInteger value)
		{
			amount = value;
		}

		public static Surcharges JiBX_binding_CommonTicketingTypes_newinstance_1_0(Surcharges obj, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null)
			{
				obj = new TicketImage.Surcharges();
			}
			return obj;
		}

		/**
		 * Amount uses the two-argument attributeText, so a Surcharges element without it fails to
		 * parse.
		 */
		public static Surcharges JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Surcharges obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushTrackedObject(obj);
			String s = ctx.attributeText(null, "Amount");
			s = WhitespaceConversions.trim(s);
			obj.setAmount(s == null ? null : new BigInteger(s));
			ctx.popObject();
			return obj;
		}

		/**
		 * The surcharge list is always replaced by the adapter's result.
		 */
		public static Surcharges JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Surcharges obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushObject(obj);
			obj.setSurchargeList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_113(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSurchargeList(), ctx), ctx));
			ctx.popObject();
			return obj;
		}

		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Surcharges obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			List list = obj.getSurchargeList();
			JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_142(list, ctx);
			ctx.popObject();
		}

		/**
		 * Amount has toString called on it, so it must be set before writing.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Surcharges obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			ctx.attribute(0, "Amount", obj.getAmount().toString());
			ctx.popObject();
		}

		private List<SurchargeTypeBasic>	surchargeList;
		private BigInteger	amount;

		public Surcharges()
		{
			surchargeList = new ArrayList();
		}
	}

	/**
	 * Frequent traveler entry with two required text elements and one optional one, bound by
	 * content only.
	 */
	public static class FrequentTravelerGroup
		implements Serializable
	{

		public String getFFCompanyCode()
		{
			return FFCompanyCode;
		}

		public void setFFCompanyCode(final String value)
		{
			FFCompanyCode = value;
		}

		public String getFFNumber()
		{
			return FFNumber;
		}

		public void setFFNumber(final String value)
		{
			FFNumber = value;
		}

		public String getFFFlyingCompany()
		{
			return FFFlyingCompany;
		}

		public void setFFFlyingCompany(final String value)
		{
			FFFlyingCompany = value;
		}

		public static FrequentTravelerGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{
			if (obj == null)
			{
				obj = new TicketImage.FrequentTravelerGroup();
			}
			return obj;
		}

		/**
		 * FFCompanyCode and FFNumber are required, while FFFlyingCompany uses a null default.
		 */
		public static FrequentTravelerGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FrequentTravelerGroup obj, UnmarshallingContext ctx)
			throws JiBXException
		{

			ctx.pushTrackedObject(obj);
			obj.setFFCompanyCode(ctx.parseElementText(null, "FFCompanyCode"));
			obj.setFFNumber(ctx.parseElementText(null, "FFNumber"));
			obj.setFFFlyingCompany(ctx.parseElementText(null, "FFFlyingCompany", null));
			ctx.popObject();
			return obj;
		}

		/**
		 * Writes the required elements unconditionally and the optional one only when set.
		 */
		public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FrequentTravelerGroup obj, MarshallingContext ctx)
			throws JiBXException
		{
			ctx.pushObject(obj);
			MarshallingContext mctx = ctx;
			mctx = mctx.element(0, "FFCompanyCode", obj.getFFCompanyCode());
			mctx = mctx.element(0, "FFNumber", obj.getFFNumber());
			if (obj.getFFFlyingCompany() != null)
			{
				mctx = mctx.element(0, "FFFlyingCompany", obj.getFFFlyingCompany());
			}
			ctx.popObject();
		}

		private String	FFCompanyCode;
		private String	FFNumber;
		private String	FFFlyingCompany;
	}

	/**
	 * Enum whose XML texts are held in value and can differ from the constant names. NOADC is
	 * written and read as "NO ADC", with a space.
	 */
	public static enum ExchangeIndicator implements Serializable
	{

		NOADC("NO ADC"),
		A("A");

		public String xmlValue() { return value; }
		/**
		 * Lenient lookup by XML text that returns null when nothing matches. convert("NOADC") is
		 * null because the stored text has a space, and a null argument matches nothing either.
		 */
		public static ExchangeIndicator convert(String val)
		{
			for (ExchangeIndicator inst : values())
			{
				if (inst.xmlValue().equals(val))
				{
					return inst;
				}
			}
			return null;
		}
		/**
		 * Maps a constant to its XML text, and null to null.
		 */
		public static String _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$ExchangeIndicator_jibx_serialize(final ExchangeIndicator e)
		{
			return e == null ? null : e.xmlValue();
		}
		
		/**
		 * Short alias that the binding code in this file calls when writing the Price element.
		 */
		public static String _jibx_serialize(final ExchangeIndicator e)
		{
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$ExchangeIndicator_jibx_serialize(e);
		}
		
		/**
		 * Strict lookup used when parsing. Null gives null, an exact XML text gives its constant,
		 * and anything else throws JiBXException naming the value.
		 */
		public static ExchangeIndicator _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$ExchangeIndicator_jibx_deserialize(final String s) throws JiBXException
		{
			if (s == null)
			{
				return null;
			}
			for (ExchangeIndicator _inst_ : values())
			{
				if (s.equals(_inst_.xmlValue()))
				{
					return _inst_;
				}
			}
			throw new JiBXException("No match found for value '" + s + "' in enum class com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage$ExchangeIndicator");
		}
		
		/**
		 * Alias for the strict deserializer, called from TicketImage's unmarshal.
		 */
		public static ExchangeIndicator _jibx_deserialize(final String s) throws JiBXException
		{
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$ExchangeIndicator_jibx_deserialize(s);
		}

		private final String value;

		private ExchangeIndicator(String val)
		{
			value = val;
		}
	}

    /**
     * Endorsement element: a required Type attribute and text content.
     */
    public static class Endorsement implements Serializable {
        private String string;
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

        public static Endorsement JiBX_binding_CommonTicketingTypes_newinstance_1_0(Endorsement instance,UnmarshallingContext ctx) throws JiBXException{
            if(instance == null) instance = new Endorsement();
            return instance;
        }

        /**
         * Type is required and matched by constant name. The enum's only constant is A, so any
         * other text throws IllegalArgumentException.
         */
        public static Endorsement JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Endorsement instance,UnmarshallingContext ctx) throws JiBXException{
            ctx.pushTrackedObject(instance);
            String str;
            str = WhitespaceConversions.trim(ctx.attributeText(null,"Type"));
            instance.setType(str==null?null:Type.valueOf(str));
            ctx.popObject();
            return instance;
        }

        /**
         * Stores the raw content text without trimming.
         */
        public static Endorsement JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Endorsement instance,UnmarshallingContext ctx) throws JiBXException{
            ctx.pushObject(instance);
            instance.setString(ctx.parseContentText());
            ctx.popObject();
            return instance;
        }

        /**
         * Writes Type with name(), so type must be set.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Endorsement instance,MarshallingContext context) throws JiBXException{
            context.pushObject(instance);
            MarshallingContext ctx=context;
            ctx = ctx.attribute(0,"Type", instance . getType () . name ());
            context.popObject();
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Endorsement instance,MarshallingContext context) throws JiBXException{
            context.pushObject(instance);
            MarshallingContext ctx=context;
            ctx.content(instance.getString());
            context.popObject();
        }

        public enum Type implements Serializable{A}
    }
    /**
     * Optional RuleBuster block with three optional children in fixed order: HoldGuarantee,
     * Exchangeability and Refundability. It has no attributes, so only content methods exist, and
     * the enclosing tags are written and consumed by the caller.
     */
    public static class RuleBuster implements Serializable
    {

        /**
         * Field holdGuarantee
         */
        private HoldGuarantee holdGuarantee;
        /**
         * Field exchangeability
         */
        private Exchangeability exchangeability;
        /**
         * Field refundability
         */
        private Refundability refundability;
        /**
         * Access method for the holdGuarantee property.
         *
         * @return the current value of the holdGuarantee property
         */
        public HoldGuarantee getHoldGuarantee() {
            return holdGuarantee;
        }

        /**
         * Sets the value of the holdGuarantee property.
         *
         * @param holdGuarantee the new value of the holdGuarantee property
         */
        public void setHoldGuarantee(HoldGuarantee holdGuarantee) {
            this.holdGuarantee = holdGuarantee;
        }

        /**
         * Access method for the exchangeability property.
         *
         * @return the current value of the exchangeability property
         */
        public Exchangeability getExchangeability() {
            return exchangeability;
        }

        /**
         * Sets the value of the exchangeability property.
         *
         * @param exchangeability the new value of the exchangeability property
         */
        public void setExchangeability(Exchangeability exchangeability) {
            this.exchangeability = exchangeability;
        }

        /**
         * Access method for the refundability property.
         *
         * @return the current value of the refundability property
         */
        public Refundability getRefundability() {
            return refundability;
        }

        /**
         * Sets the value of the refundability property.
         *
         * @param refundability the new value of the refundability property
         */
        public void setRefundability(Refundability refundability) {
            this.refundability = refundability;
        }

        /**
         * Factory method for creating new instances of the bound class.
         * @param obj existing instance, or null to create a new one
         * @param ctx binding context
         * @return instance to use
         */
        public static TicketImage.RuleBuster JiBX_binding_CommonTicketingTypes_newinstance_1_0
            (TicketImage.RuleBuster obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new TicketImage.RuleBuster();
            }
            return obj;
        }

        /**
         * Unmarshal element content.
         * @param obj object instance being unmarshalled
         * @param ctx binding context
         * @return object
         */
        public static TicketImage.RuleBuster JiBX_binding_CommonTicketingTypes_unmarshal_1_0
            (TicketImage.RuleBuster obj, UnmarshallingContext ctx)
            throws JiBXException {
            // setup
            ctx.pushTrackedObject(obj);
            // unmarshal elements mapped to nested structure object fields
            if (((IUnmarshallingContext)ctx).isAt(null, "HoldGuarantee")) {
                // HoldGuarantee has no attributes, so its start tag is consumed at once before its
                // choice content is read.
                ctx.parsePastStartTag(null, "HoldGuarantee");
                obj.setHoldGuarantee
                    (HoldGuarantee.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(HoldGuarantee.
                    JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getHoldGuarantee(), ctx),
                    ctx));
                ctx.parsePastCurrentEndTag(null, "HoldGuarantee");
            } else {
                obj.setHoldGuarantee((HoldGuarantee)null);
            }
            if (((IUnmarshallingContext)ctx).isAt(null, "Exchangeability")) {
                // Exchangeability carries the Allowed attribute, so the parser first stops on its
                // start tag for the attribute phase.
                ctx.parseToStartTag(null, "Exchangeability");

                // unmarshal optional attributes
                obj.setExchangeability
                    (Exchangeability.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (Exchangeability.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    obj.getExchangeability(), ctx), ctx));

                // unmarshal content and close tag
                ctx.parsePastStartTag(null, "Exchangeability");
                // The content phase fetches the object through the getter and relies on the setter
                // call just above.
                obj.setExchangeability
                    (Exchangeability.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                    obj.getExchangeability(), ctx));
                ctx.parsePastCurrentEndTag(null, "Exchangeability");
            } else {
                obj.setExchangeability((Exchangeability)null);
            }
            // Refundability repeats the Exchangeability pattern with its own classes.
            if (((IUnmarshallingContext)ctx).isAt(null, "Refundability")) {
                ctx.parseToStartTag(null, "Refundability");

                // unmarshal optional attributes
                obj.setRefundability
                    (Refundability.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (Refundability.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                    obj.getRefundability(), ctx), ctx));

                // unmarshal content and close tag
                ctx.parsePastStartTag(null, "Refundability");
                obj.setRefundability
                    (Refundability.JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                    (obj.getRefundability(), ctx));
                ctx.parsePastCurrentEndTag(null, "Refundability");
            } else {
                obj.setRefundability((Refundability)null);
            }

            // cleanup and finish
            ctx.popObject();
            return obj;
        }

        /**
         * Marshal content fields.
         * @param obj object being marshalled
         * @param ctx binding context
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
            (TicketImage.RuleBuster obj, MarshallingContext ctx) throws JiBXException {
            // setup and initial output
            ctx.pushObject(obj);
            // Each child is written only when set, in the order the reader expects.
            if (obj.getHoldGuarantee() != null) {
                HoldGuarantee fld1 = obj.getHoldGuarantee();
                ctx.startTag(0,"HoldGuarantee");
                HoldGuarantee.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld1, ctx);
                ctx.endTag(0,"HoldGuarantee");
            }
            if (obj.getExchangeability() != null) {
                Exchangeability fld2 = obj.getExchangeability();
                ctx.startTagAttributes(0,"Exchangeability");

                // marshal optional attributes
                Exchangeability.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fld2, ctx);

                // marshal content
                ctx.closeStartContent();
                Exchangeability.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld2, ctx);
                ctx.endTag(0,"Exchangeability");
            }
            if (obj.getRefundability() != null) {
                Refundability fld3 = obj.getRefundability();
                ctx.startTagAttributes(0,"Refundability");

                // marshal optional attributes
                Refundability.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fld3, ctx);

                // marshal content
                ctx.closeStartContent();
                Refundability.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld3, ctx);
                ctx.endTag(0,"Refundability");
            }

            // cleanup and finish
            ctx.popObject();
        }
        /**
         * Holds one of three alternatives: a DateTime element (a date plus an optional Time
         * attribute), Hours, or Minutes. holdGuaranteeSelect records which one is active, and
         * marshalling writes only that one.
         */
        public static class HoldGuarantee implements Serializable
        {
            /**
             * Current choice: -1 = none, 0 = DateTime, 1 = Hours, 2 = Minutes
             */
            private int holdGuaranteeSelect = -1;

            /**
             * Selector values compared against holdGuaranteeSelect.
             */
            private static final int DATE_TIME_CHOICE = 0;
            private static final int HOURS_CHOICE = 1;
            private static final int MINUTES_CHOICE = 2;
            /** Field for dateTimeDate */
            private java.sql.Date dateTimeDate;
            /** Field for dateTimeTime */
            private String dateTimeTime;
            /**value of Hours choice*/
            private BigInteger hours;
            /**value of Minutes choice*/
            private BigInteger minutes;

            /**
             * Locks in the first alternative set. Choosing the same one again is allowed, but a
             * different one throws IllegalStateException, so setHours followed by setMinutes
             * throws unless clearHoldGuaranteeSelect runs in between.
             */
            private void setHoldGuaranteeSelect(int choice) {
                if (holdGuaranteeSelect == -1) {
                    holdGuaranteeSelect = choice;
                } else if (holdGuaranteeSelect != choice) {
                    throw new IllegalStateException("Need to call " +
                        "clearHoldGuaranteeSelect() before changing existing choice");
                }
            }

            /**
             * Resets only the selector. The stored date, time, hours and minutes remain, but
             * marshal ignores them because it writes only the selected alternative.
             */
            public void clearHoldGuaranteeSelect() {
                holdGuaranteeSelect = -1;
            }

            /**
             * Test for DateTime choice
             * @return true if DateTime is the current choice
             */
            public boolean ifDateTime() {
                return holdGuaranteeSelect == DATE_TIME_CHOICE;
            }

            /**
             * Get DateTime value.
             * @return current Date value (or null if not this choice)
             */
            public java.sql.Date getDateTimeDate() {
                return dateTimeDate;
            }

            /**
             * Set Date value for DateTime choice.
             * @param val new value for choice
             */
            public void setDateTimeDate(java.sql.Date val) {
                // Both DateTime setters select the same alternative, so setting date and time in
                // either order is allowed.
                setHoldGuaranteeSelect(DATE_TIME_CHOICE);
                dateTimeDate = val;
            }

            /**
             * Get Time value.
             * @return current String value (or null if not this choice)
             */
            public String getDateTimeTime() {
                return dateTimeTime;
            }

            /**
             * Set String value for DateTime choice.
             * @param val new value for choice
             */
            public void setDateTimeTime(String val) {
                setHoldGuaranteeSelect(DATE_TIME_CHOICE);
                dateTimeTime = val;
            }

            /**
             * Test for Hours choice
             * @return true if Hours is the current choice
             */
            public boolean ifHours() {
                return holdGuaranteeSelect == HOURS_CHOICE;
            }

            /**
             * Gets the value of this choice
             * @return the value
             */
            public BigInteger getHours() {
                return hours;
            }

            /**
             * Set value for Hours choice.
             * @param val new value for choice
             */
            public void setHours(BigInteger val) {
                setHoldGuaranteeSelect(HOURS_CHOICE);
                hours = val;
            }

            /**
             * Test for Minutes choice
             * @return true if Minutes is the current choice
             */
            public boolean ifMinutes() {
                return holdGuaranteeSelect == MINUTES_CHOICE;
            }

            /**
             * Gets the value of this choice
             * @return the value
             */
            public BigInteger getMinutes() {
                return minutes;
            }

            /**
             * Set value for Minutes choice.
             * @param val new value for choice
             */
            public void setMinutes(BigInteger val) {
                setHoldGuaranteeSelect(MINUTES_CHOICE);
                minutes = val;
            }
            /**
             * Factory method for creating new instances of the bound class.
             * @param obj existing instance, or null to create a new one
             * @param ctx binding context
             * @return instance to use
             */
            public static HoldGuarantee JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (HoldGuarantee obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new HoldGuarantee();
                }
                return obj;
            }

            /**
             * Unmarshal element content.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static HoldGuarantee JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (HoldGuarantee obj, UnmarshallingContext ctx) throws JiBXException {
                // setup
                ctx.pushTrackedObject(obj);
                // unmarshal choice
                if (((IUnmarshallingContext)ctx).isAt(null, "DateTime")) {
                    // unmarshal choice type
                    {
                        // The Time attribute is read before the start tag is consumed, and the
                        // date text follows. Reusing an object whose selector already holds Hours
                        // or Minutes makes these setters throw.
                        if (((IUnmarshallingContext)ctx).isAt(null, "DateTime")) {
                            ctx.parseToStartTag(null, "DateTime");

                            // unmarshal optional attributes
                            obj.setDateTimeTime(ctx.attributeText(null, "Time", null));

                            // unmarshal content and close tag
                            ctx.parsePastStartTag(null, "DateTime");
                            String text = WhitespaceConversions.trim(ctx.parseContentText());
                            obj.setDateTimeDate(text == null ? null : Utility.deserializeSqlDate(text));
                            ctx.parsePastCurrentEndTag(null, "DateTime");
                        }
                    }
                } else if (ctx.isAt(null, "Hours")) {
                    // Hours and Minutes are single text elements parsed as decimal integers. If
                    // none of the three elements is present, the object keeps its previous state.
                    String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Hours"));
                    obj.setHours(text == null ? null : new BigInteger(text));
                } else if (ctx.isAt(null, "Minutes")) {
                    String text = WhitespaceConversions.trim(ctx.parseElementText(null, "Minutes"));
                    obj.setMinutes(text == null ? null : new BigInteger(text));
                }

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Marshal content fields.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (HoldGuarantee obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                // Only one of the three tests can be true, since the selector holds a single
                // value.
                if (obj.ifDateTime()) {
                    ctx.startTagAttributes(0,"DateTime");

                    // marshal optional attributes
                    if (obj.getDateTimeTime() != null) {
                        ctx.attribute(0, "Time", obj.getDateTimeTime());
                    }

                    // marshal text content
                    ctx.closeStartContent().content(Utility.serializeSqlDate
                        (obj.getDateTimeDate()));
                    ctx.endTag(0,"DateTime");
                }
                if (obj.ifHours()) {
                    // Hours and Minutes are written with toString, so the selected value must be
                    // non-null.
                    ctx.element(0,"Hours", obj.getHours().toString());
                }
                if (obj.ifMinutes()) {
                    ctx.element(0,"Minutes", obj.getMinutes().toString());
                }

                // cleanup and finish
                ctx.popObject();
            }
        }
        /**
         * Exchangeability element: a required Allowed attribute, an optional Amount child and a
         * list of Text children.
         */
        public static class Exchangeability implements Serializable
        {
            /**
             * Field amount
             */
            private Amount amount;
            /**
             * Field textList
             */
            private List<Text> textList = new ArrayList<Text>();
            /**
             * Field allowed
             */
            private String allowed;
            /**
             * Access method for the amount property.
             *
             * @return the current value of the amount property
             */
            public Amount getAmount() {
                return amount;
            }

            /**
             * Sets the value of the amount property.
             *
             * @param amount the new value of the amount property
             */
            public void setAmount(Amount amount) {
                this.amount = amount;
            }

            /**
             * Access method for the textList property.
             *
             * @return the current value of the textList property
             */
            public List<Text> getTextList() {
                return textList;
            }

            /**
             * Sets the value of the textList property.
             *
             * @param textList the new value of the textList property
             */
            public void setTextList(List<Text> textList) {
                this.textList = textList;
            }

            /**
             * Access method for the allowed property.
             *
             * @return the current value of the allowed property
             */
            public String getAllowed() {
                return allowed;
            }

            /**
             * Sets the value of the allowed property.
             *
             * @param allowed the new value of the allowed property
             */
            public void setAllowed(String allowed) {
                this.allowed = allowed;
            }

            /**
             * Factory method for creating new instances of the bound class.
             * @param obj existing instance, or null to create a new one
             * @param ctx binding context
             * @return instance to use
             */
            public static Exchangeability JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (Exchangeability obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Exchangeability();
                }
                return obj;
            }

            /**
             * Unmarshal attributes.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static Exchangeability JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                (Exchangeability obj, UnmarshallingContext ctx)
                throws JiBXException {
                // setup
                ctx.pushTrackedObject(obj);
                // unmarshal attributes mapped to object fields
                obj.setAllowed(ctx.attributeText(null, "Allowed"));

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Unmarshal element content.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static Exchangeability JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (Exchangeability obj, UnmarshallingContext ctx) throws JiBXException {
                // setup
                ctx.pushObject(obj);
                // unmarshal elements mapped to object fields
                if (((IUnmarshallingContext)ctx).isAt(null, "Amount")) {
                    // Amount is read in two phases: the Unit attribute, then the text.
                    ctx.parseToStartTag(null, "Amount");

                    // unmarshal optional attributes
                    obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                        (Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAmount(),
                        ctx), ctx));

                    // unmarshal content and close tag
                    ctx.parsePastStartTag(null, "Amount");
                    obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                        (obj.getAmount(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Amount");
                } else {
                    obj.setAmount((Amount)null);
                }
                // textList becomes null when the adapter test finds no Text entries.
                obj.setTextList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_test_1_8(ctx) ? null :
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_unmarshal_1_8(JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx));

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Marshal attribute content.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                (Exchangeability obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                // Allowed is written without a null check, matching the required read.
                ctx.attribute(0, "Allowed", obj.getAllowed());

                // cleanup and finish
                ctx.popObject();
            }

            /**
             * Marshal content fields.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (Exchangeability obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                Amount fld1 = obj.getAmount();
                if (fld1 != null) {
                    ctx.startTagAttributes(0,"Amount");

                    // marshal optional attributes
                    Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fld1, ctx);

                    // marshal text content
                    ctx.closeStartContent();
                    Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld1, ctx);
                    ctx.endTag(0,"Amount");
                }
                List<Text> fld2;
                fld2 = obj.getTextList();
                if (fld2 != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_marshal_1_8(fld2, ctx);
                }

                // cleanup and finish
                ctx.popObject();
            }
            /**
             * Amount keeps its value as unparsed text, plus an optional Unit attribute of M or P.
             */
            public static class Amount implements Serializable
            {
                /**
                 * Field string
                 */
                private String string;
                /**
                 * Field unit
                 */
                private TicketImage.RuleBuster.Exchangeability.Amount.Unit unit;
                /**
                 * Access method for the string property.
                 *
                 * @return the current value of the string property
                 */
                public String getString() {
                    return string;
                }

                /**
                 * Sets the value of the string property.
                 *
                 * @param string the new value of the string property
                 */
                public void setString(String string) {
                    this.string = string;
                }

                /**
                 * Access method for the unit property.
                 *
                 * @return the current value of the unit property
                 */
                public TicketImage.RuleBuster.Exchangeability.Amount.Unit getUnit() {
                    return unit;
                }

                /**
                 * Sets the value of the unit property.
                 *
                 * @param unit the new value of the unit property
                 */
                public void setUnit(TicketImage.RuleBuster.Exchangeability.Amount.Unit unit) {
                    this.unit = unit;
                }

                /**
                 * Factory method for creating new instances of the bound class.
                 * @param obj existing instance, or null to create a new one
                 * @param ctx binding context
                 * @return instance to use
                 */
                public static TicketImage.RuleBuster.Exchangeability.Amount JiBX_binding_CommonTicketingTypes_newinstance_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new TicketImage.RuleBuster.Exchangeability.Amount();
                    }
                    return obj;
                }

                /**
                 * Unmarshal attributes.
                 * @param obj object instance being unmarshalled
                 * @param ctx binding context
                 * @return object
                 */
                public static TicketImage.RuleBuster.Exchangeability.Amount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    // setup
                    ctx.pushTrackedObject(obj);
                    // unmarshal attributes mapped to object fields
                    String text = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
                    // Unit is optional and matched by constant name.
                    obj.setUnit(text == null ? null : Unit.valueOf(text));

                    // cleanup and finish
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Unmarshal text content.
                 * @param obj object instance being unmarshalled
                 * @param ctx binding context
                 * @return object
                 */
                public static TicketImage.RuleBuster.Exchangeability.Amount JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, UnmarshallingContext ctx) throws JiBXException {
                    // setup
                    ctx.pushObject(obj);
                    // unmarshal content mapped to object field
                    obj.setString(ctx.parseContentText());

                    // cleanup and finish
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Marshal attribute content.
                 * @param obj object being marshalled
                 * @param ctx binding context
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, MarshallingContext ctx) throws JiBXException {
                    // setup and initial output
                    ctx.pushObject(obj);
                    if (obj.getUnit() != null) {
                        ctx.attribute(0, "Unit", obj.getUnit().name());
                    }

                    // cleanup and finish
                    ctx.popObject();
                }

                /**
                 * Marshal content fields.
                 * @param obj object being marshalled
                 * @param ctx binding context
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                    (TicketImage.RuleBuster.Exchangeability.Amount obj, MarshallingContext ctx) throws JiBXException {
                    // setup and initial output
                    ctx.pushObject(obj);
                    ctx.content(obj.getString());

                    // cleanup and finish
                    ctx.popObject();
                }


                public enum Unit implements Serializable
                {
                    M,
                    P,
                    ;

                }
            }
        }
        /**
         * Same shape as Exchangeability, but every class here is its own, including its nested
         * Amount and Unit. Values cannot be assigned between the two without copying.
         */
        public static class Refundability implements Serializable
        {
            /**
             * Field amount
             */
            private Amount amount;
            /**
             * Field textList
             */
            private List<Text> textList = new ArrayList<Text>();
            /**
             * Field allowed
             */
            private String allowed;
            /**
             * Access method for the amount property.
             *
             * @return the current value of the amount property
             */
            public Amount getAmount() {
                return amount;
            }

            /**
             * Sets the value of the amount property.
             *
             * @param amount the new value of the amount property
             */
            public void setAmount(Amount amount) {
                this.amount = amount;
            }

            /**
             * Access method for the textList property.
             *
             * @return the current value of the textList property
             */
            public List<Text> getTextList() {
                return textList;
            }

            /**
             * Sets the value of the textList property.
             *
             * @param textList the new value of the textList property
             */
            public void setTextList(List<Text> textList) {
                this.textList = textList;
            }

            /**
             * Access method for the allowed property.
             *
             * @return the current value of the allowed property
             */
            public String getAllowed() {
                return allowed;
            }

            /**
             * Sets the value of the allowed property.
             *
             * @param allowed the new value of the allowed property
             */
            public void setAllowed(String allowed) {
                this.allowed = allowed;
            }

            /**
             * Factory method for creating new instances of the bound class.
             * @param obj existing instance, or null to create a new one
             * @param ctx binding context
             * @return instance to use
             */
            public static Refundability JiBX_binding_CommonTicketingTypes_newinstance_1_0
                (Refundability obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) {
                    obj = new Refundability();
                }
                return obj;
            }

            /**
             * Unmarshal attributes.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static Refundability JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                (Refundability obj, UnmarshallingContext ctx)
                throws JiBXException {
                // setup
                ctx.pushTrackedObject(obj);
                // unmarshal attributes mapped to object fields
                obj.setAllowed(ctx.attributeText(null, "Allowed"));

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Unmarshal element content.
             * @param obj object instance being unmarshalled
             * @param ctx binding context
             * @return object
             */
            public static Refundability JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                (Refundability obj, UnmarshallingContext ctx) throws JiBXException {
                // setup
                ctx.pushObject(obj);
                // unmarshal elements mapped to object fields
                if (((IUnmarshallingContext)ctx).isAt(null, "Amount")) {
                    ctx.parseToStartTag(null, "Amount");

                    // unmarshal optional attributes
                    obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                        (Amount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAmount(),
                        ctx), ctx));

                    // unmarshal content and close tag
                    ctx.parsePastStartTag(null, "Amount");
                    obj.setAmount(Amount.JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                        (obj.getAmount(), ctx));
                    ctx.parsePastCurrentEndTag(null, "Amount");
                } else {
                    obj.setAmount((Amount)null);
                }
                obj.setTextList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_test_1_8(ctx) ? null :
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_unmarshal_1_8(JiBX_binding_CommonTicketingTypesMungeAdapter.
                    JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx));

                // cleanup and finish
                ctx.popObject();
                return obj;
            }

            /**
             * Marshal attribute content.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                (Refundability obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                ctx.attribute(0, "Allowed", obj.getAllowed());

                // cleanup and finish
                ctx.popObject();
            }

            /**
             * Marshal content fields.
             * @param obj object being marshalled
             * @param ctx binding context
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                (Refundability obj, MarshallingContext ctx) throws JiBXException {
                // setup and initial output
                ctx.pushObject(obj);
                Amount fld1 = obj.getAmount();
                if (fld1 != null) {
                    ctx.startTagAttributes(0,"Amount");

                    // marshal optional attributes
                    Amount.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fld1, ctx);

                    // marshal text content
                    ctx.closeStartContent();
                    Amount.JiBX_binding_CommonTicketingTypes_marshal_1_0(fld1, ctx);
                    ctx.endTag(0,"Amount");
                }
                List<Text> fld2;
                fld2 = obj.getTextList();
                if (fld2 != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_marshal_1_8(fld2, ctx);
                }

                // cleanup and finish
                ctx.popObject();
            }

            /**
             * Separate from Exchangeability.Amount even though the fields match.
             */
            public static class Amount implements Serializable
            {
                /**
                 * Field string
                 */
                private String string;
                /**
                 * Field unit
                 */
                private Unit unit;

                /**
                 * Access method for the string property.
                 *
                 * @return the current value of the string property
                 */
                public String getString() {
                    return string;
                }

                /**
                 * Sets the value of the string property.
                 *
                 * @param string the new value of the string property
                 */
                public void setString(String string) {
                    this.string = string;
                }

                /**
                 * Access method for the unit property.
                 *
                 * @return the current value of the unit property
                 */
                public Unit getUnit() {
                    return unit;
                }

                /**
                 * Sets the value of the unit property.
                 *
                 * @param unit the new value of the unit property
                 */
                public void setUnit(Unit unit) {
                    this.unit = unit;
                }

                /**
                 * Factory method for creating new instances of the bound class.
                 * @param obj existing instance, or null to create a new one
                 * @param ctx binding context
                 * @return instance to use
                 */
                public static Amount JiBX_binding_CommonTicketingTypes_newinstance_1_0
                    (Amount obj, UnmarshallingContext ctx) throws JiBXException {
                    if (obj == null) {
                        obj = new Amount();
                    }
                    return obj;
                }

                /**
                 * Unmarshal attributes.
                 * @param obj object instance being unmarshalled
                 * @param ctx binding context
                 * @return object
                 */
                public static Amount JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
                    (Amount obj, UnmarshallingContext ctx)
                    throws JiBXException {
                    // setup
                    ctx.pushTrackedObject(obj);
                    // unmarshal attributes mapped to object fields
                    String text = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
                    obj.setUnit(text == null ? null : Unit.valueOf(text));

                    // cleanup and finish
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Unmarshal text content.
                 * @param obj object instance being unmarshalled
                 * @param ctx binding context
                 * @return object
                 */
                public static Amount JiBX_binding_CommonTicketingTypes_unmarshal_1_0
                    (Amount obj, UnmarshallingContext ctx) throws JiBXException {
                    // setup
                    ctx.pushObject(obj);
                    // unmarshal content mapped to object field
                    obj.setString(ctx.parseContentText());

                    // cleanup and finish
                    ctx.popObject();
                    return obj;
                }

                /**
                 * Marshal attribute content.
                 * @param obj object being marshalled
                 * @param ctx binding context
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
                    (Amount obj, MarshallingContext ctx) throws JiBXException {
                    // setup and initial output
                    ctx.pushObject(obj);
                    if (obj.getUnit() != null) {
                        ctx.attribute(0, "Unit", obj.getUnit().name());
                    }

                    // cleanup and finish
                    ctx.popObject();
                }

                /**
                 * Marshal content fields.
                 * @param obj object being marshalled
                 * @param ctx binding context
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
                    (Amount obj, MarshallingContext ctx) throws JiBXException {
                    // setup and initial output
                    ctx.pushObject(obj);
                    ctx.content(obj.getString());

                    // cleanup and finish
                    ctx.popObject();
                }

                public enum Unit implements Serializable
                {
                    M,
                    P,
                    ;

                }
            }
        }

    }
    /**
     * PricingInfo element: attributes for fare type, best pricing, cabin, connection selection,
     * price and store price, plus optional children read in a fixed order. Within this class, its
     * nested FareType and Cabin enums shadow TicketImage.FareType and the package-level Cabin.
     */
    public static class PricingInfo implements Serializable
    {
        /**
         * Five accepted FareType attribute values, parsed with valueOf on the trimmed text.
         */
        public enum FareType implements Serializable
        {
            NEGO,
            PUBL,
            BOTH,
            ATPC,
            OPT,
            ;

        }
        /**
         * Accepted BestPricing texts. As with the other attribute enums here, matching is by exact
         * constant name.
         */
        public enum BestPricing implements Serializable
        {
            Y,
            C,
            N,
            ;

        }
        public enum Cabin implements Serializable
        {
            C,
            F,
            P,
            W,
            Y,
            ;

        }
        public enum ConnectionSelection implements Serializable
        {
            Y,
            N,
            ;
        }
        /** Field for travelerElementNumber */
        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
        /** Field for choice */
        private Choice choice;
        /**
         * Field restrictions
         */
        private Restrictions restrictions;
        /**
         * Field pricingCurrency
         */
        private String pricingCurrency;
        /**
         * Field fareSelection
         */
        private FareSelection fareSelection;
        /**
         * Field validatingCarrier
         */
        private ValidatingCarrier validatingCarrier;
        /**
         * Field agencyType
         */
        private AgencyType agencyType;
        /**
         * Field taxExemption
         */
        private TaxExemption taxExemption;
        /**
         * Field certificates
         */
        private Certificates certificates;
        /**
         * Field privateFares
         */
        private PrivateFares privateFares;
        /**
         * Field fareType
         */
        private FareType fareType;
        /**
         * Field bestPricing
         */
        private BestPricing bestPricing;
        /**
         * Field cabin
         */
        private Cabin cabin;
        /**
         * Field connectionSelection
         */
        private ConnectionSelection connectionSelection;
        /**
         * Field price
         */
        private String price;
        /**
         * Field storePrice
         */
        private String storePrice;

        /**
         * Access method for the travelerElementNumberList property.
         *
         * @return the current value of the travelerElementNumber property
         */
        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }




        //-------------------CHOICE--------------------
        public static class Choice implements Serializable {

            /**
             * Tracks which of the two lists is in use. -1 means none has been chosen, and the two
             * constants below name the alternatives.
             */
            private int choiceSelect = -1;
            private static final int SEGMENT_ELEMENT_NUMBER_LIST_CHOICE = 0;
            private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;

            /**
             * Both lists start empty, so an unselected list is an empty list rather than null.
             */
            private List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = new ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber>();
            private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

            // The first alternative set stays selected until clearChoiceSelect() is called.
            private void setChoiceSelect(int choice) {
                if (choiceSelect == -1 ) {
                    choiceSelect = choice;
                } else if (choiceSelect != choice) {
                    throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                }
            }

            /**
             * Resets only the selector, and the lists keep their contents.
             */
            public void clearChoiceSelect() {
                choiceSelect = -1;
            }

            public boolean ifSegmentElementNumberList() {
                return choiceSelect == SEGMENT_ELEMENT_NUMBER_LIST_CHOICE;
            }

            public List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> getSegmentElementNumberList() {
                return segmentElementNumberList;
            }

            /**
             * Selects the segment alternative. It throws if flight references were chosen first
             * and not cleared.
             */
            public void setSegmentElementNumberList(List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList) {
                setChoiceSelect(SEGMENT_ELEMENT_NUMBER_LIST_CHOICE);
                this.segmentElementNumberList = segmentElementNumberList;
            }

            public boolean ifFlightReferenceList() {
                return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
            }

            public List<FlightReferences> getFlightReferenceList() {
                return flightReferenceList;
            }

            public void setFlightReferenceList(List<FlightReferences> flightReferences) {
                setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                this.flightReferenceList = flightReferences;
            }

            /**
             * True when either alternative is at the current position, as judged by the adapter's
             * tests.
             */
            public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                return JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)
                        || JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx);
            }

            public static Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(Choice obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                if (obj == null) obj = new Choice();
                return obj;
            }

            /**
             * Prefers the segment list when its test passes and only then tries flight references.
             * When neither test passes, nothing is read and the selector stays as it was.
             */
            public static Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice instance, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushTrackedObject(instance);
                if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) {
                    instance.setSegmentElementNumberList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSegmentElementNumberList(), ctx), ctx) :
                            null);
                } else if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx)) {
                    instance.setFlightReferenceList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_121(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFlightReferenceList(), ctx), ctx) :
                            null);
                }
                ctx.popObject();
                return instance;
            }

            /**
             * Writes each non-null list without checking the selector. A list that was never set
             * stays empty.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Choice instance, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
                ctx.pushObject(instance);
                List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = instance.getSegmentElementNumberList();
                if (segmentElementNumberList != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(segmentElementNumberList, ctx);
                }
                List<FlightReferences> flightReferenceList = (instance).getFlightReferenceList();
                if (flightReferenceList != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_149(flightReferenceList, ctx);
                }
                ctx.popObject();
            }
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }


        public Choice getChoice() {
            return choice;
        }

        public void setChoice(Choice choice) {
            this.choice = choice;
        }

        public Restrictions getRestrictions() {
            return restrictions;
        }

        public void setRestrictions(Restrictions restrictions) {
            this.restrictions = restrictions;
        }

        public String getPricingCurrency() {
            return pricingCurrency;
        }

        public void setPricingCurrency(String pricingCurrency) {
            this.pricingCurrency = pricingCurrency;
        }

        public FareSelection getFareSelection() {
            return fareSelection;
        }

        public void setFareSelection(FareSelection fareSelection) {
            this.fareSelection = fareSelection;
        }

        public ValidatingCarrier getValidatingCarrier() {
            return validatingCarrier;
        }

        public void setValidatingCarrier(ValidatingCarrier validatingCarrier) {
            this.validatingCarrier = validatingCarrier;
        }

        public AgencyType getAgencyType() {
            return agencyType;
        }

        public void setAgencyType(AgencyType agencyType) {
            this.agencyType = agencyType;
        }

        public TaxExemption getTaxExemption() {
            return taxExemption;
        }

        public void setTaxExemption(TaxExemption taxExemption) {
            this.taxExemption = taxExemption;
        }

        public Certificates getCertificates() {
            return certificates;
        }

        public void setCertificates(Certificates certificates) {
            this.certificates = certificates;
        }

        public PrivateFares getPrivateFares() {
            return privateFares;
        }

        public void setPrivateFares(PrivateFares privateFares) {
            this.privateFares = privateFares;
        }

        public FareType getFareType() {
            return fareType;
        }

        public void setFareType(FareType fareType) {
            this.fareType = fareType;
        }

        public BestPricing getBestPricing() {
            return bestPricing;
        }

        public void setBestPricing(BestPricing bestPricing) {
            this.bestPricing = bestPricing;
        }

        public Cabin getCabin() {
            return cabin;
        }

        public void setCabin(Cabin cabin) {
            this.cabin = cabin;
        }

        public ConnectionSelection getConnectionSelection() {
            return connectionSelection;
        }

        public void setConnectionSelection(ConnectionSelection connectionSelection) {
            this.connectionSelection = connectionSelection;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStorePrice() {
            return storePrice;
        }

        public void setStorePrice(String storePrice) {
            this.storePrice = storePrice;
        }

        //-------MARSHALLING---------
        public static PricingInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(PricingInfo obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj == null) obj = new PricingInfo();
            return obj;
        }

        /**
         * Each enum attribute is null-checked before trimming and valueOf. Absence gives null,
         * text such as " PUBL " becomes FareType.PUBL, and "PUB" throws IllegalArgumentException.
         */
        public static PricingInfo JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(PricingInfo instance, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushTrackedObject(instance);
            String valuefareType = ctx.attributeText(null, "FareType", null);
            String valuebestPricing = ctx.attributeText(null, "BestPricing", null);
            String valuecabin = ctx.attributeText(null, "Cabin", null);
            String valueconnectionSelection = ctx.attributeText(null, "ConnectionSelection", null);

            instance.setFareType(valuefareType != null ? FareType.valueOf(WhitespaceConversions.trim(valuefareType)) : null);
            instance.setBestPricing(valuebestPricing != null ? BestPricing.valueOf(WhitespaceConversions.trim(valuebestPricing)) : null);
            instance.setCabin(valuecabin != null ? Cabin.valueOf(WhitespaceConversions.trim(valuecabin)) : null);
            instance.setConnectionSelection(valueconnectionSelection != null ? ConnectionSelection.valueOf(WhitespaceConversions.trim(valueconnectionSelection)) : null);
            instance.setPrice(ctx.attributeText(null, "Price", null));
            instance.setStorePrice(ctx.attributeText(null, "StorePrice", null));
            ctx.popObject();
            return instance;
        }

        /**
         * Reads the optional children in fixed order: TravelerElementNumber list, Choice,
         * Restrictions, PricingCurrency, FareSelection, ValidatingCarrier, AgencyType,
         * TaxExemption, Certificates and PrivateFares. Each is null when absent.
         */
        public static PricingInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(PricingInfo instance, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            instance.setTravelerElementNumberList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_15(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getTravelerElementNumberList(), ctx), ctx) :
                    null);
            instance.setChoice(!Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ?
                    null :
                    Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getChoice(), ctx),
                            ctx));
            instance.setRestrictions(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions").isPresent(ctx) ?
                    null :
                    (Restrictions)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions").unmarshal(instance.getRestrictions(), ctx));
            instance.setPricingCurrency(ctx.parseElementText(null, "PricingCurrency", null));

            // FareSelection has no attributes, so its start tag is consumed before its content
            // method runs.
            if (ctx.isAt(null, "FareSelection")) {
                ctx.parsePastStartTag(null, "FareSelection");
                instance.setFareSelection(FareSelection.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareSelection.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getFareSelection(), ctx),
                        ctx));
                ctx.parsePastCurrentEndTag(null, "FareSelection");
            } else {
                instance.setFareSelection((FareSelection) null);
            }
            instance.setValidatingCarrier(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").isPresent(ctx) ?
                    null :
                    (ValidatingCarrier)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").unmarshal(instance.getValidatingCarrier(), ctx));
            instance.setAgencyType(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType").isPresent(ctx) ?
                    null :
                    (AgencyType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType").unmarshal(instance.getAgencyType(), ctx));
            // TaxExemption has the ExemptALL attribute, so it is read in two phases.
            if (ctx.isAt(null, "TaxExemption")) {
                ctx.parseToStartTag(null, "TaxExemption");
                instance.setTaxExemption(TaxExemption.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TaxExemption.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getTaxExemption(), ctx), ctx));
                ctx.parsePastStartTag(null, "TaxExemption");
                instance.setTaxExemption(TaxExemption.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(instance.getTaxExemption(), ctx));
                ctx.parsePastCurrentEndTag(null, "TaxExemption");
            } else {
                instance.setTaxExemption((TaxExemption) null);
            }
            instance.setCertificates(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").isPresent(ctx) ?
                    null :
                    (Certificates)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").unmarshal(instance.getCertificates(), ctx));
            instance.setPrivateFares(!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares").isPresent(ctx) ?
                    null :
                    (PrivateFares)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares").unmarshal(instance.getPrivateFares(), ctx));
            ctx.popObject();
            return instance;
        }

        /**
         * Each attribute is written only when set, and enums go out by constant name.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(PricingInfo instance, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            MarshallingContext objectValAttr = ctx;

            if (instance.getFareType() != null) {
               objectValAttr = objectValAttr.attribute(0,  "FareType", instance.getFareType().name());
            }
            if (instance.getBestPricing() != null) {
               objectValAttr = objectValAttr.attribute(0,  "BestPricing", instance.getBestPricing().name());
            }
            if (instance.getCabin() != null) {
               objectValAttr = objectValAttr.attribute(0,  "Cabin", instance.getCabin().name());
            }
            if (instance.getConnectionSelection() != null) {
                objectValAttr = objectValAttr.attribute(0,  "ConnectionSelection", instance.getConnectionSelection().name());
            }
            if (instance.getPrice() != null) {
               objectValAttr = objectValAttr.attribute(0,  "Price", instance.getPrice());
            }
            if (instance.getStorePrice() != null) {
                objectValAttr.attribute(0,  "StorePrice", instance.getStorePrice());
            }
            ctx.popObject();
        }

        /**
         * Writes the children in the reader's order, each only when non-null.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(PricingInfo instance, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            ctx.pushObject(instance);
            List<TravelerElementNumber> travelerElementNumberList = instance.getTravelerElementNumberList();
            if (travelerElementNumberList != null){
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(travelerElementNumberList, ctx);
            }

            Choice choice = instance.getChoice();
            if (choice != null) {
               Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0(choice,
                      ctx);
            }

            Restrictions restrictions = instance.getRestrictions();
            if (restrictions != null) {
               ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Restrictions").marshal(restrictions,
                      ctx);
            }

            String pricingCurrency = instance.getPricingCurrency();
            if (pricingCurrency != null) {
               ctx.element(0, "PricingCurrency", pricingCurrency);
            }

            FareSelection fareSelection = instance.getFareSelection();
            if (fareSelection != null) {
               ctx.startTag(0, "FareSelection");
               FareSelection.JiBX_binding_CommonTicketingTypes_marshal_1_0(fareSelection, ctx);
               ctx.endTag(0, "FareSelection");
            }

            ValidatingCarrier validatingCarrier = instance.getValidatingCarrier();
            if (validatingCarrier != null) {
               ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ValidatingCarrier").marshal(validatingCarrier,
                      ctx);
            }

            AgencyType agencyType = instance.getAgencyType();
            if (agencyType != null) {
               ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyType").marshal(agencyType,
                      ctx);
            }

            TaxExemption taxExemption = instance.getTaxExemption();
            if (taxExemption != null) {
               ctx.startTagAttributes(0, "TaxExemption");
               TaxExemption.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(taxExemption, ctx);
               ctx.closeStartContent();
               TaxExemption.JiBX_binding_CommonTicketingTypes_marshal_1_0(taxExemption, ctx);
               ctx.endTag(0, "TaxExemption");
            }

            Certificates certificates = instance.getCertificates();
            if (certificates != null) {
               ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Certificates").marshal(certificates,
                      ctx);
            }

            PrivateFares privateFares = instance.getPrivateFares();
            if (privateFares != null) {
               ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PrivateFares").marshal(privateFares,
                      ctx);
            }
            ctx.popObject();
        }

        /**
         * TaxExemption element: an optional ExemptALL attribute, with content made of an optional
         * Choice, TaxCode and CountryCode lists, and optional ProvinceCode and GovernmentBody
         * text.
         */
        public static class TaxExemption implements Serializable {
            private Choice choice;

            public Choice getChoice() {
                return choice;
            }

            public void setChoice(Choice choice) {
                this.choice = choice;
            }

            /**
             * A separate copy of the two-list choice, with the same selector values as
             * PricingInfo.Choice.
             */
            public static class Choice implements Serializable {
                // -1 means no alternative has been selected yet
                private int choiceSelect = -1;

                /**
                 * The first alternative sticks until cleared, and switching to the other throws
                 * IllegalStateException.
                 */
                private void setChoiceSelect(int id) {
                    if (choiceSelect == -1) {
                        choiceSelect = id;
                    } else if (choiceSelect != id) {
                        throw new IllegalStateException(
                                "Need to call clearChoiceSelect() before changing existing choice");
                    }
                }

                public void clearChoiceSelect() {
                    choiceSelect = -1;
                }

                private static final int SEGMENT_ELEMENT_NUMBER_LIST_CHOICE = 0;
                private List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = new ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber>();

                public boolean ifSegmentElementNumberList() {
                    return choiceSelect == SEGMENT_ELEMENT_NUMBER_LIST_CHOICE;
                }

                public List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> getSegmentElementNumberList() {
                    return segmentElementNumberList;
                }

                public void setSegmentElementNumberList(List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList) {
                    setChoiceSelect(SEGMENT_ELEMENT_NUMBER_LIST_CHOICE);
                    this.segmentElementNumberList = segmentElementNumberList;
                }

                private static final int FLIGHT_REFERENCE_LIST_CHOICE = 1;
                private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();

                public boolean ifFlightReferenceList() {
                    return choiceSelect == FLIGHT_REFERENCE_LIST_CHOICE;
                }

                public List<FlightReferences> getFlightReferenceList() {
                    return flightReferenceList;
                }

                public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
                    setChoiceSelect(FLIGHT_REFERENCE_LIST_CHOICE);
                    this.flightReferenceList = flightReferenceList;
                }
                /**
                 * Uses the same adapter tests as PricingInfo.Choice.
                 */
                public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    if(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) return true;
                    else if(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx)) return true;
                    return false;
                }
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice obj, UnmarshallingContext ctx) throws JiBXException {
                    return obj == null ? new Choice() : obj;
                }
                /**
                 * The segment list takes priority when its test passes. When neither test passes,
                 * the object is returned unchanged.
                 */
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject( obj );
                    {
                        if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) {
                            obj.setSegmentElementNumberList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)  ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSegmentElementNumberList(), ctx), ctx) : null );
                        }
                        else if (JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx)) {
                            obj.setFlightReferenceList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_121(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_121(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFlightReferenceList(), ctx), ctx) : null );
                        }
                    }
                    ctx.popObject();
                    return obj;
                }
                /**
                 * Writes every non-null list, whichever alternative is selected.
                 */
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.Choice obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject( obj );
                    {
                        List val = obj.getSegmentElementNumberList();
                        if (val != null) {
                            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(val, ctx);
                        }
                        val = obj.getFlightReferenceList();
                        if (val != null) {
                            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_149(val, ctx);
                        }
                    }
                    ctx.popObject();
                }
            }

            /**
             * Starts empty, and the reader sets it to null when the adapter test fails.
             */
            private List<TaxCode> taxCodeList = new ArrayList<TaxCode>();

            public List<TaxCode> getTaxCodeList() {
                return taxCodeList;
            }

            public void setTaxCodeList(List<TaxCode> taxCodeList) {
                this.taxCodeList = taxCodeList;
            }

            private List<CountryCode> countryCodeList = new ArrayList<CountryCode>();

            public List<CountryCode> getCountryCodeList() {
                return countryCodeList;
            }

            public void setCountryCodeList(List<CountryCode> countryCodeList) {
                this.countryCodeList = countryCodeList;
            }

            /**
             * TaxCode entry: a required Designator element with an optional CollectionPoint
             * attribute and text, then an optional list of tax type strings.
             */
            public static class TaxCode implements Serializable {
                private String designatorString;

                public String getDesignatorString() {
                    return designatorString;
                }

                public void setDesignatorString(String designatorString) {
                    this.designatorString = designatorString;
                }

                private String designatorCollectionPoint;

                public String getDesignatorCollectionPoint() {
                    return designatorCollectionPoint;
                }

                public void setDesignatorCollectionPoint(String designatorCollectionPoint) {
                    this.designatorCollectionPoint = designatorCollectionPoint;
                }

                private List<String> taxTypeList = new ArrayList<String>();

                public List<String> getTaxTypeList() {
                    return taxTypeList;
                }

                public void setTaxTypeList(List<String> taxTypeList) {
                    this.taxTypeList = taxTypeList;
                }
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                    return obj == null ? new TaxCode() : obj;
                }
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject( obj );
                    {
                        // Designator has an attribute, so the parser stops on its start tag before
                        // consuming it. parseToStartTag also makes the element required.
                        ctx.parseToStartTag( null, "Designator" );
                        obj.setDesignatorCollectionPoint( ctx.attributeText(null, "CollectionPoint", null) );
                        ctx.parsePastStartTag( null, "Designator" );
                        obj.setDesignatorString( ctx.parseContentText() );
                        ctx.parsePastCurrentEndTag( null, "Designator" );
                        // taxTypeList becomes null when the adapter test fails.
                        obj.setTaxTypeList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_126(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_126(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxTypeList(), ctx), ctx) : null );
                    }
                    ctx.popObject();
                    return obj;
                }
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption.TaxCode obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject( obj );
                    {
                        MarshallingContext context = ctx.startTagAttributes( 0, "Designator" );
                        if (obj.getDesignatorCollectionPoint() != null) {
                            context = context.attribute( 0, "CollectionPoint", obj.getDesignatorCollectionPoint() );
                        }
                        // Completes the Designator element in one chain: close the start tag,
                        // write the text, write the end tag.
                        context.closeStartContent( ).content( obj.getDesignatorString() ).endTag( 0, "Designator" );
                        List val = obj.getTaxTypeList();
                        if (val != null) {
                            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_152(val, ctx);
                        }
                    }
                    ctx.popObject();
                }
            }

            private String provinceCode;

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            private String governmentBody;

            public String getGovernmentBody() {
                return governmentBody;
            }

            public void setGovernmentBody(String governmentBody) {
                this.governmentBody = governmentBody;
            }

            private String exemptALL;

            public String getExemptALL() {
                return exemptALL;
            }

            public void setExemptALL(String exemptALL) {
                this.exemptALL = exemptALL;
            }
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new TaxExemption() : obj;
            }
            /**
             * Content read order is Choice, TaxCode list, CountryCode list, ProvinceCode, then
             * GovernmentBody. Every part is optional.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    obj.setChoice( Choice.JiBX_binding_CommonTicketingTypes_test_1_0(ctx) ? Choice.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Choice.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getChoice(), ctx), ctx) : null );
                    obj.setTaxCodeList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_125(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_127(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTaxCodeList(), ctx), ctx) : null );
                    obj.setCountryCodeList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_127(ctx) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_128(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCountryCodeList(), ctx), ctx) : null );
                    obj.setProvinceCode( ctx.parseElementText(null, "ProvinceCode", null) );
                    obj.setGovernmentBody( ctx.parseElementText(null, "GovernmentBody", null) );
                }
                ctx.popObject();
                return obj;
            }
            /**
             * ExemptALL is optional text.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject( obj );
                {
                    obj.setExemptALL( ctx.attributeText(null, "ExemptALL", null) );
                }
                ctx.popObject();
                return obj;
            }
            /**
             * Writes the parts in the reader's order, skipping nulls.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    MarshallingContext context = ctx;
                    Choice val = obj.getChoice();
                    if (val != null) {
                        Choice.JiBX_binding_CommonTicketingTypes_marshal_1_0(val, ctx);
                    }
                    List val2 = obj.getTaxCodeList();
                    if (val2 != null) {
                        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_153(val2, ctx);
                    }
                    val2 = obj.getCountryCodeList();
                    if (val2 != null) {
                        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_154(val2, ctx);
                    }
                    if (obj.getProvinceCode() != null) {
                        context = context.element( 0, "ProvinceCode", obj.getProvinceCode() );
                    }
                    if (obj.getGovernmentBody() != null) {
                        context.element( 0, "GovernmentBody", obj.getGovernmentBody() );
                    }
                }
                ctx.popObject();
            }
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.PricingInfo.TaxExemption obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    if (obj.getExemptALL() != null) {
                        ctx.attribute( 0, "ExemptALL", obj.getExemptALL() );
                    }
                }
                ctx.popObject();
            }
        }

    }

    /**
     * FeeGroup element: a required Amount attribute and a list of Fee children.
     */
    public static class FeeGroup implements Serializable {
        private List<Fee> feeList = new ArrayList<Fee>();

        public List<Fee> getFeeList() {
            return feeList;
        }

        public void setFeeList(List<Fee> feeList) {
            this.feeList = feeList;
        }

        private BigInteger amount;

        public BigInteger getAmount() {
            return amount;
        }

        public void setAmount(BigInteger amount) {
            this.amount = amount;
        }

        /**
         * One fee: optional ServiceCode, SubCode and Refundable attributes, a required Amount
         * element, optional Description text and an optional DescriptionDetails block.
         */
        public static class Fee implements Serializable {
            private BigInteger amount;

            public BigInteger getAmount() {
                return amount;
            }

            public void setAmount(BigInteger amount) {
                this.amount = amount;
            }

            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * DescriptionDetails wraps a list of text lines, and the list is always replaced when
             * read.
             */
            public static class DescriptionDetails implements Serializable {
                private List<String> textList = new ArrayList<String>();

                public List<String> getTextList() {
                    return textList;
                }

                public void setTextList(List<String> textList) {
                    this.textList = textList;
                }
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails obj, UnmarshallingContext ctx) throws JiBXException {
                    return obj == null ? new DescriptionDetails() : obj;
                }
                public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails obj, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject( obj );
                    {
                        obj.setTextList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_11(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTextList(), ctx), ctx) );
                    }
                    ctx.popObject();
                    return obj;
                }
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee.DescriptionDetails obj, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject( obj );
                    {
                        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_13(obj.getTextList(), ctx);
                    }
                    ctx.popObject();
                }
            }

            private DescriptionDetails descriptionDetails;

            public DescriptionDetails getDescriptionDetails() {
                return descriptionDetails;
            }

            public void setDescriptionDetails(DescriptionDetails descriptionDetails) {
                this.descriptionDetails = descriptionDetails;
            }

            private String serviceCode;

            public String getServiceCode() {
                return serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            private String subCode;

            public String getSubCode() {
                return subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            private String refundable;

            public String getRefundable() {
                return refundable;
            }

            public void setRefundable(String refundable) {
                this.refundable = refundable;
            }
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, UnmarshallingContext ctx) throws JiBXException {
                return obj == null ? new Fee() : obj;
            }
            /**
             * Amount is a required element parsed as a decimal integer, and Description and
             * DescriptionDetails may be absent. DescriptionDetails has no attributes, so its start
             * tag is consumed directly.
             */
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    String str = WhitespaceConversions.trim(ctx.parseElementText(null, "Amount"));
                    obj.setAmount( str == null ? null : new BigInteger(str) );
                    obj.setDescription( ctx.parseElementText(null, "Description", null) );
                    if (ctx.isAt(null, "DescriptionDetails")) {
                        ctx.parsePastStartTag( null, "DescriptionDetails" );
                        obj.setDescriptionDetails( DescriptionDetails.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DescriptionDetails.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDescriptionDetails(), ctx), ctx) );
                        ctx.parsePastCurrentEndTag( null, "DescriptionDetails" );
                    } else {
                        obj.setDescriptionDetails( null );
                    }
                }
                ctx.popObject();
                return obj;
            }
            public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject( obj );
                {
                    obj.setServiceCode( ctx.attributeText(null, "ServiceCode", null) );
                    obj.setSubCode( ctx.attributeText(null, "SubCode", null) );
                    obj.setRefundable( ctx.attributeText(null, "Refundable", null) );
                }
                ctx.popObject();
                return obj;
            }
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    // Amount has toString called on it, so it must be set.
                    MarshallingContext context = ctx.element( 0, "Amount", obj.getAmount().toString() );
                    if (obj.getDescription() != null) {
                        context.element( 0, "Description", obj.getDescription() );
                    }
                    if (obj.getDescriptionDetails() != null) {
                        DescriptionDetails val = obj.getDescriptionDetails();
                        ctx.startTag( 0, "DescriptionDetails" );
                        DescriptionDetails.JiBX_binding_CommonTicketingTypes_marshal_1_0(val, ctx);
                        ctx.endTag( 0, "DescriptionDetails" );
                    }
                }
                ctx.popObject();
            }
            /**
             * Each attribute is written only when set.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup.Fee obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject( obj );
                {
                    MarshallingContext context = ctx;
                    if (obj.getServiceCode() != null) {
                        context = context.attribute( 0, "ServiceCode", obj.getServiceCode() );
                    }
                    if (obj.getSubCode() != null) {
                        context = context.attribute( 0, "SubCode", obj.getSubCode() );
                    }
                    if (obj.getRefundable() != null) {
                        context.attribute( 0, "Refundable", obj.getRefundable() );
                    }
                }
                ctx.popObject();
            }
        }

        public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, UnmarshallingContext ctx) throws JiBXException {
            return obj == null ? new FeeGroup() : obj;
        }
        /**
         * The fee list is always replaced by the adapter's result.
         */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject( obj );
            {
                obj.setFeeList( JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_129(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFeeList(), ctx), ctx) );
            }
            ctx.popObject();
            return obj;
        }
        /**
         * Amount uses the two-argument attributeText, so a FeeGroup without it fails to parse.
         */
        public static com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject( obj );
            {
                String str = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
                obj.setAmount( str == null ? null : new BigInteger(str) );
            }
            ctx.popObject();
            return obj;
        }
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject( obj );
            {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_155(obj.getFeeList(), ctx);
            }
            ctx.popObject();
        }
        /**
         * Amount has toString called on it, so it must be non-null.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.FeeGroup obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject( obj );
            {
                ctx.attribute( 0, "Amount", obj.getAmount().toString() );
            }
            ctx.popObject();
        }
    }

    /**
     * TravelStats content: optional PurposeCode and DestinationCode text elements. The caller
     * writes and consumes the TravelStats tags.
     */
    public static class TravelStats implements Serializable {

        private String purposeCode;

        private String destinationCode;

        public TravelStats() {
        }

        public String getPurposeCode() {
            return this.purposeCode;
        }

        public void setPurposeCode(String newValue) {
            purposeCode = newValue;
        }

        public String getDestinationCode() {
            return this.destinationCode;
        }

        public void setDestinationCode(String newValue) {
            destinationCode = newValue;
        }

        /**
         * Construct new instance, called from JiBX unmarshalling code.
         * @param obj instance to be reused (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return instance to be used (newly created if <code>null</code>
         * passed in)
         * @throws JiBXException on unmarshalling error
         */
        public static TravelStats JiBX_binding_CommonTicketingTypes_newinstance_1_0(
         TravelStats obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new TravelStats();
            }
            return obj;
        }

        /**
         * Unmarshal object fields from input XML stream.
         * @param obj instance to be unmarshalled
         * @param ictx unmarshalling context
         * @return instance unmarshalled
         * @throws JiBXException on unmarshalling error
         */
        public static TravelStats JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
         TravelStats obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            obj.setPurposeCode(ictx.parseElementText(null, "PurposeCode", null));
            obj.setDestinationCode(ictx.parseElementText(null, "DestinationCode",
             null));
            ictx.popObject();
            return obj;
        }

        /**
         * Marshal object to output XML stream.
         * @param obj source instance, must not be <code>null</code>
         * @param ctx marshalling context
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TravelStats
         obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext octx = ctx;
            if (obj.getPurposeCode() != null) {
                octx = octx.element(0, "PurposeCode", obj.getPurposeCode());
            }
            if (obj.getDestinationCode() != null) {
                octx.element(0, "DestinationCode", obj.getDestinationCode());
            }
            ctx.popObject();
        }
    }

    /**
     * Baggage entry: optional traveler and segment reference lists, an optional USDOT part,
     * required Allowance and CarryOnAllowance, and an optional Bags wrapper.
     */
    public static class BaggageData implements Serializable {

        private java.util.List<com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef> travelerIDRefList;

        private java.util.List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef> segmentIDRefList;

        private com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT USDOT;

        private com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance allowance;

        private com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance carryOnAllowance;

        private com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.BaggageData.Bags bags;

        /**
         * Both reference lists start empty, and the reader sets them to null when their tests
         * fail.
         */
        public BaggageData() {
            travelerIDRefList = new ArrayList<TravelerIDRef>();
            segmentIDRefList = new ArrayList<SegmentIDRef>();
        }

        public java.util.List<com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef>
         getTravelerIDRefList() {
            return this.travelerIDRefList;
        }

        public void setTravelerIDRefList(java.util.List<com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef>
         newValue) {
            travelerIDRefList = newValue;
        }

        public java.util.List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef>
         getSegmentIDRefList() {
            return this.segmentIDRefList;
        }

        public void setSegmentIDRefList(java.util.List<com.evtavan.farelogix.ws.CommonTypes.SegmentIDRef>
         newValue) {
            segmentIDRefList = newValue;
        }

        public com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT getUSDOT() {
            return this.USDOT;
        }

        public void setUSDOT(com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT
         newValue) {
            USDOT = newValue;
        }

        public com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance getAllowance() {
            return this.allowance;
        }

        public void setAllowance(com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance
         newValue) {
            allowance = newValue;
        }

        public com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance
         getCarryOnAllowance() {
            return this.carryOnAllowance;
        }

        public void setCarryOnAllowance(com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance
         newValue) {
            carryOnAllowance = newValue;
        }

        public com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.BaggageData.Bags
         getBags() {
            return this.bags;
        }

        public void setBags(com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage.BaggageData.Bags
         newValue) {
            bags = newValue;
        }

        /**
         * Construct new instance, called from JiBX unmarshalling code.
         * @param obj instance to be reused (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return instance to be used (newly created if <code>null</code>
         * passed in)
         * @throws JiBXException on unmarshalling error
         */
        public static BaggageData JiBX_binding_CommonTicketingTypes_newinstance_1_0(
         BaggageData obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new BaggageData();
            }
            return obj;
        }

        /**
         * Unmarshal object fields from input XML stream.
         * @param obj instance to be unmarshalled
         * @param ictx unmarshalling context
         * @return instance unmarshalled
         * @throws JiBXException on unmarshalling error
         */
        public static BaggageData JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
         BaggageData obj, UnmarshallingContext ictx) throws JiBXException {
            // Allowance and CarryOnAllowance are read without presence tests, so the binding
            // treats them as required. The other parts become null when absent.
            ictx.pushTrackedObject(obj);
            obj.setTravelerIDRefList(JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_test_1_99(ictx) ?
             JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_99(JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.
             getTravelerIDRefList(), ictx), ictx) : null);
            obj.setSegmentIDRefList(JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_test_1_130(ictx) ?
             JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_130(JiBX_binding_CommonTicketingTypesMungeAdapter.
             JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.
             getSegmentIDRefList(), ictx), ictx) : null);
            obj.setUSDOT(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT").isPresent(ictx) ? ((USDOT)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT").unmarshal(obj.getUSDOT(), ictx)) : null);
            obj.setAllowance(((Allowance)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance").unmarshal(obj.getAllowance(), ictx)));
            obj.setCarryOnAllowance(((CarryOnAllowance)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance").unmarshal(obj.getCarryOnAllowance(), ictx)));
            if (ictx.isAt(null, "Bags")) {
                ictx.parsePastStartTag(null, "Bags");
                obj.setBags(Bags.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Bags.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getBags(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "Bags");
            } else {
                obj.setBags((Bags)null);
            }
            ictx.popObject();
            return obj;
        }

        /**
         * Marshal object to output XML stream.
         * @param obj source instance, must not be <code>null</code>
         * @param ctx marshalling context
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(BaggageData
         obj, MarshallingContext ctx) throws JiBXException {
            // obja is reused for both list checks, and each list is written only when non-null.
            // Allowance and CarryOnAllowance are always written.
            ctx.pushObject(obj);
            Object obja;
            if ((obja = obj.getTravelerIDRefList()) != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_marshal_1_105((java.util.List)obja,
                 ctx);
            }
            if ((obja = obj.getSegmentIDRefList()) != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_marshal_1_156((java.util.List)obja,
                 ctx);
            }
            if (obj.getUSDOT() != null) {
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.USDOT").marshal(obj.getUSDOT(), ctx);
            }
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Allowance").marshal(obj.getAllowance(), ctx);
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CarryOnAllowance").marshal(obj.getCarryOnAllowance(), ctx);
            if (obj.getBags() != null) {
                ctx.startTag(0, "Bags");
                Bags.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj.getBags(), ctx);
                ctx.endTag(0, "Bags");
            }
            ctx.popObject();
        }

        /**
         * Bags wraps a list of Bag items. The caller writes and consumes the Bags tags.
         */
        public static class Bags implements Serializable {

            private List<Bag> bagList;

            public Bags() {
                bagList = new ArrayList<Bag>();
            }

            public List<Bag> getBagList() {
                return this.bagList;
            }

            public void setBagList(List<Bag> newValue) {
                bagList = newValue;
            }

            /**
             * Construct new instance, called from JiBX unmarshalling code.
             * @param obj instance to be reused (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return instance to be used (newly created if <code>null</code>
             * passed in)
             * @throws JiBXException on unmarshalling error
             */
            public static Bags JiBX_binding_CommonTicketingTypes_newinstance_1_0(Bags
             obj, UnmarshallingContext ictx) throws JiBXException {
                if (obj == null) {
                    obj = new Bags();
                }
                return obj;
            }

            /**
             * Unmarshal object fields from input XML stream.
             * @param obj instance to be unmarshalled
             * @param ictx unmarshalling context
             * @return instance unmarshalled
             * @throws JiBXException on unmarshalling error
             */
            public static Bags JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
             Bags obj, UnmarshallingContext ictx) throws JiBXException {
                // The bag list is always replaced when read.
                ictx.pushTrackedObject(obj);
                obj.setBagList(JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_unmarshal_1_131(JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getBagList(),
                 ictx), ictx));
                ictx.popObject();
                return obj;
            }

            /**
             * Marshal object to output XML stream.
             * @param obj source instance, must not be <code>null</code>
             * @param ctx marshalling context
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Bags
             obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                 JiBX_binding_CommonTicketingTypes_marshal_1_157(obj.getBagList(),
                 ctx);
                ctx.popObject();
            }
        }
    }

    /**
     * SegmentElementNumber: a decimal integer as text, with optional Source, ONPoint and OFFPoint
     * attributes.
     */
    public static class SegmentElementNumber implements Serializable {

        private BigInteger integer;

        private String source;

        private String ONPoint;

        private String OFFPoint;

        public BigInteger getInteger() {
            return this.integer;
        }

        public void setInteger(BigInteger newValue) {
            integer = newValue;
        }

        public String getSource() {
            return this.source;
        }

        public void setSource(String newValue) {
            source = newValue;
        }

        public String getONPoint() {
            return this.ONPoint;
        }

        public void setONPoint(String newValue) {
            ONPoint = newValue;
        }

        public String getOFFPoint() {
            return this.OFFPoint;
        }

        public void setOFFPoint(String newValue) {
            OFFPoint = newValue;
        }

        /**
         * Construct new instance, called from JiBX unmarshalling code.
         * @param obj instance to be reused (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return instance to be used (newly created if <code>null</code>
         * passed in)
         * @throws JiBXException on unmarshalling error
         */
        public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(
         SegmentElementNumber obj, UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new SegmentElementNumber();
            }
            return obj;
        }

        /**
         * Unmarshal object attribute fields from input XML stream.
         * @param obj instance to be unmarshalled
         * @param ictx unmarshalling context
         * @return instance unmarshalled
         * @throws JiBXException on unmarshalling error
         */
        public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
         SegmentElementNumber obj, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(obj);
            obj.setSource(ictx.attributeText(null, "Source", null));
            obj.setONPoint(ictx.attributeText(null, "ONPoint", null));
            obj.setOFFPoint(ictx.attributeText(null, "OFFPoint", null));
            ictx.popObject();
            return obj;
        }

        /**
         * Unmarshal object element content from input XML stream.
         * @param obj instance to be unmarshalled
         * @param ictx unmarshalling context
         * @return instance unmarshalled
         * @throws JiBXException on unmarshalling error
         */
        public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
         SegmentElementNumber obj, UnmarshallingContext ictx) throws JiBXException {
            // The content text is trimmed and parsed as a decimal integer, so "2" becomes 2.
            ictx.pushObject(obj);
            String text = WhitespaceConversions.trim(ictx.parseContentText());
            obj.setInteger(text == null ? null : new BigInteger(text));
            ictx.popObject();
            return obj;
        }

        /**
         * Marshal object attribute fields to output XML stream.
         * @param obj source instance, must not be <code>null</code>
         * @param ctx marshalling context
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(
         SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext octx = ctx;
            if (obj.getSource() != null) {
                octx = octx.attribute(0, "Source", obj.getSource());
            }
            if (obj.getONPoint() != null) {
                octx = octx.attribute(0, "ONPoint", obj.getONPoint());
            }
            if (obj.getOFFPoint() != null) {
                octx.attribute(0, "OFFPoint", obj.getOFFPoint());
            }
            ctx.popObject();
        }

        /**
         * Marshal object element content to output XML stream.
         * @param obj source instance, must not be <code>null</code>
         * @param ctx marshalling context
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(
         SegmentElementNumber obj, MarshallingContext ctx) throws JiBXException {
            // The integer is written with toString, so it must be set.
            ctx.pushObject(obj);
            ctx.content(obj.getInteger().toString());
            ctx.popObject();
        }
    }

    /**
     * Twelve fare types, each with an XML text held in value. Most texts equal the constant name,
     * but four differ: A35_F is written as "A35F", C_A35 as "CA35", A15_F as "A15F" and C_A15 as
     * "CA15".
     */
    public enum FareType implements Serializable {

        NEGO("NEGO"),
        PUBL("PUBL"),
        UNDF("UNDF"),
        A35_F("A35F"),
        C_A35("CA35"),
        CNFR("CNFR"),
        DDFR("DDFR"),
        A15_F("A15F"),
        C_A15("CA15"),
        CDDF("CDDF"),
        LCCB("LCCB"),
        LCCI("LCCI");

        private final String value;

        private FareType(String value) {
            this.value = value;
        }

        public String xmlValue() {
            return value;
        }

        /**
         * Lenient lookup by XML text that returns null when nothing matches.
         */
        public static FareType convert(String value) {
            FareType[] all = FareType.values();
            for (FareType inst : all) {
                if (inst.xmlValue().equals(value)) {
                    return inst;
                }
            }
            return null;
        }

		/**
		 * Returns the XML text, or null for null.
		 */
		public static String _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$FareType_jibx_serialize(FareType value) {
			if (value==null) return null;
			return value.xmlValue();
		}
		
		public static String _jibx_serialize(FareType value) {
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$FareType_jibx_serialize(value);
		}
		
		/**
		 * Strict lookup used when parsing. Null gives null, and an unknown text throws
		 * JiBXException.
		 */
		public static FareType _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$FareType_jibx_deserialize(String value) throws JiBXException {
			if (value==null) return null;
			FareType[] all = FareType.values();
	        // Scans from the last constant to the first, so with twelve constants x runs from 11
	        // down to 0. The order does not change the result, because every XML text is distinct.
	        for (int x = all.length; --x >= 0;) {
	            if (value.equals(all[x].xmlValue())) return all[x];
	        }
	        throw new JiBXException("No match found for value '" + value +
	            "' in enum class com.evtavan.farelogix.ws.CommonTicketingTypes.TicketImage$FareType");
		}
		
		public static FareType _jibx_deserialize(String value) throws JiBXException {
			return _com_evtavan_farelogix_ws_CommonTicketingTypes_TicketImage$FareType_jibx_deserialize(value);
		}
    }

    /**
     * Covers two consecutive elements with no wrapper of their own. OriginalTicket holds a ticket
     * list, issue details and form of payment. InExchangeFor holds ticket numbers, optional
     * exchange documents and an optional change fee.
     */
    public static class Sequence implements Serializable {
        private List<Ticket> ticketList = new ArrayList<Ticket>();
        private java.sql.Date originalTicketTktIssueDate;
        private String originalTicketIATA;
        private String originalTicketOriginalIssuePlace;
        private FormOfPayment originalTicketFormOfPayment;
        private List<TicketNumber> ticketNumberList = new ArrayList<TicketNumber>();
        private ExchangeDocuments exchangeDocuments;
        private ChangeFee changeFee;


        public List<Ticket> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<Ticket> ticketList) {
            this.ticketList = ticketList;
        }

        public java.sql.Date getOriginalTicketTktIssueDate() {
            return originalTicketTktIssueDate;
        }

        public void setOriginalTicketTktIssueDate(java.sql.Date originalTicketTktIssueDate) {
            this.originalTicketTktIssueDate = originalTicketTktIssueDate;
        }

        public String getOriginalTicketIATA() {
            return originalTicketIATA;
        }

        public void setOriginalTicketIATA(String originalTicketIATA) {
            this.originalTicketIATA = originalTicketIATA;
        }

        public String getOriginalTicketOriginalIssuePlace() {
            return originalTicketOriginalIssuePlace;
        }

        public void setOriginalTicketOriginalIssuePlace(String originalTicketOriginalIssuePlace) {
            this.originalTicketOriginalIssuePlace = originalTicketOriginalIssuePlace;
        }

        public FormOfPayment getOriginalTicketFormOfPayment() {
            return originalTicketFormOfPayment;
        }

        public void setOriginalTicketFormOfPayment(FormOfPayment originalTicketFormOfPayment) {
            this.originalTicketFormOfPayment = originalTicketFormOfPayment;
        }

        public List<TicketNumber> getTicketNumberList() {
            return ticketNumberList;
        }

        public void setTicketNumberList(List<TicketNumber> ticketNumberList) {
            this.ticketNumberList = ticketNumberList;
        }

        public ExchangeDocuments getExchangeDocuments() {
            return exchangeDocuments;
        }

        public void setExchangeDocuments(ExchangeDocuments exchangeDocuments) {
            this.exchangeDocuments = exchangeDocuments;
        }

        public ChangeFee getChangeFee() {
            return changeFee;
        }

        public void setChangeFee(ChangeFee changeFee) {
            this.changeFee = changeFee;
        }

        /**
         * Test used by TicketImage before reading. It is true when the current start tag is
         * OriginalTicket or InExchangeFor.
         */
        public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return (ctx.isAt(null, "OriginalTicket") || ctx.isAt(null, "InExchangeFor"));
        }

        public static Sequence JiBX_binding_CommonTicketingTypes_newinstance_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new Sequence();
            return obj;
        }

        /**
         * Reads OriginalTicket first and then InExchangeFor, opening and closing both wrappers
         * here.
         */
        public static Sequence JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Sequence obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            ctx.parsePastStartTag(null, "OriginalTicket");
            // The ticket list is read without a presence test and is followed by three required
            // text elements.
            obj.setTicketList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_138(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTicketList(), ctx), ctx));
            String text = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueDate"));
            obj.setOriginalTicketTktIssueDate(text == null ? null : Utility.deserializeSqlDate(text));
            obj.setOriginalTicketIATA(ctx.parseElementText(null, "IATA"));
            obj.setOriginalTicketOriginalIssuePlace(ctx.parseElementText(null, "OriginalIssuePlace"));
            // FormOfPayment is required and read through its registered unmarshaller.
            FormOfPayment value = obj.getOriginalTicketFormOfPayment();
            value = (FormOfPayment) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").unmarshal(value, ctx);
            obj.setOriginalTicketFormOfPayment(value);
            ctx.parsePastCurrentEndTag(null, "OriginalTicket");
            // InExchangeFor has no attributes, so its start tag is consumed directly.
            ctx.parsePastStartTag(null, "InExchangeFor");
            obj.setTicketNumberList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_138(ctx)) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_139(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTicketNumberList(), ctx), ctx) : null);
            // ExchangeDocuments is optional and has no attributes. The ChangeFee below is optional
            // and read in two phases.
            if (ctx.isAt(null, "ExchangeDocuments")) {
                ctx.parsePastStartTag(null, "ExchangeDocuments");
                ExchangeDocuments exchangeDocuments = ExchangeDocuments.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getExchangeDocuments(), ctx);
                exchangeDocuments = ExchangeDocuments.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(exchangeDocuments, ctx);
                obj.setExchangeDocuments(exchangeDocuments);
                ctx.parsePastCurrentEndTag(null, "ExchangeDocuments");
            } else {
                obj.setExchangeDocuments((ExchangeDocuments) null);
            }
            if (ctx.isAt(null, "ChangeFee")) {
                ctx.parseToStartTag(null, "ChangeFee");
                ChangeFee changeFee = ChangeFee.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getChangeFee(), ctx);
                changeFee = ChangeFee.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(changeFee, ctx);
                obj.setChangeFee(changeFee);
                ctx.parsePastStartTag(null, "ChangeFee");
                changeFee = ChangeFee.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getChangeFee(), ctx);
                obj.setChangeFee(changeFee);
                ctx.parsePastCurrentEndTag(null, "ChangeFee");
            } else {
                obj.setChangeFee((ChangeFee) null);
            }
            ctx.parsePastCurrentEndTag(null, "InExchangeFor");
            ctx.popObject();
            return obj;
        }

        /**
         * Writes both wrappers in reading order, and all of OriginalTicket's contents are written
         * unconditionally.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Sequence obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext midCtx = ctx.startTag(0, "OriginalTicket");
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_164(obj.getTicketList(), ctx);
            // The issue date is written with serializeSqlDate, and the two text elements without
            // null checks.
            midCtx = midCtx.element(0, "TktIssueDate", Utility.serializeSqlDate(obj.getOriginalTicketTktIssueDate())).element(0, "IATA", obj.getOriginalTicketIATA()).element(0, "OriginalIssuePlace", obj.getOriginalTicketOriginalIssuePlace());
            FormOfPayment value = obj.getOriginalTicketFormOfPayment();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FormOfPayment").marshal(value, ctx);
            midCtx.endTag(0, "OriginalTicket");
            // InExchangeFor content: the ticket number list if non-null, then the optional
            // ExchangeDocuments and ChangeFee.
            MarshallingContext exchangeCtx = ctx.startTag(0, "InExchangeFor");
            List collection = obj.getTicketNumberList();
            if (collection != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_165(collection, ctx);
            }
            if (obj.getExchangeDocuments() != null) {
                ExchangeDocuments exchangeDocuments = obj.getExchangeDocuments();
                ctx.startTag(0, "ExchangeDocuments");
                ExchangeDocuments.JiBX_binding_CommonTicketingTypes_marshal_1_0(exchangeDocuments, ctx);
                ctx.endTag(0, "ExchangeDocuments");
            }
            if (obj.getChangeFee() != null) {
                ChangeFee changeFee = obj.getChangeFee();
                ctx.startTagAttributes(0, "ChangeFee");
                ChangeFee.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(changeFee, ctx);
                ctx.closeStartContent();
                ChangeFee.JiBX_binding_CommonTicketingTypes_marshal_1_0(changeFee, ctx);
                ctx.endTag(0, "ChangeFee");
            }
            exchangeCtx.endTag(0, "InExchangeFor");
            ctx.popObject();
        }
        /**
         * Original ticket entry: a required Number attribute, an optional TicketAmount kept as
         * text, and a list of coupon numbers as Integers.
         */
        public static class Ticket implements Serializable
        {
            private List<Integer> couponNumberList = new ArrayList<>();

            public List<Integer> getCouponNumberList() {
                return couponNumberList;
            }

            public void setCouponNumberList(List<Integer> couponNumberList) {
                this.couponNumberList = couponNumberList;
            }
            private String number;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
            private String ticketAmount;

            public String getTicketAmount() {
                return ticketAmount;
            }

            public void setTicketAmount(String ticketAmount) {
                this.ticketAmount = ticketAmount;
            }

            static public Ticket JiBX_binding_CommonTicketingTypes_newinstance_1_0(Ticket instance,
                                                                                   UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null) {
                    instance = new Ticket();
                }
                return instance;
            }

            /**
             * Number is required, and TicketAmount stays null when absent.
             */
            static public Ticket JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Ticket instance,
                                                                                     UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(instance);
                instance.setNumber(ctx.attributeText(null, "Number"));
                instance.setTicketAmount(ctx.attributeText(null, "TicketAmount", null));
                ctx.popObject();
                return instance;
            }

            /**
             * The coupon list becomes null when the adapter test fails.
             */
            static public Ticket JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Ticket instance,
                                                                                 UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                instance.setCouponNumberList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_test_1_24(ctx) ? null :
                        JiBX_binding_CommonTicketingTypesMungeAdapter.
                                JiBX_binding_CommonTicketingTypes_unmarshal_1_137(
                                        JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                                                instance.getCouponNumberList(), ctx), ctx));
                ctx.popObject();
                return instance;
            }

            /**
             * Number is written unconditionally, and TicketAmount only when set.
             */
            static public void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Ticket instance,
                                                                                 MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                MarshallingContext mCtx1 = ctx;
                mCtx1 = mCtx1.attribute(0, "Number", instance.getNumber());
                if (instance.getTicketAmount() != null) {
                    mCtx1.attribute(0, "TicketAmount", instance.getTicketAmount());
                }
                ctx.popObject();
            }

            static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(Ticket instance,
                                                                             MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                List array1 = instance.getCouponNumberList();
                if (array1 != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.
                            JiBX_binding_CommonTicketingTypes_marshal_1_163(array1, ctx);
                }
                ctx.popObject();
            }
        }

        /**
         * Ticket number as text content, with optional TicketAmount, TicketDate and TicketTime
         * attributes converted to BigInteger, java.sql.Date and java.sql.Time.
         */
        public static class TicketNumber implements Serializable
        {
            private String string;

            public String getString() {
                return string;
            }

            public void setString(String string) {
                this.string = string;
            }
            private BigInteger ticketAmount;

            public BigInteger getTicketAmount() {
                return ticketAmount;
            }

            public void setTicketAmount(BigInteger ticketAmount) {
                this.ticketAmount = ticketAmount;
            }
            private java.sql.Date ticketDate;

            public java.sql.Date getTicketDate() {
                return ticketDate;
            }

            public void setTicketDate(java.sql.Date ticketDate) {
                this.ticketDate = ticketDate;
            }
            private Time ticketTime;

            public Time getTicketTime() {
                return ticketTime;
            }

            public void setTicketTime(Time ticketTime) {
                this.ticketTime = ticketTime;
            }

            static public TicketNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(TicketNumber instance,
                                                                                         UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null) {
                    instance = new TicketNumber();
                }
                return instance;
            }

            /**
             * Each attribute is trimmed and converted only when present.
             * Utility.deserializeSqlTime handles the time form.
             */
            static public TicketNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TicketNumber instance,
                                                                                           UnmarshallingContext ctx) throws JiBXException
            {
                String value;
                ctx.pushTrackedObject(instance);
                value = WhitespaceConversions.trim(ctx.attributeText(null, "TicketAmount", null));
                instance.setTicketAmount(value == null ? null : new BigInteger(value));
                value = WhitespaceConversions.trim(ctx.attributeText(null, "TicketDate", null));
                instance.setTicketDate(value == null ? null : Utility.deserializeSqlDate(value));
                value = WhitespaceConversions.trim(ctx.attributeText(null, "TicketTime", null));
                instance.setTicketTime(value == null ? null : Utility.deserializeSqlTime(value));
                ctx.popObject();
                return instance;
            }

            /**
             * Stores the content text unchanged, using pushObject rather than the tracked push of
             * the attribute method.
             */
            static public TicketNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TicketNumber instance,
                                                                                       UnmarshallingContext ctx) throws JiBXException
            {
                {
                    ctx.pushObject(instance);
                    instance.setString(ctx.parseContentText());
                    ctx.popObject();
                }
                return instance;
            }

            /**
             * Each attribute is written only when set, with the serialize methods matching the
             * reader's conversions.
             */
            static public void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TicketNumber instance,
                                                                                 MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                MarshallingContext mCtx1 = ctx;
                if (instance.getTicketAmount() != null) {
                    mCtx1 = mCtx1.attribute(0, "TicketAmount",
                            instance.getTicketAmount().toString());
                }
                if (instance.getTicketDate() != null) {
                    mCtx1 = mCtx1.attribute(0, "TicketDate",
                            Utility.serializeSqlDate(instance.getTicketDate()));
                }
                if (instance.getTicketTime() != null) {
                    mCtx1.attribute(0, "TicketTime",
                            Utility.serializeSqlTime(instance.getTicketTime()));
                }
                ctx.popObject();
            }

            static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(TicketNumber instance,
                                                                             MarshallingContext ctx) throws JiBXException
            {
                {
                    ctx.pushObject(instance);
                    ctx.content(instance.getString());
                    ctx.popObject();
                }
            }
        }

        /**
         * ExchangeDocuments wraps a list of DocumentDetails. The list is always replaced when read
         * and is written without a null check.
         */
        public static class ExchangeDocuments implements Serializable
        {
            private List<DocumentDetails> documentDetailList = new ArrayList<>();

            public List<DocumentDetails> getDocumentDetailList() {
                return documentDetailList;
            }

            public void setDocumentDetailList(List<DocumentDetails> documentDetailList) {
                this.documentDetailList = documentDetailList;
            }

            static public ExchangeDocuments JiBX_binding_CommonTicketingTypes_newinstance_1_0(ExchangeDocuments instance,
                                                                                             UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null) {
                    instance = new ExchangeDocuments();
                }
                return instance;
            }

            static public ExchangeDocuments JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ExchangeDocuments instance,
                                                                                            UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(instance);
                instance.setDocumentDetailList(JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_unmarshal_1_140(JiBX_binding_CommonTicketingTypesMungeAdapter.
                                JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                                        instance.getDocumentDetailList(), ctx), ctx));
                ctx.popObject();
                return instance;
            }

            static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(ExchangeDocuments instance,
                                                                             MarshallingContext ctx) throws JiBXException
            {
                List array1;
                ctx.pushObject(instance);
                array1 = instance.getDocumentDetailList();
                JiBX_binding_CommonTicketingTypesMungeAdapter.
                        JiBX_binding_CommonTicketingTypes_marshal_1_166(array1, ctx);
                ctx.popObject();
            }

            /**
             * Exchange document: an optional CreditAmount block, a required DocNumber, and
             * optional DocIssuePlace and DocIssueDate.
             */
            public static class DocumentDetails implements Serializable {
                private CreditAmount creditAmount;

                public CreditAmount getCreditAmount() {
                    return creditAmount;
                }

                public void setCreditAmount(CreditAmount creditAmount) {
                    this.creditAmount = creditAmount;
                }
                private String docNumber;

                public String getDocNumber() {
                    return docNumber;
                }

                public void setDocNumber(String docNumber) {
                    this.docNumber = docNumber;
                }
                private String docIssuePlace;

                public String getDocIssuePlace() {
                    return docIssuePlace;
                }

                public void setDocIssuePlace(String docIssuePlace) {
                    this.docIssuePlace = docIssuePlace;
                }
                private java.sql.Date docIssueDate;

                public java.sql.Date getDocIssueDate() {
                    return docIssueDate;
                }

                public void setDocIssueDate(java.sql.Date docIssueDate) {
                    this.docIssueDate = docIssueDate;
                }

                static public DocumentDetails
                JiBX_binding_CommonTicketingTypes_newinstance_1_0(DocumentDetails instance, UnmarshallingContext ctx)
                        throws JiBXException {
                    if (instance == null) {
                        instance = new DocumentDetails();
                    }
                    return instance;
                }

                /**
                 * CreditAmount has no attributes, so its start tag is consumed directly, and an
                 * absent CreditAmount leaves null.
                 */
                static public DocumentDetails
                JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DocumentDetails instance, UnmarshallingContext ctx)
                        throws JiBXException
                {
                    String value;
                    ctx.pushTrackedObject(instance);
                    if (ctx.isAt(null, "CreditAmount")) {
                        ctx.parsePastStartTag(null, "CreditAmount");
                        instance.setCreditAmount(CreditAmount.
                                JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
                                        CreditAmount.JiBX_binding_CommonTicketingTypes_newinstance_1_0(
                                                instance.getCreditAmount(), ctx), ctx));
                        ctx.parsePastCurrentEndTag(null, "CreditAmount");
                    } else {
                        instance.setCreditAmount((CreditAmount)null);
                    }
                    instance.setDocNumber(ctx.parseElementText(null, "DocNumber"));
                    instance.setDocIssuePlace(ctx.parseElementText(null, "DocIssuePlace", null));
                    value = WhitespaceConversions.trim(ctx.parseElementText(null, "DocIssueDate", null));
                    instance.setDocIssueDate(value == null ? null : Utility.deserializeSqlDate(value));
                    ctx.popObject();
                    return instance;
                }

                /**
                 * Writes in reading order: DocNumber always, the rest only when set.
                 */
                static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(DocumentDetails instance,
                                                                                 MarshallingContext ctx) throws JiBXException
                {
                    CreditAmount obj1;
                    ctx.pushObject(instance);
                    obj1 = instance.getCreditAmount();
                    if (obj1 != null) {
                        ctx.startTag(0, "CreditAmount");
                        CreditAmount.JiBX_binding_CommonTicketingTypes_marshal_1_0(obj1, ctx);
                        ctx.endTag(0, "CreditAmount");
                    }
                    MarshallingContext mCtx1 = ctx;
                    mCtx1 = mCtx1.element(0, "DocNumber", instance.getDocNumber());
                    if (instance.getDocIssuePlace() != null) {
                        mCtx1 = mCtx1.element(0, "DocIssuePlace", instance.getDocIssuePlace());
                    }
                    if (instance.getDocIssueDate() != null) {
                        mCtx1.element(0, "DocIssueDate",
                                Utility.serializeSqlDate(instance.getDocIssueDate()));
                    }
                    ctx.popObject();
                }

                /**
                 * CreditAmount content: a required CurrencyCode, DocAmount and DocAmountUsed.
                 */
                public static class CreditAmount implements Serializable{
                    private CurrencyCode currencyCode;

                    public CurrencyCode getCurrencyCode() {
                        return currencyCode;
                    }

                    public void setCurrencyCode(CurrencyCode currencyCode) {
                        this.currencyCode = currencyCode;
                    }

                    private BigInteger docAmount;

                    public BigInteger getDocAmount() {
                        return docAmount;
                    }

                    public void setDocAmount(BigInteger docAmount) {
                        this.docAmount = docAmount;
                    }
                    private BigInteger docAmountUsed;

                    public BigInteger getDocAmountUsed() {
                        return docAmountUsed;
                    }

                    public void setDocAmountUsed(BigInteger docAmountUsed) {
                        this.docAmountUsed = docAmountUsed;
                    }

                    static public CreditAmount
                    JiBX_binding_CommonTicketingTypes_newinstance_1_0(CreditAmount instance, UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        if (instance == null) {
                            instance = new CreditAmount();
                        }
                        return instance;
                    }

                    /**
                     * Both amounts are required elements parsed as decimal integers.
                     */
                    static public CreditAmount
                    JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CreditAmount instance, UnmarshallingContext ctx)
                            throws JiBXException
                    {
                        String value;
                        ctx.pushTrackedObject(instance);
                        CurrencyCode obj1 = instance.getCurrencyCode();
                        instance.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).
                                getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(
                                obj1, ctx));
                        value = WhitespaceConversions.trim(ctx.parseElementText(null, "DocAmount"));
                        instance.setDocAmount(value == null ? null : new BigInteger(value));
                        value = WhitespaceConversions.trim(ctx.parseElementText(null, "DocAmountUsed"));
                        instance.setDocAmountUsed(value == null ? null : new BigInteger(value));
                        ctx.popObject();
                        return instance;
                    }

                    /**
                     * Both amounts have toString called on them, so they must be set.
                     */
                    static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(CreditAmount instance,
                                                                                     MarshallingContext ctx) throws JiBXException
                    {
                        ctx.pushObject(instance);
                        CurrencyCode obj1 = instance.getCurrencyCode();
                        ((IMarshallingContext)ctx).
                                getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(obj1,
                                ctx);
                        ctx.element(0, "DocAmount", instance.getDocAmount().toString()).
                                element(0, "DocAmountUsed", instance.getDocAmountUsed().toString());
                        ctx.popObject();
                    }
                }

            }
        }

        /**
         * ChangeFee element: a required Number attribute, with content made of a required
         * CurrencyCode followed by a required Amount.
         */
        public static class ChangeFee implements Serializable
        {
            private CurrencyCode currencyCode;

            public CurrencyCode getCurrencyCode() {
                return currencyCode;
            }

            public void setCurrencyCode(CurrencyCode currencyCode) {
                this.currencyCode = currencyCode;
            }
            /**
             * Package-level Amount class. The simple name Amount elsewhere in this class resolves
             * to the same type, because the RuleBuster Amount classes are nested too deeply to be
             * in scope here.
             */
            private com.evtavan.farelogix.ws.CommonTicketingTypes.Amount amount;

            public Amount getAmount() {
                return amount;
            }

            public void setAmount(com.evtavan.farelogix.ws.CommonTicketingTypes.Amount amount) {
                this.amount = amount;
            }
            private String number;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            static public ChangeFee JiBX_binding_CommonTicketingTypes_newinstance_1_0(ChangeFee instance,
                                                                                      UnmarshallingContext ctx) throws JiBXException
            {
                if (instance == null) {
                    instance = new ChangeFee();
                }
                return instance;
            }

            /**
             * Number is required.
             */
            static public ChangeFee JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ChangeFee instance,
                                                                                        UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushTrackedObject(instance);
                instance.setNumber(ctx.attributeText(null, "Number"));
                ctx.popObject();
                return instance;
            }

            /**
             * CurrencyCode and Amount are read without presence tests, through their registered
             * unmarshallers.
             */
            static public ChangeFee JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ChangeFee instance,
                                                                                    UnmarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                CurrencyCode obj1 = instance.getCurrencyCode();
                instance.setCurrencyCode((CurrencyCode)((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal(obj1, ctx));
                Amount obj2 = instance.getAmount();
                instance.setAmount((Amount)((IUnmarshallingContext)ctx).
                        getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").unmarshal(obj2, ctx));
                ctx.popObject();
                return instance;
            }

            /**
             * Number is written without a null check.
             */
            static public void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ChangeFee instance,
                                                                                 MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                ctx.attribute(0, "Number", instance.getNumber());
                ctx.popObject();
            }

            static public void JiBX_binding_CommonTicketingTypes_marshal_1_0(ChangeFee instance,
                                                                             MarshallingContext ctx) throws JiBXException
            {
                ctx.pushObject(instance);
                CurrencyCode obj1 = instance.getCurrencyCode();
                ((IMarshallingContext)ctx).
                        getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(obj1, ctx);
                Amount obj2 = instance.getAmount();
                ((IMarshallingContext)ctx).
                        getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Amount").marshal(obj2, ctx);
                ctx.popObject();
            }
        }
    }

    /**
     * CountryList element: optional International and USOnly attributes, with a list of country
     * strings as content.
     */
    public static class CountryList implements Serializable {
        private List<String> countryList = new ArrayList<String>();
        private String international;
        private String USOnly;

        public List<String> getCountryList() {
            return countryList;
        }

        public void setCountryList(List<String> countryList) {
            this.countryList = countryList;
        }

        public String getInternational() {
            return international;
        }

        public void setInternational(String international) {
            this.international = international;
        }

        public String getUSOnly() {
            return USOnly;
        }

        public void setUSOnly(String USOnly) {
            this.USOnly = USOnly;
        }

        public static CountryList JiBX_binding_CommonTicketingTypes_newinstance_1_0(CountryList obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new CountryList();
            return obj;
        }

        public static CountryList JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(CountryList obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setInternational(ctx.attributeText(null, "International", null));
            obj.setUSOnly(ctx.attributeText(null, "USOnly", null));
            ctx.popObject();
            return obj;
        }

        /**
         * The country list is always replaced when read.
         */
        public static CountryList JiBX_binding_CommonTicketingTypes_unmarshal_1_0(CountryList obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            obj.setCountryList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_135(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCountryList(), ctx), ctx));
            ctx.popObject();
            return obj;
        }

        /**
         * Each attribute is written only when set.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(CountryList obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            MarshallingContext attributeCtx = ctx;
            if (obj.getInternational() != null) attributeCtx = attributeCtx.attribute(0, "International", obj.getInternational());
            if (obj.getUSOnly() != null) attributeCtx.attribute(0, "USOnly", obj.getUSOnly());
            ctx.popObject();
        }

        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(CountryList obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_161(obj.getCountryList(), ctx);
            ctx.popObject();
        }
    }

    /**
     * Endorsement entry with an optional Type attribute kept as plain text, unlike Endorsement's
     * enum. It also holds an optional element reference, traveler and segment lists, an optional
     * FareNumberRef and a Text part.
     */
    public static class Endorsement1 implements Serializable {
        private ElementNumber elementNumber;
        private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
        private List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList = new ArrayList<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber>();
        private FareNumberRef fareNumberRef;
        private Text text;
        private String type;

        public ElementNumber getElementNumber() {
            return elementNumber;
        }

        public void setElementNumber(ElementNumber elementNumber) {
            this.elementNumber = elementNumber;
        }

        public List<TravelerElementNumber> getTravelerElementNumberList() {
            return travelerElementNumberList;
        }

        public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
            this.travelerElementNumberList = travelerElementNumberList;
        }

        public List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> getSegmentElementNumberList() {
            return segmentElementNumberList;
        }

        public void setSegmentElementNumberList(List<com.evtavan.farelogix.ws.CommonTicketingTypes.SegmentElementNumber> segmentElementNumberList) {
            this.segmentElementNumberList = segmentElementNumberList;
        }

        public FareNumberRef getFareNumberRef() {
            return fareNumberRef;
        }

        public void setFareNumberRef(FareNumberRef fareNumberRef) {
            this.fareNumberRef = fareNumberRef;
        }

        public Text getText() {
            return text;
        }

        public void setText(Text text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static Endorsement1 JiBX_binding_CommonTicketingTypes_newinstance_1_0(Endorsement1 obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) obj = new Endorsement1();
            return obj;
        }

        public static Endorsement1 JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Endorsement1 obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj);
            obj.setType(ctx.attributeText(null, "Type", null));
            ctx.popObject();
            return obj;
        }

        /**
         * Reads the optional parts first and the Text last. Text is read with no presence test, so
         * the binding treats it as required.
         */
        public static Endorsement1 JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Endorsement1 obj, UnmarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber value;
            if (((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").isPresent(ctx)) {
                value = obj.getElementNumber();
                value = (com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").unmarshal(value, ctx);
            } else {
                value = null;
            }
            obj.setElementNumber(value);
            obj.setTravelerElementNumberList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_15(ctx)) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx) : null);
            obj.setSegmentElementNumberList((JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_120(ctx)) ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSegmentElementNumberList(), ctx), ctx) : null);
            // FareNumberRef is read in two phases: the Source attribute, then the text content.
            if (ctx.isAt(null, "FareNumberRef")) {
                ctx.parseToStartTag(null, "FareNumberRef");
                FareNumberRef fareNumberRef = FareNumberRef.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFareNumberRef(), ctx);
                fareNumberRef = FareNumberRef.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(fareNumberRef, ctx);
                obj.setFareNumberRef(fareNumberRef);
                ctx.parsePastStartTag(null, "FareNumberRef");
                fareNumberRef = FareNumberRef.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getFareNumberRef(), ctx);
                obj.setFareNumberRef(fareNumberRef);
                ctx.parsePastCurrentEndTag(null, "FareNumberRef");
            } else {
                obj.setFareNumberRef((FareNumberRef) null);
            }
            Text value0 = obj.getText();
            value0 = (Text) ((IUnmarshallingContext) ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").unmarshal(value0, ctx);
            obj.setText(value0);
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Endorsement1 obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            if (obj.getType() != null) ctx.attribute(0, "Type", obj.getType());
            ctx.popObject();
        }

        /**
         * Writes in reading order, and Text is always written.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Endorsement1 obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);
            com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber value;
            if (obj.getElementNumber() != null) {
                value = obj.getElementNumber();
                ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").marshal(value, ctx);
            }
            List collection = obj.getTravelerElementNumberList();
            if (collection != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(collection, ctx);
            }
            collection = obj.getSegmentElementNumberList();
            if (collection != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4(collection, ctx);
            }
            if (obj.getFareNumberRef() != null) {
                FareNumberRef fareNumberRef = obj.getFareNumberRef();
                ctx.startTagAttributes(0, "FareNumberRef");
                FareNumberRef.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(fareNumberRef, ctx);
                ctx.closeStartContent();
                FareNumberRef.JiBX_binding_CommonTicketingTypes_marshal_1_0(fareNumberRef, ctx);
                ctx.endTag(0, "FareNumberRef");
            }
            Text value0 = obj.getText();
            ((IMarshallingContext) ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Text").marshal(value0, ctx);
            ctx.popObject();
        }

        /**
         * Text content with an optional Source attribute.
         */
        public static class FareNumberRef implements Serializable {
            private String string;
            private String source;

            public String getString() {
                return string;
            }

            public void setString(String string) {
                this.string = string;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public static FareNumberRef JiBX_binding_CommonTicketingTypes_newinstance_1_0(FareNumberRef obj, UnmarshallingContext ctx) throws JiBXException {
                if (obj == null) obj = new FareNumberRef();
                return obj;
            }

            public static FareNumberRef JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FareNumberRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(obj);
                obj.setSource(ctx.attributeText(null, "Source", null));
                ctx.popObject();
                return obj;
            }

            public static FareNumberRef JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FareNumberRef obj, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }

            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FareNumberRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                if (obj.getSource() != null) ctx.attribute(0, "Source", obj.getSource());
                ctx.popObject();
            }

            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FareNumberRef obj, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(obj);
                ctx.content(obj.getString());
                ctx.popObject();
            }
        }

    }
}
