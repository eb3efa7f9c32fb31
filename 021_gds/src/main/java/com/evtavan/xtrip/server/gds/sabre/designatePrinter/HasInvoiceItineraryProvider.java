/*
 * Gives the routing key "true" when the PCC has a non-blank SABRE_PRINTER_INVOICE_ITINERARY
 * parameter. Null, empty or whitespace-only values give "false", letting the route decide whether
 * DesignatePrinterAddInvoiceItineraryProcessor runs.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class HasInvoiceItineraryProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Pcc pcc = (Pcc) ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);
        String lniata = PccHelper.getPccParameter(pcc, PccParameterName.SABRE_PRINTER_INVOICE_ITINERARY);
        return Boolean.toString(!StringUtils.isBlank(lniata));
    }
}
