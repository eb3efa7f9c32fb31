/*
 * Scheduled job that deletes stored currency rates older than a configurable number of months.
 * configure reads the optional "months" property, defaulting to 12, before doJob runs. doJob sets
 * a cutoff that far back from the current time and walks every rate the dictionary cache holds. It
 * deletes through dictionary storage each rate dated before the cutoff and counts the deletions
 * for the closing log line.
 */
package com.evtavan.xtrip.server.model.cleanup;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.Map;
import java.util.Properties;

public class CleanupCurrencyRatesTask extends BaseScheduledTask {
	
	private static final String MONTHS_PARAM_NAME = "months";

	private int months = 12;
	
	@Override
	protected void configure(Properties properties) throws Exception {
		super.configure(properties);
		String param = properties.getProperty(MONTHS_PARAM_NAME);
		if(TextUtil.nonBlank(param)) {
			// A non-numeric value throws NumberFormatException out of configure, while a blank or
			// missing one keeps the default.
			months = Integer.parseInt(param);
		}
	}


	@Override
	protected void doJob() throws Exception {
		// With months 12 the cutoff is exactly one year before now, so rates dated at or after
		// that instant stay.
		Date deadline = MiscUtil.toDate(LocalDateTime.now().minusMonths(months));
		log.debug("delete currency rates before "+deadline);
		DictionaryCache cache  = DictionaryCache.get();
		Map<String, CurrencyRate> all = cache.getAll(CurrencyRate.class);
		log.debug("have got "+all.size()+" rates");
		int deleted = 0;
		for(CurrencyRate rate:all.values()) {
			// Rates with no date are never deleted.
			if(rate.getDate()!=null && rate.getDate().before(deadline)) {
				DictionaryStorage.get().delete(rate);
				deleted++;
			}
		}
		log.info("delete currency rates done, "+deleted+" rates deleted");		

	}

}
