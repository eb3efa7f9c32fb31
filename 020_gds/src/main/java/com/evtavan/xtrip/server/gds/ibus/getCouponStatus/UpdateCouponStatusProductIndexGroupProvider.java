/*
 * Finds the product indexes whose coupon statuses still need to be fetched and groups them by
 * source. Each group is handled as one unit.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class UpdateCouponStatusProductIndexGroupProvider extends BaseTargetsProvider<List<ProductIndex>> {
    @Override
    public Collection<List<ProductIndex>> getTargets(MessageContext ctx) throws Exception {
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> criterions = query.getCriteria().getCriterions();
        // Criteria: sold, attached to a reservation, no coupon status state yet, and category AIR.
        criterions.add(SearchCriterion.eq(ProductIndex.Property.status.name(), ProductStatus.SELL));
        criterions.add(SearchCriterion.ne(ProductIndex.Property.reservationUid.name(), null));
        criterions.add(SearchCriterion.eq(ProductIndex.Property.couponStatusState.name(), null));
        criterions.add(SearchCriterion.eq(ProductIndex.Property.productCategory.name(), ProductCategory.AIR));
        // The last arrival must fall in a window ending one day before now and starting three
        // months before now. The lower bound is inclusive and the upper bound exclusive. For
        // example, a run on 10 May selects arrivals from 10 February up to before 9 May.
        criterions.add(SearchCriterion.lt(ProductIndex.Property.lastArrivalDate.name(), MiscUtil.addDaysToDate(new Date(), -1)));
        criterions.add(SearchCriterion.ge(ProductIndex.Property.lastArrivalDate.name(), MiscUtil.addMonthsToDate(new Date(), -3)));
        // Groups follow the index source, so each target list shares one source. Group order comes
        // from the map and is not specified.
        Map<?, List<ProductIndex>> groups = EntityStorage.get().search(ProductIndex.class, query)
                .getData().stream().collect(Collectors.groupingBy(ProductIndex::getSource));
        return groups.values();
    }
}
