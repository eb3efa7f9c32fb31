/*
 * A mutable export record for a visa product in the booking model. Each scalar or reference
 * property has a plain getter and setter, and the two lists (fops, travellers) are final and
 * exposed only through getters. getValue and setValue give string-keyed access to the same fields,
 * and pass any name they don't match to BaseEntityExport. The typed accessors and the keyed
 * methods read and write the same fields, so a value stored one way is seen the other way. No
 * method validates or copies what it stores.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no invariants between fields: every setter assigns its argument as given, including null,
 * and no field depends on another.
 */
public class VisaProductExport extends BaseEntityExport {

	/**
	 * setValue("uid", x) casts x to String, so a value of any other non-null type throws
	 * ClassCastException and leaves uid unchanged.
	 */
	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String value) {
		this.uid = value;
	}

	/**
	 * As with the other ObjectReferenceExport fields (status, agent, agency and so on), the keyed
	 * setter casts to ObjectReferenceExport, so passing the wrong type fails before assignment.
	 */
	private ObjectReferenceExport ticketType;

	public ObjectReferenceExport getTicketType() {
		return ticketType;
	}

	public void setTicketType(ObjectReferenceExport value) {
		this.ticketType = value;
	}

	private String systemNumber;

	public String getSystemNumber() {
		return systemNumber;
	}

	public void setSystemNumber(String value) {
		this.systemNumber = value;
	}

	/**
	 * Boolean wrappers here and in completed, contractRulesApplied, expressService and modified
	 * have three states: null means never set. Unboxing a null result into a primitive boolean
	 * throws NullPointerException.
	 */
	private Boolean checked;

	public Boolean getChecked() {
		return checked;
	}

	public void setChecked(Boolean value) {
		this.checked = value;
	}

	private Boolean completed;

	public Boolean getCompleted() {
		return completed;
	}

	public void setCompleted(Boolean value) {
		this.completed = value;
	}

	private ObjectReferenceExport status;

	public ObjectReferenceExport getStatus() {
		return status;
	}

	public void setStatus(ObjectReferenceExport value) {
		this.status = value;
	}

	private ObjectReferenceExport blankOwner;

	public ObjectReferenceExport getBlankOwner() {
		return blankOwner;
	}

	public void setBlankOwner(ObjectReferenceExport value) {
		this.blankOwner = value;
	}

	private ObjectReferenceExport agent;

	public ObjectReferenceExport getAgent() {
		return agent;
	}

	public void setAgent(ObjectReferenceExport value) {
		this.agent = value;
	}

	private ObjectReferenceExport salesPoint;

	public ObjectReferenceExport getSalesPoint() {
		return salesPoint;
	}

	public void setSalesPoint(ObjectReferenceExport value) {
		this.salesPoint = value;
	}

	private ObjectReferenceExport subagency;

	public ObjectReferenceExport getSubagency() {
		return subagency;
	}

	public void setSubagency(ObjectReferenceExport value) {
		this.subagency = value;
	}

	private ObjectReferenceExport agency;

	public ObjectReferenceExport getAgency() {
		return agency;
	}

	public void setAgency(ObjectReferenceExport value) {
		this.agency = value;
	}

	/**
	 * java.util.Date is mutable, and the getter and setter share the caller's reference. Changing
	 * a Date after passing it to setIssueDate, or after getting it back, changes this record too.
	 * The same holds for startDate and endDate.
	 */
	private java.util.Date issueDate;

	public java.util.Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(java.util.Date value) {
		this.issueDate = value;
	}

	private SupplierExport supplier;

	public SupplierExport getSupplier() {
		return supplier;
	}

	public void setSupplier(SupplierExport value) {
		this.supplier = value;
	}

	private Boolean contractRulesApplied;

	public Boolean getContractRulesApplied() {
		return contractRulesApplied;
	}

	public void setContractRulesApplied(Boolean value) {
		this.contractRulesApplied = value;
	}

	private StatisticalDataExport statisticalData;

	public StatisticalDataExport getStatisticalData() {
		return statisticalData;
	}

	public void setStatisticalData(StatisticalDataExport value) {
		this.statisticalData = value;
	}

	private java.util.Date startDate;

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date value) {
		this.startDate = value;
	}

	/**
	 * setEndDate does not compare against startDate, so an end date earlier than the start date is
	 * stored as given.
	 */
	private java.util.Date endDate;

	public java.util.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.util.Date value) {
		this.endDate = value;
	}

	private String notes;

	public String getNotes() {
		return notes;
	}

	public void setNotes(String value) {
		this.notes = value;
	}

	private String comments;

	public String getComments() {
		return comments;
	}

	public void setComments(String value) {
		this.comments = value;
	}

	private ObjectReferenceExport country;

	public ObjectReferenceExport getCountry() {
		return country;
	}

	public void setCountry(ObjectReferenceExport value) {
		this.country = value;
	}

	private Boolean expressService;

	public Boolean getExpressService() {
		return expressService;
	}

	public void setExpressService(Boolean value) {
		this.expressService = value;
	}

	private ObjectReferenceExport entryType;

	public ObjectReferenceExport getEntryType() {
		return entryType;
	}

	public void setEntryType(ObjectReferenceExport value) {
		this.entryType = value;
	}

	private ObjectReferenceExport type;

	public ObjectReferenceExport getType() {
		return type;
	}

	public void setType(ObjectReferenceExport value) {
		this.type = value;
	}

	private ObjectReferenceExport applicationStatus;

	public ObjectReferenceExport getApplicationStatus() {
		return applicationStatus;
	}

	public void setApplicationStatus(ObjectReferenceExport value) {
		this.applicationStatus = value;
	}

	/**
	 * fare and equivalentFare are separate MoneyExport objects, and neither setter derives one
	 * from the other. Each must be set on its own.
	 */
	private MoneyExport fare;

	public MoneyExport getFare() {
		return fare;
	}

	public void setFare(MoneyExport value) {
		this.fare = value;
	}

	private MoneyExport equivalentFare;

	public MoneyExport getEquivalentFare() {
		return equivalentFare;
	}

	public void setEquivalentFare(MoneyExport value) {
		this.equivalentFare = value;
	}

	/**
	 * Unlike fare, the penalty is a bare BigDecimal with no currency. BigDecimal is immutable, so
	 * the shared reference cannot change under this object.
	 */
	private java.math.BigDecimal penalty;

	public java.math.BigDecimal getPenalty() {
		return penalty;
	}

	public void setPenalty(java.math.BigDecimal value) {
		this.penalty = value;
	}

	/**
	 * Stored separately from penalty: setting penalty does not update penaltyVatValue, and setting
	 * penaltyVatValue does not update penalty.
	 */
	private VatAmountExport penaltyVatValue;

	public VatAmountExport getPenaltyVatValue() {
		return penaltyVatValue;
	}

	public void setPenaltyVatValue(VatAmountExport value) {
		this.penaltyVatValue = value;
	}

	private VatAmountExport equivalentFareVatValue;

	public VatAmountExport getEquivalentFareVatValue() {
		return equivalentFareVatValue;
	}

	public void setEquivalentFareVatValue(VatAmountExport value) {
		this.equivalentFareVatValue = value;
	}

	private String paymentCode;

	public String getPaymentCode() {
		return paymentCode;
	}

	public void setPaymentCode(String value) {
		this.paymentCode = value;
	}

	/**
	 * The four contract fields (client, subagency, vendor, technical provider) are independent,
	 * and nothing here checks that they are consistent with each other.
	 */
	private ContractExport clientContract;

	public ContractExport getClientContract() {
		return clientContract;
	}

	public void setClientContract(ContractExport value) {
		this.clientContract = value;
	}

	private ContractExport subagencyContract;

	public ContractExport getSubagencyContract() {
		return subagencyContract;
	}

	public void setSubagencyContract(ContractExport value) {
		this.subagencyContract = value;
	}

	private ContractExport vendorContract;

	public ContractExport getVendorContract() {
		return vendorContract;
	}

	public void setVendorContract(ContractExport value) {
		this.vendorContract = value;
	}

	private ContractExport technicalProviderContract;

	public ContractExport getTechnicalProviderContract() {
		return technicalProviderContract;
	}

	public void setTechnicalProviderContract(ContractExport value) {
		this.technicalProviderContract = value;
	}

	private Boolean modified;

	public Boolean getModified() {
		return modified;
	}

	public void setModified(Boolean value) {
		this.modified = value;
	}

	/**
	 * Final and created empty, so getFops never returns null. There is no setter: callers fill the
	 * list through getFops().add(...), which mutates this object's own list.
	 */
	private final List<FopExport> fops = new ArrayList<FopExport>();

	public List<FopExport> getFops() {
		return fops;
	}

	/**
	 * Same pattern as fops: an always-present, initially empty list that callers change in place
	 * through the returned reference.
	 */
	private final List<TravellerExport> travellers = new ArrayList<TravellerExport>();

	public List<TravellerExport> getTravellers() {
		return travellers;
	}

	/**
	 * Compares memberId against each known name in turn and returns the matching field directly,
	 * without copying. A null memberId matches no branch, because "uid".equals(null) is false, and
	 * so reaches super.getValue. For example, getValue("penalty") returns the BigDecimal field,
	 * while a name such as "id", not listed here, is resolved by the base class.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId))
			return this.uid;
		if ("ticketType".equals(memberId))
			return this.ticketType;
		if ("systemNumber".equals(memberId))
			return this.systemNumber;
		if ("checked".equals(memberId))
			return this.checked;
		if ("completed".equals(memberId))
			return this.completed;
		if ("status".equals(memberId))
			return this.status;
		if ("blankOwner".equals(memberId))
			return this.blankOwner;
		if ("agent".equals(memberId))
			return this.agent;
		if ("salesPoint".equals(memberId))
			return this.salesPoint;
		if ("subagency".equals(memberId))
			return this.subagency;
		if ("agency".equals(memberId))
			return this.agency;
		if ("issueDate".equals(memberId))
			return this.issueDate;
		if ("supplier".equals(memberId))
			return this.supplier;
		if ("contractRulesApplied".equals(memberId))
			return this.contractRulesApplied;
		if ("statisticalData".equals(memberId))
			return this.statisticalData;
		if ("startDate".equals(memberId))
			return this.startDate;
		if ("endDate".equals(memberId))
			return this.endDate;
		if ("notes".equals(memberId))
			return this.notes;
		if ("comments".equals(memberId))
			return this.comments;
		if ("country".equals(memberId))
			return this.country;
		if ("expressService".equals(memberId))
			return this.expressService;
		if ("entryType".equals(memberId))
			return this.entryType;
		if ("type".equals(memberId))
			return this.type;
		if ("applicationStatus".equals(memberId))
			return this.applicationStatus;
		if ("fare".equals(memberId))
			return this.fare;
		if ("equivalentFare".equals(memberId))
			return this.equivalentFare;
		if ("penalty".equals(memberId))
			return this.penalty;
		if ("penaltyVatValue".equals(memberId))
			return this.penaltyVatValue;
		if ("equivalentFareVatValue".equals(memberId))
			return this.equivalentFareVatValue;
		if ("paymentCode".equals(memberId))
			return this.paymentCode;
		if ("clientContract".equals(memberId))
			return this.clientContract;
		if ("subagencyContract".equals(memberId))
			return this.subagencyContract;
		if ("vendorContract".equals(memberId))
			return this.vendorContract;
		if ("technicalProviderContract".equals(memberId))
			return this.technicalProviderContract;
		if ("modified".equals(memberId))
			return this.modified;
		// Returns the live list, so a caller adding to the result of getValue("fops") changes this
		// record exactly as getFops() would.
		if ("fops".equals(memberId))
			return this.fops;
		if ("travellers".equals(memberId))
			return this.travellers;
		// Any name not matched above, including names of inherited members, is resolved by
		// BaseEntityExport.
		return super.getValue(memberId);
	}

	/**
	 * Mirrors getValue for every scalar and reference field. Each branch casts the value to the
	 * field's type before assigning, so a wrong type throws ClassCastException and leaves the
	 * field as it was. A null value passes the cast and clears the field. For example,
	 * setValue("checked", Boolean.TRUE) sets checked, whereas setValue("checked", "true") throws.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		// Each branch returns right after assigning, so a matched name never also reaches
		// super.setValue at the end.
		if ("uid".equals(memberId)) {
			this.uid = ((String) value);
			return;
		}
		if ("ticketType".equals(memberId)) {
			this.ticketType = ((ObjectReferenceExport) value);
			return;
		}
		if ("systemNumber".equals(memberId)) {
			this.systemNumber = ((String) value);
			return;
		}
		if ("checked".equals(memberId)) {
			this.checked = ((Boolean) value);
			return;
		}
		if ("completed".equals(memberId)) {
			this.completed = ((Boolean) value);
			return;
		}
		if ("status".equals(memberId)) {
			this.status = ((ObjectReferenceExport) value);
			return;
		}
		if ("blankOwner".equals(memberId)) {
			this.blankOwner = ((ObjectReferenceExport) value);
			return;
		}
		if ("agent".equals(memberId)) {
			this.agent = ((ObjectReferenceExport) value);
			return;
		}
		if ("salesPoint".equals(memberId)) {
			this.salesPoint = ((ObjectReferenceExport) value);
			return;
		}
		if ("subagency".equals(memberId)) {
			this.subagency = ((ObjectReferenceExport) value);
			return;
		}
		if ("agency".equals(memberId)) {
			this.agency = ((ObjectReferenceExport) value);
			return;
		}
		// The cast stores the given Date reference itself, with the same sharing as setIssueDate.
		if ("issueDate".equals(memberId)) {
			this.issueDate = ((java.util.Date) value);
			return;
		}
		if ("supplier".equals(memberId)) {
			this.supplier = ((SupplierExport) value);
			return;
		}
		if ("contractRulesApplied".equals(memberId)) {
			this.contractRulesApplied = ((Boolean) value);
			return;
		}
		if ("statisticalData".equals(memberId)) {
			this.statisticalData = ((StatisticalDataExport) value);
			return;
		}
		if ("startDate".equals(memberId)) {
			this.startDate = ((java.util.Date) value);
			return;
		}
		if ("endDate".equals(memberId)) {
			this.endDate = ((java.util.Date) value);
			return;
		}
		if ("notes".equals(memberId)) {
			this.notes = ((String) value);
			return;
		}
		if ("comments".equals(memberId)) {
			this.comments = ((String) value);
			return;
		}
		if ("country".equals(memberId)) {
			this.country = ((ObjectReferenceExport) value);
			return;
		}
		if ("expressService".equals(memberId)) {
			this.expressService = ((Boolean) value);
			return;
		}
		if ("entryType".equals(memberId)) {
			this.entryType = ((ObjectReferenceExport) value);
			return;
		}
		if ("type".equals(memberId)) {
			this.type = ((ObjectReferenceExport) value);
			return;
		}
		if ("applicationStatus".equals(memberId)) {
			this.applicationStatus = ((ObjectReferenceExport) value);
			return;
		}
		if ("fare".equals(memberId)) {
			this.fare = ((MoneyExport) value);
			return;
		}
		if ("equivalentFare".equals(memberId)) {
			this.equivalentFare = ((MoneyExport) value);
			return;
		}
		// Expects a BigDecimal: a Double or Integer passed here is not converted and fails the
		// cast.
		if ("penalty".equals(memberId)) {
			this.penalty = ((java.math.BigDecimal) value);
			return;
		}
		if ("penaltyVatValue".equals(memberId)) {
			this.penaltyVatValue = ((VatAmountExport) value);
			return;
		}
		if ("equivalentFareVatValue".equals(memberId)) {
			this.equivalentFareVatValue = ((VatAmountExport) value);
			return;
		}
		if ("paymentCode".equals(memberId)) {
			this.paymentCode = ((String) value);
			return;
		}
		if ("clientContract".equals(memberId)) {
			this.clientContract = ((ContractExport) value);
			return;
		}
		if ("subagencyContract".equals(memberId)) {
			this.subagencyContract = ((ContractExport) value);
			return;
		}
		if ("vendorContract".equals(memberId)) {
			this.vendorContract = ((ContractExport) value);
			return;
		}
		if ("technicalProviderContract".equals(memberId)) {
			this.technicalProviderContract = ((ContractExport) value);
			return;
		}
		// This is the last name handled here. "fops" and "travellers" have no branch, so setting
		// them by name falls through to the base class.
		if ("modified".equals(memberId)) {
			this.modified = ((Boolean) value);
			return;
		}
		// Receives every name not matched above, including "fops" and "travellers" and any null
		// memberId. What happens to them is decided by BaseEntityExport.
		super.setValue(memberId, value);
	}
}
