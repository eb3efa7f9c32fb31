/*
 * Copies the retention-line command string from the message context into the shared Sabre command
 * request entry, so the step that reads that entry next gets this command.
 */
package com.evtavan.xtrip.server.gds.sabre.passivesegments;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabrePassiveSegmentsCreateRetentionLineRQBuilder extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        String command = 
                (String)ctx.getMandatoryObject(IBusGdsSabreContextKeys.PASSIVE_SEGMENTS_CREATE_RETENTION_LINE_COMMAND);        
        // Whatever command this entry held before is overwritten, so the order of builders in the
        // route decides which command is current.
        ctx.putObject(
                IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, 
                command);
    }

}
