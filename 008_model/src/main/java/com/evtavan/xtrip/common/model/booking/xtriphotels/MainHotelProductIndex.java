/*
 * Holds a flat snapshot of one hotel product within a booking file as an EntityIndex over
 * BookingFile. It gathers identifiers and record locators, GDS names, product and reservation
 * statuses, and the organizations and people involved. It also carries commission, fee and bonus
 * rates and amounts for vendor, subagency and client, payment data, hotel stay details, cost
 * centers and several list-valued fields. Every member is a plain field behind a getter and
 * setter, and no method computes, validates or cross-checks values, so keeping related fields
 * consistent is left to whatever code fills the index. The Property enum names the fields one for
 * one.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.CountryReference;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Holding;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Beyond the BookingFile type argument passed to EntityIndex and the two constructors, the class
 * adds only stored state and its accessors.
 */
public class MainHotelProductIndex extends EntityIndex<BookingFile> {

    /**
     * Fixes the version id of the serialized form, so Java serialization accepts only streams
     * written with this same value; changing it makes previously serialized instances fail to
     * load.
     */
    private static final long serialVersionUID = -1936038273798800592L;

    /**
     * Has one constant per field, spelled exactly like the field and in the same order, from
     * recordLocatorProvider through roomSizes; a field added, renamed or removed needs the same
     * change here to keep the two in step.
     */
    public enum Property {
        recordLocatorProvider, gdsAccount, reservationStatus, excludedFromAutoSync, bookingNumber, cancellationDate, systemNumber, ticketType, recordLocator, gdsName, rulesGdsName, displayedRecordLocator, displayedGdsName, status, issueDate, salesPoint, agency, blankOwner, holding, branch, agent, sellAgent, subagency, checked, completed, finalized, hasOtherErrors, eticket, hasWarnings, hasStockControlErrors, hasErrors, hasRulesErrors, equivalentFare, equivalentFareCurrency, equivalentTax, vendorCommissionRate, subagencyCommissionRate, clientCommissionRate, vendorCommissionValue, subagencyCommissionValue, clientCommissionValue, vendorFeeRate, subagencyFeeRate, clientFeeRate, vendorFeeValue, subagencyFeeValue, clientFeeValue, vendorBonusRate, vendorBonusValue, subagencyBonusRate, subagencyBonusValue, clientBonusRate, clientBonusValue, client, clientAccountingCode, dateOfClientPayment, dateOfVendorPayment, supplier, clientFopAgent, hasClientDebt, vendorFopAmount, subagentFopAmount, clientFopAmount, hotelAgencyDiscountCode, hotelCheckInDate, hotelCheckOutDate, hotelCorporateDiscountCode, hotelDictionaryCode, hotelGuaranteePrefix, hotelGuaranteeCode, hotelGuaranteeType, hotelNumberOfPeople, hotelPromoCouponCode, productUid, forcedRefund, agentPenaltyForProduct, agentPenaltyForCommissions, agentPenaltyForFees, onHold, nextProductSystemNumber, hotelName, hotelCountry, hotelCity, costCenter, costCenterLocalValue, costCenterEnglishValue, provider, subProvider, bookingCreationDate, reservationCreationDate, baseSum, baseFare, baseFareCurrency, hotelComissionSum, reservationType, comments, additionalServicesDescription, additionalServicesTotalSum, hotelChainCode, hasAdditionalServiceOnRequest, totalSum, totalBaseSum, unholdDate, recordLocators, gdsNames, clientFopTypes, clientFeesFopTypes, subagentFopTypes, subagentFeesFopTypes, vendorFopTypes, travellersNames, costCenterList, costCenterLocalValueList, costCenterEnglishValueList, roomNames, roomSizes
    }
    private String recordLocatorProvider;
    /**
     * The reference is typed to BaseGdsAccount, so only a reference declared for that type, or
     * passed raw, fits the setter.
     */
    private EntityReference<BaseGdsAccount> gdsAccount;
    private ReservationStatus reservationStatus;
    /**
     * Being a Boolean wrapper, this flag can be null as well as true or false, and its setter
     * accepts null; most other flags here are primitive booleans that start false and cannot
     * express an unset state.
     */
    private Boolean excludedFromAutoSync;
    private String bookingNumber;
    private Date cancellationDate;
    private String systemNumber;
    private TicketType ticketType;
    /**
     * The record locator is kept in three independent places: this field, displayedRecordLocator
     * and the recordLocators list. Setting one never updates the others.
     */
    private String recordLocator;
    /**
     * gdsName, rulesGdsName and displayedGdsName are separate GdsName fields, and gdsNames holds a
     * list form besides; none is derived from another here.
     */
    private GdsName gdsName;
    private GdsName rulesGdsName;
    private String displayedRecordLocator;
    private GdsName displayedGdsName;
    /**
     * The product status and the reservation status are distinct types in distinct fields, so a
     * change to one leaves the other as it was.
     */
    private ProductStatus status;
    private Date issueDate;
    private EntityReference<SalesPoint> salesPoint;
    /**
     * agency, blankOwner, subagency, client and supplier all share EntityReference of
     * Organization, so the compiler cannot catch one passed to the wrong setter; the same holds
     * for the Person references agent, sellAgent and clientFopAgent.
     */
    private EntityReference<Organization> agency;
    private EntityReference<Organization> blankOwner;
    private EntityReference<Holding> holding;
    private EntityReference<Branch> branch;
    private EntityReference<Person> agent;
    private EntityReference<Person> sellAgent;
    private EntityReference<Organization> subagency;
    /**
     * These nine flags are primitive booleans, so a new index reports false for each until its
     * setter is called, and none can be cleared back to an unknown state.
     */
    private boolean checked;
    private boolean completed;
    private boolean finalized;
    private boolean hasOtherErrors;
    private boolean eticket;
    private boolean hasWarnings;
    private boolean hasStockControlErrors;
    private boolean hasErrors;
    private boolean hasRulesErrors;
    /**
     * equivalentFare has its own currency string, while equivalentTax has none here, so any
     * currency for the tax has to come from elsewhere.
     */
    private BigDecimal equivalentFare;
    private String equivalentFareCurrency;
    private BigDecimal equivalentTax;
    /**
     * Each party's rate is held as a Double and its amount as a BigDecimal in a separate field.
     * Nothing here derives one from the other: setting vendorCommissionRate to 10.0 leaves
     * vendorCommissionValue as it was, which is null on a new instance.
     */
    private Double vendorCommissionRate;
    private Double subagencyCommissionRate;
    private Double clientCommissionRate;
    private BigDecimal vendorCommissionValue;
    private BigDecimal subagencyCommissionValue;
    private BigDecimal clientCommissionValue;
    /**
     * The fee rates and values follow the commission layout: three rates, then three amounts, for
     * vendor, subagency and client in that order.
     */
    private Double vendorFeeRate;
    private Double subagencyFeeRate;
    private Double clientFeeRate;
    private BigDecimal vendorFeeValue;
    private BigDecimal subagencyFeeValue;
    private BigDecimal clientFeeValue;
    /**
     * Unlike commission and fee, the bonus fields pair each party's rate with its value, and the
     * Property enum repeats this interleaved order.
     */
    private Double vendorBonusRate;
    private BigDecimal vendorBonusValue;
    private Double subagencyBonusRate;
    private BigDecimal subagencyBonusValue;
    private Double clientBonusRate;
    private BigDecimal clientBonusValue;
    private EntityReference<Organization> client;
    private String clientAccountingCode;
    /**
     * Each Date setter in this class stores the caller's object itself, so changing that Date
     * afterwards also changes what the index returns.
     */
    private Date dateOfClientPayment;
    private Date dateOfVendorPayment;
    private EntityReference<Organization> supplier;
    private EntityReference<Person> clientFopAgent;
    /**
     * hasClientDebt is a stored flag only; nothing here derives it from clientFopAmount or from
     * the payment dates.
     */
    private boolean hasClientDebt;
    /**
     * These three form-of-payment amounts are nullable BigDecimals, null until set, and they use
     * "subagent" where the commission fields use "subagency".
     */
    private BigDecimal vendorFopAmount;
    private BigDecimal subagentFopAmount;
    private BigDecimal clientFopAmount;
    private String hotelAgencyDiscountCode;
    /**
     * No check ties check-in to check-out: a check-out date earlier than the check-in date is
     * stored unchanged.
     */
    private Date hotelCheckInDate;
    private Date hotelCheckOutDate;
    private String hotelCorporateDiscountCode;
    private String hotelDictionaryCode;
    /**
     * The guarantee prefix, code and type are three independent fields, and nothing here requires
     * one when another is set.
     */
    private String hotelGuaranteePrefix;
    private String hotelGuaranteeCode;
    private GuaranteeType hotelGuaranteeType;
    /**
     * An Integer, so null means not set; zero or negative counts are stored as given because the
     * setter does no range check.
     */
    private Integer hotelNumberOfPeople;
    private String hotelPromoCouponCode;
    /**
     * productUid is a plain string kept apart from the uid handed to EntityIndex by the
     * constructor, and neither is set from the other here.
     */
    private String productUid;
    private boolean forcedRefund;
    /**
     * The three penalty amounts are separate nullable BigDecimals, and no method here sums them or
     * relates them to the fee or commission amounts.
     */
    private BigDecimal agentPenaltyForProduct;
    private BigDecimal agentPenaltyForCommissions;
    private BigDecimal agentPenaltyForFees;
    /**
     * onHold and unholdDate are not linked: clearing onHold leaves unholdDate untouched, and
     * setting a date does not clear the flag.
     */
    private boolean onHold;
    private String nextProductSystemNumber;
    private String hotelName;
    private CountryReference hotelCountry;
    /**
     * Despite its name, hotelCity holds a GeoLocationReference, while hotelCountry holds a
     * CountryReference.
     */
    private GeoLocationReference hotelCity;
    /**
     * The cost center appears as a code, a local value and an English value, each repeated in list
     * form further down. The single and list forms are filled independently.
     */
    private String costCenter;
    private String costCenterLocalValue;
    private String costCenterEnglishValue;
    private HotelProvider provider;
    private HotelSubProviderReference subProvider;
    private Date bookingCreationDate;
    private Date reservationCreationDate;
    /**
     * baseSum, baseFare, hotelComissionSum, additionalServicesTotalSum, totalSum and totalBaseSum
     * are each set on their own; setting baseFare, for instance, leaves totalSum unchanged,
     * because no total is computed from its parts here.
     */
    private BigDecimal baseSum;
    private BigDecimal baseFare;
    private String baseFareCurrency;
    private BigDecimal hotelComissionSum;
    private ReservationType reservationType;
    private String comments;
    private String additionalServicesDescription;
    private BigDecimal additionalServicesTotalSum;
    private String hotelChainCode;
    /**
     * The second Boolean wrapper among the flags; like excludedFromAutoSync it can hold null, and
     * its getter uses the get prefix rather than is.
     */
    private Boolean hasAdditionalServiceOnRequest;
    private BigDecimal totalSum;
    private BigDecimal totalBaseSum;
    private Date unholdDate;
    /**
     * Every list starts as an empty ArrayList, so a fresh index returns an empty list rather than
     * null until a setter replaces it.
     */
    private List<String> recordLocators = new ArrayList<>();
    private List<GdsName> gdsNames = new ArrayList<>();
    private List<PaymentType> clientFopTypes = new ArrayList<>();
    private List<PaymentType> clientFeesFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFopTypes = new ArrayList<>();
    private List<PaymentType> subagentFeesFopTypes = new ArrayList<>();
    private List<PaymentType> vendorFopTypes = new ArrayList<>();
    private List<String> travellersNames = new ArrayList<>();
    private List<String> costCenterList = new ArrayList<>();
    private List<String> costCenterLocalValueList = new ArrayList<>();
    private List<String> costCenterEnglishValueList = new ArrayList<>();
    /**
     * roomNames and roomSizes are separate lists; nothing here keeps them the same length or pairs
     * their entries by index.
     */
    private List<String> roomNames = new ArrayList<>();
    private List<DictionaryReference<RoomSizeDict>> roomSizes = new ArrayList<>();

