/*
 * Exercises AirPriceRSAlternativePricingFlightsParser against recorded fixtures: a flight and an
 * OTA_AirPriceRS response. Each test builds a MessageContext holding the flight, the response, a
 * Sabre GDS account with smart price pricing on, two empty availability maps and empty per-airline
 * account-code and corporate-ID maps. It then runs the processor and reads the FLIGHTS collection.
 * The first test checks fare basis codes per segment for adults and children. The second checks
 * only the adult fare basis on the first segment.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlightFares;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.FareInfo;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.test.ProcessorTestBase;
import com.zendanix.webservices.sabrexml.OTAAirPriceRS;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Assert;
import org.junit.Test;

public class AirPriceRSAlternativePricingFlightsParserTest extends ProcessorTestBase {

    /**
     * A new processor is created in setUp, so no state carries over between tests.
     */
    private AirPriceRSAlternativePricingFlightsParser processor;

    @Override
    public void setUp() throws Exception {
        // The base class setup must run before the processor is created.
        super.setUp();
        processor = new AirPriceRSAlternativePricingFlightsParser();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void test() throws Exception {
        // The value is cast through Object to reach Flight.
        Flight flight = (Flight) (Object) loadXSerializable("AirPriceRSAlternativePricingFlightsParserTest-FLIGHT.xml", Flight.class);
        OTAAirPriceRS response = JiBXHelper.read(OTAAirPriceRS.class,
                getClass().getResourceAsStream("AirPriceRSAlternativePricingFlightsParserTest-OTA_AirPriceRS.xml"));
        EntityContainer<SabreGdsAccount> gdsAccountCtr = EntityContainer.create(new SabreGdsAccount());
        // Both tests run with smart price pricing enabled on the account the processor finds under
        // GDS_ACCOUNT.
        gdsAccountCtr.getEntity().setEnableSmartPricePricing(true);
        // This has the same shape AirAvailRSParser builds by appending one map per run: here two
        // entries, neither holding any booking class.
        List<HashMap<String,Integer>> ad = IntStream.range(0, 2).mapToObj(i -> new HashMap<String, Integer>()).collect(Collectors.toList());
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD, response);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccountCtr);
        ctx.putObject(IBusGdsSabreContextKeys.AVAILABILITY_DATA, ad);
        // Empty maps mean no account codes or corporate IDs apply to any airline.
        ctx.putObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE, Collections.emptyMap());
        ctx.putObject(IBusGdsContextKeys.CORPORATE_IDS_BY_AIRLINE, Collections.emptyMap());
        processor.process(ctx);
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // The 23 combinations asserted below are all different, and each flight carries only one
        // combination. Together they therefore account for every flight.
        Assert.assertEquals(23, flights.size());
        assertHasCombination(flights, "TK50BALA", "TK50BALA", "TK50BALA/CH25", "TK50BALA/CH25");
        assertHasCombination(flights, "VK50BALA", "VK50BALA", "VK50BALA/CH25", "VK50BALA/CH25");
        assertHasCombination(flights, "VK50BBSA", "VK50BBSA", "VK50BBSA/CH25", "VK50BBSA/CH25");
        assertHasCombination(flights, "TK50BDFA", "TK50BDFA", "TK50BDFA/CH25", "TK50BDFA/CH25");
        assertHasCombination(flights, "SK50BALA", "SK50BALA", "SK50BALA/CH25", "SK50BALA/CH25");
        assertHasCombination(flights, "SK50BBSA", "SK50BBSA", "SK50BBSA/CH25", "SK50BBSA/CH25");
        assertHasCombination(flights, "VK50BDFA", "VK50BDFA", "VK50BDFA/CH25", "VK50BDFA/CH25");
        assertHasCombination(flights, "RK50BALA", "RK50BALA", "RK50BALA/CH25", "RK50BALA/CH25");
        assertHasCombination(flights, "RK50BBSA", "RK50BBSA", "RK50BBSA/CH25", "RK50BBSA/CH25");
        assertHasCombination(flights, "SK50BDFA", "SK50BDFA", "SK50BDFA/CH25", "SK50BDFA/CH25");
        assertHasCombination(flights, "NK50BALA", "NK50BALA", "NK50BALA/CH25", "NK50BALA/CH25");
        assertHasCombination(flights, "NK50BBSA", "NK50BBSA", "NK50BBSA/CH25", "NK50BBSA/CH25");
        // Mixed combinations like this show that a flight can price each segment on a different
        // fare basis, here YB then TK50BALA for adults.
        assertHasCombination(flights, "YB", "TK50BALA", "YB/CH50", "TK50BALA/CH25");
        assertHasCombination(flights, "NK50BDFA", "NK50BDFA", "NK50BALA/CH25", "NK50BALA/CH25");
        assertHasCombination(flights, "YB", "VK50BALA", "YB/CH50", "VK50BALA/CH25");
        assertHasCombination(flights, "YB", "TK50BDFA", "YB/CH50", "TK50BDFA/CH25");
        assertHasCombination(flights, "SOWBJ", "TK50BALA", "SOWBJ/CH50", "TK50BALA/CH25");
        assertHasCombination(flights, "YB", "SK50BALA", "YB/CH50", "SK50BALA/CH25");
        assertHasCombination(flights, "YB", "SK50BBSA", "YB/CH50", "SK50BBSA/CH25");
        assertHasCombination(flights, "VOWBJ", "VK50BALA", "VOWBJ/CH50", "VK50BALA/CH25");
        assertHasCombination(flights, "YB", "VK50BDFA", "YB/CH50", "VK50BDFA/CH25");
        assertHasCombination(flights, "BOWBJ", "TK50BALA", "BOWBJ/CH50", "TK50BALA/CH25");
        assertHasCombination(flights, "BOWBJ", "TK50BDFA", "BOWBJ/CH50", "TK50BDFA/CH25");

    }

    /**
     * Passes when at least one flight matches all four fare bases: adult and child on segment 0
     * and segment 1. Each flight must have at least two segments, or segs.get(1) throws. For
     * example, ("YB", "TK50BALA", "YB/CH50", "TK50BALA/CH25") needs YB for the adult on the first
     * segment, TK50BALA for the adult on the second, and the matching child codes.
     */
    private static void assertHasCombination(Collection<Flight> flights, String fareBasisAdtSeg0, String fareBasisAdtSeg1,
            String fareBasisCnnSeg0, String fareBasisCnnSeg1) {
        Assert.assertTrue(String.format("combination ADT: %s-%s, CNN: %s-%s not found",
                fareBasisAdtSeg0, fareBasisAdtSeg1, fareBasisCnnSeg0, fareBasisCnnSeg1), flights.stream()
                .map(FlightHelper::getSegments)
                .filter(segs -> getFareInfo(segs.get(0).getFareInfos(), DictHelper.getAdultPassengerType()).getFareBasis()
                        .equals(fareBasisAdtSeg0))
                .filter(segs -> getFareInfo(segs.get(1).getFareInfos(), DictHelper.getAdultPassengerType()).getFareBasis()
                        .equals(fareBasisAdtSeg1))
                .filter(segs -> getFareInfo(segs.get(0).getFareInfos(), DictHelper.getChildPassengerType()).getFareBasis()
                        .equals(fareBasisCnnSeg0))
                .filter(segs -> getFareInfo(segs.get(1).getFareInfos(), DictHelper.getChildPassengerType()).getFareBasis()
                        .equals(fareBasisCnnSeg1))
                .findAny().isPresent());
    }

    /**
     * Picks a segment's fare info for one passenger type through Streams.single, matching on
     * DictionaryReference equality.
     */
    private static FareInfo getFareInfo(Collection<FareInfo> fareInfos, DictionaryReference<PassengerType> passengerType) {
        return Streams.single(fareInfos.stream().filter(fi -> fi.getPassengerType().equals(passengerType)));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void testVip54788() throws Exception {
        Flight flight = (Flight) (Object) loadXSerializable("AirPriceRSAlternativePricingFlightsParserTest-testVip54778-FLIGHT.xml",
                Flight.class);
        OTAAirPriceRS response = JiBXHelper.read(OTAAirPriceRS.class,
                getClass().getResourceAsStream("AirPriceRSAlternativePricingFlightsParserTest-testVip54778-OTA_AirPriceRS.xml"));
        EntityContainer<SabreGdsAccount> gdsAccountCtr = EntityContainer.create(new SabreGdsAccount());
        gdsAccountCtr.getEntity().setEnableSmartPricePricing(true);
        List<HashMap<String,Integer>> ad = IntStream.range(0, 2).mapToObj(i -> new HashMap<String, Integer>()).collect(Collectors.toList());
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD, response);
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccountCtr);
        ctx.putObject(IBusGdsSabreContextKeys.AVAILABILITY_DATA, ad);
        ctx.putObject(IBusGdsContextKeys.ACCOUNT_CODES_BY_AIRLINE, Collections.emptyMap());
        ctx.putObject(IBusGdsContextKeys.CORPORATE_IDS_BY_AIRLINE, Collections.emptyMap());
        processor.process(ctx);
        Collection<Flight> flights = (Collection<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        // The 15 fare bases asserted below are all different and each is checked on one flight
        // position, so together they cover every flight.
        Assert.assertEquals(15, flights.size());
        assertHasCombinationVip54788(flights, "ULXOWRUTO");
        assertHasCombinationVip54788(flights, "HLXOWRUTO");
        assertHasCombinationVip54788(flights, "VLXOWRUTO");
        assertHasCombinationVip54788(flights, "LLXOWRUTO");
        assertHasCombinationVip54788(flights, "KLXOWRUTO");
        assertHasCombinationVip54788(flights, "MLXOWRUTO");
        assertHasCombinationVip54788(flights, "BLXOWRUTO");
        assertHasCombinationVip54788(flights, "SXOWRU");
        assertHasCombinationVip54788(flights, "GXOWRU");
        assertHasCombinationVip54788(flights, "YXOWRU");
        assertHasCombinationVip54788(flights, "DEYA0WRU");
        assertHasCombinationVip54788(flights, "JFFF0WRU");
        assertHasCombinationVip54788(flights, "CFFF0WRU");
        assertHasCombinationVip54788(flights, "YIFOW");
        assertHasCombinationVip54788(flights, "CIFOW");
    }

    /**
     * Only the adult fare basis on the first segment is checked, so this works for single-segment
     * flights too.
     */
    private static void assertHasCombinationVip54788(Collection<Flight> flights, String fareBasis) {
        Assert.assertTrue(String.format("combination %s not found", fareBasis), flights.stream()
                .map(FlightHelper::getSegments)
                .filter(segs -> getFareInfo(segs.get(0).getFareInfos(), DictHelper.getAdultPassengerType()).getFareBasis()
                        .equals(fareBasis))
                .findAny().isPresent());
    }

}
