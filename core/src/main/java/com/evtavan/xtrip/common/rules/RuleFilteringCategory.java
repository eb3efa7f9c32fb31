package com.evtavan.xtrip.common.rules;

/**
 * Категория фильтрации правил: отбирает из набора правила, применяемые на определённом этапе
 */
public interface RuleFilteringCategory {

	/**
	 * An enum implementing this interface supplies name() itself, and getId then returns its
	 * constant name.
	 */
	String name();

	String getDisplayName();

	default String getId() {
		return name();
	}
}
