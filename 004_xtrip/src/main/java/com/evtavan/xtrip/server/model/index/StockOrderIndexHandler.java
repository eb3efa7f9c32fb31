/*
 * Builds one search-index record per stock order. create copies the order's number, dates, parties
 * and status into a StockOrderIndexData, reduces related orders to uid strings, and totals blank
 * counts and collects owners across the order items. It stores a DataAggregator's text of the
 * number parts and parties as the record's aggregated data.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.stockcontrol.OrderItem;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderIndexData;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class StockOrderIndexHandler implements IndexHandler<StockOrder, StockOrderIndex>
{

	@Override
	@SuppressWarnings({"unchecked", "rawtypes", "cast"})
	public Class<? extends BaseIndexData<StockOrder, StockOrderIndex>> getDataClass()
	{
		return StockOrderIndexData.class;
	}

	@Override
	public Class<StockOrderIndex> getIndexClass()
	{
		return StockOrderIndex.class;
	}

	@Override
	public Class<StockOrder> getEntityType()
	{
		return StockOrder.class;
	}

	@Override
	public void create(EntityContainer<StockOrder> etc, Collection<BaseIndexData<StockOrder, StockOrderIndex>> indexes)
	{
		StockOrderIndexData data = new StockOrderIndexData();
		StockOrder entity = etc.getEntity();

		// The full number is computed once and used both for the stored field and as the first
		// aggregated number form, ahead of the raw number, prefix and suffix.
		String fullNumber = TextUtil.buildFullNumber(entity);

		data.setFullNumber(fullNumber);

		data.setCreated(entity.getCreated());

		// Related order uids go into a hash set, so duplicates collapse and their order is not
		// kept.
		Set<String> relatedOrders = new HashSet<>();

		for (EntityReference<StockOrder> er: entity.getRelatedOrders())
		{
			relatedOrders.add(er.getUid());
		}

		data.setRelatedOrders(relatedOrders);

		data.setType(entity.getType());

		data.setStockHolder(entity.getStockHolder());
		data.setSender(entity.getSender());
		data.setReceiver(entity.getReceiver());
		data.setSupplier(entity.getSupplier());

		int blanksCount = 0;

		// Insertion order is kept here, so owners appear in the order of their first item; null
		// owners are skipped and each owner is stored by its toString form.
		Set<String> owners = new LinkedHashSet<>();

		for (OrderItem orderItem: entity.getItems())
		{
			// Counts add across all items: items holding 3 and 5 blanks give 8, and with no items
			// the count stays 0.
			blanksCount += orderItem.getBlanksCount();

			if (orderItem.getOwner() != null)
			{
				owners.add(orderItem.getOwner().toString());
			}
		}

		data.setOwners(owners);
		data.setBlanksCount(blanksCount);

		data.setStatus(entity.getStatus());

		DataAggregator aggregator = new DataAggregator();
		aggregator.aggregate(entity.getCreated());
		aggregator.aggregate(fullNumber);
		aggregator.aggregate(entity.getNumber());
		aggregator.aggregate(entity.getNumberPrefix());
		aggregator.aggregate(entity.getNumberSuffix());
		aggregator.aggregate(entity.getStockHolder());
		aggregator.aggregate(entity.getSender());
		aggregator.aggregate(entity.getReceiver());
		aggregator.aggregate(entity.getSupplier());

		data.setAggregatedData(aggregator.toString());

		indexes.add(data);
	}
}
