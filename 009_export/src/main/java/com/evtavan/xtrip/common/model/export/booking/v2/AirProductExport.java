/*
 * Holds the export form of one air ticket as about seventy fields: 57 single values with
 * getter/setter pairs and 13 lists that are created at construction and exposed only through
 * getters. Besides typed access, getValue and setValue read and write the same fields by a string
 * key equal to the field name, and pass any key they do not match to BaseEntityExport. Typed and
 * keyed access share the same storage, so a value written through one is seen through the other.
 * The lists can be filled only by mutating the list a getter or getValue hands back.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every getter returns the stored reference itself, so callers that mutate a returned object
 * change this export's state. Adding a field means adding its accessors, a getValue branch and,
 * for single values, a setValue branch, or the keyed path will fall through to the base class for
 * it.
 */
public class AirProductExport extends BaseEntityExport {
    /**
     * Plain String with no format check here; any string, including null or empty, is accepted by
     * both setUid and setValue("uid", ...).
     */
    private String uid;
    private ObjectReferenceExport category;
    private ObjectReferenceExport blankType;
    private ObjectReferenceExport status;
    private ObjectReferenceExport tariffType;
    private ObjectReferenceExport transportationType;
    private ObjectReferenceExport mcoCategory;
    private String blankOwnerNumber;
    private ObjectReferenceExport blankOwner;
    private String validatingCarrierNumber;
    private String validatingCarrierCode;
    private String ticketNumber;
    /**
     * Boxed Integer, so it can be null when no count was set; setValue needs an actual Integer
     * here, and a Long or Short value fails the cast.
     */
    private Integer conjunctionCount;
    /**
     * Boxed Boolean, so an export can hold true, false or null, and null is distinct from false
     * for readers. The string key used by getValue and setValue is "eTicket", matching the field
     * name, not the "ETicket" form suggested by the getter name.
     */
    private Boolean eTicket;
    private SupplierExport supplier;
    private Date issueDate;
    private String comments;
    private ObjectReferenceExport agency;
    private String validator;
    private ObjectReferenceExport subagency;
    private ObjectReferenceExport salesPoint;
    private ObjectReferenceExport cashier;
    private AirProductTravellerExport traveller;
    private String pnr;
    private String pcc;
    private String tourCode;
    private ObjectReferenceExport ticketType;
    private AirProductLuggageExport luggage;
    /**
     * Like eTicket, forced and modified, this flag is a nullable Boolean rather than a primitive,
     * so an unset flag is reported as null, not false.
     */
    private Boolean duplicate;
    private Boolean forced;
    /**
     * fare, equivalentFare, tax and total share the ProductAmountExport type, while penalty below
     * uses VatAmountExport, so code that handles the amounts together cannot treat penalty as the
     * same type.
     */
    private ProductAmountExport fare;
    private ProductAmountExport equivalentFare;
    private ProductAmountExport tax;
    private VatAmountExport penalty;
    private ProductAmountExport total;
    /**
     * roe, nuc and rate are kept as BigDecimal, so their scale and precision are kept exactly as
     * supplied, with no rounding in this class.
     */
    private BigDecimal roe;
    private BigDecimal nuc;
    private BigDecimal rate;
    private String gdsCurrency;
    private StatisticalDataExport statisticalData;
    /**
     * These six totals are separate MoneyExport values, stored independently of the commission and
     * service fee lists below; nothing in this class computes them from those lists or checks that
     * they agree.
     */
    private MoneyExport totalVendorCommissions;
    private MoneyExport totalSubagencyCommissions;
    private MoneyExport totalClientCommissions;
    private MoneyExport totalVendorServiceFee;
    private MoneyExport totalSubagencyServiceFee;
    private MoneyExport totalClientServiceFee;
    private String paymentCode;
    private String exchangeTicketNumber;
    private String discountDocumentCode;
    private String discountDocumentNumber;
    private AirProductTripartiteContractDetailsExport tripartiteContractDetails;
    private ContractExport clientContract;
    private ContractExport subagencyContract;
    private ContractExport vendorContract;
    private ContractExport technicalProviderContract;
    private Boolean modified;
    private ObjectReferenceExport gdsName;

