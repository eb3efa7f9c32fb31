package com.evtavan.xtrip.common.rules.elements;

/**
 * Цель правил: тип объекта (прокси), к которому применяются правила
 */
public class RuleTarget extends RuleElement {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is what a RuleProxy carries as its proxy type.
	 */
	public RuleTarget(String id, String displayName) {
		super(id, displayName);
	}
}
