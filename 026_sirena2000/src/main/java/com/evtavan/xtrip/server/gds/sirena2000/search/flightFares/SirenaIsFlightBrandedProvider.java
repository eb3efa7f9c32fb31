/*
 * Picks the routing key for the flight in the context. Non-branded flights get "non-branded",
 * branded flights get "branded", and one carrier gets "both". A flight counts as branded only when
 * every segment tariff has the same non-blank brand and every segment is flown by the same
 * airline.
 */
package com.evtavan.xtrip.server.gds.sirena2000.search.flightFares;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaCustomPropertiesHelper;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class SirenaIsFlightBrandedProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Flight flight = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        if (isBranded(flight)) {
            // Для перевозчика А4 (код кириллицей или латиницей) запрашиваются и брендированные, и небрендированные тарифы
            if (!"\u04104".equals(SirenaHelper.getNativeCode(flight.getCarrier())) && !"A4".equals(SirenaHelper.getNativeCode(flight.getCarrier()))) {
                return "branded";
            } else {
                return "both";
            }
        } else {
            return "non-branded";
        }
    }

    /**
     * Returns false at the first blank brand, brand change or airline change. For example, two
     * tariffs branded X, flown by one airline, give true, while brands X then Y give false. A
     * flight with no segment tariffs returns true.
     */
    private boolean isBranded(Flight flight) {
        String monoBrand = null;
        DictionaryReference<Airline> monoAirline = null;
        for (FlightSegmentTariff fst : flight.getSegmentTariffs()) {
            String brand = SirenaCustomPropertiesHelper.getBrand(fst);
            if (StringUtils.isBlank(brand)) {
                return false;
            }
            if (monoBrand == null) {
                monoBrand = brand;
            } else {
                if (!MiscUtil.equals(monoBrand, brand)) {
                    return false;
                }
            }
            for (FlightSegment fs : fst.getSegments()) {
                if (monoAirline == null) {
                    monoAirline = fs.getAirline();
                } else {
                    if (!MiscUtil.equals(monoAirline, fs.getAirline())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
