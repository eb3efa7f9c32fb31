/*
 * Checks that the parser turns a recorded Mixvel response into at least one flight. It unmarshals
 * AirShoppingRS.xml, loaded as a resource relative to this test class, and puts it in a fresh
 * context with search parameters that hold only seat preferences. It then runs the parser and
 * reads the flights it stored. Since the parser logs and skips offers it cannot convert, the
 * assertion fails only when no offer converts.
 */
package com.evtavan.xtrip.server.gds.mixvel.searchFlights;

import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.FlightSearchParameters;
import com.evtavan.xtrip.common.gds.model.SeatPreferences;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.mixvel.IBusGdsMixvelContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import https.www_mixvel_com.api.xsd.mixvel_airshoppingrs._1_00.MixvelAirShoppingRS;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collection;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.junit.Assert;
import org.junit.Test;

public class MixvelAirShoppingRSParserTest extends ModelTestBase {
    @Test
    public void test() throws Exception {
        MessageContext ctx = new MessageContext();
        MixvelAirShoppingRS mixvelAirShoppingRS = readResponseFromFile(MixvelAirShoppingRS.class, "AirShoppingRS.xml");
        ctx.putObject(IBusGdsMixvelContextKeys.MIXVEL_RESPONSE, mixvelAirShoppingRS);
        FlightSearchParameters fsp = buildTstFlightSearchParameters();
        ctx.putObject(IBusGdsContextKeys.FLIGHT_SEARCH_PARAMETERS, fsp);
        MixvelAirShoppingRSParser parser = new MixvelAirShoppingRSParser();
        parser.process(ctx);
        Collection<Flight> flights = ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
        Assert.assertFalse(flights.isEmpty());
    }

    /**
     * The JAXB context is built from the package of the given class, so that package must hold the
     * response bindings; the result is cast to MixvelAirShoppingRS whatever class is passed.
     */
    private <T> MixvelAirShoppingRS readResponseFromFile(final Class<T> responseClass, String fileName) throws Exception {
        JAXBContext jaxbContext = JAXBContext.newInstance(responseClass.getPackage().getName());
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

        final Reader rdr = new InputStreamReader(getClass().getResourceAsStream(fileName));
        return (MixvelAirShoppingRS) unmarshaller.unmarshal(rdr);
    }

    /**
     * Only seats are set, since the parser reads nothing else from the search parameters: 2
     * adults, 1 infant and 1 child, 4 passengers in all.
     */
    private FlightSearchParameters buildTstFlightSearchParameters() {
        FlightSearchParameters fsp = new FlightSearchParameters();
        SeatPreferences sp1 = new SeatPreferences();
        sp1.setCount(2);
        sp1.setPassengerType(DictHelper.getAdultPassengerType());
        SeatPreferences sp2 = new SeatPreferences();
        sp2.setCount(1);
        sp2.setPassengerType(DictHelper.getInfantPassengerType());
        SeatPreferences sp3 = new SeatPreferences();
        sp3.setCount(1);
        sp3.setPassengerType(DictHelper.getChildPassengerType());
        fsp.getSeats().addAll(Arrays.asList(sp1, sp2, sp3));
        return fsp;
    }

}
