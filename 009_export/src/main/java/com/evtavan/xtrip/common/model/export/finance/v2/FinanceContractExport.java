/*
 * Describes a contract between a customer and a supplier organization for finance export. It holds
 * the contract's uid, name, number, currency code, contract and agreement type references, and its
 * start, end and issue dates. Both parties are embedded as BasicOrganizationExport objects, the
 * same type used for billing item suppliers and booking customers. Every field is a single value,
 * so getValue and setValue cover all eleven fields, and any other name goes to BaseEntityExport.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.ObjectReferenceExport;

import java.util.Date;

public class FinanceContractExport extends BaseEntityExport {

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String value) {
		this.uid = value;
	}

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	private ObjectReferenceExport contractType;

	public ObjectReferenceExport getContractType() {
		return contractType;
	}

	public void setContractType(ObjectReferenceExport value) {
		this.contractType = value;
	}

	private ObjectReferenceExport agreementType;

	public ObjectReferenceExport getAgreementType() {
		return agreementType;
	}

	public void setAgreementType(ObjectReferenceExport value) {
		this.agreementType = value;
	}

	private String number;

	public String getNumber() {
		return number;
	}

	public void setNumber(String value) {
		this.number = value;
	}

	/**
	 * Held as a String, unlike ChartOfAccountsElementExport, where currency is an object
	 * reference.
	 */
	private String currency;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String value) {
		this.currency = value;
	}

	/**
	 * Nothing here relates the three dates to each other. Each is set independently and may be
	 * null.
	 */
	private Date startDate;

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date value) {
		this.startDate = value;
	}

	private Date endDate;

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date value) {
		this.endDate = value;
	}

	private Date issueDate;

	public Date getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(Date value) {
		this.issueDate = value;
	}

	private BasicOrganizationExport customer;

	public BasicOrganizationExport getCustomer() {
		return customer;
	}

	public void setCustomer(BasicOrganizationExport value) {
		this.customer = value;
	}

	private BasicOrganizationExport supplier;

	public BasicOrganizationExport getSupplier() {
		return supplier;
	}

	public void setSupplier(BasicOrganizationExport value) {
		this.supplier = value;
	}

	/**
	 * Returns the field named by memberId using an exact, case-sensitive match. For example,
	 * "startDate" gives startDate, while "startdate" falls through to super.getValue.
	 */
	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId))
			return uid;
		if ("name".equals(memberId))
			return name;
		if ("contractType".equals(memberId))
			return contractType;
		if ("agreementType".equals(memberId))
			return agreementType;
		if ("number".equals(memberId))
			return number;
		if ("currency".equals(memberId))
			return currency;
		if ("startDate".equals(memberId))
			return startDate;
		if ("endDate".equals(memberId))
			return endDate;
		if ("issueDate".equals(memberId))
			return issueDate;
		if ("customer".equals(memberId))
			return customer;
		if ("supplier".equals(memberId))
			return supplier;
		return super.getValue(memberId);
	}

	/**
	 * Sets any of the eleven fields by name after a cast. "currency" takes a String here, so
	 * passing an ObjectReferenceExport throws ClassCastException. A null value clears the field.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			uid = (String) value;
			return;
		}
		if ("name".equals(memberId)) {
			name = (String) value;
			return;
		}
		if ("contractType".equals(memberId)) {
			contractType = (ObjectReferenceExport) value;
			return;
		}
		if ("agreementType".equals(memberId)) {
			agreementType = (ObjectReferenceExport) value;
			return;
		}
		if ("number".equals(memberId)) {
			number = (String) value;
			return;
		}
		if ("currency".equals(memberId)) {
			currency = (String) value;
			return;
		}
		if ("startDate".equals(memberId)) {
			startDate = (Date) value;
			return;
		}
		if ("endDate".equals(memberId)) {
			endDate = (Date) value;
			return;
		}
		if ("issueDate".equals(memberId)) {
			issueDate = (Date) value;
			return;
		}
		if ("customer".equals(memberId)) {
			customer = (BasicOrganizationExport) value;
			return;
		}
		if ("supplier".equals(memberId)) {
			supplier = (BasicOrganizationExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
