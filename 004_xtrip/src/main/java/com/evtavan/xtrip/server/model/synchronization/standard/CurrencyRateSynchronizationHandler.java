/*
 * Serves the "currency-rate-synchronization" operation by returning rates from the CurrencyRate
 * dictionary cache that pass the request's filters. A start date keeps only rates modified after
 * it. The currency filter also drops rates with no currency. The base currency and rate type
 * filters only drop rates that have a value outside the list. An empty filter list does not
 * restrict the results.
 */
package com.evtavan.xtrip.server.model.synchronization.standard;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.util.Collection;
import java.util.Date;

public class CurrencyRateSynchronizationHandler implements SynchronizationHandler<CurrencyRateSynchronizationRequest, CurrencyRateSynchronizationResponse> {
    public final static String OPERATION="currency-rate-synchronization";

    @Override
    public String getOperationId() {
        return OPERATION;
    }

    @Override
    public SynchronizationResponse<CurrencyRateSynchronizationResponse> process(SynchronizationRequest<CurrencyRateSynchronizationRequest> request) throws Exception {
        CurrencyRateSynchronizationRequest data = request.getData();
        java.util.Date startDate = data.getStartDate();
        if (startDate != null) {
            // Shifting by one millisecond makes the date check exclusive: with a start of
            // 10:00:00.000, a rate modified at exactly 10:00:00.000 is skipped and one at
            // 10:00:00.001 is kept.
            startDate = new Date(startDate.getTime() + 1);
        }
        SynchronizationResponse<CurrencyRateSynchronizationResponse> result = new SynchronizationResponse<>();
        CurrencyRateSynchronizationResponse response = new CurrencyRateSynchronizationResponse();
        result.setData(response);
        // Results follow the iteration order of the cache's values.
        Collection<CurrencyRate> col = DictionaryCache.get().getAll(CurrencyRate.class).values();
        for (CurrencyRate rate : col) {
            if (startDate != null && startDate.after(rate.getModified())) {
                continue;
            }
            // A rate without a currency is never returned, whatever filters are set.
            if (rate.getCurrency() == null) {
                continue;
            }
            if (!data.getCurrencyCodes().isEmpty()
                    && !data.getCurrencyCodes().contains(rate.getCurrency())) {
                continue;
            }
            // Unlike the currency check, a null base currency or null type passes even when that
            // filter list is non-empty.
            if (!data.getBaseCurrencyCodes().isEmpty() && rate.getBaseCurrency() != null
                    && !data.getBaseCurrencyCodes().contains(rate.getBaseCurrency())) {
                continue;
            }
            if (!data.getRateTypes().isEmpty() && rate.getType() != null
                    && !data.getRateTypes().contains(rate.getType())) {
                continue;
            }
            response.getCurrencyRates().add(rate);
        }
        return result;
    }

}
