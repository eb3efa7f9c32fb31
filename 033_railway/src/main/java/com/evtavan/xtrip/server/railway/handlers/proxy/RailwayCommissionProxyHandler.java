/*
 * Builds and resets the rule proxy used to evaluate commission rules for a railway product.
 * createProxy attaches a new property set to a fresh RuleProxy, initialises it from the product,
 * and stamps the proxy with the product's issue date and the railway commission target id.
 * clearActionSet needs a proxy from createProxy, because it reuses that property set for the fresh
 * action set it installs.
 */
package com.evtavan.xtrip.server.railway.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.railway.model.rules.standart.RailwayProductPropertiesProvider;
import com.evtavan.xtrip.common.railway.model.rules.standart.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayProductCommissionActionSet;
import com.evtavan.xtrip.server.railway.model.rules.standart.proxy.RailwayProductPropertySet;

public class RailwayCommissionProxyHandler implements CommissionProxyHandler<RailwayProduct, RailwayProductPropertySet, RailwayProductCommissionActionSet> {


    public Class<RailwayProduct> getProductClass() {
        return RailwayProduct.class;
    }

    @Override
    public RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> createProxy(RailwayProduct product) throws Exception {
        RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> proxy = new RuleProxy<>();

        RailwayProductPropertySet propertySet = new RailwayProductPropertySet(proxy);
        proxy.setPropertySet(propertySet);

        proxy.setProxyDate(product.getIssueDate());
        proxy.setProxyType(Targets.RAILWAY_PRODUCT_COMMISSION.getId());
        (proxy.getPropertySet()).init(product);
        return proxy;
    }


    @Override
    public void clearActionSet(RuleProxy<RailwayProductPropertySet, RailwayProductCommissionActionSet> proxy, RailwayProduct product) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        // The cast requires the property set to implement RailwayProductPropertiesProvider, and
        // each call replaces the action set with a new one instead of resetting the old one.
        proxy.setActionSet
                (new RailwayProductCommissionActionSet(proxy, (RailwayProductPropertiesProvider) proxy.getPropertySet(), product));
    }

}
