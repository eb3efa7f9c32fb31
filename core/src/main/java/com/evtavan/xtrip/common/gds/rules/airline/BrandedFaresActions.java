/*
 * Declares the branded fare rule actions as constants, which GDSRulesEnvironment registers through
 * its CONSTANTS list. Each action's third argument is a method name, and every one matches a
 * setter of CommonAirlineActionSet with the same suffix as the constant. A renamed setter there
 * therefore needs the string here changed as well, spelling included. The segment refund and
 * exchange actions have no ticket counterparts here, although CommonAirlineActionSet also holds
 * ticket fields.
 */
package com.evtavan.xtrip.common.gds.rules.airline;

import com.evtavan.xtrip.common.rules.elements.RuleAction;

/**
 * Действия правил брендированных тарифов: название бренда, багаж, штрафы сегмента и услуги тарифа
 */
public final class BrandedFaresActions {

	/**
	 * setDisplayName is overloaded in CommonAirlineActionSet, once for String and once for
	 * L10nString. The String form builds a new L10nString that holds the value.
	 */
	public static final RuleAction BRAND_NAME = new RuleAction("BRAND_NAME", "Brand name", "setDisplayName");

	public static final RuleAction LUGGAGE_INFO = new RuleAction("LUGGAGE_INFO", "Luggage info", "setLuggageInfo");

	/**
	 * Paid luggage has two actions, a description and a Money price, which are set separately, so
	 * a rule may give one without the other.
	 */
	public static final RuleAction PAID_LUGGAGE_INFO = new RuleAction("PAID_LUGGAGE_INFO", "Paid luggage info", "setPaidLuggageInfo");

	public static final RuleAction PAID_LUGGAGE_PRICE = new RuleAction("PAID_LUGGAGE_PRICE", "Paid luggage price", "setPaidLuggagePrice");

	public static final RuleAction CABIN_LUGGAGE_INFO = new RuleAction("CABIN_LUGGAGE_INFO", "Cabin luggage info", "setCabinLuggageInfo");

	public static final RuleAction PAID_CABIN_LUGGAGE_INFO = new RuleAction("PAID_CABIN_LUGGAGE_INFO", "Paid cabin luggage info", "setPaidCabinLuggageInfo");

	public static final RuleAction PAID_CABIN_LUGGAGE_PRICE = new RuleAction("PAID_CABIN_LUGGAGE_PRICE", "Paid cabin luggage price", "setPaidCabinLuggagePrice");

	/**
	 * The four flag actions starting here target Boolean setters, and the four after them target
	 * Money setters, each split into before and after departure.
	 */
	public static final RuleAction REFUNDABLE_BEFORE_DEPARTURE_SEGMENT = new RuleAction("REFUNDABLE_BEFORE_DEPARTURE_SEGMENT", "Refundable before departure", "setRefundableBeforeDepartureSegment");

	public static final RuleAction REFUNDABLE_AFTER_DEPARTURE_SEGMENT = new RuleAction("REFUNDABLE_AFTER_DEPARTURE_SEGMENT", "Refundable after departure", "setRefundableAfterDepartureSegment");

	public static final RuleAction EXCHANGABLE_BEFORE_DEPARTURE_SEGMENT = new RuleAction("EXCHANGABLE_BEFORE_DEPARTURE_SEGMENT", "Exchangable before departure", "setExchangableBeforeDepartureSegment");

	public static final RuleAction EXCHANGABLE_AFTER_DEPARTURE_SEGMENT = new RuleAction("EXCHANGABLE_AFTER_DEPARTURE_SEGMENT", "Exchangable after departure", "setExchangableAfterDepartureSegment");

	public static final RuleAction REFUND_BEFORE_DEPARTURE_SEGMENT = new RuleAction("REFUND_BEFORE_DEPARTURE_SEGMENT", "Refund before departure", "setRefundBeforeDepartureSegment");

	public static final RuleAction REFUND_AFTER_DEPARTURE_SEGMENT = new RuleAction("REFUND_AFTER_DEPARTURE_SEGMENT", "Refund after departure", "setRefundAfterDepartureSegment");

	public static final RuleAction EXCHANGE_BEFORE_DEPARTURE_SEGMENT = new RuleAction("EXCHANGE_BEFORE_DEPARTURE_SEGMENT", "Exchange before departure", "setExchangeBeforeDepartureSegment");

	public static final RuleAction EXCHANGE_AFTER_DEPARTURE_SEGMENT = new RuleAction("EXCHANGE_AFTER_DEPARTURE_SEGMENT", "Exchange after departure", "setExchangeAfterDepartureSegment");

	/**
	 * These seven service actions target Boolean setters, so any value a rule does not set stays
	 * null in CommonAirlineActionSet.
	 */
	public static final RuleAction MEAL_SERVICE = new RuleAction("MEAL_SERVICE", "Meal service", "setMealService");

	public static final RuleAction BUSINESS_LOUNGE_ACCESS = new RuleAction("BUSINESS_LOUNGE_ACCESS", "Business lounge access", "setBusinessLoungeAccess");

	public static final RuleAction CLASS_UPGRADE_AVAILABLE = new RuleAction("CLASS_UPGRADE_AVAILABLE", "Class upgrade available", "setClassUpgradeAvailable");

	public static final RuleAction EXTRA_MILEAGE_BONUS = new RuleAction("EXTRA_MILEAGE_BONUS", "Extra mileage bonus", "setExtraMileageBonus");

	public static final RuleAction PRIORITY_BOARDING = new RuleAction("PRIORITY_BOARDING", "Priority boarding", "setPriorityBoarding");

	public static final RuleAction SEAT_CHOICE = new RuleAction("SEAT_CHOICE", "Seat choice", "setSeatChoice");

	public static final RuleAction TRANSFER_INCLUDED = new RuleAction("TRANSFER_INCLUDED", "Transfer included", "setTransferIncluded");

	private BrandedFaresActions() {
	}
}
