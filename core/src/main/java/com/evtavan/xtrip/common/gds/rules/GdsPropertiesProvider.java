package com.evtavan.xtrip.common.gds.rules;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;

/**
 * Набор свойств правил с учётной записью GDS и именем GDS
 */
public interface GdsPropertiesProvider {

	/**
	 * May return null; the GDS_ACCOUNT property then matches no condition.
	 */
	EntityReference<? extends BaseGdsAccount> getGdsAccount();

	String getGdsName();
}
