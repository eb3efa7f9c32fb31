/*
 * Removes priced itineraries from the PRICED_ITINERARIES context collection when any flight
 * segment repeats within the same itinerary. Each segment is reduced to a key of marketing
 * airline, departure date, booking designator code, and departure and arrival airports. A second
 * segment with an equal key, anywhere across the itinerary's origin-destination options, marks the
 * whole itinerary invalid.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.BookFlightSegmentType;
import com.evtavan.sabre.bfm.OriginDestinationOptionType;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.OTAAirLowFareSearchRSParsingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDate;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class InvalidPricedItineraryFilter extends BaseProcessor {


    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<PricedItineraryType> itins=ctx.getMandatoryObject(IBusGdsSabreContextKeys.PRICED_ITINERARIES);

        // Removing through the iterator avoids a concurrent modification error during the loop.
        // The collection must support removal.
        Iterator<PricedItineraryType> iter=itins.iterator();
        while (iter.hasNext()){
            PricedItineraryType itin=iter.next();
            if (!checkSegmentDuplicates(itin)){
                iter.remove();
            }
        }
    }

    /**
     * Returns false at the first repeated key and true otherwise, so an itinerary with no segments
     * passes. Keys are shared across all origin-destination options, so a segment repeated between
     * the outbound and return options also counts.
     */
    private static boolean checkSegmentDuplicates(PricedItineraryType itin) {
        Set<BookFlightSegmentTypeKey> segs=new HashSet<>();
        for (OriginDestinationOptionType odo : itin.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOptionList()) {
            for (BookFlightSegmentType sabreFs : odo.getFlightSegmentList()) {
               if (!segs.add(new BookFlightSegmentTypeKey(sabreFs))){
                   return false;
               }
            }
        }
        return true;
    }

    /**
     * Flight number and departure time are not part of the key. For example, two segments on the
     * same carrier, route, day and booking code, leaving at 08:00 and 18:00, are equal and reject
     * the itinerary.
     */
    static class BookFlightSegmentTypeKey{
        private final String marketingAirlineCode;
        private final LocalDate departureDate;
        private final String resBookDesigCode;
        private final String departureAirportCode;
        private final String arrivalAirportCode;

        BookFlightSegmentTypeKey(BookFlightSegmentType sabreFs) {
            this.marketingAirlineCode=sabreFs.getMarketingAirline().getCompanyIDAttributesGroup().getCode();
            // The full departure date-time string is parsed with the shared formatter, but only
            // the date is kept. A string the formatter cannot parse throws DateTimeParseException
            // out of process.
            this.departureDate= LocalDate.parse(sabreFs.getDepartureDateTime(),OTAAirLowFareSearchRSParsingHelper.DTF);
            this.resBookDesigCode=sabreFs.getResBookDesigCode();
            this.departureAirportCode=sabreFs.getDepartureAirport().getResponseLocationType().getLocationCode();
            this.arrivalAirportCode=sabreFs.getArrivalAirport().getResponseLocationType().getLocationCode();
        }


        @Override
        public int hashCode() {
            // Hashes exactly the five fields that equals compares, so equal keys always give equal
            // hashes in the HashSet.
            return MiscUtil.hash(marketingAirlineCode,departureDate,resBookDesigCode,departureAirportCode,arrivalAirportCode);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj==null){
                return false;
            }
            if (!(obj instanceof BookFlightSegmentTypeKey)){
                return false;
            }
            BookFlightSegmentTypeKey that=(BookFlightSegmentTypeKey)obj;
            if (!MiscUtil.equals(marketingAirlineCode,that.marketingAirlineCode)){
                return false;
            }
            if (!MiscUtil.equals(departureDate,that.departureDate)){
                return false;
            }
            if (!MiscUtil.equals(resBookDesigCode,that.resBookDesigCode)){
                return false;
            }
            if (!MiscUtil.equals(departureAirportCode,that.departureAirportCode)){
                return false;
            }
            return MiscUtil.equals(arrivalAirportCode,that.arrivalAirportCode);
        }
    }
}
