/*
 * Carries one hotel booking record as typed fields. Export code can read and write those fields
 * through ordinary getters and setters, or by name through getValue and setValue. Both name-based
 * methods walk a chain of exact string comparisons against the field names and hand any name they
 * do not match to the BaseEntityExport versions, so this class and its parent share one set of
 * member ids. Scalar and nested-object fields start null and are replaced whole. The collection
 * fields are final lists, created empty with the object and filled by callers through their
 * getters. No method here validates, converts or derives a value.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseEntityExport so that getValue and setValue below can pass unknown member ids to the
 * parent. If a name were matched both here and in the parent, this class would answer it, because
 * its own checks run before the call to super.
 */
public class HotelExport extends BaseEntityExport {

    /**
     * Holds the value for member id "id". Like every non-list field it stays null until a setter
     * or setValue assigns it. For "id", getValue then returns that null itself rather than falling
     * through to the parent.
     */
    private String id;
    /**
     * Reference-typed fields like this one keep whatever ObjectReferenceExport instance the caller
     * passes. The setter stores it as given and does not copy it, so later changes to that
     * instance show up when it is read back from here.
     */
    private ObjectReferenceExport country;
    /**
     * Boxed Integer, so null can stand for no value. setValue casts to Integer, so a Long or a
     * String holding digits fails with ClassCastException instead of being converted.
     */
    private Integer hotelStars;
    private String providerHotelCode;
    private String hotelPropertyId;
    private String hotelAddress;
    private String hotelPhone;
    private String hotelFax;
    private ObjectReferenceExport hotelLocation;
    private String hotelName;
    private String hotelChainCode;
    /**
     * Longitude and latitude are BigDecimal, so setValue accepts only BigDecimal objects for them.
     * A Double fails at the cast instead of being rounded or converted, and no range check is made
     * on either coordinate.
     */
    private BigDecimal longitude;
    private BigDecimal latitude;
    private String systemNumber;
    private ObjectReferenceExport status;
    private ObjectReferenceExport tariffType;
    private ObjectReferenceExport ticketType;
    /**
     * The blank owner appears twice, as a code string here and as a reference object on the next
     * line. Nothing in this class keeps the two in agreement: setting one leaves the other as it
     * was.
     */
    private String blankOwnerCode;
    private ObjectReferenceExport blankOwner;
    private SupplierExport supplier;
    private ObjectReferenceExport provider;
    /**
     * Date fields keep the caller's own mutable Date object. Calling setTime on that object after
     * handing it over changes what this export reports for issueDate, unholdDate or
     * currencyRateDate.
     */
    private Date issueDate;
    private Date unholdDate;
    /**
     * The agency and cashier are each held both as a reference object and as a separate code
     * string, filled independently. Setting agency does not fill agencyCode, and the same holds
     * for the cashier pair.
     */
    private ObjectReferenceExport agency;
    private String agencyCode;
    private String cashierCode;
    private String validatorCode;
    private String validatorUid;
    private ObjectReferenceExport subagency;
    private ObjectReferenceExport salesPoint;
    private ObjectReferenceExport cashier;
    /**
     * Flags use Boolean rather than boolean, which gives three states: TRUE, FALSE and null for
     * never set. Unboxing a null getter result into a primitive boolean throws
     * NullPointerException.
     */
    private Boolean forcedRefund;
    /**
     * pcc and usedPcc are independent String fields. Neither setter reads or updates the other, so
     * they hold equal values only if the caller sets them that way.
     */
    private String pcc;
    private Boolean checked;
    private Boolean completed;
    private Boolean finalized;
    private Boolean freeSales;
    private Boolean contractRulesApplied;
    private Date currencyRateDate;
    private String usedPcc;
    private String providerProfileId;
    /**
     * The member id for this field is the upper-case string "CF", and both name lookups compare
     * case-sensitively. A request for "cf" therefore does not reach this field and goes on to the
     * parent methods.
     */
    private String CF;
    /**
     * Nested export objects such as this one, the guarantee card and the deposit card are held by
     * reference and replaced whole by their setters. No method here reads or changes anything
     * inside them.
     */
    private HotelCommissionInfoExport hotelCommissionInfo;
    private HotelGuaranteeCardExport guaranteeCard;
    private HotelDepositCardExport depositCard;
    private String corporateDiscount;
    private String agencyContract;
    private ObjectReferenceExport guaranteeType;
    private String guaranteeCode;
    private String promoCoupon;
    /**
     * cancellable, cancellableNow and cancellationPolicyText are filled independently. This class
     * derives none of them from the others, so their values agree only if the caller sets them so.
     */
    private Boolean cancellable;
    private Boolean cancellableNow;
    private String cancellationPolicyText;
    private Boolean cotsGuaranteed;
    private Boolean sharingBedding;
    private Boolean waitingForRefundConfirmation;
    private String comments;
    private String description;
    private ObjectReferenceExport bookingMethod;
    /**
     * Kept apart from the clientContract object declared below. Neither is filled or checked from
     * the other.
     */
    private String clientContractNumber;

    /**
     * A plain String with no format check. setValue accepts any String here, including an empty
     * one, and stores it unchanged.
     */
    private String gdsCurrency;

    /**
     * Stored exactly as given, with no scale or rounding applied. Two values such as 1.0 and 1.00
     * therefore stay distinct, and BigDecimal.equals treats them as unequal.
     */
    private BigDecimal vendorCurrencyRate;

    /**
     * fare, equivalentFare, tax and total share the ProductAmountExport type. Each holds its own
     * instance, and no total is computed from the other amounts here.
     */
    private ProductAmountExport fare;

