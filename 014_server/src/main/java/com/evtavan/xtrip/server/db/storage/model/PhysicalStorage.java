package com.evtavan.xtrip.server.db.storage.model;

import java.util.Map;

/**
 * The entry point to one storage backend. Each typed sub-storage getter may return null when the
 * implementation does not support that kind of storage, so callers must check for null.
 */
public interface PhysicalStorage {

    /**
     * Creates separate session of physical storage connection
     * @param context arbitrary context information (optional, may be <code>null</code>)
     * @return newly created session
     * @throws Exception
     */
    public PhysicalStorageSession createSession(Map<String, Object> context) throws Exception;

    /**
     * (Re)creates initial scheme of physical storage
     *
     * @param preserveExistingEntities whether to re-create {@link AsoInfo} table only. If true, then only {@link AsoInfo},
     *        if false, then the whole scheme will be recreated
     * @throws Exception
     */
    public void setupScheme(boolean preserveExistingEntities) throws Exception;

    /**
     * Checks storage health
     * @return true means health is ok, false means problem with storage is detected
     */
    public boolean checkHealth();

    /**
     * Disposes storage. Frees any resources used by storage.
     */
    void dispose();

    /**
     * Returns entity storage of this physical storage
     * @return entity storage or null, if entity storage is not supported by the storage implementation
     */
    public EntityPhysicalStorage getEntityStorage();

    /**
     * Returns dictionary storage of this physical storage
     * @return dictionary storage or null, if dictionary storage is not supported by the storage implementation
     */
    public DictionaryPhysicalStorage getDictionaryStorage();

    /**
     * Returns bulk dictionary storage of this physical storage
     * @return dictionary storage or null, if bulk dictionary storage is not supported by the storage implementation
     */
    public BulkDictionaryPhysicalStorage getBulkDictionaryStorage();

    /**
     * Returns asset storage of this physical storage
     * @return asset storage or null, if asset storage is not supported by the storage implementation
     */
    public AssetPhysicalStorage getAssetStorage();

    /**
     * Returns DB properties storage of this physical storage
     *
     * @return DB properties storage or null, if it is not supported by the storage implementation
     */
    DBPropertiesPhysicalStorage getDBPropertiesStorage();

    /**
     * Perform maintenance routines of the storage
     */
    public void maintain()
        throws Exception;

    /**
     * Returns uid of the {@link com.evtavan.xtrip.common.entity.AsoInfo#aso} record that
     * corresponds to this physical storage
     * @return physical storage uid
     */
    String getUid();


}
