/*
 * Holds one rule restriction, made of a property, a condition and a comparison value, and checks
 * it by delegating to the property's match. It writes itself to XML and reads itself back by ids,
 * resolving the property and condition through the published RulesEnvironment. equals compares the
 * property and condition by identity and the value deeply.
 */
package com.evtavan.xtrip.common.rules;

import com.evtavan.xtrip.common.rules.elements.RuleCondition;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Objects;

import org.w3c.dom.Element;

/**
 * Ограничение правила: условие над свойством объекта и значение для сравнения
 */
public class RuleRestriction implements Serializable, XSerializable {

	private static final long serialVersionUID = 1L;

	private RuleProperty property;

	private RuleCondition condition;

	private Object value;

	public RuleRestriction() {
	}

	public RuleRestriction(RuleProperty property, RuleCondition condition, Object value) {
		this.property = property;
		this.condition = condition;
		this.value = value;
	}

	public RuleProperty getProperty() {
		return property;
	}

	public void setProperty(RuleProperty property) {
		this.property = property;
	}

	public RuleCondition getCondition() {
		return condition;
	}

	public void setCondition(RuleCondition condition) {
		this.condition = condition;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * Проверяет ограничение на наборе свойств прокси
	 */
	public boolean matches(Object propertySet) throws Exception {
		// Requires a non-null property; RuleEngine skips restrictions whose property or condition
		// is null before it calls this.
		return property.match(propertySet, condition, value);
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "property", property == null ? null : property.getId());
		XHelper.writeString(elm, "condition", condition == null ? null : condition.getId());
		XHelper.writeObject(elm, "value", value);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		String id = XHelper.readString(elm, "property");
		// An unknown id makes findProperty throw IllegalArgumentException, so loading fails rather
		// than leaving a null property; an absent id gives null.
		property = id == null ? null : RulesEnvironment.get().findProperty(id);
		id = XHelper.readString(elm, "condition");
		condition = id == null ? null : RulesEnvironment.get().findCondition(id);
		value = XHelper.readObject(elm, "value");
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof RuleRestriction))
			return false;
		RuleRestriction other = (RuleRestriction) obj;
		return property == other.property && condition == other.condition && Objects.deepEquals(value, other.value);
	}

	@Override
	public int hashCode() {
		// Hashes only the property and condition; equal restrictions still hash alike, since
		// equals also requires those two to be identical.
		return Objects.hash(property, condition);
	}
}
