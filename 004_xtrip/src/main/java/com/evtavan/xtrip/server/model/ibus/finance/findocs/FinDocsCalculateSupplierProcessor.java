/*
 * Works out the one supplier organization behind a set of booked products and stores it in the
 * context for later processors. The contract relation description gives a supplier description.
 * For each product, its handler supplies a sales chain, and the contractor matching that
 * description is taken from it. Products with no matching contractor are skipped. Two different
 * contractors, or none at all, end processing with an end-user error. The storage context, product
 * references and relation description reference must already be in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.SalesChain;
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

public class FinDocsCalculateSupplierProcessor extends BaseProcessor {
	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		List<NestedEntityReference<BookingFile, BaseProduct>> productsRefs = (List<NestedEntityReference<BookingFile, BaseProduct>>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
		EntityReference<ContractRelationDescription> relationDescriptionRef = (EntityReference<ContractRelationDescription>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_CONTRACT_RELATION_DESCRIPTION_REFERENCE);
		// The relation description is resolved through EntityStorage.get(), while products below
		// are resolved through the storage context sc.
		EntityReference<ContractorDescription> supplierDescriptionRef = EntityStorage.get().resolve(relationDescriptionRef).getEntity().getSupplier();
		// Stays null until the first non-null contractor is found; every later non-null contractor
		// is compared against it.
		EntityReference<Organization> result = null;
		for (NestedEntityReference<BookingFile, BaseProduct> productRef : productsRefs) {
			BaseProduct bp = EntityStorageHelper.resolve(productRef, sc);
			ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(bp.getClass());
			SalesChain chain = handler.getSalesChain(bp);
			EntityReference<Organization> contractor = GeneralProductHelper.getContractor(chain, supplierDescriptionRef);
			// Example: contractors A, null, A give A. Contractors A, B throw when B is reached.
			// Nulls never cause a conflict, wherever they appear.
			if (result != null && contractor != null && !result.equals(contractor)) {
				throw Xeption.forEndUser("FinDocsCalculateSupplierProcessor_differentSuppliers", new Object[] {});
			}
			// A null contractor leaves an already found one in place.
			if (contractor != null) {
				result = contractor;
			}
		}
		// Reached both for an empty product list and for products that all yielded a null
		// contractor.
		if (result == null) {
			throw Xeption.forEndUser("FinDocsCalculateSupplierProcessor_failedToIdentifyTheSupplier", new Object[] {});
		}
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_SUPPLIER_REFERENCE, result);
	}
}
