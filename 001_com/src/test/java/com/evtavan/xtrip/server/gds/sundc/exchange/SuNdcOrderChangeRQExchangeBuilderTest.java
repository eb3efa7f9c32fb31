/*
 * Checks the per-group total that SuNdcOrderChangeRQExchangeBuilder computes for an exchange. The
 * private buildTotalAmount is called by reflection with a flight, a map from passenger-type code
 * to passenger ids, and a group code. The flight carries one fare and one exchange penalty per
 * passenger type. A dictionary cache holding the adult and child types is published for the class
 * and removed after it.
 */
package com.evtavan.xtrip.server.gds.sundc.exchange;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.iata.iata._2015._00._2018_2.iata_orderchangerq.AmountType;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightExchangeData;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightPenalty;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;

public class SuNdcOrderChangeRQExchangeBuilderTest {

    /**
     * Its code, ADT, is also the key of the adult group in groupPax.
     */
    private static final PassengerType ADULT = new PassengerType();

    /**
     * Its code, CHD, is also the key of the child group in groupPax.
     */
    private static final PassengerType CHILD = new PassengerType();

    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        ADULT.setCode("ADT");
        CHILD.setCode("CHD");
        cache.put(ADULT);
        cache.put(CHILD);
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * An exchange for an adult (fare 100, penalty 30) and a child (fare 50, penalty 20): the adult
     * group's total is 130 and the child's 70, each with its own penalty only.
     */
    @Test
    public void addsToEachGroupOnlyItsOwnPenalty() throws Exception {
        Flight flight = new Flight();
        flight.setGdsCurrencyCode("RUB");
        flight.setExchangeData(new FlightExchangeData());
        // Each row gives a passenger type, a fare and a penalty; the fare and the penalty of one
        // row carry the same type reference.
        for (Object[] row : new Object[][] {{ADULT, "100", "30"}, {CHILD, "50", "20"}}) {
            FlightFare fare = new FlightFare();
            fare.setPassengerType(((PassengerType) row[0]).toReference());
            fare.setEquivalentAmount(new BigDecimal((String) row[1]));
            flight.getFares().add(fare);
            FlightPenalty penalty = new FlightPenalty();
            penalty.setPassengerType(((PassengerType) row[0]).toReference());
            penalty.setEquivalentAmount(new BigDecimal((String) row[2]));
            flight.getExchangeData().getPenalties().add(penalty);
        }
        // LinkedHashMap keeps ADT before CHD; each group holds one passenger id.
        Map<String, List<String>> groupPax = new LinkedHashMap<>();
        groupPax.put("ADT", Collections.singletonList("PAX1_01.01"));
        groupPax.put("CHD", Collections.singletonList("PAX2_02.01"));
        // The lookup needs the exact parameter types (Map, Flight, String); if the signature
        // changes, this line throws NoSuchMethodException. setAccessible lets the test call a
        // method it could not reach otherwise.
        Method buildTotalAmount = SuNdcOrderChangeRQExchangeBuilder.class.getDeclaredMethod("buildTotalAmount", Map.class, Flight.class, String.class);
        buildTotalAmount.setAccessible(true);

        SuNdcOrderChangeRQExchangeBuilder builder = new SuNdcOrderChangeRQExchangeBuilder();
        // Expected: 100 + 30 = 130 and 50 + 20 = 70; adding both penalties to each group would
        // give 150 and 100. BigDecimal.equals also compares scale, so 130.00 would not match 130.
        assertEquals(Arrays.asList(new BigDecimal("130"), new BigDecimal("70")), Arrays.asList(
                ((AmountType) buildTotalAmount.invoke(builder, groupPax, flight, "ADT")).getValue(),
                ((AmountType) buildTotalAmount.invoke(builder, groupPax, flight, "CHD")).getValue()));
    }
}
