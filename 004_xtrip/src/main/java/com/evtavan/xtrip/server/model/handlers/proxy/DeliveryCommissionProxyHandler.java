/*
 * Builds and resets the rule proxy for delivery commission rules, using the DELIVERY target id and
 * the delivery's issue date. createProxy attaches the property set before initializing it through
 * the proxy. clearActionSet removes prior categories, rules and trace, and installs a new action
 * set built from the proxy, its property set and the delivery.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.delivery.Delivery;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.DeliveryActionSet;
import com.evtavan.xtrip.server.model.handlers.DeliveryPropertySet;

public class DeliveryCommissionProxyHandler implements CommissionProxyHandler<Delivery, DeliveryPropertySet, DeliveryActionSet> {
    @Override
    public Class<Delivery> getProductClass() {
        return Delivery.class;
    }

    @Override
    public RuleProxy<DeliveryPropertySet, DeliveryActionSet> createProxy(Delivery item) {
        var proxy = new RuleProxy<DeliveryPropertySet, DeliveryActionSet>();
        var props = new DeliveryPropertySet(proxy);
        proxy.setPropertySet(props);
        proxy.setProxyDate(item.getIssueDate());
        proxy.setProxyType(Targets.DELIVERY.getId());
        proxy.getPropertySet().init(item);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<DeliveryPropertySet, DeliveryActionSet> proxy, Delivery item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        // This relies on createProxy having attached a property set to the proxy.
        proxy.setActionSet(new DeliveryActionSet(proxy, proxy.getPropertySet(), item));
    }
}
