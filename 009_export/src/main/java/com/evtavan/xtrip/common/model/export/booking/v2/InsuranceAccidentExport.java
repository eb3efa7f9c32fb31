/*
 * Holds one insurance accident record for export as a plain mutable bean built on
 * BaseEntityExport. Each scalar field has a typed getter and setter. getValue and setValue give
 * the same fields by string name, and any name they do not match is passed to the superclass. The
 * seven list members are final lists created empty with each instance and exposed only through
 * getters, so callers fill them by adding to the returned list. setValue has no branch for the
 * list names, so such a name goes on to super.setValue.
 */
package com.evtavan.xtrip.common.model.export.booking.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every scalar field is a reference type, including the Boolean flags, so each starts as null and
 * stays null until a setter or setValue assigns it. Null is the only marker for "not provided"
 * that this class offers.
 */
public class InsuranceAccidentExport extends BaseEntityExport{
	/**
	 * Read and written either through its accessor pair or through the "uid" branch of getValue
	 * and setValue; both paths reach the same field.
	 */
	private String uid;
	/**
	 * Setters store the exact instance passed in, so later changes made to that object by the
	 * caller are visible through this record as well.
	 */
	private ObjectReferenceExport ticketType;
	private Date departureDate;
	private String systemNumber;
	private String flightNumber;
	private ObjectReferenceExport passengerType;
	/**
	 * A Boolean wrapper has three states: TRUE, FALSE and null. Code that unboxes it straight into
	 * a primitive boolean throws NullPointerException when the flag was never set.
	 */
	private Boolean contractRulesApplied;
	private ObjectReferenceExport blankOwner;
	private ObjectReferenceExport blankType;
	private Boolean checked;
	private Boolean completed;
	private Boolean eticket;
	private Date issueDate;
	private ObjectReferenceExport status;
	private String pcc;
	private ObjectReferenceExport agent;
	private ObjectReferenceExport salesPoint;
	private ObjectReferenceExport subagency;
	private ObjectReferenceExport agency;
	/**
	 * Unlike the neighbouring party fields, which are ObjectReferenceExport, the supplier is typed
	 * as SupplierExport, and setValue casts to that type.
	 */
	private SupplierExport supplier;
	private String scn;
	private String relatedProductUid;
	private String travellerUid;
	private String departureLocationName;
	private String arrivalLocationName;
	/**
	 * The insured amount is a MoneyExport, while the field below is a bare BigDecimal with no
	 * wrapper. The two are set separately and nothing here converts one into the other.
	 */
	private MoneyExport insuranceSum;
	private BigDecimal equivalentSum;
	/**
	 * These total fields are independent of the commission and fee lists declared further down.
	 * Nothing in this class sums the lists into the totals, so the code that fills the record has
	 * to keep them consistent.
	 */
	private MoneyExport totalVendorCommissions;
	private MoneyExport totalSubagencyCommissions;
	private MoneyExport totalClientCommissions;
	private MoneyExport totalVendorServiceFee;
	private MoneyExport totalSubagencyServiceFee;
	private MoneyExport totalClientServiceFee;
	private Boolean business;
	/**
	 * Stored and returned as a single object reference, the same as the contract fields below.
	 */
	private StatisticalDataExport statisticalData;
	private String comments;
	private String paymentCode;
	private ContractExport clientContract;
	private ContractExport subagencyContract;
	private ContractExport vendorContract;
	private ContractExport technicalProviderContract;
	private Boolean modified;

	/**
	 * Getters return the stored reference without copying, so a caller holding a mutable value
	 * such as a Date can change this record's state through it.
	 */
	public String getUid(){
		return uid;
	}
	public void setUid(String value){
		this.uid=value;
	}

	public ObjectReferenceExport getTicketType(){
		return ticketType;
	}
	public void setTicketType(ObjectReferenceExport value){
		this.ticketType=value;
	}

	public Date getDepartureDate(){
		return departureDate;
	}
	/**
	 * Date is mutable and is kept as passed in. Changing that Date later also changes
	 * departureDate here.
	 */
	public void setDepartureDate(Date value){
		this.departureDate=value;
	}

	public String getSystemNumber(){
		return systemNumber;
	}
	public void setSystemNumber(String value){
		this.systemNumber=value;
	}

	public String getFlightNumber(){
		return flightNumber;
	}
	public void setFlightNumber(String value){
		this.flightNumber=value;
	}

	public ObjectReferenceExport getPassengerType(){
		return passengerType;
	}
	public void setPassengerType(ObjectReferenceExport value){
		this.passengerType=value;
	}

