/*
 * Takes per-booking product statistics sent by licensed clients and reconciles them with the
 * stored ProductStatistics assets for that booking and license. process checks the license key,
 * resolves the license reference, drops repeated statuses and reads the freeze date. Then, under a
 * lock per license and booking, it either removes the booking's entries or upserts them, inside a
 * logical unit of work. Entries issued before the freeze date are not changed in place: removals
 * produce a copy with a "d" uid suffix, and changes produce an entry with an "m" suffix. Lookup
 * values such as status, GDS, action source, product type and agency become reference assets with
 * sequential numeric ids.
 */
package com.evtavan.xtrip.server.support.model.stats;

import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsEntry;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsRequest;
import com.evtavan.xtrip.common.model.booking.statistics.SendProductStatisticsResponse;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.statistics.StatisticsFreezeSettings;
import com.evtavan.xtrip.common.search.Projection;
import com.evtavan.xtrip.common.search.ProjectionQuery;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCard;
import com.evtavan.xtrip.common.support.model.licence2.MomLicenceCardIndex;
import com.evtavan.xtrip.common.support.model.stats.ProductStatistics;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsActionSourceRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsAgencyRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsGdsRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsLicenseRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsProductTypeRef;
import com.evtavan.xtrip.common.support.model.stats.ProductStatisticsStatusRef;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHandler;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Synchronization handler for SendProductStatisticsRequest; apart from the logger it holds no
 * state, so every request is handled only from its own data and storage.
 */
public class SendProductStatisticsEntryHandler implements SynchronizationHandler<SendProductStatisticsRequest, SendProductStatisticsResponse> {

    private final Log log = LogFactory.getLog(getClass());

    @Override
    public String getOperationId() {
        // The operation id is the request class's simple name, which ties this handler to that
        // request type.
        return SendProductStatisticsRequest.class.getSimpleName();
    }

