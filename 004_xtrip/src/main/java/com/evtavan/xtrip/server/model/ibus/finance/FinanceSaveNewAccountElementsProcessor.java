/*
 * Pipeline step whose process method has an empty body, so running it leaves the message context
 * unchanged.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceSaveNewAccountElementsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
    }

}
