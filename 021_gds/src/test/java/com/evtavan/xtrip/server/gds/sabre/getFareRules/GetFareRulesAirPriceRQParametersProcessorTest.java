/*
 * Unit test of GetFareRulesAirPriceRQParametersProcessor that runs without the server. Before the
 * class's tests it publishes a DictionaryCache holding one adult type, coded ADT, and it
 * unpublishes the cache after them. The test builds a one-product reservation in memory and passes
 * the remarks search context to the processor as serialized text in a MessageContext. It then
 * checks the AirPrice parameters that the processor leaves in that context.
 */
package com.evtavan.xtrip.server.gds.sabre.getFareRules;

import static org.junit.Assert.assertEquals;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreRemarksSearchContext;
import com.evtavan.xtrip.common.gds.sabre.model.AirPriceRQParameters;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.xml.XSUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.File;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class GetFareRulesAirPriceRQParametersProcessorTest {

    /**
     * Shared by the cache set up before the class and by the product in the test, which refers to
     * it by reference.
     */
    private static final PassengerType ADULT = new PassengerType();

    @BeforeClass
    public static void publishCache() {
        // A new cache over the temp folder, holding only what this class puts into it.
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        ADULT.setCode("ADT");
        ADULT.getCodeVariants().put("IATA", "ADT");
        cache.put(ADULT);
        // Published so that code under test looking up DictionaryCache finds this cache and its
        // one adult type.
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        // Removed after the class so later test classes do not see this cache.
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * The rules of a fare asked for with a passenger code that no product of the reservation has
     * (CNN, its only product an adult's) are priced on the reservation's segment instead of failing.
     */
    @Test
    public void pricesACodeThatNoProductHas() throws Exception {
        // One adult AIR product with one tariff holding one segment whose GDS id is "1".
        Reservation reservation = new Reservation();
        Product product = new Product();
        product.setProductCategory(ProductCategory.AIR);
        product.setPassengerType(DictHelper.toReference(ADULT));
        SegmentTariff tariff = new SegmentTariff();
        Segment segment = new Segment();
        segment.setGdsId("1");
        tariff.getSegments().add(segment);
        product.getSegmentTariffs().add(tariff);
        product.setReservation(reservation);
        reservation.getProducts().add(product);
        SabreRemarksSearchContext context = new SabreRemarksSearchContext();
        // CNN is neither in the cache nor on any product of the reservation, which is the case the
        // test covers.
        context.setPType("CNN");
        context.setSegNumber("1");
        MessageContext ctx = new MessageContext();
        // The context goes in as the text XSUtil makes of it, so the processor parses it back.
        ctx.putObject(IBusGdsContextKeys.FARE_REMARKS_SEARCH_CONTEXT, XSUtil.toString(context));
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);

        new GetFareRulesAirPriceRQParametersProcessor().process(ctx);

        // getMandatoryObject fails the test if the processor set no parameters. The passenger code
        // is kept as asked, and the segment number is matched to segment "1".
        AirPriceRQParameters parameters = ctx.getMandatoryObject(IBusGdsSabreContextKeys.AIR_PRICE_RQ_PARAMETERS);
        assertEquals("CNN", parameters.getPassengerTypes().get(0).getFirst());
        assertEquals(Arrays.asList("1"), parameters.getSegmentNumbers());
    }
}
