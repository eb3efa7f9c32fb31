/*
 * Changes e-ticket quota totals by a signed amount and rebuilds the quota search index on request.
 * allocateETicketQuota checks the caller's context, then handleRequest looks up the index row for
 * each requested uid and checks that the owning quota, or for a reassigned quota also the stock
 * holder's own quota, can cover the change. It then adds the amount to the matching quota item and
 * saves the entity. A failed check is returned as a message rather than thrown, and it stops any
 * remaining rows.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.fx.l10n.Messages;
import com.evtavan.xtrip.common.fx.rpc.ETicketQuotaService;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.assets.ExportReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.parameters.EntityStorageSearchParameters;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuota;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaIndex;
import com.evtavan.xtrip.common.model.stockcontrol.ETicketQuotaItem;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.Identity;
import com.evtavan.xtrip.server.model.helpers.IndexBuilderHelper;
import com.evtavan.xtrip.server.rpc.service.BaseSecureServiceImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ETicketQuotaServiceImpl extends BaseSecureServiceImpl implements ETicketQuotaService {
    /**
     * Failure messages are built once and added to the result list; handleRequest adds at most one
     * of them, since each add is followed by a return.
     */
    private static final Message EXCEPTION_INSUFFICIENT_UNALLOCATED_QUOTA=Messages.getExceptionInsufficientUnallocatedQuota();
    private static final Message EXCEPTION_INSUFFICIENT_QUOTA_RESERVE=Messages.getExceptionInsufficientQuotaReserve();
    private static final Message EXCEPTION_INSUFFICIENT_UNALLOCATED_QUOTA_RESERVE=Messages.getExceptionInsufficientUnallocatedQuotaReserve();

    @Override
    public List<Message> allocateETicketQuota(final ServiceInvocationContext ctx, final Collection<EntityIndex<ETicketQuota>> indices, final int value) throws ServiceException {
        DebugUtil.setThreadName("ETicketQuotaServiceImpl-allocate");
        final List<Message> result = new ArrayList<>();
        try {
            // checkContext sits outside the inner try, so its exception is not logged and wrapped
            // here, while the finally still restores the thread name.
            checkContext(ctx);
            try {
                if (!indices.isEmpty()) {
                    handleRequest(indices, value, result);
                }
            } catch (Throwable t) {
                // Any failure, including runtime errors, is logged and rethrown as a
                // ServiceException carrying the same message.
                log.error(t.getMessage() + ExportReference.Property.ref, t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
        return result;
    }

    @Override
    public void updateIndexes(final ServiceInvocationContext ctx) throws ServiceException {
        DebugUtil.setThreadName("ETicketQuotaServiceImpl-update-indexes");
        try {
            checkContext(ctx);
            try {
                // The index for ETicketQuota is rebuilt as a whole, by class name; the context
                // must pass the check first.
                IndexBuilderHelper.rebuild(ETicketQuota.class.getName());
            } catch (Throwable t) {
                log.error("" + ExportReference.Property.ref, t);
                throw new ServiceException(t.getMessage(), t);
            }
        } finally {
            DebugUtil.restoreThreadName();
        }
    }

    /**
     * Rows are processed in search order. An early return leaves rows already saved in this call
     * as they are, so a failure can leave part of the request applied.
     */
    private void handleRequest(final Collection<EntityIndex<ETicketQuota>> indices, final int value, final List<Message> result) throws ServiceException {
        final SearchQuery eTicketIndexQuery = new SearchQuery();
        eTicketIndexQuery.getCriteria().getCriterions().add(SearchCriterion.in("uid", indices.stream().map(Identity::getUid).toArray()));
        eTicketIndexQuery.getPreferredProperties().clear();
        // Each search turns caching off, and the stock holder lookup below does the same.
        for (final ETicketQuotaIndex eTicketQuotaIndex : EntityStorage.get().search(ETicketQuotaIndex.class, eTicketIndexQuery, new EntityStorageSearchParameters().noCache(true)).getData()) {
            // A row counts as the stock holder's own quota when it has no current location or sits
            // at the stock holder.
            boolean isStockHolderQuota = eTicketQuotaIndex.getCurrentLocation() == null || eTicketQuotaIndex.getStockHolder().equals(eTicketQuotaIndex.getCurrentLocation());
            ETicketQuotaIndex stockHolderIndex = null;
            if (isStockHolderQuota) {
                // Only a decrease is checked, against the unused quota. For example, value -5 with
                // unusedQuota 3 fails because 3 < 5.
                if (value < 0 && eTicketQuotaIndex.getUnusedQuota() < Math.abs(value)) {
                    result.add(EXCEPTION_INSUFFICIENT_UNALLOCATED_QUOTA);
                    return;
                }
            } else {
                // A quota held elsewhere checks a decrease against its remainder instead.
                if (value < 0 && eTicketQuotaIndex.getRemainder() < Math.abs(value)) {
                    result.add(EXCEPTION_INSUFFICIENT_QUOTA_RESERVE);
                    return;
                }
                final SearchQuery query = new SearchQuery();
                // Each GDS name of the row becomes a "contains" criterion, and they are joined
                // with AND below, so a matching stock holder row must list every one of them.
                final Collection<SearchCriterion> gdsCriterions = eTicketQuotaIndex.getGdsNames().stream().map(gdsName -> SearchCriterion.contains(ETicketQuotaIndex.Property.gdsNames.name(), gdsName.name())).collect(Collectors.toList());
                final Collection<SearchCriterion> mainCriterions = query.getCriteria().getCriterions();
                mainCriterions.add(SearchCriterion.eq(ETicketQuotaIndex.Property.blankOwner.name(), eTicketQuotaIndex.getBlankOwner()));
                mainCriterions.add(SearchCriterion.eq(ETicketQuotaIndex.Property.stockHolder.name(), eTicketQuotaIndex.getStockHolder()));
                mainCriterions.add(SearchCriterion.or(
                        SearchCriterion.eq(ETicketQuotaIndex.Property.currentLocation.name(), null),
                        SearchCriterion.eq(ETicketQuotaIndex.Property.currentLocation.name(), eTicketQuotaIndex.getStockHolder())));
                mainCriterions.add(SearchCriterion.eq(ETicketQuotaIndex.Property.blankType.name(), eTicketQuotaIndex.getBlankType()));
                mainCriterions.add(SearchCriterion.and(gdsCriterions.toArray(new SearchCriterion[gdsCriterions.size()])));
                final List<ETicketQuotaIndex> stockHolderIndexes = EntityStorage.get().search(ETicketQuotaIndex.class, query, new EntityStorageSearchParameters().noCache(true)).getData();
                // Only the first match is used. If none is found, the reserve check is skipped and
                // the allocation still goes ahead.
                stockHolderIndex = stockHolderIndexes.isEmpty() ? null : stockHolderIndexes.get(0);
                // An increase must fit within the stock holder's unused quota. For example, value
                // 4 with unusedQuota 2 fails. A negative value always passes this check.
                if (stockHolderIndex != null && stockHolderIndex.getUnusedQuota() < value) {
                    result.add(EXCEPTION_INSUFFICIENT_UNALLOCATED_QUOTA_RESERVE);
                    return;
                }
            }
            final EntityContainer<ETicketQuota> eTicketQuotaContainer = EntityStorage.get().resolve(eTicketQuotaIndex.getSource());
            // The item must have the same blank type and the same GDS set: equal sizes plus
            // containsAll. If no item matches, nothing is changed or saved for this row.
            final Optional<ETicketQuotaItem> eTicketQuotaItemOptional = eTicketQuotaContainer.getEntity().getQuotaItems().stream().filter(eTicketQuotaItem -> eTicketQuotaItem.getBlankType().equals(eTicketQuotaIndex.getBlankType()) && eTicketQuotaItem.getGdsNames().size() == eTicketQuotaIndex.getGdsNames().size() && eTicketQuotaItem.getGdsNames().containsAll(eTicketQuotaIndex.getGdsNames())).findFirst();
            if (eTicketQuotaItemOptional.isPresent()) {
                eTicketQuotaItemOptional.get().setTotalQuota(eTicketQuotaItemOptional.get().getTotalQuota() + value);
                EntityStorage.get().save(eTicketQuotaContainer, false);
                if (!isStockHolderQuota && stockHolderIndex != null) {
                    // The stock holder's quota entity is resolved and saved again without changes
                    // made in this method.
                    EntityStorage.get().save(EntityStorage.get().resolve(stockHolderIndex.getSource()), false);
                }
            }
        }
    }

}
