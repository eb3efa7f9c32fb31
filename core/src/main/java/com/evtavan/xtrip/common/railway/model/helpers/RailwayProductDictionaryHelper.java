package com.evtavan.xtrip.common.railway.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCard;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCardType;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Lookups of railway stations in the dictionary cache by the codes and names the suppliers send.
 * Names are compared ignoring case; with no dictionary cache nothing is found.
 */
public final class RailwayProductDictionaryHelper {

    private RailwayProductDictionaryHelper() {
    }

    /**
     * Stations whose code or any code variant equals the code.
     */
    public static Collection<RailwayStation> findStationsByAnyCodeVariant(String code) {
        // Blank codes and a cache that is not published give an empty list without a lookup; the
        // code is trimmed first.
        if (TextUtil.isBlank(code) || !Environment.isPublished(DictionaryCache.class)) {
            return Collections.emptyList();
        }
        return DictionaryCache.get().lookup(RailwayStation.class, code.trim());
    }

    public static Collection<RailwayStation> findStationsByShortName(String name) {
        // Every station in the cache is scanned on each call.
        return find(name, station -> station.getShortNames().values().stream());
    }

    /**
     * Stations whose short name on a vendor card of the type equals the name.
     */
    public static Collection<RailwayStation> findStationsByShortName(String name, RailwayStationVendorCardType type) {
        return find(name, station -> cards(station, type).flatMap(card -> card.getShortNames().getValues().values().stream()));
    }

    public static Collection<RailwayStation> findStationsByName(String name) {
        return find(name, station -> station.getTranslations().values().stream());
    }

    public static Collection<RailwayStation> findStationsByTranslationOrSpellVariant(String name) {
        return find(name, station -> Stream.concat(station.getTranslations().values().stream(), station.getSpellVariants().stream()));
    }

    /**
     * Stations whose name or spelling variant on a vendor card of the type equals the name.
     */
    public static Collection<RailwayStation> findStationsByTranslationOrSpellVariant(String name, RailwayStationVendorCardType type) {
        return find(name, station -> cards(station, type).flatMap(card -> Stream.concat(card.getTranslations().getValues().values().stream(),
                card.getSpellVariants().stream())));
    }

    private static Stream<RailwayStationVendorCard> cards(RailwayStation station, RailwayStationVendorCardType type) {
        // Null cards in a station's list are skipped rather than failing.
        return station.getVendorCards().stream().filter(card -> card != null && card.getType() == type);
    }

    private static Collection<RailwayStation> find(String name, java.util.function.Function<RailwayStation, Stream<String>> names) {
        if (TextUtil.isBlank(name) || !Environment.isPublished(DictionaryCache.class)) {
            return Collections.emptyList();
        }
        // The search name is trimmed once here, not for each station.
        String value = name.trim();
        Predicate<String> same = item -> TextUtil.isSame(item, value, true);
        // Scans every station linearly. The result is a new list, empty where nothing matches.
        return DictionaryCache.get().getAll(RailwayStation.class).values().stream().filter(station -> names.apply(station).anyMatch(same))
                .collect(Collectors.toList());
    }
}
