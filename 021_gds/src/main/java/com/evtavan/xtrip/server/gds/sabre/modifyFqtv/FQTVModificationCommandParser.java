/*
 * Checks the host's reply to the frequent-flyer modification command. A reply that is only '*',
 * apart from surrounding whitespace, counts as success.
 */
package com.evtavan.xtrip.server.gds.sabre.modifyFqtv;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FQTVModificationCommandParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        // Any other text, including an empty reply, is thrown as a developer Xeption carrying the
        // raw response.
        if(!response.trim().equals("*")) {
            throw Xeption.forDeveloper(response);
        }
    }
}
