/*
 * Attaches the billing items of one shipment holder to a finance document. Only items that match
 * the holder's grouping criteria are taken. If the holder has data of the document's type, the
 * shipment's billing items are checked one by one against the holder's nomenclature and, when the
 * product resolves, its supplier, hotel provider, hotel VAT rate and vendor contract agreement
 * type. If any item passes, the items go onto the document and the document and shipment are
 * linked. The shipment is recorded in USED_SHIPMENTS, and empty document fields are filled from
 * the shipments batch.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.attach;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentHolder;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.profile.AgreementType;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ShipmentsAttachProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx)
		throws Exception {
		EntityStorageContext entityStorageContext =
			(EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		EntityReference<FinanceDocument> financeDocumentReference =
			(EntityReference)ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_REFERENCE);
		EntityContainer<FinanceDocument> financeDocumentContainer =
			(EntityContainer)ctx.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENT_CONTAINER);
		ShipmentHolder shipmentHolder =
			(ShipmentHolder)ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_HOLDER);
		FinanceDocumentsIbusHelper.ShipmentsBatch shipmentsBatch =
			(FinanceDocumentsIbusHelper.ShipmentsBatch)ctx.getMandatoryObject(IBusFinanceContextKeys.SHIPMENTS_BATCH);
		List<EntityContainer<Shipment>> usedShipments =
			(List)ctx.getMandatoryObject(IBusFinanceContextKeys.USED_SHIPMENTS);
		FinanceDocument financeDocument = financeDocumentContainer.getEntity();

		// Only holder data whose type equals the document type counts. If there is none, no items
		// are collected and the document, shipment and used list stay untouched.
		Set<FinanceDocumentData> datas = shipmentHolder.getDatas().stream()
			.filter(data -> data.getType().equals(financeDocument.getType()))
			.collect(Collectors.toSet());
		List<NestedEntityReference<BillingItemsList, BillingItem>> billingItems = new ArrayList<>();
		if (!datas.isEmpty()) {
			List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemReferences =
				shipmentHolder.getShipment().getEntity().getBillingItems();
			// All referenced items are resolved together through the storage context. A reference
			// that gets no item from the map is skipped below.
			Map<NestedEntityReference<BillingItemsList, BillingItem>, BillingItem> billingItemMap =
				FinanceDocumentHelper.getBillingItemsMap(billingItemReferences, entityStorageContext);
			for (NestedEntityReference<BillingItemsList, BillingItem> billingItemReference : billingItemReferences) {
				BillingItem billingItem = billingItemMap.get(billingItemReference);
				if (billingItem == null) {
					continue;
				}
				// An item whose nomenclature differs from the holder's, by MiscUtil.equals, is
				// left out.
				if (!MiscUtil.equals(shipmentHolder.getNomenclature(), billingItem.getNomenclature())) {
					continue;
				}

				// If the product does not resolve, the supplier, hotel and contract checks are all
				// skipped. The item is then kept on its nomenclature alone.
				BaseProduct product = EntityStorageHelper.resolve(billingItem.getProduct(), entityStorageContext);
				if (product != null) {
					EntityReference<Organization> vendor = GeneralProductHelper.getSupplier(product);
					if (!MiscUtil.equals(shipmentHolder.getVendor(), vendor)) {
						continue;
					}

					// Only hotel products must also match the holder's hotel provider and the VAT
					// rate that HotelProductHelper derives from the product.
					if (product instanceof HotelProduct) {
						HotelProvider hotelProvider = ((HotelProduct)product).getProvider();
						Double hotelVatRate = HotelProductHelper.getHotelVatRate((HotelProduct)product);
						if (!MiscUtil.equals(shipmentHolder.getHotelProvider(), hotelProvider) ||
							!MiscUtil.equals(shipmentHolder.getHotelVatRate(), hotelVatRate)) {
							continue;
						}
					}

					// The agreement type is checked only when every link resolves: relation,
					// contract reference and stored contract. A null at any step keeps the item.
					// The contract here is resolved through EntityStorage.get(), not the storage
					// context.
					GeneralProductContractRelationData contractRelation = GeneralProductHelper.getVendorContractRelation(product);
					if (contractRelation != null) {
						EntityReference<Contract> vendorContractRef = contractRelation.getGeneralData().getContractData().getContract();
						if (vendorContractRef != null) {
							EntityContainer<Contract> vendorContract = EntityStorage.get().resolve(vendorContractRef);
							if (vendorContract != null) {
								AgreementType agreementType = vendorContract.getEntity().getAgreementType();
								if (!MiscUtil.equals(shipmentHolder.getVendorAgreementType(), agreementType)) {
									continue;
								}
							}
						}
					}
				}
				// Items are collected in the order of the shipment's billing item references.
				billingItems.add(billingItemReference);
			}
		}

		if (!billingItems.isEmpty()) {
			// The contains check keeps the shipment from holding the same document reference
			// twice.
			if (!shipmentHolder.getShipment().getEntity().getFinanceDocuments().contains(financeDocumentReference)) {
				shipmentHolder.getShipment().getEntity().getFinanceDocuments().add(financeDocumentReference);
			}
			financeDocument.getBillingItems().addAll(billingItems);
			financeDocument.getRelatedShipments().add(shipmentHolder.getShipment().toReference());
			// The final-messages processor reads this list and reports shipments missing from it
			// as not attached.
			usedShipments.add(shipmentHolder.getShipment());
			// Only empty fields are filled. A supplier, customer, payer, contract or currency
			// already on the document is kept, and the batch values fill the gaps.
			if (financeDocument.getSupplier() == null) {
				financeDocument.setSupplier(shipmentsBatch.getSupplier());
			}
			if (financeDocument.getCustomer() == null) {
				financeDocument.setCustomer(shipmentsBatch.getCustomer());
			}
			if (financeDocument.getPayer() == null) {
				financeDocument.setPayer(shipmentsBatch.getPayer());
			}
			if (financeDocument.getContract() == null) {
				financeDocument.setContract(shipmentsBatch.getContract());
			}
			if (financeDocument.getCurrency() == null) {
				financeDocument.setCurrency(shipmentsBatch.getCurrency());
			}
		}
	}

}
