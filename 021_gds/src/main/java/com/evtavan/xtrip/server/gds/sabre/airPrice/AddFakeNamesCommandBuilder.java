/*
 * Builds a Sabre command string with one fixed name entry per passenger counted in the pricing
 * parameters, and records a matching name number for each entry. Infant passengers ("INF") get an
 * "I/" marker in their entry. The joined command is stored as SABRE_COMMAND_REQUEST, and the
 * numbers are appended to the parameters' name-number list.
 */
package com.evtavan.xtrip.server.gds.sabre.airPrice;

import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class AddFakeNamesCommandBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        AirPriceRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);
        List<String> names = new ArrayList<>();
        // Running passenger count across all passenger types, so name numbers keep counting from
        // one type to the next.
        int i = 0;
        for (MiscUtil.Pair<String/*PTC*/, Integer/*Qnty*/> passengerType : parameters.getPassengerTypes()) {
            for (int j = 0; j < passengerType.getSecond(); j++) {
                names.add(String.format("-%sA /A", "INF".equals(passengerType.getFirst()) ? "I/" : ""));
                // Example: types [(ADT,2),(INF,1)] give entries "-A /A", "-A /A", "-I/A /A" and
                // append "1.1", "2.1", "3.1" to the existing list.
                parameters.getNameNumbers().add(String.format("%s.1", Integer.toString(i + 1)));
                i++;
            }
        }
        // Entries are joined with "§" into a single command; with no passengers the list is empty
        // and so is the command.
        String c = TextUtil.join("§", names);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, c);
    }

}
