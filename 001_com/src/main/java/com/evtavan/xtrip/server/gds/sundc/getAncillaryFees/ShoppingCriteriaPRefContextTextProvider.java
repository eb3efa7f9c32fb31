/*
 * Supplies a single fixed target, the context text "Extra Baggage", as the only value this targets
 * provider returns for any message context.
 */
package com.evtavan.xtrip.server.gds.sundc.getAncillaryFees;

import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Arrays;
import java.util.Collection;

public class ShoppingCriteriaPRefContextTextProvider extends BaseTargetsProvider<String> {

    @Override
    public Collection<String> getTargets(MessageContext ctx) {
        return Arrays.asList("Extra Baggage");
    }
}
