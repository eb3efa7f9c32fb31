/*
 * Runs FarelogixCreateReservationResponseParser against a stored PNR view response and checks that
 * it yields one product per requested traveller. Before each test, airline, airport and aircraft
 * codes are registered in the dictionary cache so that reference lookups made while parsing can
 * resolve. The test puts the four objects the parser reads into a fresh MessageContext, runs it,
 * serializes the result to XML and counts the products.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.model.GdsReservationCreationParameters;
import com.evtavan.xtrip.common.gds.model.GdsTraveller;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixTestUtil;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransactionResponse;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;

public class FarelogixCreateReservationResponseParserTest extends ModelTestBase {
	/**
	 * These airport and aircraft codes are put into the dictionary cache in setUp.
	 */
	private static List<String> geoLocationCodes = Arrays.asList("DXB", "DEL", "BOM");
	private static List<String> aircraftCodes = Arrays.asList("77W", "773", "388");

	/**
	 * The dictionary entries are added after the base class setup.
	 */
	@Override
	public void setUp() throws Exception {
		super.setUp();
		BaseDictionary airlineEK = new Airline();
		airlineEK.setCode("EK");
		DictionaryCache.get().put(airlineEK);
		for (String code : geoLocationCodes) {
			BaseDictionary dict = new GeoLocation();
			dict.setCode(code);
			DictionaryCache.get().put(dict);
		}
		for (String code : aircraftCodes) {
			BaseDictionary dict = new Aircraft();
			dict.setCode(code);
			DictionaryCache.get().put(dict);
		}
	}

	@Test
	public void testResponseParser() throws Throwable {
		FarelogixCreateReservationResponseParser processor = new FarelogixCreateReservationResponseParser();
		XXTransactionResponse resp = FarelogixTestUtil.parseXStream(getClass(), "FarelogixPnrViewGdsResponse.xml");
		MessageContext ctx = new MessageContext();
		ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE, resp.getResponse().getPnrViewRS());
		ctx.putObject(IBusMidofficeContextKeys.RESERVATION_CREATION_PARAMETERS, buildCreationParameters());
		ctx.putObject(IBusGdsContextKeys.GDS_PARAMETERS, buildGDSParameters());
		ctx.putObject(IBusMidofficeContextKeys.TRAVELLERS, buildTravellers());
		// The parser reads the response, creation parameters, GDS parameters and travellers. All
		// four must be in the context before this call.
		processor.process(ctx);
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		Element elm = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()
				.createElement("reservation");
		// Serializing to XML exercises toXML on the whole reservation graph. The result is not
		// checked.
		reservation.toXML(elm);
		// Four GdsTravellers are requested (two adults, a child and an infant), and the parser
		// creates one product per GdsTraveller.
		Assert.assertEquals(4, reservation.getProducts().size());
	}

	/**
	 * An empty GDSParameters object, so the blank owner passed to the blank type lookup is
	 * whatever the default constructor leaves.
	 */
	private GDSParameters buildGDSParameters() {
		return new GDSParameters();
	}

	/**
	 * Each traveller uid here must match a Traveller uid from buildTravellers, because the parser
	 * looks travellers up by uid. The infant's passenger type sends the parser down the nested
	 * infant path.
	 */
	private GdsReservationCreationParameters buildCreationParameters() {
		GdsReservationCreationParameters result = new GdsReservationCreationParameters();
		GdsTraveller gdsTr = new GdsTraveller();
		gdsTr.setPassengerType(DictHelper.getAdultPassengerType());
		gdsTr.setTravellerUid("travellerAdult1");
		result.getGdsTravellers().add(gdsTr);
		GdsTraveller gdsTr1 = new GdsTraveller();
		gdsTr1.setPassengerType(DictHelper.getAdultPassengerType());
		gdsTr1.setTravellerUid("travellerAdult2");
		result.getGdsTravellers().add(gdsTr1);
		GdsTraveller gdsTr2 = new GdsTraveller();
		gdsTr2.setPassengerType(DictHelper.getChildPassengerType());
		gdsTr2.setTravellerUid("travellerChild");
		result.getGdsTravellers().add(gdsTr2);
		GdsTraveller gdsTr3 = new GdsTraveller();
		gdsTr3.setPassengerType(DictHelper.getInfantPassengerType());
		gdsTr3.setTravellerUid("travellerInfant");
		result.getGdsTravellers().add(gdsTr3);
		return result;
	}

	/**
	 * The passport names and birthdays go with each Traveller that the parser passes to
	 * FarelogixHelper.findGdsTraveller when matching it to a traveler in the response.
	 */
	private List<Traveller> buildTravellers() throws Exception {
		List<Traveller> result = new ArrayList<Traveller>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Traveller tr = new Traveller();
		tr.setUid("travellerAdult1");
		tr.setName("Traveller adult 1");
		Passport psp = new Passport();
		psp.setLastName("IVANOVICH");
		psp.setFirstName("IVAN");
		psp.setBirthday(sdf.parse("1980-11-11"));
		tr.setPassport(psp);
		result.add(tr);
		Traveller tr1 = new Traveller();
		tr1.setUid("travellerAdult2");
		tr1.setName("Traveller adult 2");
		Passport psp1 = new Passport();
		psp1.setLastName("IVANOVICH");
		psp1.setFirstName("Ivanna");
		psp1.setBirthday(sdf.parse("1981-11-11"));
		tr1.setPassport(psp1);
		result.add(tr1);
		Traveller tr2 = new Traveller();
		tr2.setUid("travellerChild");
		tr2.setName("Traveller child");
		Passport psp2 = new Passport();
		psp2.setLastName("IVANOV");
		psp2.setFirstName("CHILD");
		psp2.setBirthday(sdf.parse("2010-10-21"));
		tr2.setPassport(psp2);
		result.add(tr2);
		Traveller tr3 = new Traveller();
		tr3.setUid("travellerInfant");
		tr3.setName("Traveller infant");
		Passport psp3 = new Passport();
		psp3.setLastName("IVANOV");
		psp3.setFirstName("BABY");
		psp3.setBirthday(sdf.parse("2015-11-11"));
		tr3.setPassport(psp3);
		result.add(tr3);
		return result;
	}
}
