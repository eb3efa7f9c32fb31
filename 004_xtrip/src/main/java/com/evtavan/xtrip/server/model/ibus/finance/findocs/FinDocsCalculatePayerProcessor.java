/*
 * Determines the single paying organisation for the products behind a finance document and stores
 * it in the message context. For each product it first looks for an explicit payer on the
 * product's contract relation matching the document's relation description. If there is none, it
 * falls back to the same customer derivation the customer processor uses. Products that yield a
 * payer must all agree, otherwise an end-user error names both conflicting payers and their
 * products.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.ContractorDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Iterator;
import java.util.List;

public class FinDocsCalculatePayerProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<NestedEntityReference<BookingFile, BaseProduct>> productsRefs = (List<NestedEntityReference<BookingFile, BaseProduct>>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        EntityReference<ContractRelationDescription> relationDescriptionRef = (EntityReference<ContractRelationDescription>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        EntityReference<ContractorDescription> customerDescriptionRef = EntityStorage.get().resolve(relationDescriptionRef).getEntity().getCustomer();
        EntityReference<Organization> result = null;
        // This holds the product that supplied the current result, kept only so a conflict message
        // can name it.
        BaseProduct resultProduct = null;
        for (NestedEntityReference<BookingFile, BaseProduct> productRef : productsRefs) {
            BaseProduct bp = EntityStorageHelper.resolve(productRef, sc);
            ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
            EntityReference<Organization> payer = null;
            // Every relation is scanned without breaking early. The last matching relation with at
            // least one form of payment sets the payer, and a matching relation with an empty list
            // leaves any earlier payer in place.
            for (GeneralProductContractRelationData data : handler.getUnmodifiableContractRelations(bp)) {
                if (relationDescriptionRef.equals(data.getDescription())) {
                    Iterator<GeneralProductFop> iterator = data.getFops().iterator();
                    if (iterator.hasNext()) {
                        // Only the first form of payment's payer is taken, even when a relation
                        // lists several.
                        payer = iterator.next().getPayer();
                    }
                }
            }
            // With no explicit payer, the fallback is the booking file customer for CLIENT
            // contracts, or else the sales-chain contractor matching the customer description.
            if (null == payer) {
                if (GeneralProductHelper.getContractType(relationDescriptionRef) == ContractType.CLIENT) {
                    payer = bp.getReservation().getBookingFile().getCustomerProfile();
                } else {
                    SalesChain chain = handler.getSalesChain(bp);
                    payer = GeneralProductHelper.getContractor(chain, customerDescriptionRef);
                }
            }
            if (result != null) {
                if (payer != null) {
                    if (!result.equals(payer)) {
                        EntityContainer<Organization> payerOrganization = EntityStorage.get().resolve(payer);
                        // The message prefers the resolved organisation's text. When resolution
                        // returns null it falls back to the reference caption, so the error can
                        // still be built for an organisation that cannot be loaded.
                        String payerOrganizationString=payerOrganization!=null?payerOrganization.getEntity().toString():payer.getCaption();
                        EntityContainer<Organization> resultOrganization = EntityStorage.get().resolve(result);
                        String resultOrganizationString=resultOrganization!=null?resultOrganization.getEntity().toString():result.getCaption();
                        ProductHandler<BaseProduct> resultHandler= GeneralProductHelper.getHandler(resultProduct);
                        // The message arguments run as: current product's payer, current product,
                        // earlier payer, and the product that set it.
                        throw Xeption.forEndUser("FinDocsCalculatePayerProcessor_differentPayers",
                                payerOrganizationString, handler.generateShortProductName(bp),
                                resultOrganizationString, resultHandler.generateShortProductName(resultProduct));
                    }
                }
            }
            // As in the customer processor, a null payer keeps the earlier result, so products
            // without a payer are ignored.
            if (payer != null) {
                result = payer;
                resultProduct =bp;
            }
        }
        // This is reached when the list is empty or no product produced a payer.
        if (result == null) {
            throw Xeption.forEndUser("FinDocsCalculatePayerProcessor_failedToIdentifyThePayer");
        }
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_PAYER_REFERENCE, result);
    }
}
