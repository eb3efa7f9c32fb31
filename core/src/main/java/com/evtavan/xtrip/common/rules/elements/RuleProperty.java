package com.evtavan.xtrip.common.rules.elements;

import java.lang.reflect.Method;

/**
 * Свойство объекта правил: значение читается из набора свойств прокси методом-геттером
 */
public class RuleProperty extends RuleElement {

	private static final long serialVersionUID = 1L;

	private final String getter;

	private final int rank;

	public RuleProperty(String id, String displayName, String getter) {
		// Default rank is 0.
		this(id, displayName, getter, 0);
	}

	/**
	 * @param rank порядок проверки ограничений по свойству: меньшие проверяются раньше
	 */
	public RuleProperty(String id, String displayName, String getter, int rank) {
		super(id, displayName);
		this.getter = getter;
		this.rank = rank;
	}

	public String getGetter() {
		return getter;
	}

	public Integer getRank() {
		return rank;
	}

	public Object getValue(Object propertySet) throws Exception {
		// A missing property set yields null, which the condition then receives as the value.
		if (propertySet == null)
			return null;
		// getMethod finds only public methods, inherited ones included; the lookup repeats on
		// every call.
		Method method = propertySet.getClass().getMethod(getter);
		// Needed when the public method is declared in a non-public class.
		method.setAccessible(true);
		return method.invoke(propertySet);
	}

	/**
	 * Выполнено ли условие для значения свойства набора свойств и значения ограничения
	 */
	public boolean match(Object propertySet, RuleCondition condition, Object value) {
		try {
			return condition.matches(getValue(propertySet), value);
		} catch (Exception e) {
			// Reflection errors, a missing getter among them, surface with the property id.
			throw new IllegalStateException("failed reading rule property " + getId(), e);
		}
	}

	public void buildInfo(StringBuilder sb, RuleCondition condition, Object value) {
		sb.append(getDisplayName()).append(' ').append(condition == null ? "" : condition.getDisplayName()).append(' ').append(value);
	}
}
