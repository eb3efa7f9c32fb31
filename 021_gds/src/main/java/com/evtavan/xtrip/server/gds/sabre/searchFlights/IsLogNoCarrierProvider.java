/*
 * Produces the routing key "true" or "false" that decides whether the no-carrier logging step
 * runs. It answers true only when a system property switches the feature on and the Sabre response
 * has at least one priced itinerary with a blank validating carrier code.
 */
package com.evtavan.xtrip.server.gds.sabre.searchFlights;

import com.evtavan.sabre.bfm.OTAAirLowFareSearchRS;
import com.evtavan.sabre.bfm.PricedItineraryType;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.apache.commons.lang.StringUtils;

public class IsLogNoCarrierProvider extends BaseRoutingKeyProvider {

    public String getRoutingKey(MessageContext ctx) throws Exception {
        try {
            // Any property value other than the exact string true keeps the feature off, including
            // when the property is unset.
            if (!"true".equals(System.getProperty("com.evtavan.xtrip.server.gds.sabre.searchFlights.LogNoCarrierProcessor.enabled"))) {
                return Boolean.toString(false);
            }
            OTAAirLowFareSearchRS response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
            // A response without a sequence or without priced itineraries yields false.
            if (response.getSequence() == null) {
                return Boolean.toString(false);
            }
            if (response.getPricedItineraries() == null) {
                return Boolean.toString(false);
            }
            if (response.getPricedItineraries() == null) {
                return Boolean.toString(false);
            }
            boolean found = false;
            for (PricedItineraryType pricedItinerary : response.getPricedItineraries().getPricedItineraryList()) {
                // A null extension or validating carrier here throws. That exception is caught
                // below, reported and turned into false, so this provider never propagates an
                // error.
                if (StringUtils.isBlank(pricedItinerary.getTPAExtensions1().getValidatingCarrier().getCode())) {
                    found = true;
                    break;
                }
            }
            return Boolean.toString(found);
        } catch (Throwable t) {
            IncidentsLog.reportException("IsLogNoCarrierProvider failed", t);
            return Boolean.toString(false);
        }
    }
}