	/**
	 * The getter uses the get prefix because the field is a Boolean wrapper. The JavaBeans is
	 * prefix applies only to primitive boolean, so bean tools find this property through
	 * getContractRulesApplied.
	 */
	public Boolean getContractRulesApplied(){
		return contractRulesApplied;
	}
	public void setContractRulesApplied(Boolean value){
		this.contractRulesApplied=value;
	}

	public ObjectReferenceExport getBlankOwner(){
		return blankOwner;
	}
	public void setBlankOwner(ObjectReferenceExport value){
		this.blankOwner=value;
	}

	public ObjectReferenceExport getBlankType(){
		return blankType;
	}
	public void setBlankType(ObjectReferenceExport value){
		this.blankType=value;
	}

	public Boolean getChecked(){
		return checked;
	}
	public void setChecked(Boolean value){
		this.checked=value;
	}

	public Boolean getCompleted(){
		return completed;
	}
	public void setCompleted(Boolean value){
		this.completed=value;
	}

	public Boolean getEticket(){
		return eticket;
	}
	public void setEticket(Boolean value){
		this.eticket=value;
	}

	public Date getIssueDate(){
		return issueDate;
	}
	public void setIssueDate(Date value){
		this.issueDate=value;
	}

	public ObjectReferenceExport getStatus(){
		return status;
	}
	public void setStatus(ObjectReferenceExport value){
		this.status=value;
	}

	public String getPcc(){
		return pcc;
	}
	public void setPcc(String value){
		this.pcc=value;
	}

	public ObjectReferenceExport getAgent(){
		return agent;
	}
	public void setAgent(ObjectReferenceExport value){
		this.agent=value;
	}

	public ObjectReferenceExport getSalesPoint(){
		return salesPoint;
	}
	public void setSalesPoint(ObjectReferenceExport value){
		this.salesPoint=value;
	}

	public ObjectReferenceExport getSubagency(){
		return subagency;
	}
	public void setSubagency(ObjectReferenceExport value){
		this.subagency=value;
	}

	public ObjectReferenceExport getAgency(){
		return agency;
	}
	public void setAgency(ObjectReferenceExport value){
		this.agency=value;
	}

	public SupplierExport getSupplier(){
		return supplier;
	}
	public void setSupplier(SupplierExport value){
		this.supplier=value;
	}

	public String getScn(){
		return scn;
	}
	public void setScn(String value){
		this.scn=value;
	}

	public String getRelatedProductUid(){
		return relatedProductUid;
	}
	public void setRelatedProductUid(String value){
		this.relatedProductUid=value;
	}

	public String getTravellerUid(){
		return travellerUid;
	}
	public void setTravellerUid(String value){
		this.travellerUid=value;
	}

	public String getDepartureLocationName(){
		return departureLocationName;
	}
	public void setDepartureLocationName(String value){
		this.departureLocationName=value;
	}

	public String getArrivalLocationName(){
		return arrivalLocationName;
	}
	public void setArrivalLocationName(String value){
		this.arrivalLocationName=value;
	}

	public MoneyExport getInsuranceSum(){
		return insuranceSum;
	}
	public void setInsuranceSum(MoneyExport value){
		this.insuranceSum=value;
	}

	/**
	 * Returns the raw BigDecimal. BigDecimal is immutable, so sharing the reference cannot change
	 * this record.
	 */
	public BigDecimal getEquivalentSum(){
		return equivalentSum;
	}
	public void setEquivalentSum(BigDecimal value){
		this.equivalentSum=value;
	}

	public MoneyExport getTotalVendorCommissions(){
		return totalVendorCommissions;
	}
	public void setTotalVendorCommissions(MoneyExport value){
		this.totalVendorCommissions=value;
	}

	public MoneyExport getTotalSubagencyCommissions(){
		return totalSubagencyCommissions;
	}
	public void setTotalSubagencyCommissions(MoneyExport value){
		this.totalSubagencyCommissions=value;
	}

	public MoneyExport getTotalClientCommissions(){
		return totalClientCommissions;
	}
	public void setTotalClientCommissions(MoneyExport value){
		this.totalClientCommissions=value;
	}

	public MoneyExport getTotalVendorServiceFee(){
		return totalVendorServiceFee;
	}
	public void setTotalVendorServiceFee(MoneyExport value){
		this.totalVendorServiceFee=value;
	}

	public MoneyExport getTotalSubagencyServiceFee(){
		return totalSubagencyServiceFee;
	}
	public void setTotalSubagencyServiceFee(MoneyExport value){
		this.totalSubagencyServiceFee=value;
	}

