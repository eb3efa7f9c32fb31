/*
 * Models one GDS flight offer as a serializable entity made of scalar settings, ordered lists, and
 * maps that keep one value per passenger type or per person. The persisted collections are final,
 * and their getters return the live instances, so callers build a flight by mutating them rather
 * than through setters. toXML writes every persisted field under its own name after BaseEntity's
 * data. fromXML reads the same names back in the same order, clearing each collection before
 * refilling it. The per-passenger-type property cache is transient and left out of both methods,
 * so it lives only in memory.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ExpiryWarningTime;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.TripartiteContractDetails;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.model.gds.SpecialTariff;
import com.evtavan.xtrip.common.model.profile.AirlineDiscountCard;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Flight offered or booked in a GDS: its segment tariffs, fares, taxes and fees per passenger type, and what the rules and the supplier set on it.
 */
public class Flight extends BaseEntity {

    private static final long serialVersionUID = 1096004441496464314L;

    private GdsName gds;
    /**
     * Declared with a wildcard, so it can hold a reference to any BaseAirGdsAccount subtype;
     * unlike getMtdSettings, the getter hands back the same wildcard type without a cast.
     */
    private EntityReference<? extends BaseAirGdsAccount> gdsAccount;
    private DictionaryReference<Airline> carrier;
    /**
     * Final like every persisted list and map here: it is never replaced, only cleared and
     * refilled. A reference taken from the getter therefore still points at the flight's data
     * after fromXML.
     */
    private final List<FlightSegmentTariff> segmentTariffs = new ArrayList<>();
    private final List<FlightFare> fares = new ArrayList<>();
    private final List<FlightTax> taxes = new ArrayList<>();
    private final List<AncillaryFee> ancillaryFees = new ArrayList<>();
    private final List<SeatPreferences> seats = new ArrayList<>();
    private final List<NamedValue> customProperties = new ArrayList<>();
    /**
     * Kept apart from customProperties and written under its own key; this class never merges the
     * two lists or checks them for duplicate names.
     */
    private final List<NamedValue> nonGdsCustomProperties = new ArrayList<>();
    private String gdsCurrencyCode;
    /**
     * A HashMap keyed by passenger type, so lookups depend on DictionaryReference's equals and
     * hashCode. Putting a second value for the same type replaces the first, and the same holds
     * for each passenger-type map below.
     */
    private final Map<DictionaryReference<PassengerType>, List<GdsContractRelationData>> contractRelations = new HashMap<>();
    private final Map<DictionaryReference<PassengerType>, PenaltiesInfo> penaltiesInfos = new HashMap<>();
    /**
     * Boxed values let a type map to an explicit false, which differs from a type that is absent,
     * where get returns null.
     */
    private final Map<DictionaryReference<PassengerType>, Boolean> privateFare = new HashMap<>();
    private final Map<DictionaryReference<PassengerType>, Boolean> sabreExcludeCommissionQualifier = new HashMap<>();
    private final Map<DictionaryReference<PassengerType>, List<VendorCommissionDebugItem>> vendorCommissionsDebugData = new HashMap<>();
    /**
     * Both key and value are passenger-type references; this class does not check that a type maps
     * to something other than itself.
     */
    private final Map<DictionaryReference<PassengerType>, DictionaryReference<PassengerType>> replacedPassengerTypes = new HashMap<>();
    /**
     * Keyed by person reference instead of passenger type, so each person holds at most one
     * discount card on the flight.
     */
    private final Map<EntityReference<Person>, AirlineDiscountCard> airlineDiscountCards = new HashMap<>();
    /**
     * Single objects like this one are held by reference: the setter keeps the instance passed in,
     * so later changes to that instance show through the getter.
     */
    private TripartiteContractDetails tripartiteContractDetails;
    private SalesChain salesChain;
    private OrganizationAirlineBonusCardsParameters organizationAirlineBonusCardsParameters;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Organization> technicalProvider;
    private EntityReference<SpecialTariff> specialTariff;
    /**
     * Stored with a wildcard and handed out by getMtdSettings through an unchecked cast to
     * whatever subtype the caller names.
     */
    private EntityReference<? extends BaseMtdFareSettings> mtdSettings;
    private MtdParameters mtdParameters;
    private FlightSearchParameters searchParameters;
    private FlightExchangeData exchangeData;
    private RequiredTravellerDataToCreateReservation requiredTravellerDataToCreateReservation;
    private String tourCode;
    private String accountCode;
    /**
     * setAccountCode does not touch this flag; the code and the flag are set and persisted
     * independently, as are corporateId and corporateIdApplied.
     */
    private boolean accountCodeApplied;
    private String corporateId;
    private boolean corporateIdApplied;
    /**
     * This and every primitive flag below start false on a new Flight, and fromXML reads each back
     * with false as readBoolean's default argument.
     */
    private boolean latinRegistration;
    private boolean eticket;
    private boolean blockCharter;
    private boolean subsidizedTariff;
    /**
     * Stored independently of subsidizedTariff; setting one leaves the other unchanged.
     */
    private boolean ignoreContractsForSubsidizedTariffFlag;
    private boolean needToApplyPublicFareDiscount;
    private boolean sabreSmartPricePricing;
    /**
     * Only stored and round-tripped; no code in this class reads it before touching ancillaryFees,
     * just as seatsMapAvailable is never read before touching seats.
     */
    private boolean ancillaryFeesRequestNeeded;
    private boolean seatsMapAvailable;
    private boolean flightFaresSearchDisabled;
    private SalesOriginContent salesOriginContent;
    private SalesOriginProvider salesOriginProvider;
    private MCOCategory mcoCategory;
    /**
     * Boxed, so null, meaning not set, is distinct from a count of zero.
     */
    private Integer ticketCount;
    /**
     * The three Date fields are mutable java.util.Date objects kept by reference. Changing an
     * instance after passing it to a setter changes the flight's value too.
     */
    private Date pqTimeLimit;
    private Date timeLimit;
    private Date initDate;
    private String infoMessage;
    private final List<GdsOperationProperties> gdsOperationsProperties = new ArrayList<>();
    private final List<FlightMultiTicketItem> multiTicketBreakdown = new ArrayList<>();
    private final List<ExpiryWarningTime> timeLimitExpiryWarningTime = new ArrayList<>();
    private final List<String> visaRequirements = new ArrayList<>();
    private final List<RouteSegment> requestedRoute = new ArrayList<>();
    /**
     * Plain strings; this class does no format check on them.
     */
    private final List<String> ssrs = new ArrayList<>();
    private final List<FlightOBFeeInfo> obFeesInfos = new ArrayList<>();
    /**
     * An empty list is a legal value here, and this class gives it no special meaning.
     */
    private final List<PaymentType> allowedPaymentTypes = new ArrayList<>();
    private final Map<DictionaryReference<PassengerType>, FlightPassengerTypeData> passengerTypesData = new HashMap<>();

