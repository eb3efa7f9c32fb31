/*
 * Carries one car rental product as a flat set of export fields, each reachable two ways: through
 * its typed getter and setter, and through the string-keyed getValue and setValue that override
 * BaseEntityExport. The keyed methods compare the id with each field name in turn and hand any id
 * they do not match to the base class, so base-class members stay reachable through the same two
 * calls. Nested parts such as contracts, money amounts, the supplier and statistical data are
 * stored as the very objects passed in, with no copying. The travellers and fops lists are created
 * with the object and never replaced; callers change them through the list they get back.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every field starts as null except the two lists, and no setter validates or converts its
 * argument, so the object passed in is the one later returned by the getter and by getValue.
 */
public class CarRentalProductExport extends BaseEntityExport {

	private String uid;
	/**
	 * ObjectReferenceExport values such as status, agent and agency are held exactly as given;
	 * this class never resolves or checks them.
	 */
	private ObjectReferenceExport status;
	private ObjectReferenceExport blankOwner;
	private String systemNumber;
	private ObjectReferenceExport ticketType;
	private ObjectReferenceExport agent;
	private ObjectReferenceExport salesPoint;
	private ObjectReferenceExport subagency;
	private ObjectReferenceExport agency;
	/**
	 * Date is mutable and is stored and returned by reference, so changing the caller's Date after
	 * setIssueDate also changes what this object reports.
	 */
	private Date issueDate;
	private SupplierExport supplier;
	/**
	 * These flags are boxed Boolean, so each can also be null. A caller that unboxes them must
	 * handle null.
	 */
	private Boolean contractRulesApplied;
	private Boolean completed;
	private Boolean checked;
	private StatisticalDataExport statisticalData;
	/**
	 * Neither setter compares startDate with endDate, so an end before the start is stored as
	 * given; any ordering check has to happen where the values are built or read.
	 */
	private Date startDate;
	private Date endDate;
	private ObjectReferenceExport startLocation;
	private ObjectReferenceExport endLocation;
	/**
	 * Free-text office names are kept apart from the startLocation and endLocation references, and
	 * nothing links the two pairs, so either may be set without the other.
	 */
	private String startOffice;
	private String endOffice;
	private ObjectReferenceExport provider;
	private ObjectReferenceExport carClass;
	private ObjectReferenceExport carsSupplier;
	/**
	 * No range is enforced: null, zero and negative counts are all stored unchanged.
	 */
	private Integer numberOfCars;
	private Boolean withDriver;
	/**
	 * Stored separately from carClass; neither setter updates the other.
	 */
	private String carCategoryCode;
	private String notes;
	private String comments;
	/**
	 * No arithmetic between currencyRate, fare and equivalentFare happens here, so equivalentFare
	 * is not recomputed when fare or currencyRate changes.
	 */
	private ObjectReferenceExport currencyRate;
	private MoneyExport fare;
	private MoneyExport equivalentFare;
	private BigDecimal penalty;
	/**
	 * Bare BigDecimal amounts kept with whatever scale the caller gave; nothing here rounds them
	 * or derives them from penalty or equivalentFare.
	 */
	private BigDecimal penaltyVatValue;
	private BigDecimal equivalentFareVatValue;
	/**
	 * getValue and setValue use this exact spelling as the key, so renaming the field means
	 * updating both string keys to match.
	 */
	private Boolean bundeledProductExists;
	private String paymentCode;
	/**
	 * The four contracts are set independently, and the same ContractExport instance may be stored
	 * in more than one of them.
	 */
	private ContractExport clientContract;
	private ContractExport subagencyContract;
	private ContractExport vendorContract;
	private ContractExport technicalProviderContract;
	/**
	 * Stored only as given; no other setter in this class touches it when a field changes.
	 */
	private Boolean modified;
	/**
	 * Final and created with the object, so the reference never changes; only its contents do.
	 */
	private final List<TravellerExport> travellers = new ArrayList<>();
	private final List<FopExport> fops = new ArrayList<>();

