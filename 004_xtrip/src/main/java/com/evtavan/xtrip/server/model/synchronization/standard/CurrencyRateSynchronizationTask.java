/*
 * Pulls currency exchange rates from a remote synchronization service into the local dictionary
 * storage on a schedule. configure must run first: it reads the service address, the currency
 * codes, the base currency codes and the rate types from the task properties, with fallbacks for
 * each. doJob then sends a request starting from the last synchronization date and filters the
 * returned rates by the configured lists. It skips rates already stored for the same day, saves
 * the rest, advances the stored date and writes a trace log of every decision.
 */
package com.evtavan.xtrip.server.model.synchronization.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class CurrencyRateSynchronizationTask extends BaseScheduledTask {

    /**
     * Filled once by configure and copied into every request; doJob and isPresent read the base
     * codes and rate types again when filtering the response.
     */
    private final List<String> currencyCodes = new ArrayList<>();
    private final List<String> baseCurrencyCodes = new ArrayList<>();
    private final List<CurrencyRateType> rateTypes = new ArrayList<>();
    private String currencySynchronizationUrl;

    @Override
    public void configure(Properties config) throws Exception {
        currencySynchronizationUrl = config.getProperty("currencySynchronizationUrl");

        // fall back to the default address when unset or only a fragment of it
        if (TextUtil.isBlank(currencySynchronizationUrl) || "http://sync.example:9090/sync/".contains(currencySynchronizationUrl)) {
            currencySynchronizationUrl = "http://sync.example:9090/sync/";
        }

        // Both commas and periods separate items, so "usd,EUR.gbp" gives USD, EUR and GBP, and
        // blank items such as the gap in "USD,,EUR" are dropped.
        String currencyCodesProperty = config.getProperty("currencyCodes");
        if (TextUtil.nonBlank(currencyCodesProperty)) {
            for (String item : currencyCodesProperty.split("[,.]")) {
                if (TextUtil.nonBlank(item)) {
                    currencyCodes.add(item.trim().toUpperCase());
                }
            }
        }

        // With no configured codes, every currency code in the dictionary cache is requested; an
        // entry that fails is logged and skipped without stopping the loop.
        if (currencyCodes.isEmpty()) {
            for (CurrencyInfo info : DictionaryCache.get().getAll(CurrencyInfo.class).values()) {
                try {
                    currencyCodes.add(info.getCode());
                } catch (Throwable e) {
                    log.error("unable to get currency for currency info " + info, e);
                }
            }
        }

        String baseCurrencyCodesProperty = config.getProperty("baseCurrencyCodes");
        if (TextUtil.nonBlank(baseCurrencyCodesProperty)) {
            for (String item : baseCurrencyCodesProperty.split("[,.]")) {
                if (TextUtil.nonBlank(item)) {
                    baseCurrencyCodes.add(item.trim().toUpperCase());
                }
            }
        }

        if (baseCurrencyCodes.isEmpty()) {
            // With no configured base currency, the single base is the equivalence currency
            // preference, with "RUB" passed as the default.
            baseCurrencyCodes.add(DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
        }

        String rateTypesProperty = config.getProperty("rateTypes");
        if (!TextUtil.isBlank(rateTypesProperty)) {
            for (String item : rateTypesProperty.split("[,.]")) {
                if (TextUtil.nonBlank(item)) {
                    try {
                        // An unknown name makes valueOf throw; the error is logged and only that
                        // item is dropped.
                        rateTypes.add(CurrencyRateType.valueOf(item.trim().toUpperCase()));
                    } catch (Exception e) {
                        log.error("unable to read currency rate type", e);
                    }
                }
            }
        }

        // If nothing valid was configured, every rate type is allowed.
        if (rateTypes.isEmpty()) {
            rateTypes.addAll(Arrays.asList(CurrencyRateType.values()));
        }
    }

    @Override
    protected void doJob() throws Exception {
        // With no stored date, the newest modification time among cached rates is used instead;
        // the null check on the first pass seeds it. If the cache is empty, the start date stays
        // null.
        Date date = SynchronizationHelper.getLastSynchronizationDate("currency-rate-synchronization");
        if (date == null) {
            for (CurrencyRate rate : DictionaryCache.get().getAll(CurrencyRate.class).values()) {
                if ((date == null || rate.getModified().after(date))) {
                    date = rate.getModified();
                }
            }
        }

        CurrencyRateSynchronizationRequest data = new CurrencyRateSynchronizationRequest();
        data.setStartDate(date);
        data.getCurrencyCodes().addAll(currencyCodes);
        data.getBaseCurrencyCodes().addAll(baseCurrencyCodes);
        data.getRateTypes().addAll(rateTypes);

        SynchronizationRequest<CurrencyRateSynchronizationRequest> request = new SynchronizationRequest<>();
        request.setClientId(Environment.getApplicationId());
        request.setData(data);

        // The helper fills this holder with its exchange trace, which starts the log text built
        // below.
        ValueHolder<String> trace = new ValueHolder<>();
        SynchronizationResponse<CurrencyRateSynchronizationResponse> response = execute(data, "currency-rate-synchronization", trace);
        StringBuilder sb = new StringBuilder(trace.getValue());
        try {
            for (Message msg : response.getMessages()) {
                // The first error message ends the run before any rate is saved or the date is
                // moved, so the next run asks again from the same start date; the finally block
                // still writes the log.
                if (msg.getType() == MessageType.ERROR) {
                    log.warn("synchronization was unsuccessfull: " + msg.getMessage());
                    sb.append("\r\n" + "при синхронизации произошла ошибка: " + msg.getMessage());
                    return;
                }
            }
            for (CurrencyRate rate : response.getData().getCurrencyRates()) {
                // Checks run in this order: base currency, then rate type, then duplicate, then
                // save. A rate with a null base currency or null type passes the matching filter.
                if (rate.getBaseCurrency() != null && !baseCurrencyCodes.isEmpty() && !baseCurrencyCodes.contains(rate.getBaseCurrency())) {
                    log.debug(String.format("base currency for currency rate of type %s for %s(%s) at %s is not present in config list, skipping save",
                            rate.getType(), rate.getCurrency(), rate.getBaseCurrency(), rate.getDate()));
                    sb.append(String.format("\r\n" + "базовая валюта для курса обмена %s для %s (%s) на дату %s не перечислена в файле конфигурации",
                            rate.getType(), rate.getCurrency(), rate.getBaseCurrency(), rate.getDate()));

                } else if (rate.getType() != null && !rateTypes.isEmpty() && !rateTypes.contains(rate.getType())) {
                    log.debug(String.format("rate type for currency rate of type %s for %s(%s) at %s is not present in config list, skipping save",
                            rate.getType(), rate.getCurrency(), rate.getBaseCurrency(), rate.getDate()));
                    sb.append(String.format("\r\n" + "тип курса обмена %s для %s (%s) на дату %s не перечислен в файле конфигурации",
                            rate.getType(), rate.getCurrency(), rate.getBaseCurrency(), rate.getDate()));

                } else if (isPresent(rate)) {
                    log.debug(String.format("currency rate of type %s for %s(%s) at %s is already present, skipping save",
                            rate.getType(), rate.getCurrency(), rate.getBaseCurrency(), rate.getDate()));
                    sb.append(String.format("\r\n" + "курс обмена %s для %s(%s) на дату %s уже есть в базе",
                            rate.getType(), rate.getCurrency(), rate.getBaseCurrency(), rate.getDate()));

                } else {
                    // The incoming code is cleared before saving, so the remote record's code is
                    // not kept on the local copy.
                    rate.setCode(null);
                    LogicalStorage.get().getStandardDictionaryStorage().save(rate);
                    log.debug(String.format("currency rate of type %s for %s(%s) at %s was saved", rate.getType(),
                            rate.getCurrency(), rate.getBaseCurrency(), rate.getDate()));
                    sb.append(String.format("\r\n" + "курс обмена %s для %s(%s) на дату %s успешно сохранен",
                            rate.getType(), rate.getCurrency(), rate.getBaseCurrency(), rate.getDate()));

                }
            }
            // Reached only after every rate was handled; an exception in the loop skips this, so
            // the stored date stays put and the next run retries the same range.
            SynchronizationHelper.setLastSynchronizationDate(response.getDate(), "currency-rate-synchronization");
            sb.append(String.format("\r\n" + "дата последней синхронизации обновлена на %s", response.getDate()));
        }catch (Exception e){
            log.error("unable to synchronize currency rates", e);
            sb.append(String.format("\r\n" + "при синхронизации произошла ошибка:\n %s", TextUtil.getExceptionStackTrace(e)));
        }finally {
            // Runs on success, on the early error return and after an exception, so each run
            // leaves one log entry.
            SynchronizationHelper.log(sb.toString(), "currency-rate-synchronization");
        }
    }

    /**
     * Scans the whole cached rate dictionary for a rate with the same currency, base currency,
     * tariff type, blank owner and type, dated the same calendar day. For example, an incoming
     * rate at 10:00 matches a cached one at 23:00 on the same date.
     */
    private boolean isPresent(CurrencyRate rate) {
        // Without a date no match is possible, so such a rate is always treated as new and saved.
        if (rate.getDate() == null) {
            return false;
        }
        Date date = MiscUtil.clearTime(rate.getDate());
        for (CurrencyRate dbRate : DictionaryCache.get().getAll(CurrencyRate.class).values()) {
            // A cached rate with a null currency or base currency never matches, even when the
            // incoming values are null as well.
            if (dbRate.getCurrency() != null && dbRate.getCurrency().equals(rate.getCurrency())
                    && dbRate.getBaseCurrency() != null && dbRate.getBaseCurrency().equals(rate.getBaseCurrency())
                    && MiscUtil.equals(rate.getTariffType(), dbRate.getTariffType())
                    && MiscUtil.equals(rate.getBlankOwner(), dbRate.getBlankOwner())
                    && MiscUtil.equals(rate.getType(), dbRate.getType())) {
                Date dbDate = dbRate.getDate();
                if (dbDate != null && MiscUtil.equals(date, MiscUtil.clearTime(dbDate))) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Wraps the filter data with the operation id, the data's user and this application's id, and
     * sends it to the configured address; the response and trace come back from
     * SynchronizationHelper.execute.
     */
    private SynchronizationResponse<CurrencyRateSynchronizationResponse> execute(CurrencyRateSynchronizationRequest data, String operationId, ValueHolder<String> traceHolder) {
        SynchronizationRequest<CurrencyRateSynchronizationRequest> request = new SynchronizationRequest<>();
        request.setOperationId(operationId);
        request.setData(data);
        request.setUser(data.getUser());
        request.setClientId(Environment.getApplicationId());
        return SynchronizationHelper.execute(request, currencySynchronizationUrl, traceHolder);
    }


}
