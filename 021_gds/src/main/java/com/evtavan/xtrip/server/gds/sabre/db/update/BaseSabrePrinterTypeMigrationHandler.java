/*
 * Migrates stored rule sets by adding a Sabre printer-type result to each still-active
 * ticketing-settings rule that names a blank owner. execute loads every Sabre GDS account once as
 * wrappers, then runs the subclass's search. For each found entity, migrate walks the rules that
 * the subclass extracts. Entities that gain at least one result are stamped with this class's name
 * as data source and saved. For each rule, the countries of the Sabre accounts matched by its GDS
 * restrictions are mapped through a fixed country and blank-owner table, and the result is added
 * only when all countries agree on one printer type.
 */
package com.evtavan.xtrip.server.gds.sabre.db.update;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.rules.Actions;
import com.evtavan.xtrip.common.gds.rules.FilteringCategories;
import com.evtavan.xtrip.common.gds.rules.GdsPropertiesProvider;
import com.evtavan.xtrip.common.gds.rules.Targets;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.GdsAccountIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.rules.standard.GdsNamePropertiesProvider;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.ValueHolder;
import com.evtavan.xtrip.server.gds.sabre.SabreServerHelper;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public abstract class BaseSabrePrinterTypeMigrationHandler<E extends BaseEntity, I extends EntityIndex<E>>
        implements SetupUpdateHandler {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void execute(Element command) throws Exception {
        // Accounts are loaded before the loop, so each account's country is resolved a single time
        // and shared by all entities and rules.
        Set<SabreGdsAccountWrapper> wrappers = getWrappers();
        SearchQuery sq = buildSearchQuery();
        for (I index : EntityStorage.get().search(getIndexClass(), sq).getData()) {
            EntityContainer<E> ctr = EntityStorage.get().resolve(index.getSource());
            if (migrate(ctr, wrappers)) {
                // The data source is the base class name, not the subclass name, so every subclass
                // records the same source.
                ctr.getVersionInfo().setDataSource(BaseSabrePrinterTypeMigrationHandler.class.getSimpleName());
                EntityStorage.get().save(ctr, true);
            }
        }
    }

    /**
     * Each wrapper resolves its account to read the country; duplicates collapse through the
     * wrapper's equals and hashCode, which compare only the account reference.
     */
    private static Set<SabreGdsAccountWrapper> getWrappers() {
        SearchQuery sq = new SearchQuery();
        sq.getCriteria().getCriterions()
                .add(SearchCriterion.eq(GdsAccountIndex.Property.gds.name(), GdsName.SABRE));
        return EntityStorage.get().search(GdsAccountIndex.class, sq)
                .getData().stream().map(GdsAccountIndex::getSource)
                .map(ref -> new SabreGdsAccountWrapper(ref)).collect(Collectors.toSet());
    }

    /**
     * Mutates the entity's rules in place and returns true only if at least one rule received a
     * new SABRE_PRINTER_TYPE result, which is the caller's signal to save.
     */
    private boolean migrate(EntityContainer<E> ctr, Set<SabreGdsAccountWrapper> wrappers) {
        log.info("Migrating entity {} {}", ctr.getUid(), ctr.getEntity().getClass().getName());
        E entity = ctr.getEntity();
        boolean changed = false;
        // One timestamp per entity, so all its rules are judged against the same moment; a rule
        // whose period end is null never counts as expired.
        Date now = new Date();
        RuleSet ruleSet = getRuleSet(entity);
        if (ruleSet != null && ruleSet.getRules() != null) {
            for (int i = 0; i < ruleSet.getRules().size(); i++) {
                // Exceptions are caught per rule, so one broken rule is logged and skipped while
                // the remaining rules of the entity are still migrated.
                try {
                    RuleSettings rule = ruleSet.getRules().get(i);
                    if (rule.getTarget() != Targets.GDS_PARAMETERS_EX) {
                        log.debug("rule {} skipped, because it is not GDS_PARAMETERS_EX", i);
                        continue;
                    }
                    if (rule.getFilteringCategory() != FilteringCategories.TICKETING_SETTINGS) {
                        log.debug("rule {} skipped, because it is not TICKETING_SETTINGS", i);
                        continue;
                    }
                    if (rule.getPeriodEnd() != null && rule.getPeriodEnd().before(now)) {
                        log.debug("rule {} skipped, because it is expired", i);
                        continue;
                    }
                    String blankOwner = getBlankOwner(rule);
                    if (blankOwner == null) {
                        log.debug("rule {} skipped, because it has no blank owner", i);
                        continue;
                    }
                    // The blank owner value is used as an organization code and must resolve to a
                    // stored organization, because the printer-type table needs that
                    // organization's code and airline.
                    EntityContainer<Organization> blankOwnerCtr = EntityStorage.get().find(OrganizationIndex.class,
                            OrganizationIndex.Property.code.name(),
                            blankOwner);
                    if (blankOwnerCtr == null) {
                        log.error("rule {} skipped, because it has invalid blank owner {}", i, blankOwner);
                        continue;
                    }
                    // Empty when no Sabre account satisfies all of the rule's GDS restrictions.
                    Set<String> applicableCountries = getApplicableCountries(rule, wrappers);
                    if (applicableCountries.isEmpty()) {
                        log.debug("rule {} skipped, because it has no applicable sabre countries", i);
                        continue;
                    }
                    // Shared by the lookups for all countries of this rule; if several fail, it
                    // keeps the message of the last one that ran.
                    ValueHolder<String> errorHolder = new ValueHolder<>();
                    Set<String> printerTypes = applicableCountries.stream()
                            .map(country -> getPrinterType(country, blankOwnerCtr.getEntity(), errorHolder))
                            .collect(Collectors.toSet());
                    // A failed lookup is collected as null, so for example {"AT", null} has size 2
                    // and is reported here as ambiguous rather than as a failure.
                    if (printerTypes.size() > 1) {
                        log.error("rule {} skipped, because it has ambiguous printer type {}", i,
                                String.join(", ", printerTypes));
                        continue;
                    }
                    // The set is non-empty because applicableCountries was non-empty, so next()
                    // always has an element; a lone null means every country's lookup failed.
                    String printerType = printerTypes.iterator().next();
                    if (printerType == null) {
                        log.error("rule {} skipped, because we failed to determine printer type: {}", i,
                                errorHolder.getValue());
                        continue;
                    }
                    // The new result is appended beside the existing results, and the BLANK_OWNER
                    // result is left unchanged.
                    RuleResult result = new RuleResult();
                    result.setAction(Actions.SABRE_PRINTER_TYPE);
                    result.setValue(printerType);
                    rule.getResults().add(result);
                    log.info("rule {} migrated successfully with printer type {}", i, printerType);
                    changed = true;
                } catch (Exception ex) {
                    log.error("rule {} skipped, because an exception occurred", i, ex);
                }
            }


        }
        return changed;
    }

    /**
     * Takes the value of the first BLANK_OWNER result and casts it to String; returns null when
     * the rule has no such result.
     */
    private static String getBlankOwner(RuleSettings rule) {
        return rule.getResults().stream().filter(rr -> rr.getAction() == Actions.BLANK_OWNER)
                .map(rr -> (String) rr.getValue()).findFirst().orElse(null);
    }

    /**
     * Only GDS name and GDS account restrictions are kept, each matched against the wrapper as
     * property provider; the two Properties types come from different packages. allMatch on an
     * empty list is true, so a rule with neither kind applies to every Sabre account. Countries
     * shared by several accounts collapse in the set.
     */
    private static Set<String> getApplicableCountries(RuleSettings rule, Set<SabreGdsAccountWrapper> wrappers) {
        List<RuleRestriction> restrictions = rule.getRestrictions().stream()
                .filter(rr -> rr.getProperty() == Properties.GDS_NAME
                        || rr.getProperty() == com.evtavan.xtrip.common.gds.rules.Properties.GDS_ACCOUNT)
                .collect(Collectors.toList());
        return wrappers.stream()
                .filter(w -> restrictions.stream().allMatch(rr -> rr.getProperty()
                        .match(w, rr.getCondition(), rr.getValue())))
                .map(SabreGdsAccountWrapper::getCountry)
                .collect(Collectors.toSet());
    }

    // Determines the Sabre printer type from the account country and the blank owner;
    // on failure returns null and puts the reason into errorHolder.
    private static String getPrinterType(String country, Organization blankOwner,
                                         ValueHolder<String> errorHolder) {
        // The lookup goes by account country first, then by blank owner code, then by the native
        // code of the owner's airline when the code is not listed. Example: country "RU" with
        // owner code "BSP" returns "RU"; country "AM" ignores the owner code and uses only the
        // airline.
        switch (country) {
            case "AZ": {
                switch (blankOwner.getCode()) {
                    case "BSP":
                        return "AT";
                    default:
                        // Any owner code other than BSP falls through to the airline's native
                        // code.
                        switch (SabreHelper.getNativeCode(blankOwner.getAirline())) {
                            case "J2":
                                return "1Y";
                            default:
                                errorHolder.setValue("unexpected blank owner " + blankOwner.getCode());
                                return null;
                        }
                }
            }
            case "BG":
            case "DE":
            case "GE":
            case "UA": {
                switch (blankOwner.getCode()) {
                    case "BSP":
                        return "AT";
                    default:
                        errorHolder.setValue("unexpected blank owner " + blankOwner.getCode());
                        return null;
                }
            }
            case "IL": {
                switch (blankOwner.getCode()) {
                    case "BSP":
                        return "IL";
                    default:
                        errorHolder.setValue("unexpected blank owner " + blankOwner.getCode());
                        return null;
                }
            }
            case "KZ": {
                switch (blankOwner.getCode()) {
                    case "BSP":
                    case "КГА":
                        return "KZ";
                    default:
                        switch (SabreHelper.getNativeCode(blankOwner.getAirline())) {
                            case "DV":
                            case "Z9":
                            case "B2":
                                return "1Y";
                            default:
                                errorHolder.setValue("unexpected blank owner " + blankOwner.getCode());
                                return null;
                        }
                }
            }
            case "RU": {
                switch (blankOwner.getCode()) {
                    case "Ш1":
                        return "1T";
                    case "BSP":
                        return "RU";
                    default:
                        switch (SabreHelper.getNativeCode(blankOwner.getAirline())) {
                            case "SU":
                                return "1R";
                            case "S7":
                            case "U6":
                            case "DV":
                            case "B2":
                                return "1Y";
                            default:
                                errorHolder.setValue("unexpected blank owner " + blankOwner.getCode());
                                return null;
                        }
                }
            }
            case "AM": {
                switch (SabreHelper.getNativeCode(blankOwner.getAirline())) {
                    case "OS":
                    case "KL":
                    case "AF":
                    case "DL":
                    case "U6":
                    case "DV":
                        return "1Y";
                    case "B2":
                    case "SU":
                        return "1R";
                    default:
                        errorHolder.setValue("unexpected blank owner " + blankOwner.getCode());
                        return null;
                }
            }
            // A country outside this table yields null, which blocks migration of the rule if it
            // is the only applicable country.
            default: {
                errorHolder.setValue("unexpected country " + country);
                return null;
            }
        }
    }

    protected abstract SearchQuery buildSearchQuery();

    protected abstract Class<I> getIndexClass();

    protected abstract RuleSet getRuleSet(E entity);

    /**
     * Lets rule restrictions be evaluated against a Sabre account by exposing it through both the
     * GDS-account and the GDS-name property provider interfaces.
     */
    private static class SabreGdsAccountWrapper implements GdsPropertiesProvider, GdsNamePropertiesProvider {

        private final EntityReference<SabreGdsAccount> account;
        private final String country;

        private SabreGdsAccountWrapper(EntityReference<? extends BaseGdsAccount> account) {
            this.account = (EntityReference<SabreGdsAccount>) account;
            // Resolves the account from storage once at construction, so the country stays fixed
            // for the wrapper's lifetime.
            country = SabreServerHelper.getCountry(EntityStorage.get().resolve(this.account));
        }

        @Override
        public EntityReference<SabreGdsAccount> getGdsAccount() {
            return account;
        }

        @Override
        public String getGdsName() {
            // Only Sabre accounts are wrapped, so this is the GDS name that every wrapper presents
            // to name restrictions.
            return GdsName.SABRE.name();
        }

        public String getCountry() {
            return country;
        }

        /**
         * Equality ignores the cached country and uses only the account reference.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SabreGdsAccountWrapper that = (SabreGdsAccountWrapper) o;
            return Objects.equals(account, that.account);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(account);
        }
    }
}
