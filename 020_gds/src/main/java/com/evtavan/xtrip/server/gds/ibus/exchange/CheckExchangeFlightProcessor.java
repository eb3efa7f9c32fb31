/*
 * Confirms that the flight found for an exchange still matches the one selected, and throws
 * ExchangeFlightPriceChangedException otherwise. Both flights come from the context. They must
 * agree on the total price for the CLIENT contract type as computed by FlightHelper, and on the
 * exchange penalty amount for each passenger type.
 */
package com.evtavan.xtrip.server.gds.ibus.exchange;

import com.evtavan.xtrip.common.gds.exceptions.ExchangeFlightPriceChangedException;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightPenalty;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Map;
import java.util.stream.Collectors;

public class CheckExchangeFlightProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx){
        Flight selectedFlight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        Flight foundedFlight = ctx.getMandatoryObject(IBusGdsContextKeys.EXCHANGE_SELECTED_FLIGHT);
        // Because the OR short-circuits, penalties are compared only when the totals match; totals
        // of 100 and 120 throw without building any penalty map.
        boolean priceChanged = !MiscUtil.equals(
                FlightHelper.calcTotalPrice(selectedFlight, ContractType.CLIENT),
                FlightHelper.calcTotalPrice(foundedFlight, ContractType.CLIENT))
                || !isSamePenalties(selectedFlight, foundedFlight);
        if (priceChanged) {
            throw new ExchangeFlightPriceChangedException();
        }
    }

    private boolean isSamePenalties(Flight flight1, Flight flight2) {
        Map<DictionaryReference<PassengerType>, BigDecimal> map1 = getPenaltiesMap(flight1);
        Map<DictionaryReference<PassengerType>, BigDecimal> map2 = getPenaltiesMap(flight2);
        return CollectionUtil.equals(map1, map2, true);
    }

    /**
     * Keys each exchange penalty by passenger type, with its equivalent amount as the value;
     * Collectors.toMap throws IllegalStateException when two penalties share a passenger type, and
     * NullPointerException on a null amount.
     */
    private Map<DictionaryReference<PassengerType>, BigDecimal> getPenaltiesMap(Flight flight){
        return flight.getExchangeData().getPenalties().stream()
                .collect(Collectors.toMap(
                        FlightPenalty::getPassengerType, FlightPenalty::getEquivalentAmount));
    }

}