    private ProductAmountExport equivalentFare;

    private ProductAmountExport tax;

    /**
     * Unlike the amounts around it, penalty is typed VatAmountExport. setValue("penalty", x)
     * therefore needs an object of that type, and any other object fails at the cast.
     */
    private VatAmountExport penalty;

    private ProductAmountExport total;

    private StatisticalDataExport statisticalData;

    /**
     * The six total fields hold single MoneyExport values beside the CommissionExport lists
     * declared further down. Nothing in this class sums a list into its total, so any match
     * between the two depends on whoever fills both.
     */
    private MoneyExport totalVendorCommissions;

    private MoneyExport totalSubagencyCommissions;

    private MoneyExport totalClientCommissions;

    private MoneyExport totalVendorServiceFee;

    private MoneyExport totalSubagencyServiceFee;

    private MoneyExport totalClientServiceFee;

    private String paymentCode;

    private String exchangeTicketNumber;

    private Boolean tripartiteAgreement;

    private String clientTariffCode;

    /**
     * Four ContractExport fields hold separate contract objects. Because each setter only stores a
     * reference, the same instance can be set into more than one of them.
     */
    private ContractExport clientContract;

    private ContractExport subagencyContract;

    private ContractExport vendorContract;

    private ContractExport technicalProviderContract;

    private Boolean modified;

    private String previousSellProductUid;

    /**
     * Collection fields are final and created empty here. Their getters therefore never return
     * null, and there are no setters. Callers add items to the returned list itself, and each list
     * instance lasts for the life of the object.
     */
    private final List<HotelTravellerExport> travellers = new ArrayList<HotelTravellerExport>();

    private final List<HotelCancellationChargeExport> cancellationCharges = new ArrayList<HotelCancellationChargeExport>();

    private final List<HotelRoomExport> rooms = new ArrayList<HotelRoomExport>();

    private final List<HotelAdditionalServiceExport> services = new ArrayList<HotelAdditionalServiceExport>();

    private final List<HotelTaxExport> taxes = new ArrayList<HotelTaxExport>();

    private final List<HotelPenaltyExport> penalties = new ArrayList<HotelPenaltyExport>();

    private final List<HotelFopExport> fops = new ArrayList<HotelFopExport>();

    /**
     * The commission and service-fee lists all hold CommissionExport items. Only the list an item
     * is placed in tells which of the six groups it belongs to, since the item type is the same in
     * each.
     */
    private final List<CommissionExport> vendorCommissions = new ArrayList<CommissionExport>();

    private final List<CommissionExport> subagencyCommissions = new ArrayList<CommissionExport>();

    private final List<CommissionExport> clientCommissions = new ArrayList<CommissionExport>();

    private final List<CommissionExport> vendorServiceFee = new ArrayList<CommissionExport>();

    private final List<CommissionExport> subagencyServiceFee = new ArrayList<CommissionExport>();

