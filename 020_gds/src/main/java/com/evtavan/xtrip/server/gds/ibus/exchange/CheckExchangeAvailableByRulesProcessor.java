/*
 * Decides whether the configured rules allow an exchange and stores the answer as a Boolean under
 * EXCHANGE_AVAILABLE. It builds one rule proxy of the exchange-rules target, dated with the
 * published time service's current date and filled from the reservation's first air product. It
 * then runs the rule set over that proxy and stores the negation of the action set's
 * exchange-forbidden flag.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.TimeService;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineTargets;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.rules.RuleEngine;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.rules.proxy.GdsProductPropertySet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class CheckExchangeAvailableByRulesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        RuleSet ruleSet = ctx.getObject(IBusGdsContextKeys.RULES);
        // With no rule set, or an empty one, the step returns before writing EXCHANGE_AVAILABLE,
        // so later steps find no value at all rather than true or false.
        if (ruleSet == null || ruleSet.getRules().isEmpty()) {
            return;
        }
        // Only the first air product feeds the rules; the list must hold at least one product,
        // otherwise get(0) throws.
        Product firstProduct = AirProductHelper.getProducts(reservation).get(0);
        RuleProxy<GdsProductPropertySet, CommonAirlineActionSet> proxy = new RuleProxy<>();
        proxy.setProxyType(CommonAirlineTargets.EXCHANGE_RULES.getId());
        proxy.setProxyDate(Environment.getPublished(TimeService.class).currentDate());
        proxy.setPropertySet(new GdsProductPropertySet(proxy));
        proxy.getPropertySet().init(firstProduct);
        proxy.setActionSet(new CommonAirlineActionSet());
        // The action set is taken before applyRules and read after it, so the stored result
        // reflects what the rules left on this proxy's action set.
        CommonAirlineActionSet actionSet = proxy.getActionSet();
        RuleEngine.applyRules(Collections.singletonList(proxy), ruleSet);
        ctx.putObject(IBusGdsContextKeys.EXCHANGE_AVAILABLE, !actionSet.isExchangeForbidden());
    }

}