	/**
	 * Runs the BaseEntityExport no-argument constructor first; the two list fields are then
	 * initialised by their declarations before this body ends.
	 */
	public CarRentalProductExport() {
	    super();
	}

	public String getUid() {
		return uid;
	}
	public void setUid(String value) {
		this.uid = value;
	}

	public ObjectReferenceExport getStatus() {
		return status;
	}
	public void setStatus(ObjectReferenceExport value) {
		this.status = value;
	}

	public ObjectReferenceExport getBlankOwner() {
		return blankOwner;
	}
	public void setBlankOwner(ObjectReferenceExport value) {
		this.blankOwner = value;
	}

	public String getSystemNumber() {
		return systemNumber;
	}
	public void setSystemNumber(String value) {
		this.systemNumber = value;
	}

	public ObjectReferenceExport getTicketType() {
		return ticketType;
	}
	public void setTicketType(ObjectReferenceExport value) {
		this.ticketType = value;
	}

	public ObjectReferenceExport getAgent() {
		return agent;
	}
	public void setAgent(ObjectReferenceExport value) {
		this.agent = value;
	}

	public ObjectReferenceExport getSalesPoint() {
		return salesPoint;
	}
	public void setSalesPoint(ObjectReferenceExport value) {
		this.salesPoint = value;
	}

	public ObjectReferenceExport getSubagency() {
		return subagency;
	}
	public void setSubagency(ObjectReferenceExport value) {
		this.subagency = value;
	}

	public ObjectReferenceExport getAgency() {
		return agency;
	}
	public void setAgency(ObjectReferenceExport value) {
		this.agency = value;
	}

	public Date getIssueDate() {
		return issueDate;
	}
	/**
	 * Keeps the caller's instance; nothing is copied on the way in or out.
	 */
	public void setIssueDate(Date value) {
		this.issueDate = value;
	}

	public SupplierExport getSupplier() {
		return supplier;
	}
	public void setSupplier(SupplierExport value) {
		this.supplier = value;
	}

	public Boolean getContractRulesApplied() {
		return contractRulesApplied;
	}
	public void setContractRulesApplied(Boolean value) {
		this.contractRulesApplied = value;
	}

