/*
 * Selects which forms of payment of a contract relation become finance targets for the product in
 * the context. A FOP passes when it has a type other than TICKET or VOUCHER, a non-zero equivalent
 * amount and is not refused. When the handler reports the product's base status as EXCHANGE, an
 * extra service-FOP check applies. A product without a handler gives an empty list.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FinanceAllFopsTargetsProvider extends BaseTargetsProvider<GeneralProductFop> {

    @Override
    public Collection<GeneralProductFop> getTargets(MessageContext context) throws Exception {
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        GeneralProductContractRelationData contractRelation = (GeneralProductContractRelationData) context.getMandatoryObject(IBusFinanceContextKeys.CONTRACT_RELATION_DATA);
        List<GeneralProductFop> fops = new ArrayList<>();
        ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
        if (handler != null) {
            ProductStatus baseStatus = handler.getBaseStatus(product);
            for (GeneralProductFop fop : contractRelation.getFops()) {
                // Untyped FOPs are skipped; this also keeps the switch below from receiving a null
                // enum, which would throw NullPointerException.
                if (fop.getType() == null) continue;
                // The continue inside the switch acts on the for loop, so TICKET and VOUCHER FOPs
                // are skipped while every other type falls through to the checks below.
                switch (fop.getType()) {
                    case TICKET:
                    case VOUCHER:
                        continue;
                }
                // compareTo treats 0.00 as zero, so such FOPs are skipped like null amounts.
                if (fop.getEquivalentAmount() == null || fop.getEquivalentAmount().compareTo(BigDecimal.ZERO) == 0)
                    continue;
                if (fop.isRefused())
                    continue;
                if (baseStatus == ProductStatus.EXCHANGE) {
                    //при обмене проводим только сервисные фопы
                    if (!GeneralProductHelper.isServiceFop(fop)) continue;
                }
                fops.add(fop);
            }
        }
        return fops;
    }
}
