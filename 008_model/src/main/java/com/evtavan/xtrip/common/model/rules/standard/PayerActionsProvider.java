package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;

/**
 * Набор действий правил, задающих плательщика форм оплаты
 */
public interface PayerActionsProvider {

	/**
	 * This is the rule result that the caller reads back, while the property providers are what
	 * constraints read.
	 */
	EntityReference<Organization> getPayer();
}
