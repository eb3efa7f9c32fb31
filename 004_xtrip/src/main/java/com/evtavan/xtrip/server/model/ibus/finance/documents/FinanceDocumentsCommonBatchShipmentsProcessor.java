/*
 * Groups shipment containers into shipment batches, one per distinct key. In consolidated mode the
 * key is only supplier, customer, payer, contract and currency, and the batch leaves booking file,
 * product, agent, period, cost codes and categories empty. Otherwise the key also covers those
 * category attributes plus the payment code, and the batch copies them from the first shipment
 * with that key. It reads FINANCE_DOCUMENTS_CONSOLIDATED and SHIPMENT_CONTAINERS from the context
 * and stores the result under SHIPMENTS_BATCHES.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ShipmentCategory;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.documents.FinanceDocumentsIbusHelper.ShipmentsBatch;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class FinanceDocumentsCommonBatchShipmentsProcessor extends BaseProcessor {
	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext context) throws Exception {
		// This Boolean is unboxed in the branch test, so it must be present and non-null.
		Boolean consolidated = (Boolean) context.getMandatoryObject(IBusFinanceContextKeys.FINANCE_DOCUMENTS_CONSOLIDATED);
		Collection<EntityContainer<Shipment>> shipmentContainers = (Collection<EntityContainer<Shipment>>) context.getMandatoryObject(IBusFinanceContextKeys.SHIPMENT_CONTAINERS);
		Map<String, ShipmentsBatch> batches = new HashMap<>();
		for (EntityContainer<Shipment> shipmentContainer : shipmentContainers) {
			Shipment shipment = shipmentContainer.getEntity();
			EntityReference<Organization> supplier = shipment.getSupplier();
			EntityReference<Organization> customer = shipment.getCustomer();
			EntityReference<? extends BaseProfile> payer = shipment.getPayer();
			// The contract reference comes from the helper rather than straight from the shipment,
			// and its uid is the one that goes into the key.
			EntityReference<Contract> contract = FinanceDocumentsIbusHelper.createContractReference(shipment.getContract());
			DictionaryReference<CurrencyInfo> currency = shipment.getCurrency();
			EntityReference<BookingFile> bookingFile = shipment.getCategoryBookingFile();
			NestedEntityReference<BookingFile, BaseProduct> product = shipment.getCategoryProduct();
			EntityReference<Person> agent = shipment.getCategoryAgent();
			Date periodBegin = shipment.getCategoryPeriodBegin();
			Date periodEnd = shipment.getCategoryPeriodEnd();
			String paymentCode = shipment.getCategoryPaymentCode();
			List<CostCode> costCodes = shipment.getCostCodes();
			Collection<DictionaryReference<ShipmentCategory>> categories = shipment.getCategories();
			if (consolidated) {
				// Supplier, customer, payer, contract and currency are dereferenced here with no
				// null guard, so each must be set. Example key: "S1_C1_P1_K1_EUR".
				String key = String.format("%s_%s_%s_%s_%s",
						supplier.getUid(),
						customer.getUid(),
						payer.getUid(),
						contract.getUid(),
						currency.getCode());
				ShipmentsBatch batch = batches.get(key);
				if (batch == null) {
					batch = new ShipmentsBatch();
					batch.setSupplier(supplier);
					batch.setCustomer(customer);
					batch.setPayer(payer);
					batch.setContract(contract);
					batch.setCurrency(currency);
					// Shipments merged into a consolidated batch may differ in these attributes,
					// so the batch carries none of them.
					batch.setBookingFile(null);
					batch.setProduct(null);
					batch.setAgent(null);
					batch.setPeriodBegin(null);
					batch.setPeriodEnd(null);
					batch.getCostCodes().clear();
					batch.getCostCodes().addAll(Collections.emptyList());
					batch.getCategories().clear();
					batch.getCategories().addAll(Collections.emptyList());
					batches.put(key, batch);
				}

				batch.getShipments().add(shipmentContainer);
			} else {
				// Each cost code adds "uid:value:", with "?" for a blank value. For example, codes
				// U1 = "100" and U2 = "" give "U1:100:U2:?:". The list order is kept, so the same
				// codes in another order produce a different key.
				StringBuilder costCodesKey = new StringBuilder();
				costCodes.forEach(cc -> {
					costCodesKey.append(cc.getCostCodeProperties().getUid());
					costCodesKey.append(":");
					costCodesKey.append(TextUtil.nonBlank(cc.getValue()) ? cc.getValue() : "?");
					costCodesKey.append(":");
				});
				// Missing optional parts become "?" so that their positions in the key stay fixed.
				// Periods are encoded as epoch milliseconds, so two dates split batches if they
				// differ by any amount of time.
				String key = String.format("%s_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s",
						supplier.getUid(),
						customer.getUid(),
						payer.getUid(),
						contract.getUid(),
						currency.getCode(),
						bookingFile != null ? bookingFile.getUid() : "?",
						product != null ? product.getNestedEntityUid() : "?",
						agent != null ? agent.getUid() : "?",
						periodBegin != null ? String.valueOf(periodBegin.getTime()) : "?",
						periodEnd != null ? String.valueOf(periodEnd.getTime()) : "?",
						paymentCode != null ? paymentCode : "?",
						TextUtil.nonBlank(costCodesKey.toString()) ? costCodesKey.toString() : "?",
						categories.stream().map(item -> item.getCode()).sorted().collect(Collectors.joining("_"))
				);
				ShipmentsBatch batch = batches.get(key);
				// Every shipment that shares this key has the same attribute values, so filling
				// the batch from the first one is enough.
				if (batch == null) {
					batch = new ShipmentsBatch();
					batch.setSupplier(supplier);
					batch.setCustomer(customer);
					batch.setPayer(payer);
					batch.setContract(contract);
					batch.setCurrency(currency);
					batch.setBookingFile(bookingFile);
					batch.setProduct(product);
					batch.setAgent(agent);
					batch.setPeriodBegin(periodBegin);
					batch.setPeriodEnd(periodEnd);
					batch.setPaymentCode(paymentCode);
					batch.getCostCodes().clear();
					batch.getCostCodes().addAll(costCodes);
					batch.getCategories().clear();
					batch.getCategories().addAll(categories);
					batches.put(key, batch);
				}

				batch.getShipments().add(shipmentContainer);
			}
		}
		context.putObject(IBusFinanceContextKeys.SHIPMENTS_BATCHES, new HashSet<>(batches.values()));
	}
}
