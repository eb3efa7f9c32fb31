package com.evtavan.xtrip.server.model.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductFopIndexData;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;

/**
 * The search text of a card payment shows only the last four digits of the card.
 */
public class CardFopIndexTest {

    /**
     * An air ticket paid by card is indexed with its card number masked but its last four digits
     * and without its security code, in the search text of its index row.
     */
    @Test
    public void indexesACardPaymentWithoutItsSecurityCodeOrFullNumber() {
        Card card = new Card();
        // A 16-digit number: the masked form is twelve stars followed by the last four digits,
        // "1111".
        card.setNumber("4111111111111111");
        card.setSecurityCode("737");
        ProductFop fop = new ProductFop();
        fop.setCard(card);
        Product product = new Product();
        Reservation reservation = new Reservation();
        reservation.setBookingFile(new BookingFile());
        product.setReservation(reservation);
        CommonProductFopIndexData data = new CommonProductFopIndexData();
        DataAggregator aggregator = new DataAggregator();
        new AirCommonProductFopIndexHandler().updateFopData(data, aggregator, fop, product);
        // The aggregator's text is the search text of the row; the assertions check what it holds
        // and what it must never hold.
        String text = aggregator.toString();
        assertTrue(text, text.contains("************1111"));
        // The security code must not appear anywhere in the text, not even as part of another
        // value.
        assertFalse(text, text.contains("737"));
        assertFalse(text, text.contains("4111111111111111"));
    }
}
