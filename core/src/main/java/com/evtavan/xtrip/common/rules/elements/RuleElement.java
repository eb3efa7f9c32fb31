package com.evtavan.xtrip.common.rules.elements;

import java.io.Serializable;

/**
 * Элемент окружения правил (цель, свойство, действие, условие), определяемый идентификатором
 */
public abstract class RuleElement implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Returned alike by getId, name and toString; equality stays identity, since equals is not
	 * overridden.
	 */
	private final String id;

	private final String displayName;

	protected RuleElement(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String getId() {
		return id;
	}

	/**
	 * Идентификатор элемента, как имя константы перечисления
	 */
	public String name() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String toString() {
		return id;
	}
}
