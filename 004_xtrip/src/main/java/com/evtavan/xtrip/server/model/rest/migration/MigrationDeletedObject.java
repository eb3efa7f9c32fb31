package com.evtavan.xtrip.server.model.rest.migration;

import java.io.Serializable;

/**
 * Class and uid of an object deleted on the source server; batches of them are sent
 * Java-serialized to the migration delete operations.
 */
public class MigrationDeletedObject implements Serializable {
    /**
     * Fixed so that both servers of a migration deserialize the same batches.
     */
    private static final long serialVersionUID = -3315906431264958418L;

    private Class<?> cls;
    private String uid;

    @SuppressWarnings("unchecked")
    public <T> Class<T> getCls() {
        // Unchecked: the caller's T is not verified against the stored class.
        return (Class<T>) cls;
    }

    public void setCls(Class<?> value) {
        cls = value;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }
}
