/*
 * Matches rule proxies against rules and applies the results of the rules that match, taking rules
 * in collection order. For each proxy, applyRules checks the rule's target id against the proxy
 * type and the rule's activity on the proxy date. matches then tests every restriction, and
 * applyResults runs each accepted result's action. The proxy's applied-category set carries over
 * from rule to rule, so once a category is applied no later rule can apply it again, and earlier
 * rules win.
 */
package com.evtavan.xtrip.common.rules;

import com.evtavan.xtrip.common.rules.elements.RuleProxy;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Движок правил: применяет к каждому прокси правила его цели, действующие на дату прокси, все
 * ограничения которых выполнены. Результат применяется, если его категория ещё не применена к
 * прокси (и входит в желаемые категории, если они заданы)
 */
public final class RuleEngine {

	private RuleEngine() {
	}

	public static void applyRules(List<? extends RuleProxy> proxies, RuleSet ruleSet) throws Exception {
		applyRules(proxies, ruleSet, null);
	}

	public static void applyRules(List<? extends RuleProxy> proxies, RuleSet ruleSet, RuleResultHandler handler) throws Exception {
		// A null rule set is treated as an empty one, so every proxy is left unchanged rather than
		// the call failing.
		applyRules(proxies, ruleSet == null ? Collections.<RuleSettings>emptyList() : ruleSet.getRules(), handler);
	}

	public static void applyRules(List<? extends RuleProxy> proxies, Collection<RuleSettings> rules) throws Exception {
		applyRules(proxies, rules, null);
	}

	@SuppressWarnings("unchecked")
	public static void applyRules(List<? extends RuleProxy> proxies, Collection<RuleSettings> rules, RuleResultHandler handler) throws Exception {
		if (proxies == null || rules == null)
			return;
		for (RuleProxy<?, ?> proxy : proxies) {
			if (proxy == null)
				continue;
			for (RuleSettings rule : rules) {
				if (rule.getTarget() == null || !rule.getTarget().getId().equals(proxy.getProxyType()) || !rule.isActive(proxy.getProxyDate()))
					continue;
				if (!matches(proxy, rule))
					continue;
				applyResults(proxy, rule, handler);
				// Checked only after a rule matched, so even a rule whose results were all refused
				// lets the predicate stop the remaining rules for this proxy.
				if (proxy.getStopPredicate() != null && Boolean.TRUE.equals(proxy.getStopPredicate().apply(proxy)))
					break;
			}
		}
	}

	private static boolean matches(RuleProxy<?, ?> proxy, RuleSettings rule) throws Exception {
		for (RuleRestriction restriction : rule.getRestrictions()) {
			// Restrictions with no property or no condition are skipped, so an incomplete
			// restriction never rejects a rule.
			if (restriction.getProperty() == null || restriction.getCondition() == null)
				continue;
			if (!restriction.matches(proxy.getPropertySet())) {
				proxy.getTracer().traceLogic("rule " + rule.getName() + " (" + rule.getUid() + ") rejected by " + restriction.getProperty().getId());
				return false;
			}
		}
		return true;
	}

	private static void applyResults(RuleProxy<?, ?> proxy, RuleSettings rule, RuleResultHandler handler) throws Exception {
		boolean applied = false;
		for (RuleResult result : rule.getResults()) {
			if (result.getAction() == null)
				continue;
			Object category = result.getAction().getRuleCategoryValue(proxy, result.getValue());
			// Example: if an earlier rule applied category A and the desired categories are {A,
			// B}, a result in A is refused and one in B is accepted; with no desired categories,
			// any category not yet applied is accepted.
			boolean accepted = !proxy.getAppliedRuleCategories().contains(category)
					&& (proxy.getDesiredRuleCategories().isEmpty() || proxy.getDesiredRuleCategories().contains(category));
			if (accepted) {
				proxy.getTracer().traceLogic("rule " + rule.getName() + " (" + rule.getUid() + "): " + result.getAction().getId() + " = " + result.getValue());
				result.getAction().apply(proxy, result.getValue());
				proxy.getAppliedRuleCategories().add(category);
				applied = true;
			}
			if (handler != null && (accepted || handler.isProcessAllRuleResults()))
				handler.processRuleResult(proxy, rule, result);
		}
		if (applied && !proxy.getAppliedRules().contains(rule.getUid()))
			proxy.getAppliedRules().add(rule.getUid());
	}
}
