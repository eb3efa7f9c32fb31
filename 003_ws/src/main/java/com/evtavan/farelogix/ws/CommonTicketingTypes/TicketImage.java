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

/**
 * A flat data holder for one ticket image. Most fare-group and traveler-group values are stored
 * directly here rather than in nested objects, and the long field names record that nesting. There
 * is no validation: every setter stores what it is given, including null.
 */
public class TicketImage implements Serializable, IUnmarshallable, IMarshallable {

    private String tktTypeString;
    private String tktTypeCode;
    private FareIndicator tktTypeFareIndicator;
    private TicketIdentification ticketIdentification;
    /**
     * Date is mutable and is stored and returned by reference. A caller who changes the returned
     * Date changes this object's state too.
     */
    private Date voidByDate;
    /**
     * The field uses the same identifier as its type. Java tells them apart by context, so inside
     * this class a bare PNRIdentification in an expression means the field. Renaming either one
     * without the other still compiles but may point to something else.
     */
    private PNRIdentification PNRIdentification;
    private FCICode FCICode;
    private Traveler traveler;
    /**
     * Every list field starts as an empty ArrayList, so its getter returns a non-null list until a
     * setter stores null. Code that reads these lists depends on that default and can iterate
     * without a null check.
     */
    private List<FrequentTravelerGroup> frequentTravelerGroupList = new ArrayList<FrequentTravelerGroup>();
    private Itinerary itinerary;
    private CurrencyCodeType fareGroupCurrencyCode;
    private FiledIn fareGroupTravelerGroupPriceBaseFareFiledIn;
    private Surcharges surcharges;
    /**
     * Money and count amounts are BigInteger, so they hold whole numbers only and have no size
     * limit. Null means the value is absent, not zero.
     */
    private BigInteger fareGroupTravelerGroupPriceBaseFareAmount;
    private String fareGroupTravelerGroupPriceBaseFareBulkMask;
    private NetRemit fareGroupTravelerGroupPriceNetRemit;
    private Taxes fareGroupTravelerGroupPriceTaxes;
    /**
     * This total is a separate value from the base fare, the taxes and the fareGroupTotalPrice.
     * Setting one never updates or checks the others, so they can disagree.
     */
    private BigInteger fareGroupTravelerGroupPriceTotal;
    private ExchangeIndicator fareGroupTravelerGroupPriceExchangeIndicator;
    private String fareGroupTravelerGroupPriceBulkMask;
    private String fareGroupTravelerGroupPriceAuditorMask;
    private String fareGroupTravelerGroupPricePsgrMask;
    private String fareGroupTravelerGroupPriceAudAgtMask;
    private CommissionGroup commissionGroup;
    private List<FareInfo> fareInfoList = new ArrayList<FareInfo>();
    private String fareGroupTravelerGroupTourCode;
    private List<Endorsement> endorsementList = new ArrayList<Endorsement>();
    private String fareGroupTravelerGroupFareCalculation;
    private String fareGroupTravelerGroupUnmaskedFareCalculation;
    private InstantPurchase fareGroupTravelerGroupInstantPurchase;
    private RuleBuster ruleBuster;
    private Penalty fareGroupTravelerGroupPenalty;
    private List<Remark> fareGroupTravelerGroupRemarkList = new ArrayList<Remark>();
    private TicketByDate fareGroupTravelerGroupTicketByDate;
    private ChangeOfDay fareGroupTravelerGroupChangeOfDay;
    private String fareGroupTravelerGroupTripMileage;
    private PricingInfo pricingInfo;
    private List<TravelerElementNumber> fareGroupTravelerGroupTravelerElementNumberList = new ArrayList<TravelerElementNumber>();
    private FeeGroup feeGroup;
    private String fareGroupTravelerGroupTypePriced;
    private String fareGroupTravelerGroupTypeRequested;
    /**
     * Counts such as this one are kept as String and are not parsed here. A non-numeric value is
     * stored unchanged.
     */
    private String fareGroupTravelerGroupTypeCount;
    private BigInteger fareGroupTravelerGroupTypeTotalPrice;
    private TravelStats travelStats;
    private List<BaggageData> baggageDataList = new ArrayList<BaggageData>();
    private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();
    /**
     * This field is separate from validatingCarrier. Setting either one leaves the other as it
     * was.
     */
    private String fareGroupValidatingCarrier;
    private String fareGroupAutoExchange;
    private String fareGroupNetFare;
    private FareType fareGroupFareType;
    private String fareGroupTravelerCount;
    private String fareGroupSource;
    private String fareGroupExchCalcMethod;
    private FMS2Itin fareGroupFMS2Itin;
    private String fareGroupFareNumber;
    private BigInteger fareGroupTotalCommission;
    private BigInteger fareGroupTotalPrice;
    private TktBillingAndDeliveryDataType billingAndDeliveryData;
    /**
     * The trailing "1s" separates this Endorsement1 list from endorsementList, which holds
     * Endorsement. The two lists are independent.
     */
    private List<Endorsement1> endorsementList1s = new ArrayList<Endorsement1>();
    private CountryList countryList;
    private Distributor distributor;
    private List<Feature> featureList = new ArrayList<Feature>();
    private String ESAC;
    private RefundAuthNumber refundAuthNumber;
    private WaiverCode waiverCode;
    private Sequence sequence;
    private List<EMDInfo> EMDInfoList = new ArrayList<EMDInfo>();
    private String validatingCarrier;
    private String ticketNumber;
    private String docType;
    private String docName;
    private Status status;
    private Conjunctive conjunctive;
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
     * JiBX reads this constant to find the binding factory for the class. Entries sit between '|'
     * separators, so the fully qualified name must match the factory class exactly. Renaming or
     * moving that class without updating this string breaks marshalling and unmarshalling at run
     * time, not at compile time.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Serializable enums are written by constant name in Java serialization. Renaming a constant
     * therefore breaks reading of stored instances. Reordering constants does not.
     */
    public enum Distributor implements Serializable {
        ATPCO,
        SITA,
        IATA,
        CONSOLIDATOR,
        AIRLINE
    }

    /**
     * Only the two constants Y and N are accepted. Any other value has no constant to map to.
     */
    public enum FMS2Itin implements Serializable {
        Y,
        N
    }

    /**
     * The constant names are kept exactly as they stand. Renaming one changes the serialized form.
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
     * This returns the live list, not a copy. Adding to or removing from it changes this object.
     */
    public List<FrequentTravelerGroup> getFrequentTravelerGroupList() {
        return frequentTravelerGroupList;
    }

    /**
     * The list passed in is stored by reference, not copied, so the caller and this object share
     * it afterward. Passing null removes the empty-list default, and later reads get null back.
     */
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

    /**
     * The mask fields are plain strings stored as given. Nothing here relates them to the amounts
     * they sit beside.
     */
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

    /**
     * This shares the caller's list, as the other list setters do. A null argument makes
     * getFareInfoList return null.
     */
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

    /**
     * The masked and unmasked fare calculations are stored independently. Setting one does not
     * derive or clear the other.
     */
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

    /**
     * The field keeps its all-capital name, so the accessors are getESAC and setESAC. Bean tools
     * that expect a lower-case first letter in the field name may not match them.
     */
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

    /**
     * This returns the live EMDInfoList, not a copy.
     */
    public List<EMDInfo> getEMDInfoList() {
        return EMDInfoList;
    }

    public void setEMDInfoList(List<EMDInfo> EMDInfoList) {
        this.EMDInfoList = EMDInfoList;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }
}
