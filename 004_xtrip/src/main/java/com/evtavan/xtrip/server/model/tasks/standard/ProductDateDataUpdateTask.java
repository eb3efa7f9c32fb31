/*
 * Scans every model contract found through the contract index for rule results whose value is a
 * ProductDateData that has a period type but no period data. For each such result it creates a
 * ProductPeriodData carrying that type and attaches it. A contract is saved only when at least one
 * of its results was filled in, and the saved version is tagged with a fixed data source. Progress
 * goes to the callback while iterating, and a stop request ends the job early without calling
 * taskFinished.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.ProductDateData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContractIndex;
import com.evtavan.xtrip.common.model.system.ProductPeriodData;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class ProductDateDataUpdateTask extends BaseLongRunningTask<Serializable> {
    @Override
    public void toXML(Element elm) throws Exception {
    // empty implementation
    }

    @Override
    public void fromXML(Element elm) throws Exception {
    // empty implementation
    }

    @Override
    public void configure(Serializable configuration) throws Exception {
    // empty implementation
    }

    @Override
    public L10nMessage getDescription() {
        return L10nResourcesManager.createL10nMessage(Messages.ProductDateDataUpdateTask_description);
    }

    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("productDateData update started");
        SearchQuery query = new SearchQuery();
        // An empty query matches all index entries. Null sources are removed, and collecting into
        // a set means a contract referenced by several index entries is processed once.
        Set<EntityReference<ModelContract>> modelContractReferences = EntityStorage.get().search(ModelContractIndex.class, query).getData().stream().map(ModelContractIndex::getSource).filter(Objects::nonNull).collect(Collectors.toSet());
        int count =modelContractReferences.size();
        int n = 0;
        for (EntityReference<ModelContract> modelContractRef: modelContractReferences) {
            // Checked once per contract, so a stop takes effect only between contracts; returning
            // here skips both taskFinished and the final log line.
            if (isToBeStopped()) {
                log.debug("task is interrupted");
                return;
            }
            // Integer percentage of contracts handled so far: n = 10 of count = 40 gives 100 * 10
            // / 40 = 25. count is nonzero here because the loop body runs only for a non-empty
            // set.
            byte progress = (byte) (100 * n / count);
            log.debug(String.format("processing %s, %s of %s", modelContractRef, n, count));
            // The callback is called only when n is a multiple of ten, so at n = 0, 10, 20 and so
            // on, not on every contract.
            if (n % 10 == 0) callback.updateProgress(progress);
            EntityContainer<ModelContract> modelContractCtr = EntityStorage.get().resolve(modelContractRef);
            if (modelContractCtr == null) continue;
            ModelContract modelContract = modelContractCtr.getEntity();
            if (modelContract == null) continue;
            RuleSet ruleSet = modelContract.getRuleSet();
            if (ruleSet == null) continue;
            boolean save = false;
            for (RuleSettings ruleSettings: ruleSet.getRules()) for (RuleResult ruleResult: ruleSettings.getResults()) {
                if (ruleResult.getValue() instanceof ProductDateData) {
                    ProductDateData productDateData = (ProductDateData) ruleResult.getValue();
                    log.debug(String.format("processing %s", productDateData));
                    // Results that already have period data, or have no period type, are left
                    // untouched, so a second run finds nothing left to fill and saves nothing.
                    if (productDateData.getProductPeriodType() != null && productDateData.getProductPeriodData() == null) {
                        ProductPeriodData productPeriodData = new ProductPeriodData();
                        productPeriodData.setProductPeriodType(productDateData.getProductPeriodType());
                        productDateData.setProductPeriodData(productPeriodData);
                        save = true;
                    }
                }
            }
            if (save) try {
                // Marks the version being saved as written by this task, so the change can be told
                // apart from other writers.
                modelContractCtr.getVersionInfo().setDataSource("product-date-data-update-task");
                EntityStorage.get().save(modelContractCtr, true);
            } catch (Exception e) {
                // A failed save is only logged at debug level; the loop goes on with the next
                // contract and the task still finishes normally.
                log.debug(String.format("unable to save %s", modelContractCtr));
            }
            ++n;
        }
        callback.taskFinished();
        log.debug("productDateData update finished");
    }
}