	public MoneyExport getTotalClientServiceFee(){
		return totalClientServiceFee;
	}
	public void setTotalClientServiceFee(MoneyExport value){
		this.totalClientServiceFee=value;
	}

	public Boolean getBusiness(){
		return business;
	}
	public void setBusiness(Boolean value){
		this.business=value;
	}

	public StatisticalDataExport getStatisticalData(){
		return statisticalData;
	}
	public void setStatisticalData(StatisticalDataExport value){
		this.statisticalData=value;
	}

	public String getComments(){
		return comments;
	}
	public void setComments(String value){
		this.comments=value;
	}

	public String getPaymentCode(){
		return paymentCode;
	}
	public void setPaymentCode(String value){
		this.paymentCode=value;
	}

	public ContractExport getClientContract(){
		return clientContract;
	}
	public void setClientContract(ContractExport value){
		this.clientContract=value;
	}

	public ContractExport getSubagencyContract(){
		return subagencyContract;
	}
	public void setSubagencyContract(ContractExport value){
		this.subagencyContract=value;
	}

	public ContractExport getVendorContract(){
		return vendorContract;
	}
	public void setVendorContract(ContractExport value){
		this.vendorContract=value;
	}

	public ContractExport getTechnicalProviderContract(){
		return technicalProviderContract;
	}
	public void setTechnicalProviderContract(ContractExport value){
		this.technicalProviderContract=value;
	}

	/**
	 * Last scalar accessor pair. Everything after this point is either a list member or the
	 * name-based access.
	 */
	public Boolean getModified(){
		return modified;
	}
	public void setModified(Boolean value){
		this.modified=value;
	}

	/**
	 * Each list is final and created with its instance, so the getter never returns null and no
	 * setter exists. To change the contents, callers add to or clear the list that the getter
	 * returns.
	 */
	private final List<CommissionExport> vendorCommissions=new ArrayList<>();
	public List<CommissionExport> getVendorCommissions(){
		return vendorCommissions;
	}

	private final List<CommissionExport> subagencyCommissions=new ArrayList<>();
	public List<CommissionExport> getSubagencyCommissions(){
		return subagencyCommissions;
	}

	private final List<CommissionExport> clientCommissions=new ArrayList<>();
	public List<CommissionExport> getClientCommissions(){
		return clientCommissions;
	}

	/**
	 * The service fee lists hold CommissionExport elements, the same element type as the
	 * commission lists, and are separate from the total service fee fields above.
	 */
	private final List<CommissionExport> vendorServiceFee=new ArrayList<>();
	public List<CommissionExport> getVendorServiceFee(){
		return vendorServiceFee;
	}

	private final List<CommissionExport> subagencyServiceFee=new ArrayList<>();
	public List<CommissionExport> getSubagencyServiceFee(){
		return subagencyServiceFee;
	}

	private final List<CommissionExport> clientServiceFee=new ArrayList<>();
	public List<CommissionExport> getClientServiceFee(){
		return clientServiceFee;
	}

	/**
	 * Filled only through the returned live list, like the other collections. getValue("fops")
	 * returns this same instance.
	 */
	private final List<FopExport> fops=new ArrayList<>();
	public List<FopExport> getFops(){
		return fops;
	}


