/*
 * After a flight search multicall, sets BONUS_CARDS_IGNORED to true in the outer context if any
 * sub-context set it; a null flag counts as false. With no multicall result, or when no
 * sub-context set the flag, the key is left as it is, so this step never writes false.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flights;

import com.evtavan.xtrip.common.util.BooleanUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sirena2000.IBusGdsSirenaContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SearchFlightsKeepSirenaParametersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        @SuppressWarnings("unchecked")
        Map<?, MessageContext> mcres = (Map<?, MessageContext>) ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_MULTICALL_RESULT);
        if (mcres == null) {
            return;
        }
        boolean discountCodeIgnored = mcres.values().stream()
                .map(context -> (Boolean) context.getObject(IBusGdsSirenaContextKeys.BONUS_CARDS_IGNORED))
                .anyMatch(BooleanUtil::nullAsFalse);
        if (discountCodeIgnored) {
            ctx.putObject(IBusGdsSirenaContextKeys.BONUS_CARDS_IGNORED, true);
        }
    }
}