    public GdsName getGds() {
        return gds;
    }

    public void setGds(GdsName value) {
        gds = value;
    }

    public EntityReference<? extends BaseAirGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<? extends BaseAirGdsAccount> value) {
        gdsAccount = value;
    }

    public DictionaryReference<Airline> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Airline> value) {
        carrier = value;
    }

    public List<FlightSegmentTariff> getSegmentTariffs() {
        // Returns the live list, not a copy; what callers add through it is what toXML later
        // writes. The other collection getters behave the same way.
        return segmentTariffs;
    }

    public List<FlightFare> getFares() {
        return fares;
    }

    public List<FlightTax> getTaxes() {
        return taxes;
    }

    public List<AncillaryFee> getAncillaryFees() {
        return ancillaryFees;
    }

    public List<SeatPreferences> getSeats() {
        return seats;
    }

    public List<NamedValue> getCustomProperties() {
        return customProperties;
    }

    public List<NamedValue> getNonGdsCustomProperties() {
        return nonGdsCustomProperties;
    }

    public String getGdsCurrencyCode() {
        return gdsCurrencyCode;
    }

    public void setGdsCurrencyCode(String value) {
        gdsCurrencyCode = value;
    }

    public Map<DictionaryReference<PassengerType>, List<GdsContractRelationData>> getContractRelations() {
        return contractRelations;
    }

    public Map<DictionaryReference<PassengerType>, PenaltiesInfo> getPenaltiesInfos() {
        return penaltiesInfos;
    }

    public Map<DictionaryReference<PassengerType>, Boolean> getPrivateFare() {
        return privateFare;
    }

    public Map<DictionaryReference<PassengerType>, Boolean> getSabreExcludeCommissionQualifier() {
        return sabreExcludeCommissionQualifier;
    }

    public Map<DictionaryReference<PassengerType>, List<VendorCommissionDebugItem>> getVendorCommissionsDebugData() {
        return vendorCommissionsDebugData;
    }

    public Map<DictionaryReference<PassengerType>, DictionaryReference<PassengerType>> getReplacedPassengerTypes() {
        return replacedPassengerTypes;
    }

    public Map<EntityReference<Person>, AirlineDiscountCard> getAirlineDiscountCards() {
        // Live map indexed per person; the passenger-type maps use a different key, so the two
        // kinds of map cannot be joined on their keys directly.
        return airlineDiscountCards;
    }

    public TripartiteContractDetails getTripartiteContractDetails() {
        return tripartiteContractDetails;
    }

    public void setTripartiteContractDetails(TripartiteContractDetails value) {
        tripartiteContractDetails = value;
    }

    public SalesChain getSalesChain() {
        return salesChain;
    }

    public void setSalesChain(SalesChain value) {
        salesChain = value;
    }

    public OrganizationAirlineBonusCardsParameters getOrganizationAirlineBonusCardsParameters() {
        return organizationAirlineBonusCardsParameters;
    }

    public void setOrganizationAirlineBonusCardsParameters(OrganizationAirlineBonusCardsParameters value) {
        organizationAirlineBonusCardsParameters = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Organization> getTechnicalProvider() {
        return technicalProvider;
    }

    public void setTechnicalProvider(EntityReference<Organization> value) {
        technicalProvider = value;
    }

    public EntityReference<SpecialTariff> getSpecialTariff() {
        return specialTariff;
    }

    public void setSpecialTariff(EntityReference<SpecialTariff> value) {
        specialTariff = value;
    }

    /**
     * The MTD fare settings the flight was found under, as a reference to the settings of the
     * supplier's kind.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseMtdFareSettings> EntityReference<T> getMtdSettings() {
        // The cast is unchecked because of generic erasure: whatever T the caller asks for is
        // accepted here. A mismatch is not caught in this method and only surfaces later, wherever
        // the value is used as T.
        return (EntityReference<T>) mtdSettings;
    }

    public void setMtdSettings(EntityReference<? extends BaseMtdFareSettings> value) {
        // Accepts a reference of any subtype; matching it to the T later asked for in
        // getMtdSettings is up to the callers.
        mtdSettings = value;
    }

    public MtdParameters getMtdParameters() {
        return mtdParameters;
    }

    public void setMtdParameters(MtdParameters value) {
        mtdParameters = value;
    }

    public FlightSearchParameters getSearchParameters() {
        return searchParameters;
    }

    public void setSearchParameters(FlightSearchParameters value) {
        searchParameters = value;
    }

    public FlightExchangeData getExchangeData() {
        return exchangeData;
    }

    public void setExchangeData(FlightExchangeData value) {
        exchangeData = value;
    }

    public RequiredTravellerDataToCreateReservation getRequiredTravellerDataToCreateReservation() {
        return requiredTravellerDataToCreateReservation;
    }

    public void setRequiredTravellerDataToCreateReservation(RequiredTravellerDataToCreateReservation value) {
        requiredTravellerDataToCreateReservation = value;
    }

    public String getTourCode() {
        return tourCode;
    }

    public void setTourCode(String value) {
        tourCode = value;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String value) {
        accountCode = value;
    }

    public boolean isAccountCodeApplied() {
        return accountCodeApplied;
    }

    public void setAccountCodeApplied(boolean value) {
        accountCodeApplied = value;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(String value) {
        corporateId = value;
    }

    public boolean isCorporateIdApplied() {
        return corporateIdApplied;
    }

    public void setCorporateIdApplied(boolean value) {
        corporateIdApplied = value;
    }

    public boolean isLatinRegistration() {
        return latinRegistration;
    }

    public void setLatinRegistration(boolean value) {
        latinRegistration = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public boolean isBlockCharter() {
        return blockCharter;
    }

    public void setBlockCharter(boolean value) {
        blockCharter = value;
    }

    public boolean isSubsidizedTariff() {
        return subsidizedTariff;
    }

    public void setSubsidizedTariff(boolean value) {
        subsidizedTariff = value;
    }

    public boolean isIgnoreContractsForSubsidizedTariffFlag() {
        return ignoreContractsForSubsidizedTariffFlag;
    }

    public void setIgnoreContractsForSubsidizedTariffFlag(boolean value) {
        ignoreContractsForSubsidizedTariffFlag = value;
    }

    public boolean isNeedToApplyPublicFareDiscount() {
        return needToApplyPublicFareDiscount;
    }

    public void setNeedToApplyPublicFareDiscount(boolean value) {
        needToApplyPublicFareDiscount = value;
    }

    public boolean isSabreSmartPricePricing() {
        return sabreSmartPricePricing;
    }

    public void setSabreSmartPricePricing(boolean value) {
        sabreSmartPricePricing = value;
    }

    public boolean isAncillaryFeesRequestNeeded() {
        return ancillaryFeesRequestNeeded;
    }

    public void setAncillaryFeesRequestNeeded(boolean value) {
        ancillaryFeesRequestNeeded = value;
    }

    public boolean isSeatsMapAvailable() {
        return seatsMapAvailable;
    }

    public void setSeatsMapAvailable(boolean value) {
        seatsMapAvailable = value;
    }

    public boolean isFlightFaresSearchDisabled() {
        return flightFaresSearchDisabled;
    }

    public void setFlightFaresSearchDisabled(boolean value) {
        flightFaresSearchDisabled = value;
    }

    public SalesOriginContent getSalesOriginContent() {
        return salesOriginContent;
    }

    public void setSalesOriginContent(SalesOriginContent value) {
        salesOriginContent = value;
    }

    public SalesOriginProvider getSalesOriginProvider() {
        return salesOriginProvider;
    }

    public void setSalesOriginProvider(SalesOriginProvider value) {
        salesOriginProvider = value;
    }

    public MCOCategory getMcoCategory() {
        return mcoCategory;
    }

    public void setMcoCategory(MCOCategory value) {
        mcoCategory = value;
    }

    public Integer getTicketCount() {
        // May return null, since the field is boxed and starts unset.
        return ticketCount;
    }

    public void setTicketCount(Integer value) {
        ticketCount = value;
    }

    public Date getPqTimeLimit() {
        return pqTimeLimit;
    }

    public void setPqTimeLimit(Date value) {
        // The passed Date is kept as is, not copied.
        pqTimeLimit = value;
    }

    public Date getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(Date value) {
        timeLimit = value;
    }

    public Date getInitDate() {
        return initDate;
    }

    public void setInitDate(Date value) {
        initDate = value;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String value) {
        infoMessage = value;
    }

    public List<GdsOperationProperties> getGdsOperationsProperties() {
        return gdsOperationsProperties;
    }

    public List<FlightMultiTicketItem> getMultiTicketBreakdown() {
        return multiTicketBreakdown;
    }

    public List<ExpiryWarningTime> getTimeLimitExpiryWarningTime() {
        return timeLimitExpiryWarningTime;
    }

    public List<String> getVisaRequirements() {
        return visaRequirements;
    }

    public List<RouteSegment> getRequestedRoute() {
        return requestedRoute;
    }

    public List<String> getSsrs() {
        return ssrs;
    }

    public List<FlightOBFeeInfo> getObFeesInfos() {
        return obFeesInfos;
    }

    public List<PaymentType> getAllowedPaymentTypes() {
        return allowedPaymentTypes;
    }

    public Map<DictionaryReference<PassengerType>, FlightPassengerTypeData> getPassengerTypesData() {
        // Live map of per-type data; nothing in this class keeps its key set in step with the
        // other passenger-type maps.
        return passengerTypesData;
    }

    /**
     * Rules property set of the passenger type cached on the flight; not stored.
     */
    private transient Map<DictionaryReference<PassengerType>, Object> flightPropertySets = new HashMap<>();

    public Object getFlightPropertySet(DictionaryReference<PassengerType> passengerType) {
        // The null check matters because the transient field skips Java serialization. An object
        // restored that way gets null here instead of the empty map, and the getter then reports
        // no set for any type.
        return flightPropertySets == null ? null : flightPropertySets.get(passengerType);
    }

    public void setFlightPropertySet(DictionaryReference<PassengerType> passengerType, Object value) {
        // Recreates the map lazily when deserialization left it null, so the first put after a
        // restore does not fail.
        if (flightPropertySets == null) {
            flightPropertySets = new HashMap<>();
        }
        // Values are untyped Objects, and a second put for the same type replaces the first. toXML
        // and fromXML leave this map out, so an object rebuilt from XML has no cached sets.
        flightPropertySets.put(passengerType, value);
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Base entity data goes first, into the same element the flight fields are then added to.
        super.toXML(elm);
        // Each key written here is read in fromXML under the identical string. A field written
        // without a matching read, or under a different spelling, is lost on a round trip.
        XHelper.writeObject(elm, "gds", gds);
        XHelper.writeObject(elm, "gdsAccount", gdsAccount);
        XHelper.writeObject(elm, "carrier", carrier);
        XHelper.writeCollection(elm, "segmentTariffs", segmentTariffs);
        XHelper.writeCollection(elm, "fares", fares);
        XHelper.writeCollection(elm, "taxes", taxes);
        XHelper.writeCollection(elm, "ancillaryFees", ancillaryFees);
        XHelper.writeCollection(elm, "seats", seats);
        XHelper.writeCollection(elm, "customProperties", customProperties);
        XHelper.writeCollection(elm, "nonGdsCustomProperties", nonGdsCustomProperties);
        XHelper.writeObject(elm, "gdsCurrencyCode", gdsCurrencyCode);
        // Maps use writeMap, lists writeCollection, and single values writeObject or writeBoolean;
        // fromXML has to use the matching reader for each key.
        XHelper.writeMap(elm, "contractRelations", contractRelations);
        XHelper.writeMap(elm, "penaltiesInfos", penaltiesInfos);
        XHelper.writeMap(elm, "privateFare", privateFare);
        XHelper.writeMap(elm, "sabreExcludeCommissionQualifier", sabreExcludeCommissionQualifier);
        XHelper.writeMap(elm, "vendorCommissionsDebugData", vendorCommissionsDebugData);
        XHelper.writeMap(elm, "replacedPassengerTypes", replacedPassengerTypes);
        XHelper.writeMap(elm, "airlineDiscountCards", airlineDiscountCards);
        XHelper.writeObject(elm, "tripartiteContractDetails", tripartiteContractDetails);
        XHelper.writeObject(elm, "salesChain", salesChain);
        XHelper.writeObject(elm, "organizationAirlineBonusCardsParameters", organizationAirlineBonusCardsParameters);
        XHelper.writeObject(elm, "blankOwner", blankOwner);
        XHelper.writeObject(elm, "technicalProvider", technicalProvider);
        XHelper.writeObject(elm, "specialTariff", specialTariff);
        XHelper.writeObject(elm, "mtdSettings", mtdSettings);
        XHelper.writeObject(elm, "mtdParameters", mtdParameters);
        XHelper.writeObject(elm, "searchParameters", searchParameters);
        XHelper.writeObject(elm, "exchangeData", exchangeData);
        XHelper.writeObject(elm, "requiredTravellerDataToCreateReservation", requiredTravellerDataToCreateReservation);
        XHelper.writeObject(elm, "tourCode", tourCode);
        XHelper.writeObject(elm, "accountCode", accountCode);
        // Primitive flags go through writeBoolean, while boxed and reference fields such as
        // ticketCount go through writeObject.
        XHelper.writeBoolean(elm, "accountCodeApplied", accountCodeApplied);
        XHelper.writeObject(elm, "corporateId", corporateId);
        XHelper.writeBoolean(elm, "corporateIdApplied", corporateIdApplied);
        XHelper.writeBoolean(elm, "latinRegistration", latinRegistration);
        XHelper.writeBoolean(elm, "eticket", eticket);
        XHelper.writeBoolean(elm, "blockCharter", blockCharter);
        XHelper.writeBoolean(elm, "subsidizedTariff", subsidizedTariff);
        XHelper.writeBoolean(elm, "ignoreContractsForSubsidizedTariffFlag", ignoreContractsForSubsidizedTariffFlag);
        XHelper.writeBoolean(elm, "needToApplyPublicFareDiscount", needToApplyPublicFareDiscount);
        XHelper.writeBoolean(elm, "sabreSmartPricePricing", sabreSmartPricePricing);
        XHelper.writeBoolean(elm, "ancillaryFeesRequestNeeded", ancillaryFeesRequestNeeded);
        XHelper.writeBoolean(elm, "seatsMapAvailable", seatsMapAvailable);
        XHelper.writeBoolean(elm, "flightFaresSearchDisabled", flightFaresSearchDisabled);
        XHelper.writeObject(elm, "salesOriginContent", salesOriginContent);
        XHelper.writeObject(elm, "salesOriginProvider", salesOriginProvider);
        XHelper.writeObject(elm, "mcoCategory", mcoCategory);
        XHelper.writeObject(elm, "ticketCount", ticketCount);
        XHelper.writeObject(elm, "pqTimeLimit", pqTimeLimit);
        XHelper.writeObject(elm, "timeLimit", timeLimit);
        XHelper.writeObject(elm, "initDate", initDate);
        XHelper.writeObject(elm, "infoMessage", infoMessage);
        XHelper.writeCollection(elm, "gdsOperationsProperties", gdsOperationsProperties);
        XHelper.writeCollection(elm, "multiTicketBreakdown", multiTicketBreakdown);
        XHelper.writeCollection(elm, "timeLimitExpiryWarningTime", timeLimitExpiryWarningTime);
        XHelper.writeCollection(elm, "visaRequirements", visaRequirements);
        XHelper.writeCollection(elm, "requestedRoute", requestedRoute);
        XHelper.writeCollection(elm, "ssrs", ssrs);
        XHelper.writeCollection(elm, "obFeesInfos", obFeesInfos);
        XHelper.writeCollection(elm, "allowedPaymentTypes", allowedPaymentTypes);
        // This is the last write; fromXML reads the keys in this same order, which keeps the two
        // methods easy to check against each other.
        XHelper.writeMap(elm, "passengerTypesData", passengerTypesData);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Restores the base entity data first, mirroring the order in toXML.
        super.fromXML(elm);
        gds = XHelper.readObject(elm, "gds");
        gdsAccount = XHelper.readObject(elm, "gdsAccount");
        carrier = XHelper.readObject(elm, "carrier");
        // Clearing before addAll is needed because the list is final and cannot be reassigned.
        // Without it, reading into an object that already has tariffs would append a second copy.
        // Every collection below follows the same clear-then-fill pattern.
        segmentTariffs.clear();
        segmentTariffs.addAll(XHelper.<FlightSegmentTariff>readCollection(elm, "segmentTariffs"));
        fares.clear();
        fares.addAll(XHelper.<FlightFare>readCollection(elm, "fares"));
        taxes.clear();
        taxes.addAll(XHelper.<FlightTax>readCollection(elm, "taxes"));
        ancillaryFees.clear();
        ancillaryFees.addAll(XHelper.<AncillaryFee>readCollection(elm, "ancillaryFees"));
        seats.clear();
        seats.addAll(XHelper.<SeatPreferences>readCollection(elm, "seats"));
        customProperties.clear();
        customProperties.addAll(XHelper.<NamedValue>readCollection(elm, "customProperties"));
        nonGdsCustomProperties.clear();
        nonGdsCustomProperties.addAll(XHelper.<NamedValue>readCollection(elm, "nonGdsCustomProperties"));
        gdsCurrencyCode = XHelper.readObject(elm, "gdsCurrencyCode");
        // Maps are cleared and refilled with putAll, so a key present before the read but missing
        // from the XML result does not survive.
        contractRelations.clear();
        contractRelations.putAll(XHelper.<DictionaryReference<PassengerType>, List<GdsContractRelationData>>readMap(elm, "contractRelations"));
        penaltiesInfos.clear();
        penaltiesInfos.putAll(XHelper.<DictionaryReference<PassengerType>, PenaltiesInfo>readMap(elm, "penaltiesInfos"));
        privateFare.clear();
        privateFare.putAll(XHelper.<DictionaryReference<PassengerType>, Boolean>readMap(elm, "privateFare"));
        sabreExcludeCommissionQualifier.clear();
        sabreExcludeCommissionQualifier.putAll(XHelper.<DictionaryReference<PassengerType>, Boolean>readMap(elm, "sabreExcludeCommissionQualifier"));
        vendorCommissionsDebugData.clear();
        vendorCommissionsDebugData.putAll(XHelper.<DictionaryReference<PassengerType>, List<VendorCommissionDebugItem>>readMap(elm, "vendorCommissionsDebugData"));
        replacedPassengerTypes.clear();
        replacedPassengerTypes.putAll(XHelper.<DictionaryReference<PassengerType>, DictionaryReference<PassengerType>>readMap(elm, "replacedPassengerTypes"));
        airlineDiscountCards.clear();
        airlineDiscountCards.putAll(XHelper.<EntityReference<Person>, AirlineDiscountCard>readMap(elm, "airlineDiscountCards"));
        tripartiteContractDetails = XHelper.readObject(elm, "tripartiteContractDetails");
        salesChain = XHelper.readObject(elm, "salesChain");
        organizationAirlineBonusCardsParameters = XHelper.readObject(elm, "organizationAirlineBonusCardsParameters");
        blankOwner = XHelper.readObject(elm, "blankOwner");
        technicalProvider = XHelper.readObject(elm, "technicalProvider");
        specialTariff = XHelper.readObject(elm, "specialTariff");
        // Assigned straight to the wildcard field; the subtype a caller later picks in
        // getMtdSettings is never checked here.
        mtdSettings = XHelper.readObject(elm, "mtdSettings");
        mtdParameters = XHelper.readObject(elm, "mtdParameters");
        searchParameters = XHelper.readObject(elm, "searchParameters");
        exchangeData = XHelper.readObject(elm, "exchangeData");
        requiredTravellerDataToCreateReservation = XHelper.readObject(elm, "requiredTravellerDataToCreateReservation");
        tourCode = XHelper.readObject(elm, "tourCode");
        accountCode = XHelper.readObject(elm, "accountCode");
        // Each flag passes false as the default argument, matching the value a new Flight starts
        // with.
        accountCodeApplied = XHelper.readBoolean(elm, "accountCodeApplied", false);
        corporateId = XHelper.readObject(elm, "corporateId");
        corporateIdApplied = XHelper.readBoolean(elm, "corporateIdApplied", false);
        latinRegistration = XHelper.readBoolean(elm, "latinRegistration", false);
        eticket = XHelper.readBoolean(elm, "eticket", false);
        blockCharter = XHelper.readBoolean(elm, "blockCharter", false);
        subsidizedTariff = XHelper.readBoolean(elm, "subsidizedTariff", false);
        ignoreContractsForSubsidizedTariffFlag = XHelper.readBoolean(elm, "ignoreContractsForSubsidizedTariffFlag", false);
        needToApplyPublicFareDiscount = XHelper.readBoolean(elm, "needToApplyPublicFareDiscount", false);
        sabreSmartPricePricing = XHelper.readBoolean(elm, "sabreSmartPricePricing", false);
        ancillaryFeesRequestNeeded = XHelper.readBoolean(elm, "ancillaryFeesRequestNeeded", false);
        seatsMapAvailable = XHelper.readBoolean(elm, "seatsMapAvailable", false);
        flightFaresSearchDisabled = XHelper.readBoolean(elm, "flightFaresSearchDisabled", false);
        salesOriginContent = XHelper.readObject(elm, "salesOriginContent");
        salesOriginProvider = XHelper.readObject(elm, "salesOriginProvider");
        mcoCategory = XHelper.readObject(elm, "mcoCategory");
        // A boxed Integer read through readObject, so the field can hold null as well as a count.
        ticketCount = XHelper.readObject(elm, "ticketCount");
        pqTimeLimit = XHelper.readObject(elm, "pqTimeLimit");
        timeLimit = XHelper.readObject(elm, "timeLimit");
        initDate = XHelper.readObject(elm, "initDate");
        infoMessage = XHelper.readObject(elm, "infoMessage");
        gdsOperationsProperties.clear();
        gdsOperationsProperties.addAll(XHelper.<GdsOperationProperties>readCollection(elm, "gdsOperationsProperties"));
        multiTicketBreakdown.clear();
        multiTicketBreakdown.addAll(XHelper.<FlightMultiTicketItem>readCollection(elm, "multiTicketBreakdown"));
        timeLimitExpiryWarningTime.clear();
        timeLimitExpiryWarningTime.addAll(XHelper.<ExpiryWarningTime>readCollection(elm, "timeLimitExpiryWarningTime"));
        visaRequirements.clear();
        // String elements come back through the same readCollection call as the typed lists, with
        // the element type given explicitly.
        visaRequirements.addAll(XHelper.<String>readCollection(elm, "visaRequirements"));
        requestedRoute.clear();
        requestedRoute.addAll(XHelper.<RouteSegment>readCollection(elm, "requestedRoute"));
        ssrs.clear();
        ssrs.addAll(XHelper.<String>readCollection(elm, "ssrs"));
        obFeesInfos.clear();
        obFeesInfos.addAll(XHelper.<FlightOBFeeInfo>readCollection(elm, "obFeesInfos"));
        allowedPaymentTypes.clear();
        allowedPaymentTypes.addAll(XHelper.<PaymentType>readCollection(elm, "allowedPaymentTypes"));
        passengerTypesData.clear();
        // The last read, matching the last write in toXML; the transient property-set cache is
        // deliberately not restored here.
        passengerTypesData.putAll(XHelper.<DictionaryReference<PassengerType>, FlightPassengerTypeData>readMap(elm, "passengerTypesData"));
    }
}
