/*
 * Writes the Sabre low fare search request and response from the context as XML files into the
 * environment's temp folder. Both files carry one random UUID in their names, so a request can be
 * matched to its response.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.OTAAirLowFareSearchRQ;
import com.evtavan.sabre.bfm.OTAAirLowFareSearchRS;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class LogNoCarrierProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        try {
            OTAAirLowFareSearchRQ request = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD);
            OTAAirLowFareSearchRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
            // For example, the request goes to OTA_AirLowFareSearchRQ-<uuid>.xml and the response
            // to OTA_AirLowFareSearchRS-<uuid>.xml, with the same uuid in both names.
            String uuid = UUID.randomUUID().toString();
            File requestFile = new File(Environment.getTempFolder(), String.format("OTA_AirLowFareSearchRQ-%s.xml", uuid));
            // try-with-resources closes each stream even if writing fails. The request is written
            // first, so a failure on the response still leaves the request file in place.
            try (FileOutputStream requestStream = new FileOutputStream(requestFile)) {
                JiBXHelper.write(request, requestStream);
            }
            File responseFile = new File(Environment.getTempFolder(), String.format("OTA_AirLowFareSearchRS-%s.xml", uuid));
            try (FileOutputStream responseStream = new FileOutputStream(responseFile)) {
                JiBXHelper.write(response, responseStream);
            }
        } catch (Throwable t) {
            IncidentsLog.reportException("LogNoCarrierProcessor failed", t);
        }
    }
}
