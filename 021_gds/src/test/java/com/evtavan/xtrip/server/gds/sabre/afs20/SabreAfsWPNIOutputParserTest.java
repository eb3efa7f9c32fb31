/*
 * Checks that the WPNI output parser, given a text answer of eleven pricing options, stores option
 * 1's total fare for the LAF1 type.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.AFSType;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.ibus.afs20.IBusGdsAfsKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SabreAfsWPNIOutputParserTest {

    /**
     * A WPNI answer listing more than nine options: the total fare of option 1 is stored, not
     * that of option 10 or 11.
     */
    @Test
    public void storesTheFareOfOptionOneWhenTenOrMoreOptionsAreListed() throws Exception {
        StringBuilder response = new StringBuilder();
        // Option n has a total fare of 10000 + 100 * n: 10100 for option 1, 11000 for option 10
        // and 11100 for option 11, so the stored amount shows which option was read.
        for (int option = 1; option <= 11; option++) {
            response.append("OPTION ").append(option).append(" - SU 1234 Y\n")
                    .append("TOTAL FARE RUB ").append(10000 + option * 100).append(".00\n");
        }
        MessageContext ctx = new MessageContext();
        // An empty account container is enough, since the account key only has to be present in
        // the context.
        ctx.putObject(IBusMidofficeContextKeys.GDS_ACCOUNT, new EntityContainer<>(SabreGdsAccount.class));
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE, response.toString());
        // The AFS type and the non-ticketing flag set here are the same pair used to read the
        // value back in the assertion.
        ctx.putObject(IBusGdsAfsKeys.AFS_TYPE, AFSType.LAF1);
        ctx.putObject(IBusGdsAfsKeys.AFS_IS_TICKETING, Boolean.FALSE);
        Product product = new Product();
        ctx.putObject(IBusGdsContextKeys.PRODUCT, product);

        new SabreAfsWPNIOutputParser().process(ctx);

        // 10100.0 is option 1's fare, 10000 + 1 * 100.
        assertEquals(10100.0, StatisticsHelper.getPricingAfsValue(product, AFSType.LAF1, false), 0.001);
    }
}
