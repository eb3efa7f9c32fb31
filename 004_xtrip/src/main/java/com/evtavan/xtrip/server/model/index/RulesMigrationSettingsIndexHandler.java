/*
 * Builds the index record for rules migration settings. The uid becomes the navigation key, and
 * the name and date range are copied. The source contracts are listed, and the name, target
 * contract and one source entry are aggregated. Source contracts come from the detailed source
 * contract items when there are any, otherwise from the plain references.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.rules.RulesMigrationSettings;
import com.evtavan.xtrip.common.model.rules.RulesMigrationSettingsIndex;
import com.evtavan.xtrip.common.model.rules.RulesMigrationSettingsIndexData;
import com.evtavan.xtrip.common.model.rules.RulesMigrationSourceContractData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

public class RulesMigrationSettingsIndexHandler implements IndexHandler<RulesMigrationSettings, RulesMigrationSettingsIndex> {
    @Override
    public Class<? extends BaseIndexData<RulesMigrationSettings, RulesMigrationSettingsIndex>> getDataClass() {
        return RulesMigrationSettingsIndexData.class;
    }

    @Override
    public Class<RulesMigrationSettingsIndex> getIndexClass() {
        return RulesMigrationSettingsIndex.class;
    }

    @Override
    public Class<RulesMigrationSettings> getEntityType() {
        return RulesMigrationSettings.class;
    }

    @Override
    public void create(EntityContainer<RulesMigrationSettings> etc, Collection<BaseIndexData<RulesMigrationSettings, RulesMigrationSettingsIndex>> indexes) {
        RulesMigrationSettingsIndexData data = new RulesMigrationSettingsIndexData();
        RulesMigrationSettings entity = etc.getEntity();
        data.setNavigationKey(entity.getUid());
        data.setName(entity.getName());
        data.setStartDate(entity.getStartDate());
        data.setEndDate(entity.getEndDate());
        DataAggregator aggregator = new DataAggregator();

        // The items collection must be non-null, because isEmpty is called on it directly.
        if (!entity.getSourceContractItems().isEmpty()) {
            // Only the first item is used: its contract becomes the single source contract, and
            // the whole item is aggregated, not just its contract. For example, items A and B give
            // A's contract and the list [A's contract, B's contract], minus nulls.
            for (RulesMigrationSourceContractData item : entity.getSourceContractItems()) {
                data.setSourceContract(item.getSourceContract());
                aggregator.aggregate(item);
                break;
            }
            data.setSourceContracts(entity.getSourceContractItems().stream()
                    .map(RulesMigrationSourceContractData::getSourceContract)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()));
        } else {
            // The same first-only rule applies to the fallback list, here aggregating the
            // reference itself. If both lists are empty, the single source contract stays unset.
            for (EntityReference<Contract> item : entity.getSourceContracts()) {
                data.setSourceContract(item);
                aggregator.aggregate(item);
                break;
            }
            data.setSourceContracts(entity.getSourceContracts());
        }
        data.setTargetContract(entity.getTargetContract());

        // The start and end dates are stored but not aggregated.
        aggregator.aggregate(entity.getName());
        aggregator.aggregate(entity.getTargetContract());


        data.setAggregatedData(aggregator.toString());

        indexes.add(data);
    }
}
