/*
 * Puts a new empty string-to-object map under the rendering parameters key, giving later steps a
 * fresh place to collect values for rendering.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;

public class FinDocsPutParametersMapProcessor extends BaseProcessor {
    /** @inheritDoc */
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(
                IBusFinanceContextKeys.FINDOCS_RENDERING_PARAMETERS_MAP,
                new HashMap<String, Object>());
    }
}
