/*
 * Prepares air-segment display data for ticket supplements by resolving dictionary references
 * through DictionaryCache and rendering locations as comma-joined codes. buildSegmentUIData
 * produces one SegmentUIData per segment with from, to and carrier codes. buildSegmentsLocations
 * gathers arrival and departure references for a product, each captioned the same way. Code choice
 * depends on the segment: its default code system alone if set, otherwise a fixed preference list,
 * with the dictionary's plain code as the final fallback.
 */
package com.evtavan.xtrip.server.fx.supplements.helpers;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.booking.air.SegmentTariff;
import com.evtavan.xtrip.common.model.booking.air.uidata.SegmentUIData;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Хелпер подготовки данных для supplement билетов
 */
public class AirProductSupplementHelper {

    /**
     * Names of every CodeSystem constant, used to keep only those airline code variants whose key
     * is a known code system.
     */
    private static final List<String> CODE_SYSTEM_NAMES = Stream.of(CodeSystem.values()).map(Enum::name).collect(Collectors.toList());

    /**
     * Подготовить данные по сегментам для supplement билетов
     *
     * @param segmentTariffs тарифы воздушных сегментов
     * @return данные по сегментам
     */
    public static List<SegmentUIData> buildSegmentUIData(List<SegmentTariff> segmentTariffs) {
        // One entry per segment across all tariffs, in tariff order and then segment order within
        // each tariff.
        List<SegmentUIData> data = new ArrayList<>();
        for (SegmentTariff segmentTariff : segmentTariffs) {
            for (Segment segment : segmentTariff.getSegments()) {
                SegmentUIData segmentData = new SegmentUIData();
                segmentData.setRelatedSegmentUID(segment.getUid());
                CodeSystem[] codeSystems = getSegmentCodeSystems(segment);
                if (segment.getArriveLocation() != null) {
                    // If the reference resolves to nothing, toStringLocation returns null and the
                    // field is set to null.
                    GeoLocation gl = DictionaryCache.get().resolveReference(segment.getArriveLocation());
                    segmentData.setTo(toStringLocation(gl, codeSystems));
                }
                if (segment.getDepartureLocation() != null) {
                    GeoLocation gl = DictionaryCache.get().resolveReference(segment.getDepartureLocation());
                    segmentData.setFrom(toStringLocation(gl, codeSystems));
                }
                if (segment.getAirline() != null) {
                    Airline airline = DictionaryCache.get().resolveReference(segment.getAirline());
                    if (airline != null) {
                        // The kept variants follow the iteration order of the airline's
                        // code-variant map; if no key matches, the joined carrier codes string is
                        // empty.
                        List<String> filteredVariants = filterCodeVariantsByEnum(airline.getCodeVariants(), CODE_SYSTEM_NAMES);
                        String codes = String.join(",", filteredVariants);
                        segmentData.setCarrierCodes(codes);
                    }
                }
                data.add(segmentData);
            }
        }
        return data;
    }

    /**
     * Подготовить набор локаций сегментов по тарифам воздушных сегментов продукта
     *
     * @param product продукт с набором локаций сегментов
     * @return набор локаций сегментов
     */
    public static Set<DictionaryReference<GeoLocation>> buildSegmentsLocations(Product product) {
        Set<DictionaryReference<GeoLocation>> allLocations = new HashSet<>();

        // Arrival and departure references are collected separately and then merged into one set;
        // any location that fails to resolve yields a null element, which HashSet accepts.
        List<DictionaryReference<GeoLocation>> arriveLocations = product.getSegmentTariffs().stream()//
                .flatMap(st -> st.getSegments().stream())//
                .map(s -> {
                    CodeSystem[] codeSystems = getSegmentCodeSystems(s);
                    return transformLocationCaption(s.getArriveLocation(), codeSystems);
                })
                .collect(Collectors.toList());
        List<DictionaryReference<GeoLocation>> departureLocations = product.getSegmentTariffs().stream()//
                .flatMap(st -> st.getSegments().stream())//
                .map(s -> {
                    CodeSystem[] codeSystems = getSegmentCodeSystems(s);
                    return transformLocationCaption(s.getDepartureLocation(), codeSystems);
                })
                .collect(Collectors.toList());
        allLocations.addAll(arriveLocations);
        allLocations.addAll(departureLocations);
        return allLocations;
    }


    private static CodeSystem[] getSegmentCodeSystems(Segment segment) {
        // With no default code system the lookup order is IATA, ISO, ISO_ALPHA3, CRT; with one
        // set, only that system is tried before falling back to the plain code.
        return segment.getDefaultCodeSystem() == null ? new CodeSystem[]{CodeSystem.IATA, CodeSystem.ISO, CodeSystem.ISO_ALPHA3, CodeSystem.CRT} : new CodeSystem[]{segment.getDefaultCodeSystem()};
    }

    private static DictionaryReference<GeoLocation> transformLocationCaption(DictionaryReference<GeoLocation> ref, CodeSystem[] codeSystems) {
        DictionaryCache dictCache = DictionaryCache.get();

        // Returns null when the reference does not resolve; otherwise the caption is set on the
        // reference produced by toReference.
        GeoLocation location = dictCache.resolveReference(ref);
        if (location == null) {
            return null;
        }
        DictionaryReference<GeoLocation> reference = location.toReference();
        reference.setCaption(toStringLocation(location, codeSystems));
        return reference;
    }

    private static List<String> filterCodeVariantsByEnum(Map<String, String> variants, List<String> enumNames) {
        // Keeps values whose map key is in enumNames; for variants {IATA: "XX", OTHER: "YY"},
        // assuming OTHER is not a CodeSystem name, the result is ["XX"].
        return variants.entrySet().stream().filter(entry -> enumNames.contains(entry.getKey())).map(Map.Entry::getValue).collect(Collectors.toList());
    }

    /**
     * Builds code, then the parent's code for airports, then the country's code, comma-joined; an
     * airport with code "AAA", a resolved parent "BBB" and country "CC" gives "AAA,BBB,CC".
     */
    private static String toStringLocation(GeoLocation value, CodeSystem[] codeSystems) {
        if (value == null) {
            return null;
        }

        String code = getCode(value, codeSystems);
        // Null only when the location has neither a matching code variant nor a plain code, and
        // then the whole result is null.
        if (null == code) {
            return null;
        }
        StringBuilder sb = new StringBuilder(code);
        if (value.getType() == LocationType.AIRPORT) {
            GeoLocation parent = DictionaryCache.get().resolveReference(value.getParent());
            if (parent != null) {
                sb.append(',').append(getCode(parent, codeSystems));
            }
        }
        Country country = DictionaryCache.get().resolveReference(value.getCountry());
        if (country != null) {
            sb.append(',').append(getCode(country, codeSystems));
        }
        return sb.toString();
    }

    /**
     * Returns the first non-null variant in the given code-system order, else the dictionary
     * entry's plain code.
     */
    private static String getCode(BaseDictionary value, CodeSystem[] codeSystems) {
        for (CodeSystem sys : codeSystems) {
            String code = value.getCodeVariants().get(sys.name());
            if (null != code) {
                return code;
            }
        }
        return value.getCode();
    }

}
