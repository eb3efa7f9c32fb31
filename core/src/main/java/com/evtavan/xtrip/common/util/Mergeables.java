package com.evtavan.xtrip.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Merging of values gathered from parallel branches.
 */
public final class Mergeables {

    /**
     * A value that can absorb another one.
     */
    public interface IMergeable {

        /**
         * The merged value, or null when other cannot be merged into this one.
         */
        Object merge(Object other);
    }

    private Mergeables() {
    }

    /**
     * Merges each value into an earlier mergeable result where it can, keeping the rest apart.
     */
    public static List<?> mergeWhatIsPossible(List<?> values) {
        List<Object> result = new ArrayList<>();
        // The label lets a merged value move on to the next input value.
        l1:
        for (Object value : values) {
            for (int n = 0; n < result.size(); n++) {
                Object item = result.get(n);
                // Only earlier results that are IMergeable absorb values, and the first one that
                // accepts wins; the merged value keeps the position, so [a, b, c] with a taking c
                // gives [a+c, b].
                if (item instanceof IMergeable) {
                    Object merged = ((IMergeable) item).merge(value);
                    if (merged != null) {
                        result.set(n, merged);
                        continue l1;
                    }
                }
            }
            result.add(value);
        }
        return result;
    }
}
