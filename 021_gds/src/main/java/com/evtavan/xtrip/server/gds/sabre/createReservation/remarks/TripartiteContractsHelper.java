/*
 * Builds Sabre profile remark lines for an organization's tripartite contracts of one type (air,
 * hotel or car). addTripartiteContractRemarks finds the contracts through findTripartiteContracts.
 * It lets updateTripartiteContractRemarks turn each usable rule result into raw values, grouped
 * under TripartiteContractsLineDescription keys in an insertion-ordered map. It then packs each
 * group into prefixed, length-limited, upper-cased lines and appends them to the caller's linesMap
 * under the service code. Four code keys are built once per call and shared by all contracts, so
 * same-action values from several contracts land in one group, while free and template remarks and
 * each contract's auto remark get keys of their own. Problems found along the way are reported as
 * ERROR entries in the caller's message list.
 */
package com.evtavan.xtrip.server.gds.sabre.createReservation.remarks;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.TripartitePublicFareDiscount;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationConstants;
import com.evtavan.xtrip.common.model.gds.sabre.ProfileSynchronizationUtil;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SabreProfileLineServiceType;
import com.evtavan.xtrip.common.model.profile.TripartiteContract;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCalculationIndicatorType;
import com.evtavan.xtrip.common.model.profile.TripartiteContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.TripartiteContractIndex;
import com.evtavan.xtrip.common.model.profile.TripartiteContractType;
import com.evtavan.xtrip.common.model.rules.standard.Conditions;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.rules.standard.SabreRemarkResult;
import com.evtavan.xtrip.common.model.rules.tripartite.AviaTripartiteContractActions;
import com.evtavan.xtrip.common.model.rules.tripartite.CarTripartiteContractActions;
import com.evtavan.xtrip.common.model.rules.tripartite.HotelTripartiteContractActions;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rules.RuleRestriction;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

public class TripartiteContractsHelper {
    /**
     * Shared by every TripartiteContractsLineDescription: each constructor call takes its current
     * value as num and increments it, so each new description gets a num one higher than the one
     * built before it, across all calls.
     */
    static int counter = 1;

    /**
     * Returns contracts of the given type that list orgRef as a customer whose validity window
     * contains the current moment. The index query narrows candidates by type, by agency only when
     * mainAgency is non-null (addTripartiteContractRemarks passes null) and by customer uid. It
     * has no date criteria, so each hit is resolved and its customer entries rechecked. A contract
     * is added once per matching customer entry, so an organization listed twice with open windows
     * yields it twice.
     */
    public static List<TripartiteContract> findTripartiteContracts(EntityReference<Organization> orgRef,
            EntityReference<Organization> mainAgency, TripartiteContractType type) throws ServiceException, Exception {
        List<TripartiteContract> res = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion
                .eq(TripartiteContractIndex.Property.contractType.name(), type));
        if (mainAgency != null) {
            query.getCriteria().getCriterions().add(SearchCriterion
                    .eq(TripartiteContractIndex.Property.agency.name(), mainAgency.getUid()));
        }
        query.getCriteria().getCriterions().add(SearchCriterion
                .contains(TripartiteContractIndex.Property.customerUids.name(), orgRef.getUid()));
        List<TripartiteContractIndex> tempRes = EntityStorage.get()
                .search(TripartiteContractIndex.class, query,
                        new EntityStorageSearchParameters().noCache(true))
                .getData();
        for (TripartiteContractIndex tci : tempRes) {
            EntityReference<TripartiteContract> contractRef = tci.getSource();
            EntityContainer<TripartiteContract> container = EntityStorage.get().resolve(contractRef);
            // An index entry whose source does not resolve gives a null container and is skipped
            // without any message.
            if (container != null) {
                TripartiteContract contract = container.getEntity();
                for (TripartiteContractCustomerInfo customerInfo : contract.getCustomers()) {
                    // Customers are matched through equals on the EntityReference, not through the
                    // uid used in the index query.
                    if ((customerInfo.getCustomer() != null)
                            && customerInfo.getCustomer().equals(orgRef)) {
                        // Both bounds are exclusive and open when null: a start equal to now fails
                        // before(), and an end equal to now fails after(). Example: start
                        // yesterday with no end passes; an end one second ago fails.
                        if ((customerInfo.getStartDate() == null
                                || customerInfo.getStartDate().before(new Date()))
                                && (customerInfo.getEndDate() == null
                                        || customerInfo.getEndDate().after(new Date()))) {

                            res.add(contract);
                        }
                    }
                }
            }
        }

