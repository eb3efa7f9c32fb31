/*
 * Counts per-task occurrences; two increment("a") calls store 2, because mergeData adds.
 */
package com.evtavan.xtrip.server.model.licence;

public class DateShiftExchangeRequest extends AbstractDataExchangeRequest<Integer> {

    @Override
    Integer mergeData(String itemId, Integer value, Integer oldValue) {
        return value + oldValue;
    }

    public void increment(String taskId) {
        addItem(taskId,1);
    }
}
