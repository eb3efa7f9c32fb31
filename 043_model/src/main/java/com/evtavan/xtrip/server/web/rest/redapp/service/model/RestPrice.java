/*
 * Holds a decimal amount paired with a currency reference. The two fields can be reached through
 * the typed accessors or by member name through getValue and setValue, and any other name is
 * passed to the base entity.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.model;

import com.evtavan.xtrip.common.rest.BaseRestEntity;

import java.math.BigDecimal;

public class RestPrice extends BaseRestEntity {
	private static final long serialVersionUID = -2295897425089761274L;
	private BigDecimal amount;
	private RestReference currency;
	public BigDecimal getAmount(){
		return amount;
	}
	public void setAmount(BigDecimal value){
		amount=value;
	}
	public RestReference getCurrency(){
		return currency;
	}
	public void setCurrency(RestReference value){
		currency=value;
	}
	@Override
	public Object getValue(String memberId){
		if ("amount".equals(memberId))
			return amount;
		if ("currency".equals(memberId))
			return currency;
		return super.getValue(memberId);
	}
	@Override
	public void setValue(String memberId, Object value){
		// A value that is not a BigDecimal throws ClassCastException here, before the field is
		// assigned. Null is accepted and clears the amount.
		if ("amount".equals(memberId)){
			amount=(BigDecimal)value;
			return;
		}
		if ("currency".equals(memberId)){
			currency=(RestReference)value;
			return;
		}
		super.setValue(memberId, value);
	}
}
