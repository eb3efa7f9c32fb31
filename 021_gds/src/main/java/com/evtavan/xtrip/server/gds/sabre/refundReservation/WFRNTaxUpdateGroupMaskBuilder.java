package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fills one WFRN tax update mask with up to 21 taxes, which is the partition size in
 * WFRNTaxUpdateGroupProvider.
 */
public class WFRNTaxUpdateGroupMaskBuilder extends BaseProcessor {

    private final static DecimalFormat DF = new DecimalFormat("#0");

    /**
     * Fills the tax update mask with one group of taxes;
     * the mask looks like this:
     * <p>
     * <pre>{@code
     *  ENTER CHANGES (LINE NBR/FIELD NBR/INPUT) IN ANY ORDER
     *  ALWAYS START WITH 2ND 2 CHSRS
     * **ANSWERS CAN BE BACK/QUIT
     *  1 1.TAX AMOUNT(S)                   <134.10>
     *  1 2.TAX TYPE(S)  CODES ONLY         <DE>
     *  2  SEE INSTRUCTIONS TO ENTER 2 CHARACTERS OF TAX TYPE (2ND 2 CHARS)
     *  2 3.TAX AMOUNT(S)                   <>
     *  2 4.TAX TYPE(S)  CODES ONLY         <>
     *  3  SEE INSTRUCTIONS TO ENTER 2 CHARACTERS OF TAX TYPE (2ND 2 CHARS)
     *  3 5.TAX AMOUNT(S)                   <>
     *  3 6.TAX TYPE(S)  CODES ONLY         <>
     *  4  SEE INSTRUCTIONS TO ENTER 2 CHARACTERS OF TAX TYPE (2ND 2 CHARS)
     *  4 7.TAX AMOUNT(S)                   <>
     *  4 8.TAX TYPE(S)  CODES ONLY         <>
     *  5  SEE INSTRUCTIONS TO ENTER 2 CHARACTERS OF TAX TYPE (2ND 2 CHARS)
     *  5 9.TAX AMOUNT(S)                   <>
     *  5 10.TAX TYPE CODE (2 CHARS) ONLY   <>
     *  6                                 MORE>
     *  RECEIVED FROM - KEEP THIS AS AN AGENT COUPON (4.17)
     *  MPT - 0 <OK> <QUIT>                                            FIELD
     *  Waiting for input
     * }
     * </pre>
     */
    @Override
    public void process(MessageContext ctx) {
        // The group is copied into a list so that taxes can be read by index while the mask is
        // walked row by row.
        final List<SimpleTax> taxes = new ArrayList<>(ctx.<Collection<SimpleTax>>getMandatoryObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP));
        Integer groupsIndex = ctx.getMandatoryObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP_INDEX);
        Integer groupsSize = ctx.getMandatoryObject(IBusGdsSabreContextKeys.TAX_UPDATE_GROUP_SIZE);
        // The index is compared with the size to decide whether more groups follow. This assumes
        // the index counts from 1 after the current group, so the last group has index equal to
        // size.
        boolean hasMoreTaxes = groupsIndex < groupsSize;
        StringBuilder cmd = new StringBuilder();
        cmd.append("WF");
        // The mask holds 7 rows of 3 amount and code pairs, and is filled row first. Tax i goes
        // into row i mod 7, column i / 7. For example, tax 8 goes into row 1, column 1. Empty
        // slots are sent as <><>, so the field count is always 42.
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 3; x++) {
                int i = 7 * x + y;
                if (i < taxes.size()) {
                    SimpleTax tax = taxes.get(i);
                    cmd.append('<');
                    // The "#0" pattern drops the fraction and rounds, so 134.10 is sent as 134.
                    synchronized (DF) {
                        cmd.append(DF.format(tax.getAmount()));
                    }
                    cmd.append('>');
                    cmd.append('<');
                    cmd.append(tax.getCode());
                    cmd.append('>');
                } else {
                    cmd.append("<><>");
                }
            }
        }
        // A in this field asks for the next page when more groups follow. On the last group the
        // field is left empty and X is set further down instead.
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
