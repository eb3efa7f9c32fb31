/*
 * Merges the results of several low-fare search calls, one sub-context per cabin and airline
 * combination, into one set of priced itineraries in the parent context. Each response is cut to
 * the requested limit. Its itineraries are then keyed by their flight segments, so a flight found
 * by more than one call is kept once. If nothing is found, the error texts become messages and an
 * admin exception is raised. Otherwise the account codes and corporate ids per airline from every
 * sub-context are merged into single maps and stored back under the same keys.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.BookFlightSegmentType;
import com.evtavan.sabre.bfm.ErrorType;
import com.evtavan.sabre.bfm.OTAAirLowFareSearchRS;
import com.evtavan.sabre.bfm.OriginDestinationOptionType;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MergeOTAAirLowFareSearchRSProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        FlightSearchParameters fsp = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        Map<CabinTypeAirlinesCombination, MessageContext> subctxs = ctx.getMandatoryObject(IBusGdsSabreContextKeys.OTA_AIR_LOW_FARE_SEARCH_MULTICALL_RESULT);
        Map<String, PricedItineraryType> itins = new HashMap<>();
        for (MessageContext subctx : subctxs.values()) {
            OTAAirLowFareSearchRS response = subctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
            // A response without its sequence or its priced itinerary list adds nothing here,
            // though its errors are still read below if no itinerary is found.
            if (response.getSequence() == null || response.getPricedItineraries() == null || response.getPricedItineraries().getPricedItineraryList() == null) {
                continue;
            }
            List<PricedItineraryType> pricedItineraryList = response.getPricedItineraries().getPricedItineraryList();
            // The limit is applied to each response before merging. With a limit of 50 and three
            // calls, the merged set can hold up to 150 itineraries. The sublist keeps the first
            // ones in response order.
            if (fsp.getLimit() != null && pricedItineraryList.size() > fsp.getLimit()) {
                pricedItineraryList = pricedItineraryList.subList(0, fsp.getLimit());
            }
            // the same flights found by several calls are kept once, at the lowest price
            for (PricedItineraryType newItin : pricedItineraryList) {
                String key = buildKey(newItin);
                if (itins.containsKey(key)) {
                    PricedItineraryType curItin = itins.get(key);
                    BigDecimal newPrice = getPrice(newItin);
                    BigDecimal curPrice = getPrice(curItin);
                    // The comparison is strict, so on an equal price the itinerary met first, in
                    // the map's iteration order, stays.
                    if (newPrice.compareTo(curPrice) < 0) {
                        itins.put(key, newItin);
                    }
                } else {
                    itins.put(key, newItin);
                }
            }
        }

        if (itins.isEmpty()) {
            // errors are reported from the first response only
            for (MessageContext subctx : subctxs.values()) {
                OTAAirLowFareSearchRS response = subctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
                if (response.getErrors() != null) {
                    for (ErrorType error : response.getErrors().getErrorList()) {
                        ctx.addMessage(MessageHelper.createErrorMessage(error.getFreeTextType().getString()+"; "+error.getErrorWarningAttributeGroup().getShortText()));
                    }
                }
                // The throw sits inside the loop, so it fires on the first context whether or not
                // that response had errors. With no sub-contexts at all, nothing is thrown and an
                // empty collection is stored.
                throw Xeption.forAdmin("Ошибка при поиске в системе бронирования {0}", GdsName.SABRE);
            }
        }

        // The stored collection is the map's values view and has no defined order.
        ctx.putObject(IBusGdsSabreContextKeys.PRICED_ITINERARIES, itins.values());
        Map<DictionaryReference<Airline>, Collection<String>> accountCodesByAirline = subctxs.values().stream()
                .map(ctx1 -> (Map<DictionaryReference<Airline>, Collection<String>>) ctx1.getMandatoryObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE))
                .reduce(Collections.<DictionaryReference<Airline>, Collection<String>>emptyMap(), MergeOTAAirLowFareSearchRSProcessor::mergeMultimaps);
        ctx.putObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE,accountCodesByAirline);
        Map<DictionaryReference<Airline>, Collection<String>> corporateIdsByAirline = subctxs.values().stream()
                .map(ctx1 -> (Map<DictionaryReference<Airline>, Collection<String>>) ctx1.getMandatoryObject(IBusGdsContextKeys.CORPORATE_IDS_BY_AIRLINE))
                .reduce(Collections.<DictionaryReference<Airline>, Collection<String>>emptyMap(), MergeOTAAirLowFareSearchRSProcessor::mergeMultimaps);
        ctx.putObject(IBusGdsContextKeys.CORPORATE_IDS_BY_AIRLINE,corporateIdsByAirline);
    }

    /**
     * The result shares the value collections of the first map. When both maps hold a key, the
     * second map's values are added into the first map's own collection, so those collections must
     * accept addAll. Example: {SU:[A]} and {SU:[B], S7:[C]} give {SU:[A,B], S7:[C]}.
     */
    private static <K,V> Map<K,Collection<V>> mergeMultimaps(Map<K,Collection<V>> m1, Map<K,Collection<V>> m2) {
        if (m1.isEmpty()){
            return m2;
        }
        if (m2.isEmpty()){
            return m1;
        }
        Map<K,Collection<V>> result = new HashMap<>(m1);
        for (Map.Entry<K, Collection<V>> e2 : m2.entrySet()) {
            if (result.containsKey(e2.getKey())){
                result.get(e2.getKey()).addAll(e2.getValue());
            } else {
                result.put(e2.getKey(),e2.getValue());
            }
        }
        return result;
    }

    // key of departure time, marketing airline and flight number of every segment
    private static String buildKey(PricedItineraryType itin) {
        StringBuilder sb = new StringBuilder();
        for (OriginDestinationOptionType odo : itin.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOptionList()) {
            for (BookFlightSegmentType fs : odo.getFlightSegmentList()) {
                // The separator goes only between segments. The three fields within a segment are
                // joined with nothing between them, e.g. "<departure>SU100|<departure>SU102".
                if (sb.length() > 0) {
                    sb.append('|');
                }
                sb.append(fs.getDepartureDateTime());
                sb.append(fs.getMarketingAirline().getCompanyIDAttributesGroup().getCode());
                sb.append(fs.getFlightNumber());
            }
        }
        return sb.toString();
    }

    // lowest total of the main fare and the additional fares
    private static BigDecimal getPrice(PricedItineraryType itin) {
        // The first pricing info is taken as the main fare, so that list must be non-empty.
        // Example: a main fare of 300 with additional fares of 280 and 310 gives 280.
        BigDecimal result = itin.getAirItineraryPricingInfoList().get(0).getItinTotalFare().getTotalFareCurrencyAmountType().getAmount();
        if (itin.getTPAExtensions1() != null && itin.getTPAExtensions1().getAdditionalFareList() != null) {
            for (PricedItineraryType.TPAExtensions.AdditionalFares additionalFares : itin.getTPAExtensions1().getAdditionalFareList()) {
                BigDecimal newResult = additionalFares.getAirItineraryPricingInfo().getItinTotalFare().getTotalFareCurrencyAmountType().getAmount();
                if (newResult.compareTo(result)<0){
                    result=newResult;
                }
            }
        }
        return result;
    }
}
