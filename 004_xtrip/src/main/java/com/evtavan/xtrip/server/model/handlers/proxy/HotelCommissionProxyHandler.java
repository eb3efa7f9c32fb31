/*
 * Builds and resets the rule proxy for hotel commission rules, using the HOTELS_COMMISSION target
 * id and the hotel product's issue date. createProxy declares Exception, so a failure in property
 * initialization propagates and no proxy is returned. clearActionSet clears earlier categories,
 * rules and trace, then installs an action set bound to the proxy, its property set and the
 * product.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.HotelActionSet;
import com.evtavan.xtrip.server.model.handlers.HotelPropertySet;

public class HotelCommissionProxyHandler implements CommissionProxyHandler<HotelProduct, HotelPropertySet, HotelActionSet> {
    @Override
    public Class<HotelProduct> getProductClass() {
        return HotelProduct.class;
    }

    @Override
    public RuleProxy<HotelPropertySet, HotelActionSet> createProxy(HotelProduct item) throws Exception {
        var proxy = new RuleProxy<HotelPropertySet, HotelActionSet>();
        proxy.setPropertySet(new HotelPropertySet(proxy));
        proxy.setProxyDate(item.getIssueDate());
        proxy.setProxyType(Targets.HOTELS_COMMISSION.getId());
        // This runs after setPropertySet because it is reached through the proxy getter.
        proxy.getPropertySet().init(item);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<HotelPropertySet, HotelActionSet> proxy, HotelProduct item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        proxy.setActionSet(new HotelActionSet(proxy, proxy.getPropertySet(), item));
    }
}
