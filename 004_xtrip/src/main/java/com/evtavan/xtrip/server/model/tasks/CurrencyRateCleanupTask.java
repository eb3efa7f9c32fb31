/*
 * Scheduled job that deletes cached currency rates older than a configured number of days;
 * configure must run first to set that number.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

public class CurrencyRateCleanupTask extends BaseScheduledTask {
    
    private int daysToKeep;

    @Override
    protected void configure(Properties properties) throws Exception {
	// Integer.parseInt throws NumberFormatException when the property is missing or not a number.
	this.daysToKeep = Integer.parseInt(properties.getProperty("daysToKeep"));
    }

    @Override
    protected void doJob() throws Exception {
	Date threshold = MiscUtil.addDaysToDate(new Date(), -daysToKeep);
	// With daysToKeep 30, rates dated strictly before now minus 30 days are selected, and rates
	// with no date are kept. All matches are collected into a list before any delete runs.
	List<CurrencyRate> toDelete = DictionaryCache.get().getAll(CurrencyRate.class).values().stream().filter(currencyRate -> currencyRate.getDate() !=null && currencyRate.getDate().before(threshold)).collect(Collectors.toList());
	for(CurrencyRate rate : toDelete) {
	    DictionaryStorage.get().delete(rate);
	}
    }
}
