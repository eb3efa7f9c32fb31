/*
 * Copies every cached MealPreferenceDict entry into a new SpecialServiceRequestDict in the MEALS
 * category and saves each one through DictionaryStorage. Each copy keeps the code and
 * translations, and also the abbreviation as its IATA code variant when there is one.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.MealPreferenceDict;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestCategory;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Element;

public class MealPreferenceDictMigrationHandler implements SetupUpdateHandler {
	@Override
	public void execute(Element command) throws Exception {
		for(MealPreferenceDict mpd:DictionaryCache.get().getAll(MealPreferenceDict.class).values()){
			SpecialServiceRequestDict ssrd=new SpecialServiceRequestDict();
			// A blank abbreviation adds no IATA variant, so that entry is saved without one.
			if(!StringUtils.isBlank(mpd.getAbbreviation())){
				ssrd.getCodeVariants().put(CodeSystem.IATA.name(),mpd.getAbbreviation());
			}
		    ssrd.setCode(mpd.getCode());
		    ssrd.getTranslations().putAll(mpd.getTranslations());
		    ssrd.setCategory(SpecialServiceRequestCategory.MEALS);
		    // Each saved entry records this handler's name as its data source.
		    ssrd.setDataSource("MealPreferenceDictMigrationHandler");
		    DictionaryStorage.get().save(ssrd);
		}
	}
}
