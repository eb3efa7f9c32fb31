/*
 * Builds the transaction fee remarks for an organization's Sabre profile. createContractRemarksMap
 * takes the client contracts that findClientContracts finds in force today. It walks the rule
 * containers ProfileHelper gives for each contract and keeps the rules active today.
 * createFeeRemark turns each simple fee result into a text remark, which is kept once. One Date,
 * taken at the start, serves every date check. Each new remark also goes, with its rule's target,
 * into the caller's generalInfoFees list, so that list must not be null.
 */
package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil.Pair;
import com.evtavan.xtrip.common.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Client contracts of the organizations sent to Sabre Profiles: their transaction fees become
 * remarks of the profile.
 */
public final class ContractSynchronizationUtil {

    /**
     * Key of the remarks of the transaction fees in the map of contract remarks.
     */
    public static final String TRANSACTION_FEES = "TRANSACTION FEES";

    /**
     * A private constructor, so the class only serves its static methods.
     */
    private ContractSynchronizationUtil() {
    }

    /**
     * The remarks of the fees the rules of the client contracts of the organization in force today
     * set, under TRANSACTION_FEES; each remark is also added with the target of its rule to the
     * fees of the general info section. A remark names the target, the fee and its amount.
     */
    public static Map<String, List<String>> createContractRemarksMap(EntityReference<Organization> organization, List<Pair<RuleTarget, String>> generalInfoFees) {
        // The map holds at most the one key TRANSACTION_FEES; with no fees it comes back empty,
        // not null.
        Map<String, List<String>> result = new LinkedHashMap<>();
        List<String> fees = new ArrayList<>();
        // One instant is taken once, so the contract, container and rule checks all test against
        // the same moment.
        Date today = new Date();
        for (EntityContainer<Contract> contract : findClientContracts(organization, today)) {
            for (EntityContainer<? extends BaseRulesContainer> container : ProfileHelper.getRuleContainers(contract, today)) {
                // A container with no rule set gives no fees and is skipped.
                if (container.getEntity().getRuleSet() == null) {
                    continue;
                }
                for (RuleSettings rule : container.getEntity().getRuleSet().getRules()) {
                    // Both ends are open when null and inclusive otherwise: a rule is skipped only
                    // if it starts after today or ends before today, so a rule ending at exactly
                    // this instant still counts.
                    if (rule.isDisabled() || (rule.getPeriodBegin() != null && rule.getPeriodBegin().after(today))
                            || (rule.getPeriodEnd() != null && rule.getPeriodEnd().before(today))) {
                        continue;
                    }
                    for (RuleResult item : rule.getResults()) {
                        String remark = createFeeRemark(rule, item);
                        // Duplicates are matched by remark text, so when two rules give the same
                        // text, only the first rule's target reaches generalInfoFees. The caller's
                        // list is appended to and never cleared.
                        if (remark != null && !fees.contains(remark)) {
                            fees.add(remark);
                            generalInfoFees.add(new Pair<>(rule.getTarget(), remark));
                        }
                    }
                }
            }
        }
        // The key is added only when there is at least one fee.
        if (!fees.isEmpty()) {
            result.put(TRANSACTION_FEES, fees);
        }
        return result;
    }

    private static String createFeeRemark(RuleSettings rule, RuleResult result) {
        // Only a SIMPLE_FEE action whose value is a RuleResultValue gives a remark; any other
        // result gives null, and the caller skips it.
        if (result.getAction() == null || !Actions.SIMPLE_FEE.getId().equals(result.getAction().getId())
                || !(result.getValue() instanceof RuleResultValue)) {
            return null;
        }
        RuleResultValue value = (RuleResultValue) result.getValue();
        StringBuilder remark = new StringBuilder("FEE");
        if (rule.getTarget() != null) {
            remark.append(' ').append(rule.getTarget().getDisplayName());
        }
        if (value.getTarget() != null && TextUtil.nonBlank(value.getTarget().getCaption())) {
            remark.append(' ').append(value.getTarget().getCaption());
        }
        // stripTrailingZeros with toPlainString prints 100.0 as "100", not "1E+2", and 12.50 as
        // "12.5". So a target with display name T, no caption and 100.0 EUR gives "FEE T 100 EUR".
        remark.append(' ').append(BigDecimal.valueOf(value.getValue()).stripTrailingZeros().toPlainString());
        if (TextUtil.nonBlank(value.getCurrencyCode())) {
            remark.append(' ').append(value.getCurrencyCode());
        }
        return ProfileSynchronizationUtil.removeIllegalSymbols(remark.toString(), true);
    }

    private static List<EntityContainer<Contract>> findClientContracts(EntityReference<Organization> organization, Date date) {
        SearchQuery query = new SearchQuery();
        // A contract must be of type CLIENT and list the organization's uid among its customers; a
        // null organization throws NullPointerException here.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.contractType.name(), ContractType.CLIENT));
        query.getCriteria().getCriterions().add(SearchCriterion.contains(ContractIndex.Property.customerUids.name(), organization.getUid()));
        List<EntityContainer<Contract>> result = new ArrayList<>();
        try {
            for (ContractIndex item : EntityStorage.get().search(ContractIndex.class, query).getData()) {
                // The search hit may resolve to null, and the filter below drops such a hit.
                EntityContainer<Contract> contract = EntityStorage.get().resolve(item.getSource());
                // Disabled contracts are dropped, and the date window is inclusive and open on a
                // null end. The uid check keeps each contract once even when the index returns it
                // more than once.
                if (contract != null && !contract.getEntity().isDisabled()
                        && (contract.getEntity().getStartDate() == null || !contract.getEntity().getStartDate().after(date))
                        && (contract.getEntity().getEndDate() == null || !contract.getEntity().getEndDate().before(date))
                        && result.stream().noneMatch(c -> c.getUid().equals(contract.getUid()))) {
                    result.add(contract);
                }
            }
        } catch (Exception e) {
            // Any storage failure is rethrown unchecked, so neither this method nor
            // createContractRemarksMap declares exceptions.
            throw new IllegalStateException(e);
        }
        return result;
    }
}
