/*
 * Builds the UI supplement for an organization from stored data. It adds localized captions for
 * every organization-category metadata key and picks a default supplier. For corporate clients
 * without a retail profile, it also adds summaries of the commission rules in their new-model
 * contracts that are active now. populateSupplement drives the work: the two search helpers query
 * the contract index, fillContractRules turns matching contracts into contract data, and buildRule
 * formats each rule into captions, conditions and newline-joined result columns. populateEntity is
 * empty, so nothing in the supplement is written back to the organization.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.l10n.messages.L10n;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileDao;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.metadata.uidata.MetadataUIData;
import com.evtavan.xtrip.common.model.person.uidata.OrganizationContractData;
import com.evtavan.xtrip.common.model.person.uidata.OrganizationContractRuleData;
import com.evtavan.xtrip.common.model.person.uidata.OrganizationUIData;
import com.evtavan.xtrip.common.model.profile.BaseRulesContainer;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.system.MetadataKeyCategory;
import com.evtavan.xtrip.common.model.system.MetadataKeyDescriptor;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class OrganizationSupplementHandler implements SupplementHandler<Organization,OrganizationUIData> {

    public Class<Organization> getEntityClass() {
        return Organization.class;
    }

    public Class<OrganizationUIData> getSupplementClass() {
        return OrganizationUIData.class;
    }

    @Override
    public void populateSupplement(EntityContainer<Organization> ctr, OrganizationUIData supplement) {
        // The metadata list is cleared before it is refilled, so populating the same supplement
        // again does not duplicate entries.
        supplement.getMetadataUiData().clear();
        DictionaryCache.get()
                .getAll(MetadataKeyDescriptor.class)
                .values()
                .stream()
                .filter(desc -> MetadataKeyCategory.ORGANIZATION == desc.getCategory())
                .forEach(desc -> {
                    // The caption is the translation for the current locale; when that locale has
                    // none, it falls back to the value CollectionUtil.head takes from the
                    // translations.
                    String defaultCaption = CollectionUtil.head(desc.getTranslations().values());
                    String caption = desc.getTranslations().getOrDefault(LocaleManager.get().getCurrentLocale(), defaultCaption);
                    MetadataUIData data = new MetadataUIData();
                    data.setMetadata(desc.toReference());
                    data.setCategory(desc.getCategory());
                    data.setValueType(desc.getValueType());
                    data.setPredefined(desc.isPredefined());
                    data.setCaption(caption);
                    supplement.getMetadataUiData().add(data);
                });

        //данные о контрактах с поставщиками
        List<ContractIndex> contractIndexList = searchSupplierContracts(ctr.toReference());
        // Suppliers are de-duplicated by reference, so several contracts with the same supplier
        // count once; null suppliers are dropped here as well as excluded by the search.
        List<EntityReference<Organization>> suppliers = contractIndexList.stream()
                .map(ContractIndex::getSupplier)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        // A default supplier is set only when exactly one distinct supplier remains. Contracts
        // with suppliers A, A and B give two suppliers and leave the default null, while A and A
        // give A, actualized through the storage.
        if(suppliers.size() == 1){
            supplement.setDefaultSupplier(EntityStorage.get().actualize(suppliers.get(0)));
        } else {
            supplement.setDefaultSupplier(null);
        }

        //данные о контрактах с АО и условиях
        if(ctr.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT) && !ProfileHelper.isRetailProfile(ctr)){
            EntityReference<Organization> allAgenciesProfile = ProfileDao.findAllAgenciesProfile();
            EntityReference<Organization> allClientsProfile = ProfileDao.findAllClientsProfile();
            // A copy is made so that the supplier list read above is not changed by the additions.
            // Contracts with the all-agencies profile are left out of the copy, as the search below
            // adds them.
            List<ContractIndex> clientContracts = contractIndexList.stream()
                    .filter(ci -> !Objects.equals(allAgenciesProfile, ci.getSupplier()))
                    .collect(Collectors.toCollection(ArrayList::new));
            // Besides the organization's own supplier contracts, the list takes two more sets: its
            // contracts whose supplier is the all-agencies profile, and the contracts between the
            // all-clients profile and the all-agencies profile. Both profiles' contracts then show
            // up next to the organization's own.
            clientContracts.addAll(searchContracts(ctr.toReference(), allAgenciesProfile));
            clientContracts.addAll(searchContracts(allClientsProfile, allAgenciesProfile));
            fillContractRules(supplement, clientContracts);
        }
    }

    /**
     * Finds contract index entries with the given customer and a non-null supplier, naming
     * supplier and newModel as preferred properties since those are the fields callers read.
     */
    private List<ContractIndex> searchSupplierContracts(EntityReference<Organization> customer){
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.customer.name(), customer));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ContractIndex.Property.supplier.name(), null));
        query.getPreferredProperties().add(ContractIndex.Property.supplier.name());
        query.getPreferredProperties().add(ContractIndex.Property.newModel.name());
        return EntityStorage.get().search(ContractIndex.class, query).getData();
    }

    /**
     * Finds contract index entries for one customer and supplier pair; the extra not-null criteria
     * keep entries lacking either side out of the result.
     */
    private List<ContractIndex> searchContracts(EntityReference<Organization> customer, EntityReference<Organization> supplier){
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.customer.name(), customer));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ContractIndex.Property.customer.name(), null));
        query.getCriteria().getCriterions().add(SearchCriterion.eq(ContractIndex.Property.supplier.name(), supplier));
        query.getCriteria().getCriterions().add(SearchCriterion.ne(ContractIndex.Property.supplier.name(), null));
        query.getPreferredProperties().add(ContractIndex.Property.supplier.name());
        query.getPreferredProperties().add(ContractIndex.Property.newModel.name());
        return EntityStorage.get().search(ContractIndex.class, query).getData();
    }

    /**
     * Only contracts flagged as new model are expanded: each one is resolved and its rule
     * containers are walked. A contract is added to the supplement only when at least one of its
     * rules passes the filters, so contracts without an active commission rule do not appear.
     */
    private void fillContractRules(OrganizationUIData supplement, List<ContractIndex> contractIndexList) {
        for(ContractIndex contractIndex : contractIndexList) {
            if (!contractIndex.isNewModel()) {
                continue;
            }
            // The date is taken per contract and used to keep only rules whose period, from begin
            // to end, contains the current moment.
            Date now = new Date();
            OrganizationContractData contractData = new OrganizationContractData();
            contractData.setContract(contractIndex.getSource());
            EntityContainer<Contract> contractCtr = EntityStorage.get().resolve(contractIndex.getSource());
            List<EntityContainer<? extends BaseRulesContainer>> ruleContainers = ProfileHelper.getRuleContainers(contractCtr, null);
            for(EntityContainer<? extends BaseRulesContainer> ruleContainer : ruleContainers) {
                // A rule is kept when it has a target, is inside its period now, and has at least
                // one result whose value is a RuleResultValue, the only kind buildRule formats;
                // each kept rule records the reference of the container it came from.
                Stream.of(ruleContainer)
                        .filter(Objects::nonNull)
                        .map(EntityContainer::getEntity)
                        .map(BaseRulesContainer::getRuleSet)
                        .filter(Objects::nonNull)
                        .map(RuleSet::getRules)
                        .flatMap(Collection::stream)
                        .filter(Objects::nonNull)
                        .filter(rs -> rs.getTarget() != null)
                        .filter(rs -> MiscUtil.isBetween(rs.getPeriodBegin(), rs.getPeriodEnd(), now))
                        .filter(rs -> !rs.getResults().isEmpty() && rs.getResults().stream().anyMatch(res -> res.getValue() instanceof RuleResultValue))
                        .map(rs -> buildRule(rs, ruleContainer.toReference()))
                        .forEach(contractData.getRules()::add);
            }
            if(!contractData.getRules().isEmpty()) {
                supplement.getContractData().add(contractData);
            }
        }
    }

    /**
     * Turns one rule into a display row: target caption, uid, name, a restrictions text the rule
     * builds itself, and two newline-joined columns of commission properties and values.
     */
    private OrganizationContractRuleData buildRule(RuleSettings ruleSettings, EntityReference<? extends BaseRulesContainer> rulesContainerRef) {
        OrganizationContractRuleData result = new OrganizationContractRuleData();
        result.setRuleTargetCaption(ruleSettings.getTarget().getDisplayName());
        result.setRuleUid(ruleSettings.getUid());
        result.setName(ruleSettings.getName());
        StringBuilder sb = new StringBuilder();
        ruleSettings.buildRestrictionsInfo(sb, false);
        result.setConditions(sb.toString());

        // Each RuleResultValue adds exactly one entry to both lists, an empty caption when it has
        // no target, so line n of the properties column matches line n of the values column.
        List<String> commissionsProperties = new ArrayList<>();
        List<String> values = new ArrayList<>();
        DecimalFormat priceFormat = LocaleManager.get().getCurrentLocaleData().getPriceFormat();
        DecimalFormat percentFormat = new DecimalFormat("#,##0.000");
        ruleSettings.getResults().stream()
                .map(RuleResult::getValue)
                .filter(RuleResultValue.class::isInstance)
                .map(RuleResultValue.class::cast)
                .forEach(rrv -> {
                    commissionsProperties.add(rrv.getTarget() == null ? "" : rrv.getTarget().getCaption());

                    // A value that has FOP values is shown as the localized complex-value label
                    // instead of a number.
                    if(rrv.getFopValues() != null) {
                        values.add(L10n.get("RULE_RESULT_COMPLEX_VALUE"));
                    } else {
                        // A currency code other than "%" selects the locale's price format with
                        // the code as unit. A null or "%" code selects the three-decimal percent
                        // format with "%" as unit, so 2.5 with no code becomes "2.500 %".
                        DecimalFormat decimalFormat = rrv.getCurrencyCode() != null && !"%".equals(rrv.getCurrencyCode()) ? priceFormat : percentFormat;
                        String unit = rrv.getCurrencyCode() != null ? rrv.getCurrencyCode() : "%";
                        values.add(decimalFormat.format(rrv.getValue()) + " " + unit);
                    }
                });

        result.setCommissionProperties(TextUtil.join("\n", commissionsProperties));
        result.setValues(TextUtil.join("\n", values));
        result.setRuleContainerRef(rulesContainerRef);
        return result;
    }

    /**
     * Nothing is copied back from the supplement into the organization.
     */
    @Override
    public void populateEntity(OrganizationUIData supplement, EntityContainer<Organization> ctr) {

    }

    public double getPriority() {
        return 10;
    }
}
