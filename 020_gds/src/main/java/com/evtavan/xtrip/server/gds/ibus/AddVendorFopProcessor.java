/*
 * Gives each product of the reservation that has no vendor forms of payment one default FOP. Its
 * amount is the product's vendor-contract total in local currency, and its type is the payment
 * type taken from the context. Products that already have at least one vendor FOP are left
 * unchanged. The price comes from the product handler registered for the product's class and is
 * negated for refund and exchange products.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.List;

/**
 * заполняет ФОП поставщика значением по умолчанию
 * требуемые входящие объекты:
 *    PAYMENT_TYPE - тип платежной операции по умолчанию - {@link com.evtavan.xtrip.common.model.system.PaymentType}
 *    RESERVATION - объект бронирования - {@link com.evtavan.xtrip.common.model.booking.Reservation}
 */
public class AddVendorFopProcessor extends BaseProcessor {
    @Override
    public void process(final MessageContext context) {
        final PaymentType paymentType = (PaymentType) context.getMandatoryObject(IBusGdsContextKeys.PAYMENT_TYPE);
        Reservation reservation = (Reservation) context.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        for (Product product : GDSHelper.getAllProducts(reservation)) {
            List<ProductFop> fops = AirProductHelper.getVendorContractRelation(product).getFops();
            // Only empty lists are filled, so running the step again does not add a second FOP.
            // The new FOP is added straight to the list returned by getFops.
            if (fops.isEmpty()) {
                ProductHandler<Product> handler = HandlersRegistry.get().findProductHandler(product.getClass());
                BigDecimal price = handler.calculateProductPrice(product, ContractType.VENDOR).getTotal();
                // Refund and exchange amounts are stored as negative: a vendor total of 1500
                // becomes -1500. Every other status keeps the sign.
                if (product.getStatus() == ProductStatus.REFUND || product.getStatus() == ProductStatus.EXCHANGE) {
                    price = price.negate();
                }
                Money money = new Money();
                money.setValue(price);
                // The amount is used as calculated, but the currency is always set to the local
                // one from DictHelper and is not taken from the price calculation.
                money.setCurrency(DictHelper.getLocalCurrency2());
                ProductFop fop = new ProductFop();
                fop.setType(paymentType);
                fop.setAmount(money);
                fops.add(fop);
            }
        }
    }
}
