/*
 * Builds one index record for each item of an e-ticket quota. Each record holds the stock holder,
 * blank owner, current location, GDS names and blank type, the total quota, and the remainder left
 * after the tickets already counted. The used amount is the sum of the e-ticket counts from every
 * registered stock-control product handler. For a quota still at its stock holder (current
 * location null or equal to it), it also computes how much of the total has not been passed on. It
 * does this by finding quota indexes for the same stock holder that sit at other locations, then
 * subtracting their totals and any overuse. The two search helpers build queries that differ only
 * in their location criterion.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuota;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaIndex;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaIndexData;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaItem;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.stockcontrol.StockControlProductHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ETicketQuotaIndexHandler implements IndexHandler<ETicketQuota, ETicketQuotaIndex> {

    Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void create(EntityContainer<ETicketQuota> etc, Collection<BaseIndexData<ETicketQuota, ETicketQuotaIndex>> indexes) {
        ETicketQuota quotaEntity = etc.getEntity();

        EntityReference<Organization> stockHolder = quotaEntity.getStockHolder();
        EntityReference<Organization> blankOwner = quotaEntity.getBlankOwner();
        // By default, void tickets are counted unless the quota restores unvoided ones. This value
        // can be replaced per item below.
        boolean countVoid = !quotaEntity.isRestoreUnvoid();
        EntityReference<? extends BaseProfile> currentLocation = quotaEntity.getCurrentLocation();

        for (ETicketQuotaItem quotaItem : quotaEntity.getQuotaItems()) {

            // For a quota that sits at another location, the void rule is taken from the first
            // matching quota still at the stock holder. A failed search is ignored and leaves the
            // current value. The variable is declared outside the loop, so a value set for one
            // item carries over to later items whose search finds nothing.
            if (quotaEntity.getCurrentLocation() != null && !quotaEntity.getCurrentLocation().equals(quotaEntity.getStockHolder())) {
                try {
                    List<ETicketQuotaIndex> unallocateQuotaItemIndexes = getUnallocatedQuoteItems(stockHolder, quotaItem.getGdsNames(), quotaItem.getBlankType());
                    if (unallocateQuotaItemIndexes.size() > 0) {
                        countVoid = !unallocateQuotaItemIndexes.get(0).isRestoreUnvoid();
                    }
                } catch (Exception e) {
                }
            }

            ETicketQuotaIndexData item = new ETicketQuotaIndexData();
            DataAggregator a = new DataAggregator();
            item.setStockHolder(stockHolder);
            a.aggregate(stockHolder);
            item.setBlankOwner(blankOwner);
            a.aggregate(blankOwner);
            item.setCurrentLocation(currentLocation);
            a.aggregate(currentLocation);

            item.setGdsNames(quotaItem.getGdsNames());
            a.aggregate(quotaItem.getGdsNames());
            item.setBlankType(quotaItem.getBlankType());
            a.aggregate(quotaItem.getBlankType());
            item.setNavigationKey(quotaItem.getUid());
            // The record stores the quota's own restoreUnvoid flag, not the countVoid value that
            // may have been replaced above.
            item.setRestoreUnvoid(quotaEntity.isRestoreUnvoid());
            item.setTotalQuota(quotaItem.getTotalQuota());

            int usedQuotaAmount = getUsedQuotaAmount(stockHolder, blankOwner, currentLocation, quotaItem.getGdsNames(), quotaItem.getBlankType(), countVoid);
            // The remainder is the total minus the used amount. For example, a total of 100 with
            // 30 tickets counted gives 70. The remainder goes negative when more tickets were
            // counted than the quota holds.
            item.setRemainder((int) (quotaItem.getTotalQuota() - usedQuotaAmount));

            // Unused quota is computed only for quotas held at the stock holder. For quotas that
            // have been passed on, it is left unset.
            if (quotaEntity.getCurrentLocation() == null || quotaEntity.getCurrentLocation().equals(quotaEntity.getStockHolder())) {
                int unallocatedQuotaAmount = getUnallocatedQuotaAmount(quotaItem.getTotalQuota(), stockHolder, blankOwner, currentLocation, quotaItem.getGdsNames(), quotaItem.getBlankType(), countVoid);
                item.setUnusedQuota(unallocatedQuotaAmount);
            }

            item.setAggregatedData(a.toString());
            indexes.add(item);
        }
    }

    @Override
    public Class<? extends BaseIndexData<ETicketQuota, ETicketQuotaIndex>> getDataClass() {
        return ETicketQuotaIndexData.class;
    }

    @Override
    public Class<ETicketQuota> getEntityType() {
        return ETicketQuota.class;
    }

    @Override
    public Class<ETicketQuotaIndex> getIndexClass() {
        return ETicketQuotaIndex.class;
    }

    private int getUsedQuotaAmount(EntityReference<Organization> stockHolder, EntityReference<Organization> blankOwner, EntityReference<? extends BaseProfile> currentLocation,
                                   Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType, boolean countVoid) {
        EntityReference<Organization> subagency = null;
        EntityReference<SalesPoint> salesPoint = null;
        // The location becomes a subagency or a sales point by comparing the class name of its
        // reference type. A null location, a location equal to the stock holder, or any other type
        // leaves both null.
        if (currentLocation != null && !currentLocation.equals(stockHolder)) {
            if (currentLocation.getType().getName().equals(Organization.class.getName())) {
                subagency = (EntityReference<Organization>) currentLocation;
            } else if (currentLocation.getType().getName().equals(SalesPoint.class.getName())) {
                salesPoint = (EntityReference<SalesPoint>) (EntityReference) currentLocation;
            }
        }
        int count = 0;
        // Each registered stock-control handler counts tickets for its own product type, and the
        // counts are added together.
        Collection<StockControlProductHandler<?, ?, ?>> handlers = Environment.getPublished(ServerHandlersRegistry.class).getAllStockControlHandlers();
        for (StockControlProductHandler<?, ?, ?> handler : handlers) {
            try {
                count += handler.getEticketCount(blankOwner, stockHolder, subagency, salesPoint, gdsNames, blankType, countVoid);
            } catch (Exception ex) {
                // A handler that throws adds nothing to the count and is logged only at debug
                // level. The total can therefore be lower than the real usage.
                log.debug(String.format("can't calculate used quota amount for products of %s type", handler.getProductClass()), ex);
            }
        }
        return count;
    }

    private int getUnallocatedQuotaAmount(long totalQuota, EntityReference<Organization> stockHolder, EntityReference<Organization> blankOwner, EntityReference<? extends BaseProfile> currentLocation,
                                          Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType, boolean countVoid) {
        try {
            // These are the quota indexes of the same stock holder that have been passed on to
            // another location.
            List<ETicketQuotaIndex> indexes = getAllocatedQuoteItems(stockHolder, gdsNames, blankType);
            long unallocatedQuotaAmount = totalQuota;
            // This caches quota entities by source uid, so each quota is resolved from storage
            // once even when several of its indexes match.
            Map<String, ETicketQuota> quotaMap = new HashMap<>();
            for (ETicketQuotaIndex index : indexes) {
                ETicketQuota quota = quotaMap.get(index.getSource().getUid());
                if (quota == null) {
                    EntityContainer<ETicketQuota> quotaContainer = EntityStorage.get().resolve(index.getSource());
                    if (quotaContainer != null) {
                        quota = quotaContainer.getEntity();
                        quotaMap.put(index.getSource().getUid(), quota);
                    }
                }
                // An index whose source quota cannot be resolved is skipped and subtracts nothing.
                if (quota == null) {
                    continue;
                }
                for (ETicketQuotaItem item : quota.getQuotaItems()) {
                    // This finds the quota item behind the index: the same blank type and the same
                    // set of GDS names, checked by equal size plus containsAll.
                    if (item.getBlankType() != null && item.getBlankType().equals(index.getBlankType()) && item.getGdsNames().size() == index.getGdsNames().size() && item.getGdsNames().containsAll(index.getGdsNames())) {
                        long totalQuotaAmount = item.getTotalQuota();

                        // Example: with a total of 100 and an allocated item of 40 that has 50
                        // tickets used, the unallocated amount drops to 60. The remainder is -10,
                        // so the result is 50. An item that is not overused subtracts only its own
                        // quota.
                        unallocatedQuotaAmount -= totalQuotaAmount;
                        long usedQuotaAmount = getUsedQuotaAmount(index.getStockHolder(), index.getBlankOwner(), index.getCurrentLocation(), index.getGdsNames(), index.getBlankType(), countVoid);
                        long remainderQuotaAmount = totalQuotaAmount - usedQuotaAmount;
                        if (remainderQuotaAmount < 0) {
                            unallocatedQuotaAmount += remainderQuotaAmount;
                        }
                        // Only the first matching item of each quota is counted for a given index.
                        break;
                    }
                }
            }
            // The long is narrowed to int. Any exception anywhere in the calculation is logged and
            // yields 0.
            return (int) unallocatedQuotaAmount;
        } catch (Exception ex) {
            log.error("can't calculate unallocated quota amount", ex);
        }
        return 0;
    }

    /**
     * The query requires the given stock holder and a current location that is set and differs
     * from it. It also requires every given GDS name to be contained, and the blank type code to
     * match. A null argument drops its criteria.
     */
    private List<ETicketQuotaIndex> getAllocatedQuoteItems(EntityReference<Organization> stockHolder, Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType) throws Exception {
        SearchQuery query = new SearchQuery();

        if (stockHolder != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ETicketQuotaIndex.Property.stockHolder.name(), stockHolder));
            // This location test is the opposite of the one in getUnallocatedQuoteItems, so the
            // two searches split a holder's quotas by where they sit.
            query.getCriteria().getCriterions().add(SearchCriterion.and(
                    SearchCriterion.ne(ETicketQuotaIndex.Property.currentLocation.name(), null),
                    SearchCriterion.ne(ETicketQuotaIndex.Property.currentLocation.name(), stockHolder)));
        }
        if (gdsNames != null) {
            List<SearchCriterion> criterions = new ArrayList<>();
            for (GdsName gdsName : gdsNames) {
                criterions.add(SearchCriterion.contains(ETicketQuotaIndex.Property.gdsNames.name(), gdsName.name()));
            }
            query.getCriteria().getCriterions().add(SearchCriterion.and(criterions.toArray(new SearchCriterion[criterions.size()])));
        }
        if (blankType != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ETicketQuotaIndex.Property.blankType.name(), blankType.getCode()));
        }
        return EntityStorage.get().search(ETicketQuotaIndex.class, query).getData();
    }

    /**
     * This is the same query as getAllocatedQuoteItems except for the location test. Here the
     * location must be null or equal to the stock holder, which selects quotas still at the
     * holder.
     */
    private List<ETicketQuotaIndex> getUnallocatedQuoteItems(EntityReference<Organization> stockHolder, Set<GdsName> gdsNames, DictionaryReference<BlankType> blankType) throws Exception {
        SearchQuery query = new SearchQuery();
        if (stockHolder != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ETicketQuotaIndex.Property.stockHolder.name(), stockHolder));
            // The or accepts both forms used for a quota at its holder: no current location, or
            // the holder itself.
            query.getCriteria().getCriterions().add(SearchCriterion.or(
                    SearchCriterion.eq(ETicketQuotaIndex.Property.currentLocation.name(), null),
                    SearchCriterion.eq(ETicketQuotaIndex.Property.currentLocation.name(), stockHolder)));
        }
        if (gdsNames != null) {
            List<SearchCriterion> criterions = new ArrayList<>();
            for (GdsName gdsName : gdsNames) {
                criterions.add(SearchCriterion.contains(ETicketQuotaIndex.Property.gdsNames.name(), gdsName.name()));
            }
            query.getCriteria().getCriterions().add(SearchCriterion.and(criterions.toArray(new SearchCriterion[criterions.size()])));
        }
        if (blankType != null) {
            query.getCriteria().getCriterions().add(SearchCriterion.eq(ETicketQuotaIndex.Property.blankType.name(), blankType.getCode()));
        }
        return EntityStorage.get().search(ETicketQuotaIndex.class, query).getData();
    }
}
