/*
 * Finds the first client-type contract relation description among the products referenced in the
 * context and puts its reference into the context. Products are resolved through the entity
 * storage context in reference order. Each product's handler, looked up by the product's runtime
 * class, supplies its contract relations. The search stops at the first match, and when there is
 * none nothing is put.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

/**
 * @put:CONTRACT_RELATION_DESCRIPTION
 */
public class FinDocsPutContractRelationDescriptionProcessor extends BaseProcessor {
    /**
     * @see BaseProcessor#process(com.evtavan.xtrip.server.ibus.components.MessageContext)
     */
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<NestedEntityReference<BookingFile, BaseProduct>> productsRefs =
                ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        for (NestedEntityReference<BookingFile, BaseProduct> productRef : productsRefs) {
            BaseProduct product = EntityStorageHelper.resolve(productRef, sc);
            // Unresolved references and products with no registered handler are skipped instead of
            // ending the search.
            if (product == null) continue;
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler((Class<BaseProduct>) product.getClass());
            if (handler == null) continue;
            for (GeneralProductContractRelationData data : handler.getUnmodifiableContractRelations(product)){
                EntityReference<ContractRelationDescription> description = data.getDescription();
                // Only CLIENT contracts count, and relations of other contract types are passed
                // over. The first client one wins, even if later products carry others.
                if (GeneralProductHelper.getContractType(description) == ContractType.CLIENT){
                    ctx.putObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE, description);
                    // Returning here leaves any later products unresolved.
                    return;
                }
            }
        }
    }
}
