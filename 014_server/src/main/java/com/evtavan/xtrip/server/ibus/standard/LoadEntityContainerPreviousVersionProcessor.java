/*
 * Puts the version just before the newest one of an entity container into the context. The
 * container is read from the new-container key. The previous version is loaded from EntityStorage
 * by type, uid and version index, and null is stored when there is no earlier version.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class LoadEntityContainerPreviousVersionProcessor extends
		BaseProcessor {
	private String newContainerKey, oldContainerKey;

	@Override
	public void configure(Map<String, String> parameters) {

		this.newContainerKey = getKey(parameters, "new-container-key",
				IBusStandardContextKeys.NEW_ENTITY_CONTAINER_VERSION);
		this.oldContainerKey = getKey(parameters, "old-container-key",
				IBusStandardContextKeys.OLD_ENTITY_CONTAINER_VERSION);

	}

	private String getKey(Map<String, String> parameters, String key,
			IBusStandardContextKeys def) {
		String value = parameters.get(key);
		// A blank or absent parameter falls back to the enum name; for example, no
		// "old-container-key" gives OLD_ENTITY_CONTAINER_VERSION.
		return TextUtil.isBlank(value) ? def.name() : value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<BaseEntity> ctr = (EntityContainer<BaseEntity>) ctx
				.getMandatoryObject(newContainerKey);
		int versionsCount = ctr.getVersionsCount();
		// Example: versionsCount 3 loads index 1; with only 1 version, the old key receives null.
		ctx.putObject(oldContainerKey,
				versionsCount>1 ? EntityStorage.get().load(ctr.getEntityType(), ctr.getUid(), versionsCount-2)
						: null);
	}
}
