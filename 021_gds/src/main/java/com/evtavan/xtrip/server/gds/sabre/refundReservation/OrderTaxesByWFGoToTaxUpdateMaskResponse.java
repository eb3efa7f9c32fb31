/*
 * Reorders the refund taxes in the finance details to follow the tax codes found as <XX> in a
 * Sabre response mask, changing the list in place. Each code found moves its tax to the front of
 * the list. Because each later match goes in front of the earlier ones, the list ends up starting
 * with the last code found. Taxes whose code never appears keep their relative order after the
 * moved ones.
 */
package com.evtavan.xtrip.server.gds.sabre.refundReservation;

import com.evtavan.xtrip.common.midoffice.model.GdsProductRefexFinanceDetails;
import com.evtavan.xtrip.common.model.booking.SimpleTax;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderTaxesByWFGoToTaxUpdateMaskResponse extends BaseProcessor {
    private static final Pattern taxCodePattern = Pattern.compile("<[A-Z]{2}>");

    @Override
    public void process(MessageContext ctx) throws Exception {
        String response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_RESPONSE);
        GdsProductRefexFinanceDetails details = ctx.getMandatoryObject(IBusGdsContextKeys.GDS_PRODUCT_REFEX_FINANCE_DETAILS);
        List<SimpleTax> taxes = details.getTaxes();
        // Lists of six or fewer taxes are left as they are.
        if (details.getTaxes().size() <= 6) {
            return;
        }
        Matcher matcher = taxCodePattern.matcher(response);
        while (matcher.find()) {
            // Strips the angle brackets, so <YQ> gives YQ.
            String taxCode = matcher.group().substring(1, 3);
            SimpleTax tax = null;
            Iterator<SimpleTax> taxIterator = taxes.iterator();
            while (taxIterator.hasNext()) {
                SimpleTax t = taxIterator.next();
                {
                    if (t.getCode().equals(taxCode)) {
                        tax = t;
                        taxIterator.remove();
                        break;
                    }
                }
            }
            // Only the first tax with that code is moved, and a code with no matching tax changes
            // nothing.
            if (tax != null) taxes.add(0, tax);
        }
    }
}
