package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.system.VatAmount;

/**
 * The price structure of a product (its total and the VAT in it), as its product handler
 * calculates it for the client or for the vendor.
 */
public final class XtripPriceStructureHelper {

    private XtripPriceStructureHelper() {
    }

    /**
     * The flag only picks the contract type, CLIENT when true and VENDOR otherwise; the amounts
     * come from BookingHelper.
     */
    public static VatAmount calculatePriceStructure(BaseProduct product, boolean client) {
        return BookingHelper.calculateProductPrice(product, client ? ContractType.CLIENT : ContractType.VENDOR);
    }
}
