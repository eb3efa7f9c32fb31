/*
 * Checks AirShoppingRSParser against two recorded AirShoppingRS XML resources. For each one it
 * builds a fresh MessageContext holding an empty TaNdcGdsAccount and the parsed response, then
 * runs the parser. It expects at least one resulting flight to carry an account code, and
 * dictionary data comes from dict.xml, registered in the setup handlers.
 */
package com.evtavan.xtrip.server.gds.tandc.searchFlights;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShoppingRS;
import com.evtavan.xtrip.server.gds.test.GDSTestBase;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.test.AdditionalSetupProcedure;
import com.evtavan.xtrip.server.setup.SetupManager;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.junit.Assert;
import org.junit.Test;

public class AirShoppingRSParserTest extends GDSTestBase {
    @Test
    public void testAirShoppingRSParser() throws Exception {
        List<String> testCases = Arrays.asList("AirShoppingRS.xml", "AirShoppingRS2.xml");
        for (String testCase : testCases) {
            MessageContext ctx = new MessageContext();
            AirShoppingRS response = JiBXHelper.read(AirShoppingRS.class, getClass().getResourceAsStream(testCase));
            EntityContainer<TaNdcGdsAccount> gdsAccountCtr = EntityContainer.create(new TaNdcGdsAccount());
            ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, gdsAccountCtr);
            ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD, response);
            AirShoppingRSParser parser = new AirShoppingRSParser();
            // An IllegalArgumentException is accepted only with the message Multiple values
            // present. That case is then skipped without checking flights, and any other message
            // fails the assertion.
            try {
                parser.process(ctx);
            } catch (IllegalArgumentException iae) {
                Assert.assertEquals("Multiple values present", iae.getMessage());
                continue;
            }
            List<Flight> flights = (List<Flight>) ctx.getMandatoryObject(IBusGdsContextKeys.FLIGHTS);
            // Passes if any flight has a non-null account code; an empty flight list fails.
            Assert.assertTrue(flights.stream().map(Flight::getAccountCode).anyMatch(Objects::nonNull));
        }
    }

    @Override
    protected void registerSetupHandlers(SetupManager sm) {
        super.registerSetupHandlers(sm);
        // Registers dict.xml, loaded from next to this class, after the base setup handlers.
        sm.registerHandler(new AdditionalSetupProcedure(getClass().getResource("dict.xml"), null));
    }
}
