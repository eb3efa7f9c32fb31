package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.stockOrder.uidata.StockOrderUIData;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrder;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderIndex;
import com.evtavan.xtrip.common.model.stockcontrol.StockOrderType;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;

/**
 * Tells the UI whether a stock order has transfer orders that refer to it; the handler is
 * read-only.
 */
public class StockOrderSupplementHandler implements
        SupplementHandler<StockOrder, StockOrderUIData> {
    /**
     * Returns the entity class supported by this handler.
     *
     * @return the entity class supported by this handler
     */
    @Override
    public Class<StockOrder> getEntityClass() {
        return StockOrder.class;
    }

    /**
     * Returns the supplement class supported by this handler.
     *
     * @return the supplement class supported by this handler
     */
    @Override
    public Class<StockOrderUIData> getSupplementClass() {
        return StockOrderUIData.class;
    }

    /**
     * Populates the UI data of the supplement.
     *
     * @param ctr        Entity container of the main entity.
     * @param supplement Supplement UI data.
     */
    @Override
    public void populateSupplement(EntityContainer<StockOrder> ctr, StockOrderUIData supplement) {
        // Only a count is needed, so the query asks for the count alone with a limit of 1 instead
        // of loading matching orders.
        SearchQuery query = new SearchQuery();
        query.setResultMode(ResultMode.COUNT_ONLY);
        query.setLimit(1);
        // Matches stock orders whose related orders contain this order's uid and whose type is
        // TRANSFER; both criteria must hold.
        query.getCriteria().getCriterions().add(
                SearchCriterion.contains(StockOrderIndex.Property.relatedOrders.name(), ctr.getUid()));
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(StockOrderIndex.Property.type.name(), StockOrderType.TRANSFER));
        supplement.setHasTransferOrders(EntityStorage.get().search(StockOrderIndex.class, query).getTotalCount() > 0);
    }

    /**
     * Writes nothing back to the entity.
     *
     * @param supplement Supplement UI data.
     * @param ctr        Entity container of the main entity.
     */
    @Override
    public void populateEntity(StockOrderUIData supplement, EntityContainer<StockOrder> ctr) {

    }

    /**
     * Returns the priority of the supplement handler.
     *
     * @return the priority of the supplement handler
     */
    @Override
    public double getPriority() {
        return 10;
    }
}
