/*
 * Sorts agency memo entries and item groups by entry type and totals their equivalent amounts. The
 * public type sets serve as filters for filterEntries and filterItemGroups. A null filter set
 * matches everything. Each filter call builds a new list and leaves the input collection
 * unchanged. The calculate methods then sum the filtered lists.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntry;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntryAssociationType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductEntryType;
import com.evtavan.xtrip.common.model.booking.agencymemo.AgencyMemoProductItemGroup;
import com.evtavan.xtrip.common.model.dict.ContractType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Entries and item groups of agency memos by entry type, and their equivalent amounts.
 */
public final class AgencyMemoProductHelper {

    public static final Set<AgencyMemoProductEntryType> tariffEntryTypes = types(AgencyMemoProductEntryType.TARIFF);
    /**
     * Carrier, fuel and other taxes count together, so a single filter call gathers every tax
     * entry.
     */
    public static final Set<AgencyMemoProductEntryType> taxEntryTypes = types(AgencyMemoProductEntryType.TAX_CARRIER,
            AgencyMemoProductEntryType.TAX_FUEL, AgencyMemoProductEntryType.TAX_OTHERS);
    public static final Set<AgencyMemoProductEntryType> penaltyEntryTypes = types(AgencyMemoProductEntryType.PENALTY);
    public static final Set<AgencyMemoProductEntryType> contractPenaltyEntryTypes = types(AgencyMemoProductEntryType.CONTRACT_PENALTY);
    public static final Set<AgencyMemoProductEntryType> feeEntryTypes = types(AgencyMemoProductEntryType.FEE);
    public static final Set<AgencyMemoProductEntryType> commissionEntryTypes = types(AgencyMemoProductEntryType.COMMISSION);
    public static final Set<AgencyMemoProductEntryType> bonusEntryTypes = types(AgencyMemoProductEntryType.BONUS);

    private AgencyMemoProductHelper() {
    }

    /**
     * EnumSet.of needs at least one element, which is why the first type is a separate parameter.
     * The unmodifiable wrapper keeps these shared constants from being changed through the public
     * fields.
     */
    private static Set<AgencyMemoProductEntryType> types(AgencyMemoProductEntryType first, AgencyMemoProductEntryType... rest) {
        return Collections.unmodifiableSet(EnumSet.of(first, rest));
    }

    /**
     * The entries of the given types, contract types and association types; a null set does not filter.
     */
    public static List<AgencyMemoProductEntry> filterEntries(Collection<AgencyMemoProductEntry> entries, Set<AgencyMemoProductEntryType> types,
            Set<ContractType> contractTypes, Set<AgencyMemoProductEntryAssociationType> associationTypes) {
        List<AgencyMemoProductEntry> result = new ArrayList<>();
        // A null collection yields an empty list rather than an exception.
        if (entries != null) {
            for (AgencyMemoProductEntry item : entries) {
                // An entry is kept only when all three conditions hold. For example, taxEntryTypes
                // with null contract and association sets keeps every tax entry, whatever its
                // contract or association. With this class's enum sets, an entry of null type
                // never matches.
                if ((types == null || types.contains(item.getType()))
                        && (contractTypes == null || contractTypes.contains(item.getContractType()))
                        && (associationTypes == null || associationTypes.contains(item.getAssociationType()))) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * The item groups of the given types; a null set does not filter.
     */
    public static List<AgencyMemoProductItemGroup> filterItemGroups(Collection<AgencyMemoProductItemGroup> itemGroups, Set<AgencyMemoProductEntryType> types) {
        List<AgencyMemoProductItemGroup> result = new ArrayList<>();
        if (itemGroups != null) {
            for (AgencyMemoProductItemGroup item : itemGroups) {
                // Item groups are filtered by type only; there is no contract or association check
                // as for entries.
                if (types == null || types.contains(item.getType())) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Unlike the filters, this method does not accept a null collection; the loop throws
     * NullPointerException. Entries without an equivalent amount are skipped, so an empty
     * collection gives zero. For example, amounts 100.00, null and 25.50 sum to 125.50.
     */
    public static BigDecimal calculateEntriesEquivalentAmount(Collection<AgencyMemoProductEntry> entries) {
        BigDecimal result = BigDecimal.ZERO;
        for (AgencyMemoProductEntry item : entries) {
            if (item.getEquivalentAmount() != null) {
                result = result.add(item.getEquivalentAmount());
            }
        }
        return result;
    }

    /**
     * Follows the same rules as the entry sum: a null collection throws, null amounts are skipped,
     * and an empty collection gives zero.
     */
    public static BigDecimal calculateItemGroupsEquivalentAmount(Collection<AgencyMemoProductItemGroup> itemGroups) {
        BigDecimal result = BigDecimal.ZERO;
        for (AgencyMemoProductItemGroup item : itemGroups) {
            if (item.getEquivalentAmount() != null) {
                result = result.add(item.getEquivalentAmount());
            }
        }
        return result;
    }
}
