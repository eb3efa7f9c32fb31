/*
 * Books a flight for the travellers named in the input, then runs a fixed sequence of synchronous
 * integration-bus routes against that one reservation, logging the PNR lines after each step.
 * Every call builds a fresh context map holding the account plus the step's own key. Later steps
 * depend on earlier ones: remark 1 must exist before it is changed, and the PNR must be placed on
 * queue 50 before queue-show can return a reference for the move to 51, which in turn must happen
 * before the remove from 51.
 */
package com.evtavan.xtrip.server.gds.sabre;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineBonusCardParameters;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.ModifyAirlineBonusCardsParameters;
import com.evtavan.xtrip.common.gds.model.SegmentSpecialServiceRequest;
import com.evtavan.xtrip.common.gds.model.TravellerModifySsrsParameters;
import com.evtavan.xtrip.common.gds.model.TravellersModifySsrsParameters;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.Queue;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueReservationReference;
import com.evtavan.xtrip.common.gds.sabre.queue.SabreQueueWatchSettings;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.SpecialServiceRequest;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.common.model.gds.GdsRemark;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.redapp.sws.Remark;
import com.evtavan.xtrip.common.model.redapp.sws.RemarkType;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.fqtv.IBusGdsFqtvContextKeys;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

/**
 * Test-only service of the test plug-in: when the installation holds config/test/sabre-pnr (the
 * points of the trip, its date and the travellers), it books the first flight found for the
 * travellers against a stand-in of Sabre's web services, then changes its PNR through the part's
 * routes: a remark added and changed (a change of a remark the PNR does not hold refused), a
 * remark of the GDS layer added to the PNR and the reservation, a frequent flyer card and a meal
 * added, the PNR placed on a queue, found there, moved to the queue of errors and taken out of
 * it. Each result is logged for SabrePnrStartTest.
 */
public class SabrePnrTestService extends SabreTestService {

    private static final Logger log = LoggerFactory.getLogger(SabrePnrTestService.class);

    @Override
    public String getUid() {
        return "sabre-pnr-test";
    }

    @Override
    String inputName() {
        return "sabre-pnr";
    }

    @Override
    void tryRoutes(String[] input) throws Exception {
        dictionaries(input[0], input[1]);
        // The meal dictionary entry is saved before its reference becomes the SSR type, carrying
        // VGML as its IATA code variant.
        SpecialServiceRequestDict meal = new SpecialServiceRequestDict();
        meal.setCode("VGML");
        meal.getCodeVariants().put(CodeSystem.IATA.name(), "VGML");
        save(meal);
        EntityContainer<SabreGdsAccount> account = account();
        List<Traveller> travellers = new ArrayList<>();
        // Travellers start at input index 3 after origin, destination and date, each split at "/"
        // into surname, name and birth date; two travellers give a search for 2 seats.
        for (int i = 3; i < input.length; i++)
            travellers.add(traveller(input[i].split("/")));
        SalesContext salesContext = salesContext();
        // Only the first flight found is booked; an empty search result makes next() throw
        // NoSuchElementException.
        Flight flight = search(account, salesContext, input[0], input[1], input[2], travellers.size()).iterator().next();
        flight.setGdsAccount(account.toReference());
        Reservation reservation = book(account, salesContext, flight, travellers);
        // The locator is how the PNR's lines are read back after each step.
        String locator = SabreHelper.getRecordLocator(reservation);
        List<Product> products = AirProductHelper.getProducts(reservation);

        // A remark without a number (rph null) is an addition; the raw text keeps @ and _, and the
        // log shows how they were written.
        route("gds:sabre:add-remark", reservation, account, IBusGdsSabreContextKeys.REMARKS, List.of(remark(null, "CLIENT_REF@42")));
        log.info("remark added: " + sabre.describeLines(locator));
        // Number "1" addresses the remark added just above, the only remark line at that point.
        route("gds:sabre:modify-remark", reservation, account, IBusGdsSabreContextKeys.UPDATE_REMARKS, List.of(remark("1", "CLIENT REF 43")));
        log.info("remark changed: " + sabre.describeLines(locator));
        // Number 9 is not held by the PNR, so the route fails and the text that refusal returns
        // for the failure is logged.
        log.info("change of a remark not in the PNR refused: " + refusal(() -> route("gds:sabre:modify-remark", reservation, account,
                IBusGdsSabreContextKeys.UPDATE_REMARKS, List.of(remark("9", "NO SUCH")))));

        GdsRemark gdsRemark = new GdsRemark();
        gdsRemark.setType("GENERAL");
        gdsRemark.setText("PAID BY CARD");
        // The reservation object itself is logged afterwards, so the remark the route adds to it
        // shows there.
        route("gds:sabre:add-remarks", reservation, account, IBusGdsContextKeys.GDS_REMARK, gdsRemark);
        log.info("reservation remarks: " + reservation.getReservationRemarks().stream().map(r -> r.getRemarkText()).collect(Collectors.toList()));

        ModifyAirlineBonusCardsParameters cards = new ModifyAirlineBonusCardsParameters();
        AirlineBonusCardParameters card = new AirlineBonusCardParameters();
        // The card goes to the traveller of product 0 and the meal to that of product 1, so the
        // booking needs at least two products or get(1) throws IndexOutOfBoundsException.
        card.setTravellerUid(products.get(0).getTraveller().getUid());
        card.setCard(new BookingAirlineBonusCard());
        card.getCard().setAirline(new AirlineReference("SU"));
        card.getCard().setNumber("1234567890");
        // Only cardsToAdd is filled, so the route has nothing to remove.
        cards.getCardsToAdd().add(card);
        route("gds:sabre:modify-fqtv", reservation, account, IBusGdsFqtvContextKeys.MODIFY_AIRLINE_BONUS_CARDS_PARAMETERS, cards);

        TravellersModifySsrsParameters ssrs = new TravellersModifySsrsParameters();
        TravellerModifySsrsParameters travellerSsrs = new TravellerModifySsrsParameters();
        travellerSsrs.setTravellerUid(products.get(1).getTraveller().getUid());
        SegmentSpecialServiceRequest ssr = new SegmentSpecialServiceRequest();
        // The meal is requested on the first segment of the second product's segment tariffs.
        ssr.setSegmentUid(AirProductHelper.getSegments(products.get(1).getSegmentTariffs()).get(0).getUid());
        ssr.setSpecialServiceRequest(new SpecialServiceRequest());
        ssr.getSpecialServiceRequest().setType(meal.toReference());
        travellerSsrs.getAddSsrs().add(ssr);
        ssrs.getModifySsrs().add(travellerSsrs);
        route("gds:sabre:modify-ssrs", reservation, account, IBusGdsContextKeys.MODIFY_SSRS_PARAMETERS, ssrs);
        log.info("card and meal added: " + sabre.describeLines(locator));

        Queue queue = new Queue();
        queue.setPcc("2FRH");
        queue.setNumber("50");
        // The PNR is placed on queue 50 of PCC 2FRH; queue-show reads it back from there.
        route("gds:sabre:queue-place", reservation, account, IBusGdsSabreContextKeys.QUEUE_PLACE_QUEUES, List.of(queue));
        log.info("queue 2FRH/50 holds: " + queue(account, "50"));
        // Queue 50 is watched with 51 as its error queue; queueReference takes the PNR's entry
        // from queue 50 before the move.
        SabreQueueWatchSettings watch = queueWatchSettings("50", "51");
        route("gds:sabre:queue-move-error", watch, queueReference(account, watch), account);
        log.info("moved to the error queue: 2FRH/50 " + queue(account, "50") + ", 2FRH/51 " + queue(account, "51"));
        // Queue 51 is watched with no error queue, and its first entry is the one removed.
        watch = queueWatchSettings("51", null);
        route("gds:sabre:queue-pnr-remove", watch, queueReference(account, watch), account);
        log.info("taken out of 2FRH/51: " + queue(account, "51") + ", sessions open " + sabre.getOpenSessions());
    }

