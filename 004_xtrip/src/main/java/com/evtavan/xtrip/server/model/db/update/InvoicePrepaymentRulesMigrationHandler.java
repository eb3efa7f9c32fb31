/*
 * Setup migration that walks every model contract and moves rule results producing
 * invoice-prepayment finance document data into new rules targeted at invoice prepayment. For each
 * rule with matching results, migrate takes those results out of the original, changes their
 * action, and builds a new rule that copies the original's metadata and only its supplier and
 * vendor-agreement-type restrictions. Rules left with no results are removed. The new rules are
 * compacted and appended, and the contract is saved only when at least one rule was migrated.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceDocumentData;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.profile.ModelContractIndex;
import com.evtavan.xtrip.common.model.rules.finance.Actions;
import com.evtavan.xtrip.common.model.rules.finance.Properties;
import com.evtavan.xtrip.common.model.rules.finance.Targets;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

public class InvoicePrepaymentRulesMigrationHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        // This searches the index with only uid requested; the full contract is then resolved from
        // each hit's source.
        SearchQuery query = new SearchQuery();
        query.getPreferredProperties().add("uid");
        for (ModelContractIndex idx : EntityStorage.get().search(ModelContractIndex.class, query).getData()) {
            EntityContainer<ModelContract> ctr = EntityStorage.get().resolve(idx.getSource());
            boolean modified = false;
            // A null at any step (container, entity, rule set or rule list) gives an empty
            // Optional, and that contract is skipped.
            Optional<Iterator<RuleSettings>> optIter = Optional.ofNullable(ctr).map(EntityContainer::getEntity).map(BaseRulesContainer::getRuleSet).map(RuleSet::getRules).map(List::iterator);
            if (!optIter.isPresent()) {
                continue;
            }
            List<RuleSettings> newRules = new ArrayList<>();
            // An explicit iterator lets rules be removed during the walk; new rules go into a
            // separate list and are appended after the loop so the list being iterated is not
            // changed.
            for (Iterator<RuleSettings> iter = optIter.get(); iter.hasNext(); ) {
                RuleSettings rule = iter.next();
                // This must run before canBeRemoved: migrate strips the matching results from the
                // rule, so a rule whose results all matched is empty by then and is removed on the
                // same pass.
                if (needsMigration(rule)) {
                    modified = true;
                    RuleSettings newRule = migrate(rule);
                    newRules.add(newRule);
                }
                // A rule that already had no results is also removed here, but that alone does not
                // set modified, so its removal is saved only when another rule in the same
                // contract migrated.
                if (canBeRemoved(rule)) {
                    iter.remove();
                }
            }
            if (!newRules.isEmpty()) {
                newRules = compact(newRules);
                ctr.getEntity().getRuleSet().getRules().addAll(newRules);
            }
            if (modified) {
                ctr.getVersionInfo().setDataSource("InvoicePrepaymentRulesMigrationHandler");
                EntityStorage.get().save(ctr, true);
            }
        }
    }

    /**
     * Matches results whose action is FINANCE_DOCUMENT_DATA and whose value is FinanceDocumentData
     * of type INVOICE_PREPAYMENT; the instanceof test also rejects null values.
     */
    private static final Predicate<RuleResult> RULE_RESULT_PREDICATE = rr -> ((rr.getAction() == Actions.FINANCE_DOCUMENT_DATA)
            && (rr.getValue() != null) && (rr.getValue() instanceof FinanceDocumentData)
            && (((FinanceDocumentData) rr.getValue()).getType() == FinanceDocumentType.INVOICE_PREPAYMENT));

    private static boolean needsMigration(RuleSettings rule) {
        return rule.getResults().stream().anyMatch(RULE_RESULT_PREDICATE);
    }

    /**
     * Only restrictions on shipment supplier or vendor agreement type carry over to the new rule;
     * all other restrictions stay only on the original.
     */
    private static final Predicate<RuleRestriction> RULE_RESTRICTION_PREDICATE = rr -> ((rr.getProperty() == Properties.SHIPMENT_SUPPLIER)
            || (rr.getProperty() == Properties.SHIPMENT_VENDOR_AGREEMENT_TYPE));

    private static RuleSettings migrate(RuleSettings rule) {
        // The matching results are collected first, then removed from the original and reused in
        // the new rule, so the same objects move rather than being copied.
        List<RuleResult> results = rule.getResults().stream().filter(RULE_RESULT_PREDICATE).collect(Collectors.toList());
        rule.getResults().removeAll(results);
        // The action is changed in place on the moved result objects.
        results.forEach(rr -> rr.setAction(Actions.INVOICE_PREPAYMENT_DATA));
        RuleSettings newRule = new RuleSettings();
        newRule.setTarget(Targets.INVOICE_PREPAYMENT);
        newRule.setName(rule.getName());
        newRule.setRemarks(rule.getRemarks());
        newRule.setPeriodBegin(rule.getPeriodBegin());
        newRule.setPeriodEnd(rule.getPeriodEnd());
        newRule.setFilteringCategory(rule.getFilteringCategory());
        newRule.setIgnoreOnExport(rule.isIgnoreOnExport());
        newRule.setPreserveOnImport(rule.isPreserveOnImport());
        newRule.getRestrictions().addAll(rule.getRestrictions().stream().filter(RULE_RESTRICTION_PREDICATE).collect(Collectors.toList()));
        newRule.setDescription(rule.getDescription());
        newRule.getResults().addAll(results);
        newRule.setRevisionDate(rule.getRevisionDate());
        return newRule;
    }

    private static boolean canBeRemoved(RuleSettings rule) {
        return rule.getResults().isEmpty();
    }

    /**
     * Keeps every rule that has restrictions and only the first rule that has none; e.g. A
     * (supplier restriction), B (none), C (none) compacts to A and B.
     */
    private List<RuleSettings> compact(List<RuleSettings> rules) {
        List<RuleSettings> result = new ArrayList<>();
        boolean noRestrictionsProcessed = false;
        for (RuleSettings rule : rules) {
            if (!rule.getRestrictions().isEmpty()) {
                result.add(rule);
            } else if (!noRestrictionsProcessed) {
                result.add(rule);
                noRestrictionsProcessed = true;
            }
        }
        return result;
    }
}
