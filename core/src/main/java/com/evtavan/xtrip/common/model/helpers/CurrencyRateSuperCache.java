package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Currency rates of the dictionary cache by currency, published for the rate lookups.
 */
public class CurrencyRateSuperCache {

    private final DictionaryCache dictionaryCache;

    public CurrencyRateSuperCache(DictionaryCache dictionaryCache) {
        this.dictionaryCache = dictionaryCache;
    }

    /**
     * The rates of the currency in any base currency.
     */
    public List<CurrencyRate> getRates(String currency) {
        // The currency must not be null. Every call filters all cached rates anew, and the list is
        // empty when none match.
        return dictionaryCache.getAll(CurrencyRate.class).values().stream()
                .filter(item -> currency.equals(item.getCurrency())).collect(Collectors.toList());
    }
}
