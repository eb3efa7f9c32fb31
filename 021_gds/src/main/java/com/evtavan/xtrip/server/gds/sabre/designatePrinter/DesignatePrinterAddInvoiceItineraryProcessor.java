/*
 * Adds an invoice-itinerary printer to the DesignatePrinterRQ in the context, with its LNIATA
 * taken from the PCC's SABRE_PRINTER_INVOICE_ITINERARY parameter.
 */
package com.evtavan.xtrip.server.gds.sabre.designatePrinter;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.helper.PccHelper;
import com.evtavan.xtrip.common.model.profile.Pcc;
import com.evtavan.xtrip.common.model.profile.PccParameterName;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.sabrexml.DesignatePrinterRQ;

public class DesignatePrinterAddInvoiceItineraryProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        DesignatePrinterRQ request = (DesignatePrinterRQ) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
        Pcc pcc = (Pcc) ctx.getMandatoryObject(IBusMidofficeContextKeys.PCC);
        DesignatePrinterRQ.Printers.InvoiceItinerary ii = new DesignatePrinterRQ.Printers.InvoiceItinerary();
        // No blank check is made here, unlike the hardcopy step. HasInvoiceItineraryProvider
        // routes on whether this same parameter is non-blank, which lets the route leave this step
        // out when the parameter is empty.
        String lniata= PccHelper.getPccParameter(pcc,PccParameterName.SABRE_PRINTER_INVOICE_ITINERARY);
        ii.setLNIATA(lniata);
        request.getPrinters().setInvoiceItinerary(ii);
    }
}
