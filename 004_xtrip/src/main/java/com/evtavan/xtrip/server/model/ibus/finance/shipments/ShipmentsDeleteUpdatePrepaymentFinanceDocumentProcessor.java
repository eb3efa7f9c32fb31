/*
 * Detaches a shipment from a prepayment finance document, removing the reference each one holds to
 * the other. For a vendor document it also blanks the assigned number, date and sequence number on
 * matching entries of VENDOR_DATA_LIST. The shipment container is mandatory. With no finance
 * document container in the context, the processor returns without touching anything.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.VendorFinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.List;

public class ShipmentsDeleteUpdatePrepaymentFinanceDocumentProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context)
		throws Exception {
		EntityContainer<Shipment> shipmentContainer =
			(EntityContainer)context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINER);
		List<FinanceDocumentsIbusHelper.VendorData> vendorDatas =
			(List)context.getObject(IBusFinanceContextKeys.VENDOR_DATA_LIST);
		EntityContainer<FinanceDocument> financeDocumentContainer =
			(EntityContainer)context.getObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
		if (financeDocumentContainer == null) {
			return;
		}
		FinanceDocument doc = financeDocumentContainer.getEntity();
		VendorFinanceDocumentData vendorFinanceDocumentData = doc.getVendorFinanceDocumentData();
		EntityReference<Organization> vendor = doc.getVendor();
		// An entry matches only if all of these hold: same vendor, same vendor document type
		// (compared with ==), equal vendor number, and vendor dates that MiscUtil.compare reports
		// as equal.
		if (doc.isVendorDocument() && vendorDatas != null) {
			vendorDatas.stream().filter(item -> item.getVendor().equals(vendor))
				.filter(item -> item.getVendorFinanceDocumentData().getType() == vendorFinanceDocumentData.getType()
					&& item.getVendorFinanceDocumentData().getVendorNumber().equals(vendorFinanceDocumentData.getVendorNumber())
					&& MiscUtil.compare(item.getVendorFinanceDocumentData().getVendorDate(), vendorFinanceDocumentData.getVendorDate()) == 0)
				.forEach(item -> {
					// These three fields are cleared on the list entries themselves, not on the
					// document. The vendor type, number and date used for matching stay as they
					// are.
					item.getVendorFinanceDocumentData().setNumber(null);
					item.getVendorFinanceDocumentData().setDate(null);
					item.getVendorFinanceDocumentData().setSequenceNumber(null);
				});
		}
		// Removal goes both ways: the document drops the shipment's reference, and the shipment
		// drops the document's reference from its prepayment documents.
		doc.getRelatedShipments().remove(shipmentContainer.toReference());
		shipmentContainer.getEntity().getPrepaymentFinanceDocuments().remove(financeDocumentContainer.toReference());
	}

}
