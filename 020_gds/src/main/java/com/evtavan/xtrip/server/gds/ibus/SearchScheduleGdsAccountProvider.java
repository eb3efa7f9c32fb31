/*
 * Builds the list of booking system accounts a schedule search fans out to. It reads the common
 * GDS settings from the context, resolves each configured schedule account reference into an
 * entity container through EntityStorage, and returns them in configuration order.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.model.CommonGdsSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchScheduleGdsAccountProvider extends BaseTargetsProvider<EntityContainer<? extends BaseGdsAccount>> {
	@Override
	public Collection<EntityContainer<? extends BaseGdsAccount>> getTargets(MessageContext ctx) throws Exception {
		CommonGdsSettings settings = (CommonGdsSettings) ctx.getMandatoryObject(IBusGdsContextKeys.COMMON_GDS_SETTINGS);
		// The list is sized to the reference count; an empty configuration gives an empty target
		// list.
		List<EntityContainer<? extends BaseGdsAccount>> result = new ArrayList<>(settings.getScheduleGdsAccounts().size());
		for (EntityReference<? extends BaseGdsAccount> accountRef : settings.getScheduleGdsAccounts()) {
			// Each reference is resolved on every call, so entities are looked up afresh for each
			// search.
			result.add(EntityStorage.get().resolve(accountRef));
		}
		return result;
	}
}
