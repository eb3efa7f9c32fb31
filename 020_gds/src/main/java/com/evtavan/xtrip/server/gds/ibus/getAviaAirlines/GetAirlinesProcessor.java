/*
 * Answers an airline lookup from the dictionary cache. It validates the limit, gathers matching
 * airlines, optionally keeps only those having all required code variants, and ranks them against
 * the pattern. It then stores at most limit distinct airlines as the response. The ranking puts
 * exact code matches first, then exact localized-name matches, then earlier pattern positions in
 * the name, and finally names in order.
 */
package com.evtavan.xtrip.server.gds.ibus.getAviaAirlines;

import com.evtavan.xtrip.common.gds.model.GetAirlinesRequest;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class GetAirlinesProcessor extends BaseProcessor {

    public static final int LIMIT=10;

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetAirlinesRequest request = ctx.getMandatoryObject(IBusGdsContextKeys.GET_AIRLINES_REQUEST);
        Collection<String> requiredCodeVariants = ctx.getObject(IBusGdsContextKeys.AIRLINE_REQUIRED_CODE_VARIANTS);

        Locale locale = LocaleManager.get().getCurrentLocale();
        int limit = 0;
        // An explicit limit must lie in 1..100; for example, 0 or 101 fails the request with a
        // developer error.
        if (request.getLimit() != null) {
            if (request.getLimit() <= 0) {
                throw Xeption.forDeveloper("limit <= 0");
            }
            if (request.getLimit() > 100) {
                throw Xeption.forDeveloper("limit > 100");
            }
            limit = request.getLimit();
        } else {
            // A missing limit is not an error: the default of 10 applies and a warning message is
            // added to the context.
            limit = LIMIT;
            ctx.addMessage(MessageHelper.createWarningMessage("лимит не задан, установлено значение по умолчанию: '{0}'", LIMIT));
        }

        List<Airline> searchResult = new ArrayList<>();
        if (TextUtil.isBlank(request.getPattern())) {
            searchResult.addAll(DictionaryCache.get().getAll(Airline.class).values());
        } else {
            String pattern = request.getPattern();
            // Two sources are merged, a lookup with the upper-cased pattern and a search with the
            // lower-cased one, so one airline can appear twice; distinct below removes the copy.
            searchResult.addAll(DictionaryCache.get().lookup(Airline.class, pattern.toUpperCase(locale)));
            searchResult.addAll(DictionaryCache.get().search(Airline.class, pattern.toLowerCase(locale)));
        }
        // An airline stays only if its code-variant map has every requested key.
        if (requiredCodeVariants != null) {
            searchResult = searchResult.stream().filter(airline -> airline.getCodeVariants().keySet().containsAll(requiredCodeVariants)).collect(Collectors.toList());
        }

        Comparator<Airline> comparator = createAirlineComparator(request.getPattern(), locale);
        // Collections.sort is stable, so with a blank pattern, where every comparison returns 0,
        // the cache order is kept.
        Collections.sort(searchResult, comparator);

        // distinct runs before limit, so duplicates do not take result slots.
        List<Airline> result = searchResult.stream().distinct().limit(limit).collect(Collectors.toList());
        ctx.putObject(IBusGdsContextKeys.GET_AIRLINES_RESPONSE, result);

    }

    private Comparator<Airline> createAirlineComparator(String pattern, Locale locale) {
        return (o1, o2) -> compareAirlines(o1, o2, pattern, locale);
    }

    private static int compareAirlines(Airline o1, Airline o2, String pattern, Locale locale) {
        if (TextUtil.isBlank(pattern)) {
            return 0;
        }
        if (o1.equals(o2)) {
            return 0;
        }

        // Airlines with equal codes skip this test. For pattern AB, an airline coded AB ranks
        // before one coded CD whatever their names.
        if (!o1.getCode().toUpperCase(locale).equalsIgnoreCase(o2.getCode().toUpperCase(locale))) {
            if (o1.getCode().toUpperCase(locale).equalsIgnoreCase(pattern)) {
                return -1;
            }
            if (o2.getCode().toUpperCase(locale).equalsIgnoreCase(pattern)) {
                return 1;
            }
        }

        // Exact name matches count only when both airlines have a name in the current locale.
        if (MiscUtil.findByLocale(o1.getTranslations(), locale) != null && MiscUtil.findByLocale(o2.getTranslations(), locale) != null) {
            if (MiscUtil.findByLocale(o1.getTranslations(), locale).toUpperCase(locale).equalsIgnoreCase(pattern)) {
                return -1;
            }
            if (MiscUtil.findByLocale(o2.getTranslations(), locale).toUpperCase(locale).equalsIgnoreCase(pattern)) {
                return 1;
            }
        }

        // Falls back to where the pattern first occurs in each name, so a name starting with it
        // beats one containing it later.
        int result = MiscUtil.compare(getPatternPosition(o1, pattern, locale), getPatternPosition(o2, pattern, locale));

        if (result != 0) {
            return result;
        }

        result = MiscUtil.compare(MiscUtil.findByLocale(o1.getTranslations(), locale), MiscUtil.findByLocale(o2.getTranslations(), locale));
        return result;
    }

    private static int getPatternPosition(Airline airline, String pattern, Locale locale) {
        String name = MiscUtil.findByLocale(airline.getTranslations(), locale);
        // A missing localized name ranks like a non-match, after every airline whose name contains
        // the pattern.
        if (name == null) {
            return Integer.MAX_VALUE;
        }
        // indexOf is case-sensitive and uses the pattern as given: in name Aeroflot, pattern flot
        // gives 4, while aero gives -1 and so MAX_VALUE.
        int result = name.indexOf(pattern);
        if (result == -1) {
            result = Integer.MAX_VALUE;
        }
        return result;
    }
}
