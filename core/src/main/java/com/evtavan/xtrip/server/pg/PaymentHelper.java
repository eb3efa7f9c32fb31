package com.evtavan.xtrip.server.pg;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineCard;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * What the payment gateways read of a booking file: the reservations paid, the amounts to pay by
 * payment type, and whether the split scheme (the ticket paid to the airline, the rest to the
 * agency) can be used.
 */
public class PaymentHelper {

    /**
     * The booking file's reservations of the given uids; null when none are given (the booking file
     * is paid as a whole).
     */
    public static Collection<Reservation> getReservations(EntityContainer<BookingFile> bookingFile, Collection<String> uids) {
        // Null and empty both mean the whole booking file. Uids matching nothing give an empty
        // list, which means nothing is paid, not everything.
        if (uids == null || uids.isEmpty()) {
            return null;
        }
        // Keeps the booking file's order, not the order of the uids. Repeated uids do not repeat a
        // reservation.
        return bookingFile.getEntity().getReservations().stream()
                .filter(reservation -> uids.contains(reservation.getUid())).collect(Collectors.toList());
    }

    /**
     * The amounts of the forms of payment of the given contract type of the reservations' products
     * (of the whole booking file when reservations is null), by payment type; refused ones left out.
     */
    public static Map<PaymentType, BigDecimal> getTotalPrices(EntityContainer<BookingFile> bookingFile,
                                                              Collection<Reservation> reservations, ContractType contractType) {
        Collection<Reservation> paid = reservations != null ? reservations : bookingFile.getEntity().getReservations();
        Map<PaymentType, BigDecimal> result = new EnumMap<>(PaymentType.class);
        for (Reservation reservation : paid) {
            for (BaseProduct product : reservation.getProducts()) {
                for (GeneralProductFop fop : GeneralProductHelper.getUnmodifiableFops(product, contractType)) {
                    // Refused forms of payment, and those without a type or amount, are skipped. A
                    // payment type with nothing left is absent from the map, not zero.
                    if (!fop.isRefused() && fop.getType() != null && fop.getEquivalentAmount() != null) {
                        // Amounts of one type add up: CASH 100 and CASH 50 give CASH 150.
                        result.merge(fop.getType(), fop.getEquivalentAmount(), BigDecimal::add);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The air ticket of the reservation whose price the split scheme pays to the airline; null
     * without one.
     */
    public static Product getSplitProduct(Reservation reservation) {
        // The first air ticket in the reservation's order; the other products do not count.
        return reservation.getProducts().stream().filter(Product.class::isInstance).map(Product.class::cast)
                .findFirst().orElse(null);
    }

    /**
     * The cards the airlines of the reservations' air tickets accept.
     */
    public static Collection<AirlineCard> getAcceptedCards(Collection<Reservation> reservations) {
        // Keeps the first-seen order and drops cards that several airlines accept.
        Set<AirlineCard> result = new LinkedHashSet<>();
        for (Reservation reservation : reservations) {
            Product product = getSplitProduct(reservation);
            // A carrier the dictionary does not resolve adds no cards.
            Airline airline = product == null ? null : DictHelper.resolve(product.getCarrier());
            if (airline != null) {
                result.addAll(airline.getAcceptableCards());
            }
        }
        return result;
    }

    public static Collection<AirlineCard> getAcceptedCards(BookingFile bookingFile) {
        return getAcceptedCards(bookingFile.getReservations());
    }

    /**
     * A reservation can be paid by the split scheme when it holds an air ticket of an airline
     * accepting cards.
     */
    public static boolean canUseSplitScheme(Reservation reservation) {
        return getSplitProduct(reservation) != null && !getAcceptedCards(List.of(reservation)).isEmpty();
    }

    /**
     * A booking file can be paid by the split scheme when the reservation of its base product can.
     */
    public static boolean canUseSplitScheme(BookingFile bookingFile) {
        // Only the base product's reservation is checked; the other reservations are not.
        Reservation reservation = BookingHelper.getBaseProductReservation(bookingFile);
        return reservation != null && canUseSplitScheme(reservation);
    }
}
