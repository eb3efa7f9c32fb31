/*
 * Builds the rule proxy that commission rules evaluate for a visa product, and rebuilds its action
 * set between rule runs. createProxy makes an empty proxy and attaches a property set from the
 * overridable createPropertySet. It stamps the proxy with the visa's issue date and the
 * visa-commission target id, and only then initialises the property set from the visa.
 * clearActionSet empties the proxy's applied-rule records and tracer, then installs a new action
 * set bound to the same proxy, property set and visa.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.standard.VisaProductPropertiesProvider;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.VisaProductActionSet;
import com.evtavan.xtrip.server.model.handlers.VisaProductPropertySet;

@SuppressWarnings("WeakerAccess")
public class VisaProductCommissionProxyHandler implements CommissionProxyHandler<VisaProduct,
        VisaProductPropertySet, VisaProductActionSet> {
    @Override
    public Class<VisaProduct> getProductClass() {
        return VisaProduct.class;
    }

    @Override
    public RuleProxy<VisaProductPropertySet, VisaProductActionSet> createProxy(VisaProduct item) {
        RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy = new RuleProxy<>();
        VisaProductPropertySet props = createPropertySet(proxy);
        proxy.setPropertySet(props);
        // The issue date becomes the proxy date, so a visa without an issue date yields a proxy
        // with a null date.
        proxy.setProxyDate(item.getIssueDate());
        proxy.setProxyType(Targets.VISA_PRODUCT_COMMISSION.getId());
        // Initialisation is reached through proxy.getPropertySet(), so the set must already be
        // attached by setPropertySet above.
        proxy.getPropertySet().init(item);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<VisaProductPropertySet, VisaProductActionSet> proxy,
                               VisaProduct item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        // The cast needs the attached property set to also implement
        // VisaProductPropertiesProvider; otherwise this line throws ClassCastException.
        proxy.setActionSet(new VisaProductActionSet(proxy, (VisaProductPropertiesProvider) proxy.getPropertySet(), item));
    }

    /**
     * Overriding this in a subclass changes the property set that createProxy attaches to every
     * new proxy.
     */
    @SuppressWarnings("WeakerAccess")
    protected VisaProductPropertySet createPropertySet(RuleProxy<VisaProductPropertySet,
            VisaProductActionSet> proxy) {
        return new VisaProductPropertySet(proxy);
    }
}
