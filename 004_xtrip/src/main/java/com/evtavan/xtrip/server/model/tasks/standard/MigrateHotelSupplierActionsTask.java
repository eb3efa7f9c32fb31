/*
 * Copies current hotel commission rules from vendor contracts into the shared hotel product
 * settings rule set. doJob loads the settings container once and keeps a live handle on its rule
 * list. It then walks every vendor contract index, each contract's model contract links that are
 * still open, and each rule of those model contracts. Each matching rule is rebuilt as a hotel
 * product settings rule and appended to that list, and the settings are saved once after the whole
 * walk. The source contracts and model contracts are only read, and the task reports one message
 * per copied rule.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.l10n.model.L10nResourcesManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductSettings;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.Contract2ModelContract;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.ModelContract;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.ContractActions;
import com.evtavan.xtrip.common.model.rules.standard.HotelProperties;
import com.evtavan.xtrip.common.model.rules.standard.SupplierActions;
import com.evtavan.xtrip.common.model.rules.standard.Targets;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsActions;
import com.evtavan.xtrip.common.model.rules.standard.hotelProductSettings.HotelProductSettingsTargets;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.w3c.dom.Element;

/**
 * Only doJob does any work; configure, fromXML and toXML are empty, so the task keeps no settings
 * between runs.
 */
public class MigrateHotelSupplierActionsTask extends BaseLongRunningTask<Serializable> {


