/*
 * Holds booking data for form of payment checks. The collections have no setters, so callers fill
 * them through the getters, which return the live collections.
 */
package com.evtavan.xtrip.common.model.rules.standard.formOfPayment;

import com.evtavan.xtrip.common.model.system.Money;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Набор свойств бронирования для правил проверки форм оплаты: типы форм оплаты и карт, карта
 * агентства, суммы ценовых котировок, ремарки и валидирующие перевозчики
 */
public class FOPAviaPropertySet implements FOPPropertiesProvider {

	/**
	 * Starts as null, while agencyCard starts as false.
	 */
	private Date date;

	private boolean agencyCard;

	/**
	 * Form of payment types and price quote totals are lists, so they keep duplicates and
	 * insertion order.
	 */
	private final List<String> fopTypes = new ArrayList<>();

	/**
	 * Card types, remarks and validating carriers are insertion-ordered sets, so adding a value
	 * twice keeps one copy.
	 */
	private final Collection<String> cardTypes = new LinkedHashSet<>();

	private final Collection<Money> PQTotals = new ArrayList<>();

	private final Collection<String> remarks = new LinkedHashSet<>();

	private final Collection<String> validatingCarriers = new LinkedHashSet<>();

	public Date getDate() {
		return date;
	}

	public void setDate(Date value) {
		date = value;
	}

	public boolean isAgencyCard() {
		return agencyCard;
	}

	public void setAgencyCard(boolean value) {
		agencyCard = value;
	}

	public List<String> getFopTypes() {
		return fopTypes;
	}

	public Collection<String> getCardTypes() {
		return cardTypes;
	}

	public Collection<Money> getPQTotals() {
		return PQTotals;
	}

	public Collection<String> getRemarks() {
		return remarks;
	}

	public Collection<String> getValidatingCarriers() {
		return validatingCarriers;
	}
}
