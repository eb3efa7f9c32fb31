/*
 * Tests how pricing from a Mixvel order view is copied onto a booked product when the tax summary
 * gives only a total. Setup for the class publishes a DictionaryCache holding RUB through
 * Environment, and teardown removes it, so every test in the class shares that one cache. The test
 * gives the product and the order item the same id, builds a response with one fare component
 * priced at 5000 plus 1200 tax, and runs the processor on a context holding both the response and
 * the reservation. It then checks the taxes left on the product.
 */
package com.evtavan.xtrip.server.gds.mixvel.createReservation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigDecimal;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import https.www_mixvel_com.api.xsd.mixvel._1_01.AmountType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.CabinTypeType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareComponentType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.FareDetailType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.MixOrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderDataListsType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderItemType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.OrderType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxJourneyListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentListType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.PriceType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.TaxSummaryType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.ValidatingPartyListType;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.MixvelOrderViewRS;
import https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01.ResponseType;

public class MixvelOrderViewRSUpdatePricingProcessorTest {

    /**
     * Runs once before any test of the class; the cache is published under DictionaryCache.class
     * so code that looks the cache up there finds it.
     */
    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        // RUB is the only currency put in the cache, and it is also the one code the amount helper
        // gives every AmountType.
        CurrencyInfo rub = new CurrencyInfo();
        rub.setCode("RUB");
        cache.put(rub);
        Environment.publish(DictionaryCache.class, cache);
    }

    /**
     * Runs once after all tests of the class and removes the published cache, so it stays out of
     * later test classes in the same JVM.
     */
    @AfterClass
    public static void unpublishCache() {
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * A fare of 5000 RUB whose tax summary gives only the total, 1200 RUB, without itemised taxes:
     * the product keeps the total as one XT tax.
     */
    @Test
    public void keepsTheTotalTaxWhenNoTaxesAreItemised() throws Exception {
        Product product = new Product();
        // Uses the same value as the order item id set below, OI1, so the product and the priced
        // order item carry one id.
        product.setGdsId("OI1");
        SegmentTariff tariff = new SegmentTariff();
        // The tariff holds one segment, matching the single segment reference, SEG1, that the fare
        // component names below.
        tariff.getSegments().add(new Segment());
        product.getSegmentTariffs().add(tariff);
        Reservation reservation = new Reservation();
        reservation.getProducts().add(product);

        // Only the total tax is set: the summary carries no itemised taxes, which is the case
        // under test.
        TaxSummaryType taxSummary = new TaxSummaryType();
        taxSummary.setTotalTaxAmount(amount("1200"));
        PriceType price = new PriceType();
        price.setBaseAmount(amount("5000"));
        price.setTaxSummary(taxSummary);
        CabinTypeType cabin = new CabinTypeType();
        cabin.setCabinTypeCode("Economy");
        FareComponentType fareComponent = new FareComponentType();
        fareComponent.getPaxSegmentRefID().add("SEG1");
        fareComponent.setCabinType(cabin);
        fareComponent.setPrice(price);
        FareDetailType fareDetail = new FareDetailType();
        fareDetail.getFareComponent().add(fareComponent);
        OrderItemType orderItem = new OrderItemType();
        orderItem.setOrderItemID("OI1");
        orderItem.getFareDetail().add(fareDetail);
        OrderType order = new OrderType();
        order.getOrderItem().add(orderItem);
        MixOrderType mixOrder = new MixOrderType();
        mixOrder.getOrder().add(order);
        // Each data list is set, though empty, so the passenger, journey, segment and validating
        // party lists are present in the response rather than null.
        OrderDataListsType dataLists = new OrderDataListsType();
        dataLists.setPaxJourneyList(new PaxJourneyListType());
        dataLists.setPaxList(new PaxListType());
        dataLists.setPaxSegmentList(new PaxSegmentListType());
        dataLists.setValidatingPartyList(new ValidatingPartyListType());
        ResponseType response = new ResponseType();
        response.setDataLists(dataLists);
        response.setMixOrder(mixOrder);
        MixvelOrderViewRS orderView = new MixvelOrderViewRS();
        orderView.setResponse(response);
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE, orderView);
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, reservation);

        // Runs the processor on a context that holds the Mixvel response and the reservation under
        // their separate keys.
        new MixvelOrderViewRSUpdatePricingProcessor().process(ctx);

        // Expected result: one tax, coded XT, equal to the 1200 total. compareTo is used instead
        // of equals because BigDecimal.equals also compares scale, so 1200 and 1200.00 would count
        // as different.
        assertEquals(1, product.getTaxes().size());
        assertEquals("XT", product.getTaxes().get(0).getCode());
        assertEquals(0, new BigDecimal("1200").compareTo(product.getTaxes().get(0).getEquivalentAmount()));
    }

    /**
     * Builds an amount in RUB from a decimal string; new BigDecimal("5000") keeps scale 0, so the
     * values compared later carry no extra decimals.
     */
    private static AmountType amount(String value) {
        AmountType amount = new AmountType();
        amount.setValue(new BigDecimal(value));
        amount.setCurCode("RUB");
        return amount;
    }
}
