/*
 * Runs WETRCommandResponseParser on the WETR_command_response.txt resource, read as UTF-8 from
 * beside this class. It expects the flag to be set, so the sample must hold a known status other
 * than RFND or VOID.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelReservation;

import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.Test;

public class WETRCommandResponseParserTest {

    @Test
    public void test() throws Exception {
        MessageContext ctx = new MessageContext();
        String commandResponse = IOUtils.toString(getClass().getResourceAsStream("WETR_command_response.txt"), "UTF-8");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, commandResponse);
        new WETRCommandResponseParser().process(ctx);
        // Presence of the key is enough, because the parser only ever stores TRUE under it.
        Assert.assertTrue(ctx.hasObject(IBusGdsSabreContextKeys.HAS_INAPPROPRIATE_COUPON_STATUS));
    }

}
