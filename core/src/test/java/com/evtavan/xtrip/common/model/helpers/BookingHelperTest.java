/*
 * Tests BookingHelper lookups across reservations, the sign of commission values, and how a void
 * product's base status is taken from the product it voids.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProduct;
import com.evtavan.xtrip.common.model.booking.visa.VisaProduct;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Assert;
import org.junit.Test;

public class BookingHelperTest {

    @Test
    public void refundNegatesCommissionValue() {
        // With the refund flag 150 becomes -150, without it 150 stays 150, and null stays null
        // either way.
        Assert.assertEquals(new BigDecimal("-150"), BookingHelper.getCommissionValue(new BigDecimal("150"), true));
        Assert.assertEquals(new BigDecimal("150"), BookingHelper.getCommissionValue(new BigDecimal("150"), false));
        Assert.assertNull(BookingHelper.getCommissionValue(null, true));
    }

    @Test
    public void productsAreFoundThroughReservations() {
        BookingFile bookingFile = new BookingFile();
        Reservation reservation = new Reservation();
        reservation.setRecordLocator("ABC123");
        bookingFile.getReservations().add(reservation);
        UniversalProduct universal = new UniversalProduct();
        VisaProduct visa = new VisaProduct();
        reservation.getProducts().addAll(Arrays.asList(universal, visa));

        // The record locator is ABC123 and the lookup uses abc123, so the match ignores case.
        Assert.assertSame(reservation, BookingHelper.findReservation(bookingFile, "abc123"));
        // The class filter keeps the visa product and drops the universal one in the same
        // reservation.
        Assert.assertEquals(Arrays.asList(visa), BookingHelper.getProductsList(bookingFile, VisaProduct.class));
        Assert.assertSame(universal, BookingHelper.findProductByUid(universal.getUid(), bookingFile));
    }

    @Test
    public void voidedProductHasTheStatusOfTheProductItVoids() {
        UniversalProduct refund = new UniversalProduct();
        refund.setStatus(ProductStatus.REFUND);
        UniversalProduct voided = new UniversalProduct();
        voided.setStatus(ProductStatus.VOID);
        voided.setPreviousProduct(refund);

        // getStatus gives the product's own VOID, while getBaseStatus follows previousProduct to
        // REFUND; a product that is not void gives its own status.
        Assert.assertEquals(ProductStatus.VOID, GeneralProductHelper.getStatus(voided));
        Assert.assertEquals(ProductStatus.REFUND, ProductHandler.of(voided).getBaseStatus(voided));
        Assert.assertEquals(ProductStatus.REFUND, ProductHandler.of(refund).getBaseStatus(refund));
    }
}
