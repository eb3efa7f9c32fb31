/*
 * Models one hotel product on top of the BaseProduct data. It covers the hotel's identity and
 * contacts, provider and sales details, travellers, rooms, cancellation terms, taxes, extra
 * services, payment cards and many status flags. Scalar fields change only through their setters;
 * each collection is a final list owned by the instance, reached only through its getter and
 * edited in place. toXML writes BaseProduct's data first and then every field under its own name.
 * fromXML reads the same names back, replacing scalars and refilling each list without swapping
 * the list object. previousProduct and nextProduct link to other HotelProduct instances, and both
 * links are passed to XHelper along with everything else.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.ValidationMessage;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.HotelTariffType;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Apart from the SalesChain the constructor installs, every field starts as null, false or an
 * empty list.
 */
public class HotelProduct extends BaseProduct {

    private static final long serialVersionUID = -1290748664132334099L;
    /**
     * Two status fields coexist. status is the generic ProductStatus, while hotelAggrStatus
     * further down uses HotelProductStatus. They are set and serialized independently, and nothing
     * here keeps them consistent.
     */
    private ProductStatus status;
    /**
     * previousProduct and nextProduct link this product to other HotelProduct objects. Neither
     * setter touches the other product, so a two-way link needs two calls, e.g.
     * a.setNextProduct(b) and b.setPreviousProduct(a).
     */
    private HotelProduct previousProduct;
    private String systemNumber;
    /**
     * hotelCountry and hotelLocation hold DictionaryReference values rather than the Country or
     * GeoLocation entries themselves.
     */
    private DictionaryReference<Country> hotelCountry;
    /**
     * Wrapper Integer, so null means no star count was given; unboxing it without a check throws
     * NullPointerException.
     */
    private Integer hotelStars;
    /**
     * providerHotelCode, hotelPropertyId and, further down, originalHotelPropertyId are separate
     * strings; setting one never changes the others.
     */
    private String providerHotelCode;
    private String hotelPropertyId;
    private String hotelAddress;
    private String hotelPhone;
    private String hotelFax;
    private DictionaryReference<GeoLocation> hotelLocation;
    private String hotelName;
    private String hotelChainCode;
    /**
     * loc is a Location object kept alongside the flat hotelAddress, hotelPhone and hotelFax
     * strings. This class does not synchronize the two representations.
     */
    private Location loc;
    private HotelTariffType tariffType;
    private TicketType ticketType;
    /**
     * blankOwnerRef points to an Organization, while blankOwnerCode further down holds a separate
     * string. Both are stored and serialized independently.
     */
    private EntityReference<Organization> blankOwnerRef;
    private HotelProvider provider;
    /**
     * issueDate doubles as the fallback that currencyRateDate() returns when no explicit currency
     * rate date has been set.
     */
    private Date issueDate;
    private Date unholdDate;
    private String agencyCode;
    private String cashierCode;
    private String validatorCode;
    private String validatorUid;
    /**
     * salesPoint and cashier are EntityReference values, kept next to the plain cashierCode string
     * with no check that they agree.
     */
    private EntityReference<SalesPoint> salesPoint;
    private EntityReference<Person> cashier;
    /**
     * The primitive booleans in this class are false on a new object and never null. The Boolean
     * wrappers such as finalized, freeSales or cancellableNow start as null and so have three
     * states.
     */
    private boolean forcedRefund;
    /**
     * Every list field is final and initialized at construction, so its getter never returns null.
     * fromXML refills the same list objects instead of replacing them.
     */
    private final List<Traveller> travellers = new ArrayList<>();
    private String pcc;
    /**
     * checked and completed are primitive flags and finalized is a nullable Boolean. They are set
     * independently, and nothing here enforces any order between them.
     */
    private boolean checked;
    private boolean completed;
    private Boolean finalized;
    private Boolean freeSales;
    /**
     * Plain stored flag; no logic in this class sets or reads it, so only setContractRulesApplied
     * or fromXML changes it.
     */
    private boolean contractRulesApplied;
    /**
     * May be null. Read it through currencyRateDate() to get the issueDate fallback, or through
     * getCurrencyRateDate() for the raw stored value.
     */
    private Date currencyRateDate;
    private String usedPcc;
    private String providerProfileId;
    private String CF;
    private String corporateDiscount;
    private String agencyContract;
    /**
     * guaranteeType and guaranteeCode sit beside the guaranteeCard object further down. Nothing
     * here requires the card to match the type.
     */
    private GuaranteeType guaranteeType;
    private String guaranteeCode;
    private String promoCoupon;
    /**
     * cancellable is a primitive, cancellableNow is a Boolean that may be null, and
     * freeCancellationTerm is a separate Date. All three, the policy text and the charge list are
     * kept independently of each other.
     */
    private boolean cancellable;
    private Boolean cancellableNow;
    private String cancellationPolicyText;
    /**
     * Ordered list of CancellationCharge objects. The order is whatever the caller or the XML
     * supplied, since nothing here sorts it.
     */
    private final List<CancellationCharge> cancellationCharges = new ArrayList<>();
    /**
     * gdsCurrency, gdsCurrencyRate and vendorCurrencyRate are stored side by side; no conversion
     * in this class uses them.
     */
    private String gdsCurrency;
    /**
     * The rooms list and the roomCount Integer further down are separate. roomCount is not derived
     * from rooms.size(), so the two can differ.
     */
    private final List<Room> rooms = new ArrayList<>();
    /**
     * cotsGuaranteed, sharingBedding and waitingForRefundConfirmation are Boolean wrappers, and
     * two of them have is-prefixed getters that return Boolean. Null can therefore reach callers
     * that test them directly in a condition.
     */
    private Boolean cotsGuaranteed;
    private Boolean sharingBedding;
    private Boolean waitingForRefundConfirmation;
    private String comments;
    private String description;
    private String bookingMethod;
    private String clientContractNumber;
    /**
     * Wrapper Double, so it may be null; the class applies no rounding or currency logic to this
     * or any other rate.
     */
    private Double vendorCurrencyRate;
    /**
     * additionalServices, notConfirmedAdditionalServices and allOptions all hold AdditionalService
     * objects. Adding an object to one list never adds it to another.
     */
    private final List<AdditionalService> additionalServices = new ArrayList<>();
    /**
     * taxes holds HotelProductTax objects and taxInfoList further down holds TaxInfo. The two
     * lists are kept and serialized separately.
     */
    private final List<HotelProductTax> taxes = new ArrayList<>();
    /**
     * penalties (Penalty objects) is separate from cancellationCharges; the class never derives
     * one list from the other.
     */
    private final List<Penalty> penalties = new ArrayList<>();
    private Boolean tripartiteAgreement;
    private String clientTariffCode;
    /**
     * Kept as its own list beside travellers; no index or key in this class ties an entry here to
     * a particular Traveller.
     */
    private final List<PassengerTypeReference> travellersPassengerTypes = new ArrayList<>();
    /**
     * hotelCommissionInfo (CommissionInfo) and hotelAggrCommission (HotelProductCommission) are
     * two separate commission holders, each with its own setter and XML element.
     */
    private CommissionInfo hotelCommissionInfo;
    /**
     * guaranteeCard and depositCard are distinct objects. HotelGuaranteeCard keeps its expiry as a
     * String and HotelDepositCard keeps it as a Date.
     */
    private HotelGuaranteeCard guaranteeCard;
    private HotelDepositCard depositCard;
    /**
     * validationMessages is serialized with the product like every other list, and fromXML clears
     * and refills it.
     */
    private final List<ValidationMessage> validationMessages = new ArrayList<>();
    private HotelProduct nextProduct;
    /**
     * subProvider is a DictionaryReference, whereas gdsSubProvider and subProviderId further down
     * are plain strings; each is set on its own.
     */
    private DictionaryReference<HotelSubProvider> subProvider;
    private String seller;
    private HotelType hotelType;
    private StatisticalData statisticalData;
    private String blankOwnerCode;
    private VatDetalization vendorVatDetalization;
    private EntityReference<Branch> branch;
    private ServiceLocationType serviceLocationType;
    private Double gdsCurrencyRate;
    private String hotelEmail;
    /**
     * cityProviderData and countryProviderData share the HotelProviderDictData type but live in
     * separate fields and separate XML elements.
     */
    private HotelProviderDictData cityProviderData;
    private HotelProductStatus hotelAggrStatus;
    private String providerStatusInfo;
    private Date freeCancellationTerm;
    private String gdsSubProvider;
    private EntityReference<Contract> vendorContract;
    private final List<EssentialInfoData> essentialInfoData = new ArrayList<>();
    /**
     * facilities and baseFacilities are two independent string lists, each with its own element in
     * the XML.
     */
    private final List<String> facilities = new ArrayList<>();
    private HotelProductCommission hotelAggrCommission;
    /**
     * hotelResolved is a Boolean wrapper and may be null. originalHotelPropertyId stores a
     * property id apart from hotelPropertyId.
     */
    private Boolean hotelResolved;
    private String originalHotelPropertyId;
    private HotelProviderDictData countryProviderData;
    /**
     * These three primitives start false and are read back in fromXML with false as the default
     * value.
     */
    private boolean cancellationPolicyCostsMayChange;
    private boolean commentAllowed;
    private boolean hotelByRequest;
    private Integer roomCount;
    private String subProviderId;
    private final List<String> baseFacilities = new ArrayList<>();
    private final List<TaxInfo> taxInfoList = new ArrayList<>();
    private final List<AdditionalService> notConfirmedAdditionalServices = new ArrayList<>();
    private final List<AdditionalService> allOptions = new ArrayList<>();
    /**
     * contractRelations is declared last but serialized right after originalHotelPropertyId. The
     * XML order follows toXML, not the order of the field declarations.
     */
    private final List<HotelProductContractRelationData> contractRelations = new ArrayList<>();


