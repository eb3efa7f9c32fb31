package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import static org.junit.Assert.assertEquals;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Records of the Express system's slips read by the record handlers.
 */
public class ExpressRecordHandlersTest {

    /**
     * Publishes a dictionary cache holding only RUB, kept in the temp folder, for the handlers
     * under test.
     */
    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        CurrencyInfo rub = new CurrencyInfo();
        rub.setCode("RUB");
        cache.put(rub);
        Environment.publish(DictionaryCache.class, cache);
    }

    /**
     * Unpublished after the class so that this cache does not reach other test classes in the same
     * JVM.
     */
    @AfterClass
    public static void unpublishCache() {
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * A seat line listing its seats with a comma gives one seat each.
     */
    @Test
    public void seatsListedWithACommaAreSeparateSeats() {
        ExpressRailwayProductData data = new ExpressRailwayProductData();
        // "2,3" gives two places, "2" and "3" in that order, on the first segment.
        ExpressSellRecordHandlers.PLACE.parse(data, "МЕСТА 2,3", null, new ArrayList<>(), false);
        assertEquals(Arrays.asList("2", "3"), data.getSegments().get(0).getPlaces());
    }

    /**
     * The tariff of a void record whose amount is followed by "+(...)" is that amount.
     */
    @Test
    public void tariffFollowedByAPlusIsRead() {
        ExpressRailwayProductData data = new ExpressRailwayProductData();
        // The tariff is 24935.00, the amount just before "+(0.00)". BigDecimal.equals compares
        // scale, so it must also be read with its two decimals.
        ExpressVoidRecordHandlers.TARIFF.parse(data, "Н-4.1   ДО СТАНЦИИ НАЗНАЧЕНИЯ ТАРИФ   РФ      24935.00+(0.00) СЕРВИС                 0.00",
                null, new ArrayList<>(), false);
        assertEquals(new BigDecimal("24935.00"), data.getTariffAmount());
    }
}
