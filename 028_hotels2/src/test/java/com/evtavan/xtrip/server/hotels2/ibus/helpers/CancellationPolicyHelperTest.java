/*
 * Checks that an aggregator offer whose only cancellation period is cancellable and names no
 * penalty becomes a cancellable policy with an empty list of charges.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import static org.junit.Assert.assertTrue;

import com.evtavan.hotels.web.ws.HotelOffer;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.hotels2.model.CancellablePolicy;
import com.evtavan.xtrip.common.hotels2.model.CancellationPolicy;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;

import java.io.File;
import java.io.StringReader;
import java.util.TimeZone;

import javax.xml.bind.JAXB;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The cancellation policy of an aggregator's offer.
 */
public class CancellationPolicyHelperTest {

    /**
     * Publishes a dictionary cache holding only the RUB currency, built over the temporary
     * directory, before any test of the class runs.
     */
    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        CurrencyInfo rub = new CurrencyInfo();
        rub.setCode("RUB");
        cache.put(rub);
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        // Removes the published cache after the class so that later test classes do not see it.
        Environment.unpublish(DictionaryCache.class);
    }

    @Test
    public void aPeriodWithoutPenaltyGivesNoCharge() {
        // The offer has one cancellable period, open at the start and ending at
        // 2030-05-01T12:00:00, no penalty element, and a check-in of 2030-05-10.
        HotelOffer offer = JAXB.unmarshal(new StringReader("<o><priceByRequest>true</priceByRequest>"
                + "<cancellationPolicy><period><cancellable>true</cancellable>"
                + "<from><value>NEGATIVE_INFINITY</value></from><to><date>2030-05-01T12:00:00</date></to>"
                + "</period></cancellationPolicy>"
                + "<stayPolicy><checkIn><date>2030-05-10</date></checkIn></stayPolicy></o>"), HotelOffer.class);

        // UTC is passed so that the period's end time is read without any local zone offset.
        CancellationPolicy policy = CancellationPolicyHelper.cancellationPolicy(offer, TimeZone.getTimeZone("UTC"));

        assertTrue(policy instanceof CancellablePolicy);
        // A period with nothing to pay yields no charge at all, rather than a zero-amount charge.
        assertTrue(((CancellablePolicy) policy).getCancellationChargesHolder().getCancellationCharges().isEmpty());
    }
}
