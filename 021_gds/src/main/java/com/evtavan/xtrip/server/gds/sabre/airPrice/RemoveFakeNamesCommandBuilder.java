/*
 * Builds a Sabre command from the name numbers in the air price parameters, stores it as the
 * command request in the context and then empties those name numbers.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoveFakeNamesCommandBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        AirPriceRQParameters parameters = (AirPriceRQParameters) ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);
        // Copied so the sort leaves the parameters' list in its order and the values survive the
        // clear below; the sort uses string order.
        List<String> sortedNames = new ArrayList<>(parameters.getNameNumbers());
        Collections.sort(sortedNames);
        String cmd;
        if (sortedNames.size() == 1){
            cmd = String.format("-%s\u00A4", sortedNames.get(0));
        }
        else {
            // Only the lowest and highest entries are used: [3, 1, 2] gives -1-3 plus the trailing
            // character; an empty list also lands here and get(0) throws
            // IndexOutOfBoundsException.
            cmd = String.format("-%s-%s\u00A4", sortedNames.get(0), sortedNames.get(sortedNames.size() - 1));
        }
        parameters.getNameNumbers().clear();
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd);
    }
}