    /**
     * Gives every new product its own SalesChain through BaseProduct's setter, so a freshly
     * constructed product starts with a SalesChain object rather than none.
     */
    public HotelProduct() {
        setSalesChain(new SalesChain());
    }

    public ProductStatus getStatus() {
        return status;
    }

    public void setStatus(ProductStatus value) {
        status = value;
    }

    public HotelProduct getPreviousProduct() {
        return previousProduct;
    }

    public void setPreviousProduct(HotelProduct value) {
        previousProduct = value;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String value) {
        systemNumber = value;
    }

    public DictionaryReference<Country> getHotelCountry() {
        return hotelCountry;
    }

    public void setHotelCountry(DictionaryReference<Country> value) {
        hotelCountry = value;
    }

    public Integer getHotelStars() {
        return hotelStars;
    }

    public void setHotelStars(Integer value) {
        hotelStars = value;
    }

    public String getProviderHotelCode() {
        return providerHotelCode;
    }

    public void setProviderHotelCode(String value) {
        providerHotelCode = value;
    }

    public String getHotelPropertyId() {
        return hotelPropertyId;
    }

    public void setHotelPropertyId(String value) {
        hotelPropertyId = value;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String value) {
        hotelAddress = value;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String value) {
        hotelPhone = value;
    }

