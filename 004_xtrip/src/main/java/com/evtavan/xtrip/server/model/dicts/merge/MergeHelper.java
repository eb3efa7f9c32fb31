/*
 * Reconciles dictionary entries (countries, aircraft and geographic locations) by finding an
 * existing entry that corresponds to a candidate and then copying the candidate's missing data
 * into it. The match methods pick the counterpart from a collection. The merge methods then fill
 * that counterpart's blank code variants and translations in place and never overwrite a non-blank
 * value. Code variants are keyed by CodeSystem constant names, and translations are looked up for
 * each locale from LocaleUtil.getAvailableLocales after normalising each stored key. The toString
 * overloads render entries as multi-line debug text built with DebugUtil.decorate.
 */
package com.evtavan.xtrip.server.model.dicts.merge;

import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.LocaleUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Collection;
import java.util.Locale;
import java.util.stream.Collectors;

class MergeHelper {



    /**
     * Mutates country only; candidateCountry is just read. For each CodeSystem, an absent or blank
     * code is filled with the candidate's trimmed code: if the country lacks a code and the
     * candidate holds " AB ", the country ends up with "AB". A non-blank existing code is kept
     * even when it differs from the candidate's.
     */
    static void merge(Country country, Country candidateCountry){
        for(CodeSystem codeSystem:CodeSystem.values()){
            if(TextUtil.isBlank(country.getCodeVariants().get(codeSystem.name()))) {
                String code = candidateCountry.getCodeVariants().get(codeSystem.name());
                if (!TextUtil.isBlank(code)) {
                    country.getCodeVariants().put(codeSystem.name(), code.trim());
                }
            }
        }

        // Stored translation keys need not equal the available locales exactly, so each key is
        // normalised before comparison and the first matching value is used. A missing or blank
        // translation is replaced by the candidate's trimmed one, stored under the available
        // locale rather than under the candidate's original key.
        for(Locale locale:LocaleUtil.getAvailableLocales()){
            String locationTranslation = country.getTranslations().entrySet().stream()
                    .filter(item->MiscUtil.equals(LocaleUtil.createNormalizedLocale(item.getKey()),locale))
                    .map(item->item.getValue()).findFirst().orElse(null);
            if(TextUtil.isBlank(locationTranslation)){
                String candidateLocationTranslation = candidateCountry.getTranslations().entrySet().stream()
                        .filter(item->MiscUtil.equals(LocaleUtil.createNormalizedLocale(item.getKey()),locale))
                        .map(item->item.getValue()).findFirst().orElse(null);
                if(!TextUtil.isBlank(candidateLocationTranslation)){
                    country.getTranslations().put(locale,candidateLocationTranslation.trim());
                }
            }
        }

    }

    /**
     * Same gap-filling as the Country overload: absent or blank code variants and translations of
     * aircraft are taken, trimmed, from candidateAircraft, and existing non-blank values stay.
     */
    static void merge(Aircraft aircraft, Aircraft candidateAircraft){
        for(CodeSystem codeSystem:CodeSystem.values()){
            if(TextUtil.isBlank(aircraft.getCodeVariants().get(codeSystem.name()))) {
                String code = candidateAircraft.getCodeVariants().get(codeSystem.name());
                if (!TextUtil.isBlank(code)) {
                    aircraft.getCodeVariants().put(codeSystem.name(), code.trim());
                }
            }
        }

        for(Locale locale:LocaleUtil.getAvailableLocales()){
            String locationTranslation = aircraft.getTranslations().entrySet().stream()
                    .filter(item->MiscUtil.equals(LocaleUtil.createNormalizedLocale(item.getKey()),locale))
                    .map(item->item.getValue()).findFirst().orElse(null);
            if(TextUtil.isBlank(locationTranslation)){
                String candidateLocationTranslation = candidateAircraft.getTranslations().entrySet().stream()
                        .filter(item->MiscUtil.equals(LocaleUtil.createNormalizedLocale(item.getKey()),locale))
                        .map(item->item.getValue()).findFirst().orElse(null);
                if(!TextUtil.isBlank(candidateLocationTranslation)){
                    aircraft.getTranslations().put(locale,candidateLocationTranslation.trim());
                }
            }
        }

    }


    /**
     * Returns the first country in the collection's iteration order that shares at least one code
     * with the candidate, or null when none does or the collection is empty. A code system counts
     * only when both sides hold a non-blank value, which TextUtil.isSame then compares with both
     * flags set. Two countries with no common code system therefore never match, whatever their
     * other fields.
     */
    static Country match(Country candidateCountry,Collection<Country> countries){
        for(Country country: countries) {
            boolean found = false;
            if (!found) {
                for (CodeSystem codeSystem : CodeSystem.values()) {
                    if (!TextUtil.isBlank(country.getCodeVariants().get(codeSystem.name()))
                            && !TextUtil.isBlank(candidateCountry.getCodeVariants().get(codeSystem.name()))) {
                        if (TextUtil.isSame(country.getCodeVariants().get(codeSystem.name())
                                , candidateCountry.getCodeVariants().get(codeSystem.name()), true, true)) {
                            found = true;
                            break;
                        }
                    }
                }
            }
            if (found) {
                return country;
            }
        }
        return null;
    }

