/*
 * Deprecated scheduled reindex task whose only override gives the base task the Organization
 * class, cast unchecked to the generic type.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.profile.Organization;

@Deprecated
public class UpdateOrganizationBalanceTask extends BaseReindexScheduledTask {
	@SuppressWarnings("unchecked")
	@Override
	protected <E extends BaseEntity> Class<E> getEntityType() {
		return (Class<E>) Organization.class;
	}
}
