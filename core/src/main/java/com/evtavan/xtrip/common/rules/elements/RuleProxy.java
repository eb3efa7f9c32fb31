package com.evtavan.xtrip.common.rules.elements;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * Объект, к которому применяются правила: тип (идентификатор цели), дата (для периода действия
 * правил), набор свойств (читаются ограничениями) и набор действий (получает результаты)
 *
 * @param <P> набор свойств
 * @param <A> набор действий
 */
public class RuleProxy<P, A> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Matched against a RuleTarget id to decide which rules apply.
	 */
	private String proxyType;

	private String contractType;

	private Date proxyDate;

	private P propertySet;

	private A actionSet;

	/**
	 * Each proxy has its own tracer, which is serialized along with the proxy.
	 */
	private final RuleLogTracer tracer = new RuleLogTracer();

	/**
	 * The collections below are final and returned live, so callers fill them in place.
	 */
	private final List<String> appliedRules = new ArrayList<>();

	/**
	 * Keeps categories in the order they were first applied; adding one again changes nothing.
	 */
	private final Set<Object> appliedRuleCategories = new LinkedHashSet<>();

	private final Set<Object> desiredRuleCategories = new LinkedHashSet<>();

	/**
	 * Transient: the predicate is null again after deserialization and must be set anew.
	 */
	private transient Function<RuleProxy, Boolean> stopPredicate;

	public String getProxyType() {
		return proxyType;
	}

	public void setProxyType(String proxyType) {
		this.proxyType = proxyType;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public Date getProxyDate() {
		return proxyDate;
	}

	public void setProxyDate(Date proxyDate) {
		this.proxyDate = proxyDate;
	}

	public P getPropertySet() {
		return propertySet;
	}

	public void setPropertySet(P propertySet) {
		this.propertySet = propertySet;
	}

	public A getActionSet() {
		return actionSet;
	}

	public void setActionSet(A actionSet) {
		this.actionSet = actionSet;
	}

	public RuleLogTracer getTracer() {
		return tracer;
	}

	/**
	 * Идентификаторы применённых правил в порядке применения
	 */
	public List<String> getAppliedRules() {
		return appliedRules;
	}

	/**
	 * Категории уже применённых результатов: повторно результат той же категории не применяется
	 */
	public Set<Object> getAppliedRuleCategories() {
		return appliedRuleCategories;
	}

	/**
	 * Если не пусто, применяются только результаты этих категорий
	 */
	public Set<Object> getDesiredRuleCategories() {
		return desiredRuleCategories;
	}

	public Function<RuleProxy, Boolean> getStopPredicate() {
		return stopPredicate;
	}

	/**
	 * Условие прекращения применения правил к прокси, проверяется после каждого применённого правила
	 */
	public void setStopPredicate(Function<RuleProxy, Boolean> stopPredicate) {
		this.stopPredicate = stopPredicate;
	}
}
