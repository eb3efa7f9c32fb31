/*
 * Setup migration that walks every model contract and splits the old combined fee flags on air
 * itinerary receipt rule results into separate agency and vendor flags. For each result whose
 * value is AirItineraryReceiptData with either old flag set, includeFees is copied to both the
 * agency and vendor fee flags, and includeFeesIntoTaxes to both into-taxes flags. A contract is
 * saved, tagged with this handler as data source, only if at least one result changed.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.AirItineraryReceiptData;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContractIndex;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.w3c.dom.Element;

public class ItineraryReceiptRuleSettingsMigrationHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        SearchQuery query = new SearchQuery();
        query.getPreferredProperties().add("uid");
        for (ModelContractIndex index : EntityStorage.get().search(ModelContractIndex.class, query).getData()) {
            EntityContainer<ModelContract> ctr = EntityStorage.get().resolve(index.getSource());
            boolean modified = false;
            // A null at any step gives an empty list, so the loop does nothing, modified stays
            // false, and the contract is not saved.
            List<RuleSettings> ruleSettings = Optional.ofNullable(ctr).map(EntityContainer::getEntity)
                    .map(BaseRulesContainer::getRuleSet).map(RuleSet::getRules).orElse(Collections.emptyList());
            for (RuleSettings rule : ruleSettings) {
                for (RuleResult result : rule.getResults()) {
                    // The instanceof test also skips results with a null value.
                    if (result.getValue() instanceof AirItineraryReceiptData) {
                        AirItineraryReceiptData receiptData = (AirItineraryReceiptData) result.getValue();
                        // Results with both old flags false are left alone, so new flags already
                        // set on them are not reset. Example: includeFees true and
                        // includeFeesIntoTaxes false sets both fee flags true and both into-taxes
                        // flags false.
                        if(receiptData.isIncludeFees() || receiptData.isIncludeFeesIntoTaxes()) {
                            receiptData.setIncludeAgencyFees(receiptData.isIncludeFees());
                            receiptData.setIncludeVendorFees(receiptData.isIncludeFees());
                            receiptData.setIncludeAgencyFeesIntoTaxes(receiptData.isIncludeFeesIntoTaxes());
                            receiptData.setIncludeVendorFeesIntoTaxes(receiptData.isIncludeFeesIntoTaxes());
                            modified = true;
                        }
                    }
                }
            }
            if (modified) {
                ctr.getVersionInfo().setDataSource("ItineraryReceiptRuleSettingsMigrationHandler");
                EntityStorage.get().save(ctr, true);
            }
        }
    }
}
