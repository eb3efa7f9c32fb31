package com.evtavan.xtrip.common.model.helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Results of grouping projections: the distinct combinations of the values of the grouped keys.
 */
public final class ProjectionQueryHelper {

    private ProjectionQueryHelper() {
    }

    /**
     * Distinct combinations of values by key, to be narrowed by the value of one key and read
     * key by key.
     */
    public static class GroupValues<K> {

        private final List<Map<K, Object>> data;

        public GroupValues(List<Map<K, Object>> data) {
            // The list is kept as given, so later changes to it show through.
            this.data = data;
        }

        public List<Map<K, Object>> getData() {
            return Collections.unmodifiableList(data);
        }

        /**
         * The values of the key in the combinations; null among them only with withNull.
         */
        public Set<Object> values(K key, boolean withNull) {
            // Keeps the first-seen order and drops repeats; a key missing from a combination reads
            // as null, just like a null value.
            Set<Object> result = new LinkedHashSet<>();
            for (Map<K, Object> item : data) {
                Object value = item.get(key);
                if (value != null || withNull) {
                    result.add(value);
                }
            }
            return result;
        }

        /**
         * The combinations where the key has the value; with nullMatches also those where it has none.
         */
        public GroupValues<K> groupBy(K key, Object value, boolean nullMatches) {
            List<Map<K, Object>> result = new ArrayList<>();
            for (Map<K, Object> item : data) {
                Object current = item.get(key);
                // Objects.equals lets a null value match combinations lacking the key even without
                // nullMatches.
                if (Objects.equals(current, value) || (nullMatches && current == null)) {
                    result.add(item);
                }
            }
            // The narrowed result holds the same map objects, not copies.
            return new GroupValues<>(result);
        }
    }
}
