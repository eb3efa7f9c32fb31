/*
 * Exercises NoSchemePhysicalStorageHelper.search on in-memory lists, where each element serves as
 * the value of a field named value. One test sorts enum constants ascending by that field. The
 * other checks that a DATA_ONLY query still applies its limit.
 */
package com.evtavan.xtrip.server.db.storage.noscheme;

import static org.junit.Assert.assertEquals;

import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.search.utils.QueryComparisonHelper;

import java.util.Arrays;

import org.junit.Test;

public class NoSchemePhysicalStorageHelperTest {

    /** Each item is its own "value" field, of the item's class. */
    private static <T> QueryComparisonHelper.FieldValuesProvider<T> self(Class<T> cls) {
        return new QueryComparisonHelper.FieldValuesProvider<T>() {
            // The property name is ignored, so every sort or filter property resolves to the
            // element itself.
            public Class<?> getFieldClass(String property) {
                return cls;
            }

            public Object getFieldValue(T object, String property) {
                return object;
            }
        };
    }

    @Test
    public void sortsByEnumField() {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getOrders().put("value", SortOrder.ASC);
        // Input DESC, ASC must come back as ASC, DESC, so the helper has to order enum-typed
        // values rather than keep the input order.
        assertEquals(Arrays.asList(SortOrder.ASC, SortOrder.DESC), NoSchemePhysicalStorageHelper
                .search(Arrays.asList(SortOrder.DESC, SortOrder.ASC), query, self(SortOrder.class)).getData());
    }

    @Test
    public void dataOnlyQueryKeepsLimit() {
        SearchQuery query = new SearchQuery();
        query.setResultMode(ResultMode.DATA_ONLY);
        query.setLimit(2);
        // With limit 2 over three elements, the first two remain in input order, since no sort is
        // requested.
        assertEquals(Arrays.asList("a", "b"), NoSchemePhysicalStorageHelper
                .search(Arrays.asList("a", "b", "c"), query, self(String.class)).getData());
    }
}
