package com.evtavan.xtrip.common.model.handlers;

import com.evtavan.xtrip.common.model.system.PaymentType;

import java.util.Map;

/**
 * Contribution of a plug-in to the itinerary receipts: names of the payment types it knows in
 * the languages of the receipts.
 */
public interface ItineraryReceiptHandler {

    /**
     * Each implementation adds its payment type names to the maps for Russian, English,
     * Azerbaijani and Georgian receipts.
     */
    void fillPaymentTypeMaps(Map<PaymentType, String> ru, Map<PaymentType, String> en, Map<PaymentType, String> az,
            Map<PaymentType, String> ka);
}
