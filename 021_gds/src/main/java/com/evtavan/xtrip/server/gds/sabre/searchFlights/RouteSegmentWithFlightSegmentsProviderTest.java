/*
 * Tests how route segments from a flight search are regrouped once each one is paired with a
 * verified flight segment. Each test builds a MessageContext that holds the search parameters and,
 * optionally, a map from each route segment to its own context carrying a VerifyFlightDetailsRS
 * with one flight segment. The test helper runs CalculateRouteSegmentWithFlightNumbers on that
 * context first and then asks RouteSegmentWithFlightSegmentsProvider for its targets from the same
 * context. The assertions pin down when consecutive segments are expected to merge into one
 * journey, with a combined route and time window, and when every segment stays on its own.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.RouteSegment;
import com.evtavan.xtrip.common.model.dict.AirlineReference;
import com.evtavan.xtrip.common.model.dict.GeoLocationReference;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.searchFlights.flightDetails.CalculateRouteSegmentWithFlightNumbers;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS;
import com.zendanix.webservices.sabrexml.VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption.FlightSegment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Assert;
import org.junit.Test;

/**
 * Route segments are written with city codes (MOW, LON, PAR), while flight segments use airport
 * codes (SVO, LHR, CDG). The merge cases therefore depend on the processor relating airports to
 * cities, not on plain string equality.
 */
public class RouteSegmentWithFlightSegmentsProviderTest extends ModelTestBase {

    /**
     * JUnit 4 creates a new test-class instance for each test method, so each test gets fresh
     * processor and provider objects.
     */
    private final CalculateRouteSegmentWithFlightNumbers calcRouteProcessor = new CalculateRouteSegmentWithFlightNumbers();
    private final RouteSegmentWithFlightSegmentsProvider provider = new RouteSegmentWithFlightSegmentsProvider();

