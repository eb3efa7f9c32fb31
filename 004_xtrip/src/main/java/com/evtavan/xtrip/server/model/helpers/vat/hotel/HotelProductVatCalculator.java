/*
 * Fills a hotel product's vendor VAT detalization when it is missing or incomplete. updateVat
 * checks isNeedVatUpdate, drops earlier VAT_CALCULATION validation messages, gets the detalization
 * from DefaultVatCalculator, marks it detalized and stores it on the product.
 */
package com.evtavan.xtrip.server.model.helpers.vat.hotel;

import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.ValidationMessageCategory;
import com.evtavan.xtrip.common.model.booking.VatDetalization;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;

@Deprecated
public final class HotelProductVatCalculator {
    public static void updateVat(HotelProduct product) {
        if(!isNeedVatUpdate(product)) {
            return;
        }

        // Old VAT messages are cleared before recomputing so they do not linger beside the new
        // result.
        removeVatValidationMessages(product);
        VatDetalization vatDetalization = calculateVat(product);
        vatDetalization.setDetalized(true);
        product.setVendorVatDetalization(vatDetalization);
    }

    /**
     * Null products, products whose vendor detalization is already complete, products with no
     * rooms and FAKE tickets are left unchanged.
     */
    private static boolean isNeedVatUpdate(HotelProduct product) {
        if(product == null){
            return false;
        }

        if(GeneralProductHelper.isVendorVatDetalizationComplete(product.getVendorVatDetalization())) {
            return false;
        }

        if(product.getRooms().isEmpty()) {
            return false;
        }

        if(product.getTicketType() == TicketType.FAKE){
           return false;
        }

        return true;
    }

    private static void removeVatValidationMessages(HotelProduct product) {
        MessageHelper.removeMessages(product.getValidationMessages(), ValidationMessageCategory.VAT_CALCULATION);
    }

    private static VatDetalization calculateVat(HotelProduct product) {
        return DefaultVatCalculator.calculateVat(product);
    }
}
