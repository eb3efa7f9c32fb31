/*
 * Corrects airline dictionary entries around the IATA code EO. Airlines found by IATA code EO
 * whose name contains "Hewa Bora" get a close date. Airlines found by CRT code "АЬ" get EO as
 * their IATA code and an open date. Both passes skip airlines with no translations, and they save
 * changed entries through DictionaryStorage with this class name as the data source.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.BaseResourceSetupUpdateHandler;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

public class OeCodeUpdateHandler extends BaseResourceSetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        Set<Airline> airlinesHB = DictionaryCache.get().lookup(Airline.class, "EO", CodeSystem.IATA.name());
        Set<Airline> airlinesIkar = DictionaryCache.get().lookup(Airline.class, "АЬ", CodeSystem.CRT.name());
        // The close-date pass works on the set fetched before the IATA pass changes any code, so
        // airlines that newly get EO below are not in it.
        setCloseDateHB(airlinesHB);
        setIata(airlinesIkar);
    }

    private void setIata(Set<Airline> airlinesIkar) throws Exception {
        for (Airline airline : airlinesIkar) {
            Map<Locale, String> translations = airline.getTranslations();
            if (translations.isEmpty()) {
                continue;
            }
            // An airline qualifies if any translation contains "Икар" or if its CRT variant equals
            // "АЬ".
            if (isContainName(translations.values(), "Икар") ||
                    airline.getCodeVariants().get(CodeSystem.CRT.name()).equals("АЬ")) {
                String iata = airline.getCodeVariants().get(CodeSystem.IATA.name());
                // Only an airline whose IATA code is blank or differs from EO is changed and
                // saved, so one already on EO is left alone.
                if (TextUtil.isBlank(iata) || (TextUtil.nonBlank(iata) && !iata.equals("EO"))) {
                    airline.getCodeVariants().put(CodeSystem.IATA.name(), "EO");
                    airline.setOpenDate(new SimpleDateFormat("yyyy-MM-dd").parse("2013-04-16"));
                    airline.setDataSource(OeCodeUpdateHandler.class.getSimpleName());
                    DictionaryStorage.get().save(airline);
                }
            }
        }
    }

    private void setCloseDateHB(Set<Airline> airlinesHB) throws Exception {
        for (Airline airline : airlinesHB) {
            Map<Locale, String> translations = airline.getTranslations();
            if (translations.isEmpty()) {
                continue;
            }
            // The name check alone decides, so a matching airline is saved again even if its close
            // date is already set.
            if (isContainName(translations.values(), "Hewa Bora")) {
                airline.setCloseDate(new SimpleDateFormat("yyyy-MM-dd").parse("2011-07-16"));
                airline.setDataSource(OeCodeUpdateHandler.class.getSimpleName());
                DictionaryStorage.get().save(airline);
            }
        }
    }

    /**
     * Uses a case-sensitive substring match over all the names, returning true at the first hit
     * and false for an empty collection.
     */
    private boolean isContainName(Collection<String> names, String value) {
        for (String s : names) {
            if (s.contains(value)) {
                return true;
            }
        }
        return false;
    }
}
