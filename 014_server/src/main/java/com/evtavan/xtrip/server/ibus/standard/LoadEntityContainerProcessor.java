/*
 * Resolves an entity reference from the context into its container through EntityStorage, stores
 * the container and optionally also the contained entity. The container and reference keys default
 * to NEW_ENTITY_CONTAINER_VERSION and ENTITY_REFERENCE when their parameters are blank. The entity
 * key has no default.
 */
package com.evtavan.xtrip.server.ibus.standard;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class LoadEntityContainerProcessor  extends BaseProcessor{
	
	private String containerKey, referenceKey, entityKey; 
	
	@Override
	public void configure(Map<String, String> parameters) {
		this.containerKey = getKey(parameters, "container-key", IBusStandardContextKeys.NEW_ENTITY_CONTAINER_VERSION);
		this.referenceKey = getKey(parameters, "reference-key", IBusStandardContextKeys.ENTITY_REFERENCE);
		// Optional: when this parameter is absent or blank, process skips storing the entity.
		this.entityKey = parameters.get("entity-key");
	}

	
	private String getKey(Map<String, String> parameters, String key, IBusStandardContextKeys def){
		String value = parameters.get(key);
		return TextUtil.isBlank(value)?def.name():value;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityReference<BaseEntity> ref = (EntityReference<BaseEntity>)ctx.getMandatoryObject(referenceKey);
		EntityContainer<BaseEntity> container = EntityStorage.get().resolve(ref);
		// The container is put even when resolve returns null; the entity is put only for a
		// non-null container.
		ctx.putObject(containerKey, container);
		if(container!=null && !TextUtil.isBlank(entityKey)){
			ctx.putObject(entityKey, container.getEntity());
		}
	}

}
