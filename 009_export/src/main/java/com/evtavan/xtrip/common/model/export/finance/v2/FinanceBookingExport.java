/*
 * Identifies a booking for finance export by uid, number and creation date. The customer is
 * embedded as a full BasicOrganizationExport rather than a reference.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;

import java.util.Date;

public class FinanceBookingExport extends BaseEntityExport {

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String value) {
		this.uid = value;
	}

	private String number;

	public String getNumber() {
		return number;
	}

	public void setNumber(String value) {
		this.number = value;
	}

	/**
	 * Stored as the given Date instance, and the getter returns that same instance.
	 */
	private Date createDate;

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date value) {
		this.createDate = value;
	}

	private BasicOrganizationExport customer;

	public BasicOrganizationExport getCustomer() {
		return customer;
	}

	public void setCustomer(BasicOrganizationExport value) {
		this.customer = value;
	}

	@Override
	public Object getValue(String memberId) {
		if ("uid".equals(memberId))
			return uid;
		if ("number".equals(memberId))
			return number;
		if ("createDate".equals(memberId))
			return createDate;
		if ("customer".equals(memberId))
			return customer;
		return super.getValue(memberId);
	}

	/**
	 * All four fields are settable by name. createDate needs a java.util.Date and customer a
	 * BasicOrganizationExport; any other type makes the cast throw ClassCastException.
	 */
	@Override
	public void setValue(String memberId, Object value) {
		if ("uid".equals(memberId)) {
			uid = (String) value;
			return;
		}
		if ("number".equals(memberId)) {
			number = (String) value;
			return;
		}
		if ("createDate".equals(memberId)) {
			createDate = (Date) value;
			return;
		}
		if ("customer".equals(memberId)) {
			customer = (BasicOrganizationExport) value;
			return;
		}
		super.setValue(memberId, value);
	}
}
