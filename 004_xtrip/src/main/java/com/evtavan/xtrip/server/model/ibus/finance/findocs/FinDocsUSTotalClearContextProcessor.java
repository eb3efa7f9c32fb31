/*
 * Empties the whole message context, so any step run after it finds none of the keys set earlier.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Очищает все поля контекста сообщения
 */
public class FinDocsUSTotalClearContextProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.clear();
    }
}
