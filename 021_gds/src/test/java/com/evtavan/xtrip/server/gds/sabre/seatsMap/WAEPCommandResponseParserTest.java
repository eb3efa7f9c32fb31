/*
 * Checks that the WAEP parser treats a carrier answer saying no profile exists as EMD not active.
 */
package com.evtavan.xtrip.server.gds.sabre.seatsMap;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WAEPCommandResponseParserTest {

    /**
     * A carrier without a profile answers with a newline-ended line: EMD-A counts as inactive.
     */
    @Test
    public void missingProfileIsInactive() throws Exception {
        MessageContext ctx = new MessageContext();
        // The answer ends with a newline, as the carrier's reply does.
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, "INVALID OPTION-PROFILE DOES NOT EXIST\n");

        new WAEPCommandResponseParser().process(ctx);

        // The flag is stored as an explicit false, so the key is present in the context rather
        // than left unset.
        assertEquals(Boolean.FALSE, ctx.getMandatoryObject(IBusGdsSabreContextKeys.EMD_ACTIVE));
    }
}