	/**
	 * Maps a member name to its field through a chain of exact, case-sensitive equals checks, and
	 * the first match returns. For example, "pcc" returns the pcc field, while "PCC" matches
	 * nothing here and is passed to super.getValue. Because the comparisons are written as
	 * literal.equals(memberId), a null memberId fails every test without throwing here and reaches
	 * the superclass call.
	 */
	@Override
	public Object getValue(String memberId){
		// The order of the checks does not affect results, because each literal is distinct.
		if("uid".equals(memberId)){
			return uid;
		}
		if("ticketType".equals(memberId)){
			return ticketType;
		}
		if("departureDate".equals(memberId)){
			return departureDate;
		}
		if("systemNumber".equals(memberId)){
			return systemNumber;
		}
		if("flightNumber".equals(memberId)){
			return flightNumber;
		}
		if("passengerType".equals(memberId)){
			return passengerType;
		}
		if("contractRulesApplied".equals(memberId)){
			return contractRulesApplied;
		}
		if("blankOwner".equals(memberId)){
			return blankOwner;
		}
		if("blankType".equals(memberId)){
			return blankType;
		}
		if("checked".equals(memberId)){
			return checked;
		}
		if("completed".equals(memberId)){
			return completed;
		}
		if("eticket".equals(memberId)){
			return eticket;
		}
		if("issueDate".equals(memberId)){
			return issueDate;
		}
		if("status".equals(memberId)){
			return status;
		}
		if("pcc".equals(memberId)){
			return pcc;
		}
		if("agent".equals(memberId)){
			return agent;
		}
		if("salesPoint".equals(memberId)){
			return salesPoint;
		}
		if("subagency".equals(memberId)){
			return subagency;
		}
		if("agency".equals(memberId)){
			return agency;
		}
		if("supplier".equals(memberId)){
			return supplier;
		}
		if("scn".equals(memberId)){
			return scn;
		}
		if("relatedProductUid".equals(memberId)){
			return relatedProductUid;
		}
		if("travellerUid".equals(memberId)){
			return travellerUid;
		}
		if("departureLocationName".equals(memberId)){
			return departureLocationName;
		}
		if("arrivalLocationName".equals(memberId)){
			return arrivalLocationName;
		}
		if("insuranceSum".equals(memberId)){
			return insuranceSum;
		}
		if("equivalentSum".equals(memberId)){
			return equivalentSum;
		}
		if("totalVendorCommissions".equals(memberId)){
			return totalVendorCommissions;
		}
		if("totalSubagencyCommissions".equals(memberId)){
			return totalSubagencyCommissions;
		}
		if("totalClientCommissions".equals(memberId)){
			return totalClientCommissions;
		}
		if("totalVendorServiceFee".equals(memberId)){
			return totalVendorServiceFee;
		}
		if("totalSubagencyServiceFee".equals(memberId)){
			return totalSubagencyServiceFee;
		}
		if("totalClientServiceFee".equals(memberId)){
			return totalClientServiceFee;
		}
		if("business".equals(memberId)){
			return business;
		}
		if("statisticalData".equals(memberId)){
			return statisticalData;
		}
		if("comments".equals(memberId)){
			return comments;
		}
		if("paymentCode".equals(memberId)){
			return paymentCode;
		}
		if("clientContract".equals(memberId)){
			return clientContract;
		}
		if("subagencyContract".equals(memberId)){
			return subagencyContract;
		}
		if("vendorContract".equals(memberId)){
			return vendorContract;
		}
		if("technicalProviderContract".equals(memberId)){
			return technicalProviderContract;
		}
		if("modified".equals(memberId)){
			return modified;
		}
		// List members are returned as the live lists, not copies, so callers of getValue can
		// change the record's collections through the result.
		if("vendorCommissions".equals(memberId)){
			return vendorCommissions;
		}
		if("subagencyCommissions".equals(memberId)){
			return subagencyCommissions;
		}
		if("clientCommissions".equals(memberId)){
			return clientCommissions;
		}
		if("vendorServiceFee".equals(memberId)){
			return vendorServiceFee;
		}
		if("subagencyServiceFee".equals(memberId)){
			return subagencyServiceFee;
		}
		if("clientServiceFee".equals(memberId)){
			return clientServiceFee;
		}
		if("fops".equals(memberId)){
			return fops;
		}
		// Any name not listed above is handled by BaseEntityExport. A name matched in this method
		// takes precedence over any handling of the same name in the superclass.
		return super.getValue(memberId);
	}