	public Boolean getCompleted() {
		return completed;
	}
	public void setCompleted(Boolean value) {
		this.completed = value;
	}

	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean value) {
		this.checked = value;
	}

	public StatisticalDataExport getStatisticalData() {
		return statisticalData;
	}
	public void setStatisticalData(StatisticalDataExport value) {
		this.statisticalData = value;
	}

	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date value) {
		this.startDate = value;
	}

	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date value) {
		this.endDate = value;
	}

	public ObjectReferenceExport getStartLocation() {
		return startLocation;
	}
	public void setStartLocation(ObjectReferenceExport value) {
		this.startLocation = value;
	}

	public ObjectReferenceExport getEndLocation() {
		return endLocation;
	}
	public void setEndLocation(ObjectReferenceExport value) {
		this.endLocation = value;
	}

	public String getStartOffice() {
		return startOffice;
	}
	public void setStartOffice(String value) {
		this.startOffice = value;
	}

	public String getEndOffice() {
		return endOffice;
	}
	public void setEndOffice(String value) {
		this.endOffice = value;
	}

	public ObjectReferenceExport getProvider() {
		return provider;
	}
	public void setProvider(ObjectReferenceExport value) {
		this.provider = value;
	}

	public ObjectReferenceExport getCarClass() {
		return carClass;
	}
	public void setCarClass(ObjectReferenceExport value) {
		this.carClass = value;
	}

	public ObjectReferenceExport getCarsSupplier() {
		return carsSupplier;
	}
	public void setCarsSupplier(ObjectReferenceExport value) {
		this.carsSupplier = value;
	}

	public Integer getNumberOfCars() {
		return numberOfCars;
	}
	public void setNumberOfCars(Integer value) {
		this.numberOfCars = value;
	}

	/**
	 * Returns the boxed value, so code like if (product.getWithDriver()) throws
	 * NullPointerException when the flag was never set.
	 */
	public Boolean getWithDriver() {
		return withDriver;
	}
	public void setWithDriver(Boolean value) {
		this.withDriver = value;
	}

	public String getCarCategoryCode() {
		return carCategoryCode;
	}
	public void setCarCategoryCode(String value) {
		this.carCategoryCode = value;
	}

	public String getNotes() {
		return notes;
	}
	public void setNotes(String value) {
		this.notes = value;
	}

	public String getComments() {
		return comments;
	}
	public void setComments(String value) {
		this.comments = value;
	}

	public ObjectReferenceExport getCurrencyRate() {
		return currencyRate;
	}
	public void setCurrencyRate(ObjectReferenceExport value) {
		this.currencyRate = value;
	}

	public MoneyExport getFare() {
		return fare;
	}
	public void setFare(MoneyExport value) {
		this.fare = value;
	}

	public MoneyExport getEquivalentFare() {
		return equivalentFare;
	}
	public void setEquivalentFare(MoneyExport value) {
		this.equivalentFare = value;
	}

	public BigDecimal getPenalty() {
		return penalty;
	}
	public void setPenalty(BigDecimal value) {
		this.penalty = value;
	}

	public BigDecimal getPenaltyVatValue() {
		return penaltyVatValue;
	}
	public void setPenaltyVatValue(BigDecimal value) {
		this.penaltyVatValue = value;
	}

	public BigDecimal getEquivalentFareVatValue() {
		return equivalentFareVatValue;
	}
	public void setEquivalentFareVatValue(BigDecimal value) {
		this.equivalentFareVatValue = value;
	}

	public Boolean getBundeledProductExists() {
		return bundeledProductExists;
	}
	public void setBundeledProductExists(Boolean value) {
		this.bundeledProductExists = value;
	}

	public String getPaymentCode() {
		return paymentCode;
	}
	public void setPaymentCode(String value) {
		this.paymentCode = value;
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

    /**
     * There is no setter: callers add or remove travellers through this returned reference, which
     * is the same list getValue("travellers") returns.
     */
    public List<TravellerExport> getTravellers() {
         return travellers;
    }
    public List<FopExport> getFops() {
         return fops;
    }

    /**
     * Returns the first field whose name equals memberId. Keys are exact, case-sensitive field
     * names, so "Uid" or "start_date" match nothing here and go to the base class.
     */
    @Override
    public Object getValue(String memberId) {
        // The constant is the receiver of equals, so a null memberId matches no branch and is
        // passed on to super.getValue without a NullPointerException here.
        if ("uid".equals(memberId)) {
            return this.uid;
        }
        if ("status".equals(memberId)) {
            return this.status;
        }
        if ("blankOwner".equals(memberId)) {
            return this.blankOwner;
        }
        if ("systemNumber".equals(memberId)) {
            return this.systemNumber;
        }
        if ("ticketType".equals(memberId)) {
            return this.ticketType;
        }
        if ("agent".equals(memberId)) {
            return this.agent;
        }
        if ("salesPoint".equals(memberId)) {
            return this.salesPoint;
        }
        if ("subagency".equals(memberId)) {
            return this.subagency;
        }
        if ("agency".equals(memberId)) {
            return this.agency;
        }
        if ("issueDate".equals(memberId)) {
            return this.issueDate;
        }
        if ("supplier".equals(memberId)) {
            return this.supplier;
        }
        if ("contractRulesApplied".equals(memberId)) {
            return this.contractRulesApplied;
        }
        if ("completed".equals(memberId)) {
            return this.completed;
        }
        if ("checked".equals(memberId)) {
            return this.checked;
        }
        if ("statisticalData".equals(memberId)) {
            return this.statisticalData;
        }
        if ("startDate".equals(memberId)) {
            return this.startDate;
        }
        if ("endDate".equals(memberId)) {
            return this.endDate;
        }
        if ("startLocation".equals(memberId)) {
            return this.startLocation;
        }
        if ("endLocation".equals(memberId)) {
            return this.endLocation;
        }
        if ("startOffice".equals(memberId)) {
            return this.startOffice;
        }
        if ("endOffice".equals(memberId)) {
            return this.endOffice;
        }
        if ("provider".equals(memberId)) {
            return this.provider;
        }
        if ("carClass".equals(memberId)) {
            return this.carClass;
        }
        if ("carsSupplier".equals(memberId)) {
            return this.carsSupplier;
        }
        if ("numberOfCars".equals(memberId)) {
            return this.numberOfCars;
        }
        if ("withDriver".equals(memberId)) {
            return this.withDriver;
        }
        if ("carCategoryCode".equals(memberId)) {
            return this.carCategoryCode;
        }
        if ("notes".equals(memberId)) {
            return this.notes;
        }
        if ("comments".equals(memberId)) {
            return this.comments;
        }
        if ("currencyRate".equals(memberId)) {
            return this.currencyRate;
        }
        if ("fare".equals(memberId)) {
            return this.fare;
        }
        if ("equivalentFare".equals(memberId)) {
            return this.equivalentFare;
        }
        if ("penalty".equals(memberId)) {
            return this.penalty;
        }
        if ("penaltyVatValue".equals(memberId)) {
            return this.penaltyVatValue;
        }
        if ("equivalentFareVatValue".equals(memberId)) {
            return this.equivalentFareVatValue;
        }
        if ("bundeledProductExists".equals(memberId)) {
            return this.bundeledProductExists;
        }
        if ("paymentCode".equals(memberId)) {
            return this.paymentCode;
        }
        if ("clientContract".equals(memberId)) {
            return this.clientContract;
        }
        if ("subagencyContract".equals(memberId)) {
            return this.subagencyContract;
        }
        if ("vendorContract".equals(memberId)) {
            return this.vendorContract;
        }
        if ("technicalProviderContract".equals(memberId)) {
            return this.technicalProviderContract;
        }
        if ("modified".equals(memberId)) {
            return this.modified;
        }
        // Returns the live list rather than a copy, so changes the caller makes show up in later
        // getTravellers calls.
        if ("travellers".equals(memberId)) {
            return this.travellers;
        }
        if ("fops".equals(memberId)) {
            return this.fops;
        }
        // Ids not matched above, including those of fields declared in BaseEntityExport, are
        // resolved by the base class.
        return super.getValue(memberId);
    }

    /**
     * Each branch casts value to the field's declared type, stores it and returns at once, so
     * neither later branches nor the base class see a matched id. A null value passes every cast
     * and clears the field.
     */
    @Override
    public void setValue(String memberId, Object value) {
        // Example: setValue("uid", 42) tries to cast an Integer to String and throws
        // ClassCastException before the assignment, so the old uid stays in place.
        if ("uid".equals(memberId)) {
            this.uid = (String) value;
            return;
        }
        if ("status".equals(memberId)) {
            this.status = (ObjectReferenceExport) value;
            return;
        }
        if ("blankOwner".equals(memberId)) {
            this.blankOwner = (ObjectReferenceExport) value;
            return;
        }
        if ("systemNumber".equals(memberId)) {
            this.systemNumber = (String) value;
            return;
        }
        if ("ticketType".equals(memberId)) {
            this.ticketType = (ObjectReferenceExport) value;
            return;
        }
        if ("agent".equals(memberId)) {
            this.agent = (ObjectReferenceExport) value;
            return;
        }
        if ("salesPoint".equals(memberId)) {
            this.salesPoint = (ObjectReferenceExport) value;
            return;
        }
        if ("subagency".equals(memberId)) {
            this.subagency = (ObjectReferenceExport) value;
            return;
        }
        if ("agency".equals(memberId)) {
            this.agency = (ObjectReferenceExport) value;
            return;
        }
        if ("issueDate".equals(memberId)) {
            this.issueDate = (Date) value;
            return;
        }
        if ("supplier".equals(memberId)) {
            this.supplier = (SupplierExport) value;
            return;
        }
        if ("contractRulesApplied".equals(memberId)) {
            this.contractRulesApplied = (Boolean) value;
            return;
        }
        if ("completed".equals(memberId)) {
            this.completed = (Boolean) value;
            return;
        }
        if ("checked".equals(memberId)) {
            this.checked = (Boolean) value;
            return;
        }
        if ("statisticalData".equals(memberId)) {
            this.statisticalData = (StatisticalDataExport) value;
            return;
        }
        if ("startDate".equals(memberId)) {
            this.startDate = (Date) value;
            return;
        }
        if ("endDate".equals(memberId)) {
            this.endDate = (Date) value;
            return;
        }
        if ("startLocation".equals(memberId)) {
            this.startLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("endLocation".equals(memberId)) {
            this.endLocation = (ObjectReferenceExport) value;
            return;
        }
        if ("startOffice".equals(memberId)) {
            this.startOffice = (String) value;
            return;
        }
        if ("endOffice".equals(memberId)) {
            this.endOffice = (String) value;
            return;
        }
        if ("provider".equals(memberId)) {
            this.provider = (ObjectReferenceExport) value;
            return;
        }
        if ("carClass".equals(memberId)) {
            this.carClass = (ObjectReferenceExport) value;
            return;
        }
        if ("carsSupplier".equals(memberId)) {
            this.carsSupplier = (ObjectReferenceExport) value;
            return;
        }
        // The cast needs an Integer. setValue("numberOfCars", 2) autoboxes to Integer and stores
        // 2, while passing 2L, a Long, throws ClassCastException because casts do not widen.
        if ("numberOfCars".equals(memberId)) {
            this.numberOfCars = (Integer) value;
            return;
        }
        if ("withDriver".equals(memberId)) {
            this.withDriver = (Boolean) value;
            return;
        }
        if ("carCategoryCode".equals(memberId)) {
            this.carCategoryCode = (String) value;
            return;
        }
        if ("notes".equals(memberId)) {
            this.notes = (String) value;
            return;
        }
        if ("comments".equals(memberId)) {
            this.comments = (String) value;
            return;
        }
        if ("currencyRate".equals(memberId)) {
            this.currencyRate = (ObjectReferenceExport) value;
            return;
        }
        if ("fare".equals(memberId)) {
            this.fare = (MoneyExport) value;
            return;
        }
        if ("equivalentFare".equals(memberId)) {
            this.equivalentFare = (MoneyExport) value;
            return;
        }
        // Only a BigDecimal is accepted; a Double such as 10.5 fails the cast, so callers must
        // convert first.
        if ("penalty".equals(memberId)) {
            this.penalty = (BigDecimal) value;
            return;
        }
        if ("penaltyVatValue".equals(memberId)) {
            this.penaltyVatValue = (BigDecimal) value;
            return;
        }
        if ("equivalentFareVatValue".equals(memberId)) {
            this.equivalentFareVatValue = (BigDecimal) value;
            return;
        }
        if ("bundeledProductExists".equals(memberId)) {
            this.bundeledProductExists = (Boolean) value;
            return;
        }
        if ("paymentCode".equals(memberId)) {
            this.paymentCode = (String) value;
            return;
        }
        if ("clientContract".equals(memberId)) {
            this.clientContract = (ContractExport) value;
            return;
        }
        if ("subagencyContract".equals(memberId)) {
            this.subagencyContract = (ContractExport) value;
            return;
        }
        if ("vendorContract".equals(memberId)) {
            this.vendorContract = (ContractExport) value;
            return;
        }
        if ("technicalProviderContract".equals(memberId)) {
            this.technicalProviderContract = (ContractExport) value;
            return;
        }
        if ("modified".equals(memberId)) {
            this.modified = (Boolean) value;
            return;
        }
        // The travellers and fops keys have no branch here, so setValue with either key reaches
        // super.setValue and the final lists are not replaced; change their contents through
        // getTravellers or getFops instead.
        super.setValue(memberId, value);
    }

}
