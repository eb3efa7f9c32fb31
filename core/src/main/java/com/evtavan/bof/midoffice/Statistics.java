package com.evtavan.bof.midoffice;

import com.evtavan.xtrip.server.statistics.StatisticsHeader;
import com.evtavan.xtrip.server.statistics.StatisticsRecord;

/**
 * Statistics of the exchanges with a supplier under the name the supplier parts call: one record a
 * formatted line, in the server's statistics of the event of the supplier's name.
 */
public final class Statistics {

    private Statistics() {
    }

    /**
     * format and args follow String.format. Each call adds one record under the header of that
     * name.
     */
    public static void stat(String name, String format, Object... args) {
        StatisticsRecord record = new StatisticsRecord();
        record.getItems().add(String.format(format, args));
        com.evtavan.xtrip.server.statistics.Statistics.add(new StatisticsHeader(name), record);
    }
}
