/*
 * Runs the select-flight response parser against a stored response and a hand-built flight, then
 * serializes the updated flight to an XML element. The test passes as long as parsing, updating
 * and serialization complete without throwing.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.selectFlight;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixTestUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransactionResponse;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class FarelogixSelectFlightResponseParserTest extends ModelTestBase {

    @Override
    public void setUp() throws Exception {
        super.setUp();
    }

    @Test
    public void testResponseParser() throws Throwable {
        FarelogixSelectFlightResponseParser processor = new FarelogixSelectFlightResponseParser();
        // The sample response is read from a resource next to this class, and only its
        // FlightPriceRS part is handed to the parser.
        XXTransactionResponse resp = FarelogixTestUtil.parseXStream(getClass(), "FarelogixSelectFlightGdsResponse.xml");
        MessageContext ctx = new MessageContext();
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp.getResponse().getFlightPriceRS());
        Flight flight = buildFlight();
        ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);
        processor.process(ctx);
        // A detached element from a fresh DOM document is enough as the target for toXML.
        Element elm = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("flight");
        flight.toXML(elm);
    }

    /**
     * Two tariffs of two segments each, with GDS IDs 1 to 4 in order, give the parser four
     * segments to regroup from the fare calculation and match by position.
     */
    private Flight buildFlight() {
        Flight result = new Flight();
        FlightSegmentTariff fst = new FlightSegmentTariff();
        FlightSegment fs = new FlightSegment();
        fs.setGdsId("1");
        fst.getSegments().add(fs);
        FlightSegment fs1 = new FlightSegment();
        fs1.setGdsId("2");
        fst.getSegments().add(fs1);
        result.getSegmentTariffs().add(fst);
        FlightSegmentTariff fst1 = new FlightSegmentTariff();
        FlightSegment fs2 = new FlightSegment();
        fs2.setGdsId("3");
        fst1.getSegments().add(fs2);
        FlightSegment fs3 = new FlightSegment();
        fs3.setGdsId("4");
        fst1.getSegments().add(fs3);
        result.getSegmentTariffs().add(fst1);
        return result;
    }
}
