package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Помечает в контексте, что не следует исключать из результата.
 */
public class DoNotExcludeFromResultProcessor extends BaseProcessor {
    /**
     * Sets the flag to TRUE only; this processor never clears it.
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusGdsContextKeys.DO_NOT_EXCLUDE_FROM_RESULT, Boolean.TRUE);
    }
}
