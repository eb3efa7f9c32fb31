/*
 * Supplies the booking numbers whose air products need an SSR status update. It queries the
 * product index and collapses the results into a set, so a booking with several matching products
 * is targeted once. Setting the context value isUpdateErrors to true widens the search to products
 * with error SSRs as well.
 */
package com.evtavan.xtrip.server.gds.ibus.ssr;

import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UpdateSsrStatusesBookingFilesProvider extends BaseTargetsProvider<String> {

    @Override
    public Collection<String> getTargets(MessageContext ctx) throws Exception {
        // Any value other than the text true in any letter case, including a missing one, leaves
        // error SSRs out.
        boolean isUpdateErrors = "true".equalsIgnoreCase(ctx.getObject("isUpdateErrors"));
        List<ProductIndex> indexes = searchProducts(isUpdateErrors);
        Set<String> bookingNumbers = new HashSet<>();
        for (ProductIndex idx : indexes) {
            bookingNumbers.add(idx.getBookingNumber());
        }
        return bookingNumbers;
    }


    /**
     * The query lists four criteria. The status must be BOOKING or SELL, and the product must have
     * pending SSRs, or error SSRs when requested. The first flight date must be no earlier than
     * today's day-end time. The SSR last date must be unset or no earlier than the start of the
     * day two days back. For example, a run on the 10th accepts an SSR last date on the 8th but
     * not on the 7th.
     */
    private List<ProductIndex> searchProducts(boolean isUpdateErrors) {
        SearchQuery sq = new SearchQuery();
        sq.getCriteria().getCriterions().add(SearchCriterion.in(ProductIndex.Property.status.name(),
                ProductStatus.BOOKING, ProductStatus.SELL));
        List<SearchCriterion> criterions = new ArrayList<>();
        criterions.add(SearchCriterion.eq(ProductIndex.Property.hasPendingSsrs.name(), Boolean.TRUE));
        if (isUpdateErrors) {
            criterions.add(SearchCriterion.eq(ProductIndex.Property.hasErrorSsrs.name(), Boolean.TRUE));
        }
        // With error updates off, this or wraps only the pending criterion.
        sq.getCriteria().getCriterions().add(SearchCriterion.or(criterions.toArray(new SearchCriterion[0])));
        sq.getCriteria().getCriterions().add(SearchCriterion.ge(ProductIndex.Property.firstFlightDate.name(), MiscUtil.setDayEndTime(new Date())));
        sq.getCriteria().getCriterions().add(SearchCriterion.or(
                SearchCriterion.eq(ProductIndex.Property.ssrLastDate.name(), null),
                SearchCriterion.ge(ProductIndex.Property.ssrLastDate.name(), MiscUtil.clearTime(MiscUtil.addDaysToDate(new Date(), -2)))
        ));
        // Only the booking number is requested, as nothing else of each index is read.
        sq.getPreferredProperties().add(ProductIndex.Property.bookingNumber.name());
        return EntityStorage.get().search(ProductIndex.class, sq).getData();
    }
}
