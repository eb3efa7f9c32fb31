/*
 * Static queries over stock blanks through StorageHelper and the StockBlankIndex search index:
 * listing the blanks tied to a product and finding a blank by its number. Both restrict usage
 * status to NEW or SELL, with VOID optionally allowed for the number lookup. Both return no match
 * for a blank argument without running a query.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlank;
import com.evtavan.xtrip.common.model.stockcontrol.StockBlankIndex;
import com.evtavan.xtrip.common.model.stockcontrol.UsageStatus;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.common.StorageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StockControlDao {

    /**
     * Returns the entities of blanks whose productUid equals the argument and whose usage status
     * is NEW or SELL. A blank uid gives Collections.emptyList(), which cannot be modified.
     */
    public static List<StockBlank> getBlanksByProductUid(String productUid) throws Exception {
        if (!TextUtil.isBlank(productUid)) {
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.productUid.name(), productUid));
            query.getCriteria().getCriterions().add(SearchCriterion.or(SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.NEW),
                    SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.SELL)));
            List<StockBlank> result = new ArrayList<>();
            for (EntityContainer<StockBlank> container : StorageHelper.getEntityContainers(query, StockBlankIndex.class)) {
                result.add(container.getEntity());
            }
            return result;
        }
        return Collections.emptyList();
    }

    /**
     * Looks a blank up by its number and returns null for a blank number or no match. With several
     * matches, the first NEW one in result order wins; otherwise the first container is returned.
     */
    public static EntityContainer<StockBlank> findBlankByScn(String number, boolean includeVoid) throws Exception {
        if (TextUtil.isBlank(number)) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(StockBlankIndex.Property.number.name(), number));
        SearchCriterion criterion = SearchCriterion.or(SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.NEW),
                SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.SELL));
        // With includeVoid, the status criterion becomes VOID or (NEW or SELL). Otherwise it stays
        // NEW or SELL.
        query.getCriteria().getCriterions().add(includeVoid ? SearchCriterion.or(SearchCriterion.eq(StockBlankIndex.Property.usageStatus.name(), UsageStatus.VOID), criterion) : criterion);
        List<EntityContainer<StockBlank>> containers = StorageHelper.getEntityContainers(query, StockBlankIndex.class);
        if (containers.isEmpty()) {
            return null;
        } else if (containers.size() == 1) {
            return containers.get(0);
        } else {
            // prefer an unused blank when several match
            for (EntityContainer<StockBlank> blank : containers) {
                if (blank.getEntity().getUsageStatus() == UsageStatus.NEW) {
                    return blank;
                }
            }
            return containers.get(0);
        }
    }

    /**
     * Private constructor, so the class serves only through its static methods.
     */
    private StockControlDao() {

    }
}
