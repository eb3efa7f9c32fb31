/*
 * Checks the WF mask built for the last group of a tax update, where fewer taxes are left than a
 * group holds.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WFRTaxUpdateGroupMaskBuilderTest {

    /**
     * The last group of 14 taxes holds 2: the four empty tax pairs are sent empty, so the X that
     * completes the mask stays in its own field.
     */
    @Test
    public void padsTheLastGroupToSixTaxes() {
        MessageContext ctx = new MessageContext();
        // Two taxes, the tail of 14 split as 6 + 6 + 2.
        ctx.putObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP, Arrays.asList(tax("YQ", "1500.00"), tax("RI", "49.00")));
        // Index 3 of a group count of 3 makes this the last group, the one that ends with the X
        // field.
        ctx.putObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP_INDEX, 3);
        ctx.putObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP_SIZE, 3);

        new WFRTaxUpdateGroupMaskBuilder().process(ctx);

        // Amounts are written without their decimals, 1500.00 as 1500 and 49.00 as 49, each
        // followed by its code.
        assertEquals("WF<1500><YQ><49><RI><><><><><><><><><><><><><X><>",
                ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST));
    }

    private static SimpleTax tax(String code, String amount) {
        SimpleTax tax = new SimpleTax();
        tax.setCode(code);
        tax.setAmount(new BigDecimal(amount));
        return tax;
    }
}
