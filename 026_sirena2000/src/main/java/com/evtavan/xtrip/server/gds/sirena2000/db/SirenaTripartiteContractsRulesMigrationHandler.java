/*
 * Migrates the rule sets of avia tripartite contracts whose rules target the Sirena GDS, rewriting
 * their tour-code, accounting-code and passenger-type results into the forms the Sirena
 * integration reads. execute loads each contract through its index and picks one of two rewrites
 * depending on whether the contract's single airline has IATA code SU. It saves a contract only
 * when some result changed. The static helpers either find and detach existing results or build
 * replacement RuleResult objects. The two isForSirena overloads decide which rules are touched.
 */
package com.evtavan.xtrip.server.gds.sirena2000.db;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.rules.Actions;
import com.evtavan.xtrip.common.gds.sirena2000.SirenaHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.TripartiteDiscountDocument;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.model.rules.standard.Properties;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class SirenaTripartiteContractsRulesMigrationHandler implements SetupUpdateHandler {

    private final static Logger logger = LoggerFactory.getLogger(SirenaTripartiteContractsRulesMigrationHandler.class);

    @Override
    public void execute(Element command) throws Exception {
        // Selects every tripartite contract index of type AVIA and names "uid" as a preferred
        // property; each full contract is resolved from the index inside the loop.
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TripartiteContractIndex.Property.contractType.name(), TripartiteContractType.AVIA));
        query.getPreferredProperties().add("uid");
        List<TripartiteContractIndex> data = EntityStorage.get().search(TripartiteContractIndex.class, query).getData();
        for (TripartiteContractIndex idx : data) {
            EntityContainer<TripartiteContract> ctr = EntityStorage.get().resolve(idx.getSource());
            // Failures are caught per contract, so one bad contract is logged and the loop
            // continues with the next; nothing is saved for a contract that throws.
            try {
                // Exactly one airline is required because the SU check below reads it with
                // CollectionUtil.single. Contracts with zero or several airlines are logged and
                // left untouched.
                if (ctr.getEntity().getAviaVendorData().getAirlines().size() != 1) {
                    logger.error("contract {} skipped, as it has {} airlines", ctr.getUid(), ctr.getEntity().getAviaVendorData().getAirlines().size());
                    continue;
                }
                boolean modified = false;
                // A contract with no rule set, or a rule set with no rule list, yields an empty
                // Optional and is skipped without being saved.
                Optional<List<RuleSettings>> optRules = Optional.ofNullable(ctr.getEntity().getRuleSet()).map(RuleSet::getRules);
                if (optRules.isPresent()) {
                    // Resolves the single airline reference through the dictionary cache and
                    // compares its IATA code variant with "SU". This choice applies to every
                    // Sirena rule in the contract.
                    boolean isForSu = "SU".equals(((Airline) DictionaryCache.get().resolveReference((DictionaryReference) CollectionUtil.single(ctr.getEntity().getAviaVendorData().getAirlines()))).getCodeVariants().get(CodeSystem.IATA.name()));
                    List<RuleSettings> rules = optRules.get();
                    for (RuleSettings rule : rules) {
                        if (isForSirena(rule)) {
                            if(!isForSu) {
                            String tourCode = getTourCode(rule, true);
                            if (tourCode != null) {
                                modified = true;
                            }
                            // The accounting code is detached before the substitute passenger type
                            // is read. A new accounting-code result added below is therefore never
                            // picked up again in the same pass. The old value is re-added twice,
                            // as a discount document with code "ТС" and as a single-element tour
                            // code.
                            String accountCode = getAccountCode(rule, true);
                            if (accountCode != null) {
                                rule.getResults().add(buildDiscountDocumentRuleResult("ТС", accountCode));
                                rule.getResults().add(buildTourcodeRuleResult(accountCode));
                                modified = true;
                            }
                            // Only reads the passenger type, without removing it. Its Sirena
                            // native code becomes a new accounting-code result appended after any
                            // results added above.
                            DictionaryReference<PassengerType> substitutePassengerType = getSubstitutePassengerType(rule);
                            if (substitutePassengerType != null) {
                                rule.getResults().add(buildAccountCodeRuleResult(SirenaHelper.getNativeCode(substitutePassengerType)));
                                modified = true;
                            }
                            }
                            else {
                                // For SU, the detached tour code is re-added as a "ТС" discount
                                // document and as a remark with an "OIN " prefix. For example,
                                // tour code ABC123 yields the remark "OIN ABC123".
                                String tourCode = getTourCode(rule, true);
                                if (tourCode != null) {
                                    rule.getResults().add(buildDiscountDocumentRuleResult("ТС", tourCode));
                                    rule.getResults().add(buildRemarkRuleResult("OIN " + tourCode));
                                    modified = true;
                                }
                            }
                        }
                    }
                }
                if (modified) {
                    // Tags the saved version with this handler's name as its data source, so the
                    // change can be told apart from user edits.
                    ctr.getVersionInfo().setDataSource("SirenaTripartiteContractsRulesMigrationHandler");
                    EntityStorage.get().save(ctr, true);
                    logger.info("migrated rules in contract {}", ctr.getUid());
                }
            } catch (Exception ex) {
                logger.error("failed migrating rules in contract {}", ctr.getUid(), ex);
            }
        }
    }

    /**
     * Builds a TRIPARTITE_DISCOUNT_DOCUMENT result whose value is a TripartiteDiscountDocument
     * holding the given code and number.
     */
    private static RuleResult buildDiscountDocumentRuleResult(String code, String number) {
        RuleResult rr = new RuleResult();
        rr.setAction(Actions.TRIPARTITE_DISCOUNT_DOCUMENT);
        TripartiteDiscountDocument doc = new TripartiteDiscountDocument();
        doc.setCode(code);
        doc.setNumber(number);
        rr.setValue(doc);
        return rr;
    }
    /**
     * Builds a tripartite contract remark result whose value is the plain remark string.
     */
    private static RuleResult buildRemarkRuleResult(String value) {
        RuleResult rr = new RuleResult();
        rr.setAction(AviaTripartiteContractActions.TRIPARTITE_CONTRACT_REMARK);
        rr.setValue(value);
        return rr;
    }
    /**
     * Returns the value of the first AVIA_TOUR_CODE result, converted to strings and reduced with
     * CollectionUtil.single. When remove is true, that result is taken out through the iterator,
     * which allows removal during traversal. Returns null if the rule has no such result.
     */
    private static String getTourCode(RuleSettings rule, boolean remove) {
        Iterator<RuleResult> iter = rule.getResults().iterator();
        while (iter.hasNext()) {
            RuleResult rr = iter.next();
            if (rr.getAction() == AviaTripartiteContractActions.AVIA_TOUR_CODE) {
                List<String> codes = RulesHelper.toStringCollection(rr.getValue());
                if (remove) {
                    iter.remove();
                }
                return CollectionUtil.single(codes);
            }
        }
        return null;

    }

    /**
     * The value is a one-element list, the same list shape that getTourCode converts back to
     * strings.
     */
    private static RuleResult buildTourcodeRuleResult(String code) {
        RuleResult rr = new RuleResult();
        rr.setAction(AviaTripartiteContractActions.AVIA_TOUR_CODE);
        List<String> codes = new ArrayList<>();
        codes.add(code);
        rr.setValue(codes);
        return rr;
    }

    /**
     * Works like getTourCode but matches AVIA_ACCOUNTING_CODE results. Only the first match is
     * read or removed.
     */
    private static String getAccountCode(RuleSettings rule, boolean remove) {
        Iterator<RuleResult> iter = rule.getResults().iterator();
        while (iter.hasNext()) {
            RuleResult rr = iter.next();
            if (rr.getAction() == AviaTripartiteContractActions.AVIA_ACCOUNTING_CODE) {
                List<String> codes = RulesHelper.toStringCollection(rr.getValue());
                if (remove) {
                    iter.remove();
                }
                return CollectionUtil.single(codes);
            }
        }
        return null;

    }

    private static RuleResult buildAccountCodeRuleResult(String code) {
        RuleResult rr = new RuleResult();
        rr.setAction(AviaTripartiteContractActions.AVIA_ACCOUNTING_CODE);
        List<String> codes = new ArrayList<>();
        codes.add(code);
        rr.setValue(codes);
        return rr;
    }

    /**
     * Returns the first SUBSTITUTE_PASSENGER_TYPE value, cast to a passenger-type dictionary
     * reference, or null if there is none. The result stays in the rule.
     */
    private static DictionaryReference<PassengerType> getSubstitutePassengerType(RuleSettings rule) {
        for (RuleResult rr : rule.getResults()) {
            if (rr.getAction() == AviaTripartiteContractActions.SUBSTITUTE_PASSENGER_TYPE) {
                return (DictionaryReference<PassengerType>) rr.getValue();
            }
        }
        return null;
    }

    /**
     * A rule counts as Sirena-specific if any one of its restrictions does.
     */
    private static boolean isForSirena(RuleSettings rule) {
        return rule.getRestrictions().stream().anyMatch(SirenaTripartiteContractsRulesMigrationHandler::isForSirena);
    }

    /**
     * Two restriction kinds qualify. A GDS_NAME restriction qualifies when its list is exactly
     * [SIRENA]. A GDS_ACCOUNT restriction qualifies when every listed account resolves to the
     * Sirena GDS.
     */
    private static boolean isForSirena(RuleRestriction rr) {
        if (rr.getProperty() == Properties.GDS_NAME) {
            List<GdsName> value = (List<GdsName>) rr.getValue();
            if (value.size() == 1) {
                if (value.get(0) == GdsName.SIRENA) {
                    return true;
                }
            }
        }
        if (rr.getProperty() == com.evtavan.xtrip.common.gds.rules.Properties.GDS_ACCOUNT) {
            List<EntityReference<BaseGdsAccount>> value = (List<EntityReference<BaseGdsAccount>>) rr.getValue();
            // Accounts are resolved from storage and reduced to a set of GDS names. Two Sirena
            // accounts give {SIRENA} and match. A Sirena account plus another GDS gives two names
            // and fails. An empty list gives an empty set and fails.
            Set<GdsName> gdsNames = value.stream().map(EntityStorage.get()::resolve).map(EntityContainer::getEntity).map(BaseGdsAccount::getGds).collect(Collectors.toSet());
            if (gdsNames.size() == 1) {
                if (gdsNames.iterator().next() == GdsName.SIRENA) {
                    return true;
                }
            }
        }
        return false;
    }
}
