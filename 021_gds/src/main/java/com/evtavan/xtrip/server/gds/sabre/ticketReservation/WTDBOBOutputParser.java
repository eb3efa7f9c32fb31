/*
 * Reads the reply to the command built by WTDBOBCommandBuilder. When the reply reports a fee
 * amount, adds it to the product as an OB fee in the product's GDS currency. A reply that contains
 * NONE APPLIED, or that has no matching fee line, leaves the product unchanged.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.common.model.booking.air.OBFee;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WTDBOBOutputParser extends BaseProcessor {

    /**
     * Because .* is greedy, the capture is the last whitespace-bounded run of digits and dots the
     * pattern can reach after OB FEE:, not the first one.
     */
    private static final Pattern P_VALUE = Pattern.compile("OB FEE\\:.*\\s+([0-9\\.]+)\\s+");

    @Override
    public void process(MessageContext ctx) throws Exception {
        String output = (String) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        if(!output.contains("NONE APPLIED")){
            Matcher m = P_VALUE.matcher(output);
            if(m.find()){
                Product product = ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT);
                Money amount = new Money();
                // A capture with no digits, such as a lone dot, makes BigDecimal throw
                // NumberFormatException.
                amount.setValue(new BigDecimal(m.group(1)));
                amount.setCurrency(product.getGdsCurrency());
                OBFee obFee = new OBFee();
                obFee.setAmount(amount);
                obFee.setDescription("CREDIT CARD CHARGE");
                product.getObFees().add(obFee);
                // Called after the fee is added, so the helper sees the product with the new fee.
                AirProductHelper.updateFops(product);
            }
        }
    }
}
