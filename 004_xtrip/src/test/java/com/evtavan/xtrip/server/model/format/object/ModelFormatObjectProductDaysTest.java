/*
 * Checks that the DAYS property handler counts a car rental's days with both ends included across
 * a month boundary. It reads the product through an anonymous proxy whose other members answer
 * null.
 */
package com.evtavan.xtrip.server.model.format.object;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.Test;

import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;

public class ModelFormatObjectProductDaysTest {

    /**
     * A car rented from 1 January to 10 February counts 41 days, both ends included.
     */
    @Test
    public void daysOfPeriodOverMonth() throws Exception {
        CarRentalProduct product = new CarRentalProduct();
        // Both dates are at noon, so the count is whole days: 31 days of January plus 10 of
        // February gives 41.
        product.setStartDate(new GregorianCalendar(2024, Calendar.JANUARY, 1, 12, 0).getTime());
        product.setEndDate(new GregorianCalendar(2024, Calendar.FEBRUARY, 10, 12, 0).getTime());
        // Only getObject matters to the handler here, and it answers the product.
        FormatObjectProxy proxy = new FormatObjectProxy() {
            public String getId() { return null; }
            public String getObjectId() { return null; }
            @SuppressWarnings("unchecked")
            public <T> T getObject() { return (T) product; }
            public FormatObjectProxy getParent() { return null; }
        };
        // The remaining arguments are null and the locale is Locale.ROOT. The value is compared as
        // text.
        assertEquals("41", ModelFormatObjectProductPropertyHandlers.DAYS.getValue(proxy, null, null, Locale.ROOT, null));
    }
}
