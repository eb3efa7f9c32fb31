package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Person;

import java.util.Collection;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface TravellersPropertyProvider {

	/**
	 * Constraints read this by its getter name, so renaming it breaks existing rules.
	 */
	Collection<EntityReference<Person>> getTravellers();
}
