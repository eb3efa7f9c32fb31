/*
 * Books a flight for the travellers read from config/test/sabre-change and then changes that one
 * booking through the Sabre routes, logging a line after each step for SabreChangeStartTest to
 * find. start() installs a SabreStandIn on the shared SabreTestService helper and hands the input
 * to tryRoutes. tryRoutes calls the routes on the same Reservation object in a fixed order:
 * reprice, split, ticket, check for ticket numbers, void, then refund. Each route changes that
 * object in place, so each step sees what the steps before it left. Every route gets a fresh
 * context map, and results are read back from that map.
 */
package com.evtavan.xtrip.server.gds.sabre;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.java.plugin.util.ExtendedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.midoffice.model.UnsellFinanceDetails;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.Service;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import stubs.sabre.SabreStandIn;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/sabre-change (the
 * points of the trip, its date and the travellers), it books a flight for the travellers through
 * Sabre's create-reservation route against a stand-in of Sabre's web services, then changes the
 * booking through the part's routes: reprices it (a fare changed in the product is read back from
 * the PNR's new price quotes), splits the second traveller off into a PNR of its own, tickets the
 * rest, finds the PNR holds tickets and reads the ticket's coupons before and after the void; a
 * refund without finance details of the product is refused by the part. Each result is logged for
 * SabreChangeStartTest.
 */
public class SabreChangeTestService implements Service {

    private static final Logger log = LoggerFactory.getLogger(SabreChangeTestService.class);

    /**
     * Holds the SabreStandIn that start() sets in its sabre field; account() is read from this
     * instance, and stop() is passed on to it.
     */
    private final SabreTestService sabreTest = new SabreTestService();

    @Override
    public String getUid() {
        return "sabre-change-test";
    }

    @Override
    public void configure(ExtendedProperties config) {
    }

