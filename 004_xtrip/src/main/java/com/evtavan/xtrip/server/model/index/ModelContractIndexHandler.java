/*
 * Builds the search index row for a model contract. create makes exactly one
 * ModelContractIndexData per contract. fillIndexData copies the contract's fields and its distinct
 * supplier and customer organizations into the row. It aggregates the name, the notes and the
 * display names of the rule targets. create then cuts the aggregated text to at most 2712
 * characters before storing it.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContract2Organization;
import com.evtavan.xtrip.common.model.profile.ModelContractIndex;
import com.evtavan.xtrip.common.model.profile.ModelContractIndexData;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ModelContractIndexHandler
        implements
        IndexHandler<ModelContract, ModelContractIndex> {

    @Override
    public Class<? extends BaseIndexData<ModelContract, ModelContractIndex>> getDataClass() {
        return ModelContractIndexData.class;
    }

    @Override
    public Class<ModelContractIndex> getIndexClass() {
        return ModelContractIndex.class;
    }

    @Override
    public Class<ModelContract> getEntityType() {
        return ModelContract.class;
    }

    @Override
    public void create(
            EntityContainer<ModelContract> etc,
            Collection<BaseIndexData<ModelContract, ModelContractIndex>> indexes) {

        ModelContract entity = etc.getEntity();

        ModelContractIndexData data = new ModelContractIndexData();
        DataAggregator aggregator = new DataAggregator();
        fillIndexData(etc, data, aggregator);
        String aggregatedData = aggregator.toString();
        // Text longer than the limit is cut, not rejected. For example, 3000 characters of
        // aggregated text keep characters 0 to 2711.
        if (aggregatedData.length() > 2712) {
            aggregatedData = aggregatedData.substring(0, 2712);
        }
        data.setAggregatedData(aggregatedData);
        // The reset comes after toString, so it does not change the text already stored.
        aggregator.reset();
        indexes.add(data);
    }

    protected void fillIndexData(
            EntityContainer<ModelContract> etc,
            ModelContractIndexData data,
            DataAggregator aggregator) {

        ModelContract entity = etc.getEntity();

        data.setName(entity.getName());
        data.setDisabled(entity.isDisabled());
        data.setPriority(entity.getPriority());
        data.setContractType(entity.getContractType());
        // distinct removes an organization linked more than once, keeping the order of first
        // appearance. For example, suppliers linked as X, Y, X are stored as X, Y.
        data.setSuppliers(entity
                .getSuppliers()
                .stream()
                .map(ModelContract2Organization::getOrganization)
                .distinct()
                .collect(Collectors.toList()));
        data.setCustomers(entity
                .getCustomers()
                .stream()
                .map(ModelContract2Organization::getOrganization)
                .distinct()
                .collect(Collectors.toList()));
        data.setSourceContract(entity.getSourceContract());

        aggregator.aggregate(entity.getName());
        aggregator.aggregate(entity.getNotes());

        // A contract without a rule set leaves rulesCount and targetNames unset, and its search
        // text holds only the name and notes.
        if (entity.getRuleSet() == null) {
            return;
        }
        data.setRulesCount(entity.getRuleSet().getRules().size());

        // Collecting into a set counts a target shared by several rules only once. Rules with no
        // target are skipped.
        Set<RuleTarget> targets = new HashSet<>();

        for (RuleSettings rs : entity.getRuleSet().getRules()) {

            if (rs.getTarget() != null) {
                targets.add(rs.getTarget());
            }
        }

        // Null display names are dropped. peek adds each name to the aggregator before sorting, so
        // the search text follows the set's iteration order while the stored list is sorted.
        data.setTargetNames(targets
                .stream()
                .map(RuleTarget::getDisplayName)
                .filter(Objects::nonNull)
                .peek(str -> aggregator.aggregate(str))
                .sorted()
                .collect(Collectors.toList()));
    }

}
