/*
 * JUnit test that runs the parser on a recorded response and checks that it sets a price-quote
 * time limit. The context gets an empty sales context, the price response read from
 * FarelogixSelectFlightGdsResponse.xml, a hand-built flight, and GDS parameters loaded from
 * gdsParams.xml. Together these fill every mandatory lookup the parser makes. The time limit is
 * asserted null before processing and not null after, so the test passes only when the parser
 * returns a time limit.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.selectFlight;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSegment;
import com.evtavan.xtrip.common.gds.model.FlightSegmentTariff;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixTestUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransactionResponse;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class FarelogixSelectFlightResponseParserTest extends ModelTestBase {

	EntityReference<SalesPoint> salesPointRef;

	@Override
	public void setUp() throws Exception {
		super.setUp();
		// Stores a sales point holding one PCC with code "pcc" for the FARELOGIX GDS and keeps the
		// returned reference in the field.
		salesPointRef = setUpSalesPoint();

	}

	private EntityReference<SalesPoint> setUpSalesPoint() {
		SalesPoint salesPoint = new SalesPoint();
		Pcc pcc = new Pcc();
		pcc.setCode("pcc");
		pcc.setGdsName(GdsName.FARELOGIX);
		salesPoint.getPccs().add(pcc);
		EntityContainer<SalesPoint> salesPointCtr = EntityContainer.create(salesPoint, "sales-point");
		EntityStorage.get().save(salesPointCtr, true);
		return EntityStorage.get().save(salesPointCtr, true).toReference();
	}

	@Test
	public void testResponseParser() throws Throwable {
		FarelogixSelectFlightResponseParser processor = new FarelogixSelectFlightResponseParser();
		XXTransactionResponse resp = FarelogixTestUtil.parseXStream(getClass(), "FarelogixSelectFlightGdsResponse.xml");
		MessageContext ctx = new MessageContext();
		// A freshly built SalesContext is enough here, because the parser only passes its sales
		// point on to the PCC lookup.
		ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, new SalesContext());
		ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp.getResponse().getFlightPriceRS());
		Flight flight = buildFlight();
		Assert.assertNull(flight.getPqTimeLimit());
		ctx.putObject(IBusGdsContextKeys.FLIGHT, flight);
		GDSParameters gdsParameters = loadXSerializable("gdsParams.xml", GDSParameters.class);
		ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS, gdsParameters);
		processor.process(ctx);
		// Reads the flight back; the parser changes the object in place, so this is the same
		// instance that was put in above.
		flight = (Flight) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHT);
		Assert.assertNotNull(flight.getPqTimeLimit());
	}

	/**
	 * Builds two tariffs of two segments each, with GDS ids 1 to 4, starting now and in 4, 24 and
	 * 28 hours, so the earliest segment starts at the current time.
	 */
	private Flight buildFlight() {
		Flight result = new Flight();
		FlightSegmentTariff fst = new FlightSegmentTariff();
		FlightSegment fs = new FlightSegment();
		fs.setGdsId("1");
		fs.setDateBegin(new Date());
		fst.getSegments().add(fs);
		FlightSegment fs1 = new FlightSegment();
		fs1.setGdsId("2");
		fs1.setDateBegin(MiscUtil.addHoursToDate(new Date(), 4));
		fst.getSegments().add(fs1);
		result.getSegmentTariffs().add(fst);
		FlightSegmentTariff fst1 = new FlightSegmentTariff();
		FlightSegment fs2 = new FlightSegment();
		fs2.setGdsId("3");
		fs2.setDateBegin(MiscUtil.addHoursToDate(new Date(), 24));
		fst1.getSegments().add(fs2);
		FlightSegment fs3 = new FlightSegment();
		fs3.setGdsId("4");
		fs3.setDateBegin(MiscUtil.addHoursToDate(new Date(), 28));
		fst1.getSegments().add(fs3);
		result.getSegmentTariffs().add(fst1);
		return result;
	}

}
