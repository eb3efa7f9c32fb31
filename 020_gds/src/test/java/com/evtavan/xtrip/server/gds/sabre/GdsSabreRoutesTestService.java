package com.evtavan.xtrip.server.gds.sabre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.FareRules;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/gds-sabre (the
 * points of a trip, its date a week ago, the travellers SURNAME/NAME/birthday), it books and
 * tickets the trip's first flight through the Sabre part's routes against a stand-in of Sabre's
 * web services and keeps the reservation in a booking file; then, through the GDS layer's routes,
 * saves the fare rules of the reservation to its booking file (twice: saved rules are not asked
 * again; a reservation the booking file does not hold is refused) and runs the coupon status task,
 * the second traveller's ticket being one Sabre does not know. Each result is logged for
 * GdsRoutesStartTest.
 */
public class GdsSabreRoutesTestService extends SabreTestService {

    private static final Logger log = LoggerFactory.getLogger(GdsSabreRoutesTestService.class);

    @Override
    public String getUid() {
        return "gds-sabre-routes-test";
    }

    @Override
    String inputName() {
        return "gds-sabre";
    }

    @Override
    void tryRoutes(String[] input) throws Exception {
        dictionaries(input[0], input[1]);
        EntityContainer<SabreGdsAccount> account = account();
        SalesContext salesContext = salesContext();
        List<Traveller> travellers = new ArrayList<>();
        Reservation reservation = bookFirstFlight(account, salesContext, input, travellers);
        // Every product gets carrier number 555 before ticketing. The coupon status log prints it
        // joined to the system number.
        AirProductHelper.getProducts(reservation).forEach(product -> product.setCarrierNumber("555"));
        route("gds:sabre:ticket-reservation", reservation, account);
        // the GDS layer's booking and ticketing steps tie the reservation to its account and sell its products
        reservation.getGdsNameInfo().setOnlineGdsAccount(account.toReference());
        AirProductHelper.getProducts(reservation).forEach(product -> product.setStatus(ProductStatus.SELL));
        // the second traveller's ticket number mistyped: Sabre does not know it
        AirProductHelper.getProducts(reservation).get(1).setSystemNumber("9999999999");
        EntityReference<BookingFile> bookingFile = SabreMiscTestService.save(reservation, travellers);

        // Each stage logs only the Sabre calls made since the count was taken, not the calls of
        // earlier stages.
        int calls = sabre.getCalls().size();
        saveFareRules(bookingFile, reservation.getUid());
        log.info("fare rules saved: " + fareRules(bookingFile, reservation.getUid()) + ", sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()));
        calls = sabre.getCalls().size();
        // The second save of the same reservation shows whether Sabre is asked again. Open
        // sessions are logged to see whether any are left.
        saveFareRules(bookingFile, reservation.getUid());
        log.info("fare rules saved again: sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()) + ", sessions open " + sabre.getOpenSessions());
        // An unknown reservation uid is expected to make the route throw.
        log.info("fare rules of a reservation not in the booking file refused: " + refusal(() -> saveFareRules(bookingFile, "no-such-reservation")));

        calls = sabre.getCalls().size();
        // The task route runs with empty data.
        IntegrationBusFacade.get().processRouteSync("gds:update-coupon-status-task:update-coupon-status-task", new HashMap<>());
        // The booking file is resolved again from storage, so the log shows the statuses as
        // stored, not the in-memory reservation.
        log.info("coupon statuses: " + AirProductHelper.getProducts(BookingHelper.findReservationByUid(EntityStorage.get().resolve(bookingFile).getEntity(),
                reservation.getUid())).stream()
                .map(product -> product.getTraveller().getPassport().getLastName() + " " + product.getCarrierNumber() + product.getSystemNumber() + " "
                        + product.getCouponStatusState() + " " + AirProductHelper.getProductSegmentsStream(product).map(segment -> String.valueOf(segment.getCouponStatus()))
                                .collect(Collectors.joining(",")))
                .collect(Collectors.joining("; ")) + ", sabre calls " + sabre.getCalls().subList(calls, sabre.getCalls().size()) + ", sessions open "
                + sabre.getOpenSessions());
    }

    /**
     * The route as SaveFareRulesAsyncProcessor's command calls it.
     */
    private static void saveFareRules(EntityReference<BookingFile> bookingFile, String reservationUid) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE.name(), bookingFile);
        data.put(IBusMidofficeContextKeys.RESERVATION_UID.name(), reservationUid);
        IntegrationBusFacade.get().processRouteSync("gds:save-fare-rules", data);
    }

    /**
     * The fare rules documents of the booking file's reservation, one for each remarks search
     * context of its segments: their owner and paragraphs.
     */
    private static String fareRules(EntityReference<BookingFile> bookingFile, String reservationUid) throws Exception {
        Reservation reservation = BookingHelper.findReservationByUid(EntityStorage.get().resolve(bookingFile).getEntity(), reservationUid);
        List<String> result = new ArrayList<>();
        // Segments sharing a remarks search context are read once, as one document.
        for (String context : AirProductHelper.getProducts(reservation).stream().flatMap(AirProductHelper::getProductSegmentsStream)
                .map(segment -> segment.getRemarksSearchContext()).distinct().collect(Collectors.toList())) {
            EntityContainer<Document> document = EntityStorage.get().resolve(
                    new EntityReference<>(GDSHelper.buildSavedFareRulesContainerUid(reservation, context), Document.class, null));
            FareRules rules = new FareRules();
            // The content bytes are decoded with the platform default charset.
            XUtil.fromString(new String(document.getEntity().getContent()), rules);
            // The owner prints as "the booking file" when its uid matches, else as its uid.
            String owner = bookingFile.getUid().equals(document.getEntity().getOwner().getUid()) ? "the booking file" : document.getEntity().getOwner().getUid();
            result.add(document.getEntity().getType() + " of " + owner + ": " + rules.getParagraphs().stream()
                    .map(rule -> rule.getTitle() + ": " + rule.getContent()).collect(Collectors.joining("; ")));
        }
        return String.join(" | ", result);
    }
}