    /**
     * Unlike the Country and GeoLocation matchers, this one compares only getCode() with equals
     * and ignores code variants; the first equal entry wins and null means no match.
     */
    static Aircraft match(Aircraft candidateAircraft,Collection<Aircraft> aircrafts){
        for(Aircraft aircraft: aircrafts){
            if(aircraft.getCode().equals(candidateAircraft.getCode())){
                return aircraft;
            }
        }
        return null;
    }

	/**
	 * Fills location's blank code variants and translations from candidateLocation exactly as the
	 * Country overload does; the type, code and country of location are not touched.
	 */
	static void merge(GeoLocation location, GeoLocation candidateLocation){
        for(CodeSystem codeSystem:CodeSystem.values()){
            if(TextUtil.isBlank(location.getCodeVariants().get(codeSystem.name()))) {
                String code = candidateLocation.getCodeVariants().get(codeSystem.name());
                if (!TextUtil.isBlank(code)) {
                    location.getCodeVariants().put(codeSystem.name(), code.trim());
                }
            }
        }

        for(Locale locale:LocaleUtil.getAvailableLocales()){
            String locationTranslation = location.getTranslations().entrySet().stream()
                    .filter(item->MiscUtil.equals(LocaleUtil.createNormalizedLocale(item.getKey()),locale))
                    .map(item->item.getValue()).findFirst().orElse(null);
            if(TextUtil.isBlank(locationTranslation)){
                String candidateLocationTranslation = candidateLocation.getTranslations().entrySet().stream()
                        .filter(item->MiscUtil.equals(LocaleUtil.createNormalizedLocale(item.getKey()),locale))
                        .map(item->item.getValue()).findFirst().orElse(null);
                if(!TextUtil.isBlank(candidateLocationTranslation)){
                    location.getTranslations().put(locale,candidateLocationTranslation.trim());
                }
            }
        }
    }
	
	/**
	 * Locations of a different type are skipped before any code is compared, so a candidate can
	 * only match an entry of its own type. Among those, the first with a common non-blank code
	 * under some CodeSystem that TextUtil.isSame accepts is returned; otherwise the result is
	 * null.
	 */
	static GeoLocation match(GeoLocation candidateLocation,Collection<GeoLocation> locations){
		for(GeoLocation location: locations) {
			boolean found = false;
			if (!found) {
				if (location.getType() != candidateLocation.getType()) {
                    continue;
                }
			}
			if (!found) {
				for (CodeSystem codeSystem : CodeSystem.values()) {
					if (!TextUtil.isBlank(location.getCodeVariants().get(codeSystem.name()))
							&& !TextUtil.isBlank(candidateLocation.getCodeVariants().get(codeSystem.name()))) {
						if (TextUtil.isSame(location.getCodeVariants().get(codeSystem.name())
                                , candidateLocation.getCodeVariants().get(codeSystem.name()), true, true)) {
							found = true;
							break;
						}
					}
				}
			}
			if (found) {
				return location;
			}
		}
		return null;
	}

    /**
     * Two-line debug text: ("X", "1") gives "codeSystem -> X" followed by "code -> 1". It renders
     * code variant entries.
     */
    static String toString(String codeSystem,String code){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("codeSystem -> "+codeSystem);
        stringBuilder.append("\n");
        stringBuilder.append("code -> "+code);
        return stringBuilder.toString();
    }

    /**
     * Counterpart for translation entries, whose map keys are locales.
     */
    static String toString(Locale locale, String name){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("locale -> "+locale);
        stringBuilder.append("\n");
        stringBuilder.append("name -> "+name);
        return stringBuilder.toString();
    }

    /**
     * Writes the code line, then each code variant and translation entry rendered by the matching
     * two-line overload and wrapped by DebugUtil.decorate under the titles codeVariants and
     * translations.
     */
    static String toString(Country country){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("code -> "+country.getCode());
        stringBuilder.append("\n");
        stringBuilder.append(DebugUtil.decorate(country.
                getCodeVariants().
                entrySet().
                stream().
                map(value-> toString(value.getKey(),value.getValue())).
                collect(Collectors.toList()),null,"codeVariants",true));
        stringBuilder.append(DebugUtil.decorate(country.
                getTranslations().
                entrySet().
                stream().
                map(value-> toString(value.getKey(),value.getValue())).
                collect(Collectors.toList()),null,"translations",true));
        return stringBuilder.toString();
    }

    /**
     * Same layout as the Country variant with an extra country line, which uses the country
     * object's own string form.
     */
    static String toString(GeoLocation location){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("code -> "+location.getCode());
        stringBuilder.append("\n");
        stringBuilder.append("country -> "+location.getCountry());
        stringBuilder.append("\n");
        stringBuilder.append(DebugUtil.decorate(location.
                getCodeVariants().
                entrySet().
                stream().
                map(value-> toString(value.getKey(),value.getValue())).
                collect(Collectors.toList()),null,"codeVariants",true));
        stringBuilder.append(DebugUtil.decorate(location.
                getTranslations().
                entrySet().
                stream().
                map(value-> toString(value.getKey(),value.getValue())).
                collect(Collectors.toList()),null,"translations",true));
        return stringBuilder.toString();
    }
}
