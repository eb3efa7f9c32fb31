/*
 * Bundles everything the client loads up front into one serializable object that travels as a
 * whole. The nested settings objects and the collections are created with the instance and have no
 * setters, so callers reach them through getters and fill them in place. Scalar fields, references
 * and switches are replaced through setters. Primitive switches read false and defaultVAT 0.0
 * until set, while the Boolean switches, like the references, start null.
 */
package com.evtavan.xtrip.common.fx.model;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.EMDCategorySettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PCIDSSServerExchangeSettings;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.config.RegionalVariation;
import com.evtavan.xtrip.common.system.model.RegionalSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the desktop client fetches once at its start: the current agent, the payment types and
 * currencies, the fiscal, GetThere and Sabre Profiles settings, what the rules editor needs, the
 * descriptions of universal products, the archived booking handlers, the retail profile and the
 * switches of the installation.
 */
public class PrefetchedData implements Serializable {

    private static final long serialVersionUID = 762352290196564856L;

    /**
     * Not final, but no setter exists and nothing here reassigns it, so on a newly constructed
     * object getCurrentAgentData returns the AgentData created here and never null.
     */
    private AgentData currentAgentData = new AgentData();
    private final List<PaymentType> availablePaymentTypes = new ArrayList<>();
    private String equivalentCurrency;
    private final List<String> preferredCurrencies = new ArrayList<>();
    private FiscalSettings fiscalSettings = new FiscalSettings();
    private GetThereSyncSettings getThereSyncSettings = new GetThereSyncSettings();
    private SabreProfilesSettings sabreProfilesSettings = new SabreProfilesSettings();
    private RulesRelatedData rulesRelatedData = new RulesRelatedData();
    private final List<UniversalProductDescriptionData> universalProductDescriptionData = new ArrayList<>();
    /**
     * Maps each archived booking handler id to its display name; LinkedHashMap keeps handlers in
     * insertion order, and a repeated id replaces its name without moving it.
     */
    private final Map<String, String> archivedBookingHandlersIdAndDisplayName = new LinkedHashMap<>();
    private EntityReference<Organization> retailProfile;
    private String retailProfileCode;
    private RegionalVariation regionalVariation;
    /**
     * The field has the same name as its type; Java reads the name as the field in the setter's
     * assignment and as the type in the parameter declaration, so the setter writes the field.
     */
    private PCIDSSServerExchangeSettings PCIDSSServerExchangeSettings;
    /**
     * A primitive double, so an unset VAT reads as 0.0 and cannot be told apart from an explicit
     * zero rate.
     */
    private double defaultVAT;
    private boolean findocsEnabled;
    private boolean restrictedAclResources;
    private boolean sabrePassiveSegmentsSettingsEnabled;
    /**
     * Unlike the primitive switches above, these four Boolean fields start null and stay null
     * until set; assigning a null getter result to a boolean unboxes it and throws
     * NullPointerException.
     */
    private Boolean checkOrganizationsCodeUniquenessEnabled;
    private Boolean notificationsEnabled;
    private Boolean restrictedTextSearch;
    private Boolean showSabreSyncRuleTargets;
    private RegionalSettings regionalSettings;
    private EMDCategorySettings emdCategoriesSettings;

    public AgentData getCurrentAgentData() {
        return currentAgentData;
    }

    /**
     * Returns the live list, so callers add payment types to it directly; ArrayList keeps their
     * order and allows duplicates.
     */
    public List<PaymentType> getAvailablePaymentTypes() {
        return availablePaymentTypes;
    }

    public String getEquivalentCurrency() {
        return equivalentCurrency;
    }

    public void setEquivalentCurrency(String value) {
        equivalentCurrency = value;
    }

    /**
     * Live list of currency strings; the order callers add them in is the order later readers see.
     */
    public List<String> getPreferredCurrencies() {
        return preferredCurrencies;
    }

    public FiscalSettings getFiscalSettings() {
        return fiscalSettings;
    }

    public GetThereSyncSettings getGetThereSyncSettings() {
        return getThereSyncSettings;
    }

    public SabreProfilesSettings getSabreProfilesSettings() {
        return sabreProfilesSettings;
    }

    public RulesRelatedData getRulesRelatedData() {
        return rulesRelatedData;
    }

    /**
     * Each entry pairs a reference with its description object; nothing here keeps references
     * unique, so the same description may appear twice.
     */
    public List<UniversalProductDescriptionData> getUniversalProductDescriptionData() {
        return universalProductDescriptionData;
    }

    public Map<String, String> getArchivedBookingHandlersIdAndDisplayName() {
        return archivedBookingHandlersIdAndDisplayName;
    }

    public EntityReference<Organization> getRetailProfile() {
        return retailProfile;
    }

    public void setRetailProfile(EntityReference<Organization> value) {
        retailProfile = value;
    }

    public String getRetailProfileCode() {
        return retailProfileCode;
    }

    public void setRetailProfileCode(String value) {
        retailProfileCode = value;
    }

    public RegionalVariation getRegionalVariation() {
        return regionalVariation;
    }

    public void setRegionalVariation(RegionalVariation value) {
        regionalVariation = value;
    }

    public PCIDSSServerExchangeSettings getPCIDSSServerExchangeSettings() {
        return PCIDSSServerExchangeSettings;
    }

    public void setPCIDSSServerExchangeSettings(PCIDSSServerExchangeSettings value) {
        PCIDSSServerExchangeSettings = value;
    }

    public double getDefaultVAT() {
        return defaultVAT;
    }

    public void setDefaultVAT(double value) {
        defaultVAT = value;
    }

    public boolean isFindocsEnabled() {
        return findocsEnabled;
    }

    public void setFindocsEnabled(boolean value) {
        findocsEnabled = value;
    }

    public boolean isRestrictedAclResources() {
        return restrictedAclResources;
    }

    public void setRestrictedAclResources(boolean value) {
        restrictedAclResources = value;
    }

    public boolean isSabrePassiveSegmentsSettingsEnabled() {
        return sabrePassiveSegmentsSettingsEnabled;
    }

    public void setSabrePassiveSegmentsSettingsEnabled(boolean value) {
        sabrePassiveSegmentsSettingsEnabled = value;
    }

    public Boolean getCheckOrganizationsCodeUniquenessEnabled() {
        return checkOrganizationsCodeUniquenessEnabled;
    }

    public void setCheckOrganizationsCodeUniquenessEnabled(Boolean value) {
        checkOrganizationsCodeUniquenessEnabled = value;
    }

    public Boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(Boolean value) {
        notificationsEnabled = value;
    }

    public Boolean getRestrictedTextSearch() {
        return restrictedTextSearch;
    }

    public void setRestrictedTextSearch(Boolean value) {
        restrictedTextSearch = value;
    }

    public Boolean getShowSabreSyncRuleTargets() {
        return showSabreSyncRuleTargets;
    }

    public void setShowSabreSyncRuleTargets(Boolean value) {
        showSabreSyncRuleTargets = value;
    }

    public RegionalSettings getRegionalSettings() {
        return regionalSettings;
    }

    public void setRegionalSettings(RegionalSettings value) {
        regionalSettings = value;
    }

    public EMDCategorySettings getEmdCategoriesSettings() {
        return emdCategoriesSettings;
    }

    public void setEmdCategoriesSettings(EMDCategorySettings value) {
        emdCategoriesSettings = value;
    }
}
