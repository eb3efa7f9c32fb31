/*
 * Groups the split shipment holders into document batches and, for vendor documents, assigns
 * sequence numbers. Each finance document data of a holder yields a key from
 * FinanceDocumentsHelper. When the holder has both a vendor and vendor document data, the key is
 * extended with those, so a holder with several datas can land in several batches. The first data
 * seen for a key sets up the batch, and later matches only add their holder. It reads
 * SHIPMENT_HOLDERS_SPLITTED and the optional SHIPMENTS_BATCH from the context and writes the
 * batches under SHIPMENT_HOLDERS_BATCHES.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.helpers.FinanceDocumentsHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.ShipmentHoldersBatch;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.ShipmentsBatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class FinanceDocumentsCommonBatchShipmentHoldersProcessor extends BaseProcessor {
	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext context) throws Exception {
		Collection<ShipmentHolder> shipmentHolders = (Collection<ShipmentHolder>) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_SPLITTED);
		// Read with the non-mandatory getter, so this may be null; numbering then starts from 1
		// instead of continuing after existing documents.
		ShipmentsBatch shipmentsBatch = (ShipmentsBatch) context.getObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
		Map<String, ShipmentHoldersBatch> batches = new HashMap<>();
		for (ShipmentHolder shipmentHolder : shipmentHolders) {
			Set<FinanceDocumentData> datas = shipmentHolder.getDatas();
			for (FinanceDocumentData data : datas) {
				String key = FinanceDocumentsHelper.getFinanceDocumentDataKey(data);
				// Both checks are needed because the suffix reads the vendor number and date. For
				// example, base key "K", vendor V, vendor number " 12 " and a date give
				// "K_V_12_<date with time cleared>". The trim and the cleared time keep holders
				// whose number or time differ only in spacing or time of day in one batch.
				if (shipmentHolder.getVendor() != null && shipmentHolder.getVendorFinanceDocumentData() != null) {
					key = key + String.format("_%s_%s_%s", shipmentHolder.getVendor(), shipmentHolder.getVendorFinanceDocumentData().getVendorNumber().trim(), MiscUtil.clearTime(shipmentHolder.getVendorFinanceDocumentData().getVendorDate()));
				}
				ShipmentHoldersBatch batch = batches.get(key);
				// Only the first data for a key fills the batch settings. Later datas that share
				// the key never overwrite them.
				if (batch == null) {
					batch = new ShipmentHoldersBatch();
					batch.setType(data.getType());
					batch.setTemplate(data.getTemplate());
					batch.setBillingItemIncludeMode(data.getBillingItemIncludeMode());
					batch.setVatViewMode(data.getVatViewMode());
					batch.setGroupByTraveller(data.isGroupByTraveller());
					batch.setNotGroupByProduct(data.isNotGroupByProduct());
					batch.setMergeBillingItems(data.getMergeBillingItems());
					batch.setUseDelegate(data.isUseDelegate());
					batch.setUseFacsimile(data.isUseFacsimile());
					batch.setDisableCustomerQuotes(data.isDisableCustomerQuotes());
					batch.setDisplayContract(data.isDisplayContract());
					batch.setNotDisplayTitleContractNumber(data.isNotDisplayTitleContractNumber());
					batch.setNotGroupByServiceType(data.isNotGroupByServiceType());
					batch.setInvertSign(data.isInvertSign());
					batch.setVendorDocument(data.isVendorDocument());
					batch.setCaptionTemplate(data.getCaptionTemplate());
					batch.setVendor(shipmentHolder.getVendor());
					batch.setVendorFinanceDocumentData(shipmentHolder.getVendorFinanceDocumentData());
					batch.setUniversalDocumentStatus(data.getUniversalDocumentStatus());
					batch.getCustomParameters().putAll(data.getCustomParameters());
					batches.put(key, batch);
				}

				batch.getShipmentHolders().add(shipmentHolder);
			}
		}

		// Numbering runs before the batches are published, so the stored batches already carry
		// their numbers. Only vendor-document batches take part.
		generateSequenceNumbers(batches.values().stream().filter(ShipmentHoldersBatch::isVendorDocument).collect(Collectors.toList()), shipmentsBatch);
		// The batches are copied into a HashSet, so consumers get no defined order.
		context.putObject(IBusFinanceContextKeys.SHIPMENT_HOLDERS_BATCHES, new HashSet<>(batches.values()));
	}

	/**
	 * Assigns consecutive sequence numbers per finance document type. It only touches batches
	 * whose vendor data exists, has no number yet and whose type is set; already numbered batches
	 * keep their values.
	 */
	private static void generateSequenceNumbers(List<ShipmentHoldersBatch> batches, ShipmentsBatch shipmentsBatch) {
		Map<FinanceDocumentType, List<ShipmentHoldersBatch>> batchesToUpdate = new HashMap<>();
		batches.stream()
				.filter(batch -> batch.getVendorFinanceDocumentData() != null && batch.getVendorFinanceDocumentData().getSequenceNumber() == null && batch.getType() != null)
				.forEach(batch -> batchesToUpdate.computeIfAbsent(batch.getType(), k -> new ArrayList<>()).add(batch));
		for (Map.Entry<FinanceDocumentType, List<ShipmentHoldersBatch>> entry : batchesToUpdate.entrySet()) {
			List<ShipmentHoldersBatch> shipmentHoldersBatches = entry.getValue();
			// Numbering continues after the highest number found on vendor documents of the same
			// type that are already attached to the shipments in this batch. Unresolvable document
			// references and documents without a number are skipped. With no shipments batch, or
			// no match, numbering starts at 1.
			int maxSequenceNumber = 0;
			if (shipmentsBatch != null) {
				maxSequenceNumber = shipmentsBatch.getShipments().stream()
						.flatMap(item -> item.getEntity().getFinanceDocuments().stream())
						.map(EntityStorageHelper::resolve)
						.filter(Objects::nonNull)
						.filter(item -> item.getEntity().getType() == entry.getKey() && item.getEntity().isVendorDocument() && item.getEntity().getVendorFinanceDocumentData() != null)
						.map(item -> item.getEntity().getVendorFinanceDocumentData().getSequenceNumber())
						.filter(Objects::nonNull)
						.max(Integer::compareTo)
						.orElse(0);
			}
			// Example: with an existing maximum of 4 and three batches of this type, the batches
			// get 5, 6 and 7. Which batch gets which number follows the list order, and that order
			// comes from HashMap iteration.
			for (int i = 0; i < shipmentHoldersBatches.size(); i++) {
				int sequenceNumber = i + 1;
				sequenceNumber += maxSequenceNumber;
				ShipmentHoldersBatch batch = shipmentHoldersBatches.get(i);
				batch.getVendorFinanceDocumentData().setSequenceNumber(sequenceNumber);
			}
		}
	}
}
