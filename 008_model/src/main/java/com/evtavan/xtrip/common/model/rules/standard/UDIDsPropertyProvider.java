package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.util.List;

/**
 * Набор свойств объекта правил (свойства читаются ограничениями по именам геттеров)
 */
public interface UDIDsPropertyProvider {

	/**
	 * Both getters are looked up by name, so renaming either breaks rules that refer to it.
	 */
	List<CostCode> getCostCodes();

	List<EntityReference<Organization>> getEmployersOfBookingAgent();
}
