/*
 * Builds and resets the rule proxy for air product commission rules, using the PRODUCT_COMMISSION
 * target and the product's issue date. createProxy initializes the property set from the product
 * through a local variable before attaching it, so the order of the setters does not matter here.
 * clearActionSet empties applied categories, applied rules and the tracer, then creates an action
 * set from the proxy and its property set alone, without the product.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.ProductCommissionActionSet;
import com.evtavan.xtrip.server.model.handlers.ProductPropertySet;

public class AirProductCommissionProxyHandler implements CommissionProxyHandler<Product, ProductPropertySet, ProductCommissionActionSet> {
    @Override
    public Class<Product> getProductClass() {
        return Product.class;
    }

    @Override
    public RuleProxy<ProductPropertySet, ProductCommissionActionSet> createProxy(Product product) throws Exception {
        RuleProxy<ProductPropertySet, ProductCommissionActionSet> result = new RuleProxy<>();
        ProductPropertySet propSet = new ProductPropertySet(result);
        // init is declared to throw Exception, and a failure here propagates before the proxy is
        // returned.
        propSet.init(product);
        result.setProxyType(Targets.PRODUCT_COMMISSION.getId());
        result.setProxyDate(product.getIssueDate());
        result.setPropertySet(propSet);
        return result;
    }

    @Override
    public void clearActionSet(RuleProxy<ProductPropertySet, ProductCommissionActionSet> proxy, Product item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        proxy.setActionSet(new ProductCommissionActionSet(proxy, proxy.getPropertySet()));
    }
}
