package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.rules.elements.RuleTarget;

/**
 * Цели правил GDS: параметры бронирования в GDS, минимальное время стыковки, параметры возврата
 */
public final class Targets {

	/**
	 * Targets are collected by GDSRulesEnvironment through their public static fields. Each id is
	 * the first constructor argument and is kept as it stands.
	 */
	public static final RuleTarget GDS_PARAMETERS = new RuleTarget("GDS_PARAMETERS", "Gds parameters");

	/**
	 * Параметры GDS, вычисляемые по перелёту (поиск и выбор перелёта)
	 */
	public static final RuleTarget GDS_PARAMETERS_EX = new RuleTarget("GDS_PARAMETERS_EX", "Gds parameters of a flight");

	/**
	 * Rules for this target work on connection data: see ConnectionData, Conditions and
	 * ConnectionTimeActionsSet.
	 */
	public static final RuleTarget CONNECTION_TIME_PARAMETERS = new RuleTarget("CONNECTION_TIME_PARAMETERS", "Connection time parameters");

	public static final RuleTarget REFUND_PARAMETERS = new RuleTarget("REFUND_PARAMETERS", "Refund parameters");

	private Targets() {
	}
}
