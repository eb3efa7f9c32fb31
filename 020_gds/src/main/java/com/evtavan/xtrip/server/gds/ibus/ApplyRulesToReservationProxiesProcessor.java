/*
 * Runs the rule engine over the product rule proxies in the context, using the RULES set. When
 * there is no proxy list, nothing happens and RULES is not required; an empty list still reaches
 * the engine.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.rules.proxy.GDSParametersActions;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class ApplyRulesToReservationProxiesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        List<RuleProxy<GdsProductPropertySet, GDSParametersActions>> proxies = ctx.getObject(IBusGdsContextKeys.RULE_PROXIES);

        if (proxies != null) {
            RuleSet rules = ctx.getMandatoryObject(IBusGdsContextKeys.RULES);
            RuleEngine.applyRules(proxies, rules);
        }
    }
}
