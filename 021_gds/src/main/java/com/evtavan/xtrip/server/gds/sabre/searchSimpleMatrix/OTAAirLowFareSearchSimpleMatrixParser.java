/*
 * Adds one matrix entry per priced itinerary to a collection kept in the message context, so
 * repeated runs over the same context build up a single result list. Each entry takes its best
 * price from the first pricing info's passenger fare breakdowns, its start date from the first
 * flight segment, and its return date from the last option, but only for two-leg routes. The
 * itinerary and search parameters must already be in the context.
 */
package com.evtavan.xtrip.server.gds.sabre.searchSimpleMatrix;

import com.evtavan.sabre.bfm.BookFlightSegmentType;
import com.evtavan.sabre.bfm.OriginDestinationOptionType;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.SimpleMatrixElement;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.OTAAirLowFareSearchRSParsingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OTAAirLowFareSearchSimpleMatrixParser extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<SimpleMatrixElement> simpleMatrix = (Collection<SimpleMatrixElement>) ctx.getObject(IBusGdsContextKeys.SIMPLE_MATRIX);
        // The list is created and stored on the first call only; later calls get the same instance
        // back and append to it, so the matrix grows by one element per processed itinerary.
        if (simpleMatrix == null) {
            simpleMatrix = new ArrayList<>();
            ctx.putObject(IBusGdsContextKeys.SIMPLE_MATRIX, simpleMatrix);
        }
        PricedItineraryType pricedItinerary = (PricedItineraryType) ctx.getMandatoryObject(IBusGdsSabreContextKeys.PRICED_ITINERARY);
        FlightSearchParameters fsp = (FlightSearchParameters) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS);
        // Only the number of legs in the search route is passed on, and it serves just to decide
        // whether a return date is filled in.
        SimpleMatrixElement element = buildSimpleMatrixElement(pricedItinerary, fsp.getRoute().size());
        simpleMatrix.add(element);
    }

    private SimpleMatrixElement buildSimpleMatrixElement(PricedItineraryType pricedItinerary, int routeSize) {
        List<OriginDestinationOptionType> odoList = pricedItinerary.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOptionList();
        SimpleMatrixElement element = new SimpleMatrixElement();
        element.setBestPrice(buildBestPrice(pricedItinerary));
        element.setDateFrom(buildDateFrom(odoList));
        element.setDateTo(buildDateTo(odoList, routeSize));
        return element;
    }

    private Money buildBestPrice(PricedItineraryType pricedItinerary) {
        // Only the first pricing info is read; any further pricing alternatives on the itinerary
        // are ignored.
        PricedItineraryType.AirItineraryPricingInfo airItineraryPricingInfo = pricedItinerary.getAirItineraryPricingInfoList().get(0);
        // Total fares of all passenger-type breakdowns are summed starting from zero, e.g.
        // breakdowns of 300 and 120 give 420; an empty breakdown list gives zero here.
        BigDecimal value = airItineraryPricingInfo.getPTCFareBreakdowns1()
                .getPTCFareBreakdownList()
                .stream()
                .map(fareBreakDown -> fareBreakDown.getPassengerFare().getTotalFareCurrencyAmountType().getAmount())
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        // The currency of the first breakdown labels the whole sum; with no breakdowns this
        // throws, so a zero price is never returned without a currency.
        String currency = airItineraryPricingInfo.getPTCFareBreakdowns1().getPTCFareBreakdownList()
                .stream()
                .map(fareBreakDown -> fareBreakDown.getPassengerFare().getTotalFareCurrencyAmountType().getCurrencyCodeGroup().getCurrencyCode())
                .findFirst().orElseThrow(() -> Xeption.forDeveloper("currency must not be null"));
        return MoneyHelper.buildMoney(value, currency);
    }

    private LocalDate buildDateFrom(List<OriginDestinationOptionType> odoList) {
        // The departure date-time of the very first segment of the first option is cut down to a
        // date by the shared parsing helper.
        String dateFrom = odoList.get(0).getFlightSegmentList().get(0).getDepartureDateTime();
        return OTAAirLowFareSearchRSParsingHelper.parseLocalDate(dateFrom);
    }

    /**
     * Only a two-leg route gets a return date: the departure date of the first segment of the last
     * option. Every other route size leaves the date null.
     */
    private LocalDate buildDateTo(List<OriginDestinationOptionType> odoList, int routeSize) {
        if (routeSize == 2) {
            List<BookFlightSegmentType> lastSegmentList = odoList.get(odoList.size() - 1).getFlightSegmentList();
            String dateTo = lastSegmentList.get(0).getDepartureDateTime();
            return OTAAirLowFareSearchRSParsingHelper.parseLocalDate(dateTo);
        }
        return null;
    }

}
