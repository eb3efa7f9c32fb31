package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

/**
 * Price for a span of nights, with the dates kept as strings.
 */
public class RestNightDetails extends BaseRestEntity {

	private static final long serialVersionUID = -5533490432259778802L;
	private RestPrice price;
	private String fromDate;
	private String toDate;
	/**
	 * @return the price
	 */
	public RestPrice getPrice(){ 
		return price;
	}
	/**
	 * @param value the price to set
	 */
	public void setPrice(RestPrice value){ 
		price=value;
	}
	/**
	 * @return the fromDate
	 */
	public String getFromDate(){ 
		return fromDate;
	}
	/**
	 * @param value the fromDate to set
	 */
	public void setFromDate(String value){ 
		fromDate=value;
	}
	/**
	 * @return the toDate
	 */
	public String getToDate(){ 
		return toDate;
	}
	/**
	 * @param value the toDate to set
	 */
	public void setToDate(String value){ 
		toDate=value;
	}
	@Override
	public Object getValue(String memberId) {
		if ("price".equals(memberId)) return price; //$NON-NLS-1$
		if ("fromDate".equals(memberId)) return fromDate; //$NON-NLS-1$
		if ("toDate".equals(memberId)) return toDate; //$NON-NLS-1$
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value) {
		// The value must be a RestPrice or null, otherwise the cast throws ClassCastException.
		if ("price".equals(memberId)) {price=(RestPrice) value; return;} //$NON-NLS-1$
		if ("fromDate".equals(memberId)) {fromDate=(String) value; return;} //$NON-NLS-1$
		if ("toDate".equals(memberId)) {toDate=(String) value; return;} //$NON-NLS-1$
		super.setValue(memberId, value);
	}
}
