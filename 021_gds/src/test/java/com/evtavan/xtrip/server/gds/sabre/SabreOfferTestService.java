/*
 * Runs a longer try through the Sabre routes of the integration bus, reusing SabreTestService's
 * start. That start reads config/test/sabre-offer, sets up the SabreStandIn and its account, and
 * then calls the tryRoutes override here. tryRoutes sets up the dictionaries, the account and the
 * sales context once. It then takes a single searched flight through selection, fare rules, seat
 * map, price calendar, booking, the reservation's fare rules and a schedule search. Each route
 * gets its inputs in a fresh map from context and leaves its outputs in that same map. The
 * inherited sabre field counts calls and open sessions, so each log line can show what a step
 * added.
 */
package com.evtavan.xtrip.server.gds.sabre;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.AircraftSeatsMap;
import com.evtavan.xtrip.common.gds.model.FareRuleParagraph;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.gds.model.ScheduleFlight;
import com.evtavan.xtrip.common.gds.model.ScheduleSearchParameters;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.gds.model.SimpleMatrixElement;
import com.evtavan.xtrip.common.gds.model.TravellerAircraftSeatsMap;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/sabre-offer (the
 * points of the trip, its date, the number of adults and the travellers, SURNAME/NAME/birthday
 * each), it points a Sabre account at a stand-in of Sabre's web services and, through the part's
 * routes, selects the first flight found for the adults (sold and priced in a session of its own),
 * reads the rules of its fare and the seat map of its segment for the travellers and the price
 * calendar of the trip, books it for the travellers and reads the rules of the reservation's fare
 * from its PNR, and searches the schedule of the trip; the selection
 * of ten seats, which the stand-in does not confirm, is refused by the part. Each result is logged
 * for SabreOfferStartTest.
 */
public class SabreOfferTestService extends SabreTestService {

    private static final Logger log = LoggerFactory.getLogger(SabreOfferTestService.class);

    @Override
    public String getUid() {
        // Kept apart from "sabre-test" so that start's error log names this try when it fails.
        return "sabre-offer-test";
    }

    @Override
    String inputName() {
        // Makes the inherited start read config/test/sabre-offer instead of config/test/sabre, so
        // the two tries take different inputs.
        return "sabre-offer";
    }

