/*
 * Builds one index record for each payment document, holding the name, date, full number,
 * organisation, payer and money totals. The name, number, organisation and payer are also fed into
 * an aggregator, whose text becomes the record's aggregated data. Subclasses bound to a document
 * type E extend the record through the updateData hook, which runs after the base fields are set
 * and before the aggregated text is taken.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndex;
import com.evtavan.xtrip.common.model.finance.BasicPaymentDocumentIndexData;
import com.evtavan.xtrip.common.model.finance.PaymentItem;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Objects;

abstract class BasePaymentDocumentIndexHandler<E extends BasePaymentDocument> implements IndexHandler<BasePaymentDocument, BasicPaymentDocumentIndex>{


	@Override
	public Class<? extends BaseIndexData<BasePaymentDocument, BasicPaymentDocumentIndex>> getDataClass() {
		return BasicPaymentDocumentIndexData.class;
	}

	@Override
	public Class<BasicPaymentDocumentIndex> getIndexClass() {
		return BasicPaymentDocumentIndex.class;
	}


	/**
	 * The cast to E is unchecked because the container is typed to the base document class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void create(EntityContainer<BasePaymentDocument> etc, Collection<BaseIndexData<BasePaymentDocument, BasicPaymentDocumentIndex>> indexes) {
		E payment = (E)etc.getEntity();
		BasicPaymentDocumentIndexData data = new BasicPaymentDocumentIndexData();
		DataAggregator aggregator = new DataAggregator();
		data.setName(payment.getName());
		data.setDate(payment.getDate());
		data.setNavigationKey(payment.getUid());
		data.setNumber(TextUtil.buildFullNumber(payment));
		data.setOrganization(payment.getOrganization());
		data.setPayer(payment.getPayer());
		updateMoneyAmounts(payment, data);

		// Aggregation order is name, full number, organisation and payer, followed by whatever the
		// subclass hook adds.
		aggregator.aggregate(payment.getName());
		aggregator.aggregate(TextUtil.buildFullNumber(payment));
		aggregator.aggregate(payment.getOrganization());
		aggregator.aggregate(payment.getPayer());

		updateData(payment, data, aggregator);
		data.setAggregatedData(aggregator.toString());
		indexes.add(data);
	}

	/**
	 * Empty hook. Overrides may set more fields on data and add to the aggregator, which is read
	 * right after this method returns.
	 */
	protected void updateData(E payment, BasicPaymentDocumentIndexData data, DataAggregator aggregator) {
	}


    /**
     * The payments total is the sum of the resolved payment items' amounts, skipping items that do
     * not resolve and null amounts or values; an empty list gives zero. The difference is the
     * total minus that sum: a total of 500 with items of 200 and 150 gives payments of 350 and a
     * difference of 150. Neither is set when the item list is null, and the difference also needs
     * a non-null total value.
     */
    private static void updateMoneyAmounts(BasePaymentDocument document, BasicPaymentDocumentIndexData index) {
        // One storage context is shared by all item resolutions in this call.
        EntityStorageContext ctx = EntityStorageHelper.createContext();
        if (document.getTotalAmount() != null) {
            index.setTotalAmount(document.getTotalAmount().getValue());
        }
        BigDecimal paymentSum = null;
        if (document.getPaymentItems() != null) {
        	paymentSum = document.getPaymentItems().stream()
                    .map(item-> EntityStorageHelper.resolve(item, ctx))
                    .filter(Objects::nonNull)
                    .map(PaymentItem::getAmount)
                    .filter(Objects::nonNull)
                    .map(Money::getValue)
					.filter(Objects::nonNull)
					.reduce(BigDecimal::add)
					.orElse(BigDecimal.ZERO);
			index.setPaymentsTotalAmount(paymentSum);
		}
        if (document.getTotalAmount() != null && document.getTotalAmount().getValue() != null && document.getPaymentItems()!= null) {
            index.setDifferenceAmount(document.getTotalAmount().getValue().subtract(paymentSum));
		}
    }


}
