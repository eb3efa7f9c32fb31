/*
 * Holds the standard rule targets as shared constants, each built from an identifier that repeats
 * its field name and an English display name. The class only creates these objects; registering or
 * matching them happens wherever they are passed.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Стандартные цели правил (типы объектов, к которым применяются правила договоров)
 */
public final class Targets {

	public static final RuleTarget ADDITIONAL_SERVICE_PRODUCT = new RuleTarget("ADDITIONAL_SERVICE_PRODUCT", "Additional service product");

	public static final RuleTarget AEROEXPRESS_COMMISSION = new RuleTarget("AEROEXPRESS_COMMISSION", "Aeroexpress commission");

	public static final RuleTarget AGENT_TOUCH_COMMISSION = new RuleTarget("AGENT_TOUCH_COMMISSION", "Agent touch commission");

	public static final RuleTarget AVIA_SUBSIDIZED = new RuleTarget("AVIA_SUBSIDIZED", "Avia subsidized");

	public static final RuleTarget CAR = new RuleTarget("CAR", "Car");

	public static final RuleTarget DELIVERY = new RuleTarget("DELIVERY", "Delivery");

	public static final RuleTarget HOTELS_COMMISSION = new RuleTarget("HOTELS_COMMISSION", "Hotels commission");

	/**
	 * Domestic and foreign hotels are separate targets with their own identifiers, apart from the
	 * HOTELS_COMMISSION target.
	 */
	public static final RuleTarget HOTELS_DOMESTIC = new RuleTarget("HOTELS_DOMESTIC", "Hotels domestic");

	public static final RuleTarget HOTELS_FOREIGN = new RuleTarget("HOTELS_FOREIGN", "Hotels foreign");

	public static final RuleTarget INSURANCE_ACCIDENT_COMMISSION = new RuleTarget("INSURANCE_ACCIDENT_COMMISSION", "Insurance accident commission");

	public static final RuleTarget INSURANCE_TOURISTIC_COMMISSION = new RuleTarget("INSURANCE_TOURISTIC_COMMISSION", "Insurance touristic commission");

	public static final RuleTarget PRODUCT_COMMISSION = new RuleTarget("PRODUCT_COMMISSION", "Product commission");

	public static final RuleTarget TECHNICAL_FEE = new RuleTarget("TECHNICAL_FEE", "Technical fee");

	/**
	 * TECHNICAL_FEE_SYSTEM carries its own identifier, so it is a target distinct from
	 * TECHNICAL_FEE rather than a variant of it.
	 */
	public static final RuleTarget TECHNICAL_FEE_SYSTEM = new RuleTarget("TECHNICAL_FEE_SYSTEM", "Technical fee system");

	public static final RuleTarget TRANSFER = new RuleTarget("TRANSFER", "Transfer");

	public static final RuleTarget VISA_PRODUCT_COMMISSION = new RuleTarget("VISA_PRODUCT_COMMISSION", "Visa product commission");

	public static final RuleTarget TAXI = new RuleTarget("TAXI", "Taxi");

	/**
	 * The private constructor leaves the constants as the only use of the class.
	 */
	private Targets() {
	}
}
