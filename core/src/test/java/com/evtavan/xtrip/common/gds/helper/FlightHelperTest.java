/*
 * Exercises FlightHelper on small flights built by the flight helper below. The tests cover
 * merging contract relations, finding the origin contract type of a passed-on commission,
 * splitting a flight into legs and tickets, copying an itinerary, and the BRAND_NAME airline rule
 * action. Each test builds its own flight, so the ADULT constant is the only state shared between
 * them.
 */
package com.evtavan.xtrip.common.gds.helper;

import com.evtavan.xtrip.common.gds.model.AncillaryFee;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightFare;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.gds.model.GdsContractRelationData;
import com.evtavan.xtrip.common.gds.rules.airline.BrandedFaresActions;
import com.evtavan.xtrip.common.gds.rules.airline.CommonAirlineActionSet;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import com.evtavan.xtrip.common.util.XCloneHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FlightHelperTest {

    private static final DictionaryReference<PassengerType> ADULT = DictHelper.getAdultPassengerType();

    @Test
    public void mergeAddsFaresAndAppendsTaxesAndCommissionsOfEachRelation() throws Exception {
        Flight result = new Flight();
        Flight part = flight("LED", "MOW", "LED");
        part.getContractRelations().put(ADULT, new ArrayList<>(Arrays.asList(relation(100, 2), relation(3, 1))));
        // The same part is merged twice into an empty result. The first merge brings both
        // relations in. The second adds the fares (100 + 100 = 200, 3 + 3 = 6) and appends taxes
        // and commissions (1 + 1 = 2 taxes, 2 + 2 = 4 commissions), while the relation count stays
        // at 2.
        FlightHelper.mergeContractRelations(result, part);
        FlightHelper.mergeContractRelations(result, part);
        List<GdsContractRelationData> relations = result.getContractRelations().get(ADULT);
        Assert.assertEquals(2, relations.size());
        Assert.assertEquals(200, relations.get(0).getServiceData().getDetalization().getFare().intValue());
        Assert.assertEquals(2, relations.get(0).getServiceData().getDetalization().getTaxes().size());
        Assert.assertEquals(4, relations.get(0).getCommissions().size());
        Assert.assertEquals(6, relations.get(1).getServiceData().getDetalization().getFare().intValue());
        // the merged relations are copies: the part keeps its own values
        Assert.assertEquals(100, part.getContractRelations().get(ADULT).get(0).getServiceData().getDetalization().getFare().intValue());
    }

    @Test
    public void feePassedOnTakesTheContractTypeOfItsOrigin() {
        GdsCommission vendor = new GdsCommission();
        vendor.setContractType(ContractType.VENDOR);
        GdsCommission subagency = new GdsCommission();
        subagency.setContractType(ContractType.SUBAGENCY);
        subagency.setSource(vendor);
        GdsCommission client = new GdsCommission();
        client.setContractType(ContractType.CLIENT);
        client.setSource(subagency);
        // The chain runs client to subagency to vendor; the contract type comes from the end of
        // the source chain, and a commission without a source gives its own.
        Assert.assertEquals(ContractType.VENDOR, FlightHelper.getContractType(client));
        Assert.assertEquals(ContractType.VENDOR, FlightHelper.getContractType(vendor));
    }

    @Test
    public void legsBeginAtStartingSegmentsAndTheDestinationEndsTheFirstLeg() {
        Flight flight = flight("LED", "MOW", "LED");
        // Every segment is marked starting, so LED-MOW and MOW-LED are two legs; the first leg
        // ends at MOW, and the title joins the airline code and flight number of each segment with
        // a space.
        Assert.assertEquals(2, FlightHelper.getFlightLegs(flight).size());
        Assert.assertEquals("MOW", FlightHelper.getFinalDestinationLocationRef(flight).getCode());
        Assert.assertEquals("SU1 SU2", FlightHelper.getFlightTitle(flight));
    }

    @Test
    public void ticketsTakeTheirTariffsFaresAndTheFeesOfTheirSegments() {
        Flight flight = flight("LED", "MOW", "LED");
        // One adult fare per tariff, so each of the two tickets gets one.
        for (FlightSegmentTariff tariff : flight.getSegmentTariffs()) {
            FlightFare fare = new FlightFare();
            fare.setPassengerType(ADULT);
            fare.setSegmentTariff(tariff);
            flight.getFares().add(fare);
        }
        AncillaryFee fee = new AncillaryFee();
        // The test expects a fee with segment number 1 to go only to the second ticket and none to
        // the first.
        fee.getSegmentNumbers().add(1);
        flight.getAncillaryFees().add(fee);
        // Tickets are keyed by the flight number of each tariff's first segment, "1" and "2",
        // giving two tickets of airline SU.
        FlightHelper.fillMultiTicketBreakdown(flight, tariff -> tariff.getSegments().get(0).getFlightNumber(), tariff -> new AirlineReference("SU"));
        Assert.assertEquals(2, flight.getMultiTicketBreakdown().size());
        Assert.assertEquals(1, flight.getMultiTicketBreakdown().get(0).getFares().size());
        Assert.assertTrue(flight.getMultiTicketBreakdown().get(0).getAncillaryFees().isEmpty());
        Assert.assertEquals(new HashSet<>(flight.getAncillaryFees()), new HashSet<>(flight.getMultiTicketBreakdown().get(1).getAncillaryFees()));
        // a flight of one ticket is not split
        FlightHelper.fillMultiTicketBreakdown(flight, tariff -> "one", tariff -> null);
        // Every tariff gets the same key, so this refill also clears the earlier two-ticket
        // breakdown.
        Assert.assertTrue(flight.getMultiTicketBreakdown().isEmpty());
    }

    @Test
    public void itineraryCopyKeepsSegmentsWithoutPrices() {
        Flight flight = flight("LED", "MOW", "LED");
        FlightFare fare = new FlightFare();
        fare.setEquivalentAmount(BigDecimal.TEN);
        flight.getFares().add(fare);
        Flight copy = FlightHelper.cloneFlightItin(flight);
        // The copy has its own uid and no fares but the same route, while the source keeps its
        // fare.
        Assert.assertNotEquals(flight.getUid(), copy.getUid());
        Assert.assertTrue(copy.getFares().isEmpty());
        Assert.assertEquals("LED", FlightHelper.getFirstSegment(copy).getLocationBegin().getCode());
        Assert.assertEquals(1, flight.getFares().size());
    }

    @Test
    public void brandNameOfARuleIsTheDisplayNameOfTheFare() throws Exception {
        RuleProxy<Object, CommonAirlineActionSet> proxy = new RuleProxy<>();
        proxy.setActionSet(new CommonAirlineActionSet());
        // The action writes its value into the display name of the rule's action set, read back
        // here in English.
        BrandedFaresActions.BRAND_NAME.apply(proxy, "TEST");
        Assert.assertEquals("TEST", L10nStringHelper.getValue(proxy.getActionSet().getDisplayName(), LocaleHelper.EN_LOCALE, false));
    }

    /**
     * Builds one starting SU segment per pair of neighbouring points, each in its own tariff and
     * numbered from 1; ("LED", "MOW", "LED") gives SU1 LED-MOW and SU2 MOW-LED. The flight
     * returned is an XCloneHelper clone of the one built here.
     */
    private static Flight flight(String... points) {
        Flight flight = new Flight();
        for (int i = 1; i < points.length; i++) {
            FlightSegment segment = new FlightSegment();
            segment.setStarting(true);
            segment.setAirline(new AirlineReference("SU"));
            segment.setFlightNumber(String.valueOf(i));
            segment.setLocationBegin(new GeoLocationReference(points[i - 1]));
            segment.setLocationEnd(new GeoLocationReference(points[i]));
            FlightSegmentTariff tariff = new FlightSegmentTariff();
            tariff.getSegments().add(segment);
            flight.getSegmentTariffs().add(tariff);
        }
        return XCloneHelper.clone(flight);
    }

    /**
     * A relation with the given fare, one blank tax and the given number of blank commissions, so
     * the merge counts are easy to trace.
     */
    private static GdsContractRelationData relation(int fare, int commissions) {
        GdsContractRelationData result = new GdsContractRelationData();
        result.getServiceData().getDetalization().setFare(BigDecimal.valueOf(fare));
        result.getServiceData().getDetalization().getTaxes().add(new SimpleTax());
        for (int i = 0; i < commissions; i++) {
            result.getCommissions().add(new GdsCommission());
        }
        return result;
    }
}
