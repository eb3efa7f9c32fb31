package com.evtavan.xtrip.server.gds.farelogix.ibus.modifyFqtv;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Intentionally leaves the context untouched, so the viewed PNR stays under the response key where
 * the delete builder reads it.
 */
public class PNRViewRSDeleteParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        //просто храним ответ от viewPNR чтоб далее на его основани создать запрос delete
        //сам ответ менять ни как не надо

    }
}
