/*
 * Synchronizes stored mid-office countries with the country dictionary that the hotels aggregator
 * returns. process takes the aggregator response and the long-running task callback from the
 * context; both are mandatory. It hands them to processCountries, which walks the countries in
 * order and matches each one to a stored Country through any of its codes. When the aggregator's
 * SYSTEM code differs from the stored HOTEL_AGGREGATOR code variant, the new code is written and
 * the country is saved. Progress, warnings, incidents and a closing summary go through the
 * callback, and the callback can also stop the loop between countries.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.getCountries;

import com.evtavan.hotels.web.ws.CodeEntry;
import com.evtavan.hotels.web.ws.CodeSystem;
import com.evtavan.hotels.web.ws.CountryDictionary;
import com.evtavan.hotels.web.ws.CountryInfo;
import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsBaseHelper;
import com.evtavan.xtrip.server.hotels2.ibus.tasks.Hotels2TasksHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;
import com.evtavan.xtrip.server.storage.DictionaryStorage;

import java.util.stream.Collectors;

public class GetCountriesResponseProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CountryDictionary response = (CountryDictionary) ctx.getMandatoryObject(IBusHotelsContextKeys.HOTELS_AGGREGATOR_RESPONSE);
        LongRunningTaskCallback callback = (LongRunningTaskCallback) ctx.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
        processCountries(response.getCountries(), callback);

    }

    private void processCountries(CountryDictionary.Countries aggregatorCountries, LongRunningTaskCallback callback) throws Exception {
        // With no countries element, the task reports a message and sets progress straight to 100
        // instead of looping.
        if (aggregatorCountries == null) {
            Hotels2TasksHelper.addMessageToCallback(callback, "No countries received from aggregator");
            callback.updateProgress((byte) 100);
            return;
        }
        int updatedCountries = 0;
        for (int i = 0; i < aggregatorCountries.getCountry().size(); i++) {
            // The stop flag is checked before each country. A stopped task returns after a single
            // message, so no summary is written and countries already saved stay saved.
            if (callback.isToBeStopped()) {
                Hotels2TasksHelper.addMessageToCallback(callback, "Task is interrupted");
                return;
            }
            CountryInfo countryInfo = aggregatorCountries.getCountry().get(i);
            Country country = searchMidofficeCountry(countryInfo);
            // A country that matches nothing in the dictionary is logged as an incident with all
            // its codes and translations, then skipped. It is not counted as updated and does not
            // update progress for that index.
            if (country == null) {
                IncidentsLog.reportStackTrace(
                        String.format("Missing country in dictionary: Codes: %s; Names: %s",
                                countryInfo.getCodes().stream().map(codeEntry -> codeEntry.getSystem().name() + ":" + codeEntry.getCode()).collect(Collectors.joining(", ")),
                                countryInfo.getTranslations().stream().map(translationEntry -> translationEntry.getLang() + ":" + translationEntry.getValue()).collect(Collectors.joining(", "))
                        )
                );
                continue;
            }
            boolean isUpdated = updateMidofficeCountry(country, countryInfo, callback);
            if (isUpdated) {
                updatedCountries++;
            }
            // Integer arithmetic truncates the percentage, so with 250 countries and i = 120 the
            // value is 100*120/250 = 48. Only indexes 0, 10, 20 and so on report it, so this loop
            // reports values below 100.
            byte progress = (byte) (100 * i / aggregatorCountries.getCountry().size());
            if (i % 10 == 0) callback.updateProgress(progress);
        }
        // The total counts every received country, including unmatched ones, while the updated
        // count only includes saved ones.
        String message = String.format("Countries synchronization finished, total countries: %s, updated countries: %s",
                aggregatorCountries.getCountry().size(), updatedCountries);
        Hotels2TasksHelper.addMessageToCallback(callback, message);
    }

    /**
     * Codes are tried in list order whatever their system, and the first code that resolves to a
     * stored Country wins. The method returns null when none resolve, including when the code list
     * is empty.
     */
    private Country searchMidofficeCountry(CountryInfo countryInfo) {
        for (CodeEntry entry : countryInfo.getCodes()) {
            DictionaryReference<Country> countryRef = HotelsBaseHelper.resolveNativeCode(Country.class, entry.getCode());
            Country resolve = DictHelper.resolve(countryRef);
            if (resolve != null) {
                return resolve;
            }
        }
        return null;
    }

    private boolean updateMidofficeCountry(Country country, CountryInfo countryInfo, LongRunningTaskCallback callback) throws Exception {
        // Takes the first code whose system is SYSTEM, or null when there is none.
        String newCode = countryInfo.getCodes().stream()
                .filter(codeEntry -> codeEntry.getSystem() == CodeSystem.SYSTEM)
                .map(CodeEntry::getCode).findFirst().orElse(null);
        // A missing or blank SYSTEM code only adds a warning; the country is left unchanged and
        // false is returned.
        if (TextUtil.isBlank(newCode)) {
            String message = String.format("%s doesn't have old aggregator code", countryToString(countryInfo));
            Hotels2TasksHelper.addWarningToCallback(callback, message);
        } else {
            String currCode = country.getCodeVariants().get(com.evtavan.xtrip.common.model.dict.CodeSystem.HOTEL_AGGREGATOR.name());
            // A stored variant that is null or different triggers an update. A warning is added
            // only when an existing non-blank code gets replaced, so a first assignment is silent.
            if (!newCode.equals(currCode)) {
                if (TextUtil.nonBlank(currCode)) {
                    String message = String.format("%s had old aggregator code %s, new code = %s. Aggregator country: %s",
                            country, currCode, newCode, countryToString(countryInfo));
                    Hotels2TasksHelper.addWarningToCallback(callback, message);
                }
                country.getCodeVariants().put(com.evtavan.xtrip.common.model.dict.CodeSystem.HOTEL_AGGREGATOR.name(), newCode);
                // The data source labels this task as the origin of the change before the country
                // is persisted. Returning true makes the caller count it as updated.
                country.setDataSource("HotelTask-getCountries");
                DictionaryStorage.get().save(country);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds text such as "en: Spain; es: España (SYSTEM: 12)": translations joined with "; ",
     * followed by the codes in parentheses only when any codes exist.
     */
    private String countryToString(CountryInfo country) {
        String result = country.getTranslations().stream()
                .map(translation -> translation.getLang() + ": " +  translation.getValue())
                .collect(Collectors.joining("; "));
        if (!country.getCodes().isEmpty()) {
            result += " (";
            result += country.getCodes().stream()
                    .map(code -> code.getSystem().name() + ": " +  code.getCode())
                    .collect(Collectors.joining("; "));
            result += ")";
        }
        return result;
    }

}
