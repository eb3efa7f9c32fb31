/*
 * Imports entities, together with their index rows, into the primary physical storage from a
 * migration request. Each payload is a gzip-compressed, Java-serialized MigrationEntityBatch
 * decoded by readObject. Missing timestamps and authors are filled in. A stored entity with the
 * same type and uid is deleted along with its index rows, and then the entity and the batch's
 * indexes are saved. One LogicalSession spans the whole batch: it is ended with true after the
 * loop and cancelled in the finally block. getPrimaryStorage and readObject are shared with the
 * dictionary processor.
 */
package com.evtavan.xtrip.server.model.rest.migration;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;
import com.evtavan.xtrip.server.db.storage.model.PhysicalEntityData;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalVersionData;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MigrationSaveEntityProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        MigrationSaveObjectRequest request = ctx .getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        MigrationOperationResponse result = new MigrationOperationResponse();
        PhysicalStorage primaryStorage = getPrimaryStorage();
        LogicalSession ls = LogicalStorage.get().beginUnitOfWork();
        try {
            for (byte[] data : request.getObjects()) {
                MigrationEntityBatch entity = readObject(data);
                // Entity dates are filled before the versions, because versions copy the entity's
                // modified date. A version with no created or modified date takes the entity's,
                // which is itself the current time if it was missing. Missing author fields become
                // "admin".
                if (entity.getEntity().getModified() == null) {
                    entity.getEntity().setModified(new Date());
                }
                if (entity.getEntity().getCreated() == null) {
                    entity.getEntity().setCreated(new Date());
                }
                for (PhysicalVersionData version : entity.getEntity().getVersions()) {
                    if (version.getCreated() == null) {
                        version.setCreated(entity.getEntity().getModified());
                    }
                    if (version.getCreatedBy() == null) {
                        version.setCreatedBy("admin");
                    }
                    if (version.getModified() == null) {
                        version.setModified(entity.getEntity().getModified());
                    }
                    if (version.getModifiedBy() == null) {
                        version.setModifiedBy("admin");
                    }
                }
                // An existing entity is matched only by entity type and uid.
                PhysicalEntityData<BaseEntity> existingEntity = primaryStorage.getEntityStorage().loadEntity(entity.getEntity().getEntityType(), entity.getEntity().getUid(), null, ls.getSession());
                if (existingEntity != null) {
                    // The session is ended with false before the deletions and again after them,
                    // and the same session carries on into the save.
                    LogicalStorage.get().endUnitOfWork(ls, false);
                    primaryStorage.getEntityStorage().deleteEntity(existingEntity, ls.getSession());
                    // Index classes come from every handler registered for the entity type. The
                    // LinkedHashSet keeps registration order and clears a class shared by several
                    // handlers only once. For each class, the rows stored for this uid are read
                    // and passed to deleteIndexes.
                    Set<Class<?>> indexes = new LinkedHashSet<>();
                    for (IndexHandler<BaseEntity, EntityIndex<BaseEntity>> i : LogicalStorageRegistry.get().getIndexHandlers(entity.getEntity().getEntityType())) {
                        indexes.add(i.getIndexClass());
                    }
                    for (Class idx : indexes) {
                        primaryStorage.getEntityStorage().deleteIndexes(idx, entity.getEntity().getUid(),
                                primaryStorage.getEntityStorage().getIndexes(idx, entity.getEntity().getUid(), ls.getSession()),
                                ls.getSession());
                    }
                    LogicalStorage.get().endUnitOfWork(ls, false);
                }
                primaryStorage.getEntityStorage().saveEntity(entity.getEntity(), null, ls.getSession());
                // Each index map key is a class name resolved through XHelper.getClass. Each list
                // is saved only to the primary entity storage, via a one-entry map keyed by that
                // storage.
                for (Map.Entry<String, List<BaseIndexData<BaseEntity, EntityIndex<BaseEntity>>>> e : entity.getIndexes().entrySet()) {
                    primaryStorage.getEntityStorage().saveIndexes(XHelper.getClass(e.getKey()),
                            Collections.singletonMap(primaryStorage.getEntityStorage(), e.getValue()), entity.getEntity().getUid(), ls.getSession());
                }
            }
            LogicalStorage.get().endUnitOfWork(ls, true);
        }
        finally{
            LogicalStorage.get().cancelUnitOfWork(ls);
        }
        result.setSuccessfull(true);

        ctx.putObject(IBusRestContextKeys.REST_RESULT,result);
    }

    /**
     * Resolves, through the registry, the storage whose uid LogicalStorage reports as primary.
     * Both processors read and write only this storage.
     */
    static  PhysicalStorage getPrimaryStorage(){
        String primaryStorageUid = LogicalStorage.get().getPrimaryStorageUid();
        return LogicalStorageRegistry.get().getStorage(primaryStorageUid);
    }

    /**
     * Gunzips the bytes and deserializes one object with restricted class resolution. The cast to
     * T is unchecked, so a payload of the wrong type fails with ClassCastException where the
     * caller assigns it.
     */
    static  <T> T readObject(byte[] data) throws Exception {
        try(ObjectInput input = new ObjectInputStream(new ByteArrayInputStream(GZIPUtil.gunzip(data))) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Leading array brackets and an optional L are stripped first. For example,
                // "[[Ljava.lang.String;" becomes "java.lang.String;" and passes, and "[B" becomes
                // "B", whose length of 1 lets primitive arrays through. Any other name outside the
                // java. and com.evtavan.xtrip. prefixes gets InvalidClassException.
                String name = desc.getName().replaceFirst("^\\[+L?", "");
                if (name.length() > 1 && !name.startsWith("java.") && !name.startsWith("com.evtavan.xtrip.")) {
                    throw new InvalidClassException(desc.getName(), "Class not allowed for deserialization");
                }
                return super.resolveClass(desc);
            }
        }){
            return (T) input.readObject();
        }
    }
}