    @Override
    public void start() throws Exception {
        // Resolved against the installation's root folder; when the file is absent, start()
        // returns and the service does nothing.
        File inputFile = new File(Environment.getRootFolder(), "config/test/sabre-change");
        if (!inputFile.exists())
            return;
        // Semicolon-separated fields, e.g.
        // "MOW;LED;<date>;IVANOV/IVAN/1980-05-01;PETROV/PETR/1985-07-02": origin, destination,
        // date, then one traveller per field; trim() drops a trailing newline so the last
        // traveller parses cleanly.
        String[] input = new String(Files.readAllBytes(inputFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        sabreTest.sabre = new SabreStandIn();
        sabreTest.sabre.addAccount("7971", "WS-SECRET");
        // Any failure is logged rather than thrown, so the server still starts and the test fails
        // on the missing log lines instead.
        try {
            tryRoutes(input);
        } catch (Exception e) {
            log.error("sabre change try failed", e);
        }
    }

    @Override
    public void stop() {
        sabreTest.stop();
    }

    private void tryRoutes(String[] input) throws Exception {
        // Dictionaries for the trip's two points are prepared before the search that needs them.
        SabreTestService.dictionaries(input[0], input[1]);
        EntityContainer<SabreGdsAccount> account = sabreTest.account();
        SalesContext salesContext = SabreTestService.salesContext();
        List<Traveller> travellers = new ArrayList<>();
        // Traveller fields start at index 3, each split on "/" into surname, name and birth date.
        for (int i = 3; i < input.length; i++)
            travellers.add(SabreTestService.traveller(input[i].split("/")));
        // Seats are asked for as many travellers as were read, and the first flight returned is
        // taken; an empty result throws here and is caught in start().
        Flight flight = SabreTestService.search(account, salesContext, input[0], input[1], input[2], travellers.size()).iterator().next();
        // Ties the flight to the account so the booking route books through it.
        flight.setGdsAccount(account.toReference());
        Reservation reservation = SabreTestService.book(account, salesContext, flight, travellers);
        // Gives the reservation a booking file, as a kept booking has; this file is not stored.
        BookingHelper.addReservation(new BookingFile(), reservation);
        // the booking file's save gives each product its uid, its rules a contract relation
        for (Product product : AirProductHelper.getProducts(reservation)) {
            product.setUid(UUID.randomUUID().toString());
            product.getContractRelations().add(new AirProductContractRelationData());
        }
        log.info("booked: " + describe(reservation));

        // a fare changed since the booking: the reprice reads the PNR's fare back
        for (ProductFare fare : AirProductHelper.getProducts(reservation).get(0).getFares())
            if (fare.getSegmentTariff() == null)
                fare.setEquivalentFare(BigDecimal.ONE);
        // A fresh context per route, since each route writes its results into the map it is given.
        Map<String, Object> data = SabreTestService.context(account, salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:reprice-reservation", data);
        // The SabreStandIn keeps every call since start; only the names starting with Delete or
        // OTA_AirPrice are kept, so the session calls do not appear in the line.
        log.info("repriced: " + describe(reservation) + "; calls " + sabreTest.sabre.getCalls().stream()
                .filter(call -> call.startsWith("Delete") || call.startsWith("OTA_AirPrice")).collect(Collectors.toList()));

        // Index 1 needs at least two travellers in the input; with one, get(1) throws.
        Product second = AirProductHelper.getProducts(reservation).get(1);
        data = SabreTestService.context(account, salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        // The split is chosen by product uid, which is why uids were set right after booking.
        data.put(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT.name(), Collections.singletonList(second.getUid()));
        IntegrationBusFacade.get().processRouteSync("gds:sabre:split-reservation", data);
        // The new PNR comes back under SPLIT_RESERVATION, while the original reservation loses the
        // split product in place.
        Reservation split = (Reservation) data.get(IBusMidofficeContextKeys.SPLIT_RESERVATION.name());
        // The SabreStandIn's own record of the split PNR, looked up by the split reservation's
        // locator, is logged next to it.
        log.info("split: " + describe(reservation) + " | " + describe(split) + " | stand-in " + sabreTest.sabre.getPnrs().get(SabreHelper.getRecordLocator(split)));

        // After the split, index 0 is the traveller left in the original reservation; the carrier
        // number must be set before ticketing, since the logged ticket number is carrier number
        // plus system number.
        Product first = AirProductHelper.getProducts(reservation).get(0);
        first.setCarrierNumber("555");
        SabreTestService.route("gds:sabre:ticket-reservation", reservation, account);
        // Coupons are read before the void so the two log lines show the change, OPEN then VOID.
        log.info("coupons of " + first.getCarrierNumber() + first.getSystemNumber() + ": " + couponStatuses(account, first));
        data = SabreTestService.context(account, salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:check-ticket-number-reservation", data);
        log.info("has ticket numbers: " + data.get(IBusMidofficeContextKeys.HAS_TICKET_NUMBER.name()));
        SabreTestService.route("gds:sabre:void-reservation", reservation, account);
        log.info("coupons after the void: " + couponStatuses(account, first));

        data = SabreTestService.context(account, salesContext);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        // An empty UnsellFinanceDetails, so the refund route has no finance details for the
        // product and refuses.
        data.put(IBusMidofficeContextKeys.UNSELL_FINANCE_DETAILS.name(), new UnsellFinanceDetails());
        // data was reassigned above, so it cannot be used in the lambda; this effectively final
        // copy can.
        Map<String, Object> refund = data;
        // The open-session count comes last, after every route including the refused one.
        log.info("refund without finance details refused: "
                + SabreTestService.refusal(() -> IntegrationBusFacade.get().processRouteSync("gds:sabre:refund-reservation", refund))
                + ", sessions open " + sabreTest.sabre.getOpenSessions());
    }

    /**
     * Reads the coupon statuses of one product with no sales context, and returns whatever the
     * route put under COUPON_STATUSES.
     */
    private static Object couponStatuses(EntityContainer<SabreGdsAccount> account, Product product) throws Exception {
        Map<String, Object> data = SabreTestService.context(account, null);
        data.put(IBusGdsContextKeys.PRODUCT.name(), product);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:get-coupon-status", data);
        return data.get(IBusGdsContextKeys.COUPON_STATUSES.name());
    }

    /**
     * The locator, then each product: surname, name number, fare, and the airline locator of its
     * segments.
     */
    private static String describe(Reservation reservation) {
        // Fares print through stripTrailingZeros().toPlainString(), e.g. 4500.00 gives "4500" and
        // not "4500.00" or "4.5E+3"; the airline locators of a product's segments are joined with
        // commas and the products with "; ".
        return SabreHelper.getRecordLocator(reservation) + " " + AirProductHelper.getProducts(reservation).stream()
                .map(product -> product.getTraveller().getPassport().getLastName() + " " + product.getGdsId() + " fare "
                        + AirProductHelper.getEquivalentFare(product).stripTrailingZeros().toPlainString() + " "
                        + AirProductHelper.getSegments(product.getSegmentTariffs()).stream().map(Segment::getAirlineLocator).collect(Collectors.joining(",")))
                .collect(Collectors.joining("; "));
    }
}