        return res;
    }

    /**
     * Appends the packed remark lines for orgRef's contracts of the given type to linesMap under
     * the service code, creating that list when absent and adding to it when present. It adds
     * ERROR messages for anything that cannot be produced.
     */
    public static void addTripartiteContractRemarks(EntityReference<Organization> orgRef,
            TripartiteContractType type,
            Map<String, List<String>> linesMap, List<Message> messages) {
        // The insertion order of this map is the order in which the groups are later written to
        // linesMap.
        LinkedHashMap<TripartiteContractsLineDescription, List<String>> remarks = new LinkedHashMap<>();
        // Resolving line service code by contract type
        String serviceCode = "";
        // A type other than AVIA, HOTEL or CAR leaves serviceCode empty;
        // updateTripartiteContractRemarks then adds an ERROR message for each typed contract found
        // and contributes nothing.
        switch (type) {
            case AVIA:
                serviceCode = ProfileSynchronizationUtil
                        .getLineServiceTypeString(SabreProfileLineServiceType.A);
                break;
            case HOTEL:
                serviceCode = ProfileSynchronizationUtil
                        .getLineServiceTypeString(SabreProfileLineServiceType.H);
                break;
            case CAR:
                serviceCode = ProfileSynchronizationUtil
                        .getLineServiceTypeString(SabreProfileLineServiceType.C);
                break;
            default:
                break;
        }

        // The four keys have identical fields but each gets its own num, so they are distinct map
        // keys. Their label and limits are filled in by updateTripartiteContractRemarks when a
        // matching rule result with values appears. A key that never receives values is never put
        // into remarks.
        TripartiteContractsLineDescription corpCodeKey = new TripartiteContractsLineDescription(
                serviceCode, "", "", 1, 40);
        TripartiteContractsLineDescription accCodeKey = new TripartiteContractsLineDescription(
                serviceCode, "", "", 1, 40);
        TripartiteContractsLineDescription tourCodeKey = new TripartiteContractsLineDescription(
                serviceCode, "", "", 1, 40);
        TripartiteContractsLineDescription publicFareDiscountKey = new TripartiteContractsLineDescription(
                serviceCode, "", "", 1, 40);
        // Any Throwable from the search or from the per-contract updates discards everything
        // gathered so far: it is logged, one ERROR message is added and linesMap is left
        // untouched.
        try {
            // Searching for contracts for specified counterpartie
            for (TripartiteContract tctr : findTripartiteContracts(orgRef, null, type)) {
                updateTripartiteContractRemarks(remarks, tctr, serviceCode, corpCodeKey, accCodeKey,
                        tourCodeKey, publicFareDiscountKey, messages);
            }
        } catch (Throwable e) {
            LoggerFactory.getLogger(TripartiteContractsHelper.class).error("unable to find tripartite contracts", e);
            messages.add(SystemHelper.createMessage(MessageType.ERROR, "Unable to find tripartite contracts", e));
            return;
        }
        // move code lines to the end of the map
        List<String> corpCodeValues = remarks.remove(corpCodeKey);
        if (corpCodeValues != null) {
            remarks.put(corpCodeKey, corpCodeValues);
        }
        List<String> accCodeValues = remarks.remove(accCodeKey);
        if (accCodeValues != null) {
            remarks.put(accCodeKey, accCodeValues);
        }
        List<String> tourCodeValues = remarks.remove(tourCodeKey);
        if (tourCodeValues != null) {
            remarks.put(tourCodeKey, tourCodeValues);
        }
        // Each group is packed separately: codes are joined with the key's delimiterBetweenCodes,
        // at most maxCodesPerLine to a line, and a line is closed before an item would take it
        // past the threshold.
        for (Map.Entry<TripartiteContractsLineDescription, List<String>> entry : remarks.entrySet()) {
            TripartiteContractsLineDescription description = entry.getKey();
            List<String> splitedRemarks = new ArrayList<>();
            StringBuilder currentString = new StringBuilder();
            int codesCountInLine = 0;
            // concatenate prefix
            String prefix = description.getServiceCode() + '¥'
                    + description.getActionCode()
                    + (!TextUtil.isBlank(description.getActionCode())
                            ? description.getDelimiterAfterPrefix()
                            : "");
            // Room left for codes in a 57-character line after the prefix and 2 more characters.
            // Example: a 12-character prefix gives 57 - 12 - 2 = 43.
            int treshold = 57 - prefix.length() - 2;
            for (String item : entry.getValue()) {
                // skip empty items
                if (TextUtil.isBlank(item)) {
                    continue;
                }

                // if line is full or current string will be too long use old string
                if (codesCountInLine >= description.getMaxCodesPerLine() ||
                        (currentString.length()
                        + item.length() > treshold)) {
                    List<String> partsOfLongLine = new ArrayList<>();
                    // cut long line and add long parts
                    if (item.length() > 57 - prefix.length() - 2) {// if string too long cut it
                        ProfileSynchronizationUtil.split(item, treshold, partsOfLongLine);
                        item = null;
                    }
                    // save previous string if not empty
                    if (currentString.length() > 0) {
                        splitedRemarks.add(currentString.toString());
                        // create new string
                        currentString = new StringBuilder();
                        codesCountInLine = 0;
                    }

                    for (String part : partsOfLongLine) {
                        splitedRemarks.add(part);
                    }
                }
                // After a flush currentString is empty, so the delimiter only ever goes between
                // two codes on the same line.
                if (currentString.length() > 0) {
                    currentString.append(description.getDelimiterBetweenCodes());
                }
                if (item != null) {
                    currentString.append(item);
                    codesCountInLine++;
                }
            }
            // save last if not empty
            if (currentString.length() > 0) {
                splitedRemarks.add(currentString.toString());
            }
            // check if length isn't more than MaxLinesPerProfile
            if (splitedRemarks.size() > description.getMaxLinesPerProfile()) {
                messages.add(SystemHelper.createMessage(MessageType.ERROR,
                        "Tripartite search error", description.getActionCode()));
                continue;
            }
            // save lines
            for (String line : splitedRemarks) {
                // create final remark
                StringBuilder sb = new StringBuilder(prefix);
                sb.append(line);
                sb.append(!TextUtil.isBlank(description.getActionCode())
                        && "*".equals(description.getDelimiterAfterPrefix())
                                ? "*"
                                : "");
                List<String> list = linesMap.get(description.getServiceCode());
                if (list == null) {
                    list = new ArrayList<>();
                    linesMap.put(description.getServiceCode(), list);
                }
                // The whole line, prefix included, is upper-cased before it is stored.
                list.add(sb.toString().toUpperCase());
            }
        }
    }

    /**
     * Adds one contract's share to remarks: an auto remark naming its suppliers, and, for each
     * active rule setting, the values of each recognized result under the key for its action. The
     * shared code keys passed in are changed here (label, limits and, for some actions,
     * delimiters), and values with the same action from all contracts collect in the same list.
     */
    private static void updateTripartiteContractRemarks(
            Map<TripartiteContractsLineDescription, List<String>> remarks,
            TripartiteContract contract, String serviceCode,
            TripartiteContractsLineDescription corpCodeKey,
            TripartiteContractsLineDescription accCodeKey,
            TripartiteContractsLineDescription tourCodeKey,
            TripartiteContractsLineDescription publicFareDiscountKey, List<Message> messages) {
        // A contract without a type gets an ERROR message naming it and contributes nothing.
        if (contract.getType() == null) {
            messages.add(SystemHelper.createMessage(MessageType.ERROR,
                    "Contract type has no message specified", contract.getName()));
            return;
        }

        // autoRemarkSuppliers holds the supplier codes joined with '/' for the auto remark;
        // airlines keeps the air codes one per entry for tour codes and public fare discounts.
        // Example: codes A1 and B2 give "A1/B2" and [A1, B2].
        String autoRemarkSuppliers = "";
        List<String> airlines = new ArrayList<>();

        // collect supplier codes
        switch (contract.getType()) {
            case AVIA:
                for (DictionaryReference<Airline> airline : contract.getAviaVendorData()
                        .getAirlines()) {
                    autoRemarkSuppliers += (autoRemarkSuppliers.length() > 0 ? "/" : "")
                            + airline.getCode();
                    airlines.add(airline.getCode());
                }
                // if airlines are empty, use alliances
                if (TextUtil.isBlank(autoRemarkSuppliers)) {
                    for (DictionaryReference<AirlineAlliance> allianceRef : contract
                            .getAviaVendorData().getAlliances()) {
                        autoRemarkSuppliers += (autoRemarkSuppliers.length() > 0 ? "/" : "")
                                + allianceRef.getCode();
                        airlines.add(allianceRef.getCode());
                    }
                }

                break;
            case HOTEL:
                for (DictionaryReference<HotelsBrand> brand : contract.getHotelVendorData()
                        .getBrands()) {
                    if (brand != null) {
                        autoRemarkSuppliers += (autoRemarkSuppliers.length() > 0 ? "/" : "")
                                + brand.getCode();
                    }
                }
                // An empty brand list is described as GLOBAL RATES. A list holding only null
                // entries leaves the text empty, and no auto remark is made then.
                if (contract.getHotelVendorData().getBrands().size() == 0) {
                    autoRemarkSuppliers = "GLOBAL RATES";
                }
                break;
            // Car contracts have no fallback text: with no suppliers the text stays empty and no
            // auto remark is made.
            case CAR:
                for (DictionaryReference<CarsSupplier> brand : contract.getCarVendorData()
                        .getSuppliers()) {
                    if (brand != null) {
                        autoRemarkSuppliers += (autoRemarkSuppliers.length() > 0 ? "/" : "")
                                + brand.getCode();
                    }
                }
                break;
            default:
                break;
        }
        // check serviceCode
        if (TextUtil.isBlank(serviceCode)) {
            messages.add(SystemHelper.createMessage(MessageType.ERROR,
                    "U",
                    contract.getName()));
            return;
        }
        // create line beginning
        String corporatePrefix = ProfileSynchronizationUtil
                .getLineServiceTypeStringForRemark(
                        ProfileSynchronizationUtil.getLineServiceTypeFromString(serviceCode))
                + " CORPORATE DEALS / ";
        // The key is new on each call, so every contract has its own auto-remark group. It enters
        // the map ahead of any shared key that this contract's results add for the first time.
        TripartiteContractsLineDescription autoRemarkKey = new TripartiteContractsLineDescription(
                serviceCode, "", "", 1, 50);
        // ensure exists
        if (!remarks.containsKey(autoRemarkKey)) {
            remarks.put(autoRemarkKey, new ArrayList<String>());
        }

        // A contract with no rule set or no rules still leaves its empty auto-remark group in the
        // map, which yields no lines.
        if (contract.getRuleSet() != null && contract.getRuleSet().getRules() != null) {
            // fill the remarks
            for (RuleSettings ruleSettings : contract.getRuleSet().getRules()) {
                // check if ruleSettings has inactive period
                if (ruleSettings.getTarget() != null &&
                        (ruleSettings.getPeriodBegin() == null
                                || !ruleSettings.getPeriodBegin().after(new Date())) &&
                        (ruleSettings.getPeriodEnd() == null
                                || !ruleSettings.getPeriodEnd().before(new Date()))) {

                    StringBuilder sb = new StringBuilder();
                    // collect fare basis codes into lines
                    List<String> fareBasisLines = new ArrayList<>();
                    // Fare basis codes are packed into lines for the public fare discount remarks;
                    // the limit is 57 - 9 - 8 = 40 characters.
                    int fareBasisLimit = (57 - "CORP.DISC".length() - 8);
                    for (RuleRestriction restriction : ruleSettings.getRestrictions()) {
                        // Only FARE_BASIS restrictions with a String value and the EQUALS
                        // condition count, and codes starting with '!' are skipped. Example: "Y, B
                        // ,!Q" gives Y¥B.
                        if (restriction.getProperty() != null
                                && TextUtil.isSame(restriction.getProperty().getId(), "FARE_BASIS")
                                && (restriction.getValue() instanceof String)
                                && Conditions.EQUALS.equals(restriction.getCondition())) {

                            String[] codes = ((String) restriction.getValue()).split(",");
                            for (String code : codes) {
                                code = code.trim();
                                if (!code.startsWith("!")) {

                                    // A line is closed when the held text plus the code plus a
                                    // separator would reach the limit. Example: with 38 characters
                                    // held, a 2-character code gives 38 + 2 + 1 = 41 >= 40 and
                                    // starts a new line.
                                    if (sb.length() + code.length() + 1 >= fareBasisLimit) {
                                        fareBasisLines.add(sb.toString());
                                        sb = new StringBuilder();
                                    }

                                    sb.append(((sb.length() > 0) ? '¥' : "") + code);
                                }
                            }

                        }
                    }
                    if (sb.length() > 0) {
                        fareBasisLines.add(sb.toString());
                    }

                    // Each recognized action sets its label, the per-line and per-group limits
                    // used when packing, and the path its values take. isAccCode adds an auto
                    // remark, needCorporateSection formats a corporate-deals remark,
                    // needTourCodePrefix builds tour codes, and specialKeyCode picks the shared
                    // group. Any other action, the calculation indicators included, is skipped.
                    for (RuleResult ruleResult : ruleSettings.getResults()) {
                        // fields initialisation
                        String actionCode = null;
                        int maxCodesPerLine = 0;
                        int maxLinesPerProfile = 0;
                        boolean needCorporateSection = false;
                        boolean needTourCodePrefix = false;
                        boolean isAccCode = false;
                        TripartiteContractsLineDescription specialKeyCode = null;
                        // for avia
                        if (AviaTripartiteContractActions.AVIA_CORPORATE_ID == ruleResult
                                .getAction()) {
                            actionCode = "CORP.ID";
                            maxCodesPerLine = 4;
                            maxLinesPerProfile = 2;
                            isAccCode = true;
                            specialKeyCode = corpCodeKey;
                        } else if (AviaTripartiteContractActions.AVIA_ACCOUNTING_CODE == ruleResult
                                .getAction()) {
                            actionCode = "AIR.ACCT.CODE";// init action
                            maxCodesPerLine = 10;
                            maxLinesPerProfile = 4;
                            isAccCode = true;
                            specialKeyCode = accCodeKey;
                        } else if (AviaTripartiteContractActions.AVIA_FREE_REMARK == ruleResult
                                .getAction()) {
                            actionCode = "";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 100;
                            needCorporateSection = true;
                        } else if (AviaTripartiteContractActions.AVIA_TEMPLATE_REMARK == ruleResult
                                .getAction()) {
                            actionCode = "";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 99;
                            needCorporateSection = true;
                        } else if (AviaTripartiteContractActions.AVIA_TOUR_CODE == ruleResult
                                .getAction()) {
                            actionCode = "AIR.TOUR.CODE";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 100;
                            needTourCodePrefix = true;
                            specialKeyCode = tourCodeKey;
                        } else if (AviaTripartiteContractActions.AVIA_PUBLIC_FARE_DISCOUNT == ruleResult
                                .getAction()) {
                            actionCode = "CORP.DISC";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 100;
                            specialKeyCode = publicFareDiscountKey;
                        } // for hotel
                        else if (HotelTripartiteContractActions.HOTEL_CORPORATE_ID == ruleResult
                                .getAction()) {
                            actionCode = "HOTL.CO";// init action
                            maxCodesPerLine = 4;
                            maxLinesPerProfile = 1;
                            isAccCode = true;
                            specialKeyCode = corpCodeKey;
                        } else if (HotelTripartiteContractActions.HOTEL_DISCOUNT_NUMBER == ruleResult
                                .getAction()) {
                            actionCode = "CD.NUMB";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 100;
                            isAccCode = true;
                            specialKeyCode = accCodeKey;
                        } else if (HotelTripartiteContractActions.HOTEL_FREE_REMARK == ruleResult
                                .getAction()) {
                            actionCode = "";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 98;
                            needCorporateSection = true;
                        } else if (HotelTripartiteContractActions.HOTEL_TEMPLATE_REMARK == ruleResult
                                .getAction()) {
                            actionCode = "";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 97;
                            needCorporateSection = true;
                        } // for car
                        else if (CarTripartiteContractActions.CAR_DISCOUNT_NUMBER == ruleResult
                                .getAction()) {
                            actionCode = "CAR CD.NUMB";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 100;
                            isAccCode = true;
                            specialKeyCode = corpCodeKey;
                        } else if (CarTripartiteContractActions.CAR_FREE_REMARK == ruleResult
                                .getAction()) {
                            actionCode = "";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 96;
                            needCorporateSection = true;
                        } else if (CarTripartiteContractActions.CAR_TEMPLATE_REMARK == ruleResult
                                .getAction()) {
                            actionCode = "";// init action
                            maxCodesPerLine = 1;
                            maxLinesPerProfile = 95;
                            needCorporateSection = true;
                        } else {
                            continue;
                        }

                        // init value
                        List<String> values = new ArrayList<>();
                        boolean needPublicFareDiscountPrefix = false;
                        // for AVIA public fare discount the airline codes are used as values
                        if (ruleResult.getValue() instanceof SabreRemarkResult) {
                            values.add(((SabreRemarkResult) ruleResult.getValue()).getTemplate());
                        } else if (ruleResult.getValue() instanceof String
                                || ruleResult.getValue() instanceof Iterable) {
                            values = RulesHelper.toStringCollection(ruleResult.getValue());
                        } else if (ruleResult.getValue() instanceof TripartitePublicFareDiscount) {
                            TripartitePublicFareDiscount discount = (TripartitePublicFareDiscount) ruleResult
                                    .getValue();
                            if (discount.getValue() != null
                                    && (fareBasisLines.isEmpty() == false)) {
                                // airlines is shared by all results of this contract, and the
                                // tour-code branch below may already have replaced its entries
                                // with one joined code, so the order of results changes these
                                // values.
                                values.addAll(airlines);
                                needPublicFareDiscountPrefix = true;
                            }
                        }
                        if (!values.isEmpty()) {
                            // if isAccCode is true and auto code is not null
                            // then create special line in corp codes remarks
                            if (isAccCode && !TextUtil.isBlank(autoRemarkSuppliers)
                                    && !HotelTripartiteContractActions.HOTEL_DISCOUNT_NUMBER
                                            .equals(ruleResult.getAction())) {
                                String autoRemark = corporatePrefix + autoRemarkSuppliers + " - "
                                        + values.get(0);
                                List<String> autoList = remarks.get(autoRemarkKey);
                                autoList.add(autoRemark);
                                isAccCode = false;
                            }

                            // Here creating line description
                            TripartiteContractsLineDescription key;
                            // Labelled actions reuse a shared key (corpCodeKey when none is named)
                            // and overwrite its label and limits, so the last result written to a
                            // key decides how that whole group is packed. Free and template
                            // remarks get a new key each, so each result is packed and limited on
                            // its own.
                            if (!TextUtil.isBlank(actionCode)) {
                                key = (specialKeyCode != null ? specialKeyCode : corpCodeKey);
                                key.setActionCode(actionCode);
                                key.setMaxCodesPerLine(maxCodesPerLine);
                                key.setMaxLinesPerProfile(maxLinesPerProfile);
                                // Accounting codes use '/' after the label and '*' between codes,
                                // giving lines such as service code, '¥', AIR.ACCT.CODE/C1*C2.
                                if ("AIR.ACCT.CODE".equals(actionCode)) {
                                    key.setDelimiterAfterPrefix("/");
                                    key.setDelimiterBetweenCodes("*");
                                }
                            } else {
                                key = new TripartiteContractsLineDescription(serviceCode, "",
                                        actionCode, maxCodesPerLine, maxLinesPerProfile);
                            }
                            if (needTourCodePrefix) {
                                key.setDelimiterAfterPrefix("/");
                            }
                            List<String> list = remarks.get(key);
                            if (list == null) {
                                list = new ArrayList<>();
                                remarks.put(key, list);
                            }
                            for (String value : values) {
                                List<String> splittedLines = new ArrayList<>();
                                // Free and template remarks are formatted by
                                // advancedPrepareRemarkForSabre with 50, using the service type's
                                // remark text and " CORPORATE DEALS /" as a header, and may yield
                                // several lines.
                                if (needCorporateSection) {
                                    splittedLines = ProfileSynchronizationUtil
                                            .advancedPrepareRemarkForSabre(value, 50, "",
                                                    ProfileSynchronizationUtil
                                                            .getLineServiceTypeStringForRemark(
                                                                    ProfileSynchronizationUtil
                                                                            .getLineServiceTypeFromString(
                                                                                    serviceCode)),
                                                    " CORPORATE DEALS /",
                                                    "", false, true);
                                } else if (needTourCodePrefix) {
                                    StringBuilder tourCodesStr = new StringBuilder();
                                    List<String> listOfTourCodes = new ArrayList<>();
                                    // when alliances are set, all codes are joined into one tour code
                                    if (contract.getAviaVendorData().getAlliances() != null
                                            && contract.getAviaVendorData().getAlliances()
                                                    .size() > 0) {
                                        StringBuilder allianceCode = new StringBuilder();
                                        for (String airlineCode : airlines) {
                                            allianceCode.append(allianceCode.length() > 0
                                                    ? ("/" + airlineCode)
                                                    : airlineCode);
                                        }
                                        airlines.clear();
                                        airlines.add(allianceCode.toString());
                                    }
                                    // Each tour code is the air code, '-', the text for the
                                    // contract's calculation indicator, and the value. Codes are
                                    // joined with '*' while the held text plus the next code stays
                                    // under 53 - 13 = 40. Example: 12-character codes fit three to
                                    // a line (0+12, 12+12 and 25+12 pass; 38+12 does not).
                                    for (String airlineCode : airlines) {
                                        String tourCode = airlineCode + "-"
                                                + ProfileSynchronizationConstants.CalculatiionIndicator2String
                                                        .get(getCalculationIndicator(contract))
                                                + value;
                                        if (tourCodesStr.length()
                                                + tourCode.length() < 53 - "AIR.TOUR.CODE"
                                                        .length()) {
                                            tourCodesStr.append(((tourCodesStr.length() > 0 ? "*"
                                                    : "") + tourCode));
                                        } else {
                                            listOfTourCodes.add(tourCodesStr.toString());
                                            tourCodesStr = new StringBuilder(tourCode);
                                        }
                                    }
                                    // The last, still open line is always added.
                                    listOfTourCodes.add(tourCodesStr.toString());
                                    splittedLines.addAll(listOfTourCodes);
                                } else if (needPublicFareDiscountPrefix) {
                                    // one line per fare basis line
                                    for (String fb : fareBasisLines) {
                                        String line = ProfileSynchronizationUtil
                                                .prepareRemarkForSabre(
                                                        value + (!TextUtil.isBlank(fb) ? '¥' : "") + fb, "", "",
                                                        false);
                                        splittedLines.add(line.trim());
                                    }
                                } else {
                                    // Remaining actions format the value with
                                    // advancedPrepareRemarkForSabre and 50 with no header, then
                                    // each line is trimmed.
                                    splittedLines = ProfileSynchronizationUtil
                                            .advancedPrepareRemarkForSabre(value, 50, "", "", "", "",
                                                    false, true);
                                    List<String> trimLines = new ArrayList<>();
                                    for (String splittedLine : splittedLines) {
                                        trimLines.add(splittedLine.trim());
                                    }
                                    splittedLines = trimLines;
                                }
                                list.addAll(splittedLines);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Identifies one group of remark values and how it is packed: service code, label, limits and
     * the two delimiters. equals and hashCode include num, so two descriptions are equal only when
     * they carry the same num. The label and both limits also feed hashCode, so changing them on a
     * key already in a hash map leaves it filed under its old hash, and lookups with the new
     * values miss it.
     */
    final static class TripartiteContractsLineDescription {
        // unique number, so descriptions with equal fields stay distinct keys
        private final int num;
        private String actionCode;
        private final String supplierCode;
        private int maxCodesPerLine;
        private int maxLinesPerProfile;
        private final String serviceCode;
        private String delimiterAfterPrefix;
        private String delimiterBetweenCodes;

        /**
         * Defaults are '*' after the prefix and '¥' between codes; each instance takes the next
         * counter value as num.
         */
        TripartiteContractsLineDescription(String service, String supplier, String action,
                int maxCodes, int maxLines) {
            super();
            this.serviceCode = service;
            this.supplierCode = supplier;
            this.actionCode = action;
            this.maxCodesPerLine = maxCodes;
            this.maxLinesPerProfile = maxLines;
            this.delimiterAfterPrefix = "*";
            this.delimiterBetweenCodes = String.valueOf('¥');
            this.num = counter++;
        }

        String getSupplierCode() {
            return supplierCode;
        }

        String getActionCode() {
            return actionCode;
        }

        int getMaxCodesPerLine() {
            return maxCodesPerLine;
        }

        int getMaxLinesPerProfile() {
            return maxLinesPerProfile;
        }

        String getServiceCode() {
            return serviceCode;
        }

        public String getDelimiterAfterPrefix() {
            return delimiterAfterPrefix;
        }

        public String getDelimiterBetweenCodes() {
            return delimiterBetweenCodes;
        }

        int getNum() {
            return num;
        }

        void setActionCode(String value) {
            this.actionCode = value;
        }

        void setDelimiterAfterPrefix(String value) {
            this.delimiterAfterPrefix = value;
        }

        void setDelimiterBetweenCodes(String value) {
            this.delimiterBetweenCodes = value;
        }

        void setMaxCodesPerLine(int value) {
            this.maxCodesPerLine = value;
        }

        void setMaxLinesPerProfile(int value) {
            this.maxLinesPerProfile = value;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof TripartiteContractsLineDescription) {
                TripartiteContractsLineDescription descr2 = (TripartiteContractsLineDescription) o;
                return TextUtil.isSame(this.serviceCode, descr2.serviceCode)
                        && TextUtil.isSame(this.supplierCode, descr2.supplierCode)
                        && TextUtil.isSame(this.actionCode, descr2.actionCode)
                        && this.maxCodesPerLine == descr2.maxCodesPerLine
                        && this.maxLinesPerProfile == descr2.maxLinesPerProfile
                        && this.num == descr2.num;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Sum of the field hashes. The delimiters are left out of both equals and hashCode, so
            // setting them never moves a stored key.
            return ((this.serviceCode != null ? this.serviceCode.hashCode() : 0)
                    + (this.supplierCode != null ? this.supplierCode.hashCode() : 0)
                    + (this.actionCode != null ? this.actionCode.hashCode() : 0)
                    + this.maxCodesPerLine + this.maxLinesPerProfile + this.num);
        }
    }
    
    /**
     * Returns the value of the first result, in rule and result order, whose action is the air,
     * car or hotel calculation indicator, cast to the indicator type; targets and periods are not
     * checked. Returns null when the contract or its rule set is null or no such result exists.
     * The tour-code branch uses it to pick the indicator text.
     */
    public static TripartiteContractCalculationIndicatorType getCalculationIndicator(TripartiteContract contract) {
        if ((contract != null) && (contract.getRuleSet() != null)) {
            for (RuleSettings ruleSettings : contract.getRuleSet().getRules()) {
                for (RuleResult ruleResult : ruleSettings.getResults()) {
                    if ((ruleResult.getAction() == AviaTripartiteContractActions.AVIA_CALCULATION_INDICATOR)
                            || (ruleResult.getAction() == CarTripartiteContractActions.CAR_CALCULATION_INDICATOR)
                            || (ruleResult.getAction() == HotelTripartiteContractActions.HOTEL_CALCULATION_INDICATOR)) {
                        return (TripartiteContractCalculationIndicatorType) ruleResult.getValue();
                    }
                }
            }
        }
        return null;
    }    
    
}