    public String getHotelFax() {
        return hotelFax;
    }

    public void setHotelFax(String value) {
        hotelFax = value;
    }

    public DictionaryReference<GeoLocation> getHotelLocation() {
        return hotelLocation;
    }

    public void setHotelLocation(DictionaryReference<GeoLocation> value) {
        hotelLocation = value;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String value) {
        hotelName = value;
    }

    public String getHotelChainCode() {
        return hotelChainCode;
    }

    public void setHotelChainCode(String value) {
        hotelChainCode = value;
    }

    public Location getLoc() {
        return loc;
    }

    public void setLoc(Location value) {
        loc = value;
    }

    public HotelTariffType getTariffType() {
        return tariffType;
    }

    public void setTariffType(HotelTariffType value) {
        tariffType = value;
    }

    public TicketType getTicketType() {
        return ticketType;
    }

    public void setTicketType(TicketType value) {
        ticketType = value;
    }

    public EntityReference<Organization> getBlankOwnerRef() {
        return blankOwnerRef;
    }

    public void setBlankOwnerRef(EntityReference<Organization> value) {
        blankOwnerRef = value;
    }

    public HotelProvider getProvider() {
        return provider;
    }

    public void setProvider(HotelProvider value) {
        provider = value;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date value) {
        issueDate = value;
    }

    public Date getUnholdDate() {
        return unholdDate;
    }

    public void setUnholdDate(Date value) {
        unholdDate = value;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String value) {
        agencyCode = value;
    }

    public String getCashierCode() {
        return cashierCode;
    }

    public void setCashierCode(String value) {
        cashierCode = value;
    }

    public String getValidatorCode() {
        return validatorCode;
    }

    public void setValidatorCode(String value) {
        validatorCode = value;
    }

    public String getValidatorUid() {
        return validatorUid;
    }

    public void setValidatorUid(String value) {
        validatorUid = value;
    }

    public EntityReference<SalesPoint> getSalesPoint() {
        return salesPoint;
    }

    public void setSalesPoint(EntityReference<SalesPoint> value) {
        salesPoint = value;
    }

    public EntityReference<Person> getCashier() {
        return cashier;
    }

    public void setCashier(EntityReference<Person> value) {
        cashier = value;
    }

    public boolean isForcedRefund() {
        return forcedRefund;
    }

    public void setForcedRefund(boolean value) {
        forcedRefund = value;
    }

    /**
     * Returns the live list, so adding or removing through it changes this product directly. The
     * other list getters below behave the same way, and none of these lists has a setter.
     */
    public List<Traveller> getTravellers() {
        return travellers;
    }

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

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

    public Boolean getFinalized() {
        return finalized;
    }

    public void setFinalized(Boolean value) {
        finalized = value;
    }

    public Boolean getFreeSales() {
        return freeSales;
    }

    public void setFreeSales(Boolean value) {
        freeSales = value;
    }

    public boolean isContractRulesApplied() {
        return contractRulesApplied;
    }

    public void setContractRulesApplied(boolean value) {
        contractRulesApplied = value;
    }

    /**
     * The date of the currency rates of the product: its own, else its issue date.
     */
    public Date currencyRateDate() {
        // With currencyRateDate null and issueDate set, this returns issueDate. With both set,
        // currencyRateDate wins. With both null it returns null, so callers must handle null.
        return currencyRateDate != null ? currencyRateDate : issueDate;
    }

    public Date getCurrencyRateDate() {
        return currencyRateDate;
    }

    public void setCurrencyRateDate(Date value) {
        currencyRateDate = value;
    }

    public String getUsedPcc() {
        return usedPcc;
    }

    public void setUsedPcc(String value) {
        usedPcc = value;
    }

    public String getProviderProfileId() {
        return providerProfileId;
    }

    public void setProviderProfileId(String value) {
        providerProfileId = value;
    }

    public String getCF() {
        return CF;
    }

    public void setCF(String value) {
        CF = value;
    }

    public String getCorporateDiscount() {
        return corporateDiscount;
    }

    public void setCorporateDiscount(String value) {
        corporateDiscount = value;
    }

    public String getAgencyContract() {
        return agencyContract;
    }

    public void setAgencyContract(String value) {
        agencyContract = value;
    }

    public GuaranteeType getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(GuaranteeType value) {
        guaranteeType = value;
    }

    public String getGuaranteeCode() {
        return guaranteeCode;
    }

    public void setGuaranteeCode(String value) {
        guaranteeCode = value;
    }

    public String getPromoCoupon() {
        return promoCoupon;
    }

    public void setPromoCoupon(String value) {
        promoCoupon = value;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean value) {
        cancellable = value;
    }

    public Boolean getCancellableNow() {
        return cancellableNow;
    }

