package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.DecimalFormat;
import java.util.Collection;

/**
 * Fills one WFR tax update mask. Each tax takes an amount field and a code field. There are at
 * most 6 taxes, the partition size in WFRTaxUpdateGroupProvider.
 */
public class WFRTaxUpdateGroupMaskBuilder extends BaseProcessor {

    private final static DecimalFormat DF = new DecimalFormat("#0");

    /**
     * Fills the tax update mask with one group of taxes;
     * the mask looks like this:
     *
     * <pre>{@code
     *  ENTER CHANGES (LINE NBR/FIELD NBR/INPUT) IN ANY ORDER
     *  **ANSWERS CAN BE BACK/QUIT
     *  1                                  FOR EXAMPLE  '9 6 49.00  <>D0'
     *  1 TAX(ES) AMOUNTS                  <0>
     *  2 TAX(ES) CODES                    <>
     *  3 TAX(ES) AMOUNTS                  <>
     *  4 TAX(ES) CODES                    <>
     *  5 TAX(ES) AMOUNTS                  <>
     *  6 TAX(ES) CODES                    <>
     *  7 N-REFUND FIN PROCESS. MSG CODE 1 <>
     *  8 YS-FORCE TREATED AS ENDORSABLE   <>
     *  9 NARMOD                           <>
     *  A NON-SABRE SOLD                   <>
     * }
     * </pre>
     */
    @Override
    public void process(MessageContext ctx) {
        Collection<SimpleTax> taxes = ctx.getMandatoryObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP);
        Integer groupsIndex = ctx.getMandatoryObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP_INDEX);
        Integer groupsSize = ctx.getMandatoryObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP_SIZE);
        boolean hasMoreTaxes = groupsIndex < groupsSize;

        StringBuilder cmd = new StringBuilder();
        cmd.append("WF");
        // The taxes that are present are written and empty pairs are padded up to 6, so the
        // trailing fields keep their mask positions.
        for (SimpleTax tax : taxes) {
            cmd.append('<');
            // The "#0" pattern rounds to whole units, so 49.00 becomes 49.
            synchronized (DF) {
                cmd.append(DF.format(tax.getAmount()));
            }
            cmd.append('>');
            cmd.append('<');
            cmd.append(tax.getCode());
            cmd.append('>');
        }
        for (int i = taxes.size(); i < 6; i++) {
            cmd.append("<><>");
        }
        // A requests further input while groups remain. X in the last field completes the mask on
        // the final group.
        if (hasMoreTaxes) {
            cmd.append("<A>");
        } else {
            cmd.append("<>");
        }
        cmd.append("<>");
        cmd.append("<>");
        cmd.append("<>");
        if (hasMoreTaxes) {
            cmd.append("<>");
        } else {
            cmd.append("<X>");
        }
        cmd.append("<>");

        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, cmd.toString());
    }
}
