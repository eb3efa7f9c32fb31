/*
 * Builds one index record per finance document. create makes a FinanceDocumentRecordIndexData and
 * a DataAggregator, lets updateData fill both from the document, then stores the aggregator's
 * string and adds the record. updateData copies header fields and sums billing-item totals and
 * VAT. It resolves the linked payment items to total what has been paid, then derives the paid and
 * included-to-delivery flags. Subclasses can override updateData to extend both the record and the
 * aggregated text in one place.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.FinanceDocument;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentRecordIndex;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentRecordIndexData;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.finance.PaymentItemsList;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.helpers.FinanceDocumentHelper;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * Базовый обработчик для {@link FinanceDocumentRecordIndexData}
 */
public class FinanceDocumentRecordIndexHandler implements IndexHandler<FinanceDocument, FinanceDocumentRecordIndex>{

	@Override
	public Class<? extends BaseIndexData<FinanceDocument, FinanceDocumentRecordIndex>>
		getDataClass() {
		return FinanceDocumentRecordIndexData.class;
	}

	@Override
	public Class<FinanceDocumentRecordIndex> getIndexClass() {
		return FinanceDocumentRecordIndex.class;
	}

	@Override
	public Class<FinanceDocument> getEntityType() {
		return FinanceDocument.class;
	}

	@Override
	public void create(EntityContainer<FinanceDocument> etc,
									Collection<BaseIndexData<FinanceDocument, FinanceDocumentRecordIndex>> indexes) {
		FinanceDocumentRecordIndexData data = new FinanceDocumentRecordIndexData();
		DataAggregator aggregator = new DataAggregator();
		// updateData must finish before toString is read, or its aggregated values would be
		// missing from the record.
		updateData(data, aggregator, etc);
		data.setAggregatedData(aggregator.toString());
		indexes.add(data);
	}

	protected void updateData(FinanceDocumentRecordIndexData data, DataAggregator aggregator,
					EntityContainer<FinanceDocument> etc) {
		FinanceDocument doc = etc.getEntity();
		data.setAgent(doc.getAgent());
		data.setCustomer(doc.getCustomer());
		data.setDate(doc.getDate());
		data.setDocumentType(doc.getType());
		data.setNavigationKey(doc.getUid());
		data.setNumber(TextUtil.buildFullNumber(doc));
		data.setSupplier(doc.getSupplier());
		data.setPayer(doc.getPayer());
		data.setContract(doc.getContract());
		BigDecimal totalAmount = BigDecimal.ZERO;
		BigDecimal totalVatAmount = BigDecimal.ZERO;
		// One storage context is created per call and shared by the billing-item lookup and the
		// payment-item resolution below.
		EntityStorageContext ctx = EntityStorageHelper.createContext();
		// Null amounts, totals or VAT values are skipped, so an empty or amount-less list gives
		// zero sums, never null. For example, totals 200 and 50 give 250.
		for (BillingItem item : FinanceDocumentHelper.getBillingItems(doc.getBillingItems(), ctx)) {
			if (item.getAmount() != null){
				if (item.getAmount().getTotal() != null){
					totalAmount = totalAmount.add(item.getAmount().getTotal());
				}
				if (item.getAmount().getVatAmount() != null){
					totalVatAmount = totalVatAmount.add(item.getAmount().getVatAmount());
				}
			}
		}
		data.setTotalAmount(totalAmount);
		data.setTotalVatAmount(totalVatAmount);
		BigDecimal totalPayedAmount = BigDecimal.ZERO;
		for (NestedEntityReference<PaymentItemsList, PaymentItem> item : doc.getPaymentItems()) {
			// Payment items that fail to resolve, or that lack an amount or value, add nothing to
			// the paid total.
			PaymentItem pi = EntityStorageHelper.resolve(item, ctx);
			if (pi != null && pi.getAmount() != null && pi.getAmount().getValue() != null) {
				totalPayedAmount = totalPayedAmount.add(pi.getAmount().getValue());
			}
		}
		// The record counts as paid when the document is marked amount-checked, or when
		// MiscUtil.equals finds the billed total equal to the paid total. For example, a billed
		// 100 against payments of 60 and 40 gives paid true. A document with no items and no
		// payments compares zero with zero.
		data.setPayed(doc.isAmountChecked() || MiscUtil.equals(totalAmount, totalPayedAmount));
		data.setTotalPayedAmount(totalPayedAmount);
		// The flag depends only on whether a delivery is set, not on its contents.
		data.setIncludedToDelivery(doc.getDelivery() != null);
		data.setRelatedShipments(doc.getRelatedShipments());
		// Only agent, full number, type, supplier, customer and payer are aggregated. Dates,
		// contract, amounts and shipments are stored but add nothing to the aggregated string.
		aggregator.aggregate(doc.getAgent());
		aggregator.aggregate(TextUtil.buildFullNumber(doc));
		aggregator.aggregate(doc.getType());
		aggregator.aggregate(doc.getSupplier());
		aggregator.aggregate(doc.getCustomer());
		aggregator.aggregate(doc.getPayer());
	}
}
