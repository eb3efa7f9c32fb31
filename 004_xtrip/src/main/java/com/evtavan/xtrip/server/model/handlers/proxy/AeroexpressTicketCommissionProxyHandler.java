/*
 * Builds and resets the rule proxy for Aeroexpress ticket commission rules. createProxy attaches a
 * new property set to the proxy, stamps the ticket's issue date and the AEROEXPRESS_COMMISSION
 * target id, and then fills the properties from the ticket. clearActionSet removes applied rule
 * categories, applied rules and the tracer, and installs a fresh action set, so a new rule run
 * starts without earlier results.
 */
package com.evtavan.xtrip.server.model.handlers.proxy;

import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketActionSet;
import com.evtavan.xtrip.server.model.handlers.AeroexpressTicketPropertySet;
import com.evtavan.xtrip.server.model.handlers.CommissionProxyHandler;

public class AeroexpressTicketCommissionProxyHandler implements CommissionProxyHandler<AeroexpressTicket, AeroexpressTicketPropertySet, AeroexpressTicketActionSet> {
    @Override
    public Class<AeroexpressTicket> getProductClass() {
        return AeroexpressTicket.class;
    }

    @Override
    public RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> createProxy(AeroexpressTicket item) {
        var proxy = new RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet>();
        var props = new AeroexpressTicketPropertySet(proxy);
        proxy.setPropertySet(props);
        proxy.setProxyDate(item.getIssueDate());
        proxy.setProxyType(Targets.AEROEXPRESS_COMMISSION.getId());
        // init is reached through proxy.getPropertySet(), so it has to follow setPropertySet. Run
        // earlier, the getter would not yet return the new set.
        proxy.getPropertySet().init(item);
        return proxy;
    }

    @Override
    public void clearActionSet(RuleProxy<AeroexpressTicketPropertySet, AeroexpressTicketActionSet> proxy, AeroexpressTicket item) {
        proxy.getAppliedRuleCategories().clear();
        proxy.getAppliedRules().clear();
        proxy.getTracer().clear();
        // The new action set takes the proxy's current property set, so createProxy must already
        // have set one on this proxy.
        proxy.setActionSet(new AeroexpressTicketActionSet(proxy, proxy.getPropertySet(), item));
    }
}
