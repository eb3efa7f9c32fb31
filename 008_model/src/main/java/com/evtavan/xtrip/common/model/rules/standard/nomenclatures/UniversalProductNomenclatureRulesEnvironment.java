/*
 * Keeps the rules environment in step with universal product descriptions. initializeEnvironment
 * registers one nomenclature rule target per description. The nested cache listener re-registers a
 * description whenever the entity cache reports it modified, after resolving it through
 * EntityStorage. Target ids come from getRuleTargetId, and display names come from the
 * description's name.
 */
package com.evtavan.xtrip.common.model.rules.standard.nomenclatures;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.util.Collection;
import java.util.List;

/**
 * Окружение правил номенклатур универсальных продуктов: для каждого описания универсального
 * продукта регистрирует цель правил номенклатур
 */
public class UniversalProductNomenclatureRulesEnvironment {

	/**
	 * Обновляет окружение при изменении описаний универсальных продуктов
	 */
	public static class UniversalProductDescriptionNomenclatureEntityCacheListener implements EntityCacheManager.EntityCacheListener {

		private final UniversalProductNomenclatureRulesEnvironment environment;

		public UniversalProductDescriptionNomenclatureEntityCacheListener(UniversalProductNomenclatureRulesEnvironment environment) {
			this.environment = environment;
		}

		@Override
		@SuppressWarnings("unchecked")
		public void entitiesModified(Collection<EntityReference<?>> references) {
			// References of other types are ignored. The unchecked cast follows an exact class
			// comparison, so a reference typed with a subclass of UniversalProductDescription
			// would not match.
			for (EntityReference<?> ref : references)
				if (UniversalProductDescription.class.equals(ref.getType()))
					environment.register(EntityStorage.get().resolve((EntityReference<UniversalProductDescription>) ref));
		}
	}

	/**
	 * Null gives null. Otherwise a description whose uid is abc gives
	 * nomenclature-universal-product-abc.
	 */
	public static String getRuleTargetId(EntityReference<UniversalProductDescription> description) {
		return description == null ? null : "nomenclature-universal-product-" + description.getUid();
	}

	public void initializeEnvironment(List<EntityContainer<UniversalProductDescription>> descriptions) {
		// A null list fails here, while null elements reach register and are skipped there.
		descriptions.forEach(this::register);
	}

	void register(EntityContainer<UniversalProductDescription> ctr) {
		// Null containers, including a null returned by resolve in the listener, are skipped. Each
		// call registers a one-element target array.
		if (ctr != null)
			RulesEnvironment.get().registerTargets(new RuleTarget[]{new RuleTarget(getRuleTargetId(ctr.toReference()), ctr.getEntity().getName())});
	}
}
