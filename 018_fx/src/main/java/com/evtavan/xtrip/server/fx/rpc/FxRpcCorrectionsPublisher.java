/*
 * Registers five pseudo-property filters with DictServiceImpl for dictionary queries. Each handler
 * receives a query criterion and returns a predicate over dictionary items. Only the criterion's
 * first value is used. A null or empty value array yields a predicate that matches nothing.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.fx.rpc.DictQueryPseudoProperties;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CurrencyInfoReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Date;

public class FxRpcCorrectionsPublisher implements Publisher {
    @Override
    public void publish() throws Exception {
        // The criterion value is cast to the CodeSystem enum, and its constant name is looked up
        // as a key in the item's code-variant map.
        DictServiceImpl.registerPseudoPropertyHandler(DictQueryPseudoProperties.CODE_SYSTEM, criterion -> {
            if (criterion.getValues() == null || criterion.getValues().length == 0) {
                // Missing values produce a match-nothing filter, so the query result is empty
                // instead of unfiltered.
                return item -> false;
            }
            String value = ((CodeSystem) criterion.getValues()[0]).name();
            return item -> item.getCodeVariants().containsKey(value);
        });

        DictServiceImpl.registerPseudoPropertyHandler(DictQueryPseudoProperties.AIRLINE_DATE, criterion -> {
            if (criterion.getValues() == null || criterion.getValues().length == 0) {
                return item -> false;
            }
            Date value = (Date) criterion.getValues()[0];
            // The item is cast to Airline, so this handler assumes only airline items are queried;
            // any other item type raises ClassCastException.
            return item -> DictHelper.isAirlineFitByDates((Airline) item, value);
        });

        DictServiceImpl.registerPseudoPropertyHandler(DictQueryPseudoProperties.CURRENCY_RATE_CURRENCY, criterion -> {
            if (criterion.getValues() == null || criterion.getValues().length == 0) {
                return item -> false;
            }
            CurrencyInfoReference value = (CurrencyInfoReference) criterion.getValues()[0];
            // Matches a rate when the criterion's currency code equals the rate's quoted currency,
            // compared with MiscUtil.equals.
            return item -> MiscUtil.equals(value.getCode(), ((CurrencyRate) item).getCurrency());
        });

        DictServiceImpl.registerPseudoPropertyHandler(DictQueryPseudoProperties.CURRENCY_RATE_BASE_CURRENCY, criterion -> {
            if (criterion.getValues() == null || criterion.getValues().length == 0) {
                return item -> false;
            }
            CurrencyInfoReference value = (CurrencyInfoReference) criterion.getValues()[0];
            // Same as the previous handler, but compares against the rate's base currency instead.
            return item -> MiscUtil.equals(value.getCode(), ((CurrencyRate) item).getBaseCurrency());
        });

        DictServiceImpl.registerPseudoPropertyHandler(DictQueryPseudoProperties.CLASS_OF_SERVICE_CODES, criterion -> {
            if (criterion.getValues() == null || criterion.getValues().length == 0) {
                return item -> false;
            }
            // The filter is trimmed and lowercased once, outside the predicate: " Ec " becomes
            // "ec". Each code is then lowercased before TextUtil.contains, and a single matching
            // code is enough.
            String filterValue = ((String) criterion.getValues()[0]).trim().toLowerCase();
            return item -> ((ClassOfServiceCode) item).getCodes().stream().anyMatch(code -> TextUtil.contains(code.toLowerCase(), filterValue));
        });
    }
}