    @Override
    protected void doJob(LongRunningTask.EventsCallback callback) throws Exception {
        log.debug("hotel supplier actions migration started");
        EntityContainer<HotelProductSettings> hotelProductSettings = HotelProductHelper.getSettings();
        // Rules are appended to this list in place and reach storage only through the single save
        // at the end. An exception anywhere in the walk propagates out of doJob and leaves the
        // settings unsaved.
        List<RuleSettings> hotelProductSettingsRules = hotelProductSettings.getEntity().getRuleSet().getRules();

        EntityStorage storage = EntityStorage.get();
        SearchQuery query = new SearchQuery();
        // Only contracts whose contractType equals VENDOR are visited.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.contractType.name(), ContractType.VENDOR));
        List<ContractIndex> contractIndexList = storage.search(ContractIndex.class, query).getData();
        for (ContractIndex contractIndex : contractIndexList) {
            EntityContainer<Contract> contractCtr = storage.resolve(contractIndex.getSource());
            // Index entries whose contract does not resolve to an entity are skipped without any
            // event.
            if (EntityStorageHelper.nonEmpty(contractCtr)) {
                Contract contract = contractCtr.getEntity();
                for (Contract2ModelContract contract2ModelContract : contract.getModelContracts()) {
                    // A link counts as current when it has no end date or ends later than the
                    // moment of the check, and a fresh Date is taken for every test. A model
                    // contract whose link has already ended contributes no rules.
                    if(contract2ModelContract.getEndDate() == null
                            || contract2ModelContract.getEndDate().after(new Date())) {
                        EntityContainer<ModelContract> modelContractCtr = EntityStorage.get().resolve(contract2ModelContract.getModelContract());
                        if (EntityStorageHelper.nonEmpty(modelContractCtr)) {
                            ModelContract modelContract = modelContractCtr.getEntity();
                            // Model contracts without a rule set contribute nothing.
                            if (modelContract.getRuleSet() != null) {
                                for (RuleSettings rules : modelContract.getRuleSet().getRules()) {
                                    // A rule is copied only if it is still in force (no period
                                    // end, or an end in the future), targets hotel commission, and
                                    // has at least one result with the contract, supplier or blank
                                    // owner action. Current rules with only other actions are
                                    // skipped.
                                    if ((rules.getPeriodEnd() == null || rules.getPeriodEnd().after(new Date()))
                                            && rules.getTarget() == Targets.HOTELS_COMMISSION
                                            && rules.getResults().stream().anyMatch((r) ->
                                            r.getAction() == ContractActions.CONTRACT
                                                    || r.getAction() == SupplierActions.SUPPLIER
                                                    || r.getAction() == SupplierActions.PRODUCT_BLANK_OWNER)) {
                                        // One message is added per copied rule, naming the
                                        // contract and the model contract, so a model contract
                                        // with two matching rules yields two identical lines.
                                        callback.addEvent(null, MessagesHelper.createMessage(MessageType.MESSAGE,
                                                contract.getName() + " - " + modelContract.getName(), new Object[]{}));

                                        // The copy keeps name, description, period and remarks,
                                        // but its target becomes hotel product settings.
                                        RuleSettings ruleSettings = new RuleSettings();
                                        ruleSettings.setName(rules.getName());
                                        ruleSettings.setDescription(rules.getDescription());
                                        ruleSettings.setPeriodBegin(rules.getPeriodBegin());
                                        ruleSettings.setPeriodEnd(rules.getPeriodEnd());
                                        ruleSettings.setRemarks(rules.getRemarks());
                                        ruleSettings.setTarget(HotelProductSettingsTargets.HOTEL_PRODUCT_SETTINGS);
                                        // Restrictions whose property id is GDS_ACCOUNT are
                                        // rebuilt against the hotel GDS account property with the
                                        // same condition and value. All other restrictions are
                                        // added as the same objects the source rule holds.
                                        ruleSettings.getRestrictions().addAll(rules.getRestrictions().stream().map((restriction) -> {
                                            if ("GDS_ACCOUNT".equals(restriction.getProperty().getId())) {
                                                RuleRestriction ruleRestriction1 = new RuleRestriction();
                                                ruleRestriction1.setProperty(HotelProperties.HOTEL_GDS_ACCOUNT);
                                                ruleRestriction1.setCondition(restriction.getCondition());
                                                ruleRestriction1.setValue(restriction.getValue());
                                                return ruleRestriction1;
                                            }
                                            return restriction;
                                        }).collect(Collectors.toList()));
                                        // When no restriction already selects by hotel GDS
                                        // account, provider or subprovider, and the contract has a
                                        // provider, an EQUALS provider restriction limits the rule
                                        // to that provider. Example: a rule whose only restriction
                                        // was GDS_ACCOUNT now carries HOTEL_GDS_ACCOUNT, so
                                        // nothing is added, while a rule with no restrictions on a
                                        // contract with a provider gains exactly one.
                                        if(ruleSettings.getRestrictions().stream().noneMatch((ruleRestriction1 -> ruleRestriction1.getProperty() == HotelProperties.HOTEL_GDS_ACCOUNT
                                            || ruleRestriction1.getProperty() == HotelProperties.HOTEL_PROVIDER
                                            || ruleRestriction1.getProperty() == HotelProperties.HOTEL_SUBPROVIDER)) && contract.getProvider() != null){
                                            RuleRestriction ruleRestriction = new RuleRestriction();
                                            ruleRestriction.setProperty(HotelProperties.HOTEL_PROVIDER);
                                            ruleRestriction.setCondition(Conditions.EQUALS);
                                            ruleRestriction.setValue(Collections.singletonList(contract.getProvider()));
                                            ruleSettings.getRestrictions().add(ruleRestriction);
                                        }
                                        // Results are mapped one by one. A CONTRACT result becomes
                                        // a hotel vendor contract result whose value is the
                                        // contract reference from the index, SUPPLIER and
                                        // PRODUCT_BLANK_OWNER results pass through unchanged, and
                                        // any other action maps to null and is dropped by the
                                        // filter. For results CONTRACT, SUPPLIER and one other
                                        // action, the copy ends up with two results.
                                        ruleSettings.getResults().addAll(rules.getResults().stream().map((result) -> {
                                            if (result.getAction() == ContractActions.CONTRACT) {
                                                RuleResult contractResult = new RuleResult();
                                                contractResult.setAction(HotelProductSettingsActions.HOTEL_VENDOR_CONTRACT);
                                                contractResult.setValue(contractIndex.getSource());
                                                return contractResult;
                                            } else if (result.getAction() == SupplierActions.SUPPLIER
                                                    || result.getAction() == SupplierActions.PRODUCT_BLANK_OWNER) {
                                                return result;
                                            }
                                            return null;
                                        }).filter(Objects::nonNull).collect(Collectors.toList()));

                                        // No check for an equal existing rule is made before this
                                        // add, so each run appends whatever rules match at that
                                        // moment.
                                        hotelProductSettingsRules.add(ruleSettings);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        // The task has no return statements, stop checks or progress updates, so it reaches this
        // save unless an exception is thrown.
        storage.save(hotelProductSettings, false);
        callback.taskFinished();
        log.debug("hotel supplier actions migration finished");
    }

    /**
     * The configuration value is ignored.
     */
    @Override
    public void configure(Serializable configuration) throws Exception {

    }

    @Override
    public L10nMessage getDescription() {
        // The description is the localized task description message, with no arguments.
        return L10nResourcesManager.createL10nMessage(Messages.MigrateHotelSupplierActionsTask_description,
                new Object[]{});
    }

    /**
     * No XML state is read.
     */
    @Override
    public void fromXML(Element elm) throws Exception {

    }

    /**
     * No XML state is written.
     */
    @Override
    public void toXML(Element elm) throws Exception {

    }
}
