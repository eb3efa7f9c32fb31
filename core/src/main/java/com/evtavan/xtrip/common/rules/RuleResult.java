/*
 * Pairs a rule action with the value passed to it, and stores both in XML, the action as its id
 * resolved back through RulesEnvironment. equals compares the action by identity and the value
 * deeply, while hashCode uses the action alone.
 */
package com.evtavan.xtrip.common.rules;

import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Objects;

import org.w3c.dom.Element;

/**
 * Результат правила: действие и передаваемое ему значение
 */
public class RuleResult implements Serializable, XSerializable {

	private static final long serialVersionUID = 1L;

	private RuleAction action;

	private Object value;

	public RuleResult() {
	}

	public RuleResult(RuleAction action, Object value) {
		this.action = action;
		this.value = value;
	}

	public RuleAction getAction() {
		return action;
	}

	public void setAction(RuleAction action) {
		this.action = action;
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue() {
		// Unchecked cast to whatever type the caller expects; a mismatch shows up as
		// ClassCastException where the value is used, not here.
		return (T) value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public void toXML(Element elm) throws Exception {
		XHelper.writeString(elm, "action", action == null ? null : action.getId());
		XHelper.writeObject(elm, "value", value);
	}

	@Override
	public void fromXML(Element elm) throws Exception {
		String id = XHelper.readString(elm, "action");
		// An unknown action id throws IllegalArgumentException from findAction; a missing id
		// leaves the action null, and RuleEngine skips such results.
		action = id == null ? null : RulesEnvironment.get().findAction(id);
		value = XHelper.readObject(elm, "value");
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof RuleResult))
			return false;
		RuleResult other = (RuleResult) obj;
		return action == other.action && Objects.deepEquals(value, other.value);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(action);
	}
}