	/**
	 * Each getter returns the field directly with no copying or defaulting, so an unset reference
	 * field comes back as null.
	 */
	public String getUid() {
		return uid;
	}
	/**
	 * Each setter assigns the argument as given, with no validation or null check, and keeps the
	 * caller's instance rather than a copy.
	 */
	public void setUid(String value) {
		uid=value;
	}
	public ObjectReferenceExport getCategory() {
		return category;
	}
	public void setCategory(ObjectReferenceExport value) {
		category=value;
	}
	public ObjectReferenceExport getBlankType() {
		return blankType;
	}
	public void setBlankType(ObjectReferenceExport value) {
		blankType=value;
	}
	public ObjectReferenceExport getStatus() {
		return status;
	}
	public void setStatus(ObjectReferenceExport value) {
		status=value;
	}
	public ObjectReferenceExport getTariffType() {
		return tariffType;
	}
	public void setTariffType(ObjectReferenceExport value) {
		tariffType=value;
	}
	public ObjectReferenceExport getTransportationType() {
		return transportationType;
	}
	public void setTransportationType(ObjectReferenceExport value) {
		transportationType=value;
	}
	public ObjectReferenceExport getMcoCategory() {
		return mcoCategory;
	}
	public void setMcoCategory(ObjectReferenceExport value) {
		mcoCategory=value;
	}
	public String getBlankOwnerNumber() {
		return blankOwnerNumber;
	}
	public void setBlankOwnerNumber(String value) {
		blankOwnerNumber=value;
	}
	public ObjectReferenceExport getBlankOwner() {
		return blankOwner;
	}
	public void setBlankOwner(ObjectReferenceExport value) {
		blankOwner=value;
	}
	public String getValidatingCarrierNumber() {
		return validatingCarrierNumber;
	}
	public void setValidatingCarrierNumber(String value) {
		validatingCarrierNumber=value;
	}
	public String getValidatingCarrierCode() {
		return validatingCarrierCode;
	}
	public void setValidatingCarrierCode(String value) {
		validatingCarrierCode=value;
	}
	public String getTicketNumber() {
		return ticketNumber;
	}
	public void setTicketNumber(String value) {
		ticketNumber=value;
	}
	public Integer getConjunctionCount() {
		return conjunctionCount;
	}
	public void setConjunctionCount(Integer value) {
		conjunctionCount=value;
	}
	/**
	 * Returns the boxed value, so unboxing it into a primitive boolean throws a
	 * NullPointerException when no value was set.
	 */
	public Boolean getETicket() {
		return eTicket;
	}
	public void setETicket(Boolean value) {
		eTicket=value;
	}
	public SupplierExport getSupplier() {
		return supplier;
	}
	public void setSupplier(SupplierExport value) {
		supplier=value;
	}
	/**
	 * Returns the stored Date instance itself; calling setTime on it changes the issue date held
	 * by this export.
	 */
	public Date getIssueDate() {
		return issueDate;
	}
	/**
	 * Keeps the caller's Date object, so later changes the caller makes to that object also show
	 * up here.
	 */
	public void setIssueDate(Date value) {
		issueDate=value;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String value) {
		comments=value;
	}
	public ObjectReferenceExport getAgency() {
		return agency;
	}
	public void setAgency(ObjectReferenceExport value) {
		agency=value;
	}
	public String getValidator() {
		return validator;
	}
	public void setValidator(String value) {
		validator=value;
	}
	public ObjectReferenceExport getSubagency() {
		return subagency;
	}
	public void setSubagency(ObjectReferenceExport value) {
		subagency=value;
	}
	public ObjectReferenceExport getSalesPoint() {
		return salesPoint;
	}
	public void setSalesPoint(ObjectReferenceExport value) {
		salesPoint=value;
	}
	public ObjectReferenceExport getCashier() {
		return cashier;
	}
	public void setCashier(ObjectReferenceExport value) {
		cashier=value;
	}
	public AirProductTravellerExport getTraveller() {
		return traveller;
	}
	public void setTraveller(AirProductTravellerExport value) {
		traveller=value;
	}
	public String getPnr() {
		return pnr;
	}
	public void setPnr(String value) {
		pnr=value;
	}
	public String getPcc() {
		return pcc;
	}
	public void setPcc(String value) {
		pcc=value;
	}
	public String getTourCode() {
		return tourCode;
	}
	public void setTourCode(String value) {
		tourCode=value;
	}
	public ObjectReferenceExport getTicketType() {
		return ticketType;
	}
	public void setTicketType(ObjectReferenceExport value) {
		ticketType=value;
	}
	public AirProductLuggageExport getLuggage() {
		return luggage;
	}
	public void setLuggage(AirProductLuggageExport value) {
		luggage=value;
	}
	public Boolean getDuplicate() {
		return duplicate;
	}
	public void setDuplicate(Boolean value) {
		duplicate=value;
	}
	public Boolean getForced() {
		return forced;
	}
	public void setForced(Boolean value) {
		forced=value;
	}
	public ProductAmountExport getFare() {
		return fare;
	}
	public void setFare(ProductAmountExport value) {
		fare=value;
	}
	public ProductAmountExport getEquivalentFare() {
		return equivalentFare;
	}
	public void setEquivalentFare(ProductAmountExport value) {
		equivalentFare=value;
	}
	public ProductAmountExport getTax() {
		return tax;
	}
	public void setTax(ProductAmountExport value) {
		tax=value;
	}
	/**
	 * The only amount getter returning VatAmountExport; its setter and the "penalty" branch of
	 * setValue require that type.
	 */
	public VatAmountExport getPenalty() {
		return penalty;
	}
	public void setPenalty(VatAmountExport value) {
		penalty=value;
	}
	public ProductAmountExport getTotal() {
		return total;
	}
	public void setTotal(ProductAmountExport value) {
		total=value;
	}
	/**
	 * roe, nuc and rate are returned as the stored BigDecimal instances; BigDecimal is immutable,
	 * so sharing them cannot change this export.
	 */
	public BigDecimal getRoe() {
		return roe;
	}
	public void setRoe(BigDecimal value) {
		roe=value;
	}
	public BigDecimal getNuc() {
		return nuc;
	}
	public void setNuc(BigDecimal value) {
		nuc=value;
	}
	public BigDecimal getRate() {
		return rate;
	}
	public void setRate(BigDecimal value) {
		rate=value;
	}
	public String getGdsCurrency() {
		return gdsCurrency;
	}
	public void setGdsCurrency(String value) {
		gdsCurrency=value;
	}
	public StatisticalDataExport getStatisticalData() {
		return statisticalData;
	}
	public void setStatisticalData(StatisticalDataExport value) {
		statisticalData=value;
	}
	/**
	 * Returns the stored total, which can differ from the entries in getVendorCommissions because
	 * the two are set independently.
	 */
	public MoneyExport getTotalVendorCommissions() {
		return totalVendorCommissions;
	}
	public void setTotalVendorCommissions(MoneyExport value) {
		totalVendorCommissions=value;
	}
	public MoneyExport getTotalSubagencyCommissions() {
		return totalSubagencyCommissions;
	}
	public void setTotalSubagencyCommissions(MoneyExport value) {
		totalSubagencyCommissions=value;
	}
	public MoneyExport getTotalClientCommissions() {
		return totalClientCommissions;
	}
	public void setTotalClientCommissions(MoneyExport value) {
		totalClientCommissions=value;
	}
	public MoneyExport getTotalVendorServiceFee() {
		return totalVendorServiceFee;
	}
	public void setTotalVendorServiceFee(MoneyExport value) {
		totalVendorServiceFee=value;
	}
	public MoneyExport getTotalSubagencyServiceFee() {
		return totalSubagencyServiceFee;
	}
	public void setTotalSubagencyServiceFee(MoneyExport value) {
		totalSubagencyServiceFee=value;
	}
	public MoneyExport getTotalClientServiceFee() {
		return totalClientServiceFee;
	}
	public void setTotalClientServiceFee(MoneyExport value) {
		totalClientServiceFee=value;
	}
	public String getPaymentCode() {
		return paymentCode;
	}
	public void setPaymentCode(String value) {
		paymentCode=value;
	}
	public String getExchangeTicketNumber() {
		return exchangeTicketNumber;
	}
	public void setExchangeTicketNumber(String value) {
		exchangeTicketNumber=value;
	}
	public String getDiscountDocumentCode() {
		return discountDocumentCode;
	}
	public void setDiscountDocumentCode(String value) {
		discountDocumentCode=value;
	}
	public String getDiscountDocumentNumber() {
		return discountDocumentNumber;
	}
	public void setDiscountDocumentNumber(String value) {
		discountDocumentNumber=value;
	}
	public AirProductTripartiteContractDetailsExport getTripartiteContractDetails() {
		return tripartiteContractDetails;
	}
	public void setTripartiteContractDetails(AirProductTripartiteContractDetailsExport value) {
		tripartiteContractDetails=value;
	}
	public ContractExport getClientContract() {
		return clientContract;
	}
	public void setClientContract(ContractExport value) {
		clientContract=value;
	}
	public ContractExport getSubagencyContract() {
		return subagencyContract;
	}
	public void setSubagencyContract(ContractExport value) {
		subagencyContract=value;
	}
	public ContractExport getVendorContract() {
		return vendorContract;
	}
	public void setVendorContract(ContractExport value) {
		vendorContract=value;
	}
	public ContractExport getTechnicalProviderContract() {
		return technicalProviderContract;
	}
	public void setTechnicalProviderContract(ContractExport value) {
		technicalProviderContract=value;
	}
	/**
	 * Nullable Boolean like the other flags; a value of null means the flag was never set rather
	 * than false.
	 */
	public Boolean getModified() {
		return modified;
	}
	public void setModified(Boolean value) {
		modified=value;
	}
	public ObjectReferenceExport getGdsName() {
		return gdsName;
	}
	public void setGdsName(ObjectReferenceExport value) {
		gdsName=value;
	}
    /**
     * Final and created with the object, so this list is never null and never replaced; callers
     * add or remove items through the list returned by getScns, and there is no setter.
     */
    private final List<StringItemExport> scns = new ArrayList<StringItemExport>();
    public List<StringItemExport> getScns() {
        return scns;
    };
    /**
     * Same pattern as scns: one list per export, filled in place; getSegments returns the live
     * list, not a snapshot.
     */
    private final List<AirProductSegmentExport> segments = new ArrayList<AirProductSegmentExport>();
    public List<AirProductSegmentExport> getSegments() {
        return segments;
    };
    /**
     * fares holds the per-item breakdown, while the single fare field above holds one
     * ProductAmountExport; the class does not relate the two.
     */
    private final List<AirProductFareExport> fares = new ArrayList<AirProductFareExport>();
    public List<AirProductFareExport> getFares() {
        return fares;
    };
    private final List<AirProductTaxExport> taxes = new ArrayList<AirProductTaxExport>();
    public List<AirProductTaxExport> getTaxes() {
        return taxes;
    };
    /**
     * The field and its key keep the upper-case "OBFees" spelling, so a lookup for "obFees" or
     * "oBFees" misses this branch in getValue and goes to the base class.
     */
    private final List<AirProductOBFeeExport> OBFees = new ArrayList<AirProductOBFeeExport>();
    public List<AirProductOBFeeExport> getOBFees() {
        return OBFees;
    };
    private final List<AirProductFopExport> fops = new ArrayList<AirProductFopExport>();
    public List<AirProductFopExport> getFops() {
        return fops;
    };
    /**
     * Six CommissionExport lists follow: vendor, subagency and client commissions, then vendor,
     * subagency and client service fees; all use one element type and differ only in the key that
     * reaches them.
     */
    private final List<CommissionExport> vendorCommissions = new ArrayList<CommissionExport>();
    public List<CommissionExport> getVendorCommissions() {
        return vendorCommissions;
    };
    private final List<CommissionExport> subagencyCommissions = new ArrayList<CommissionExport>();
    public List<CommissionExport> getSubagencyCommissions() {
        return subagencyCommissions;
    };
    private final List<CommissionExport> clientCommissions = new ArrayList<CommissionExport>();
    public List<CommissionExport> getClientCommissions() {
        return clientCommissions;
    };
    /**
     * The service fee list keys are singular, "vendorServiceFee" and so on, while the matching
     * totals are "totalVendorServiceFee"; getValue needs the exact spelling.
     */
    private final List<CommissionExport> vendorServiceFee = new ArrayList<CommissionExport>();
    public List<CommissionExport> getVendorServiceFee() {
        return vendorServiceFee;
    };
    private final List<CommissionExport> subagencyServiceFee = new ArrayList<CommissionExport>();
    public List<CommissionExport> getSubagencyServiceFee() {
        return subagencyServiceFee;
    };
    private final List<CommissionExport> clientServiceFee = new ArrayList<CommissionExport>();
    public List<CommissionExport> getClientServiceFee() {
        return clientServiceFee;
    };
    /**
     * RelatedTicket is the only element type here without the Export suffix; the list still
     * follows the same final, getter-only pattern.
     */
    private final List<RelatedTicket> relatedTickets = new ArrayList<RelatedTicket>();
    public List<RelatedTicket> getRelatedTickets() {
        return relatedTickets;
    };

