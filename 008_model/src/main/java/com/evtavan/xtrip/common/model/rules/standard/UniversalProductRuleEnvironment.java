/*
 * Turns each universal product description into rule elements: a target named after the
 * description and one property per custom parameter. initializeEnvironment registers a given list,
 * and the nested listener registers descriptions again whenever the entity cache reports them
 * modified. A registered property reads its parameter by taking the map returned by
 * getCustomParameters and looking up the parameter id.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductCustomParameterDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.model.helpers.UniversalProductHelper;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Окружение правил универсальных продуктов: для каждого описания универсального продукта
 * регистрирует цель правил и свойства по его дополнительным параметрам
 */
public class UniversalProductRuleEnvironment {

	/**
	 * Обновляет окружение при изменении описаний универсальных продуктов
	 */
	public static class UniversalProductDescriptionEntityCacheListener implements EntityCacheManager.EntityCacheListener {

		private final UniversalProductRuleEnvironment environment;

		public UniversalProductDescriptionEntityCacheListener(UniversalProductRuleEnvironment environment) {
			this.environment = environment;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void entitiesModified(Collection<EntityReference<?>> references) {
			// References of other entity types are skipped; the unchecked cast relies on this type
			// check.
			for (EntityReference<?> ref : references)
				if (UniversalProductDescription.class.equals(ref.getType()))
					environment.register((EntityReference<UniversalProductDescription>) ref);
		}
	}

	public void initializeEnvironment(List<EntityReference<UniversalProductDescription>> descriptions) {
		descriptions.forEach(this::register);
	}

	void register(EntityReference<UniversalProductDescription> ref) {
		EntityContainer<UniversalProductDescription> ctr = EntityStorage.get().resolve(ref);
		// A description that no longer resolves from storage registers nothing.
		if (ctr == null)
			return;
		String targetId = UniversalProductHelper.getRuleTargetId(ref);
		RulesEnvironment.get().registerTargets(new RuleTarget[]{new RuleTarget(targetId, ctr.getEntity().getName())});
		// Property ids join the target id and the parameter id with a hyphen, so target U with
		// parameter p1 gives U-p1. The ids therefore stay unique across descriptions as long as
		// the target ids do.
		for (UniversalProductCustomParameterDescription parameter : ctr.getEntity().getCustomParameters())
			RulesEnvironment.get().registerProperties(new RuleProperty[]{new CustomParameterProperty(targetId + "-" + parameter.getId(),
					parameter.getDisplayName(), parameter.getId())});
	}

	/**
	 * Свойство - значение дополнительного параметра универсального продукта
	 */
	private static class CustomParameterProperty extends RuleProperty {

		private static final long serialVersionUID = 1L;

		private final String parameterId;

		CustomParameterProperty(String id, String displayName, String parameterId) {
			// Every such property reads the same getter, getCustomParameters, and tells parameters
			// apart only by parameterId.
			super(id, displayName, "getCustomParameters");
			this.parameterId = parameterId;
		}

		@Override
		public Object getValue(Object propertySet) throws Exception {
			Object parameters = super.getValue(propertySet);
			// Any result that is not a map, including null, yields null, as does a map that lacks
			// the parameter id.
			return parameters instanceof Map ? ((Map<?, ?>) parameters).get(parameterId) : null;
		}
	}
}
