/*
 * Passes a rule result into a proxy's action set by reflection: apply looks for a public
 * one-argument method named by the setter on the action set's runtime class and invokes it with
 * the value. When no method fits, it writes a warning to the proxy's tracer. getRuleCategoryValue
 * returns the action id, so by default each action forms its own category.
 */
package com.evtavan.xtrip.common.rules.elements;

import java.lang.reflect.Method;

/**
 * Действие правила: передаёт значение результата в набор действий прокси методом-сеттером.
 * Правила одной категории применяются к прокси только один раз (первое подошедшее правило)
 */
public class RuleAction extends RuleElement {

	private static final long serialVersionUID = 1L;

	private final String setter;

	public RuleAction(String id, String displayName, String setter) {
		super(id, displayName);
		this.setter = setter;
	}

	public String getSetter() {
		return setter;
	}

	/**
	 * Категория применения результата; по умолчанию - само действие
	 */
	public Object getRuleCategoryValue(RuleProxy<?, ?> proxy, Object value) {
		return getId();
	}

	/**
	 * A null action set means there is nothing to apply, and no warning is logged. The first
	 * fitting method in getMethods order wins. A null value fits only a reference parameter,
	 * because null cannot be passed to a primitive.
	 */
	public void apply(RuleProxy<?, ?> proxy, Object value) throws Exception {
		Object actionSet = proxy.getActionSet();
		if (actionSet == null)
			return;
		for (Method method : actionSet.getClass().getMethods())
			if (method.getName().equals(setter) && method.getParameterCount() == 1
					&& (value == null ? !method.getParameterTypes()[0].isPrimitive() : box(method.getParameterTypes()[0]).isInstance(value))) {
				method.invoke(actionSet, value);
				return;
			}
		proxy.getTracer().traceWarn("action " + getId() + " is not supported by " + actionSet.getClass().getName(), null);
	}

	public void buildInfo(StringBuilder sb, Object value) {
		sb.append(getDisplayName()).append(' ').append(value);
	}

	/**
	 * Gives the class a value is tested against for a parameter type, e.g. int gives Integer, so
	 * an Integer value fits setX(int). byte, short and float fall through to Number.
	 */
	private static Class<?> box(Class<?> cls) {
		if (!cls.isPrimitive())
			return cls;
		if (cls == boolean.class)
			return Boolean.class;
		if (cls == int.class)
			return Integer.class;
		if (cls == long.class)
			return Long.class;
		if (cls == double.class)
			return Double.class;
		return cls == char.class ? Character.class : Number.class;
	}
}