    private final List<CommissionExport> clientServiceFee = new ArrayList<CommissionExport>();
    /**
     * Each getter and setter pair below reads or writes one field with no checks. Null or empty
     * values are stored and returned as is, and setting a field never touches any other.
     */
    public String getId() {
        return id;
    }
    public void setId(String value) {
        this.id = value;
    }
    public ObjectReferenceExport getCountry() {
        return country;
    }
    public void setCountry(ObjectReferenceExport value) {
        this.country = value;
    }
    public Integer getHotelStars() {
        return hotelStars;
    }
    public void setHotelStars(Integer value) {
        this.hotelStars = value;
    }
    public String getProviderHotelCode() {
        return providerHotelCode;
    }
    public void setProviderHotelCode(String value) {
        this.providerHotelCode = value;
    }
    public String getHotelPropertyId() {
        return hotelPropertyId;
    }
    public void setHotelPropertyId(String value) {
        this.hotelPropertyId = value;
    }
    public String getHotelAddress() {
        return hotelAddress;
    }
    public void setHotelAddress(String value) {
        this.hotelAddress = value;
    }
    public String getHotelPhone() {
        return hotelPhone;
    }
    public void setHotelPhone(String value) {
        this.hotelPhone = value;
    }
    public String getHotelFax() {
        return hotelFax;
    }
    public void setHotelFax(String value) {
        this.hotelFax = value;
    }
    public ObjectReferenceExport getHotelLocation() {
        return hotelLocation;
    }
    public void setHotelLocation(ObjectReferenceExport value) {
        this.hotelLocation = value;
    }
    public String getHotelName() {
        return hotelName;
    }
    public void setHotelName(String value) {
        this.hotelName = value;
    }
    public String getHotelChainCode() {
        return hotelChainCode;
    }
    public void setHotelChainCode(String value) {
        this.hotelChainCode = value;
    }
    public BigDecimal getLongitude() {
        return longitude;
    }
    public void setLongitude(BigDecimal value) {
        this.longitude = value;
    }
    public BigDecimal getLatitude() {
        return latitude;
    }
    public void setLatitude(BigDecimal value) {
        this.latitude = value;
    }
    public String getSystemNumber() {
        return systemNumber;
    }
    public void setSystemNumber(String value) {
        this.systemNumber = value;
    }
    public ObjectReferenceExport getStatus() {
        return status;
    }
    public void setStatus(ObjectReferenceExport value) {
        this.status = value;
    }
    public ObjectReferenceExport getTariffType() {
        return tariffType;
    }
    public void setTariffType(ObjectReferenceExport value) {
        this.tariffType = value;
    }
    public ObjectReferenceExport getTicketType() {
        return ticketType;
    }
    public void setTicketType(ObjectReferenceExport value) {
        this.ticketType = value;
    }
    public String getBlankOwnerCode() {
        return blankOwnerCode;
    }
    public void setBlankOwnerCode(String value) {
        this.blankOwnerCode = value;
    }
    public ObjectReferenceExport getBlankOwner() {
        return blankOwner;
    }
    public void setBlankOwner(ObjectReferenceExport value) {
        this.blankOwner = value;
    }
    public SupplierExport getSupplier() {
        return supplier;
    }
    public void setSupplier(SupplierExport value) {
        this.supplier = value;
    }
    public ObjectReferenceExport getProvider() {
        return provider;
    }
    public void setProvider(ObjectReferenceExport value) {
        this.provider = value;
    }
    /**
     * Returns the stored Date instance itself, not a copy. A caller that modifies the result
     * changes this export's issue date too.
     */
    public Date getIssueDate() {
        return issueDate;
    }
    public void setIssueDate(Date value) {
        this.issueDate = value;
    }
    public Date getUnholdDate() {
        return unholdDate;
    }
    public void setUnholdDate(Date value) {
        this.unholdDate = value;
    }
    public ObjectReferenceExport getAgency() {
        return agency;
    }
    public void setAgency(ObjectReferenceExport value) {
        this.agency = value;
    }
    public String getAgencyCode() {
        return agencyCode;
    }
    public void setAgencyCode(String value) {
        this.agencyCode = value;
    }
    public String getCashierCode() {
        return cashierCode;
    }
    public void setCashierCode(String value) {
        this.cashierCode = value;
    }
    public String getValidatorCode() {
        return validatorCode;
    }
    public void setValidatorCode(String value) {
        this.validatorCode = value;
    }
    public String getValidatorUid() {
        return validatorUid;
    }
    public void setValidatorUid(String value) {
        this.validatorUid = value;
    }
    public ObjectReferenceExport getSubagency() {
        return subagency;
    }
    public void setSubagency(ObjectReferenceExport value) {
        this.subagency = value;
    }
    public ObjectReferenceExport getSalesPoint() {
        return salesPoint;
    }
    public void setSalesPoint(ObjectReferenceExport value) {
        this.salesPoint = value;
    }
    public ObjectReferenceExport getCashier() {
        return cashier;
    }
    public void setCashier(ObjectReferenceExport value) {
        this.cashier = value;
    }
    /**
     * May return null when the flag was never set. Boolean.TRUE.equals on the result treats null
     * as false without the NullPointerException that unboxing would throw.
     */
    public Boolean getForcedRefund() {
        return forcedRefund;
    }
    public void setForcedRefund(Boolean value) {
        this.forcedRefund = value;
    }
    public String getPcc() {
        return pcc;
    }
    public void setPcc(String value) {
        this.pcc = value;
    }
    public Boolean getChecked() {
        return checked;
    }
    public void setChecked(Boolean value) {
        this.checked = value;
    }
    public Boolean getCompleted() {
        return completed;
    }
    public void setCompleted(Boolean value) {
        this.completed = value;
    }
    public Boolean getFinalized() {
        return finalized;
    }
    public void setFinalized(Boolean value) {
        this.finalized = value;
    }
    public Boolean getFreeSales() {
        return freeSales;
    }
    public void setFreeSales(Boolean value) {
        this.freeSales = value;
    }
    public Boolean getContractRulesApplied() {
        return contractRulesApplied;
    }
    public void setContractRulesApplied(Boolean value) {
        this.contractRulesApplied = value;
    }
    public Date getCurrencyRateDate() {
        return currencyRateDate;
    }
    public void setCurrencyRateDate(Date value) {
        this.currencyRateDate = value;
    }
    public String getUsedPcc() {
        return usedPcc;
    }
    public void setUsedPcc(String value) {
        this.usedPcc = value;
    }
    public String getProviderProfileId() {
        return providerProfileId;
    }
    public void setProviderProfileId(String value) {
        this.providerProfileId = value;
    }
    /**
     * Under java.beans.Introspector naming, a getter called getCF yields the property name "CF",
     * because a name whose first two letters are both capitals is left as is. That matches the
     * member id used by getValue and setValue.
     */
    public String getCF() {
        return CF;
    }
    public void setCF(String value) {
        this.CF = value;
    }
    public HotelCommissionInfoExport getHotelCommissionInfo() {
        return hotelCommissionInfo;
    }
    public void setHotelCommissionInfo(HotelCommissionInfoExport value) {
        this.hotelCommissionInfo = value;
    }
    public HotelGuaranteeCardExport getGuaranteeCard() {
        return guaranteeCard;
    }
    public void setGuaranteeCard(HotelGuaranteeCardExport value) {
        this.guaranteeCard = value;
    }
    public HotelDepositCardExport getDepositCard() {
        return depositCard;
    }
    public void setDepositCard(HotelDepositCardExport value) {
        this.depositCard = value;
    }
    public String getCorporateDiscount() {
        return corporateDiscount;
    }
    public void setCorporateDiscount(String value) {
        this.corporateDiscount = value;
    }
    public String getAgencyContract() {
        return agencyContract;
    }
    public void setAgencyContract(String value) {
        this.agencyContract = value;
    }
    public ObjectReferenceExport getGuaranteeType() {
        return guaranteeType;
    }
    public void setGuaranteeType(ObjectReferenceExport value) {
        this.guaranteeType = value;
    }
    public String getGuaranteeCode() {
        return guaranteeCode;
    }
    public void setGuaranteeCode(String value) {
        this.guaranteeCode = value;
    }
    public String getPromoCoupon() {
        return promoCoupon;
    }
    public void setPromoCoupon(String value) {
        this.promoCoupon = value;
    }
    public Boolean getCancellable() {
        return cancellable;
    }
    public void setCancellable(Boolean value) {
        this.cancellable = value;
    }
    public Boolean getCancellableNow() {
        return cancellableNow;
    }
    public void setCancellableNow(Boolean value) {
        this.cancellableNow = value;
    }
    public String getCancellationPolicyText() {
        return cancellationPolicyText;
    }
    public void setCancellationPolicyText(String value) {
        this.cancellationPolicyText = value;
    }
    public Boolean getCotsGuaranteed() {
        return cotsGuaranteed;
    }
    public void setCotsGuaranteed(Boolean value) {
        this.cotsGuaranteed = value;
    }
    public Boolean getSharingBedding() {
        return sharingBedding;
    }
    public void setSharingBedding(Boolean value) {
        this.sharingBedding = value;
    }
    public Boolean getWaitingForRefundConfirmation() {
        return waitingForRefundConfirmation;
    }
    public void setWaitingForRefundConfirmation(Boolean value) {
        this.waitingForRefundConfirmation = value;
    }
    public String getComments() {
        return comments;
    }
    public void setComments(String value) {
        this.comments = value;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String value) {
        this.description = value;
    }
    public ObjectReferenceExport getBookingMethod() {
        return bookingMethod;
    }
    public void setBookingMethod(ObjectReferenceExport value) {
        this.bookingMethod = value;
    }
    public String getClientContractNumber() {
        return clientContractNumber;
    }
    public void setClientContractNumber(String value) {
        this.clientContractNumber = value;
    }
    public String getGdsCurrency() {
        return gdsCurrency;
    }
    public void setGdsCurrency(String value) {
        this.gdsCurrency = value;
    }
    public BigDecimal getVendorCurrencyRate() {
        return vendorCurrencyRate;
    }
    public void setVendorCurrencyRate(BigDecimal value) {
        this.vendorCurrencyRate = value;
    }
    public ProductAmountExport getFare() {
        return fare;
    }
    public void setFare(ProductAmountExport value) {
        this.fare = value;
    }
    public ProductAmountExport getEquivalentFare() {
        return equivalentFare;
    }
    public void setEquivalentFare(ProductAmountExport value) {
        this.equivalentFare = value;
    }
    public ProductAmountExport getTax() {
        return tax;
    }
    public void setTax(ProductAmountExport value) {
        this.tax = value;
    }
    /**
     * Returns the VatAmountExport held for penalty, or null if none was set. Its type differs from
     * the ProductAmountExport used for fare, tax and total.
     */
    public VatAmountExport getPenalty() {
        return penalty;
    }
    public void setPenalty(VatAmountExport value) {
        this.penalty = value;
    }
    public ProductAmountExport getTotal() {
        return total;
    }
    public void setTotal(ProductAmountExport value) {
        this.total = value;
    }
    public StatisticalDataExport getStatisticalData() {
        return statisticalData;
    }
    public void setStatisticalData(StatisticalDataExport value) {
        this.statisticalData = value;
    }
    /**
     * Returns the stored total as set. An empty vendorCommissions list does not make this null or
     * zero, and a filled list does not make it non-null.
     */
    public MoneyExport getTotalVendorCommissions() {
        return totalVendorCommissions;
    }
    public void setTotalVendorCommissions(MoneyExport value) {
        this.totalVendorCommissions = value;
    }
    public MoneyExport getTotalSubagencyCommissions() {
        return totalSubagencyCommissions;
    }
    public void setTotalSubagencyCommissions(MoneyExport value) {
        this.totalSubagencyCommissions = value;
    }
    public MoneyExport getTotalClientCommissions() {
        return totalClientCommissions;
    }
    public void setTotalClientCommissions(MoneyExport value) {
        this.totalClientCommissions = value;
    }
    public MoneyExport getTotalVendorServiceFee() {
        return totalVendorServiceFee;
    }
    public void setTotalVendorServiceFee(MoneyExport value) {
        this.totalVendorServiceFee = value;
    }
    public MoneyExport getTotalSubagencyServiceFee() {
        return totalSubagencyServiceFee;
    }
    public void setTotalSubagencyServiceFee(MoneyExport value) {
        this.totalSubagencyServiceFee = value;
    }
    public MoneyExport getTotalClientServiceFee() {
        return totalClientServiceFee;
    }
    public void setTotalClientServiceFee(MoneyExport value) {
        this.totalClientServiceFee = value;
    }
    public String getPaymentCode() {
        return paymentCode;
    }
    public void setPaymentCode(String value) {
        this.paymentCode = value;
    }
    public String getExchangeTicketNumber() {
        return exchangeTicketNumber;
    }
    public void setExchangeTicketNumber(String value) {
        this.exchangeTicketNumber = value;
    }
    public Boolean getTripartiteAgreement() {
        return tripartiteAgreement;
    }
    public void setTripartiteAgreement(Boolean value) {
        this.tripartiteAgreement = value;
    }
    public String getClientTariffCode() {
        return clientTariffCode;
    }
    public void setClientTariffCode(String value) {
        this.clientTariffCode = value;
    }
    public ContractExport getClientContract() {
        return clientContract;
    }
    public void setClientContract(ContractExport value) {
        this.clientContract = value;
    }
    public ContractExport getSubagencyContract() {
        return subagencyContract;
    }
    public void setSubagencyContract(ContractExport value) {
        this.subagencyContract = value;
    }
    public ContractExport getVendorContract() {
        return vendorContract;
    }
    public void setVendorContract(ContractExport value) {
        this.vendorContract = value;
    }
    public ContractExport getTechnicalProviderContract() {
        return technicalProviderContract;
    }
    public void setTechnicalProviderContract(ContractExport value) {
        this.technicalProviderContract = value;
    }
    public Boolean getModified() {
        return modified;
    }
    public void setModified(Boolean value) {
        this.modified = value;
    }
    public String getPreviousSellProductUid() {
        return previousSellProductUid;
    }
    public void setPreviousSellProductUid(String value) {
        this.previousSellProductUid = value;
    }

