/*
 * Cuts an entity's stored history down to one version and writes new data, as a reversible storage
 * step. execute deletes every version of oldData but the last, then saves newData over oldData.
 * rollback does the same with the roles swapped, pruning newData's versions and saving oldData
 * back. ArchivedBooking entities are traced to the archive logger at each stage.
 */
package com.evtavan.xtrip.server.db.storage.entity;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageOperation;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <P/>
 * Удаление всех версий кроме последней
 */
class ReduceVersionsCountOperation<E extends BaseEntity> extends LogicalStorageOperation {
    private final Logger archiveLog = LoggerFactory.getLogger(LogicalStorageOperation.class.getName() + ".ARCHIVE");
    private final PhysicalEntityData<E> newData;
    private final PhysicalEntityData<E> oldData;

    /**
     * @param newDat      объект с новыми данными
     * @param oldDat      объект со старыми данными (для восстановления)
     */
    ReduceVersionsCountOperation(PhysicalEntityData<E> newDat, PhysicalEntityData<E> oldDat) {
        // newData is required: execute, commitFailed, rollback and toString all dereference it.
        if(newDat == null)
            throw new IllegalArgumentException("new data is null");
        newData = newDat;
        oldData = oldDat;
    }

    @Override
    public void execute(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        if (EntityOperationsHelper.isArchivedBookingClass(newData.getEntityType()))
            archiveLog.debug("reduce versions archive: save uid: " + newData.getUid() + ", storage: " + MiscUtil.getSimpleClassName(ps.getClass()));
        // Old versions are deleted before the save, so the save runs against a history already
        // reduced to its last version.
        deleteAllVersions(oldData, ps, session);
        ps.getEntityStorage().saveEntity(newData, oldData, session);
    }

    private void deleteAllVersions(PhysicalEntityData<E> data, PhysicalStorage ps, PhysicalStorageSession session) throws Exception {
        // The version kept is the one numbered versionsCount - 1; with versionsCount 3 and
        // versions 0, 1, 2, versions 0 and 1 are deleted and 2 stays.
        for (PhysicalVersionData vd : data.getVersions()) {
            if (vd.getVersionNumber()==data.getVersionsCount() - 1)
                continue;
            // Each deletion gets a copy of data whose version list holds only the deleted version,
            // passed to deleteVersion as its restore data.
            PhysicalEntityData<E> restoreData = new PhysicalEntityData<E>();
            data.copy(restoreData);
            restoreData.getVersions().clear();
            restoreData.getVersions().add(vd);
            ps.getEntityStorage().deleteVersion(data, vd.getVersionNumber(), restoreData, session);
        }

    }

    @Override
    public void commitFailed(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        // Only traces the failure for archived bookings; storage is left unchanged here.
        if (EntityOperationsHelper.isArchivedBookingClass(newData.getEntityType()))
            archiveLog.debug("reduce versions archive: commit failed uid: " + newData.getUid() + ", storage: " + MiscUtil.getSimpleClassName(ps.getClass()));
    }

    @Override
    public void rollback(PhysicalStorage ps, PhysicalStorageSession session) throws Throwable {
        if (EntityOperationsHelper.isArchivedBookingClass(newData.getEntityType()))
            archiveLog.debug("reduce versions archive: rollback uid: " + newData.getUid() + ", storage: " + MiscUtil.getSimpleClassName(ps.getClass()));
        // Prunes newData's history before saving oldData over it, with newData as the replaced
        // state.
        deleteAllVersions(newData, ps, session);
        ps.getEntityStorage().saveEntity(oldData, newData, session);
    }

    @Override
    public String toString() {
        return String.format("%s: uid = %s", MiscUtil.getSimpleClassName(this.getClass()), newData.getUid());
    }
}
