/*
 * Builds search-index rows for a shipment's applied rules, one row per applied rule. All rows
 * share one product uid and short product name. updateData derives that uid from the rules, looks
 * up the product through getProductByUid, then fills each row. For each row it resolves the rule's
 * container to copy the rule target and action ids when that rule is found. create supplies a
 * single aggregator, and updateData adds the rows directly to the given collection.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.AppliedRule;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRules;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndex;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndexData;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ShipmentProductAppliedRulesIndexHandler implements IndexHandler<ShipmentProductAppliedRules, ShipmentProductAppliedRulesIndex> {
    @Override
    public Class<? extends BaseIndexData<ShipmentProductAppliedRules, ShipmentProductAppliedRulesIndex>> getDataClass() {
        return ShipmentProductAppliedRulesIndexData.class;
    }

    @Override
    public Class<ShipmentProductAppliedRulesIndex> getIndexClass() {
        return ShipmentProductAppliedRulesIndex.class;
    }

    @Override
    public Class<ShipmentProductAppliedRules> getEntityType() {
        return ShipmentProductAppliedRules.class;
    }

    @Override
    public void create(EntityContainer<ShipmentProductAppliedRules> etc,
                       Collection<BaseIndexData<ShipmentProductAppliedRules,
                               ShipmentProductAppliedRulesIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();
        // Unlike the other handlers, create adds no row itself. updateData writes every row into
        // indexes.
        updateData(aggregator, etc, indexes);
    }
    protected void updateData(DataAggregator aggregator,
                              EntityContainer<ShipmentProductAppliedRules> etc,
                              Collection<BaseIndexData<ShipmentProductAppliedRules,
                                      ShipmentProductAppliedRulesIndex>> indexes) {
        ShipmentProductAppliedRules appliedRules = etc.getEntity();

        // The product uids of all applied rules are collapsed into a set, and
        // CollectionUtil.single extracts the one value, so the rules are taken to concern a single
        // product.
        String productUid = CollectionUtil.single(appliedRules.getAppliedRules().stream()
                .map(AppliedRule::getProductUid).collect(Collectors.toSet()));
        // Looked up once and reused for every row. A null result leaves shortProductName null on
        // all rows.
        BaseProduct product = getProductByUid(productUid);
        String shortProductName = null;

        if (product != null) shortProductName = BookingHelper.generateShortProductName(product);

        // Each applied rule becomes its own row, keyed by the applied rule's uid as navigation
        // key.
        for (AppliedRule appliedRule : appliedRules.getAppliedRules()) {
            ShipmentProductAppliedRulesIndexData data = new ShipmentProductAppliedRulesIndexData();
            data.setShipment(appliedRules.getShipment());
            data.setCalculationDate(appliedRule.getCalculationDate());
            data.setProductUid(productUid);
            data.setShortProductName(shortProductName);
            data.setRuleUid(appliedRule.getRuleUid());
            data.setNavigationKey(appliedRule.getUid());

            // Target and actions are filled only when the container resolves, has a rule set, and
            // that set contains the rule uid. Otherwise the row keeps just the shipment, product
            // and rule fields.
            EntityContainer<? extends BaseRulesContainer> rulesContainer =
                    EntityStorage.get().resolve(appliedRule.getRulesContainer());
            if (rulesContainer != null) {
                RuleSet ruleSet = rulesContainer.getEntity().getRuleSet();
                if (ruleSet != null) {
                    RuleSettings rule = CollectionUtil.find(ruleSet.getRules(), appliedRule.getRuleUid());
                    if (rule != null) {
                        if (rule.getTarget() != null)
                            data.setTarget(rule.getTarget().getId());

                        // Rule results without an action are dropped, and the remaining action ids
                        // are gathered into a set, so repeated actions appear once.
                        data.setActions(rule.getResults().stream().map(RuleResult::getAction).
                                filter(Objects::nonNull).map(RuleAction::getId).collect(Collectors.toSet()));
                    }
                }
            }
            aggregator.aggregate(appliedRules.getShipment());
            aggregator.aggregate(productUid);
            aggregator.aggregate(shortProductName);
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }

    /**
     * Finds the product by searching the common product index for a navigation key equal to the
     * uid. It takes the booking file behind the first hit and scans every reservation's products
     * for a matching uid. It returns null when the search is empty, the booking file does not
     * resolve, or no product matches.
     */
    private BaseProduct getProductByUid(String productUid) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq("navigationKey", productUid));
        List<CommonProductIndex> searchResult = EntityStorage.get().search(CommonProductIndex.class, query).getData();
        if (searchResult.size() != 0) {
            EntityReference<BookingFile> bfRef = searchResult.get(0).getSource();
            EntityContainer<BookingFile> bfCtr = EntityStorage.get().resolve(bfRef);
            if (bfCtr != null)
                return bfCtr.getEntity().getReservations().stream()
                        .flatMap((Reservation item) -> item.getProducts().stream()).
                        filter((item) -> item.getUid().equals(productUid)).findFirst().orElse(null);
        }
        return null;
    }
}
