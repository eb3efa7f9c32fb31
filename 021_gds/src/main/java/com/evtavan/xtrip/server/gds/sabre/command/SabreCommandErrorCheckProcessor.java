/*
 * Passes a Sabre text-command response to the error translator along with the context, then puts
 * the same text back under the same key so later steps can still read it.
 */
package com.evtavan.xtrip.server.gds.sabre.command;

import com.evtavan.xtrip.server.gds.sabre.SabreErrorsTranslatorHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreCommandErrorCheckProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception{
        // The response is removed before parsing, so if parseError throws, it is no longer in the
        // context.
        String textResponse = ctx.removeObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        SabreErrorsTranslatorHelper.parseError(textResponse, ctx);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, textResponse);
    }
}
