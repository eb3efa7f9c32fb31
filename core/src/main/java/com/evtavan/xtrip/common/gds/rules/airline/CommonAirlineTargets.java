package com.evtavan.xtrip.common.gds.rules.airline;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели правил общих настроек авиакомпаний
 */
public final class CommonAirlineTargets {

	/**
	 * Перелёты и бронирования: брендированные тарифы, DOCO/DOCA, FOID, исключение из поиска
	 */
	public static final RuleTarget AIRLINE_RULES = new RuleTarget("AIRLINE_RULES", "Airline rules");

	/**
	 * Target code and display name. The code is what rules are stored against, so it must stay
	 * unchanged.
	 */
	public static final RuleTarget EXCHANGE_RULES = new RuleTarget("EXCHANGE_RULES", "Exchange rules");

	/**
	 * Аннулирование и возврат авиа услуг
	 */
	public static final RuleTarget UNSELL_RULES = new RuleTarget("UNSELL_RULES", "Unsell rules");

	/**
	 * Only a holder of the targets, and never instantiated.
	 */
	private CommonAirlineTargets() {
	}
}
