/*
 * Fills a PrefetchedData object with server-side settings, read from preferences, entity storage,
 * the dictionary cache, ACL checks and system settings. populate calls private helpers in a fixed
 * order, and each helper writes into its own section of the object. It then sets the retail
 * profile and a set of boolean flags. Some helpers clear their target collection before filling
 * it, but the currency, payment-type, fee-remark-template and default PCC helpers only append, so
 * calling populate twice on one object duplicates those entries.
 */
package com.evtavan.xtrip.server.fx.prefetched;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.model.AgentData;
import com.evtavan.xtrip.common.fx.model.FeeRemarkTemplateEntry;
import com.evtavan.xtrip.common.fx.model.FiscalSettings;
import com.evtavan.xtrip.common.fx.model.GetThereSyncSettings;
import com.evtavan.xtrip.common.fx.model.PrefetchedData;
import com.evtavan.xtrip.common.fx.model.RulesRelatedData;
import com.evtavan.xtrip.common.fx.model.SabreProfilesSettings;
import com.evtavan.xtrip.common.fx.model.UniversalProductDescriptionData;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.EMDCategorySettings;
import com.evtavan.xtrip.common.model.booking.NomenclatureSettings;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingHandlersRegistry;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingRelatedObjectHandler;
import com.evtavan.xtrip.common.model.booking.misc.UniversalProductDescriptionIndex;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.FeeRemarkTemplate;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesConnectionSettings;
import com.evtavan.xtrip.common.model.gds.sabre.SabreProfilesPNRBuilderType;
import com.evtavan.xtrip.common.model.gds.sabre.passivesegments.SabrePassiveSegmentsUtil;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.ScheduledTaskSettings;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionGroupResources;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.search.ResultMode;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.system.model.RegionalSettings;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.licence2.AppConfiguration;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.LoggerFactory;

/**
 * Stateless implementation of PrefetchedDataHandler; all of its inputs come from static accessors
 * such as EntityStorage.get(), DictionaryCache.get() and UserData.get().
 */
public class StandardPrefetchedDataHandler implements PrefetchedDataHandler {

