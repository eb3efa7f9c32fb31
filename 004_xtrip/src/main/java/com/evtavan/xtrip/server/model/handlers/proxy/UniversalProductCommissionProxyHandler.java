/*
 * Builds and resets the rule proxy for universal product commission rules. Unlike the fixed-target
 * handlers, createProxy takes the proxy type from UniversalProductHelper applied to the product's
 * description, so products with different descriptions can be routed to different rule targets.
 * The property set is initialized on a local variable before it is attached. clearActionSet clears
 * earlier categories, rules and trace, and installs an action set built from the proxy, its
 * property set and the product.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.UniversalProductActionSet;
import com.evtavan.xtrip.server.model.handlers.UniversalProductPropertySet;

public class UniversalProductCommissionProxyHandler implements CommissionProxyHandler<UniversalProduct, UniversalProductPropertySet, UniversalProductActionSet> {
    @Override
    public Class<UniversalProduct> getProductClass() {
        return UniversalProduct.class;
    }

    @Override
    public RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> createProxy(UniversalProduct product) throws Exception {
        RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> proxy = new RuleProxy<>();
        UniversalProductPropertySet propSet = new UniversalProductPropertySet(proxy);
        propSet.init(product);
        // The target id depends on the description text alone; any other product field has no
        // effect on it.
        proxy.setProxyType(UniversalProductHelper.getRuleTargetId(product.getDescription()));
        proxy.setProxyDate(product.getIssueDate());
        proxy.setPropertySet(propSet);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<UniversalProductPropertySet, UniversalProductActionSet> proxy, UniversalProduct product) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        proxy.setActionSet(new UniversalProductActionSet(proxy, proxy.getPropertySet(), product));
    }
}