    @Override
    public SynchronizationResponse<SendProductStatisticsResponse> process(SynchronizationRequest<SendProductStatisticsRequest> request) throws Exception {
        try {
            SynchronizationResponse<SendProductStatisticsResponse> result = new SynchronizationResponse<>();
            SendProductStatisticsResponse response = new SendProductStatisticsResponse();
            // The response object is attached before the early returns below, so a disabled result
            // still carries data.
            result.setData(response);

            String licenseKey = request.getData().getLicenseKey();
            // A blank key cannot identify a license, so the client is told collection is off and
            // nothing is stored.
            if (TextUtil.isBlank(licenseKey)) {
                response.setCollectStatisticsIsDisabled(true);
                return result;
            }
            // The card is found through its index by licence key. A missing card, or one with
            // statistics collection switched off, gives the same disabled answer.
            EntityContainer<MomLicenceCard> licenceCtr = EntityStorage.get().find(MomLicenceCardIndex.class,
                    MomLicenceCardIndex.Property.licenceKey.name(), request.getData().getLicenseKey());
            if (licenceCtr == null || !licenceCtr.getEntity().isCollectStatistics()) {
                response.setCollectStatisticsIsDisabled(true);
                return result;
            }
            // The license reference's uid is the card container's uid and its caption is the
            // card's text form; setId narrows the computed id to short, the width this reference
            // type stores.
            ProductStatisticsLicenseRef licenceRef = getOrCreateRef(ProductStatisticsLicenseRef.class, licenceCtr.getUid(), licenceCtr.getEntity().toString(),
                    new StatisticsAssetHandler<>() {
                        @Override
                        public String getCaption(ProductStatisticsLicenseRef asset) {
                            return asset.getCaption();
                        }

                        @Override
                        public void setCaption(ProductStatisticsLicenseRef asset, String caption) {
                            asset.setCaption(caption);
                        }

                        @Override
                        public int getId(ProductStatisticsLicenseRef asset) {
                            return asset.getId();
                        }

                        @Override
                        public void setId(ProductStatisticsLicenseRef asset, int id) {
                            asset.setId((short) id);
                        }
                    });
            SendProductStatisticsRequest requestData = request.getData();
            // Must run before toStatistics, because it rewrites the request's entry list in place
            // and toStatistics reads that list.
            cleanupExchanges(requestData.getEntries());
            if (log.isDebugEnabled()) {
                log.debug(String.format("analyzing booking with uid %s from %s", requestData.getBookingUid(), requestData.getLicenseKey()));
            }
            final Date freezeDate;
            // With the freeze unlocked, freezeDate stays null and every freeze check below is
            // skipped, so stale entries are deleted and changed ones are overwritten under their
            // own uids.
            if (licenceCtr.getEntity().isUnlockStatisticsFreeze()) {
                freezeDate = null;
                if (log.isDebugEnabled()) {
                    log.debug("statistics freeze is unlocked");
                }
            } else {
                freezeDate = MiscUtil.toDate(getFreezeDate());
            }
            // The lock name joins the license container uid and booking uid, for example
            // "booking-statistics-L1-B7". Concurrent sends for the same booking and license are
            // serialized, while other bookings proceed in parallel.
            LockUtil.lock(String.format("booking-statistics-%s-%s", licenceCtr.getUid(), requestData.getBookingUid()),
                    () -> {
                        // Deletion branch: the client reports the whole booking as removed, so
                        // every stored entry for it is either removed or marked deleted.
                        if (requestData.isBookingDeleted()) {
                            if (log.isDebugEnabled()) {
                                log.debug("booking is to be deleted");
                            }
                            SearchQuery query = new SearchQuery();
                            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.bookingUid.name(), requestData.getBookingUid()));
                            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.licenseId.name(), licenceRef.getId()));
                            // Entries are matched by booking uid and the numeric license id, so
                            // the same booking uid under another license is never touched.
                            List<ProductStatistics> existingEntries = AssetsStorage.get().search(ProductStatistics.class, query).getData();
                            // A request whose modification date is older than the newest stored
                            // entry is stale and changes nothing.
                            if (modifiedBeforeExisting(existingEntries, requestData.getModifiedDate())) {
                                if (log.isDebugEnabled()) {
                                    log.debug(String.format("entry modified date is after modification date %s", requestData.getModifiedDate()));
                                }
                                return;
                            }
                            LogicalSession session = LogicalStorage.get().beginUnitOfWork();
                            try {
                                List<ProductStatistics> toDelete = new ArrayList<>();
                                List<ProductStatistics> alreadyDeleted = new ArrayList<>();
                                List<ProductStatistics> toMarkDeleted = new ArrayList<>();
                                List<ProductStatistics> modifiedAfter = new ArrayList<>();
                                // The order of checks matters: deleted copies first, then entries
                                // already marked as modified after the freeze, and only then the
                                // issue-date test. For example, an entry issued one day before the
                                // freeze date is marked, while one issued on or after it is
                                // deleted outright.
                                for (ProductStatistics entry : existingEntries) {
                                    if (entry.isDeleted()) {
                                        alreadyDeleted.add(entry);
                                    } else if (entry.isModifiedAfterFreezeDate()) {
                                        modifiedAfter.add(entry);
                                    } else if (freezeDate != null && freezeDate.after(entry.getIssueDate())) {
                                        toMarkDeleted.add(entry);
                                    } else {
                                        toDelete.add(entry);
                                    }
                                }
                                // a deleted copy that matches an entry to be marked is kept as is
                                for (ProductStatistics toDel : new ArrayList<>(alreadyDeleted)) {
                                    // Iterating over a copy allows removal from alreadyDeleted
                                    // inside the loop. A deleted copy pairs with a frozen entry
                                    // when its uid starts with that entry's uid, for example
                                    // "B_E_0d" and "B_E_0".
                                    ProductStatistics toMark = toMarkDeleted.stream().filter(md -> toDel.getUid().startsWith(md.getUid())).findFirst().orElse(null);
                                    if (toMark != null && equalsByMainParams(toDel, toMark)) {
                                        alreadyDeleted.remove(toDel);
                                        toMarkDeleted.remove(toMark);
                                    }
                                }
                                // Entries not protected by the freeze, entries previously changed
                                // after it, and deleted copies with no matching frozen entry are
                                // all removed.
                                toDelete.forEach(toDel -> AssetsStorage.get().delete(toDel, true));
                                modifiedAfter.forEach(modAfter -> AssetsStorage.get().delete(modAfter, true));
                                alreadyDeleted.forEach(toDel -> AssetsStorage.get().delete(toDel, true));
                                // frozen entries get a deleted copy with the "d" uid suffix
                                for (ProductStatistics toMark : toMarkDeleted) {
                                    ProductStatistics toMarkDel = new ProductStatistics();
                                    // copyFrom is given a fresh map and the frozen entry as
                                    // source, so the marker starts as a copy of the stored entry
                                    // before its flags and uid are overridden.
                                    toMarkDel.copyFrom(toMark, true, new HashMap<>());
                                    toMarkDel.setDeleted(true);
                                    toMarkDel.setUid(String.format("%sd", toMark.getUid()));
                                    // The marker carries both flags. Because isDeleted is tested
                                    // first, a later request classifies it as alreadyDeleted and
                                    // can pair it again with its frozen original.
                                    toMarkDel.setModifiedAfterFreezeDate(true);
                                    // The marker takes the request's modification date, so a
                                    // later, older request is rejected by modifiedBeforeExisting.
                                    toMarkDel.setModified(request.getData().getModifiedDate());
                                    AssetsStorage.get().save(toMarkDel, true);
                                }
                                if (log.isDebugEnabled()) {
                                    log.debug(String.format("toDelete = %s, alreadyDeleted = %s, toMarkDeleted=%s, modifiedAfter = %s",
                                            toString(toDelete), toString(alreadyDeleted), toString(toMarkDeleted), toString(modifiedAfter)));
                                }

                                LogicalStorage.get().endUnitOfWork(session, true);
                            } finally {
                                // This call sits in finally and so runs on every exit path,
                                // including after endUnitOfWork has completed.
                                LogicalStorage.get().cancelUnitOfWork(session);
                            }
                        } else {
                            // Update branch: the stored entries are reconciled with the entries
                            // built from this request.
                            log.debug("booking is to be updated");
                            SearchQuery query = new SearchQuery();
                            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.bookingUid.name(), requestData.getBookingUid()));
                            query.getCriteria().getCriterions().add(SearchCriterion.eq(ProductStatistics.Property.licenseId.name(), licenceRef.getId()));
                            List<ProductStatistics> existingEntries = AssetsStorage.get().search(ProductStatistics.class, query).getData();
                            if (modifiedBeforeExisting(existingEntries, requestData.getModifiedDate())) {
                                log.debug(String.format("entry modified date is after modification date %s", requestData.getModifiedDate()));
                                return;
                            }
                            List<ProductStatistics> toDelete = new ArrayList<>();
                            List<ProductStatistics> alreadyDeleted = new ArrayList<>();
                            List<ProductStatistics> toMarkDeleted = new ArrayList<>();
                            // Incoming entries get uids of the form bookingUid_entryUid_version,
                            // which is how they line up with stored ones below.
                            List<ProductStatistics> newEntries = toStatistics(requestData, licenceRef);
                            List<ProductStatistics> toUpdate = new ArrayList<>();
                            List<ProductStatistics> modifiedAfter = new ArrayList<>();
                            // Same classification order as in deletion, but unfrozen live entries
                            // are compared with their incoming counterpart instead of being
                            // removed outright.
                            for (ProductStatistics entry : existingEntries) {
                                if (entry.isDeleted()) {
                                    alreadyDeleted.add(entry);
                                } else if (entry.isModifiedAfterFreezeDate()) {
                                    modifiedAfter.add(entry);
                                } else {
                                    // The incoming entries are searched by the stored entry's uid;
                                    // a null result means the client no longer sends that product
                                    // version.
                                    ProductStatistics newEntry = CollectionUtil.find(newEntries, entry.getUid());
                                    // A vanished entry issued before the freeze date is marked
                                    // with a "d" copy; otherwise it is simply deleted.
                                    if (newEntry == null) {
                                        if (freezeDate != null && freezeDate.after(entry.getIssueDate())) {
                                            toMarkDeleted.add(entry);
                                        } else {
                                            toDelete.add(entry);
                                        }
                                    } else if (!equalsByMainParams(newEntry, entry)) {
                                        // changes to frozen entries are stored under the "m" uid suffix
                                        if (freezeDate != null && (freezeDate.after(entry.getIssueDate()) || freezeDate.after(newEntry.getIssueDate()))) {
                                            newEntry.setUid(newEntry.getUid() + "m");
                                            newEntry.setModifiedAfterFreezeDate(true);
                                        }
                                        // Without a freeze the incoming entry keeps the stored uid
                                        // and is saved over it.
                                        toUpdate.add(newEntry);
                                        // Removing the matched entry from newEntries keeps it from
                                        // being saved a second time in the new-entry loop.
                                        newEntries.remove(newEntry);
                                    } else {
                                        // An unchanged entry needs no write, so it only leaves the
                                        // new-entry list.
                                        newEntries.remove(newEntry);
                                    }
                                }
                            }

                            LogicalSession session = LogicalStorage.get().beginUnitOfWork();
                            try {
                                // Same pairing as in deletion: a frozen entry that already has a
                                // matching "d" copy is neither marked again nor loses that copy.
                                for (ProductStatistics toDel : new ArrayList<>(alreadyDeleted)) {
                                    ProductStatistics toMark = toMarkDeleted.stream().filter(md -> toDel.getUid().startsWith(md.getUid())).findFirst().orElse(null);
                                    if (toMark != null && equalsByMainParams(toDel, toMark)) {
                                        alreadyDeleted.remove(toDel);
                                        toMarkDeleted.remove(toMark);
                                    }
                                }
                                // An "m" update that equals the stored "m" entry with the same
                                // uid, for example "B_E_1m", is dropped together with that stored
                                // entry, so neither is written.
                                for (ProductStatistics toUpd : new ArrayList<>(toUpdate)) {
                                    if (toUpd.isModifiedAfterFreezeDate()) {
                                        ProductStatistics existing = CollectionUtil.find(modifiedAfter, toUpd.getUid());
                                        if (existing != null && equalsByMainParams(existing, toUpd)) {
                                            toUpdate.remove(toUpd);
                                            modifiedAfter.remove(existing);
                                        }
                                    }
                                }

                                // Unprotected vanished entries and unpaired deleted copies are
                                // removed.
                                toDelete.forEach(toDel -> AssetsStorage.get().delete(toDel, true));
                                alreadyDeleted.forEach(toDel -> AssetsStorage.get().delete(toDel, true));
                                for (ProductStatistics toMark : toMarkDeleted) {
                                    ProductStatistics toMarkDel = new ProductStatistics();
                                    toMarkDel.copyFrom(toMark, true, new HashMap<>());
                                    toMarkDel.setDeleted(true);
                                    toMarkDel.setUid(String.format("%sd", toMark.getUid()));
                                    toMarkDel.setModifiedAfterFreezeDate(true);
                                    toMarkDel.setModified(request.getData().getModifiedDate());
                                    AssetsStorage.get().save(toMarkDel, true);
                                }

                                // Stored "m" entries still left here had no identical update. They
                                // are deleted before toUpdate is saved, so one that shares a uid
                                // with an updated entry is removed first and then written again
                                // with the new values.
                                modifiedAfter.forEach(modAfter -> AssetsStorage.get().delete(modAfter, true));
                                toUpdate.forEach(toUpd -> {
                                    ProductStatistics statistics = AssetsStorage.get().save(toUpd, true);
                                });
                                // Products seen for the first time get the "m" suffix too when
                                // issued before the freeze date, so entries changed after the
                                // freeze are all flagged the same way.
                                for (ProductStatistics newEntry : newEntries) {
                                    if (freezeDate != null && freezeDate.after(newEntry.getIssueDate())) {
                                        newEntry.setUid(newEntry.getUid() + "m");
                                        newEntry.setModifiedAfterFreezeDate(true);
                                    }
                                    AssetsStorage.get().save(newEntry, true);
                                }
                                if (log.isDebugEnabled()) {
                                    log.debug(String.format("toDelete = %s, alreadyDeleted = %s, toMarkDeleted = %s, modifiedAfter = %s, newEntries = %s, toUpdate = %s",
                                            toString(toDelete), toString(alreadyDeleted), toString(toMarkDeleted), toString(modifiedAfter), toString(newEntries), toString(toUpdate)));
                                }
                                LogicalStorage.get().endUnitOfWork(session, true);
                            } finally {
                                LogicalStorage.get().cancelUnitOfWork(session);
                            }
                        }
                    }
            );
            return result;

        } catch (Throwable t) {
            // Logs the client id, license key and booking uid with the cause, then rethrows so the
            // synchronization layer still sees the failure.
            log.error(String.format("unable to process sync request. clientid = %s; license = %s; booking = %s", request.getClientId(), request.getData().getLicenseKey(), request.getData().getBookingUid()), t);
            throw t;
        }
    }

    /**
     * Drops each entry whose status equals the last status seen for the same product uid, keeping
     * the first entry of every run. For example, statuses A, A, B, B, A for one product leave A,
     * B, A.
     */
    private void cleanupExchanges(List<SendProductStatisticsEntry> bookingEntries) {
        List<SendProductStatisticsEntry> entries = new ArrayList<>(bookingEntries);
        boolean hasDeletedEntries = false;
        // Holds the latest status per product uid; entries for different products do not affect
        // each other.
        Map<String, String> statusesMap = new HashMap<>();
        for (SendProductStatisticsEntry entry : bookingEntries) {
            String lastStatus = statusesMap.get(entry.getProductUid());
            // A null status is stored as null, so the next entry for that product again looks like
            // a first occurrence and is kept.
            if (lastStatus == null) {
                statusesMap.put(entry.getProductUid(), entry.getStatus());
                continue;
            }
            if (lastStatus.equals(entry.getStatus())) {
                entries.remove(entry);
                hasDeletedEntries = true;
                continue;
            }
            statusesMap.put(entry.getProductUid(), entry.getStatus());
        }
        // The caller's list is rewritten only when something was dropped, so an input with no
        // repeats is left as it was.
        if (hasDeletedEntries) {
            bookingEntries.clear();
            bookingEntries.addAll(entries);
        }
    }

    /**
     * Formats the uids of a list for debug logging, for example "[a, b]", or "[]" for an empty
     * list.
     */
    private String toString(List<ProductStatistics> toDelete) {
        StringBuilder builder = new StringBuilder("[");
        boolean first = true;
        for (ProductStatistics toDel : toDelete) {
            if (!first) {
                builder.append(", ");
            }
            builder.append(toDel.getUid());
            first = false;
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Finds the latest modified date among the stored entries and reports whether it is strictly
     * after the request's date. An empty list, or an equal date, gives false, so the request is
     * processed.
     */
    private boolean modifiedBeforeExisting(List<ProductStatistics> existingEntries, Date modifiedDate) {
        Date maxModified = null;
        for (ProductStatistics entry : existingEntries) {
            if (maxModified == null || maxModified.before(entry.getModified())) {
                maxModified = entry.getModified();
            }
        }
        return maxModified != null && maxModified.after(modifiedDate);
    }

    /**
     * Builds one ProductStatistics per request entry, resolving each lookup value to a reference
     * id and copying the plain fields. A null version becomes "0" in the uid, for example booking
     * "B", entry "E" gives "B_E_0".
     */
    private List<ProductStatistics> toStatistics(SendProductStatisticsRequest request, ProductStatisticsLicenseRef licenceRef) throws Exception {

        List<ProductStatistics> result = new ArrayList<>();

        for (SendProductStatisticsEntry entry : request.getEntries()) {
            ProductStatistics item = new ProductStatistics();
            item.setUid(String.format("%s_%s_%s", request.getBookingUid(), entry.getUid(), entry.getVersion() == null ? "0" : entry.getVersion().toString()));

            // The caption and the uid fall back separately: a blank status gets a fixed
            // placeholder caption and the uid "UNKNOWN".
            String statusStr = entry.getStatus();
            if (TextUtil.isBlank(statusStr)) {
                statusStr = "Не определен";
            }
            String statusUid = entry.getStatus();
            if (TextUtil.isBlank(statusUid)) {
                statusUid = "UNKNOWN";
            }
            // If the status names a ProductStatus constant, the reference caption is its
            // Russian-locale text; otherwise the raw status string is used.
            final ProductStatus productStatus = fromNameSafe(ProductStatus.class, statusUid);
            final ProductStatisticsStatusRef statusRef = getOrCreateRef(ProductStatisticsStatusRef.class, statusUid, productStatus != null ? productStatus.toString(LocaleHelper.RU_LOCALE) : statusStr, new StatisticsAssetHandler<>() {
                @Override
                public String getCaption(ProductStatisticsStatusRef asset) {
                    return asset.getCaption();
                }

                @Override
                public void setCaption(ProductStatisticsStatusRef asset, String caption) {
                    asset.setCaption(caption);
                }

                @Override
                public int getId(ProductStatisticsStatusRef asset) {
                    return asset.getId();
                }

                @Override
                public void setId(ProductStatisticsStatusRef asset, int id) {
                    // Status ids are stored as byte, so the int id from getOrCreateRef is narrowed
                    // here.
                    asset.setId((byte) id);
                }
            });
            item.setStatusId(statusRef.getId());

            String gdsNameStr = entry.getGdsName();
            if (TextUtil.isBlank(gdsNameStr)) {
                gdsNameStr = "Не определено";
            }
            String gdsNameUid = entry.getGdsName();
            if (TextUtil.isBlank(gdsNameUid)) {
                gdsNameUid = "UNKNOWN";
            }
            // GDS names follow the same pattern as status: enum text when the name is a GdsName
            // constant, the raw string otherwise.
            final GdsName gdsName = fromNameSafe(GdsName.class, gdsNameUid);
            final ProductStatisticsGdsRef gdsRef = getOrCreateRef(ProductStatisticsGdsRef.class, gdsNameUid, gdsName != null ? gdsName.toString(LocaleHelper.RU_LOCALE) : gdsNameStr,
                    new StatisticsAssetHandler<>() {
                        @Override
                        public String getCaption(ProductStatisticsGdsRef asset) {
                            return asset.getCaption();
                        }

                        @Override
                        public void setCaption(ProductStatisticsGdsRef asset, String caption) {
                            asset.setCaption(caption);
                        }

                        @Override
                        public int getId(ProductStatisticsGdsRef asset) {
                            return asset.getId();
                        }

                        @Override
                        public void setId(ProductStatisticsGdsRef asset, int id) {
                            asset.setId((byte) id);
                        }
                    });
            item.setGdsId(gdsRef.getId());

            String actionSourceStr = entry.getActionSource();
            if (TextUtil.isBlank(actionSourceStr)) {
                actionSourceStr = "Не определено";
            }

            String actionSourceUid = entry.getActionSource();
            if (TextUtil.isBlank(actionSourceUid)) {
                actionSourceUid = "UNKNOWN";
            }
            // Action sources have no enum lookup, so the caption is always the raw value or the
            // placeholder.
            final ProductStatisticsActionSourceRef actionSourceRef = getOrCreateRef(ProductStatisticsActionSourceRef.class, actionSourceUid, actionSourceStr,
                    new StatisticsAssetHandler<>() {
                        @Override
                        public String getCaption(ProductStatisticsActionSourceRef asset) {
                            return asset.getCaption();
                        }

                        @Override
                        public void setCaption(ProductStatisticsActionSourceRef asset, String caption) {
                            asset.setCaption(caption);
                        }

                        @Override
                        public int getId(ProductStatisticsActionSourceRef asset) {
                            return asset.getId();
                        }

                        @Override
                        public void setId(ProductStatisticsActionSourceRef asset, int id) {
                            asset.setId((byte) id);
                        }
                    });
            item.setActionSourceId(actionSourceRef.getId());

            String productTypeUid = entry.getProductType();
            if (TextUtil.isBlank(productTypeUid)) {
                productTypeUid = "UNKNOWN";
            }
            String productTypeStr = entry.getProductType();
            if (TextUtil.isBlank(productTypeStr)) {
                productTypeStr = "Не определено";
            }

            // Product types resolve through the ProductType enum in the same way as status and
            // GDS.
            final ProductType productType = fromNameSafe(ProductType.class, productTypeUid);
            final ProductStatisticsProductTypeRef productTypeRef = getOrCreateRef(ProductStatisticsProductTypeRef.class, productTypeUid, productType != null ? productType.toString(LocaleHelper.RU_LOCALE) : productTypeStr, new StatisticsAssetHandler<>() {
                @Override
                public String getCaption(ProductStatisticsProductTypeRef asset) {
                    return asset.getCaption();
                }

                @Override
                public void setCaption(ProductStatisticsProductTypeRef asset, String caption) {
                    asset.setCaption(caption);
                }

                @Override
                public int getId(ProductStatisticsProductTypeRef asset) {
                    return asset.getId();
                }

                @Override
                public void setId(ProductStatisticsProductTypeRef asset, int id) {
                    asset.setId((byte) id);
                }
            });
            item.setProductTypeId(productTypeRef.getId());

            EntityReference<Organization> agency = entry.getAgency();
            // The agency uid is prefixed with the license id, so one organization uid under two
            // licenses gives two references, for example "3_X". This path also updates a changed
            // caption, and a null agency leaves the id null.
            final ProductStatisticsAgencyRef agencyRef = agency == null ? null : getOrCreateOrUpdateRef(ProductStatisticsAgencyRef.class, String.format("%s_%s", licenceRef.getId(), agency.getUid()), agency.toString(),
                    new StatisticsAssetHandler<>() {
                        @Override
                        public String getCaption(ProductStatisticsAgencyRef asset) {
                            return asset.getCaption();
                        }

                        @Override
                        public void setCaption(ProductStatisticsAgencyRef asset, String caption) {
                            asset.setCaption(caption);
                        }

                        @Override
                        public int getId(ProductStatisticsAgencyRef asset) {
                            return asset.getId();
                        }

                        @Override
                        public void setId(ProductStatisticsAgencyRef asset, int id) {
                            asset.setId(id);
                        }
                    });
            item.setAgencyId(agencyRef == null ? null : agencyRef.getId());
            EntityReference<Organization> subagency = entry.getSubagency();
            // The subagency uses the same agency reference type and uid scheme, so an organization
            // that is agency in one entry and subagency in another shares one reference.
            final ProductStatisticsAgencyRef subagencyRef = subagency == null ? null : getOrCreateOrUpdateRef(ProductStatisticsAgencyRef.class, String.format("%s_%s", licenceRef.getId(), subagency.getUid()), subagency.toString(),
                    new StatisticsAssetHandler<>() {
                @Override
                public String getCaption(ProductStatisticsAgencyRef asset) {
                    return asset.getCaption();
                }

                @Override
                public void setCaption(ProductStatisticsAgencyRef asset, String caption) {
                    asset.setCaption(caption);
                }

                @Override
                public int getId(ProductStatisticsAgencyRef asset) {
                    return asset.getId();
                }

                @Override
                public void setId(ProductStatisticsAgencyRef asset, int id) {
                    asset.setId(id);
                }
            });
            item.setSubagencyId(subagencyRef == null ? null : subagencyRef.getId());
            item.setCarrierCode(entry.getCarrierCode());
            item.setHasUsedCoupons(entry.isHasUsedCoupons());
            item.setSegments400(entry.getSegments400());
            item.setSalesOriginProvider(entry.getSalesOriginProvider());
            // Every entry takes the request's modification date, which later runs compare in
            // modifiedBeforeExisting.
            item.setModified(request.getModifiedDate());
            item.setRecordLocator(entry.getPnr());
            item.setLicenseId(licenceRef.getId());
            item.setBookingUid(request.getBookingUid());
            item.setProductNumber(entry.getTicketNumber());
            item.setIssueDate(entry.getIssueDate());
            result.add(item);
        }
        return result;
    }

    /**
     * Compares only business fields; uid, modified date, the deleted and modified-after flags,
     * license and booking are ignored. That is what lets a "d" or "m" entry match the entry it was
     * derived from.
     */
    private boolean equalsByMainParams(ProductStatistics source, ProductStatistics target) {
        if (!MiscUtil.equals(source.getIssueDate(), target.getIssueDate())) {
            return false;
        }
        if (!MiscUtil.equals(source.getProductNumber(), target.getProductNumber())) {
            return false;
        }
        if (!MiscUtil.equals(source.getRecordLocator(), target.getRecordLocator())) {
            return false;
        }
        // These three ids are compared with != while the remaining fields go through
        // MiscUtil.equals.
        if (source.getProductTypeId() != target.getProductTypeId()) {
            return false;
        }
        if (source.getStatusId() != target.getStatusId()) {
            return false;
        }
        if (source.getGdsId() != target.getGdsId()) {
            return false;
        }
        if (!MiscUtil.equals(source.getActionSourceId(), target.getActionSourceId())) {
            return false;
        }
        if (!MiscUtil.equals(source.getAgencyId(), target.getAgencyId())) {
            return false;
        }
        if (!MiscUtil.equals(source.getSubagencyId(), target.getSubagencyId())) {
            return false;
        }
        if (!MiscUtil.equals(source.getCarrierCode(), target.getCarrierCode())) {
            return false;
        }
        if (!MiscUtil.equals(source.isHasUsedCoupons(), target.isHasUsedCoupons())) {
            return false;
        }
        if (!MiscUtil.equals(source.getSegments400(), target.getSegments400())) {
            return false;
        }
        if (!MiscUtil.equals(source.getSalesOriginProvider(), target.getSalesOriginProvider())) {
            return false;
        }
        return true;
    }

    /**
     * Gives getOrCreateRef uniform access to caption and id on reference classes whose id fields
     * differ in width (short, byte or int); each setId narrows the int as its class requires.
     */
    interface StatisticsAssetHandler<A extends BaseAsset> {

        String getCaption(A asset);

        void setCaption(A asset, String caption);

        int getId(A asset);

        void setId(A asset, int id);

    }

    /**
     * Returns the stored reference with this uid, or creates it. A first unlocked load serves the
     * common case. The create path locks per reference class and loads again, so two threads
     * cannot both create the uid or compute the same next id. The caption of an existing reference
     * is never changed.
     */
    static <A extends BaseAsset> A getOrCreateRef(Class<A> cls, String uid, String caption, StatisticsAssetHandler<A> handler) throws InterruptedException, ReflectiveOperationException, TimeoutException {
        A existing = AssetsStorage.get().load(cls, uid);
        if (existing != null) {
            return existing;
        }
        return LockUtil.lock("create-ref-asset" + cls.getName(), () -> {
            A loaded = AssetsStorage.get().load(cls, uid);
            if (loaded == null) {
                // newInstance needs an accessible no-argument constructor on the reference class.
                loaded = cls.newInstance();
                loaded.setUid(uid);
                handler.setCaption(loaded, caption);

                // new id is the current maximum plus one
                ProjectionQuery query = new ProjectionQuery();
                query.getProjections().add(Projection.max("id", "_id"));
                // The new id is the largest stored id plus one, or 0 when none exist; for example
                // a maximum of 4 gives 5.
                Number number = (Number) AssetsStorage.get().search(cls, query).get("_id");
                if (number == null) {
                    handler.setId(loaded, 0);
                } else {
                    handler.setId(loaded, number.intValue() + 1);
                }
                AssetsStorage.get().save(loaded);
            }
            return loaded;
        });
    }

    /**
     * Like getOrCreateRef, but also rewrites the caption of an existing reference when it changes.
     * A null caption or one containing "uid=" never replaces the stored one.
     */
    static <A extends BaseAsset> A getOrCreateOrUpdateRef(Class<A> cls, String uid, String caption, StatisticsAssetHandler<A> handler) throws InterruptedException, ReflectiveOperationException, TimeoutException {
        A existing = AssetsStorage.get().load(cls, uid);
        // The fast path returns without locking when no caption update is needed.
        if (existing != null && (caption == null || caption.contains("uid=")|| caption.equals(handler.getCaption(existing)))) {
            return existing;
        }
        return LockUtil.lock("create-ref-asset" + cls.getName(), () -> {
            A loaded = AssetsStorage.get().load(cls, uid);
            if (loaded == null) {
                loaded = cls.newInstance();
                loaded.setUid(uid);
                handler.setCaption(loaded, caption);

                ProjectionQuery query = new ProjectionQuery();
                query.getProjections().add(Projection.max("id", "_id"));
                Number number = (Number) AssetsStorage.get().search(cls, query).get("_id");
                if (number == null) {
                    handler.setId(loaded, 0);
                } else {
                    handler.setId(loaded, number.intValue() + 1);
                }
                AssetsStorage.get().save(loaded);
            } else if (caption != null && !caption.contains("uid=") && !caption.equals(handler.getCaption(loaded))) {
                handler.setCaption(loaded, caption);
                AssetsStorage.get().save(loaded);
            }
            return loaded;
        });
    }


    /**
     * Reads the freeze date from a single settings entity whose uid is its class name. Resolution
     * is tried first; if nothing is found, the entity is loaded again under a lock on its
     * reference and created with only a name, so at most one thread creates it.
     */
    private LocalDate getFreezeDate()  throws TimeoutException, InterruptedException {
        EntityReference<StatisticsFreezeSettings> ref = new EntityReference<>(StatisticsFreezeSettings.class.getName(), StatisticsFreezeSettings.class, "Настройки заморозки статистики продаж");
        EntityContainer<StatisticsFreezeSettings> settingsCtr = EntityStorage.get().resolve(ref);
        if (settingsCtr != null) {
            return settingsCtr.getEntity().getFreezeDate();
        }
        return LockUtil.lock(ref, () -> {
            EntityContainer<StatisticsFreezeSettings> settingsCtr1 = EntityStorage.get().load(StatisticsFreezeSettings.class, StatisticsFreezeSettings.class.getName());
            if (settingsCtr1 == null) {
                settingsCtr1 = new EntityContainer<>(ref.getType(), ref.getUid());
                settingsCtr1.getEntity().setName("Настройки заморозки статистики продаж");
                // A newly created settings entity gets only its name here, so its freeze date is
                // whatever the entity holds by default.
                EntityStorage.get().save(settingsCtr1, true);
            }
            return settingsCtr1.getEntity().getFreezeDate();
        });
    }

    /**
     * Scans the enum constants for an exact, case-sensitive name match and returns null for no
     * match or a null name, instead of throwing as Enum.valueOf does.
     */
    private static <E extends Enum<E>> E fromNameSafe(Class<E> cls, String name) {
        for (E val : cls.getEnumConstants()) {
            if (val.name().equals(name)) {
                return val;
            }
        }
        return null;
    };

}
