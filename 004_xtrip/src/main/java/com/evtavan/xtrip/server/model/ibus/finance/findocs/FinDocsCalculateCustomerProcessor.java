/*
 * Determines the single customer organisation for the set of products behind a finance document
 * and puts it into the message context. For each product it derives a customer, either from the
 * booking file or from the product's sales chain depending on the contract type. It requires every
 * product that yields a customer to yield the same one, and fails with an end-user error on a
 * conflict or when no customer is found.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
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

import java.util.List;

public class FinDocsCalculateCustomerProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext) ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        List<NestedEntityReference<BookingFile, BaseProduct>> productsRefs =
                (List<NestedEntityReference<BookingFile, BaseProduct>>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
        EntityReference<ContractRelationDescription> relationDescriptionRef =
                (EntityReference<ContractRelationDescription>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
        // The relation description is resolved once, up front, to get the customer-side contractor
        // description used to pick a contractor out of each sales chain.
        EntityReference<ContractorDescription> customerDescriptionRef = EntityStorage.get().resolve(relationDescriptionRef).getEntity().getCustomer();
        EntityReference<Organization> result = null;
        for (NestedEntityReference<BookingFile, BaseProduct> productRef : productsRefs) {
            BaseProduct bp = EntityStorageHelper.resolve(productRef, sc);
            EntityReference<Organization> customer;
            // For CLIENT contracts the customer is the booking file's customer profile. Otherwise
            // the handler's sales chain is searched for the contractor matching the customer
            // description.
            if (GeneralProductHelper.getContractType(relationDescriptionRef) == ContractType.CLIENT) {
                customer = bp.getReservation().getBookingFile().getCustomerProfile();
            } else {
                ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
                SalesChain chain = handler.getSalesChain(bp);
                customer = GeneralProductHelper.getContractor(chain, customerDescriptionRef);
            }
            // A null customer is not compared and does not overwrite result, so customers
            // A, null, B are still compared with each other.
            if (result != null) {
                if (customer != null) {
                    // Comparison uses reference equality as defined by EntityReference.equals.
                    // Products yielding A, A, B stop at the third product with the
                    // different-counterparties error.
                    if (!result.equals(customer)) {
                        throw Xeption.forEndUser("FinDocsCalculateCustomerProcessor_different\u0421ounterparties");
                    }
                }
            }
            if (customer != null) {
                result = customer;
            }
        }
        // Also reached when the product list is empty or no product has a customer.
        if (result == null) {
            throw Xeption.forEndUser("FinDocsCalculateCustomerProcessor_failedToIdentifyThe\u0421ounterparty");
        }
        // Later steps such as the contract lookup read this reference.
        ctx.putObject(IBusFinanceContextKeys.FINDOCS_CUSTOMER_REFERENCE, result);
    }
}