    /**
     * Each call uses a new map, so no key carries over between routes; keys are enum constant
     * names, so constants of different enums with the same name would collide in the map.
     */
    private static void route(String routeId, Reservation reservation, EntityContainer<SabreGdsAccount> account, Enum<?> key, Object value) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        data.put(key.name(), value);
        IntegrationBusFacade.get().processRouteSync(routeId, data);
    }

    /**
     * The rph carries the remark's line number; null marks a remark to add.
     */
    private static Remark remark(String number, String text) {
        Remark result = new Remark();
        result.setType(RemarkType.General);
        result.setText(text);
        result.setRph(number);
        return result;
    }

    /**
     * The locators of the queue of the account's PCC (QueueAccessLLSRQ).
     */
    private static List<String> queue(EntityContainer<SabreGdsAccount> account, String number) throws Exception {
        // Only the record locators are kept, so the log can be compared against the expected PNR
        // locator.
        return queueReferences(account, queueWatchSettings(number, null)).stream().map(SabreQueueReservationReference::getRecordLocator)
                .collect(Collectors.toList());
    }

    private static SabreQueueReservationReference queueReference(EntityContainer<SabreGdsAccount> account, SabreQueueWatchSettings settings) throws Exception {
        return queueReferences(account, settings).iterator().next();
    }

    /**
     * queue-show writes its result into the same map it was given; if the route leaves no
     * references there this returns null, and the stream or iterator in the callers throws
     * NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private static Collection<SabreQueueReservationReference> queueReferences(EntityContainer<SabreGdsAccount> account, SabreQueueWatchSettings settings)
            throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        data.put(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS.name(), settings);
        IntegrationBusFacade.get().processRouteSync("gds:sabre:queue-show", data);
        return (Collection<SabreQueueReservationReference>) data.get(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCES.name());
    }

    /**
     * Queue routes take no reservation, only the watch settings and the queue entry chosen by
     * queueReference.
     */
    private static void route(String routeId, SabreQueueWatchSettings settings, SabreQueueReservationReference reference,
            EntityContainer<SabreGdsAccount> account) throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.GDS_ACCOUNT.name(), account);
        data.put(IBusGdsQueueContextKeys.QUEUE_WATCH_SETTINGS.name(), settings);
        data.put(IBusGdsQueueContextKeys.QUEUE_RESERVATION_REFERENCE.name(), reference);
        IntegrationBusFacade.get().processRouteSync(routeId, data);
    }

    /**
     * The watch of the queue of the number in the PCC 2FRH, PNRs in error moved to the queue of the
     * error number.
     */
    private static SabreQueueWatchSettings queueWatchSettings(String number, String errorNumber) throws Exception {
        // The settings are built as an XML element and read through fromXML, so they go through
        // the same parsing as settings read from XML; both queues and error queues are in PCC
        // 2FRH.
        Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("settings");
        XHelper.writeString(element, "pcc", "2FRH");
        XHelper.writeString(element, "number", number);
        XHelper.writeString(element, "pccError", "2FRH");
        XHelper.writeString(element, "numberError", errorNumber);
        SabreQueueWatchSettings result = new SabreQueueWatchSettings();
        result.fromXML(element);
        return result;
    }
}
