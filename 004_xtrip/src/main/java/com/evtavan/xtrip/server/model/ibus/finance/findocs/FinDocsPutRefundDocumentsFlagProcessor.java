/*
 * Sets the refund-documents flag in the message context from the requested product references; the
 * flag is true when at least one product is in refund status. The check sits in a static method,
 * so other code can reuse it with only a reference list and a storage context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FinDocsPutRefundDocumentsFlagProcessor extends BaseProcessor{
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(
                                IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<NestedEntityReference<BookingFile,BaseProduct>> productsRefs =
                (List<NestedEntityReference<BookingFile,BaseProduct>>)
                        ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        boolean isRefund = isRefund(productsRefs,sc);
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_REFUND_DOCUMENTS_FLAG,
                        isRefund);
    }

    /**
     * Returns true at the first resolved product whose handler reports REFUND. References that do
     * not resolve and products with no handler are skipped, so an empty list, or one with no
     * refunds, gives false.
     */
    public static boolean isRefund(List<NestedEntityReference<BookingFile,BaseProduct>> productsRefs,EntityStorageContext sc) {
        for(NestedEntityReference<BookingFile,BaseProduct> productRef : productsRefs){
            BaseProduct product = EntityStorageHelper.resolve(productRef,sc);
            if(product!=null){
                ProductHandler<BaseProduct> handler =
                        HandlersRegistry.get().findProductHandler(product.getClass());
                if(handler!=null&&handler.getStatus(product)== ProductStatus.REFUND)
                    return true;
            }
        }
        return false;
    }
}
