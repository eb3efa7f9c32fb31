package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface SubagentPropertiesProvider {

	/**
	 * Only a setter is declared; implementors receive the subagency through it.
	 */
	void setSubagency(EntityReference<Organization> subagency);
}
