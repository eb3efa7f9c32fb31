/*
 * Keeps one common airline settings entity under a fixed uid in entity storage. The container
 * getter resolves it there and creates and saves it on first use, and the entity getter unwraps
 * that container.
 */
package com.evtavan.xtrip.common.gds.rules.airline;

import com.evtavan.xtrip.common.gds.model.CommonAirlineSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;

/**
 * Общие настройки авиакомпаний: единственный объект с постоянным идентификатором, создаётся при
 * первом обращении
 */
public final class CommonAirlineRulesHelper {

	private static final String SETTINGS_UID = String.format("%s_settings", CommonAirlineSettings.class.getName());

	private CommonAirlineRulesHelper() {
	}

	public static EntityContainer<CommonAirlineSettings> getCommonAirlineSettingsContainer() throws Exception {
		EntityContainer<CommonAirlineSettings> ctr = EntityStorage.get().resolve(new EntityReference<>(SETTINGS_UID, CommonAirlineSettings.class, null));
		// Nothing is stored under the uid yet, so a new named entity is given that uid and saved,
		// and later calls resolve it instead.
		if (ctr == null) {
			CommonAirlineSettings settings = new CommonAirlineSettings();
			settings.setName("Common airline settings");
			ctr = EntityContainer.create(settings);
			ctr.setUid(SETTINGS_UID);
			EntityStorage.get().save(ctr, true);
		}
		return ctr;
	}

	public static CommonAirlineSettings getCommonAirlineSettings() throws Exception {
		return getCommonAirlineSettingsContainer().getEntity();
	}
}
