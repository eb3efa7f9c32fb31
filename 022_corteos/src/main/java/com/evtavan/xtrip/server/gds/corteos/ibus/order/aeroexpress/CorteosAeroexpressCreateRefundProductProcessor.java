/*
 * Builds the refund ticket for an Aeroexpress order and links it to the ticket it refunds. process
 * reads the reservation, the earlier ticket, the supplier reservation record and the parsed
 * Aeroexpress request from the message context, and writes the new ticket back under PRODUCT for
 * later processors. Ticket, locator, dates and route come from either the request's Aeroexpress
 * block or its initial-data block, whichever is present first. Sales point, agent and blank owner
 * are copied from the earlier ticket, and the issue date comes from the supplier's state-change
 * history.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.AeroexpressClassOfService;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.helpers.AeroexpressTicketHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.aeroexpress.CorteosAeroexpressRequest;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.List;

import org.joda.time.DateTime;

import ru.corteos.StableSimpleReserve;
import ru.corteos.StableSimpleReserveStateChanges;

public class CorteosAeroexpressCreateRefundProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        AeroexpressTicket previousProduct = ctx.getMandatoryObject(IbusCorteosContextKeys.PREVIOUS_PRODUCT);
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosAeroexpressRequest aeroexpressRequest = ctx.getMandatoryObject(IbusCorteosContextKeys.AEROEXPRESS_REQUEST);

        // The ticket is attached to the reservation before its fields are filled, so the
        // reservation holds this same object while the rest of the method sets it up.
        AeroexpressTicket product = new AeroexpressTicket();
        product.setStatus(ProductStatus.REFUND);
        BookingHelper.addProduct(reservation, product);
        product.setEticket(true);
        product.setTicketType(TicketType.OWN);

        // The issue date is the time of the matching state change when there is one; otherwise the
        // supplier record's creation date is used.
        DateTime issueDate = getIssueDateFromStableSimpleReserveStateChanges(ctx);
        if (issueDate != null) {
            product.setIssueDate(MiscUtil.toDateWithoutTimeZone(issueDate));
        } else {
            product.setIssueDate(MiscUtil.toDateWithoutTimeZone(simpleReserve.getDateCreate()));
        }

        // Point of sale, agent and blank owner are copied from the refunded ticket rather than
        // read from the request, and the supplier is derived from that same blank owner.
        product.setSalesPoint(previousProduct.getSalesPoint());
        product.setPcc(previousProduct.getPcc());
        product.setAgent(previousProduct.getAgent());
        product.setBlankOwner(previousProduct.getBlankOwner());
        AeroexpressTicketHelper.setSupplier(product, previousProduct.getBlankOwner());

        // The Aeroexpress block takes precedence; initial data is read only when that block is
        // absent, and if both are absent no date, class or route is set.
        if (aeroexpressRequest.getAeroexpress() != null) {
            if (aeroexpressRequest.getAeroexpress().getAeroexpressEngine() != null) {
                // Without an engine section these stay blank here and are filled from the
                // request's top-level ticket number and provider order id below.
                product.setSystemNumber(aeroexpressRequest.getAeroexpress().getAeroexpressEngine().getAeroexpressTicket());
                product.setReservationId(aeroexpressRequest.getAeroexpress().getAeroexpressEngine().getAeroexpressLocator());
            }

            product.setDepartureDate(aeroexpressRequest.getAeroexpress().getDateDepart());
            // A return date in the request marks the ticket as round trip; otherwise it is a
            // one-way common fare.
            product.setClassOfService(aeroexpressRequest.getAeroexpress().getDateReturn() ? AeroexpressClassOfService.ROUNDTRIP : AeroexpressClassOfService.COMMON);

            if (aeroexpressRequest.getAeroexpress().getRoute() != null) {
                // Only a route of exactly two codes sets the locations; for example "ДМД-ВНК"
                // gives departure DME and arrival VKO, while a route with one or three codes
                // leaves both unset.
                String[] airports = aeroexpressRequest.getAeroexpress().getRoute().split("-");
                if (airports.length == 2) {
                    product.setDepartureLocation(getGeoLocation(airports[0]));
                    product.setArrivalLocation(getGeoLocation(airports[1]));
                }
            }
        } else if (aeroexpressRequest.getInitialData() != null) {
            product.setSystemNumber(aeroexpressRequest.getTicketNumber());
            product.setReservationId(aeroexpressRequest.getProviderOrderId());

            product.setDepartureDate(aeroexpressRequest.getInitialData().getDateDepart());
            product.setClassOfService(aeroexpressRequest.getInitialData().getDateReturn() ? AeroexpressClassOfService.ROUNDTRIP : AeroexpressClassOfService.COMMON);

            if (aeroexpressRequest.getInitialData().getRoute() != null) {
                String[] airports = aeroexpressRequest.getInitialData().getRoute().split("-");
                if (airports.length == 2) {
                    product.setDepartureLocation(getGeoLocation(airports[0]));
                    product.setArrivalLocation(getGeoLocation(airports[1]));
                }
            }
        }
        // Fallback for any branch that left the number or locator blank, including the case where
        // the Aeroexpress block has no engine section.
        if (TextUtil.isBlank(product.getSystemNumber())) {
            product.setSystemNumber(aeroexpressRequest.getTicketNumber());
        }
        if (TextUtil.isBlank(product.getReservationId())) {
            product.setReservationId(aeroexpressRequest.getProviderOrderId());
        }

        if (simpleReserve.getPrice() != null) {
            // The price passes through double, so BigDecimal.valueOf takes the double's shortest
            // decimal form; for example 150.5 stays 150.5.
            product.setEquivalentFare(BigDecimal.valueOf(simpleReserve.getPrice().doubleValue()));
        }

        // Both links are set, so the chain can be walked from either ticket.
        previousProduct.setNextProduct(product);
        product.setPreviousProduct(previousProduct);
        ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
    }

    /**
     * Maps a supplier station code to a dictionary reference, case-insensitively. Three codes map
     * to the city MOW and three map to specific airports. Unknown codes give a null reference.
     * When the dictionary resolves the reference, its canonical reference is returned; otherwise
     * the unresolved reference is returned as it is.
     */
    private GeoLocationReference getGeoLocation(String locationCode) {
        if (TextUtil.isBlank(locationCode)) {
            return null;
        }
        GeoLocationReference location;
        if (TextUtil.isSame("ПВК", locationCode, true) || TextUtil.isSame("КВЖ", locationCode, true) || TextUtil.isSame("БСЖ", locationCode, true)) {
            location = new GeoLocationReference("MOW");  // город для всех аэрок в Москве
        } else if (TextUtil.isSame("ДМД", locationCode, true)) {
            location = new GeoLocationReference("airport DME");// Домодедово
        } else if (TextUtil.isSame("ВНК", locationCode, true)) {
            location = new GeoLocationReference("airport VKO"); // Внуково
        } else if (TextUtil.isSame("ШРМ", locationCode, true)) {
            location = new GeoLocationReference("airport SVO"); // Шереметьево
        } else {
            location = null;
        }
        GeoLocation geoLocation = DictionaryCache.get().resolveReference(location);
        return geoLocation != null ? geoLocation.toReference() : location;
    }

    /**
     * Returns the change date of the first entry in the mandatory state-change list whose state id
     * equals 6, or null when no entry has that id. Only the first such entry in list order is
     * used.
     */
    private DateTime getIssueDateFromStableSimpleReserveStateChanges(MessageContext ctx) {
        List<StableSimpleReserveStateChanges> stableSimpleReserveStateChangesList = ctx.getMandatoryObject(IbusCorteosContextKeys.STABLE_SIMPLE_RESERVE_STATE_CHANGE_LIST);
        return stableSimpleReserveStateChangesList.stream()
                .filter(item -> 6 == item.getIdReserveState())
                .findFirst()
                .map(StableSimpleReserveStateChanges::getDateChanged)
                .orElse(null);
    }
}