    /**
     * The empty constructor leaves the uid to EntityIndex's own no-argument constructor, while the
     * other passes the given uid up unchanged.
     */
    public MainHotelProductIndex() {
    }

    public MainHotelProductIndex(String uid) {
        super(uid);
    }

    public String getRecordLocatorProvider() {
        return recordLocatorProvider;
    }

    public void setRecordLocatorProvider(String value) {
        recordLocatorProvider = value;
    }

    public EntityReference<BaseGdsAccount> getGdsAccount() {
        return gdsAccount;
    }

    public void setGdsAccount(EntityReference<BaseGdsAccount> value) {
        gdsAccount = value;
    }

    public ReservationStatus getReservationStatus() {
        return reservationStatus;
    }

    public void setReservationStatus(ReservationStatus value) {
        reservationStatus = value;
    }

    /**
     * JavaBeans recognises the is prefix only for primitive boolean, so this wrapper-typed flag is
     * read through getExcludedFromAutoSync.
     */
    public Boolean getExcludedFromAutoSync() {
        return excludedFromAutoSync;
    }

    public void setExcludedFromAutoSync(Boolean value) {
        excludedFromAutoSync = value;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public void setBookingNumber(String value) {
        bookingNumber = value;
    }

    public Date getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(Date value) {
        cancellationDate = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public String getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(String value) {
        recordLocator = value;
    }

    public GdsName getGdsName() {
        return gdsName;
    }

    public void setGdsName(GdsName value) {
        gdsName = value;
    }

    public GdsName getRulesGdsName() {
        return rulesGdsName;
    }

    public void setRulesGdsName(GdsName value) {
        rulesGdsName = value;
    }

    public String getDisplayedRecordLocator() {
        return displayedRecordLocator;
    }

    public void setDisplayedRecordLocator(String value) {
        displayedRecordLocator = value;
    }

    public GdsName getDisplayedGdsName() {
        return displayedGdsName;
    }

    public void setDisplayedGdsName(GdsName value) {
        displayedGdsName = value;
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Organization> getAgency() {
        return agency;
    }

    public void setAgency(EntityReference<Organization> value) {
        agency = value;
    }

    public EntityReference<Organization> getBlankOwner() {
        return blankOwner;
    }

    public void setBlankOwner(EntityReference<Organization> value) {
        blankOwner = value;
    }

    public EntityReference<Holding> getHolding() {
        return holding;
    }

    public void setHolding(EntityReference<Holding> value) {
        holding = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public EntityReference<Person> getSellAgent() {
        return sellAgent;
    }

    public void setSellAgent(EntityReference<Person> value) {
        sellAgent = value;
    }

    public EntityReference<Organization> getSubagency() {
        return subagency;
    }

    public void setSubagency(EntityReference<Organization> value) {
        subagency = value;
    }

    /**
     * Primitive boolean getters use the is prefix, so bean-based tools see the property as
     * "checked"; the flags that start with "has" therefore read as isHasOtherErrors and the like.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        checked = value;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean value) {
        completed = value;
    }

    public boolean isFinalized() {
        return finalized;
    }

    public void setFinalized(boolean value) {
        finalized = value;
    }

    /**
     * Bean tools take the property name from the text after the is prefix, here hasOtherErrors, so
     * renaming the method renames the property they expose.
     */
    public boolean isHasOtherErrors() {
        return hasOtherErrors;
    }

    public void setHasOtherErrors(boolean value) {
        hasOtherErrors = value;
    }

    public boolean isEticket() {
        return eticket;
    }

    public void setEticket(boolean value) {
        eticket = value;
    }

    public boolean isHasWarnings() {
        return hasWarnings;
    }

    public void setHasWarnings(boolean value) {
        hasWarnings = value;
    }

    public boolean isHasStockControlErrors() {
        return hasStockControlErrors;
    }

    public void setHasStockControlErrors(boolean value) {
        hasStockControlErrors = value;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public void setHasErrors(boolean value) {
        hasErrors = value;
    }

    public boolean isHasRulesErrors() {
        return hasRulesErrors;
    }

    public void setHasRulesErrors(boolean value) {
        hasRulesErrors = value;
    }

    public BigDecimal getEquivalentFare() {
        return equivalentFare;
    }

    public void setEquivalentFare(BigDecimal value) {
        equivalentFare = value;
    }

    public String getEquivalentFareCurrency() {
        return equivalentFareCurrency;
    }

    public void setEquivalentFareCurrency(String value) {
        equivalentFareCurrency = value;
    }

    public BigDecimal getEquivalentTax() {
        return equivalentTax;
    }

    public void setEquivalentTax(BigDecimal value) {
        equivalentTax = value;
    }

    /**
     * Like every rate getter here, this returns null on a new instance rather than zero, so
     * callers doing arithmetic must handle null.
     */
    public Double getVendorCommissionRate() {
        return vendorCommissionRate;
    }

    public void setVendorCommissionRate(Double value) {
        vendorCommissionRate = value;
    }

    public Double getSubagencyCommissionRate() {
        return subagencyCommissionRate;
    }

    public void setSubagencyCommissionRate(Double value) {
        subagencyCommissionRate = value;
    }

    public Double getClientCommissionRate() {
        return clientCommissionRate;
    }

    public void setClientCommissionRate(Double value) {
        clientCommissionRate = value;
    }

    public BigDecimal getVendorCommissionValue() {
        return vendorCommissionValue;
    }

    public void setVendorCommissionValue(BigDecimal value) {
        vendorCommissionValue = value;
    }

    public BigDecimal getSubagencyCommissionValue() {
        return subagencyCommissionValue;
    }

    public void setSubagencyCommissionValue(BigDecimal value) {
        subagencyCommissionValue = value;
    }

    public BigDecimal getClientCommissionValue() {
        return clientCommissionValue;
    }

    public void setClientCommissionValue(BigDecimal value) {
        clientCommissionValue = value;
    }

    public Double getVendorFeeRate() {
        return vendorFeeRate;
    }

    public void setVendorFeeRate(Double value) {
        vendorFeeRate = value;
    }

    public Double getSubagencyFeeRate() {
        return subagencyFeeRate;
    }

    public void setSubagencyFeeRate(Double value) {
        subagencyFeeRate = value;
    }

    public Double getClientFeeRate() {
        return clientFeeRate;
    }

    public void setClientFeeRate(Double value) {
        clientFeeRate = value;
    }

    public BigDecimal getVendorFeeValue() {
        return vendorFeeValue;
    }

    public void setVendorFeeValue(BigDecimal value) {
        vendorFeeValue = value;
    }

    public BigDecimal getSubagencyFeeValue() {
        return subagencyFeeValue;
    }

    public void setSubagencyFeeValue(BigDecimal value) {
        subagencyFeeValue = value;
    }

    public BigDecimal getClientFeeValue() {
        return clientFeeValue;
    }

    public void setClientFeeValue(BigDecimal value) {
        clientFeeValue = value;
    }

    public Double getVendorBonusRate() {
        return vendorBonusRate;
    }

    public void setVendorBonusRate(Double value) {
        vendorBonusRate = value;
    }

    public BigDecimal getVendorBonusValue() {
        return vendorBonusValue;
    }

    public void setVendorBonusValue(BigDecimal value) {
        vendorBonusValue = value;
    }

    public Double getSubagencyBonusRate() {
        return subagencyBonusRate;
    }

    public void setSubagencyBonusRate(Double value) {
        subagencyBonusRate = value;
    }

    public BigDecimal getSubagencyBonusValue() {
        return subagencyBonusValue;
    }

    public void setSubagencyBonusValue(BigDecimal value) {
        subagencyBonusValue = value;
    }

    public Double getClientBonusRate() {
        return clientBonusRate;
    }

    public void setClientBonusRate(Double value) {
        clientBonusRate = value;
    }

    public BigDecimal getClientBonusValue() {
        return clientBonusValue;
    }

    public void setClientBonusValue(BigDecimal value) {
        clientBonusValue = value;
    }

    public EntityReference<Organization> getClient() {
        return client;
    }

    public void setClient(EntityReference<Organization> value) {
        client = value;
    }

    public String getClientAccountingCode() {
        return clientAccountingCode;
    }

    public void setClientAccountingCode(String value) {
        clientAccountingCode = value;
    }

    public Date getDateOfClientPayment() {
        return dateOfClientPayment;
    }

    public void setDateOfClientPayment(Date value) {
        dateOfClientPayment = value;
    }

    public Date getDateOfVendorPayment() {
        return dateOfVendorPayment;
    }

    public void setDateOfVendorPayment(Date value) {
        dateOfVendorPayment = value;
    }

    public EntityReference<Organization> getSupplier() {
        return supplier;
    }

    public void setSupplier(EntityReference<Organization> value) {
        supplier = value;
    }

    public EntityReference<Person> getClientFopAgent() {
        return clientFopAgent;
    }

    public void setClientFopAgent(EntityReference<Person> value) {
        clientFopAgent = value;
    }

    public boolean isHasClientDebt() {
        return hasClientDebt;
    }

    public void setHasClientDebt(boolean value) {
        hasClientDebt = value;
    }

    public BigDecimal getVendorFopAmount() {
        return vendorFopAmount;
    }

    public void setVendorFopAmount(BigDecimal value) {
        vendorFopAmount = value;
    }

    public BigDecimal getSubagentFopAmount() {
        return subagentFopAmount;
    }

    public void setSubagentFopAmount(BigDecimal value) {
        subagentFopAmount = value;
    }

    public BigDecimal getClientFopAmount() {
        return clientFopAmount;
    }

    public void setClientFopAmount(BigDecimal value) {
        clientFopAmount = value;
    }

    public String getHotelAgencyDiscountCode() {
        return hotelAgencyDiscountCode;
    }

    public void setHotelAgencyDiscountCode(String value) {
        hotelAgencyDiscountCode = value;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates the result also changes this
     * index's check-in date.
     */
    public Date getHotelCheckInDate() {
        return hotelCheckInDate;
    }

    public void setHotelCheckInDate(Date value) {
        hotelCheckInDate = value;
    }

    public Date getHotelCheckOutDate() {
        return hotelCheckOutDate;
    }

    public void setHotelCheckOutDate(Date value) {
        hotelCheckOutDate = value;
    }

    public String getHotelCorporateDiscountCode() {
        return hotelCorporateDiscountCode;
    }

    public void setHotelCorporateDiscountCode(String value) {
        hotelCorporateDiscountCode = value;
    }

    public String getHotelDictionaryCode() {
        return hotelDictionaryCode;
    }

    public void setHotelDictionaryCode(String value) {
        hotelDictionaryCode = value;
    }

    public String getHotelGuaranteePrefix() {
        return hotelGuaranteePrefix;
    }

    public void setHotelGuaranteePrefix(String value) {
        hotelGuaranteePrefix = value;
    }

    public String getHotelGuaranteeCode() {
        return hotelGuaranteeCode;
    }

    public void setHotelGuaranteeCode(String value) {
        hotelGuaranteeCode = value;
    }

    public GuaranteeType getHotelGuaranteeType() {
        return hotelGuaranteeType;
    }

    public void setHotelGuaranteeType(GuaranteeType value) {
        hotelGuaranteeType = value;
    }

    /**
     * Returning the Integer wrapper means a value that was never set comes back as null, and
     * unboxing it into an int throws a NullPointerException.
     */
    public Integer getHotelNumberOfPeople() {
        return hotelNumberOfPeople;
    }

    public void setHotelNumberOfPeople(Integer value) {
        hotelNumberOfPeople = value;
    }

    public String getHotelPromoCouponCode() {
        return hotelPromoCouponCode;
    }

    public void setHotelPromoCouponCode(String value) {
        hotelPromoCouponCode = value;
    }

    public String getProductUid() {
        return productUid;
    }

    public void setProductUid(String value) {
        productUid = value;
    }

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(boolean value) {
        forcedRefund = value;
    }

    public BigDecimal getAgentPenaltyForProduct() {
        return agentPenaltyForProduct;
    }

    public void setAgentPenaltyForProduct(BigDecimal value) {
        agentPenaltyForProduct = value;
    }

    public BigDecimal getAgentPenaltyForCommissions() {
        return agentPenaltyForCommissions;
    }

    public void setAgentPenaltyForCommissions(BigDecimal value) {
        agentPenaltyForCommissions = value;
    }

    public BigDecimal getAgentPenaltyForFees() {
        return agentPenaltyForFees;
    }

    public void setAgentPenaltyForFees(BigDecimal value) {
        agentPenaltyForFees = value;
    }

    public boolean isOnHold() {
        return onHold;
    }

    public void setOnHold(boolean value) {
        onHold = value;
    }

    public String getNextProductSystemNumber() {
        return nextProductSystemNumber;
    }

    public void setNextProductSystemNumber(String value) {
        nextProductSystemNumber = value;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String value) {
        hotelName = value;
    }

    public CountryReference getHotelCountry() {
        return hotelCountry;
    }

    public void setHotelCountry(CountryReference value) {
        hotelCountry = value;
    }

    public GeoLocationReference getHotelCity() {
        return hotelCity;
    }

    public void setHotelCity(GeoLocationReference value) {
        hotelCity = value;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public void setCostCenter(String value) {
        costCenter = value;
    }

    public String getCostCenterLocalValue() {
        return costCenterLocalValue;
    }

    public void setCostCenterLocalValue(String value) {
        costCenterLocalValue = value;
    }

    public String getCostCenterEnglishValue() {
        return costCenterEnglishValue;
    }

    public void setCostCenterEnglishValue(String value) {
        costCenterEnglishValue = value;
    }

    public HotelProvider getProvider() {
        return provider;
    }

    public void setProvider(HotelProvider value) {
        provider = value;
    }

    public HotelSubProviderReference getSubProvider() {
        return subProvider;
    }

    public void setSubProvider(HotelSubProviderReference value) {
        subProvider = value;
    }

    public Date getBookingCreationDate() {
        return bookingCreationDate;
    }

    public void setBookingCreationDate(Date value) {
        bookingCreationDate = value;
    }

    public Date getReservationCreationDate() {
        return reservationCreationDate;
    }

    public void setReservationCreationDate(Date value) {
        reservationCreationDate = value;
    }

    public BigDecimal getBaseSum() {
        return baseSum;
    }

    public void setBaseSum(BigDecimal value) {
        baseSum = value;
    }

    public BigDecimal getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(BigDecimal value) {
        baseFare = value;
    }

    public String getBaseFareCurrency() {
        return baseFareCurrency;
    }

    public void setBaseFareCurrency(String value) {
        baseFareCurrency = value;
    }

    /**
     * The accessor names keep the field's spelling, so the bean property is hotelComissionSum,
     * matching its Property constant.
     */
    public BigDecimal getHotelComissionSum() {
        return hotelComissionSum;
    }

    public void setHotelComissionSum(BigDecimal value) {
        hotelComissionSum = value;
    }

    public ReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationType value) {
        reservationType = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public String getAdditionalServicesDescription() {
        return additionalServicesDescription;
    }

    public void setAdditionalServicesDescription(String value) {
        additionalServicesDescription = value;
    }

    public BigDecimal getAdditionalServicesTotalSum() {
        return additionalServicesTotalSum;
    }

    public void setAdditionalServicesTotalSum(BigDecimal value) {
        additionalServicesTotalSum = value;
    }

    public String getHotelChainCode() {
        return hotelChainCode;
    }

    public void setHotelChainCode(String value) {
        hotelChainCode = value;
    }

    /**
     * May return null as well as true or false, so a caller that unboxes it into a boolean must
     * check for null first.
     */
    public Boolean getHasAdditionalServiceOnRequest() {
        return hasAdditionalServiceOnRequest;
    }

    public void setHasAdditionalServiceOnRequest(Boolean value) {
        hasAdditionalServiceOnRequest = value;
    }

    public BigDecimal getTotalSum() {
        return totalSum;
    }

    public void setTotalSum(BigDecimal value) {
        totalSum = value;
    }

    public BigDecimal getTotalBaseSum() {
        return totalBaseSum;
    }

    public void setTotalBaseSum(BigDecimal value) {
        totalBaseSum = value;
    }

    public Date getUnholdDate() {
        return unholdDate;
    }

    public void setUnholdDate(Date value) {
        unholdDate = value;
    }

    /**
     * Returns the live list rather than a copy, so adding to or removing from the result changes
     * this index directly.
     */
    public List<String> getRecordLocators() {
        return recordLocators;
    }

    /**
     * Stores the caller's list as is, with no copy: later changes by the caller show through here,
     * and passing null makes the getter return null instead of the initial empty list.
     */
    public void setRecordLocators(List<String> value) {
        recordLocators = value;
    }

    public List<GdsName> getGdsNames() {
        return gdsNames;
    }

    public void setGdsNames(List<GdsName> value) {
        gdsNames = value;
    }

    public List<PaymentType> getClientFopTypes() {
        return clientFopTypes;
    }

    public void setClientFopTypes(List<PaymentType> value) {
        clientFopTypes = value;
    }

    public List<PaymentType> getClientFeesFopTypes() {
        return clientFeesFopTypes;
    }

    public void setClientFeesFopTypes(List<PaymentType> value) {
        clientFeesFopTypes = value;
    }

    public List<PaymentType> getSubagentFopTypes() {
        return subagentFopTypes;
    }

    public void setSubagentFopTypes(List<PaymentType> value) {
        subagentFopTypes = value;
    }

    public List<PaymentType> getSubagentFeesFopTypes() {
        return subagentFeesFopTypes;
    }

    public void setSubagentFeesFopTypes(List<PaymentType> value) {
        subagentFeesFopTypes = value;
    }

    public List<PaymentType> getVendorFopTypes() {
        return vendorFopTypes;
    }

    public void setVendorFopTypes(List<PaymentType> value) {
        vendorFopTypes = value;
    }

    /**
     * travellersNames holds plain strings with no tie to the separate guest index rows or to the
     * Person references above.
     */
    public List<String> getTravellersNames() {
        return travellersNames;
    }

    public void setTravellersNames(List<String> value) {
        travellersNames = value;
    }

    public List<String> getCostCenterList() {
        return costCenterList;
    }

    public void setCostCenterList(List<String> value) {
        costCenterList = value;
    }

    public List<String> getCostCenterLocalValueList() {
        return costCenterLocalValueList;
    }

    public void setCostCenterLocalValueList(List<String> value) {
        costCenterLocalValueList = value;
    }

    public List<String> getCostCenterEnglishValueList() {
        return costCenterEnglishValueList;
    }

    public void setCostCenterEnglishValueList(List<String> value) {
        costCenterEnglishValueList = value;
    }

    public List<String> getRoomNames() {
        return roomNames;
    }

    public void setRoomNames(List<String> value) {
        roomNames = value;
    }

    /**
     * Returns the live list of room-size references; as with the other lists, changes made through
     * it land in this index.
     */
    public List<DictionaryReference<RoomSizeDict>> getRoomSizes() {
        return roomSizes;
    }

    /**
     * Replaces the whole list by reference, with no length check against roomNames and no copy of
     * the given list.
     */
    public void setRoomSizes(List<DictionaryReference<RoomSizeDict>> value) {
        roomSizes = value;
    }
}
