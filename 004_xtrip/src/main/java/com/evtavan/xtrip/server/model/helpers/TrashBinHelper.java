/*
 * Moves deleted entities into the trash bin and brings them back. createTrashBinItem builds a
 * TrashBinItem that holds an archive of the entity. createArchive fills that archive with the
 * entity's system log items and removes them from asset storage. Saving the new item is left to a
 * session callback. A set of item types is kept per reference in the entity storage's local
 * operation context, under one key, so a second item of the same type is not created for the same
 * entity in that operation. restoreTrashBinItem works inside one unit of work: it either restores
 * the original entity or saves the archived version and assets again, and then deletes the trash
 * item.
 */
package com.evtavan.xtrip.server.model.helpers;

import com.evtavan.xtrip.common.model.BaseAsset;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.SysLogItem;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.profile.TrashBinItem;
import com.evtavan.xtrip.common.model.profile.TrashBinItemType;
import com.evtavan.xtrip.common.model.system.ArchivedEntity;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CompositeNumber;
import com.evtavan.xtrip.server.db.Callback;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.entity.LogicalEntityStorage;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.LoggerFactory;

public final class TrashBinHelper {

    /**
     * Key in the local operation context parameters for the set of trash bin item types already
     * created for a reference.
     */
    private final static String CREATED_TRASH_BIN_ITEMS_KEY = "createdTrashBinItems";

    /**
     * Per-thread flag, only stored and read here. A thread that never set it counts as false.
     * clearFlagInfo removes the value so that a thread reused for later work does not keep it.
     */
    private static ThreadLocal<Boolean> ignoreTrashBinFlags = new ThreadLocal<Boolean>();

    public static boolean isIgnoreTrashBin() {
        // Boolean.TRUE.equals treats an unset (null) flag as false instead of failing on unboxing.
        return Boolean.TRUE.equals(ignoreTrashBinFlags.get());
    }

    public static void setIgnoreTrashBin(boolean value) {
        ignoreTrashBinFlags.set(value);
    }

    public static void clearFlagInfo() {
        ignoreTrashBinFlags.remove();
    }

    private static <E extends BaseEntity> ArchivedEntity createArchive(EntityContainer<E> data)
            throws Exception {
        ArchivedEntity ett = new ArchivedEntity();
        EntityContainer<E> copy = new EntityContainer<E>(data.getEntityType());
        XCloneModelHelper.copy(data, copy);
        copy.setVersionsCount(1);
        copy.getVersionInfo().setVersionNumber(0);
        // The version stored first in the archive is the one restoreTrashBinItem reads back at
        // index 0.
        ett.getVersions().add(data);
        // move the entity's log items into the archive
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(
                SearchCriterion.eq(SysLogItem.Property.referenceUid.name(), data.getUid()));
        // Each matching log item is deleted as soon as it is archived. After this returns, those
        // items exist only in the archive until a restore, or the callback's failure path, saves
        // them again.
        for (SysLogItem logItem : AssetsStorage.get().search(SysLogItem.class, query).getData()) {
            ett.getAssets().add(logItem);
            AssetsStorage.get().delete(logItem, true);
        }

        return ett;
    }

    /**
     * Returns whether an item of this type is already registered for the reference in the current
     * local operation context. A missing set means nothing has been registered yet, so the answer
     * is false. The cast assumes the value under this key is the Set that registerTrashBinItem
     * stores.
     */
    private static boolean isTrashBinItemCreated(TrashBinItemType type, EntityReference<?> ref) {
        Set<TrashBinItemType> types = (Set<TrashBinItemType>) LogicalStorage.get()
                .getEntityStorage().
                        getLocalOperationContext(ref).getParameters().get(
                        CREATED_TRASH_BIN_ITEMS_KEY);
        if (types == null) {
            return false;
        }
        return types.contains(type);
    }

    /**
     * Creates the set the first time a type is registered for the reference and puts it in the
     * context parameters. Because it is a HashSet, registering the same type twice leaves a single
     * entry.
     */
    private static void registerTrashBinItem(TrashBinItemType type, EntityReference<?> ref) {
        Set<TrashBinItemType> types = (Set<TrashBinItemType>) LogicalStorage.get().
                getEntityStorage().getLocalOperationContext(ref).getParameters().get(
                CREATED_TRASH_BIN_ITEMS_KEY);
        if (types == null) {
            types = new HashSet<TrashBinItemType>();
            LogicalStorage.get().getEntityStorage().getLocalOperationContext(ref).
                    getParameters().put(CREATED_TRASH_BIN_ITEMS_KEY, types);
        }
        types.add(type);
    }

    private TrashBinHelper() {

    }


