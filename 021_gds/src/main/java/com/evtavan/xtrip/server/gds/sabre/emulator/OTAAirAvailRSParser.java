/*
 * Turns a Sabre flight availability response into the trip model's flight legs. process reads the
 * mandatory response payload from the context, parseResponse builds one FlightLeg per
 * origin-destination option with one FlightSegment per Sabre segment, and the list is stored back
 * under the flight-legs key for later processors. Codes for locations, airlines and aircraft go
 * through dictionary lookups in SabreHelper, and segment times are read in the time zone of their
 * own airport.
 */
package com.evtavan.xtrip.server.gds.sabre.emulator;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FlightLeg;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.SeatsDetails;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.MealServiceIndicator;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.OTAAirAvailRS;
import com.zendanix.webservices.sabrexml.OTAAirAvailRS.OriginDestinationOptions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class OTAAirAvailRSParser extends BaseProcessor {

    /**
     * Month-day and hour-minute only, with no year, so parseDateTimeWithoutYear must supply the
     * year itself.
     */
    private static final String DF_PATTERN = "MM-dd'T'HH:mm";

    @Override
    public void process(MessageContext ctx) throws Exception {
        OTAAirAvailRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        List<FlightLeg> flightLegs = parseResponse(response);
        ctx.putObject(IBusGdsContextKeys.FLIGHT_LEGS, flightLegs);
    }

    /**
     * Returns an empty list, not null, when the response has no option container or no option
     * list, so callers can iterate the result without a check.
     */
    private List<FlightLeg> parseResponse(OTAAirAvailRS response) throws Exception{
        List<FlightLeg> result = new ArrayList<>();
        if (response.getOriginDestinationOptions() == null
                || response.getOriginDestinationOptions().getOriginDestinationOptionList() == null)
            return result;
        for (OriginDestinationOptions.OriginDestinationOption odi : response.getOriginDestinationOptions().getOriginDestinationOptionList()) {
            FlightLeg flightLeg = new FlightLeg();
            // Only the first segment of each option is marked as starting, so a leg with three
            // segments yields true, false, false.
            boolean starting = true;
            for (OriginDestinationOptions.OriginDestinationOption.FlightSegment sabreFs : odi.getFlightSegmentList()) {
                FlightSegment fs = new FlightSegment();
                fs.setStarting(starting);
                starting = false;
                fs.setLocationBegin(SabreHelper.resolveNativeCode(GeoLocation.class, sabreFs.getOriginLocation().getLocationCode()));
                fs.setLocationEnd(SabreHelper.resolveNativeCode(GeoLocation.class, sabreFs.getDestinationLocation().getLocationCode()));

                // Departure is read in the origin airport's zone and arrival in the destination's,
                // so the two Dates are comparable instants even across time zones.
                Date begin = Date.from(SabreHelper.parseDateTimeWithoutYear(sabreFs.getDepartureDateTime(), DF_PATTERN, SabreHelper.getDateTimeZone(sabreFs.getOriginLocation().getLocationCode())).toInstant());
                fs.setDateBegin(begin);
                Date end = Date.from(SabreHelper.parseDateTimeWithoutYear(sabreFs.getArrivalDateTime(), DF_PATTERN, SabreHelper.getDateTimeZone(sabreFs.getDestinationLocation().getLocationCode())).toInstant());
                fs.setDateEnd(end);

                // The marketing airline is resolved first because the operating airline falls back
                // to it and the booking-class loop below reads both.
                fs.setAirline(SabreHelper.resolveNativeCode(Airline.class, sabreFs.getMarketingAirline().getCode()));
                if (sabreFs.getOperatingAirline() != null) {
                    String code = sabreFs.getOperatingAirline().getCode();
                    DictionaryReference<Airline> airlineRef;
                    // A code of "**" means the operating carrier is given only as disclosure text,
                    // so the airline is found, or created, from the spelling taken from that text
                    // instead of from a code.
                    if ("**".equals(code)) {
                        // Operating airline "Spelled airline name"
                        List<String> textList = sabreFs.getDisclosureAirline().getTextList();
                        String spellVariant = SabreServerHelper.getSpellVariantFrom(textList.toArray(new String[textList.size()]));
                        airlineRef = SabreServerHelper.findOrCreateAirlineBySpellVariant(spellVariant);
                    } else {
                        airlineRef = SabreHelper.resolveNativeCode(Airline.class, code);
                    }
                    fs.setOperatingAirline(airlineRef);
                } else {
                    // With no operating airline in the segment, the marketing airline is reused,
                    // so the operating airline is never left unset here.
                    fs.setOperatingAirline(SabreHelper.resolveNativeCode(Airline.class, sabreFs.getMarketingAirline().getCode()));
                }
                // Strips leading zeros, so "0123" becomes "123"; a number made only of zeros
                // becomes an empty string.
                fs.setFlightNumber(sabreFs.getFlightNumber().replaceAll("^0+", ""));
                fs.setBoard(SabreHelper.resolveNativeCode(Aircraft.class, sabreFs.getEquipment().getAirEquipType()));
                // Integer.parseInt throws NumberFormatException when the stop count is null or not
                // numeric, which fails the whole response.
                fs.setStops(Integer.parseInt(sabreFs.getStopQuantity()));
                fs.setGds(GdsName.SABRE);
                for (OriginDestinationOptions.OriginDestinationOption.FlightSegment.BookingClassAvail bca : sabreFs.getBookingClassAvailList()) {
                    SeatsDetails seatsDetails = new SeatsDetails();
                    seatsDetails.setBookingClass(bca.getResBookDesigCode());
                    // The service class depends on both airlines and on whether the route is
                    // international, so the locations and airlines must already be set before this
                    // loop runs.
                    seatsDetails.setServiceClass(FlightHelper.findClassOfService(fs.getAirline(),
                            fs.getOperatingAirline(), bca.getResBookDesigCode(), DictHelper.isInternational(fs.getLocationBegin(), fs.getLocationEnd())));
                    Integer seats = SabreHelper.parseAvailability(bca.getAvailability());
                    // When the availability cannot be parsed into a number, the seat count is left
                    // at its default instead of failing the segment.
                    if (seats != null) {
                        seatsDetails.setAvailableCount(seats);
                    }
                    fs.getSeatsDetails().add(seatsDetails);
                }
                if (sabreFs.getMealList() != null && sabreFs.getMealList().size() > 0) {
                    // Only the first meal code is used; if several dictionary items share that
                    // code, the one picked depends on the set's iteration order.
                    Set<MealServiceIndicator> items = DictHelper.getDictionaryItemsByCode(MealServiceIndicator.class, sabreFs.getMealList().get(0).getMealCode());
                    if (!items.isEmpty()) {
                        fs.setMealServiceIndicator((DictionaryReference<MealServiceIndicator>) items.iterator().next().toReference());
                    }
                }
                flightLeg.getSegments().add(fs);
            }
            result.add(flightLeg);
        }
        return result;
    }


}