    public void setCancellableNow(Boolean value) {
        cancellableNow = value;
    }

    public String getCancellationPolicyText() {
        return cancellationPolicyText;
    }

    public void setCancellationPolicyText(String value) {
        cancellationPolicyText = value;
    }

    public List<CancellationCharge> getCancellationCharges() {
        return cancellationCharges;
    }

    public String getGdsCurrency() {
        return gdsCurrency;
    }

    public void setGdsCurrency(String value) {
        gdsCurrency = value;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    /**
     * Returns the wrapper, so the result can be null; if (p.isCotsGuaranteed()) throws
     * NullPointerException in that case.
     */
    public Boolean isCotsGuaranteed() {
        return cotsGuaranteed;
    }

    public void setCotsGuaranteed(Boolean value) {
        cotsGuaranteed = value;
    }

    public Boolean getSharingBedding() {
        return sharingBedding;
    }

    public void setSharingBedding(Boolean value) {
        sharingBedding = value;
    }

    /**
     * Same as isCotsGuaranteed: a Boolean result that may be null despite the is prefix.
     */
    public Boolean isWaitingForRefundConfirmation() {
        return waitingForRefundConfirmation;
    }

    public void setWaitingForRefundConfirmation(Boolean value) {
        waitingForRefundConfirmation = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        comments = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    public String getBookingMethod() {
        return bookingMethod;
    }

    public void setBookingMethod(String value) {
        bookingMethod = value;
    }

    public String getClientContractNumber() {
        return clientContractNumber;
    }

    public void setClientContractNumber(String value) {
        clientContractNumber = value;
    }

    public Double getVendorCurrencyRate() {
        return vendorCurrencyRate;
    }

    public void setVendorCurrencyRate(Double value) {
        vendorCurrencyRate = value;
    }

    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    public List<HotelProductTax> getTaxes() {
        return taxes;
    }

    public List<Penalty> getPenalties() {
        return penalties;
    }

    /**
     * Also a nullable Boolean behind an is-prefixed getter; check for null before unboxing.
     */
    public Boolean isTripartiteAgreement() {
        return tripartiteAgreement;
    }

    public void setTripartiteAgreement(Boolean value) {
        tripartiteAgreement = value;
    }

    public String getClientTariffCode() {
        return clientTariffCode;
    }

    public void setClientTariffCode(String value) {
        clientTariffCode = value;
    }

    public List<PassengerTypeReference> getTravellersPassengerTypes() {
        return travellersPassengerTypes;
    }

    public CommissionInfo getHotelCommissionInfo() {
        return hotelCommissionInfo;
    }

    public void setHotelCommissionInfo(CommissionInfo value) {
        hotelCommissionInfo = value;
    }

    public HotelGuaranteeCard getGuaranteeCard() {
        return guaranteeCard;
    }

    public void setGuaranteeCard(HotelGuaranteeCard value) {
        guaranteeCard = value;
    }

    public HotelDepositCard getDepositCard() {
        return depositCard;
    }

    public void setDepositCard(HotelDepositCard value) {
        depositCard = value;
    }

    public List<ValidationMessage> getValidationMessages() {
        return validationMessages;
    }

    public HotelProduct getNextProduct() {
        return nextProduct;
    }

    public void setNextProduct(HotelProduct value) {
        nextProduct = value;
    }

    public DictionaryReference<HotelSubProvider> getSubProvider() {
        return subProvider;
    }

    public void setSubProvider(DictionaryReference<HotelSubProvider> value) {
        subProvider = value;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String value) {
        seller = value;
    }

    public HotelType getHotelType() {
        return hotelType;
    }

    public void setHotelType(HotelType value) {
        hotelType = value;
    }

    public StatisticalData getStatisticalData() {
        return statisticalData;
    }

    public void setStatisticalData(StatisticalData value) {
        statisticalData = value;
    }

    public String getBlankOwnerCode() {
        return blankOwnerCode;
    }

    public void setBlankOwnerCode(String value) {
        blankOwnerCode = value;
    }

    public VatDetalization getVendorVatDetalization() {
        return vendorVatDetalization;
    }

    public void setVendorVatDetalization(VatDetalization value) {
        vendorVatDetalization = value;
    }

    public EntityReference<Branch> getBranch() {
        return branch;
    }

    public void setBranch(EntityReference<Branch> value) {
        branch = value;
    }

    public ServiceLocationType getServiceLocationType() {
        return serviceLocationType;
    }

    public void setServiceLocationType(ServiceLocationType value) {
        serviceLocationType = value;
    }

    public Double getGdsCurrencyRate() {
        return gdsCurrencyRate;
    }

    public void setGdsCurrencyRate(Double value) {
        gdsCurrencyRate = value;
    }

    public String getHotelEmail() {
        return hotelEmail;
    }

    public void setHotelEmail(String value) {
        hotelEmail = value;
    }

    public HotelProviderDictData getCityProviderData() {
        return cityProviderData;
    }

    public void setCityProviderData(HotelProviderDictData value) {
        cityProviderData = value;
    }

    public HotelProductStatus getHotelAggrStatus() {
        return hotelAggrStatus;
    }

    public void setHotelAggrStatus(HotelProductStatus value) {
        hotelAggrStatus = value;
    }

    public String getProviderStatusInfo() {
        return providerStatusInfo;
    }

    public void setProviderStatusInfo(String value) {
        providerStatusInfo = value;
    }

    public Date getFreeCancellationTerm() {
        return freeCancellationTerm;
    }

    public void setFreeCancellationTerm(Date value) {
        freeCancellationTerm = value;
    }

    public String getGdsSubProvider() {
        return gdsSubProvider;
    }

    public void setGdsSubProvider(String value) {
        gdsSubProvider = value;
    }

    public EntityReference<Contract> getVendorContract() {
        return vendorContract;
    }

    public void setVendorContract(EntityReference<Contract> value) {
        vendorContract = value;
    }

    public List<EssentialInfoData> getEssentialInfoData() {
        return essentialInfoData;
    }

    public List<String> getFacilities() {
        return facilities;
    }

    public HotelProductCommission getHotelAggrCommission() {
        return hotelAggrCommission;
    }

    public void setHotelAggrCommission(HotelProductCommission value) {
        hotelAggrCommission = value;
    }

    public Boolean getHotelResolved() {
        return hotelResolved;
    }

    public void setHotelResolved(Boolean value) {
        hotelResolved = value;
    }

    public String getOriginalHotelPropertyId() {
        return originalHotelPropertyId;
    }

    public void setOriginalHotelPropertyId(String value) {
        originalHotelPropertyId = value;
    }

    public List<HotelProductContractRelationData> getContractRelations() {
        return contractRelations;
    }

    public HotelProviderDictData getCountryProviderData() {
        return countryProviderData;
    }

    public void setCountryProviderData(HotelProviderDictData value) {
        countryProviderData = value;
    }

    public boolean isCancellationPolicyCostsMayChange() {
        return cancellationPolicyCostsMayChange;
    }

    public void setCancellationPolicyCostsMayChange(boolean value) {
        cancellationPolicyCostsMayChange = value;
    }

    public boolean isCommentAllowed() {
        return commentAllowed;
    }

    public void setCommentAllowed(boolean value) {
        commentAllowed = value;
    }

    public boolean isHotelByRequest() {
        return hotelByRequest;
    }

    public void setHotelByRequest(boolean value) {
        hotelByRequest = value;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer value) {
        roomCount = value;
    }

    public String getSubProviderId() {
        return subProviderId;
    }

    public void setSubProviderId(String value) {
        subProviderId = value;
    }

    public List<String> getBaseFacilities() {
        return baseFacilities;
    }

    public List<TaxInfo> getTaxInfoList() {
        return taxInfoList;
    }

    public List<AdditionalService> getNotConfirmedAdditionalServices() {
        return notConfirmedAdditionalServices;
    }

    /**
     * allOptions holds AdditionalService objects, not AvailableOption, and is a separate list from
     * additionalServices.
     */
    public List<AdditionalService> getAllOptions() {
        return allOptions;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // BaseProduct's fields are written first, then this class's fields in a fixed order.
        // fromXML reads the same names in the same order, so a field added to the class needs a
        // matching line in both methods to survive serialization.
        super.toXML(elm);
        XHelper.writeObject(elm, "status", status);
        // The linked previous and next products are handed to writeObject like any other nested
        // model object.
        XHelper.writeObject(elm, "previousProduct", previousProduct);
        XHelper.writeObject(elm, "systemNumber", systemNumber);
        XHelper.writeObject(elm, "hotelCountry", hotelCountry);
        XHelper.writeObject(elm, "hotelStars", hotelStars);
        XHelper.writeObject(elm, "providerHotelCode", providerHotelCode);
        XHelper.writeObject(elm, "hotelPropertyId", hotelPropertyId);
        XHelper.writeObject(elm, "hotelAddress", hotelAddress);
        XHelper.writeObject(elm, "hotelPhone", hotelPhone);
        XHelper.writeObject(elm, "hotelFax", hotelFax);
        XHelper.writeObject(elm, "hotelLocation", hotelLocation);
        XHelper.writeObject(elm, "hotelName", hotelName);
        XHelper.writeObject(elm, "hotelChainCode", hotelChainCode);
        XHelper.writeObject(elm, "loc", loc);
        XHelper.writeObject(elm, "tariffType", tariffType);
        XHelper.writeObject(elm, "ticketType", ticketType);
        XHelper.writeObject(elm, "blankOwnerRef", blankOwnerRef);
        XHelper.writeObject(elm, "provider", provider);
        XHelper.writeObject(elm, "issueDate", issueDate);
        XHelper.writeObject(elm, "unholdDate", unholdDate);
        XHelper.writeObject(elm, "agencyCode", agencyCode);
        XHelper.writeObject(elm, "cashierCode", cashierCode);
        XHelper.writeObject(elm, "validatorCode", validatorCode);
        XHelper.writeObject(elm, "validatorUid", validatorUid);
        XHelper.writeObject(elm, "salesPoint", salesPoint);
        XHelper.writeObject(elm, "cashier", cashier);
        XHelper.writeObject(elm, "forcedRefund", forcedRefund);
        // Lists are passed whole to writeObject. Because they are never null, an empty list is
        // passed too.
        XHelper.writeObject(elm, "travellers", travellers);
        XHelper.writeObject(elm, "pcc", pcc);
        XHelper.writeObject(elm, "checked", checked);
        XHelper.writeObject(elm, "completed", completed);
        XHelper.writeObject(elm, "finalized", finalized);
        XHelper.writeObject(elm, "freeSales", freeSales);
        XHelper.writeObject(elm, "contractRulesApplied", contractRulesApplied);
        XHelper.writeObject(elm, "currencyRateDate", currencyRateDate);
        XHelper.writeObject(elm, "usedPcc", usedPcc);
        XHelper.writeObject(elm, "providerProfileId", providerProfileId);
        XHelper.writeObject(elm, "CF", CF);
        XHelper.writeObject(elm, "corporateDiscount", corporateDiscount);
        XHelper.writeObject(elm, "agencyContract", agencyContract);
        XHelper.writeObject(elm, "guaranteeType", guaranteeType);
        XHelper.writeObject(elm, "guaranteeCode", guaranteeCode);
        XHelper.writeObject(elm, "promoCoupon", promoCoupon);
        XHelper.writeObject(elm, "cancellable", cancellable);
        XHelper.writeObject(elm, "cancellableNow", cancellableNow);
        XHelper.writeObject(elm, "cancellationPolicyText", cancellationPolicyText);
        XHelper.writeObject(elm, "cancellationCharges", cancellationCharges);
        XHelper.writeObject(elm, "gdsCurrency", gdsCurrency);
        XHelper.writeObject(elm, "rooms", rooms);
        XHelper.writeObject(elm, "cotsGuaranteed", cotsGuaranteed);
        XHelper.writeObject(elm, "sharingBedding", sharingBedding);
        XHelper.writeObject(elm, "waitingForRefundConfirmation", waitingForRefundConfirmation);
        XHelper.writeObject(elm, "comments", comments);
        XHelper.writeObject(elm, "description", description);
        XHelper.writeObject(elm, "bookingMethod", bookingMethod);
        XHelper.writeObject(elm, "clientContractNumber", clientContractNumber);
        XHelper.writeObject(elm, "vendorCurrencyRate", vendorCurrencyRate);
        XHelper.writeObject(elm, "additionalServices", additionalServices);
        XHelper.writeObject(elm, "taxes", taxes);
        XHelper.writeObject(elm, "penalties", penalties);
        XHelper.writeObject(elm, "tripartiteAgreement", tripartiteAgreement);
        XHelper.writeObject(elm, "clientTariffCode", clientTariffCode);
        XHelper.writeObject(elm, "travellersPassengerTypes", travellersPassengerTypes);
        XHelper.writeObject(elm, "hotelCommissionInfo", hotelCommissionInfo);
        XHelper.writeObject(elm, "guaranteeCard", guaranteeCard);
        XHelper.writeObject(elm, "depositCard", depositCard);
        XHelper.writeObject(elm, "validationMessages", validationMessages);
        XHelper.writeObject(elm, "nextProduct", nextProduct);
        XHelper.writeObject(elm, "subProvider", subProvider);
        XHelper.writeObject(elm, "seller", seller);
        XHelper.writeObject(elm, "hotelType", hotelType);
        XHelper.writeObject(elm, "statisticalData", statisticalData);
        XHelper.writeObject(elm, "blankOwnerCode", blankOwnerCode);
        XHelper.writeObject(elm, "vendorVatDetalization", vendorVatDetalization);
        XHelper.writeObject(elm, "branch", branch);
        XHelper.writeObject(elm, "serviceLocationType", serviceLocationType);
        XHelper.writeObject(elm, "gdsCurrencyRate", gdsCurrencyRate);
        XHelper.writeObject(elm, "hotelEmail", hotelEmail);
        XHelper.writeObject(elm, "cityProviderData", cityProviderData);
        XHelper.writeObject(elm, "hotelAggrStatus", hotelAggrStatus);
        XHelper.writeObject(elm, "providerStatusInfo", providerStatusInfo);
        XHelper.writeObject(elm, "freeCancellationTerm", freeCancellationTerm);
        XHelper.writeObject(elm, "gdsSubProvider", gdsSubProvider);
        XHelper.writeObject(elm, "vendorContract", vendorContract);
        XHelper.writeObject(elm, "essentialInfoData", essentialInfoData);
        XHelper.writeObject(elm, "facilities", facilities);
        XHelper.writeObject(elm, "hotelAggrCommission", hotelAggrCommission);
        XHelper.writeObject(elm, "hotelResolved", hotelResolved);
        XHelper.writeObject(elm, "originalHotelPropertyId", originalHotelPropertyId);
        XHelper.writeObject(elm, "contractRelations", contractRelations);
        XHelper.writeObject(elm, "countryProviderData", countryProviderData);
        // These three flags go through writeBoolean; fromXML reads them back with readBoolean and
        // false as the default value.
        XHelper.writeBoolean(elm, "cancellationPolicyCostsMayChange", cancellationPolicyCostsMayChange);
        XHelper.writeBoolean(elm, "commentAllowed", commentAllowed);
        XHelper.writeBoolean(elm, "hotelByRequest", hotelByRequest);
        // roomCount is written as stored; it is not recomputed from rooms before writing.
        XHelper.writeObject(elm, "roomCount", roomCount);
        XHelper.writeObject(elm, "subProviderId", subProviderId);
        XHelper.writeObject(elm, "baseFacilities", baseFacilities);
        XHelper.writeObject(elm, "taxInfoList", taxInfoList);
        XHelper.writeObject(elm, "notConfirmedAdditionalServices", notConfirmedAdditionalServices);
        XHelper.writeObject(elm, "allOptions", allOptions);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Runs BaseProduct's fromXML first, then overwrites every field of this class. Each field
        // is replaced by what XHelper reads for its name, so earlier values are not merged with
        // the XML.
        super.fromXML(elm);
        status = XHelper.readObject(elm, "status");
        previousProduct = XHelper.readObject(elm, "previousProduct");
        systemNumber = XHelper.readObject(elm, "systemNumber");
        hotelCountry = XHelper.readObject(elm, "hotelCountry");
        hotelStars = XHelper.readObject(elm, "hotelStars");
        providerHotelCode = XHelper.readObject(elm, "providerHotelCode");
        hotelPropertyId = XHelper.readObject(elm, "hotelPropertyId");
        hotelAddress = XHelper.readObject(elm, "hotelAddress");
        hotelPhone = XHelper.readObject(elm, "hotelPhone");
        hotelFax = XHelper.readObject(elm, "hotelFax");
        hotelLocation = XHelper.readObject(elm, "hotelLocation");
        hotelName = XHelper.readObject(elm, "hotelName");
        hotelChainCode = XHelper.readObject(elm, "hotelChainCode");
        loc = XHelper.readObject(elm, "loc");
        tariffType = XHelper.readObject(elm, "tariffType");
        ticketType = XHelper.readObject(elm, "ticketType");
        blankOwnerRef = XHelper.readObject(elm, "blankOwnerRef");
        provider = XHelper.readObject(elm, "provider");
        issueDate = XHelper.readObject(elm, "issueDate");
        unholdDate = XHelper.readObject(elm, "unholdDate");
        agencyCode = XHelper.readObject(elm, "agencyCode");
        cashierCode = XHelper.readObject(elm, "cashierCode");
        validatorCode = XHelper.readObject(elm, "validatorCode");
        validatorUid = XHelper.readObject(elm, "validatorUid");
        salesPoint = XHelper.readObject(elm, "salesPoint");
        cashier = XHelper.readObject(elm, "cashier");
        // Primitive flags are read with readBoolean and false as the default value. Boolean
        // wrapper fields are read with readObject and can end up null.
        forcedRefund = XHelper.readBoolean(elm, "forcedRefund", false);
        // Clearing the list and then adding to it keeps the same list object, so a reference taken
        // earlier from getTravellers() sees the new contents. If readObject returns null the list
        // stays empty, and every list below follows this pattern.
        travellers.clear();
        List<Traveller> travellersValue = XHelper.readObject(elm, "travellers");
        if (travellersValue != null)
            travellers.addAll(travellersValue);
        pcc = XHelper.readObject(elm, "pcc");
        checked = XHelper.readBoolean(elm, "checked", false);
        completed = XHelper.readBoolean(elm, "completed", false);
        finalized = XHelper.readObject(elm, "finalized");
        freeSales = XHelper.readObject(elm, "freeSales");
        contractRulesApplied = XHelper.readBoolean(elm, "contractRulesApplied", false);
        // Only the raw date is read here; the issueDate fallback is not stored but applied later
        // by currencyRateDate().
        currencyRateDate = XHelper.readObject(elm, "currencyRateDate");
        usedPcc = XHelper.readObject(elm, "usedPcc");
        providerProfileId = XHelper.readObject(elm, "providerProfileId");
        CF = XHelper.readObject(elm, "CF");
        corporateDiscount = XHelper.readObject(elm, "corporateDiscount");
        agencyContract = XHelper.readObject(elm, "agencyContract");
        guaranteeType = XHelper.readObject(elm, "guaranteeType");
        guaranteeCode = XHelper.readObject(elm, "guaranteeCode");
        promoCoupon = XHelper.readObject(elm, "promoCoupon");
        cancellable = XHelper.readBoolean(elm, "cancellable", false);
        cancellableNow = XHelper.readObject(elm, "cancellableNow");
        cancellationPolicyText = XHelper.readObject(elm, "cancellationPolicyText");
        cancellationCharges.clear();
        List<CancellationCharge> cancellationChargesValue = XHelper.readObject(elm, "cancellationCharges");
        if (cancellationChargesValue != null)
            cancellationCharges.addAll(cancellationChargesValue);
        gdsCurrency = XHelper.readObject(elm, "gdsCurrency");
        rooms.clear();
        // roomCount is read separately further down and is not checked against the number of rooms
        // read here.
        List<Room> roomsValue = XHelper.readObject(elm, "rooms");
        if (roomsValue != null)
            rooms.addAll(roomsValue);
        cotsGuaranteed = XHelper.readObject(elm, "cotsGuaranteed");
        sharingBedding = XHelper.readObject(elm, "sharingBedding");
        waitingForRefundConfirmation = XHelper.readObject(elm, "waitingForRefundConfirmation");
        comments = XHelper.readObject(elm, "comments");
        description = XHelper.readObject(elm, "description");
        bookingMethod = XHelper.readObject(elm, "bookingMethod");
        clientContractNumber = XHelper.readObject(elm, "clientContractNumber");
        vendorCurrencyRate = XHelper.readObject(elm, "vendorCurrencyRate");
        // Each of the three AdditionalService lists is refilled from its own element,
        // independently of the other two.
        additionalServices.clear();
        List<AdditionalService> additionalServicesValue = XHelper.readObject(elm, "additionalServices");
        if (additionalServicesValue != null)
            additionalServices.addAll(additionalServicesValue);
        taxes.clear();
        List<HotelProductTax> taxesValue = XHelper.readObject(elm, "taxes");
        if (taxesValue != null)
            taxes.addAll(taxesValue);
        penalties.clear();
        List<Penalty> penaltiesValue = XHelper.readObject(elm, "penalties");
        if (penaltiesValue != null)
            penalties.addAll(penaltiesValue);
        tripartiteAgreement = XHelper.readObject(elm, "tripartiteAgreement");
        clientTariffCode = XHelper.readObject(elm, "clientTariffCode");
        travellersPassengerTypes.clear();
        List<PassengerTypeReference> travellersPassengerTypesValue = XHelper.readObject(elm, "travellersPassengerTypes");
        if (travellersPassengerTypesValue != null)
            travellersPassengerTypes.addAll(travellersPassengerTypesValue);
        // The card and commission holders are replaced as whole objects, unlike the lists, which
        // keep their identity.
        hotelCommissionInfo = XHelper.readObject(elm, "hotelCommissionInfo");
        guaranteeCard = XHelper.readObject(elm, "guaranteeCard");
        depositCard = XHelper.readObject(elm, "depositCard");
        validationMessages.clear();
        List<ValidationMessage> validationMessagesValue = XHelper.readObject(elm, "validationMessages");
        if (validationMessagesValue != null)
            validationMessages.addAll(validationMessagesValue);
        nextProduct = XHelper.readObject(elm, "nextProduct");
        subProvider = XHelper.readObject(elm, "subProvider");
        seller = XHelper.readObject(elm, "seller");
        hotelType = XHelper.readObject(elm, "hotelType");
        statisticalData = XHelper.readObject(elm, "statisticalData");
        blankOwnerCode = XHelper.readObject(elm, "blankOwnerCode");
        vendorVatDetalization = XHelper.readObject(elm, "vendorVatDetalization");
        branch = XHelper.readObject(elm, "branch");
        serviceLocationType = XHelper.readObject(elm, "serviceLocationType");
        gdsCurrencyRate = XHelper.readObject(elm, "gdsCurrencyRate");
        hotelEmail = XHelper.readObject(elm, "hotelEmail");
        cityProviderData = XHelper.readObject(elm, "cityProviderData");
        hotelAggrStatus = XHelper.readObject(elm, "hotelAggrStatus");
        providerStatusInfo = XHelper.readObject(elm, "providerStatusInfo");
        freeCancellationTerm = XHelper.readObject(elm, "freeCancellationTerm");
        gdsSubProvider = XHelper.readObject(elm, "gdsSubProvider");
        vendorContract = XHelper.readObject(elm, "vendorContract");
        essentialInfoData.clear();
        List<EssentialInfoData> essentialInfoDataValue = XHelper.readObject(elm, "essentialInfoData");
        if (essentialInfoDataValue != null)
            essentialInfoData.addAll(essentialInfoDataValue);
        facilities.clear();
        List<String> facilitiesValue = XHelper.readObject(elm, "facilities");
        if (facilitiesValue != null)
            facilities.addAll(facilitiesValue);
        hotelAggrCommission = XHelper.readObject(elm, "hotelAggrCommission");
        hotelResolved = XHelper.readObject(elm, "hotelResolved");
        originalHotelPropertyId = XHelper.readObject(elm, "originalHotelPropertyId");
        contractRelations.clear();
        List<HotelProductContractRelationData> contractRelationsValue = XHelper.readObject(elm, "contractRelations");
        if (contractRelationsValue != null)
            contractRelations.addAll(contractRelationsValue);
        countryProviderData = XHelper.readObject(elm, "countryProviderData");
        // Same false default as the other primitive flags read above.
        cancellationPolicyCostsMayChange = XHelper.readBoolean(elm, "cancellationPolicyCostsMayChange", false);
        commentAllowed = XHelper.readBoolean(elm, "commentAllowed", false);
        hotelByRequest = XHelper.readBoolean(elm, "hotelByRequest", false);
        roomCount = XHelper.readObject(elm, "roomCount");
        subProviderId = XHelper.readObject(elm, "subProviderId");
        baseFacilities.clear();
        List<String> baseFacilitiesValue = XHelper.readObject(elm, "baseFacilities");
        if (baseFacilitiesValue != null)
            baseFacilities.addAll(baseFacilitiesValue);
        taxInfoList.clear();
        List<TaxInfo> taxInfoListValue = XHelper.readObject(elm, "taxInfoList");
        if (taxInfoListValue != null)
            taxInfoList.addAll(taxInfoListValue);
        notConfirmedAdditionalServices.clear();
        List<AdditionalService> notConfirmedAdditionalServicesValue = XHelper.readObject(elm, "notConfirmedAdditionalServices");
        if (notConfirmedAdditionalServicesValue != null)
            notConfirmedAdditionalServices.addAll(notConfirmedAdditionalServicesValue);
        allOptions.clear();
        List<AdditionalService> allOptionsValue = XHelper.readObject(elm, "allOptions");
        // allOptions is the last field read, matching its position as the last one written in
        // toXML.
        if (allOptionsValue != null)
            allOptions.addAll(allOptionsValue);
    }
}
