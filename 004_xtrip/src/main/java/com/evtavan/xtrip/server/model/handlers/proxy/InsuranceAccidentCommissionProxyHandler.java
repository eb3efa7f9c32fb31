/*
 * Builds and resets the rule proxy for accident insurance commission rules, using the
 * INSURANCE_ACCIDENT_COMMISSION target id and the policy's issue date. createProxy attaches a new
 * property set and then initializes it from the item through the proxy. clearActionSet drops the
 * applied categories, the applied rules and the tracer, and installs a fresh action set combining
 * the proxy, its property set and the item.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.insurance.InsuranceAccident;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.InsuranceAccidentActionSet;
import com.evtavan.xtrip.server.model.handlers.InsuranceAccidentPropertySet;

public class InsuranceAccidentCommissionProxyHandler  implements CommissionProxyHandler<InsuranceAccident, InsuranceAccidentPropertySet, InsuranceAccidentActionSet> {
    @Override
    public Class<InsuranceAccident> getProductClass() {
        return InsuranceAccident.class;
    }

    @Override
    public RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> createProxy(InsuranceAccident item) {
        var proxy = new RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet>();
        var props = new InsuranceAccidentPropertySet(proxy);
        proxy.setPropertySet(props);
        proxy.setProxyDate(item.getIssueDate());
        proxy.setProxyType(Targets.INSURANCE_ACCIDENT_COMMISSION.getId());
        proxy.getPropertySet().init(item);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<InsuranceAccidentPropertySet, InsuranceAccidentActionSet> proxy, InsuranceAccident item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        // The action set takes the property set from the proxy, so createProxy must have run on
        // this proxy before.
        proxy.setActionSet(new InsuranceAccidentActionSet(proxy, proxy.getPropertySet(), item));
    }
}
