/*
 * Copies the prices from a Corteos mask onto the air product in the message context. The base
 * fare, the GDS currency and the equivalent fare come from the mask's base fare, each mask tax
 * becomes one product tax, and the VAT becomes the vendor equivalent VAT total. Fares and taxes
 * are rebuilt from scratch on each call.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosMask;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;

public class CorteosAviaCreateFaresAndTaxesProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        CorteosMask mask = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MASK);

        // Fares are cleared first, so if the mask has no base fare the product ends up with no
        // fares at all.
        product.getFares().clear();
        if (mask.getBaseFare() != null) {
            AirProductHelper.setBaseFare(product, MoneyHelper.buildMoney(mask.getBaseFare().getValue(), mask.getBaseFare().getCurrencyCode()));
            // The GDS currency is the base fare's equivalent code, so the equivalent fare set on
            // the next line is read in that currency.
            product.setGdsCurrency(mask.getBaseFare().getEquivCode());
            AirProductHelper.setEquivalentFare(product, mask.getBaseFare().getEquivValue());
        }

        // Taxes are replaced rather than merged, and each mask tax maps to one product tax in the
        // same order.
        product.getTaxes().clear();
        for (CorteosMask.Tax tax : mask.getTaxes()) {
            Tax productTax = new Tax();
            product.getTaxes().add(productTax);
            productTax.setCode(tax.getTaxCode());
            productTax.setAmount(MoneyHelper.buildMoney(tax.getValue(), tax.getCurrencyCode()));
            productTax.setEquivalentAmount(tax.getEquivValue());
        }

        if (mask.getVat() != null) {
            // The VAT is rounded half up to two decimals, so 12.345 becomes 12.35; when the mask
            // has no VAT, the product's existing value is left as it was.
            product.setTotalVendorEquivalentVatAmount(mask.getVat().setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }
}