	/**
	 * Writes a field chosen by name, casting the untyped value to that field's declared type. A
	 * value of the wrong type throws ClassCastException before the assignment, so the field keeps
	 * its old value. A null value passes every cast and clears the field.
	 */
	@Override
	public void setValue(String memberId, Object value){
		if("uid".equals(memberId)){
			// For example, setValue("uid", 42) throws ClassCastException because an Integer cannot
			// be cast to String, while setValue("uid", null) sets uid to null.
			uid=(String)value;
			// The early return stops a matched name from also reaching super.setValue at the end
			// of the method.
			return;
		}
		if("ticketType".equals(memberId)){
			ticketType=(ObjectReferenceExport)value;
			return;
		}
		if("departureDate".equals(memberId)){
			departureDate=(Date)value;
			return;
		}
		if("systemNumber".equals(memberId)){
			systemNumber=(String)value;
			return;
		}
		if("flightNumber".equals(memberId)){
			flightNumber=(String)value;
			return;
		}
		if("passengerType".equals(memberId)){
			passengerType=(ObjectReferenceExport)value;
			return;
		}
		if("contractRulesApplied".equals(memberId)){
			// The cast to Boolean needs a Boolean object. A string such as "true" throws
			// ClassCastException; it is not parsed.
			contractRulesApplied=(Boolean)value;
			return;
		}
		if("blankOwner".equals(memberId)){
			blankOwner=(ObjectReferenceExport)value;
			return;
		}
		if("blankType".equals(memberId)){
			blankType=(ObjectReferenceExport)value;
			return;
		}
		if("checked".equals(memberId)){
			checked=(Boolean)value;
			return;
		}
		if("completed".equals(memberId)){
			completed=(Boolean)value;
			return;
		}
		if("eticket".equals(memberId)){
			eticket=(Boolean)value;
			return;
		}
		if("issueDate".equals(memberId)){
			issueDate=(Date)value;
			return;
		}
		if("status".equals(memberId)){
			status=(ObjectReferenceExport)value;
			return;
		}
		if("pcc".equals(memberId)){
			pcc=(String)value;
			return;
		}
		if("agent".equals(memberId)){
			agent=(ObjectReferenceExport)value;
			return;
		}
		if("salesPoint".equals(memberId)){
			salesPoint=(ObjectReferenceExport)value;
			return;
		}
		if("subagency".equals(memberId)){
			subagency=(ObjectReferenceExport)value;
			return;
		}
		if("agency".equals(memberId)){
			agency=(ObjectReferenceExport)value;
			return;
		}
		if("supplier".equals(memberId)){
			// The cast must match SupplierExport, not ObjectReferenceExport, unlike the party
			// fields above.
			supplier=(SupplierExport)value;
			return;
		}
		if("scn".equals(memberId)){
			scn=(String)value;
			return;
		}
		if("relatedProductUid".equals(memberId)){
			relatedProductUid=(String)value;
			return;
		}
		if("travellerUid".equals(memberId)){
			travellerUid=(String)value;
			return;
		}
		if("departureLocationName".equals(memberId)){
			departureLocationName=(String)value;
			return;
		}
		if("arrivalLocationName".equals(memberId)){
			arrivalLocationName=(String)value;
			return;
		}
		if("insuranceSum".equals(memberId)){
			// Needs a MoneyExport. Passing a BigDecimal here throws ClassCastException, even
			// though equivalentSum just below takes a BigDecimal.
			insuranceSum=(MoneyExport)value;
			return;
		}
		if("equivalentSum".equals(memberId)){
			// Needs a BigDecimal. Numbers of other types, such as Double, fail the cast.
			equivalentSum=(BigDecimal)value;
			return;
		}
		if("totalVendorCommissions".equals(memberId)){
			totalVendorCommissions=(MoneyExport)value;
			return;
		}
		if("totalSubagencyCommissions".equals(memberId)){
			totalSubagencyCommissions=(MoneyExport)value;
			return;
		}
		if("totalClientCommissions".equals(memberId)){
			totalClientCommissions=(MoneyExport)value;
			return;
		}
		if("totalVendorServiceFee".equals(memberId)){
			totalVendorServiceFee=(MoneyExport)value;
			return;
		}
		if("totalSubagencyServiceFee".equals(memberId)){
			totalSubagencyServiceFee=(MoneyExport)value;
			return;
		}
		if("totalClientServiceFee".equals(memberId)){
			totalClientServiceFee=(MoneyExport)value;
			return;
		}
		if("business".equals(memberId)){
			business=(Boolean)value;
			return;
		}
		if("statisticalData".equals(memberId)){
			statisticalData=(StatisticalDataExport)value;
			return;
		}
		if("comments".equals(memberId)){
			comments=(String)value;
			return;
		}
		if("paymentCode".equals(memberId)){
			paymentCode=(String)value;
			return;
		}
		// The four contract fields all take ContractExport, and each has its own branch, so
		// setting one never affects the others.
		if("clientContract".equals(memberId)){
			clientContract=(ContractExport)value;
			return;
		}
		if("subagencyContract".equals(memberId)){
			subagencyContract=(ContractExport)value;
			return;
		}
		if("vendorContract".equals(memberId)){
			vendorContract=(ContractExport)value;
			return;
		}
		if("technicalProviderContract".equals(memberId)){
			technicalProviderContract=(ContractExport)value;
			return;
		}
		// This is the last branch. No branch here handles the seven list names, so a call such as
		// setValue("vendorCommissions", list) does not replace that final list and goes to
		// super.setValue instead.
		if("modified".equals(memberId)){
			modified=(Boolean)value;
			return;
		}
		// Names not matched above, including the list members and any names the superclass
		// defines, are passed on together with the uncast value.
		super.setValue(memberId, value);
	}
}
