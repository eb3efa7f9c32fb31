/*
 * Finds the number of the refund accounting line for the product's ticket in the text of a Sabre
 * command response. It stores that number as a BigInteger in the context, where the
 * InvoiceItineraryRQ builder reads it.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.IBusGdsSabreContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GetRefundAccountingLineNumberProcessor extends BaseProcessor{
    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        // Matches digits, a dot, one or more spaces, R, then anything on the same line up to the
        // system number. For example, a line "3.  R ... <system number>" gives 3, and find takes
        // the first such line.
        Pattern pattern = Pattern.compile("(?<number>\\d+)\\. +R.*"+product.getSystemNumber());
        Matcher matcher = pattern.matcher(response);
        if (!matcher.find()){
            throw Xeption.forDeveloper("refund accounting line not found for ticket {0}", product.getSystemNumber());
        }
        // The named group holds only digits, so the BigInteger parse cannot fail here.
        BigInteger lineNumber = new BigInteger(matcher.group("number"));
        ctx.putObject(IBusGdsSabreContextKeys.REFUND_ACCOUNTING_LINE_NUMBER, lineNumber);
    }
}