    @Override
    @SuppressWarnings("unchecked")
    void tryRoutes(String[] input) throws Exception {
        // The points must be in the dictionaries before any search, because the search route
        // resolves them by code. The parent try shows that an unknown point is refused.
        dictionaries(input[0], input[1]);
        // account() reads sabre.getUrl(), so it relies on start having created the SabreStandIn
        // before calling tryRoutes.
        EntityContainer<SabreGdsAccount> account = account();
        SalesContext salesContext = salesContext();
        // The fields are from, to, date (yyyy-MM-dd), the number of adults, then the travellers. A
        // non-numeric fourth field throws NumberFormatException, and an empty search throws
        // NoSuchElementException; start logs either one. Because search sorts by departure, the
        // latest flight is taken.
        Flight flight = search(account, salesContext, input[0], input[1], input[2], Integer.parseInt(input[3])).iterator().next();
        // the GDS layer's search (UpdateFlightsParametersProcessor) ties the flights to their account
        flight.setGdsAccount(account.toReference());
        // The flight the route leaves under FLIGHT is the one logged and used for fare rules and
        // seats. The booking further down still gets the searched flight.
        Flight selected = selectFlight(account, salesContext, flight);
        log.info("selected: " + describe(selected) + " carrier " + selected.getCarrier().getCode() + ", segments "
                + FlightHelper.getSegments(selected).stream().map(segment -> segment.getGdsId() + " " + segment.getBookingClass() + " " + segment.getStatus())
                        .collect(Collectors.joining(",")) + ", sessions open " + sabre.getOpenSessions());
        // A new map, so outputs of the selection route do not leak into the fare rules call.
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusGdsContextKeys.FLIGHT.name(), selected);
        // The rules are found through the remarks search context of the first fare of the first
        // segment. A flight without segments or fares fails here with IndexOutOfBoundsException.
        data.put(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT.name(), FlightHelper.getSegments(selected).get(0).getFareInfos().get(0).getRemarksSearchContext());
        IntegrationBusFacade.get().processRouteSync("gds:sabre:get-fare-rules", data);
        // The cast is unchecked; the method's annotation silences the warning. A missing
        // FARE_RULES entry would throw NullPointerException on stream().
        log.info("fare rules: " + ((List<FareRuleParagraph>) data.get(IBusGdsContextKeys.FARE_RULES.name())).stream()
                .map(rule -> rule.getNumber() + " " + rule.getTitle() + ": " + rule.getContent()).collect(Collectors.joining("; ")) + ", sessions open "
                + sabre.getOpenSessions());
        List<Traveller> travellers = new ArrayList<>();
        List<GdsTraveller> gdsTravellers = new ArrayList<>();
        // Travellers start at the fifth field because the fourth holds the number of adults; in
        // the parent try they start at the fourth. Each field splits on "/" into surname, name and
        // birthday.
        for (int i = 4; i < input.length; i++) {
            Traveller traveller = traveller(input[i].split("/"));
            GdsTraveller gdsTraveller = new GdsTraveller();
            // The GdsTraveller is tied to its Traveller only through the uid, and every one is
            // typed as an adult.
            gdsTraveller.setTravellerUid(traveller.getUid());
            gdsTraveller.setPassengerType(DictHelper.getAdultPassengerType());
            travellers.add(traveller);
            gdsTravellers.add(gdsTraveller);
        }
        data = context(account, salesContext);
        data.put(IBusGdsContextKeys.FLIGHT.name(), selected);
        // The seat map is asked for the first segment of the selected flight only.
        data.put(IBusGdsContextKeys.FLIGHT_SEGMENT.name(), FlightHelper.getSegments(selected).get(0));
        data.put(IBusMidofficeContextKeys.TRAVELLERS.name(), travellers);
        data.put(IBusGdsContextKeys.GDS_TRAVELLERS.name(), gdsTravellers);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:seats-map", data);
        // One line per traveller, from the first deck only. A seat prints its number followed by
        // "x" when occupied, else its price, else nothing: for example "12A", "12Bx" or
        // "12C500.00".
        for (TravellerAircraftSeatsMap map : ((AircraftSeatsMap) data.get(IBusGdsContextKeys.AIRCRAFT_SEATS_MAP.name())).getSeatsMapsByTravellers())
            log.info("seats of " + map.getTraveller().getPassport().getLastName() + ": " + map.getDecks().get(0).getSeatsRows().stream()
                    .map(row -> row.getNumber() + " " + row.getSeats().stream()
                            .map(seat -> seat.getNumber() + (seat.isOccupied() ? "x" : seat.getEquivalentAmount() == null ? "" : seat.getEquivalentAmount().toPlainString()))
                            .collect(Collectors.joining(",")))
                    .collect(Collectors.joining("; ")) + ", sessions open " + sabre.getOpenSessions());
        // the route gives the calendar's elements in no set order: logged by price, the lowest first
        log.info("price calendar: " + matrix(account, salesContext, input[0], input[1], input[2]).stream()
                .sorted(Comparator.comparing(element -> element.getBestPrice().getValue()))
                .map(element -> element.getDateFrom() + " " + element.getBestPrice().getValue().stripTrailingZeros().toPlainString() + " "
                        + element.getBestPrice().getCurrency())
                .collect(Collectors.joining("; ")) + ", sessions open " + sabre.getOpenSessions());
        // Reads the rules again, this time from the booked reservation, so they come from its PNR
        // rather than from the offer.
        Reservation reservation = book(account, salesContext, flight, travellers);
        data = context(account, salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        // The context is taken from the first segment of the first segment tariff of the first
        // product of the reservation.
        data.put(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT.name(),
                AirProductHelper.getSegments(AirProductHelper.getProducts(reservation).get(0).getSegmentTariffs()).get(0).getRemarksSearchContext());
        // Snapshots the size of the call list so that subList shows only this route's calls. For
        // example, 14 calls before and 17 after gives subList(14, 17), the three new ones.
        int calls = sabre.getCalls().size();
        IntegrationBusFacade.get().processRouteSync("gds:sabre:get-fare-rules", data);
        log.info("fare rules of " + SabreHelper.getRecordLocator(reservation) + ": " + ((List<FareRuleParagraph>) data.get(IBusGdsContextKeys.FARE_RULES.name()))
                .stream().map(rule -> rule.getNumber() + " " + rule.getTitle() + ": " + rule.getContent()).collect(Collectors.joining("; "))
                + ", calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // The schedule search uses the same points and date. LocalDate.parse takes only ISO
        // yyyy-MM-dd, so the date field must keep that form.
        ScheduleSearchParameters schedule = new ScheduleSearchParameters();
        schedule.setLocationBegin(new GeoLocationReference(input[0]));
        schedule.setLocationEnd(new GeoLocationReference(input[1]));
        schedule.setDate(LocalDate.parse(input[2]));
        data = context(account, salesContext);
        data.put(IBusGdsContextKeys.SCHEDULE_SEARCH_PARAMETERS.name(), schedule);
        calls = sabre.getCalls().size();
        IntegrationBusFacade.get().processRouteSync("gds:sabre:search-schedule", data);
        // Flattens every schedule flight into its segments and logs each segment's operating
        // period and how many operation days it has.
        log.info("schedule: " + ((Collection<ScheduleFlight>) data.get(IBusGdsContextKeys.SCHEDULE_FLIGHTS.name())).stream()
                .flatMap(found -> found.getSegments().stream())
                .map(segment -> segment.getAirline().getCode() + segment.getFlightNumber() + " " + segment.getStartTime() + " " + segment.getOperationStartDate() + "/"
                        + segment.getOperationEndDate() + " " + segment.getOperationDays().size() + " days")
                .collect(Collectors.joining("; ")) + ", calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        // A fresh search for 10 adults. Its first flight is expected to fail selection, and
        // refusal turns that failure into its root cause message, or "not refused".
        Flight forTen = search(account, salesContext, input[0], input[1], input[2], 10).iterator().next();
        forTen.setGdsAccount(account.toReference());
        log.info("ten seats refused: " + refusal(() -> selectFlight(account, salesContext, forTen)) + ", sessions open " + sabre.getOpenSessions());
    }

    /**
     * The lowest prices of the trip for an adult in economy on the days around its date.
     */
    @SuppressWarnings("unchecked")
    private static Collection<SimpleMatrixElement> matrix(EntityContainer<SabreGdsAccount> account, SalesContext salesContext, String from, String to,
            String date) throws Exception {
        // Built like search's parameters but for one adult, whatever the number in the input.
        FlightSearchParameters parameters = new FlightSearchParameters();
        RouteSegment segment = new RouteSegment();
        segment.setLocationBegin(new GeoLocationReference(from));
        segment.setLocationEnd(new GeoLocationReference(to));
        // SimpleDateFormat parses the date to midnight in the default time zone.
        segment.setDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        parameters.getRoute().add(segment);
        SeatPreferences seats = new SeatPreferences();
        seats.setPassengerType(DictHelper.getAdultPassengerType());
        seats.setCount(1);
        parameters.getSeats().add(seats);
        parameters.setServiceClass(ClassOfService.ECONOMY);
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS.name(), parameters);
        // This value is passed as the route's matrix size and is read only by the route.
        data.put(IBusGdsContextKeys.MATRIX_SIZE.name(), 3);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:search-simple-matrix", data);
        // Returns null when the route sets no SIMPLE_MATRIX, which the caller's stream() would
        // then turn into a NullPointerException.
        return (Collection<SimpleMatrixElement>) data.get(IBusGdsContextKeys.SIMPLE_MATRIX.name());
    }

    /**
     * Returns whatever the route left under FLIGHT, which may be another object than the one
     * passed in. The route's exceptions are not caught here, which is what lets refusal report
     * them.
     */
    private static Flight selectFlight(EntityContainer<SabreGdsAccount> account, SalesContext salesContext, Flight flight) throws Exception {
        Map<String, Object> data = context(account, salesContext);
        data.put(IBusGdsContextKeys.FLIGHT.name(), flight);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:select-flight", data);
        return (Flight) data.get(IBusGdsContextKeys.FLIGHT.name());
    }
}
