/*
 * Replaces the airline reference of each cached BrandName with a plain airline code: where the
 * reference resolves, it stores the code, clears the reference, tags the data source and saves the
 * entry to DictionaryStorage.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BrandName;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Collection;
import java.util.Map;

import org.w3c.dom.Element;

public class BrandNameAirlineCodeUpdateHandler implements SetupUpdateHandler{
    @Override
    public void execute(Element command) throws Exception {
        Collection<BrandName> brandNames = DictionaryCache.get().getAll(BrandName.class).values();
        for(BrandName brandName: brandNames){
            Airline airline = DictHelper.resolve(brandName.getAirline());
            // Brand names whose airline does not resolve are left untouched and keep their
            // reference.
            if(airline!=null) {
                Map<String, String> codeVariants = airline.getCodeVariants();
                // The IATA variant wins and CRT is the fallback. Example: variants {IATA: SU, CRT:
                // X} give SU, only {CRT: X} gives X, neither gives null. An IATA key mapped to
                // null still yields null, because getOrDefault falls back only when the key is
                // absent.
                String airlineCode = codeVariants.getOrDefault(CodeSystem.IATA.name(), codeVariants.get(CodeSystem.CRT.name()));
                brandName.setAirlineCode(airlineCode);
                brandName.setAirline(null);
                brandName.setDataSource("BrandNameAirlineCodeUpdateHandler");
                DictionaryStorage.get().save(brandName);
            }
        }
    }
}
