/*
 * Processor for the branch where no fare rules can be obtained: it always throws
 * FareRulesUnavailableException, so the route ends with that error instead of a result.
 */
package com.evtavan.xtrip.server.gds.ibus.getFareRules;

import com.evtavan.xtrip.common.gds.exceptions.FareRulesUnavailableException;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FareRulesUnavailableProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        throw new FareRulesUnavailableException();
    }
}
