/*
 * Carries one delivery record for export: identity and flags, dates, references such as status,
 * agent, sales point, agency, courier and location, contact data, money and commission data, plus
 * three child lists. Every scalar member can be read and written by name through getValue and
 * setValue as well as through its typed accessor, and both routes use the same fields. The three
 * lists are final and exposed only by reference, so their contents are built by adding to what the
 * getters or getValue return.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Акт о доставке
 */
@SuppressWarnings("all")
public class DeliveryExport extends BaseEntityExport {
	
	/**
	 * Plain string identifier; no format or uniqueness is checked here.
	 */
	private String uid;
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid=uid;
	}
	
	/**
	 * The flags use the Boolean wrapper type, so null is a third state distinct from false, and
	 * callers that unbox them must handle it.
	 */
	private Boolean contractRulesApplied;
	public Boolean getContractRulesApplied() {
		return contractRulesApplied;
	}
	public void setContractRulesApplied(Boolean contractRulesApplied) {
		this.contractRulesApplied=contractRulesApplied;
	}
	
	private Boolean checked;
	public Boolean getChecked() {
		return checked;
	}
	public void setChecked(Boolean checked) {
		this.checked=checked;
	}
	
	private Boolean completed;
	public Boolean getCompleted() {
		return completed;
	}
	public void setCompleted(Boolean completed) {
		this.completed=completed;
	}
	
	/**
	 * Dates are stored and returned by reference with no copy, so changing a returned Date changes
	 * this record too.
	 */
	private Date issueDate;
	public Date getIssueDate() {
		return issueDate;
	}
	public void setIssueDate(Date issueDate) {
		this.issueDate=issueDate;
	}
	
	/**
	 * Reference members hold ObjectReferenceExport values; setValue casts to that type, so passing
	 * anything else under these names throws ClassCastException.
	 */
	private ObjectReferenceExport status;
	public ObjectReferenceExport getStatus() {
		return status;
	}
	public void setStatus(ObjectReferenceExport status) {
		this.status=status;
	}
	
	private ObjectReferenceExport agent;
	public ObjectReferenceExport getAgent() {
		return agent;
	}
	public void setAgent(ObjectReferenceExport agent) {
		this.agent=agent;
	}
	
	private ObjectReferenceExport salesPoint;
	public ObjectReferenceExport getSalesPoint() {
		return salesPoint;
	}
	public void setSalesPoint(ObjectReferenceExport salesPoint) {
		this.salesPoint=salesPoint;
	}
	
	private ObjectReferenceExport agency;
	public ObjectReferenceExport getAgency() {
		return agency;
	}
	public void setAgency(ObjectReferenceExport agency) {
		this.agency=agency;
	}
	
	private String addresseeName;
	public String getAddresseeName() {
		return addresseeName;
	}
	public void setAddresseeName(String addresseeName) {
		this.addresseeName=addresseeName;
	}
	
	/**
	 * No check ties startDate to endDate; an end before the start is stored as given.
	 */
	private Date startDate;
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate=startDate;
	}
	
	private Date endDate;
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate=endDate;
	}
	
	private Boolean urgent;
	public Boolean getUrgent() {
		return urgent;
	}
	public void setUrgent(Boolean urgent) {
		this.urgent=urgent;
	}
	
	private Boolean withDocuments;
	public Boolean getWithDocuments() {
		return withDocuments;
	}
	public void setWithDocuments(Boolean withDocuments) {
		this.withDocuments=withDocuments;
	}
	
	private String additionalInfo;
	public String getAdditionalInfo() {
		return additionalInfo;
	}
	public void setAdditionalInfo(String additionalInfo) {
		this.additionalInfo=additionalInfo;
	}
	
	private String systemNumber;
	public String getSystemNumber() {
		return systemNumber;
	}
	public void setSystemNumber(String systemNumber) {
		this.systemNumber=systemNumber;
	}
	
	private String address;
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address=address;
	}
	
	private ObjectReferenceExport metroStation;
	public ObjectReferenceExport getMetroStation() {
		return metroStation;
	}
	public void setMetroStation(ObjectReferenceExport metroStation) {
		this.metroStation=metroStation;
	}
	
	private ObjectReferenceExport deliveryRegion;
	public ObjectReferenceExport getDeliveryRegion() {
		return deliveryRegion;
	}
	public void setDeliveryRegion(ObjectReferenceExport deliveryRegion) {
		this.deliveryRegion=deliveryRegion;
	}
	
	private String contactPersonName;
	public String getContactPersonName() {
		return contactPersonName;
	}
	public void setContactPersonName(String contactPersonName) {
		this.contactPersonName=contactPersonName;
	}
	
	private String contactPhone;
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone=contactPhone;
	}
	
	private ObjectReferenceExport courier;
	public ObjectReferenceExport getCourier() {
		return courier;
	}
	public void setCourier(ObjectReferenceExport courier) {
		this.courier=courier;
	}
	
	/**
	 * Created empty once and never reassigned, so getDeliveryItems never returns null and there is
	 * no setter; items are added to the returned list.
	 */
	private final List<DeliveryItemExport> deliveryItems=new ArrayList<>();
	public List<DeliveryItemExport> getDeliveryItems() {
		return deliveryItems;
	}
	
	/**
	 * Same rule as deliveryItems: a final, initially empty list filled in place.
	 */
	private final List<FopExport> fops=new ArrayList<>();
	public List<FopExport> getFops() {
		return fops;
	}
	
	private StatisticalDataExport statisticalData;
	public StatisticalDataExport getStatisticalData() {
		return statisticalData;
	}
	public void setStatisticalData(StatisticalDataExport statisticalData) {
		this.statisticalData=statisticalData;
	}
	
	private String comments;
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments=comments;
	}
	
	/**
	 * Stored apart from clientCommissions; nothing here sums the list into this total, so keeping
	 * the two in step is up to whoever fills them.
	 */
	private MoneyExport totalClientCommissions;
	public MoneyExport getTotalClientCommissions() {
		return totalClientCommissions;
	}
	public void setTotalClientCommissions(MoneyExport totalClientCommissions) {
		this.totalClientCommissions=totalClientCommissions;
	}
	
	/**
	 * Final list like the others; its CommissionExport entries are added through the getter.
	 */
	private final List<CommissionExport> clientCommissions=new ArrayList<>();
	public List<CommissionExport> getClientCommissions() {
		return clientCommissions;
	}
	
	private String paymentCode;
	public String getPaymentCode() {
		return paymentCode;
	}
	public void setPaymentCode(String paymentCode) {
		this.paymentCode=paymentCode;
	}
	
	/**
	 * Wrapper Boolean like the other flags; nothing in this class sets it when other members
	 * change.
	 */
	private Boolean modified;
	public Boolean getModified() {
		return modified;
	}
	public void setModified(Boolean modified) {
		this.modified=modified;
	}
	
	/**
	 * Returns the member whose name equals memberId exactly, case included. Each name matches only
	 * one branch, so the order of branches does not change the result. Calling equals on the
	 * literal makes a null memberId fall through to the superclass instead of throwing. For
	 * example, getValue("fops") returns the live list, while getValue("Fops") matches nothing here
	 * and goes to super.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId)) return uid;
		if ("contractRulesApplied".equals(memberId)) return contractRulesApplied;
		if ("checked".equals(memberId)) return checked;
		if ("completed".equals(memberId)) return completed;
		if ("issueDate".equals(memberId)) return issueDate;
		if ("status".equals(memberId)) return status;
		if ("agent".equals(memberId)) return agent;
		if ("salesPoint".equals(memberId)) return salesPoint;
		if ("agency".equals(memberId)) return agency;
		if ("addresseeName".equals(memberId)) return addresseeName;
		if ("startDate".equals(memberId)) return startDate;
		if ("endDate".equals(memberId)) return endDate;
		if ("urgent".equals(memberId)) return urgent;
		if ("withDocuments".equals(memberId)) return withDocuments;
		if ("additionalInfo".equals(memberId)) return additionalInfo;
		if ("systemNumber".equals(memberId)) return systemNumber;
		if ("address".equals(memberId)) return address;
		if ("metroStation".equals(memberId)) return metroStation;
		if ("deliveryRegion".equals(memberId)) return deliveryRegion;
		if ("contactPersonName".equals(memberId)) return contactPersonName;
		if ("contactPhone".equals(memberId)) return contactPhone;
		if ("courier".equals(memberId)) return courier;
		if ("statisticalData".equals(memberId)) return statisticalData;
		if ("comments".equals(memberId)) return comments;
		if ("totalClientCommissions".equals(memberId)) return totalClientCommissions;
		if ("paymentCode".equals(memberId)) return paymentCode;
		if ("modified".equals(memberId)) return modified;
		// The lists are returned as the live objects, so a caller that adds to the result changes
		// this record.
		if ("deliveryItems".equals(memberId)) return deliveryItems;
		if ("fops".equals(memberId)) return fops;
		if ("clientCommissions".equals(memberId)) return clientCommissions;
		return super.getValue(memberId);
	}
	
	/**
	 * Casts value to the named member's type and assigns it; a null value passes every cast and
	 * clears the field. A value of the wrong type throws ClassCastException before the assignment,
	 * so the field keeps its old value. For example, setValue("urgent", Boolean.TRUE) sets urgent,
	 * while setValue("urgent", "true") throws.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		// Each branch returns right after assigning, so a matched name never reaches the
		// superclass call at the end.
		if ("uid".equals(memberId)) {
			uid=(String)value;
			return;
		}
		if ("contractRulesApplied".equals(memberId)) {
			contractRulesApplied=(Boolean)value;
			return;
		}
		if ("checked".equals(memberId)) {
			checked=(Boolean)value;
			return;
		}
		if ("completed".equals(memberId)) {
			completed=(Boolean)value;
			return;
		}
		if ("issueDate".equals(memberId)) {
			issueDate=(Date)value;
			return;
		}
		if ("status".equals(memberId)) {
			status=(ObjectReferenceExport)value;
			return;
		}
		if ("agent".equals(memberId)) {
			agent=(ObjectReferenceExport)value;
			return;
		}
		if ("salesPoint".equals(memberId)) {
			salesPoint=(ObjectReferenceExport)value;
			return;
		}
		if ("agency".equals(memberId)) {
			agency=(ObjectReferenceExport)value;
			return;
		}
		if ("addresseeName".equals(memberId)) {
			addresseeName=(String)value;
			return;
		}
		if ("startDate".equals(memberId)) {
			startDate=(Date)value;
			return;
		}
		if ("endDate".equals(memberId)) {
			endDate=(Date)value;
			return;
		}
		if ("urgent".equals(memberId)) {
			urgent=(Boolean)value;
			return;
		}
		if ("withDocuments".equals(memberId)) {
			withDocuments=(Boolean)value;
			return;
		}
		if ("additionalInfo".equals(memberId)) {
			additionalInfo=(String)value;
			return;
		}
		if ("systemNumber".equals(memberId)) {
			systemNumber=(String)value;
			return;
		}
		if ("address".equals(memberId)) {
			address=(String)value;
			return;
		}
		if ("metroStation".equals(memberId)) {
			metroStation=(ObjectReferenceExport)value;
			return;
		}
		if ("deliveryRegion".equals(memberId)) {
			deliveryRegion=(ObjectReferenceExport)value;
			return;
		}
		if ("contactPersonName".equals(memberId)) {
			contactPersonName=(String)value;
			return;
		}
		if ("contactPhone".equals(memberId)) {
			contactPhone=(String)value;
			return;
		}
		if ("courier".equals(memberId)) {
			courier=(ObjectReferenceExport)value;
			return;
		}
		// Casts to StatisticalDataExport, so only that type or null is accepted here.
		if ("statisticalData".equals(memberId)) {
			statisticalData=(StatisticalDataExport)value;
			return;
		}
		if ("comments".equals(memberId)) {
			comments=(String)value;
			return;
		}
		// Expects a MoneyExport; this branch does not touch the commission list.
		if ("totalClientCommissions".equals(memberId)) {
			totalClientCommissions=(MoneyExport)value;
			return;
		}
		if ("paymentCode".equals(memberId)) {
			paymentCode=(String)value;
			return;
		}
		if ("modified".equals(memberId)) {
			modified=(Boolean)value;
			return;
		}
		// Names not matched above go to the superclass unchanged, including deliveryItems, fops
		// and clientCommissions, which have no branch here.
		super.setValue(memberId, value);
	}
	
}