    /**
     * Returns the live list, not a copy. Adding or removing through the result changes what this
     * export holds, and getValue("travellers") returns this same instance.
     */
    public List<HotelTravellerExport> getTravellers() {
        return travellers;
    }
    public List<HotelCancellationChargeExport> getCancellationCharges() {
        return cancellationCharges;
    }
    public List<HotelRoomExport> getRooms() {
        return rooms;
    }
    public List<HotelAdditionalServiceExport> getServices() {
        return services;
    }
    public List<HotelTaxExport> getTaxes() {
        return taxes;
    }
    public List<HotelPenaltyExport> getPenalties() {
        return penalties;
    }
    public List<HotelFopExport> getFops() {
        return fops;
    }
    /**
     * Like the other list getters, hands back the final list itself. Clearing it empties this
     * export's vendor commissions, and there is no way to swap in a different list object.
     */
    public List<CommissionExport> getVendorCommissions() {
        return vendorCommissions;
    }
    public List<CommissionExport> getSubagencyCommissions() {
        return subagencyCommissions;
    }
    public List<CommissionExport> getClientCommissions() {
        return clientCommissions;
    }
    public List<CommissionExport> getVendorServiceFee() {
        return vendorServiceFee;
    }
    public List<CommissionExport> getSubagencyServiceFee() {
        return subagencyServiceFee;
    }
    public List<CommissionExport> getClientServiceFee() {
        return clientServiceFee;
    }
    /**
     * Looks a field up by its exact, case-sensitive name through a chain of equals checks and
     * returns the first match. Each name appears once in the chain, so the order only decides how
     * many comparisons run. For example, "rooms" fails every earlier check and then returns the
     * rooms list itself. Scalars come back boxed as Object, so callers must cast to the field's
     * type.
     */
    @Override
    public Object getValue(String memberId) {
        // Writing the literal first, as in "id".equals(memberId), keeps a null memberId from
        // throwing here. A null matches no branch and ends up passed to the parent.
        if ("id".equals(memberId)) {
            return id;
        }
        if ("country".equals(memberId)) {
            return country;
        }
        if ("hotelStars".equals(memberId)) {
            return hotelStars;
        }
        if ("providerHotelCode".equals(memberId)) {
            return providerHotelCode;
        }
        if ("hotelPropertyId".equals(memberId)) {
            return hotelPropertyId;
        }
        if ("hotelAddress".equals(memberId)) {
            return hotelAddress;
        }
        if ("hotelPhone".equals(memberId)) {
            return hotelPhone;
        }
        if ("hotelFax".equals(memberId)) {
            return hotelFax;
        }
        if ("hotelLocation".equals(memberId)) {
            return hotelLocation;
        }
        if ("hotelName".equals(memberId)) {
            return hotelName;
        }
        if ("hotelChainCode".equals(memberId)) {
            return hotelChainCode;
        }
        if ("longitude".equals(memberId)) {
            return longitude;
        }
        if ("latitude".equals(memberId)) {
            return latitude;
        }
        if ("systemNumber".equals(memberId)) {
            return systemNumber;
        }
        if ("status".equals(memberId)) {
            return status;
        }
        if ("tariffType".equals(memberId)) {
            return tariffType;
        }
        if ("ticketType".equals(memberId)) {
            return ticketType;
        }
        if ("blankOwnerCode".equals(memberId)) {
            return blankOwnerCode;
        }
        if ("blankOwner".equals(memberId)) {
            return blankOwner;
        }
        if ("supplier".equals(memberId)) {
            return supplier;
        }
        if ("provider".equals(memberId)) {
            return provider;
        }
        if ("issueDate".equals(memberId)) {
            return issueDate;
        }
        if ("unholdDate".equals(memberId)) {
            return unholdDate;
        }
        if ("agency".equals(memberId)) {
            return agency;
        }
        if ("agencyCode".equals(memberId)) {
            return agencyCode;
        }
        if ("cashierCode".equals(memberId)) {
            return cashierCode;
        }
        if ("validatorCode".equals(memberId)) {
            return validatorCode;
        }
        if ("validatorUid".equals(memberId)) {
            return validatorUid;
        }
        if ("subagency".equals(memberId)) {
            return subagency;
        }
        if ("salesPoint".equals(memberId)) {
            return salesPoint;
        }
        if ("cashier".equals(memberId)) {
            return cashier;
        }
        if ("forcedRefund".equals(memberId)) {
            return forcedRefund;
        }
        if ("pcc".equals(memberId)) {
            return pcc;
        }
        if ("checked".equals(memberId)) {
            return checked;
        }
        if ("completed".equals(memberId)) {
            return completed;
        }
        if ("finalized".equals(memberId)) {
            return finalized;
        }
        if ("freeSales".equals(memberId)) {
            return freeSales;
        }
        if ("contractRulesApplied".equals(memberId)) {
            return contractRulesApplied;
        }
        if ("currencyRateDate".equals(memberId)) {
            return currencyRateDate;
        }
        if ("usedPcc".equals(memberId)) {
            return usedPcc;
        }
        if ("providerProfileId".equals(memberId)) {
            return providerProfileId;
        }
        // The upper-case "CF" is the only name matched here that does not begin with a lower-case
        // letter. Lookups built by lower-casing names would miss it.
        if ("CF".equals(memberId)) {
            return CF;
        }
        if ("hotelCommissionInfo".equals(memberId)) {
            return hotelCommissionInfo;
        }
        if ("guaranteeCard".equals(memberId)) {
            return guaranteeCard;
        }
        if ("depositCard".equals(memberId)) {
            return depositCard;
        }
        if ("corporateDiscount".equals(memberId)) {
            return corporateDiscount;
        }
        if ("agencyContract".equals(memberId)) {
            return agencyContract;
        }
        if ("guaranteeType".equals(memberId)) {
            return guaranteeType;
        }
        if ("guaranteeCode".equals(memberId)) {
            return guaranteeCode;
        }
        if ("promoCoupon".equals(memberId)) {
            return promoCoupon;
        }
        if ("cancellable".equals(memberId)) {
            return cancellable;
        }
        if ("cancellableNow".equals(memberId)) {
            return cancellableNow;
        }
        if ("cancellationPolicyText".equals(memberId)) {
            return cancellationPolicyText;
        }
        if ("cotsGuaranteed".equals(memberId)) {
            return cotsGuaranteed;
        }
        if ("sharingBedding".equals(memberId)) {
            return sharingBedding;
        }
        if ("waitingForRefundConfirmation".equals(memberId)) {
            return waitingForRefundConfirmation;
        }
        if ("comments".equals(memberId)) {
            return comments;
        }
        if ("description".equals(memberId)) {
            return description;
        }
        if ("bookingMethod".equals(memberId)) {
            return bookingMethod;
        }
        if ("clientContractNumber".equals(memberId)) {
            return clientContractNumber;
        }
        if ("gdsCurrency".equals(memberId)) {
            return gdsCurrency;
        }
        if ("vendorCurrencyRate".equals(memberId)) {
            return vendorCurrencyRate;
        }
        // Returns the ProductAmountExport object held for fare, not a copy. Changes a caller makes
        // to its contents show up in this export.
        if ("fare".equals(memberId)) {
            return fare;
        }
        if ("equivalentFare".equals(memberId)) {
            return equivalentFare;
        }
        if ("tax".equals(memberId)) {
            return tax;
        }
        if ("penalty".equals(memberId)) {
            return penalty;
        }
        if ("total".equals(memberId)) {
            return total;
        }
        if ("statisticalData".equals(memberId)) {
            return statisticalData;
        }
        if ("totalVendorCommissions".equals(memberId)) {
            return totalVendorCommissions;
        }
        if ("totalSubagencyCommissions".equals(memberId)) {
            return totalSubagencyCommissions;
        }
        if ("totalClientCommissions".equals(memberId)) {
            return totalClientCommissions;
        }
        if ("totalVendorServiceFee".equals(memberId)) {
            return totalVendorServiceFee;
        }
        if ("totalSubagencyServiceFee".equals(memberId)) {
            return totalSubagencyServiceFee;
        }
        if ("totalClientServiceFee".equals(memberId)) {
            return totalClientServiceFee;
        }
        if ("paymentCode".equals(memberId)) {
            return paymentCode;
        }
        if ("exchangeTicketNumber".equals(memberId)) {
            return exchangeTicketNumber;
        }
        if ("tripartiteAgreement".equals(memberId)) {
            return tripartiteAgreement;
        }
        if ("clientTariffCode".equals(memberId)) {
            return clientTariffCode;
        }
        if ("clientContract".equals(memberId)) {
            return clientContract;
        }
        if ("subagencyContract".equals(memberId)) {
            return subagencyContract;
        }
        if ("vendorContract".equals(memberId)) {
            return vendorContract;
        }
        if ("technicalProviderContract".equals(memberId)) {
            return technicalProviderContract;
        }
        if ("modified".equals(memberId)) {
            return modified;
        }
        if ("previousSellProductUid".equals(memberId)) {
            return previousSellProductUid;
        }
        // List members are returned as the live final lists. A caller holding the result sees
        // later additions, and mutating it changes this export.
        if ("travellers".equals(memberId)) {
            return travellers;
        }
        if ("cancellationCharges".equals(memberId)) {
            return cancellationCharges;
        }
        if ("rooms".equals(memberId)) {
            return rooms;
        }
        if ("services".equals(memberId)) {
            return services;
        }
        if ("taxes".equals(memberId)) {
            return taxes;
        }
        if ("penalties".equals(memberId)) {
            return penalties;
        }
        if ("fops".equals(memberId)) {
            return fops;
        }
        if ("vendorCommissions".equals(memberId)) {
            return vendorCommissions;
        }
        if ("subagencyCommissions".equals(memberId)) {
            return subagencyCommissions;
        }
        if ("clientCommissions".equals(memberId)) {
            return clientCommissions;
        }
        if ("vendorServiceFee".equals(memberId)) {
            return vendorServiceFee;
        }
        if ("subagencyServiceFee".equals(memberId)) {
            return subagencyServiceFee;
        }
        if ("clientServiceFee".equals(memberId)) {
            return clientServiceFee;
        }
        // Any name not matched above, null included, is answered by the parent implementation,
        // whatever it returns.
        return super.getValue(memberId);
    }

