/*
 * Holds the shipments date set by shipments date rules, plus a period begin and end that have
 * getters only.
 */
package com.evtavan.xtrip.common.model.rules.finance;

import java.util.Date;

/**
 * Результаты правил даты отгрузки: дата и период отгрузки
 */
public class ShipmentsDateActionSet {

	private Date shipmentsDate;

	private Date shipmentPeriodBegin;

	private Date shipmentPeriodEnd;

	public void setShipmentsDate(Date value) {
		// Each call replaces the previous date, so the last rule applied wins.
		shipmentsDate = value;
	}

	public Date getShipmentsDate() {
		return shipmentsDate;
	}

	public Date getShipmentPeriodBegin() {
		return shipmentPeriodBegin;
	}

	public Date getShipmentPeriodEnd() {
		return shipmentPeriodEnd;
	}
}
