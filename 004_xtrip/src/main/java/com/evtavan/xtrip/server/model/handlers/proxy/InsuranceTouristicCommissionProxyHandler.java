/*
 * Builds and resets the rule proxy for touristic insurance commission rules, using the
 * INSURANCE_TOURISTIC_COMMISSION target id and the item's issue date. createProxy attaches a new
 * property set and then initializes it from the item through the proxy. clearActionSet drops the
 * applied categories, the applied rules and the tracer, and installs a fresh action set combining
 * the proxy, its property set and the item.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.insurance.InsuranceTouristic;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.InsuranceTouristicActionSet;
import com.evtavan.xtrip.server.model.handlers.InsuranceTouristicPropertySet;

public class InsuranceTouristicCommissionProxyHandler implements CommissionProxyHandler<InsuranceTouristic, InsuranceTouristicPropertySet, InsuranceTouristicActionSet> {
    @Override
    public Class<InsuranceTouristic> getProductClass() {
        return InsuranceTouristic.class;
    }

    @Override
    public RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> createProxy(InsuranceTouristic item) {
        var proxy = new RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet>();
        var props = new InsuranceTouristicPropertySet(proxy);
        proxy.setPropertySet(props);
        proxy.setProxyDate(item.getIssueDate());
        proxy.setProxyType(Targets.INSURANCE_TOURISTIC_COMMISSION.getId());
        proxy.getPropertySet().init(item);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<InsuranceTouristicPropertySet, InsuranceTouristicActionSet> proxy, InsuranceTouristic item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        // The action set takes the property set from the proxy, so createProxy must have run on
        // this proxy before.
        proxy.setActionSet(new InsuranceTouristicActionSet(proxy, proxy.getPropertySet(), item));
    }
}