    /**
     * Returns null when the item has no restore data, because the original entity is then restored
     * in place. Otherwise it returns the archived container that was saved again.
     */
    public static <E extends BaseEntity> EntityContainer<E> restoreTrashBinItem(
            EntityContainer<TrashBinItem> trashBinItemCtr) {
        TrashBinItem trashBinItem = trashBinItemCtr.getEntity();
        EntityContainer<E> ctr = null;
        LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
        try {
            if (trashBinItem.getRestoreData() == null) {
                LogicalStorage.get().getEntityStorage().restore(trashBinItem.getOriginalEntity());
            } else {
                // Only the first archived version is used. Its revision is cleared and its version
                // info reset to number 0 and count 1 before saving, with a data source that marks
                // the restore path.
                ctr = (EntityContainer<E>) trashBinItem.getRestoreData().getVersions().get(0);
                LogicalEntityStorage.clearRevision(ctr);
                ctr.getVersionInfo().setDataSource("trash-bin-restore");
                ctr.getVersionInfo().setVersionNumber(0);
                ctr.setVersionsCount(1);

                EntityStorage.get().save(ctr, false);
                // The archived assets go back through the logical asset storage in the same unit
                // of work as the entity.
                for (BaseAsset item : trashBinItem.getRestoreData().getAssets()) {
                    LogicalStorage.get().getAssetStorage().save(item);
                }
            }
            // The trash item is deleted in the same unit of work, and endUnitOfWork with true ends
            // it.
            LogicalStorage.get().getEntityStorage().delete(trashBinItemCtr);
            LogicalStorage.get().endUnitOfWork(ls, true);
        } finally {
            // This runs on every path. An exception from any step leaves the unit of work
            // cancelled, and the call also runs after endUnitOfWork has succeeded.
            LogicalStorage.get().cancelUnitOfWork(ls);
        }
        return ctr;
    }


    public static void createTrashBinItem(
            final TrashBinItemType type, EntityContainer<?> data, SessionCallback ss)
            throws Exception {
        // Guard against duplicates: a second call with the same type and reference in the same
        // operation context returns here without building anything.
        if (isTrashBinItemCreated(type, data.toReference())) {
            return;
        }
        final TrashBinItem result = new TrashBinItem();
        result.setCreated(data.getCreated());
        result.setCreatedBy(data.getCreatedBy());
        // The deletion time is now and the deleting user comes from the logical storage, while the
        // creation fields are copied from the container.
        result.setDeleted(new Date());
        result.setDeletedBy(LogicalStorage.get().getUser());
        result.setOriginalEntity(data.toReference());
        result.setDescription(data.getEntity().toString());
        result.setAggregatedData(data.getEntity().toString());
        // createArchive runs at once and deletes the entity's log items from storage now, even
        // though the trash item itself is saved later by the callback.
        result.setRestoreData(createArchive(data));
        result.setType(type);
        // Entities that carry a composite number keep it on the item. Shipments also copy their
        // document date and supplier.
        if (data.getEntity() instanceof CompositeNumber) {
            result.setNumber(((CompositeNumber) data.getEntity()).getNumber());
        }
        if (data.getEntity() instanceof Shipment) {
            result.setDocumentDate(((Shipment) data.getEntity()).getDate());
            result.setSupplier(((Shipment) data.getEntity()).getSupplier());
        }
        final EntityContainer<TrashBinItem> ctr = EntityContainer.create(result);
        ctr.getVersionInfo().setDataSource("trash-bin-create");
        // The item is saved later by a session callback; on a failure there the archived log items
        // are put back into asset storage, and the session is not stopped.
        ss.addCallback(new Callback() {
            private static final long serialVersionUID = 1105573670064472434L;

            @Override
            public void execute(SessionCallback callbackSession) {

                try {
                    // The data source is overwritten at save time, replacing the value set when
                    // the container was created.
                    ctr.getVersionInfo().setDataSource("trash bin interceptor");
                    EntityStorage.get().save(ctr, false);

                } catch (Exception e) {
                    // The save error is logged and not rethrown, so the other callbacks of the
                    // session still run.
                    LoggerFactory.getLogger(getClass()).error("unable to save trash item " + ctr.getEntity(), e);
                    try {
                        for (BaseAsset item : result.getRestoreData().getAssets()) {
                            LogicalStorage.get().getAssetStorage().save(item);
                        }
                    } catch (Exception e2) {
                        // If putting the log items back also fails, only a log entry remains and
                        // the archived items stay out of asset storage.
                        LoggerFactory.getLogger(getClass()).error("unable to put back log items of " + ctr.getEntity(), e2);
                    }
                }
            }
        });

        // The type is registered right after the callback is queued, before the item is saved, so
        // later calls in the same context stop at the guard.
        registerTrashBinItem(type, data.toReference());
    }


}