    /**
     * Looks up a member by its exact, case-sensitive field name through a chain of equals checks
     * and returns the first match. Example: "segments" matches on the 59th check (57 single-value
     * keys, then "scns", then "segments"); an unknown key passes all 70 checks and reaches
     * super.getValue.
     */
    public Object getValue(String memberId){
        // Each test calls equals on the literal, not on memberId, so a null key causes no
        // NullPointerException here; it fails every check and falls through to the base class.
        if ("uid".equals(memberId)){
            return uid;
        }
        if ("category".equals(memberId)){
            return category;
        }
        if ("blankType".equals(memberId)){
            return blankType;
        }
        if ("status".equals(memberId)){
            return status;
        }
        if ("tariffType".equals(memberId)){
            return tariffType;
        }
        if ("transportationType".equals(memberId)){
            return transportationType;
        }
        if ("mcoCategory".equals(memberId)){
            return mcoCategory;
        }
        if ("blankOwnerNumber".equals(memberId)){
            return blankOwnerNumber;
        }
        if ("blankOwner".equals(memberId)){
            return blankOwner;
        }
        if ("validatingCarrierNumber".equals(memberId)){
            return validatingCarrierNumber;
        }
        if ("validatingCarrierCode".equals(memberId)){
            return validatingCarrierCode;
        }
        // A key that matches a field holding null returns null, which a caller cannot tell apart
        // by this result alone from a key the base class also reports as null.
        if ("ticketNumber".equals(memberId)){
            return ticketNumber;
        }
        if ("conjunctionCount".equals(memberId)){
            return conjunctionCount;
        }
        if ("eTicket".equals(memberId)){
            return eTicket;
        }
        if ("supplier".equals(memberId)){
            return supplier;
        }
        if ("issueDate".equals(memberId)){
            return issueDate;
        }
        if ("comments".equals(memberId)){
            return comments;
        }
        if ("agency".equals(memberId)){
            return agency;
        }
        if ("validator".equals(memberId)){
            return validator;
        }
        if ("subagency".equals(memberId)){
            return subagency;
        }
        if ("salesPoint".equals(memberId)){
            return salesPoint;
        }
        if ("cashier".equals(memberId)){
            return cashier;
        }
        if ("traveller".equals(memberId)){
            return traveller;
        }
        if ("pnr".equals(memberId)){
            return pnr;
        }
        if ("pcc".equals(memberId)){
            return pcc;
        }
        if ("tourCode".equals(memberId)){
            return tourCode;
        }
        if ("ticketType".equals(memberId)){
            return ticketType;
        }
        if ("luggage".equals(memberId)){
            return luggage;
        }
        if ("duplicate".equals(memberId)){
            return duplicate;
        }
        if ("forced".equals(memberId)){
            return forced;
        }
        if ("fare".equals(memberId)){
            return fare;
        }
        if ("equivalentFare".equals(memberId)){
            return equivalentFare;
        }
        if ("tax".equals(memberId)){
            return tax;
        }
        if ("penalty".equals(memberId)){
            return penalty;
        }
        if ("total".equals(memberId)){
            return total;
        }
        if ("roe".equals(memberId)){
            return roe;
        }
        if ("nuc".equals(memberId)){
            return nuc;
        }
        if ("rate".equals(memberId)){
            return rate;
        }
        if ("gdsCurrency".equals(memberId)){
            return gdsCurrency;
        }
        if ("statisticalData".equals(memberId)){
            return statisticalData;
        }
        if ("totalVendorCommissions".equals(memberId)){
            return totalVendorCommissions;
        }
        if ("totalSubagencyCommissions".equals(memberId)){
            return totalSubagencyCommissions;
        }
        if ("totalClientCommissions".equals(memberId)){
            return totalClientCommissions;
        }
        if ("totalVendorServiceFee".equals(memberId)){
            return totalVendorServiceFee;
        }
        if ("totalSubagencyServiceFee".equals(memberId)){
            return totalSubagencyServiceFee;
        }
        if ("totalClientServiceFee".equals(memberId)){
            return totalClientServiceFee;
        }
        if ("paymentCode".equals(memberId)){
            return paymentCode;
        }
        if ("exchangeTicketNumber".equals(memberId)){
            return exchangeTicketNumber;
        }
        if ("discountDocumentCode".equals(memberId)){
            return discountDocumentCode;
        }
        if ("discountDocumentNumber".equals(memberId)){
            return discountDocumentNumber;
        }
        if ("tripartiteContractDetails".equals(memberId)){
            return tripartiteContractDetails;
        }
        if ("clientContract".equals(memberId)){
            return clientContract;
        }
        if ("subagencyContract".equals(memberId)){
            return subagencyContract;
        }
        if ("vendorContract".equals(memberId)){
            return vendorContract;
        }
        if ("technicalProviderContract".equals(memberId)){
            return technicalProviderContract;
        }
        if ("modified".equals(memberId)){
            return modified;
        }
        if ("gdsName".equals(memberId)){
            return gdsName;
        }
	    // List keys return the live list objects, so a caller can fill scns, segments and the rest
	    // by adding to the returned list, which is the only way to populate them.
	    if ("scns".equals(memberId)){
            return scns;
        }
	    if ("segments".equals(memberId)){
            return segments;
        }
	    if ("fares".equals(memberId)){
            return fares;
        }
	    if ("taxes".equals(memberId)){
            return taxes;
        }
	    // Matches only the exact "OBFees" spelling, so callers have to use the same capitalisation
	    // as the field.
	    if ("OBFees".equals(memberId)){
            return OBFees;
        }
	    if ("fops".equals(memberId)){
            return fops;
        }
	    if ("vendorCommissions".equals(memberId)){
            return vendorCommissions;
        }
	    if ("subagencyCommissions".equals(memberId)){
            return subagencyCommissions;
        }
	    if ("clientCommissions".equals(memberId)){
            return clientCommissions;
        }
	    if ("vendorServiceFee".equals(memberId)){
            return vendorServiceFee;
        }
	    if ("subagencyServiceFee".equals(memberId)){
            return subagencyServiceFee;
        }
	    if ("clientServiceFee".equals(memberId)){
            return clientServiceFee;
        }
	    // relatedTickets is the last key this class checks; order matters only for speed, since
	    // each key matches one branch.
	    if ("relatedTickets".equals(memberId)){
            return relatedTickets;
        }
        // Keys not declared in this class, such as those of BaseEntityExport, are resolved by the
        // base class; what it does with an unknown key is up to that class.
        return super.getValue(memberId);
    }
    /**
     * Assigns a value by field name, casting it to the field's declared type. A null value always
     * succeeds and clears the field. A value of the wrong type throws ClassCastException, for
     * example setValue("roe", 1.5) fails because a Double is not a BigDecimal.
     */
    public void setValue(String memberId, Object value){
        // Each branch returns right after assigning, so a matched key never reaches super.setValue
        // and never touches a base class field of the same name.
        if ("uid".equals(memberId)){
            uid=(String)value;
            return;
        }
        if ("category".equals(memberId)){
            category=(ObjectReferenceExport)value;
            return;
        }
        if ("blankType".equals(memberId)){
            blankType=(ObjectReferenceExport)value;
            return;
        }
        if ("status".equals(memberId)){
            status=(ObjectReferenceExport)value;
            return;
        }
        if ("tariffType".equals(memberId)){
            tariffType=(ObjectReferenceExport)value;
            return;
        }
        if ("transportationType".equals(memberId)){
            transportationType=(ObjectReferenceExport)value;
            return;
        }
        if ("mcoCategory".equals(memberId)){
            mcoCategory=(ObjectReferenceExport)value;
            return;
        }
        if ("blankOwnerNumber".equals(memberId)){
            blankOwnerNumber=(String)value;
            return;
        }
        if ("blankOwner".equals(memberId)){
            blankOwner=(ObjectReferenceExport)value;
            return;
        }
        if ("validatingCarrierNumber".equals(memberId)){
            validatingCarrierNumber=(String)value;
            return;
        }
        if ("validatingCarrierCode".equals(memberId)){
            validatingCarrierCode=(String)value;
            return;
        }
        if ("ticketNumber".equals(memberId)){
            ticketNumber=(String)value;
            return;
        }
        // The cast is to Integer exactly; an int argument is auto-boxed to Integer by the caller
        // and passes, but a Long does not.
        if ("conjunctionCount".equals(memberId)){
            conjunctionCount=(Integer)value;
            return;
        }
        // Key is "eTicket", the field's own name, so code that builds keys from getter names
        // (yielding "ETicket") does not match and falls through to the base class.
        if ("eTicket".equals(memberId)){
            eTicket=(Boolean)value;
            return;
        }
        if ("supplier".equals(memberId)){
            supplier=(SupplierExport)value;
            return;
        }
        // Stores the given Date object itself, not a copy, just like setIssueDate.
        if ("issueDate".equals(memberId)){
            issueDate=(Date)value;
            return;
        }
        if ("comments".equals(memberId)){
            comments=(String)value;
            return;
        }
        if ("agency".equals(memberId)){
            agency=(ObjectReferenceExport)value;
            return;
        }
        if ("validator".equals(memberId)){
            validator=(String)value;
            return;
        }
        if ("subagency".equals(memberId)){
            subagency=(ObjectReferenceExport)value;
            return;
        }
        if ("salesPoint".equals(memberId)){
            salesPoint=(ObjectReferenceExport)value;
            return;
        }
        if ("cashier".equals(memberId)){
            cashier=(ObjectReferenceExport)value;
            return;
        }
        if ("traveller".equals(memberId)){
            traveller=(AirProductTravellerExport)value;
            return;
        }
        if ("pnr".equals(memberId)){
            pnr=(String)value;
            return;
        }
        if ("pcc".equals(memberId)){
            pcc=(String)value;
            return;
        }
        if ("tourCode".equals(memberId)){
            tourCode=(String)value;
            return;
        }
        if ("ticketType".equals(memberId)){
            ticketType=(ObjectReferenceExport)value;
            return;
        }
        if ("luggage".equals(memberId)){
            luggage=(AirProductLuggageExport)value;
            return;
        }
        if ("duplicate".equals(memberId)){
            duplicate=(Boolean)value;
            return;
        }
        if ("forced".equals(memberId)){
            forced=(Boolean)value;
            return;
        }
        if ("fare".equals(memberId)){
            fare=(ProductAmountExport)value;
            return;
        }
        if ("equivalentFare".equals(memberId)){
            equivalentFare=(ProductAmountExport)value;
            return;
        }
        if ("tax".equals(memberId)){
            tax=(ProductAmountExport)value;
            return;
        }
        // Requires a VatAmountExport; passing a ProductAmountExport, the type of the neighbouring
        // amounts, fails the cast unless it is also a VatAmountExport.
        if ("penalty".equals(memberId)){
            penalty=(VatAmountExport)value;
            return;
        }
        if ("total".equals(memberId)){
            total=(ProductAmountExport)value;
            return;
        }
        // roe, nuc and rate accept only BigDecimal; callers holding doubles or strings must
        // convert first, which also decides the scale that gets stored.
        if ("roe".equals(memberId)){
            roe=(BigDecimal)value;
            return;
        }
        if ("nuc".equals(memberId)){
            nuc=(BigDecimal)value;
            return;
        }
        if ("rate".equals(memberId)){
            rate=(BigDecimal)value;
            return;
        }
        if ("gdsCurrency".equals(memberId)){
            gdsCurrency=(String)value;
            return;
        }
        if ("statisticalData".equals(memberId)){
            statisticalData=(StatisticalDataExport)value;
            return;
        }
        // Setting a total here does not change the matching commission or service fee list, and
        // setting entries in that list does not update this total.
        if ("totalVendorCommissions".equals(memberId)){
            totalVendorCommissions=(MoneyExport)value;
            return;
        }
        if ("totalSubagencyCommissions".equals(memberId)){
            totalSubagencyCommissions=(MoneyExport)value;
            return;
        }
        if ("totalClientCommissions".equals(memberId)){
            totalClientCommissions=(MoneyExport)value;
            return;
        }
        if ("totalVendorServiceFee".equals(memberId)){
            totalVendorServiceFee=(MoneyExport)value;
            return;
        }
        if ("totalSubagencyServiceFee".equals(memberId)){
            totalSubagencyServiceFee=(MoneyExport)value;
            return;
        }
        if ("totalClientServiceFee".equals(memberId)){
            totalClientServiceFee=(MoneyExport)value;
            return;
        }
        if ("paymentCode".equals(memberId)){
            paymentCode=(String)value;
            return;
        }
        if ("exchangeTicketNumber".equals(memberId)){
            exchangeTicketNumber=(String)value;
            return;
        }
        if ("discountDocumentCode".equals(memberId)){
            discountDocumentCode=(String)value;
            return;
        }
        if ("discountDocumentNumber".equals(memberId)){
            discountDocumentNumber=(String)value;
            return;
        }
        if ("tripartiteContractDetails".equals(memberId)){
            tripartiteContractDetails=(AirProductTripartiteContractDetailsExport)value;
            return;
        }
        if ("clientContract".equals(memberId)){
            clientContract=(ContractExport)value;
            return;
        }
        if ("subagencyContract".equals(memberId)){
            subagencyContract=(ContractExport)value;
            return;
        }
        if ("vendorContract".equals(memberId)){
            vendorContract=(ContractExport)value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)){
            technicalProviderContract=(ContractExport)value;
            return;
        }
        if ("modified".equals(memberId)){
            modified=(Boolean)value;
            return;
        }
        // gdsName is the last single-value key; the 13 list keys have no branch in this method
        // because those fields are final and cannot be reassigned.
        if ("gdsName".equals(memberId)){
            gdsName=(ObjectReferenceExport)value;
            return;
        }
        // Any unmatched key reaches the base class, including list keys such as "segments", since
        // this method has no branch for them; to change a list, mutate the one getValue or its
        // getter returns.
        super.setValue(memberId, value);
    }

}
