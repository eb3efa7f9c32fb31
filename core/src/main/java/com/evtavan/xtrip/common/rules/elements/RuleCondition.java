package com.evtavan.xtrip.common.rules.elements;

import java.util.Objects;
import java.util.function.BiPredicate;

/**
 * Условие ограничения правила: сравнивает значение свойства объекта со значением ограничения
 */
public class RuleCondition extends RuleElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so after Java deserialization this is null and matches falls back to equality.
	 */
	private final transient BiPredicate<Object, Object> predicate;

	public RuleCondition(String id, String displayName, BiPredicate<Object, Object> predicate) {
		super(id, displayName);
		this.predicate = predicate;
	}

	/**
	 * @param actual значение свойства объекта
	 * @param expected значение, заданное в ограничении
	 */
	public boolean matches(Object actual, Object expected) {
		// Without a predicate, values are compared with null-safe equality.
		return predicate == null ? Objects.equals(actual, expected) : predicate.test(actual, expected);
	}
}
