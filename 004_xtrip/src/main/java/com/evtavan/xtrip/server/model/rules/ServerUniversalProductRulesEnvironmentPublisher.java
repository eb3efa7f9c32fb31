/*
 * Builds the two universal-product rule environments from every stored product description and
 * keeps them current. It reads all description index entries once, collecting their source
 * references for the rule environment and resolved containers for the nomenclature environment.
 * Each environment is initialized first and then registered as an entity cache listener, so
 * description changes made after startup reach it.
 */
package com.evtavan.xtrip.server.model.rules;

import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescription;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescriptionIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.cache.EntityCacheManager;
import com.evtavan.xtrip.common.model.rules.standard.UniversalProductRuleEnvironment;
import com.evtavan.xtrip.common.model.rules.standard.nomenclatures.UniversalProductNomenclatureRulesEnvironment;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Паблишер окружения правил для универсальных продуктов
 *
 */
public class ServerUniversalProductRulesEnvironmentPublisher implements Publisher {
    @Override
    public void publish() throws Exception {
        List<EntityReference<UniversalProductDescription>> descriptionsRefs = new ArrayList<>();
        List<EntityContainer<UniversalProductDescription>> descriptionsCtrs = new ArrayList<>();
        // An empty SearchQuery is used here to read every description index; the double cast only
        // retypes the raw search result.
        for (UniversalProductDescriptionIndex idx : (List<UniversalProductDescriptionIndex>) (List)
                EntityStorage.get().search(UniversalProductDescriptionIndex.class, new SearchQuery()).getData()) {
            descriptionsRefs.add(idx.getSource());
            // Resolves each description one by one, one storage lookup per index entry, because
            // the nomenclature environment needs full containers rather than references.
            descriptionsCtrs.add(EntityStorage.get().resolve(idx.getSource()));
        }

        UniversalProductRuleEnvironment environment = new UniversalProductRuleEnvironment();
        environment.initializeEnvironment(descriptionsRefs);

        // Registered after initialization so the listener updates an environment that is already
        // filled.
        EntityCacheManager.get().registerCacheListener(
                new UniversalProductRuleEnvironment.UniversalProductDescriptionEntityCacheListener(environment));

        UniversalProductNomenclatureRulesEnvironment nomenclatureEnvironment = new UniversalProductNomenclatureRulesEnvironment();
        // Built from the same snapshot as the rule environment, so both start from the same set of
        // descriptions.
        nomenclatureEnvironment.initializeEnvironment(descriptionsCtrs);

        EntityCacheManager.get().registerCacheListener(
                new UniversalProductNomenclatureRulesEnvironment.UniversalProductDescriptionNomenclatureEntityCacheListener(nomenclatureEnvironment));
    }
}
