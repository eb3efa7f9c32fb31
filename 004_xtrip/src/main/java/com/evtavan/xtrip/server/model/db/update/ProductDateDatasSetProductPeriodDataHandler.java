/*
 * updateProductDateData walks every ModelContract referenced from a ModelContractIndex search.
 * Within each contract's rule set, any ProductDateData rule result that has a product period type
 * but no ProductPeriodData gets a new ProductPeriodData with that same type. It resolves each
 * reference, changes the rule results in place and saves the whole contract with
 * "set-product-period-data" as the data source.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductDateData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContractIndex;
import com.evtavan.xtrip.common.model.system.ProductPeriodData;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Element;

public class ProductDateDatasSetProductPeriodDataHandler implements SetupUpdateHandler {

    private final Log log = LogFactory.getLog(getClass());

    @Override
    public void execute(Element command) throws Exception {
    }

    private void updateProductDateData() {
        log.debug("productDateDatas set productPeriodData started");
        SearchQuery query = new SearchQuery();
        // An empty SearchQuery is used here. Null sources are dropped, and collecting into a Set
        // removes duplicate references, so each contract is resolved once.
        Set<EntityReference<ModelContract>> modelContractReferences = EntityStorage.get().search(ModelContractIndex.class, query).getData().stream().map(ModelContractIndex::getSource).filter(Objects::nonNull).collect(Collectors.toSet());
        for (EntityReference<ModelContract> modelContractRef : modelContractReferences) {
            log.debug(String.format("processing %s", modelContractRef));
            EntityContainer<ModelContract> modelContractCtr = EntityStorage.get().resolve(modelContractRef);
            // A missing container, entity or rule set skips the contract without saving it.
            if (modelContractCtr == null) continue;
            ModelContract modelContract = modelContractCtr.getEntity();
            if (modelContract == null) continue;
            RuleSet ruleSet = modelContract.getRuleSet();
            if (ruleSet == null) continue;
            for (RuleSettings ruleSettings : ruleSet.getRules()) {
                for (RuleResult ruleResult : ruleSettings.getResults()) {
                    if (ruleResult.getValue() instanceof ProductDateData) {
                        ProductDateData productDateData = (ProductDateData) ruleResult.getValue();
                        log.debug(String.format("processing %s", productDateData));
                        // Results with a null period type, or that already hold ProductPeriodData,
                        // are left as they are, so a second run fills in nothing new.
                        if (productDateData.getProductPeriodType() != null && productDateData.getProductPeriodData() == null) {
                            ProductPeriodData productPeriodData = new ProductPeriodData();
                            productPeriodData.setProductPeriodType(productDateData.getProductPeriodType());
                            productDateData.setProductPeriodData(productPeriodData);
                        }
                    }
                }
            }
            // Every contract that reaches this point is saved, whether or not any of its results
            // changed.
            try{
                modelContractCtr.getVersionInfo().setDataSource("set-product-period-data");
                EntityStorage.get().save(modelContractCtr, true);
            }catch(Exception e) {
                log.debug(String.format("unable to save %s", modelContractCtr));
            }
        }
        log.debug("productDateDatas set productPeriodData finished");
    }

}
