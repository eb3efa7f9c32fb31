/*
 * Derives product properties used by rules: whether an air or hotel product counts as a forced
 * refund, and the card vendor of the client's payment. Forced refund is read from the product
 * itself when it is a refund. When a sale follows an exchange, it is read from the previous
 * product instead.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.server.model.handlers.finance.ProductBillingTransactionsHandler;

import java.util.List;

public class ProductPropertiesHelper {
    /**
     * returns "forced refund" property
     *
     * @param product current data object
     * @return true if forced refund for current data object
     */
    public static boolean isForcedRefund(Product product) {
        // Only REFUND and SELL can yield true; every other status returns false. For a SELL whose
        // previous product is an EXCHANGE, the exchange's flag carries over: an exchanged ticket
        // marked as forced refund makes the reissued sale report true.
        boolean result = false;
        if (product.getStatus() == ProductStatus.REFUND) {
            result = product.isForcedRefund();
        } else if (product.getStatus() == ProductStatus.SELL) {
            if (product.getPreviousProduct() != null &&
                    product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE) {
                result = product.getPreviousProduct().isForcedRefund();
            }
        }
        return result;
    }


    /**
     * returns "forced refund" property
     *
     * @param product current data object
     * @return true if forced refund for current data object
     */
    public static boolean isForcedRefund(HotelProduct product) {
        boolean result = false;

        // Unlike the air variant, the current status comes from the billing transaction handler
        // registered for the hotel product's class. The previous product's status is still read
        // directly from it.
        ProductBillingTransactionsHandler<BaseProduct> transactionHandler =
                Environment.getPublished(ServerHandlersRegistry.class).findProductBillingTransactionHandler(product.getClass());

        switch (transactionHandler.getStatus(product)) {
            case REFUND:
                result = product.isForcedRefund();
                break;
            case SELL:
                HotelProduct pp = product.getPreviousProduct();
                result = pp != null && pp.getStatus() == ProductStatus.EXCHANGE && pp.isForcedRefund();
                break;
        }
        return result;
    }


    /**
     * returns property ClientCreditCardVendor
     * @param prod current data object
     * @return card vendor for current data object
     */
    public static <P extends BaseProduct> String getClientCreditCardVendor(P prod){
        if (prod == null) return null;
    
        // Only the relation of contract type CLIENT is searched. The first form of payment
        // carrying a card with a vendor decides the result, and the vendor enum's name is
        // returned. No client relation, or no such card, gives null.
        List<GeneralProductContractRelationData> relations = GeneralProductHelper.getHandler(prod).getUnmodifiableContractRelations(prod);
            GeneralProductContractRelationData rel = GeneralProductHelper.findContractRelation(relations, ContractType.CLIENT);
        if (rel != null) {
            for(GeneralProductFop fop : rel.getFops()) {
                if ( (fop.getCard() != null) && (fop.getCard().getVendor() != null)) {
                    return fop.getCard().getVendor().name();
                }
            }
        }

        return null;
    }

}
