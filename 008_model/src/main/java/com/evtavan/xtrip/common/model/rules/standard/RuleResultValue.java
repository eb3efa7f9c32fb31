package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;

import java.io.Serializable;

/**
 * Значение результата правила комиссии: величина и валюта ("%" - процент) для типа цели;
 * для комиссий по формам оплаты - пара матриц (значения, коды валют) тип оплаты x тип цели
 */
public class RuleResultValue implements Serializable {

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("rawtypes")
	private EntityReference target;

	private double value;

	/**
	 * Null or "%" means the value is a percentage (see RulesHelper.isRate).
	 */
	private String currencyCode;

	/**
	 * Payment type by target type matrices; rows follow RulesHelper.paymentTypes, columns follow
	 * RulesHelper.targetTypes.
	 */
	private Object[] fopValues;

	@SuppressWarnings("rawtypes")
	public EntityReference getTarget() {
		return target;
	}

	@SuppressWarnings("rawtypes")
	public void setTarget(EntityReference target) {
		this.target = target;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public Object[] getFopValues() {
		return fopValues;
	}

	public void setFopValues(Object[] fopValues) {
		this.fopValues = fopValues;
	}
}