    /**
     * Assigns a field by exact name after casting the value to that field's declared type. A null
     * value passes every cast and clears the field. A value of the wrong type throws
     * ClassCastException before the assignment, so the old value is kept.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("id".equals(memberId)) {
            id = (String) value;
            // Returning right after the assignment ends the scan. Without it the call would run on
            // through the remaining comparisons and finally into super.setValue as well.
            return;
        }
        if ("country".equals(memberId)) {
            country = (ObjectReferenceExport) value;
            return;
        }
        // The cast needs an Integer object. setValue("hotelStars", 5) autoboxes 5 to Integer and
        // is stored, while setValue("hotelStars", 5L) autoboxes to Long and throws
        // ClassCastException.
        if ("hotelStars".equals(memberId)) {
            hotelStars = (Integer) value;
            return;
        }
        if ("providerHotelCode".equals(memberId)) {
            providerHotelCode = (String) value;
            return;
        }
        if ("hotelPropertyId".equals(memberId)) {
            hotelPropertyId = (String) value;
            return;
        }
        if ("hotelAddress".equals(memberId)) {
            hotelAddress = (String) value;
            return;
        }
        if ("hotelPhone".equals(memberId)) {
            hotelPhone = (String) value;
            return;
        }
        if ("hotelFax".equals(memberId)) {
            hotelFax = (String) value;
            return;
        }
        if ("hotelLocation".equals(memberId)) {
            hotelLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("hotelName".equals(memberId)) {
            hotelName = (String) value;
            return;
        }
        if ("hotelChainCode".equals(memberId)) {
            hotelChainCode = (String) value;
            return;
        }
        // setValue("longitude", new BigDecimal("12.5")) stores the value. setValue("longitude",
        // 12.5) passes a Double and throws ClassCastException at this cast.
        if ("longitude".equals(memberId)) {
            longitude = (BigDecimal) value;
            return;
        }
        if ("latitude".equals(memberId)) {
            latitude = (BigDecimal) value;
            return;
        }
        if ("systemNumber".equals(memberId)) {
            systemNumber = (String) value;
            return;
        }
        if ("status".equals(memberId)) {
            status = (ObjectReferenceExport) value;
            return;
        }
        if ("tariffType".equals(memberId)) {
            tariffType = (ObjectReferenceExport) value;
            return;
        }
        if ("ticketType".equals(memberId)) {
            ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("blankOwnerCode".equals(memberId)) {
            blankOwnerCode = (String) value;
            return;
        }
        if ("blankOwner".equals(memberId)) {
            blankOwner = (ObjectReferenceExport) value;
            return;
        }
        // Only a SupplierExport passes this cast. An ObjectReferenceExport, the type used for
        // provider just below, does not.
        if ("supplier".equals(memberId)) {
            supplier = (SupplierExport) value;
            return;
        }
        if ("provider".equals(memberId)) {
            provider = (ObjectReferenceExport) value;
            return;
        }
        if ("issueDate".equals(memberId)) {
            issueDate = (Date) value;
            return;
        }
        if ("unholdDate".equals(memberId)) {
            unholdDate = (Date) value;
            return;
        }
        if ("agency".equals(memberId)) {
            agency = (ObjectReferenceExport) value;
            return;
        }
        if ("agencyCode".equals(memberId)) {
            agencyCode = (String) value;
            return;
        }
        if ("cashierCode".equals(memberId)) {
            cashierCode = (String) value;
            return;
        }
        if ("validatorCode".equals(memberId)) {
            validatorCode = (String) value;
            return;
        }
        if ("validatorUid".equals(memberId)) {
            validatorUid = (String) value;
            return;
        }
        if ("subagency".equals(memberId)) {
            subagency = (ObjectReferenceExport) value;
            return;
        }
        if ("salesPoint".equals(memberId)) {
            salesPoint = (ObjectReferenceExport) value;
            return;
        }
        if ("cashier".equals(memberId)) {
            cashier = (ObjectReferenceExport) value;
            return;
        }
        // Needs a Boolean object. Boolean.TRUE or an autoboxed true is stored, while the String
        // "true" throws ClassCastException because no parsing is done.
        if ("forcedRefund".equals(memberId)) {
            forcedRefund = (Boolean) value;
            return;
        }
        if ("pcc".equals(memberId)) {
            pcc = (String) value;
            return;
        }
        if ("checked".equals(memberId)) {
            checked = (Boolean) value;
            return;
        }
        if ("completed".equals(memberId)) {
            completed = (Boolean) value;
            return;
        }
        if ("finalized".equals(memberId)) {
            finalized = (Boolean) value;
            return;
        }
        if ("freeSales".equals(memberId)) {
            freeSales = (Boolean) value;
            return;
        }
        if ("contractRulesApplied".equals(memberId)) {
            contractRulesApplied = (Boolean) value;
            return;
        }
        if ("currencyRateDate".equals(memberId)) {
            currencyRateDate = (Date) value;
            return;
        }
        if ("usedPcc".equals(memberId)) {
            usedPcc = (String) value;
            return;
        }
        if ("providerProfileId".equals(memberId)) {
            providerProfileId = (String) value;
            return;
        }
        // Matched only by the exact upper-case "CF", the same spelling getValue uses.
        if ("CF".equals(memberId)) {
            CF = (String) value;
            return;
        }
        if ("hotelCommissionInfo".equals(memberId)) {
            hotelCommissionInfo = (HotelCommissionInfoExport) value;
            return;
        }
        if ("guaranteeCard".equals(memberId)) {
            guaranteeCard = (HotelGuaranteeCardExport) value;
            return;
        }
        if ("depositCard".equals(memberId)) {
            depositCard = (HotelDepositCardExport) value;
            return;
        }
        if ("corporateDiscount".equals(memberId)) {
            corporateDiscount = (String) value;
            return;
        }
        if ("agencyContract".equals(memberId)) {
            agencyContract = (String) value;
            return;
        }
        if ("guaranteeType".equals(memberId)) {
            guaranteeType = (ObjectReferenceExport) value;
            return;
        }
        if ("guaranteeCode".equals(memberId)) {
            guaranteeCode = (String) value;
            return;
        }
        if ("promoCoupon".equals(memberId)) {
            promoCoupon = (String) value;
            return;
        }
        if ("cancellable".equals(memberId)) {
            cancellable = (Boolean) value;
            return;
        }
        if ("cancellableNow".equals(memberId)) {
            cancellableNow = (Boolean) value;
            return;
        }
        if ("cancellationPolicyText".equals(memberId)) {
            cancellationPolicyText = (String) value;
            return;
        }
        if ("cotsGuaranteed".equals(memberId)) {
            cotsGuaranteed = (Boolean) value;
            return;
        }
        if ("sharingBedding".equals(memberId)) {
            sharingBedding = (Boolean) value;
            return;
        }
        if ("waitingForRefundConfirmation".equals(memberId)) {
            waitingForRefundConfirmation = (Boolean) value;
            return;
        }
        if ("comments".equals(memberId)) {
            comments = (String) value;
            return;
        }
        if ("description".equals(memberId)) {
            description = (String) value;
            return;
        }
        if ("bookingMethod".equals(memberId)) {
            bookingMethod = (ObjectReferenceExport) value;
            return;
        }
        if ("clientContractNumber".equals(memberId)) {
            clientContractNumber = (String) value;
            return;
        }
        if ("gdsCurrency".equals(memberId)) {
            gdsCurrency = (String) value;
            return;
        }
        if ("vendorCurrencyRate".equals(memberId)) {
            vendorCurrencyRate = (BigDecimal) value;
            return;
        }
        if ("fare".equals(memberId)) {
            fare = (ProductAmountExport) value;
            return;
        }
        if ("equivalentFare".equals(memberId)) {
            equivalentFare = (ProductAmountExport) value;
            return;
        }
        if ("tax".equals(memberId)) {
            tax = (ProductAmountExport) value;
            return;
        }
        // Casts to VatAmountExport, unlike the ProductAmountExport casts for fare, tax and total.
        // Code that sets amounts by name has to supply this type for penalty.
        if ("penalty".equals(memberId)) {
            penalty = (VatAmountExport) value;
            return;
        }
        if ("total".equals(memberId)) {
            total = (ProductAmountExport) value;
            return;
        }
        if ("statisticalData".equals(memberId)) {
            statisticalData = (StatisticalDataExport) value;
            return;
        }
        // Each total is assigned on its own here. Setting a total by name does not touch the
        // matching CommissionExport list, and adding to that list does not change the total.
        if ("totalVendorCommissions".equals(memberId)) {
            totalVendorCommissions = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyCommissions".equals(memberId)) {
            totalSubagencyCommissions = (MoneyExport) value;
            return;
        }
        if ("totalClientCommissions".equals(memberId)) {
            totalClientCommissions = (MoneyExport) value;
            return;
        }
        if ("totalVendorServiceFee".equals(memberId)) {
            totalVendorServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalSubagencyServiceFee".equals(memberId)) {
            totalSubagencyServiceFee = (MoneyExport) value;
            return;
        }
        if ("totalClientServiceFee".equals(memberId)) {
            totalClientServiceFee = (MoneyExport) value;
            return;
        }
        if ("paymentCode".equals(memberId)) {
            paymentCode = (String) value;
            return;
        }
        if ("exchangeTicketNumber".equals(memberId)) {
            exchangeTicketNumber = (String) value;
            return;
        }
        if ("tripartiteAgreement".equals(memberId)) {
            tripartiteAgreement = (Boolean) value;
            return;
        }
        if ("clientTariffCode".equals(memberId)) {
            clientTariffCode = (String) value;
            return;
        }
        // The four contract fields take ContractExport values and store the reference given.
        // Passing one instance for two names leaves both fields pointing at that one object.
        if ("clientContract".equals(memberId)) {
            clientContract = (ContractExport) value;
            return;
        }
        if ("subagencyContract".equals(memberId)) {
            subagencyContract = (ContractExport) value;
            return;
        }
        if ("vendorContract".equals(memberId)) {
            vendorContract = (ContractExport) value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)) {
            technicalProviderContract = (ContractExport) value;
            return;
        }
        // Stores TRUE, FALSE or null for modified exactly as passed. The flag is not set by any
        // other setter or by setValue on other names.
        if ("modified".equals(memberId)) {
            modified = (Boolean) value;
            return;
        }
        // This is the last name this method handles itself. Names with no branch here go on to the
        // parent. That includes the final list members such as "travellers" and "rooms", whose
        // contents are changed through the getters.
        if ("previousSellProductUid".equals(memberId)) {
            previousSellProductUid = (String) value;
            return;
        }
        // Every name not matched above, null included, is passed on unchanged with its value to
        // the parent implementation.
        super.setValue(memberId, value);
    }

}
