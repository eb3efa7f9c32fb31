/*
 * Detaches a deleted finance document from the product behind one billing item. It finds that
 * billing item in the loaded billing items list and resolves the item's product. When the document
 * type counts as prepayment, it removes the document from the product's prepayment documents. When
 * it is a vendor document for the product's supplier, it blanks the internal fields of the
 * matching vendor document data. All four context objects are read as mandatory, nothing is
 * written back, and entities are changed in place.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsDeleteUpdateProductProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityStorageContext es = (EntityStorageContext) ctx
				.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityContainer<FinanceDocument> fdc = (EntityContainer<FinanceDocument>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
		NestedEntityReference<BillingItemsList, BillingItem> bir = (NestedEntityReference<BillingItemsList, BillingItem>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEM_REFERENCE);
		EntityContainer<BillingItemsList> libc = (EntityContainer<BillingItemsList>) ctx
				.getMandatoryObject(IBusFinanceContextKeys.BILLING_ITEMS_LIST_CONTAINER);
		EntityReference<FinanceDocument> fdr = fdc.toReference();
		FinanceDocument fd = fdc.getEntity();
		VendorFinanceDocumentData vfdd = fd.getVendorFinanceDocumentData();
		EntityReference<Organization> vr = fd.getVendor();
		boolean prepayment = FinanceDocumentsHelper.isPrepayment(fd.getType());

		// The item is matched on its uid against the reference's nested entity uid and the first
		// match is used; with no match, bi is null and the processor changes nothing.
		BillingItem bi = libc.getEntity().getData().stream().filter(it -> it.getUid().equals(bir.getNestedEntityUid()))
				.findFirst().orElse(null);
		if (bi != null) {
			NestedEntityReference<BookingFile, BaseProduct> pr = bi.getProduct();
			if (pr != null) {
				// The product is resolved through the entity storage context; a null result skips
				// both the prepayment and the vendor data updates.
				BaseProduct p = EntityStorageHelper.resolve(pr, es);
				if (p != null) {
					// Removal compares the reference rebuilt from the document's container by
					// equals, so only an equal entry in the prepayment list is dropped.
					if (prepayment)
						p.getPrepaymentDocuments().remove(fdr);
					// clear the product's vendor document data that matches the deleted vendor document
					if (fd.isVendorDocument() && p.getVendorFinanceDocumentsData() != null && vr != null
							&& vr.equals(GeneralProductHelper.getSupplier(p))) {
						// An entry matches only if its type equals the document's vendor data
						// type, its vendor number is non-blank and equal, and MiscUtil.compare
						// finds the vendor dates equal; for example an entry with a blank vendor
						// number is never touched.
						p.getVendorFinanceDocumentsData().stream()
								.filter(it -> it.getType() == vfdd.getType()
										&& TextUtil.nonBlank(it.getVendorNumber())
										&& it.getVendorNumber().equals(vfdd.getVendorNumber())
										&& MiscUtil.compare(it.getVendorDate(), vfdd.getVendorDate()) == 0)
								.forEach(it -> {
									// The entry stays in the list with its vendor number and
									// vendor date; only the number, date and sequence number are
									// set to null.
									it.setNumber(null);
									it.setDate(null);
									it.setSequenceNumber(null);
								});
					}
				}
			}
		}
	}

}
