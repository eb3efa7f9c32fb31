/*
 * Computes the amount for a refund credit slip of a booked product from the product's client
 * contract relation. The positive equivalent amounts of that relation's forms of payment are
 * summed into a Money in the relation's currency. The sign is flipped for an MCO product of the
 * PENALTY category. The context is checked first, failures during the calculation are logged and
 * rethrown as ServiceException, and the thread name is set for the call and restored afterward.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.rpc.ProductRefundCreditSlipResult;
import com.evtavan.xtrip.common.fx.rpc.ProductRefundCreditSlipService;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.math.BigDecimal;
import java.util.List;

public class ProductRefundCreditSlipServiceImpl extends BaseSecureServiceImpl implements ProductRefundCreditSlipService{

    @Override
    public ProductRefundCreditSlipResult loadDataForProductRefund(ServiceInvocationContext ctx, BaseProduct product) throws ServiceException {
        // The outer finally restores the thread name on every exit, including a failed context
        // check.
        DebugUtil.setThreadName("FxProductRefundCreditSlipServiceImpl-loadDataForProductRefund");
        try{
            // The context check sits outside the inner try, so its ServiceException reaches the
            // caller directly instead of being logged and rewrapped below.
            checkContext(ctx);
            try{
                ProductRefundCreditSlipResult result = new ProductRefundCreditSlipResult();
                // The amount starts at zero with no currency; a product without a client contract
                // relation is returned in that state.
                Money amount = new Money();
                amount.setValue(BigDecimal.ZERO);
                GeneralProductContractRelationData contractRelation = GeneralProductHelper.getClientContractRelation(product);
                if(contractRelation != null){
                    DictionaryReference<CurrencyInfo> currency = contractRelation.getGeneralData().getCurrency();
                    // Currency stays unset when the relation's currency or its code is missing;
                    // the general data itself must be non-null here.
                    if(currency != null && currency.getCode() != null)
                        amount.setCurrency(currency.getCode());

                    List<GeneralProductFop> fops = contractRelation.getFops();
                    if (fops != null){
                        BigDecimal value = BigDecimal.ZERO;
                        for(GeneralProductFop fop: fops){
                            // Only positive equivalent amounts are summed. If the list is empty or
                            // every amount is zero or negative, the value stays zero.
                            if (fop.getEquivalentAmount().compareTo(BigDecimal.ZERO) > 0)
                                value = MiscUtil.sum(value, fop.getEquivalentAmount());
                        }
                        // Example: equivalent amounts 100, -20 and 30 give 130. A null list leaves
                        // the zero set above.
                        amount.setValue(value);
                    }
                    // The handler is looked up by the product's runtime class; only an MCO of MCO
                    // category PENALTY has its sign flipped, so 130 collected becomes -130.
                    ProductHandler<BaseProduct> productHandler = HandlersRegistry.get().findProductHandler(product.getClass());
                    if (ProductCategory.MCO == productHandler.getProductCategory(product)){
                        if (MCOCategory.PENALTY == productHandler.getMCOCategory(product)){
                            amount.setValue(MiscUtil.negate(amount.getValue()));
                        }
                    }
                }
                result.setAmount(amount);
                return result;
            }catch (Throwable t) {
                log.error("failed load refund data for product", t);
                throw new ServiceException("failed load refund data for product", t);
            }
        }
        finally {
            DebugUtil.restoreThreadName();
        }
    }
    @Override
    protected void checkContext(ServiceInvocationContext context)
            throws ServiceException {
        // Delegates with the flag false; every context check in this class goes through this
        // override.
        checkContext(context, false);
    }
}
