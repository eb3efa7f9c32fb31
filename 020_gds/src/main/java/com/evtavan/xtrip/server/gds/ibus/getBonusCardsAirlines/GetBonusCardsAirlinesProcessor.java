/*
 * Reads the mandatory flight from the message context and builds the list of airlines it offers
 * bonus cards for. It stores that list back under the bonus-card airlines key for later steps. The
 * list holds the segment carriers plus the owning carriers of each carrier's partner agreements,
 * resolved through the dictionary cache.
 */
package com.evtavan.xtrip.server.gds.ibus.getBonusCardsAirlines;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.FrequentTravellerAgreements;
import com.evtavan.xtrip.server.gds.helper.FrequentFlyerHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.fqtv.AirlineBonusCardHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class GetBonusCardsAirlinesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Flight flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
        List<Airline> airlines = getAirlinesForBonusCards(flight);
        ctx.putObject(IBusGdsContextKeys.BONUS_CARDS_AIRLINES, airlines);
    }

    /**
     * Собирает список авиакомпаний, для которых имеет смысл предложить ввод номера
     * бонусной карты: непосредственное перевозчик и партнеры по соответствующим
     * соглашениям.
     *
     * @param flight рейс.
     * @return список авиакомпаний.
     */
    private List<Airline> getAirlinesForBonusCards(Flight flight) {
        Set<DictionaryReference<Airline>> segmentAirlines = AirlineBonusCardHelper.getFlightSegmentAirline(flight);
        // The set is copied so partners can be added while the stream iterates the helper's set.
        // The set also makes a partner that is already a segment carrier appear once.
        Set<DictionaryReference<Airline>> flightAirlines = new HashSet<>(segmentAirlines);
        // Nulls are dropped at each step: null carriers, null agreements and agreements without an
        // owning carrier add nothing.
        segmentAirlines.stream().filter(Objects::nonNull).forEach(a -> FrequentFlyerHelper.getSegmentPartnerAgreements(a).stream().filter(Objects::nonNull)
                .map(FrequentTravellerAgreements::getOwningCarrier).filter(Objects::nonNull).forEach(flightAirlines::add));
        // References the dictionary cache cannot resolve are dropped. The list order follows
        // HashSet iteration, so callers must not rely on it.
        return flightAirlines.stream().filter(Objects::nonNull).map(a -> DictionaryCache.get().resolveReference(a)).filter(Objects::nonNull).collect(Collectors.toList());
    }

}
