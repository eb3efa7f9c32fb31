/*
 * Runs the branded-fare rules end to end: one test on a flight and one on a reservation. Each test
 * first saves a single airline rule through TestCommonAirlineSettingsBuilder; the rule is
 * restricted to route "RU-FRA" and sets brand name "TEST". It then sends the data through the
 * matching integration-bus route. Each test passes only if every segment of every tariff ends up
 * with the display brand "TEST" in English. This means the single route restriction must match
 * each leg, including the legs inside a two-segment tariff.
 */
package com.evtavan.xtrip.server.gds.ibus.airline;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.rules.airline.BrandedFaresActions;
import com.evtavan.xtrip.common.l10n.model.L10nStringHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.test.GDSTestBase;
import com.evtavan.xtrip.server.gds.test.TestFlightBuilder;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class CommonAirlineSettingsSegmentTariffTest extends GDSTestBase{

    @Test
    public void testFlight() throws Exception {
        // The saved rule becomes part of the common airline settings that the routes read, so it
        // must be created before processRouteSync runs.
        new TestCommonAirlineSettingsBuilder()
                .airlineRule()
                .restriction(Properties.ROUTE, Conditions.CONFINED_TO, "RU-FRA")
                .ruleResult(BrandedFaresActions.BRAND_NAME, "TEST")
                .end()
                .create();
        // The flight has a fare of 100 for one adult, a tariff LED-DME-FRA made of two segments,
        // and a separate tariff FRA-DME. Every segment is on the airline SU.
        Flight flight = new TestFlightBuilder()
                .fare(100, DictHelper.getAdultPassengerType())
                .segmentTariff()
                .segment().fareInfo(DictHelper.getAdultPassengerType(), "xxx").airline("SU").locationBegin("LED").locationEnd("DME").end()
                .segment().fareInfo(DictHelper.getAdultPassengerType(), "xxx").airline("SU").locationBegin("DME").locationEnd("FRA").end()
                .end()
                .segmentTariff().segment().fareInfo(DictHelper.getAdultPassengerType(), "xxx").airline("SU").locationBegin("FRA").locationEnd("DME").end().end()
                .getEntity();
        // The route input is keyed by the context key names. This test passes a list of flights
        // along with an empty SalesContext.
        Map<String, Object> data = new HashMap<>();
        List<Flight> flights = new ArrayList<>();
        flights.add(flight);
        data.put(IBusGdsContextKeys.FLIGHTS.name(), flights);
        data.put(IBusMidofficeContextKeys.SALES_CONTEXT.name(), new SalesContext());

        IntegrationBusFacade.get().processRouteSync("gds:apply-branded-fare-rules-to-flight", data);
        // For a flight, the brand is read from the first fare info of each segment.
        for(FlightSegmentTariff st: flights.get(0).getSegmentTariffs()){
            for(FlightSegment segment: st.getSegments()){
                Assert.assertEquals("TEST", L10nStringHelper.getValue(segment.getFareInfos().get(0).getFareDetails().getDisplayBrandName(), LocaleHelper.EN_LOCALE, false));
            }
        }
    }

    @Test
    public void testReservation() throws Exception {
        new TestCommonAirlineSettingsBuilder()
                .airlineRule()
                .restriction(Properties.ROUTE, Conditions.CONFINED_TO, "RU-FRA")
                .ruleResult(BrandedFaresActions.BRAND_NAME, "TEST")
                .end()
                .create();
        // The air product mirrors the flight case, with tariffs LED-DME-FRA and FRA-LED. It also
        // gets vendor and client contract relations, each with a form of payment.
        Reservation reservation = new TestBookingFileBuilder()
                .traveller().end()
                .reservation()
                .airProduct()
                .segmentTariff().segment().departureLocation("LED").arriveLocation("DME").end().segment().departureLocation("DME").arriveLocation("FRA").end().end()
                .segmentTariff().segment().departureLocation("FRA").arriveLocation("LED").end().end()
                .vendorContractRelation().fop().end().end()
                .clientContractRelation().fop().end().end()
                .end().end()
                .getEntity()
                .getReservations()
                .get(0);

        Map<String, Object> data = new HashMap<>();
        data.put(IBusMidofficeContextKeys.RESERVATION.name(), reservation);
        // This route takes only the reservation key; no sales context is supplied here.
        IntegrationBusFacade.get().processRouteSync("gds:apply-branded-fare-rules-to-reservation", data);
        for(SegmentTariff st: AirProductHelper.getAirProductsList(reservation).get(0).getSegmentTariffs()){
            for(Segment segment: st.getSegments()){
            // For a reservation, the brand sits directly on the fare details of each segment.
            Assert.assertEquals("TEST", L10nStringHelper.getValue(segment.getFareDetails().getDisplayBrandName(), LocaleHelper.EN_LOCALE, false));
            }
        }
    }

}
