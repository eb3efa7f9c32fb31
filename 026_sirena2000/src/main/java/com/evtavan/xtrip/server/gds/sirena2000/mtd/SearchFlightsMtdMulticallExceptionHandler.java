/*
 * Handles a MulticallException from the MTD flight search by turning each failed sub-route into a
 * warning and clearing that sub-route's flights. The exception maps each sub-route's settings
 * group (airline to settings container) to its throwable. For every entry, a warning naming the
 * group's airlines is added to the context, and the FLIGHTS object is removed from that
 * sub-route's result context. It returns true only for a MulticallException; any other throwable
 * gives false.
 */
package com.evtavan.xtrip.server.gds.sirena2000.mtd;

import com.evtavan.xtrip.common.gds.sirena2000.mtd.model.SirenaMtdFareSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.MulticallException;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SearchFlightsMtdMulticallExceptionHandler extends BaseAdvice {

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleException(Throwable e, MessageContext ctx) {
        if (e instanceof MulticallException) {
            Map<Map<DictionaryReference<Airline>,EntityContainer<SirenaMtdFareSettings>>, Throwable> subrouteExceptions = ((MulticallException)e).getSubrouteExceptions();
            for (Map.Entry<Map<DictionaryReference<Airline>,EntityContainer<SirenaMtdFareSettings>>, Throwable> entry : subrouteExceptions.entrySet()) {
                // The group's airline references are joined with ", " into the {0} placeholder,
                // and the sub-route's throwable is passed along with the warning.
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "при поиске перелетов а/к {0} произошла ошибка", entry.getValue(),
                        TextUtil.join(", ", entry.getKey().keySet())));
                // The multicall result map uses the same group maps as keys, so entry.getKey()
                // finds the context of the sub-route that failed.
                Map<Object, MessageContext> mcres = ((Map<Object, MessageContext>) ctx.getObject(IBusGdsContextKeys.FLIGHT_SEARCH_MULTICALL_RESULT));
                mcres.get(entry.getKey()).removeObject(IBusGdsContextKeys.FLIGHTS);
            }
            return true;
        }
        return false;
    }
}