    @Test
    public void testNoFlightNumbers() throws Exception {
        // No flight segments are passed to ctx, so the verify-details map key is never put into
        // the context.
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", null, null);
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", "AF", null);
        // The expected result is one output per route segment, in input order, each with an empty
        // flight list and an unchanged route.
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1)));
        Assert.assertEquals(2, result.size());
        Assert.assertTrue(result.get(0).getFlightSegments().isEmpty());
        assertEquals(rs0, result.get(0).getRouteSegment());
        Assert.assertTrue(result.get(1).getFlightSegments().isEmpty());
        assertEquals(rs1, result.get(1).getRouteSegment());
    }

    @Test
    public void testPartialFlightNumber() throws Exception {
        // Only rs1 has a flight number. The null passed for rs0 below keeps rs0 out of the map
        // altogether.
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", null, null);
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", "AF", "12");
        FlightSegment fs1 = fs("LHR", "CDG", "01-01T09:00", "01-01T11:00");
        // ctx pairs varargs by position: null goes with rs0 and is filtered out, and fs1 goes with
        // rs1.
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1), null, fs1));
        Assert.assertEquals(2, result.size());
        Assert.assertTrue(result.get(0).getFlightSegments().isEmpty());
        assertEquals(rs0, result.get(0).getRouteSegment());
        // The segment without a map entry still appears with an empty list, and the paired segment
        // gets exactly the same fs1 instance. assertSame checks identity, not copies.
        Assert.assertEquals(1, result.get(1).getFlightSegments().size());
        Assert.assertSame(fs1, result.get(1).getFlightSegments().get(0));
        assertEquals(rs1, result.get(1).getRouteSegment());
    }

    @Test
    public void testOneway() throws Exception {
        // The four integers are the departure window begin and end, then the arrival window begin
        // and end, as the nine-argument rs overload assigns them.
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", 1, 2, 3, 4, "AF", "12");
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", 5, 6, 7, 8, "AF", "34");
        FlightSegment fs0 = fs("SVO", "LHR", "01-01T09:00", "01-01T11:00");
        FlightSegment fs1 = fs("LHR", "CDG", "01-01T18:00", "01-01T20:00");
        // Two same-day legs that connect through LON (LHR) are expected to collapse into a single
        // result holding both flights in order.
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1), fs0, fs1));
        Assert.assertEquals(1, result.size());
        Assert.assertEquals(2, result.get(0).getFlightSegments().size());
        Assert.assertSame(fs0, result.get(0).getFlightSegments().get(0));
        Assert.assertSame(fs1, result.get(0).getFlightSegments().get(1));
        // The merged window takes departure bounds 1 and 2 from rs0 and arrival bounds 7 and 8
        // from rs1, so 3, 4, 5 and 6 are dropped. Airline and flight number are null because the
        // local assertEquals does not compare them.
        RouteSegment expected = rs("MOW", "PAR", "2020-01-01", 1, 2, 7, 8, null, null);
        assertEquals(expected, result.get(0).getRouteSegment());
    }

    @Test
    public void testRoundtrip() throws Exception {
        // The outbound legs are on 2020-01-01 and the return legs on 2020-01-08. Each pair
        // connects at LON.
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", 1, 2, 3, 4, "AF", "12");
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", 5, 6, 7, 8, "AF", "34");
        RouteSegment rs2 = rs("PAR", "LON", "2020-01-08", 9, 10, 11, 12, "AF", "35");
        RouteSegment rs3 = rs("LON", "MOW", "2020-01-08", 13, 14, 15, 16, "AF", "13");
        FlightSegment fs0 = fs("SVO", "LHR", "01-01T09:00", "01-01T11:00");
        FlightSegment fs1 = fs("LHR", "CDG", "01-01T18:00", "01-01T20:00");
        FlightSegment fs2 = fs("CDG", "LHR", "01-08T09:00", "01-08T11:00");
        FlightSegment fs3 = fs("LHR", "SVO", "01-08T18:00", "01-08T20:00");
        // The expected result is two merged journeys, one per direction, rather than one for all
        // four legs.
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1, rs2, rs3), fs0, fs1, fs2, fs3));
        Assert.assertEquals(2, result.size());
        Assert.assertEquals(2, result.get(0).getFlightSegments().size());
        Assert.assertSame(fs0, result.get(0).getFlightSegments().get(0));
        Assert.assertSame(fs1, result.get(0).getFlightSegments().get(1));
        RouteSegment expected1 = rs("MOW", "PAR", "2020-01-01", 1, 2, 7, 8, null, null);
        assertEquals(expected1, result.get(0).getRouteSegment());

        Assert.assertEquals(2, result.get(1).getFlightSegments().size());
        Assert.assertSame(fs2, result.get(1).getFlightSegments().get(0));
        Assert.assertSame(fs3, result.get(1).getFlightSegments().get(1));
        // The return journey keeps rs2's date and departure bounds 9 and 10 and takes arrival
        // bounds 15 and 16 from rs3.
        RouteSegment expected2 = rs("PAR", "MOW", "2020-01-08", 9, 10, 15, 16, null, null);
        assertEquals(expected2, result.get(1).getRouteSegment());
    }

    @Test
    public void testOpenJaw() throws Exception {
        // Open jaw: the return starts at FRA instead of PAR, but each pair still connects at LON
        // on the same date.
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", 1, 2, 3, 4, "AF", "12");
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", 5, 6, 7, 8, "AF", "34");
        RouteSegment rs2 = rs("FRA", "LON", "2020-01-08", 9, 10, 11, 12, "AF", "35");
        RouteSegment rs3 = rs("LON", "MOW", "2020-01-08", 13, 14, 15, 16, "AF", "13");
        FlightSegment fs0 = fs("SVO", "LHR", "01-01T09:00", "01-01T11:00");
        FlightSegment fs1 = fs("LHR", "CDG", "01-01T18:00", "01-01T20:00");
        FlightSegment fs2 = fs("FRA", "LHR", "01-08T09:00", "01-08T11:00");
        FlightSegment fs3 = fs("LHR", "SVO", "01-08T18:00", "01-08T20:00");
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1, rs2, rs3), fs0, fs1, fs2, fs3));
        Assert.assertEquals(2, result.size());
        Assert.assertEquals(2, result.get(0).getFlightSegments().size());
        Assert.assertSame(fs0, result.get(0).getFlightSegments().get(0));
        Assert.assertSame(fs1, result.get(0).getFlightSegments().get(1));
        RouteSegment expected1 = rs("MOW", "PAR", "2020-01-01", 1, 2, 7, 8, null, null);
        assertEquals(expected1, result.get(0).getRouteSegment());

        Assert.assertEquals(2, result.get(1).getFlightSegments().size());
        Assert.assertSame(fs2, result.get(1).getFlightSegments().get(0));
        Assert.assertSame(fs3, result.get(1).getFlightSegments().get(1));
        // The second merged segment starts at FRA, the origin of its first leg, and ends at MOW,
        // the destination of its last leg.
        RouteSegment expected2 = rs("FRA", "MOW", "2020-01-08", 9, 10, 15, 16, null, null);
        assertEquals(expected2, result.get(1).getRouteSegment());
    }

    @Test
    public void testMultistop() throws Exception {
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", 1, 2, 3, 4, "AF", "12");
        // rs1 is a day after rs0, and rs2 ends at PAR while rs3 starts at LON. Neither pair shares
        // both a date and a connecting point.
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-02", 5, 6, 7, 8, "AF", "34");
        RouteSegment rs2 = rs("FRA", "PAR", "2020-01-08", 9, 10, 11, 12, "AF", "35");
        RouteSegment rs3 = rs("LON", "MOW", "2020-01-08", 13, 14, 15, 16, "AF", "13");
        FlightSegment fs0 = fs("SVO", "LHR", "01-01T09:00", "01-01T11:00");
        FlightSegment fs1 = fs("LHR", "CDG", "01-02T18:00", "01-02T20:00");
        FlightSegment fs2 = fs("FRA", "CDG", "01-08T09:00", "01-08T11:00");
        FlightSegment fs3 = fs("LHR", "SVO", "01-08T18:00", "01-08T20:00");
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1, rs2, rs3), fs0, fs1, fs2, fs3));
        // No merge is expected, so all four segments come back unchanged with one flight each.
        Assert.assertEquals(4, result.size());
        Assert.assertEquals(1, result.get(0).getFlightSegments().size());
        Assert.assertSame(fs0, result.get(0).getFlightSegments().get(0));
        assertEquals(rs0, result.get(0).getRouteSegment());

        Assert.assertEquals(1, result.get(1).getFlightSegments().size());
        Assert.assertSame(fs1, result.get(1).getFlightSegments().get(0));
        assertEquals(rs1, result.get(1).getRouteSegment());

        Assert.assertEquals(1, result.get(2).getFlightSegments().size());
        Assert.assertSame(fs2, result.get(2).getFlightSegments().get(0));
        assertEquals(rs2, result.get(2).getRouteSegment());

        Assert.assertEquals(1, result.get(3).getFlightSegments().size());
        Assert.assertSame(fs3, result.get(3).getFlightSegments().get(0));
        assertEquals(rs3, result.get(3).getRouteSegment());
    }

    @Test
    public void testGoodSameDayRoundtrip() throws Exception {
        // All four legs fall on one day, so the date alone cannot separate outbound from return.
        // The route has to be split at the turnaround.
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", 1, 2, 3, 4, "AF", "12");
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", 5, 6, 7, 8, "AF", "34");
        RouteSegment rs2 = rs("PAR", "LON", "2020-01-01", 9, 10, 11, 12, "AF", "35");
        RouteSegment rs3 = rs("LON", "MOW", "2020-01-01", 13, 14, 15, 16, "AF", "13");
        FlightSegment fs0 = fs("SVO", "LHR", "01-01T02:00", "01-01T03:00");
        FlightSegment fs1 = fs("LHR", "CDG", "01-01T04:00", "01-01T05:00");
        FlightSegment fs2 = fs("CDG", "LHR", "01-01T06:00", "01-01T07:00");
        FlightSegment fs3 = fs("LHR", "SVO", "01-01T08:00", "01-01T09:00");
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1, rs2, rs3), fs0, fs1, fs2, fs3));
        // The expected split is two journeys turning at PAR: MOW to PAR and PAR to MOW, with each
        // pair connecting at LON.
        Assert.assertEquals(2, result.size());
        Assert.assertEquals(2, result.get(0).getFlightSegments().size());
        Assert.assertSame(fs0, result.get(0).getFlightSegments().get(0));
        Assert.assertSame(fs1, result.get(0).getFlightSegments().get(1));
        RouteSegment expected1 = rs("MOW", "PAR", "2020-01-01", 1, 2, 7, 8, null, null);
        assertEquals(expected1, result.get(0).getRouteSegment());

        Assert.assertEquals(2, result.get(1).getFlightSegments().size());
        Assert.assertSame(fs2, result.get(1).getFlightSegments().get(0));
        Assert.assertSame(fs3, result.get(1).getFlightSegments().get(1));
        RouteSegment expected2 = rs("PAR", "MOW", "2020-01-01", 9, 10, 15, 16, null, null);
        assertEquals(expected2, result.get(1).getRouteSegment());
    }

    @Test
    public void testBadSameDayRoundtripCase1OddNumberOfSegments() throws Exception {
        // Three same-day legs that end where they started cannot be split into two equal halves.
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", 1, 2, 3, 4, "AF", "12");
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", 5, 6, 7, 8, "AF", "34");
        RouteSegment rs2 = rs("PAR", "MOW", "2020-01-01", 9, 10, 11, 12, "AF", "35");
        FlightSegment fs0 = fs("SVO", "LHR", "01-01T02:00", "01-01T03:00");
        FlightSegment fs1 = fs("LHR", "CDG", "01-01T04:00", "01-01T05:00");
        FlightSegment fs2 = fs("CDG", "SVO", "01-01T06:00", "01-01T07:00");
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1, rs2), fs0, fs1, fs2));
        // With an odd segment count, the expected result keeps each of the three segments
        // separate.
        Assert.assertEquals(3, result.size());
        Assert.assertEquals(1, result.get(0).getFlightSegments().size());
        Assert.assertSame(fs0, result.get(0).getFlightSegments().get(0));
        assertEquals(rs0, result.get(0).getRouteSegment());

        Assert.assertEquals(1, result.get(1).getFlightSegments().size());
        Assert.assertSame(fs1, result.get(1).getFlightSegments().get(0));
        assertEquals(rs1, result.get(1).getRouteSegment());

        Assert.assertEquals(1, result.get(2).getFlightSegments().size());
        Assert.assertSame(fs2, result.get(2).getFlightSegments().get(0));
        assertEquals(rs2, result.get(2).getRouteSegment());
    }

    @Test
    public void testBadSameDayRoundtripCase2DifferentStopovers() throws Exception {
        // This is an even, same-day loop whose stopovers differ: LON on the way out and FRA on the
        // way back.
        RouteSegment rs0 = rs("MOW", "LON", "2020-01-01", 1, 2, 3, 4, "AF", "12");
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", 5, 6, 7, 8, "AF", "34");
        RouteSegment rs2 = rs("PAR", "FRA", "2020-01-01", 9, 10, 11, 12, "AF", "35");
        RouteSegment rs3 = rs("FRA", "MOW", "2020-01-01", 13, 14, 15, 16, "AF", "13");
        FlightSegment fs0 = fs("SVO", "LHR", "01-01T02:00", "01-01T03:00");
        FlightSegment fs1 = fs("LHR", "CDG", "01-01T04:00", "01-01T05:00");
        FlightSegment fs2 = fs("CDG", "FRA", "01-01T06:00", "01-01T07:00");
        FlightSegment fs3 = fs("FRA", "SVO", "01-01T08:00", "01-01T09:00");
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1, rs2, rs3), fs0, fs1, fs2, fs3));
        // Because the halves do not mirror each other, no merging is expected and the four
        // segments stay separate.
        Assert.assertEquals(4, result.size());
        Assert.assertEquals(1, result.get(0).getFlightSegments().size());
        Assert.assertSame(fs0, result.get(0).getFlightSegments().get(0));
        assertEquals(rs0, result.get(0).getRouteSegment());

        Assert.assertEquals(1, result.get(1).getFlightSegments().size());
        Assert.assertSame(fs1, result.get(1).getFlightSegments().get(0));
        assertEquals(rs1, result.get(1).getRouteSegment());

        Assert.assertEquals(1, result.get(2).getFlightSegments().size());
        Assert.assertSame(fs2, result.get(2).getFlightSegments().get(0));
        assertEquals(rs2, result.get(2).getRouteSegment());

        Assert.assertEquals(1, result.get(3).getFlightSegments().size());
        Assert.assertSame(fs3, result.get(3).getFlightSegments().get(0));
        assertEquals(rs3, result.get(3).getRouteSegment());
    }

    @Test
    public void testException() throws Exception {
        // This repeats the roundtrip case with MOW and SVO replaced by XXX in both route and
        // flight segments.
        RouteSegment rs0 = rs("XXX", "LON", "2020-01-01", 1, 2, 3, 4, "AF", "12");
        RouteSegment rs1 = rs("LON", "PAR", "2020-01-01", 5, 6, 7, 8, "AF", "34");
        RouteSegment rs2 = rs("PAR", "LON", "2020-01-08", 9, 10, 11, 12, "AF", "35");
        RouteSegment rs3 = rs("LON", "XXX", "2020-01-08", 13, 14, 15, 16, "AF", "13");
        FlightSegment fs0 = fs("XXX", "LHR", "01-01T09:00", "01-01T11:00");
        FlightSegment fs1 = fs("LHR", "CDG", "01-01T18:00", "01-01T20:00");
        FlightSegment fs2 = fs("CDG", "LHR", "01-08T09:00", "01-08T11:00");
        FlightSegment fs3 = fs("LHR", "XXX", "01-08T18:00", "01-08T20:00");
        List<RouteSegmentWithFlightSegments> result = test(ctx(fsp(rs0, rs1, rs2, rs3), fs0, fs1, fs2, fs3));
        // Unlike testRoundtrip, all four segments are expected back unmerged, each with its own
        // single flight.
        Assert.assertEquals(4, result.size());
        Assert.assertEquals(1, result.get(0).getFlightSegments().size());
        Assert.assertSame(fs0, result.get(0).getFlightSegments().get(0));
        assertEquals(rs0, result.get(0).getRouteSegment());

        Assert.assertEquals(1, result.get(1).getFlightSegments().size());
        Assert.assertSame(fs1, result.get(1).getFlightSegments().get(0));
        assertEquals(rs1, result.get(1).getRouteSegment());

        Assert.assertEquals(1, result.get(2).getFlightSegments().size());
        Assert.assertSame(fs2, result.get(2).getFlightSegments().get(0));
        assertEquals(rs2, result.get(2).getRouteSegment());

        Assert.assertEquals(1, result.get(3).getFlightSegments().size());
        Assert.assertSame(fs3, result.get(3).getFlightSegments().get(0));
        assertEquals(rs3, result.get(3).getRouteSegment());
    }

    /**
     * The suppression covers the raw cast below, which turns whatever element type getTargets
     * declares into the list type the assertions use.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<RouteSegmentWithFlightSegments> test(MessageContext ctx) throws Exception {
        // The processor runs first on the same context, so anything it stores there is in place
        // before the provider reads the context.
        calcRouteProcessor.process(ctx);
        // The provider is given the same ctx instance the processor has just worked on.
        return (List) provider.getTargets(ctx);
    }


    /**
     * Compares only locations, date and the four time bounds. Airline and flight number are
     * ignored, which is why the merged expectations pass nulls for them.
     */
    private static void assertEquals(RouteSegment expected, RouteSegment actual) {
        Assert.assertEquals(expected.getLocationBegin(), actual.getLocationBegin());
        Assert.assertEquals(expected.getLocationEnd(), actual.getLocationEnd());
        Assert.assertEquals(expected.getDate(), actual.getDate());
        Assert.assertEquals(expected.getDepartureTimeBegin(), actual.getDepartureTimeBegin());
        Assert.assertEquals(expected.getDepartureTimeEnd(), actual.getDepartureTimeEnd());
        Assert.assertEquals(expected.getArrivalTimeBegin(), actual.getArrivalTimeBegin());
        Assert.assertEquals(expected.getArrivalTimeEnd(), actual.getArrivalTimeEnd());
    }

    /**
     * The flightSegments varargs line up by index with fsp's route. Passing more flight segments
     * than route segments would make get(i) go out of range.
     */
    private static MessageContext ctx(FlightSearchParameters fsp, FlightSegment... flightSegments) {
        MessageContext result = new MessageContext();
        result.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, fsp);
        // With no varargs at all, the map entry is left out. That differs from passing nulls,
        // which stores a map that lacks those keys.
        if (flightSegments.length > 0) {
            // The map is keyed by RouteSegment objects, so lookups use RouteSegment's equals and
            // hashCode. Collectors.toMap throws IllegalStateException if two route segments count
            // as equal keys.
            result.putObject(IBusGdsSabreContextKeys.VERIFY_FLIGHT_DETAILS_MAP,
                    IntStream.range(0, flightSegments.length)
                        .filter(i -> flightSegments[i] != null)
                        .mapToObj(i -> new MiscUtil.Pair<>(fsp.getRoute().get(i), wrap(flightSegments[i])))
                        .collect(Collectors.toMap(MiscUtil.Pair::getFirst, MiscUtil.Pair::getSecond)));
        }
        return result;
    }

    /**
     * The segments are added to the list that getRoute returns, in argument order. That order is
     * what ctx's index pairing relies on.
     */
    private static FlightSearchParameters fsp(RouteSegment... routeSegments) {
        FlightSearchParameters result = new FlightSearchParameters();
        result.getRoute().addAll(Arrays.asList(routeSegments));
        return result;
    }

    /**
     * Short form for segments with no time windows: all four time bounds are passed as null.
     */
    private static RouteSegment rs(String locationBegin, String locationEnd, String date,
                                   String airline, String flightNumber) {
        return rs(locationBegin, locationEnd, date, null, null, null, null, airline, flightNumber);
    }

    /**
     * Null locations, date or airline leave those fields unset. Time bounds and flight number are
     * assigned directly, nulls included.
     */
    private static RouteSegment rs(String locationBegin, String locationEnd, String date,
                                   Integer departureTimeBegin, Integer departureTimeEnd,
                                   Integer arrivalTimeBegin, Integer arrivalTimeEnd,
                                   String airline, String flightNumber) {
        RouteSegment result = new RouteSegment();
        if (locationBegin != null) {
            result.setLocationBegin(new GeoLocationReference(locationBegin));
        }
        if (locationEnd != null) {
            result.setLocationEnd(new GeoLocationReference(locationEnd));
        }
        if (date != null) {
            // The ISO date, such as 2020-01-01, becomes midnight in the JVM's default zone, so
            // expected and actual dates match only when both are built the same way.
            result.setDate(Date.from(LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        }
        result.setDepartureTimeBegin(departureTimeBegin);
        result.setDepartureTimeEnd(departureTimeEnd);
        result.setArrivalTimeBegin(arrivalTimeBegin);
        result.setArrivalTimeEnd(arrivalTimeEnd);
        if (airline != null) {
            result.setAirline(new AirlineReference(airline));
        }
        result.setFlightNumber(flightNumber);
        return result;
    }

    /**
     * The codes and date-time strings are stored exactly as given, with no parsing or validation
     * here.
     */
    private static FlightSegment fs(String originLocation, String destinationLocation,
                                    String departureDateTime, String arrivalDateTime) {
        FlightSegment result = new FlightSegment();
        result.setOriginLocation(new FlightSegment.OriginLocation());
        result.getOriginLocation().setLocationCode(originLocation);
        result.setDestinationLocation(new FlightSegment.DestinationLocation());
        result.getDestinationLocation().setLocationCode(destinationLocation);
        // The date-time values use month-day plus time with no year, such as 01-08T18:00. That is
        // the form any consumer of these segments receives.
        result.setDepartureDateTime(departureDateTime);
        result.setArrivalDateTime(arrivalDateTime);
        return result;
    }

    /**
     * Nests the segment in one OriginDestinationOption inside one OriginDestinationOptions inside
     * a new VerifyFlightDetailsRS, so each route segment gets its own single-flight response.
     */
    private static MessageContext wrap(FlightSegment flightSegment) {
        VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption originDestinationOption =
                new VerifyFlightDetailsRS.OriginDestinationOptions.OriginDestinationOption();
        originDestinationOption.getFlightSegmentList().add(flightSegment);
        VerifyFlightDetailsRS.OriginDestinationOptions originDestinationOptions = new VerifyFlightDetailsRS.OriginDestinationOptions();
        originDestinationOptions.getOriginDestinationOptionList().add(originDestinationOption);
        VerifyFlightDetailsRS response = new VerifyFlightDetailsRS();
        response.setOriginDestinationOptions(originDestinationOptions);
        MessageContext result = new MessageContext();
        // The response is stored in a new context of its own under the core response-payload key.
        // These per-segment contexts become the values of the verify-details map.
        result.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD, response);
        return result;
    }

}
