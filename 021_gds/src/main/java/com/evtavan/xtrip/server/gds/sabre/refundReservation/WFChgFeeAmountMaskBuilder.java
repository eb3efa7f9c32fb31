/*
 * Builds the Sabre WF change-fee mask command and stores it as the command request. The penalty
 * goes in the first field as a whole number, and the other fields get fixed values. For example, a
 * penalty of 2500 gives WF<2500><><X><>, and a zero penalty gives WF<><><X><>.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class WFChgFeeAmountMaskBuilder extends BaseProcessor {
    private static DecimalFormat DF = new DecimalFormat("#0");

    @Override
    public void process(MessageContext ctx) throws Exception {
        GdsProductRefexFinanceDetails details =
                ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS);
        StringBuilder cmd = new StringBuilder();
        cmd.append("WF");
        cmd.append('<');
        // A zero penalty leaves the first field empty, and a null penalty would make compareTo
        // throw, so the penalty has to be set.
        if (BigDecimal.ZERO.compareTo(details.getPenalty()) != 0) {
            synchronized (DF) {
                cmd.append(DF.format(details.getPenalty()));
            }
        }
        cmd.append('>');
        cmd.append("<>");
        cmd.append("<X>");
        cmd.append("<>");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd.toString());
    }
}
