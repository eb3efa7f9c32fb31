/*
 * Builds and resets the rule proxy for car rental commission rules, marked with the CAR target id
 * and the product's issue date. createProxy attaches the property set and then initializes it from
 * the product through the proxy. clearActionSet empties applied categories, applied rules and the
 * tracer, then installs an action set built from the proxy and the product only, without passing
 * the property set.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CarRentalProductActionSet;
import com.evtavan.xtrip.server.model.handlers.CarRentalProductPropertySet;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;

public class CarRentalProductCommissionProxyHandler  implements CommissionProxyHandler<CarRentalProduct, CarRentalProductPropertySet, CarRentalProductActionSet> {
    @Override
    public Class<CarRentalProduct> getProductClass() {
        return CarRentalProduct.class;
    }

    @Override
    public RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> createProxy(CarRentalProduct item) {
        var proxy = new RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet>();
        var props = new CarRentalProductPropertySet(proxy);
        proxy.setPropertySet(props);
        proxy.setProxyDate(item.getIssueDate());
        proxy.setProxyType(Targets.CAR.getId());
        // The set is reached through the proxy getter, which is why setPropertySet has to run
        // first.
        proxy.getPropertySet().init(item);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<CarRentalProductPropertySet, CarRentalProductActionSet> proxy, CarRentalProduct item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        proxy.setActionSet(new CarRentalProductActionSet(proxy, item));
    }
}