    @Override
    public void populate(PrefetchedData data) {
        populateCurrentAgentData(data.getCurrentAgentData());
        populateCurrencies(data);
        populateAvailablePaymentTypes(data);
        populateRulesRelatedData(data.getRulesRelatedData());
        populateSabreProfileSettings(data.getSabreProfilesSettings());
        populateGetThereSyncSettings(data.getGetThereSyncSettings());
        populateFiscalSettings(data.getFiscalSettings());
        populatePCIDSSServerExchangeSettings(data);
        populateRegionalSettings(data);
        populateArchivedBookingHandlers(data);
        populateUniversalProductDescriptions(data.getUniversalProductDescriptionData());
        populateFindocsData(data);
        populateEmdCategorySettings(data);
        // With a blank or missing RETAIL_PROFILE_CODE preference, neither the code nor the retail
        // profile is touched.
        String code = DictHelper.getPreferenceValue(PreferenceKey.RETAIL_PROFILE_CODE, null);
        if (!TextUtil.isBlank(code)) {
            data.setRetailProfileCode(code);
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(
                    SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
            // Searches organizations by exact code and takes the first hit only; if nothing
            // matches, the code is still stored but the retail profile keeps its previous value.
            List<OrganizationIndex> idxs = EntityStorage.get().
                    search(OrganizationIndex.class, query).getData();
            if (!idxs.isEmpty()) {
                data.setRetailProfile(idxs.get(0).getSource());
            }
        }
        data.setShowSabreSyncRuleTargets(
                DictHelper.getPreferenceValue(PreferenceKey.SHOW_SABRE_SYNCH_RULE_TARGETS, false));
        data.setDefaultVAT(MiscUtil.guarded(DictHelper.getDefaultVat()).doubleValue());
        // This flag reflects only whether a passive-segments settings object exists, not any
        // setting inside it.
        data.setSabrePassiveSegmentsSettingsEnabled(
                SabrePassiveSegmentsUtil.getSabrePassiveSegmentsSettings() != null);
        data.setRestrictedTextSearch(
                DictHelper.getPreferenceValue(PreferenceKey.RESTRICTED_FREE_TEXT_SEARCH, false));
        data.setNotificationsEnabled(
                DictHelper.getPreferenceValue(PreferenceKey.NOTIFICATIONS_ENABLED, false));
        data.setCheckOrganizationsCodeUniquenessEnabled(
                DictHelper.getPreferenceValue(PreferenceKey.CHECK_ORGANIZATIONS_CODE_UNIQUENESS, false));
        data.setRegionalVariation(AppConfiguration.get().getRegionalVariation());
        // The flag is inverted: with the preference absent or false, ACL resources are restricted
        // (true), and only an explicit true preference lifts the restriction.
        data.setRestrictedAclResources(!
                DictHelper.getPreferenceValue(PreferenceKey.FULL_ACCESS_TO_FX_ACL_EDITOR, false));
    }

    private void populateUniversalProductDescriptions(List<UniversalProductDescriptionData> listData) {
        // Runs an unfiltered query, so every universal product description in storage is included.
        List<UniversalProductDescriptionIndex> index = EntityStorage.get().
                search(UniversalProductDescriptionIndex.class, new SearchQuery()).getData();
        // On an empty index the method returns before clearing, so any descriptions already in the
        // list are kept rather than wiped.
        if (index.isEmpty()) {
            return;
        }
        listData.clear();
        listData.addAll(index.stream()
                .map(idx -> {
                            UniversalProductDescriptionData result = new UniversalProductDescriptionData();
                            result.setReference(idx.getSource());
                            result.setData(EntityStorage.get().resolve(idx.getSource()).getEntity());
                            return result;
                        }
                ).collect(Collectors.toList()));
    }

    private void populatePCIDSSServerExchangeSettings(PrefetchedData data) {
        // The settings are a singleton whose storage id is looked up by class name in
        // UniqueSettingsRegistry; a null container leaves the field unchanged.
        EntityContainer<PCIDSSServerExchangeSettings> container =
                EntityStorage.get().load(PCIDSSServerExchangeSettings.class, UniqueSettingsRegistry.get().getUidByClassName(
                        PCIDSSServerExchangeSettings.class.getName()));
        if (container != null) {
            data.setPCIDSSServerExchangeSettings(container.getEntity());
        }
    }

    private void populateFindocsData(PrefetchedData data) {
        SearchQuery nomenclatureQuery = new SearchQuery();
        nomenclatureQuery.getCriteria().getCriterions().add(
                SearchCriterion.eq("entityType", NomenclatureSettings.class.getName()));
        // COUNT_ONLY is used because only the total matters: findocs counts as enabled when at
        // least one NomenclatureSettings record exists in the system settings index.
        nomenclatureQuery.setResultMode(ResultMode.COUNT_ONLY);
        data.setFindocsEnabled(
                EntityStorage.get().search(BasicSystemSettingsIndex.class, nomenclatureQuery).getTotalCount() > 0);

    }

    private void populateFiscalSettings(FiscalSettings data) {
        // The target is the fx model FiscalSettings, while the entity loaded under the fixed id
        // "fiscal-settings" is the fiscal-model class of the same simple name.
        EntityContainer<com.evtavan.xtrip.common.fiscal.model.FiscalSettings> fiscalSettingsCtr =
                EntityStorage.get().load(com.evtavan.xtrip.common.fiscal.model.FiscalSettings.class, "fiscal-settings");
        if (fiscalSettingsCtr != null) {
            data.setUseMidofficeCashier(fiscalSettingsCtr.getEntity().isUseMidofficeCashier());
            // The payment-type map is replaced wholesale, not merged; when no fiscal settings
            // exist, both fields keep their prior values.
            data.getAvailablePaymentTypes().clear();
            data.getAvailablePaymentTypes().putAll(fiscalSettingsCtr.getEntity().getAvailablePaymentTypes());
        }
    }

    private void populateArchivedBookingHandlers(PrefetchedData data) {
        // Rebuilt from scratch each time; keys are handler ids, so a handler sharing an id with an
        // earlier one overwrites its display name.
        data.getArchivedBookingHandlersIdAndDisplayName().clear();
        for (ArchivedBookingRelatedObjectHandler<BaseEntity, EntityIndex<BaseEntity>> handler : Environment.getPublished(ArchivedBookingHandlersRegistry.class).getAllHandlers()) {
            data.getArchivedBookingHandlersIdAndDisplayName().put(handler.getId(), handler.getDisplayName());
        }
    }

    private void populateCurrentAgentData(AgentData data) {
        try {
            // Checks whether the current user may USE the GROUP_ADMINISTRATION resource, passing
            // null as the first argument and an empty list as the last.
            data.setPrivilegedGroup(AclHelper.isGranted(null,
                    StandardRestrictionGroupResources.GROUP_ADMINISTRATION.getId(),
                    UserData.get().getCurrentUser(),
                    StandardRestrictionResourceOperations.USE.getId(),
                    Collections.emptyList()));
        } catch (Exception e) {
            // A failed ACL check is only logged, so the privileged-group flag keeps its previous
            // value and populate carries on.
            LoggerFactory.getLogger(getClass()).error("failed applying ACL", e);
        }
    }

    private void populateCurrencies(PrefetchedData data) {
        // An equivalent currency already present is kept; otherwise the preference is read with
        // "RUB" as its fallback.
        if (data.getEquivalentCurrency() == null) {
            data.setEquivalentCurrency(
                    DictHelper.getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB"));
        }
        String prefValue = DictHelper.getPreferenceValue(PreferenceKey.CURRENCY_CHOICE_SETTINGS, "");
        if (!TextUtil.isBlank(prefValue)) {
            // The preference holds pipe-separated codes, e.g. "USD|EUR" adds two entries; they are
            // appended to whatever the list already holds.
            List<String> codes = TextUtil.split(prefValue, "\\|", true, true);
            for (String currencyCode : codes) {
                data.getPreferredCurrencies().add(currencyCode);
            }
        }
    }

    /**
     * Builds the allowed forms of payment from the pipe-separated FOP_CHOICE_SETTINGS preference,
     * mapping each code to a PaymentType constant.
     */
    private void populateAvailablePaymentTypes(PrefetchedData data) {
        List<PaymentType> paymentTypes = data.getAvailablePaymentTypes();
        Preference preference = DictHelper.getPreference(PreferenceKey.FOP_CHOICE_SETTINGS);
        String value = preference == null ? null : preference.getValue();
        if (!TextUtil.isBlank(value)) {
            for (String code : TextUtil.split(value, "\\|", true, true)) {
                PaymentType pt = CollectionUtil.findEnumConstant(PaymentType.class, code);
                // Codes that match no enum constant are skipped silently, so with three codes of
                // which one is unknown, two payment types are added.
                if (pt != null) {
                    paymentTypes.add(pt);
                }
            }
        }
        // The fallback to every PaymentType applies only when the list is still empty, whether the
        // preference is blank or none of its codes matched.
        if (paymentTypes.isEmpty()) {
            paymentTypes.addAll(Arrays.asList(PaymentType.values()));
        }
    }

    private void populateRulesRelatedData(RulesRelatedData data) {
        // Picks the first commission category whose translations contain the exact text "discount
        // as an agency fee", in the cache map's iteration order; the code is null when none
        // matches.
        data.setDiscountAsAgencyFeeCode(DictionaryCache
                .get().getAll(CommissionCategory.class).values()
                .stream().filter(item -> item.getTranslations().containsValue(
                        "discount as an agency fee"))
                .map(BaseDictionary::getCode).findFirst().orElse(null));
        DictionaryCache.get().getAll(FeeRemarkTemplate.class).values()
                .stream().map(item -> {
            FeeRemarkTemplateEntry entry = new FeeRemarkTemplateEntry();
            entry.setDictRef(item.toReference());
            entry.setTemplate(item.getTemplate());
            return entry;
        }).collect(Collectors.toCollection(data::getFeeRemarkTemplates));
    }

    private void populateSabreProfileSettings(SabreProfilesSettings data) {
        SabreProfilesConnectionSettings pccSettings =
                ProfileSynchronizationUtil.getSabreProfilesConnectionSettings();
        if (pccSettings != null) {
            // Sync is marked active only when the connection is active and has at least one PCC
            // setting; otherwise the PCC list, URL and builder types stay untouched.
            if (pccSettings.isActive() && !pccSettings.getPccSettings().isEmpty()) {
                data.setSyncActive(true);
                data.getDefaultPccSettings().addAll(pccSettings.getPccSettings());
                data.setServerURL(pccSettings.getServerURL());
                List<SabreProfilesPNRBuilderType> types = pccSettings.getBuilderTypes();
                for (SabreProfilesPNRBuilderType type : types) {
                    data.getPnrBuilderTypes().add(type.getName());
                }
            }
            // The load flag is copied whenever connection settings exist, independent of whether
            // sync is active.
            data.setLoadActive(pccSettings.isLoadActive());
        }
        EntityContainer<Person> currentUserCtr = ProfileHelper.getCurrentUserCtr();
        // Cleared before the null check, so a missing user profile leaves an empty list rather
        // than stale entries.
        data.getCurrentUserPccSettings().clear();
        if (currentUserCtr != null && currentUserCtr.getEntity() != null) {
            data.getCurrentUserPccSettings().addAll(currentUserCtr.getEntity()
                    .getSabreProfilesPccSettings()
                    .stream().filter(s -> !TextUtil.isBlank(s.getPcc()))
                    .peek(a -> a.setPcc(a.getPcc().toUpperCase()))
                    .collect(Collectors.toList()));
        }

    }

    private void populateGetThereSyncSettings(GetThereSyncSettings data) {
        // The GetThere task settings live under a fixed storage id; a missing or disabled task
        // leaves syncActive and both names unchanged.
        EntityContainer<ScheduledTaskSettings> setCont =
                EntityStorage.get().load(ScheduledTaskSettings.class,
                        "system-settings-getthere-synchronization-task");
        if (setCont != null && setCont.getEntity().isEnabled()) {
            ScheduledTaskSettings task = setCont.getEntity();
            data.setSyncActive(true);
            // Scans the task's name/value pairs for exactly "subsiteName" and "siteName"; if a
            // name repeats, the later pair wins and other names are ignored.
            for (NamedValue nv : task.getDataMap()) {
                if ("subsiteName".equals(nv.getName())) {
                    data.setSubsiteName(nv.getValue());
                } else if ("siteName".equals(nv.getName())) {
                    data.setSiteName(nv.getValue());
                }
            }
        }
    }

    private void populateRegionalSettings(final PrefetchedData prefetchedData) {
        // Only the first regional settings record returned by the search is used; when none is
        // found, the field is left as it was.
        SystemHelper.searchSystemSettings(RegionalSettings.class).stream()
                .findFirst()
                .ifPresent(prefetchedData::setRegionalSettings);
    }

    private void populateEmdCategorySettings(PrefetchedData prefetchedData) {
        // Same first-match rule for EMD category settings: an empty search result leaves the field
        // unchanged.
        SystemHelper.searchSystemSettings(EMDCategorySettings.class).stream()
                .findFirst()
                .ifPresent(prefetchedData::setEmdCategoriesSettings);
    }
}
