/*
 * Setup update step that builds a pipe-separated list of GDS names and stores it as the value of
 * the GDS_CHOICE_SETTINGS preference in the dictionary. The list comes from walking
 * GdsName.values() and keeping only names found in a fixed list, so the order follows the enum and
 * any listed name with no enum constant is dropped. If the cached preference exists it is updated
 * in place; otherwise a new one is built with a fresh uid. Either way it is tagged with this
 * handler as data source and saved through DictionaryStorage.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.server.storage.DictionaryStorage;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Шаг обновления 'GDS interface setting update', его суть - записать для НСИ-элемента Preference с кодом GDS_CHOICE_SETTINGS
 * настройки для следующих GDS: SABRE, SIRENA, GABRIEL, WEB_SITE, UFS, EXPRESS, TELETRAIN, INMOB, SPGD, HOTELBOOK, EVBERIO, RENAISSANCE
 */
public class GdsInterfaceSettingsUpdateHandler implements SetupUpdateHandler {

	/**
	 * Names are matched by exact string against GdsName.name(), so spelling and case must match
	 * the enum constants.
	 */
	private static final List<String> MOM_BASIC_GDS_LIST = new ArrayList<String>() {{
		add("SABRE");
		add("SIRENA");
		add("GABRIEL");
		add("WEB_SITE");
		add("UFS");
		add("EXPRESS");
		add("TELETRAIN");
		add("INMOB");
		add("SPGD");
		add("HOTELBOOK");
		add("EVBERIO");
		add("RENAISSANCE");
	}};

	@Override
	public void execute(Element command) throws Exception {
		Logger log = LoggerFactory.getLogger(getClass());
		log.debug("GDS interface setting update");
		StringBuilder settings = new StringBuilder();
		for (GdsName gds : GdsName.values()) {
			if (MOM_BASIC_GDS_LIST.contains(gds.name())) {
				// The separator is added only once something is already appended, e.g. SABRE then
				// SIRENA gives SABRE|SIRENA, with no leading or trailing pipe.
				settings.append(settings.length() > 0 ? "|" : "").append(gds.name());
			}
		}
		Map<String, Preference> map = DictionaryCache.get().getAll(Preference.class);
		Preference gdsSettingsPreference = map.get(PreferenceKey.GDS_CHOICE_SETTINGS.name());
		if (gdsSettingsPreference != null) {
			gdsSettingsPreference.setValue(settings.toString());
			// A cached preference can lack its typed key, so it is filled here and the saved
			// record carries both code and key.
			if (gdsSettingsPreference.getKey() == null) {
				gdsSettingsPreference.setKey(PreferenceKey.GDS_CHOICE_SETTINGS);
			}
		} else {
			gdsSettingsPreference = new Preference();
			gdsSettingsPreference.setUid(UUIDGenerator.generate().toString());
			gdsSettingsPreference.setCode(PreferenceKey.GDS_CHOICE_SETTINGS.name());
			gdsSettingsPreference.setKey(PreferenceKey.GDS_CHOICE_SETTINGS);
			gdsSettingsPreference.setValue(settings.toString());
		}
		// Set after the branch so that both updated and newly created preferences record this
		// handler as their source.
		gdsSettingsPreference.setDataSource("GdsInterfaceSettingsUpdateHandler");
		DictionaryStorage.get().save(gdsSettingsPreference);
		log.debug("GDS interface setting update finished");
	}
}
