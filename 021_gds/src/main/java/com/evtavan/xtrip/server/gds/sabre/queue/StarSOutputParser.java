/*
 * Reads the Sabre command response from the context and stores the two characters at index 11 and
 * 12 as the web agent signature, for later processors that need it.
 */
package com.evtavan.xtrip.server.gds.sabre.queue;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class StarSOutputParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        String output=(String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        // substring(11,13) throws StringIndexOutOfBoundsException when the response is shorter
        // than 13 characters.
        ctx.putObject(IBusGdsSabreContextKeys.WEB_AGENT_SIGNATURE,output.substring(11,13));
    }
}
