/*
 * Builds and resets the rule proxy for transfer commission rules, using the TRANSFER target id and
 * the transfer's issue date. createProxy attaches the property set and then initializes it through
 * the proxy, and it declares Exception for failures during that step. clearActionSet empties
 * categories, rules and trace, then installs an action set built only from the proxy and the
 * transfer.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;
import com.evtavan.xtrip.server.model.handlers.TransferActionSet;
import com.evtavan.xtrip.server.model.handlers.TransferPropertySet;

public class TransferCommissionProxyHandler implements CommissionProxyHandler<Transfer, TransferPropertySet, TransferActionSet> {
    @Override
    public Class<Transfer> getProductClass() {
        return Transfer.class;
    }

    @Override
    public RuleProxy<TransferPropertySet, TransferActionSet> createProxy(Transfer item) throws Exception {
        var proxy = new RuleProxy<TransferPropertySet, TransferActionSet>();
        var props = new TransferPropertySet(proxy);
        proxy.setPropertySet(props);
        proxy.setProxyDate(item.getIssueDate());
        proxy.setProxyType(Targets.TRANSFER.getId());
        // This is reached through the getter, so it depends on the setPropertySet call above it.
        proxy.getPropertySet().init(item);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<TransferPropertySet, TransferActionSet> proxy, Transfer item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        proxy.setActionSet(new TransferActionSet(proxy, item));
    }
}
