/*
 * Builds the single search-index record for a stock blank. create copies the blank's dates,
 * numbers, status fields and references into a StockBlankIndexData, flattens its order references
 * into uid strings and gathers the locations from its order log. It then feeds a chosen subset of
 * values into a DataAggregator, whose text becomes the record's aggregated data. The three getters
 * tell the index framework which entity, index and data classes this handler pairs.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.stockcontrol.BlankOrderLogItem;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlankIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlankIndexData;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StockBlankIndexHandler implements IndexHandler<StockBlank, StockBlankIndex>
{

	@Override
	@SuppressWarnings({"unchecked", "rawtypes", "cast"})
	public Class<? extends BaseIndexData<StockBlank, StockBlankIndex>> getDataClass()
	{
		return StockBlankIndexData.class;
	}

	@Override
	public Class<StockBlankIndex> getIndexClass()
	{
		return StockBlankIndex.class;
	}

	@Override
	public Class<StockBlank> getEntityType()
	{
		return StockBlank.class;
	}

	@Override
	public void create(EntityContainer<StockBlank> etc, Collection<BaseIndexData<StockBlank, StockBlankIndex>> indexes)
	{
		StockBlankIndexData data = new StockBlankIndexData();
		StockBlank entity = etc.getEntity();

		data.setNumber(entity.getNumber());
		data.setOperationDate(entity.getOperationDate());
		data.setVendorPaymentDate(entity.getVendorPaymentDate());

		data.setRegistrationDate(entity.getRegistrationDate());

		data.setType(entity.getType());
		// The blank's product number is what fills the index's ticket number field.
		data.setTicketNumber(entity.getProductNumber());


		// Order uids keep the entity's order, duplicates included, and the same list is reused for
		// the aggregated text below.
		List<String> orders = new ArrayList<>();

		for (EntityReference<StockOrder> order: entity.getOrders())
		{
			orders.add(order.getUid());
		}

		data.setOrders(orders);
		data.setUsageStatus(entity.getUsageStatus());
		data.setProductUid(entity.getProductUid());
		data.setBookingFile(entity.getBookingFile());
		data.setControlStatus(entity.getControlStatus());

		data.setSupplier(entity.getSupplier());
		data.setTariffType(entity.getTariffType());
		data.setOwner(entity.getOwner());
		data.setStockHolder(entity.getStockHolder());
		data.setCurrentLocation(entity.getCurrentLocation());
		data.setDestination(entity.getDestination());

		data.setReservationOrder(entity.getReservationOrder());
		data.setReserved(entity.isReserved());

		// A set is used, so a location repeated across several log items is stored once; three log
		// items at two locations give two entries.
		Set<EntityReference<? extends BaseProfile>> locations = new HashSet<>();

		for (BlankOrderLogItem log: entity.getOrderLogItems())
		{
			locations.add(log.getBlankLocation());
		}

		data.setLocations(locations);


		// Only the values fed below reach the aggregated text; fields such as usage status, tariff
		// type or booking file are stored on the record but not aggregated.
		DataAggregator aggregator = new DataAggregator();

		//General Info
		aggregator.aggregate(entity.getOperationDate());
		aggregator.aggregate(entity.getNumber());
		aggregator.aggregate(entity.getRegistrationDate());
		// The stock holder appears twice in the aggregate: here as its uid, guarded against null,
		// and again below as the reference itself.
		aggregator.aggregate(entity.getStockHolder() == null ? null : entity.getStockHolder().getUid());

		aggregator.aggregate(entity.getType());

		//Links
		aggregator.aggregate(orders);
		aggregator.aggregate(entity.getSupplier());
		aggregator.aggregate(entity.getOwner());
		aggregator.aggregate(entity.getStockHolder());
		aggregator.aggregate(entity.getReservationOrder());
		aggregator.aggregate(entity.getCurrentLocation());
		aggregator.aggregate(entity.getDestination());


		data.setAggregatedData(aggregator.toString());

		// Exactly one record is added per blank.
		indexes.add(data);
	}
}
