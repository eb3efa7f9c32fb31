package com.evtavan.xtrip.common.db.storage.entity;

import com.evtavan.xtrip.common.model.StorageException;

/**
 * Save of a container loaded at an older revision than the stored one: someone else saved it in
 * between.
 */
public class RevisionConflictException extends StorageException {

    private static final long serialVersionUID = -2916262130468590385L;

    /**
     * Always present; only the container revision may be missing.
     */
    private final long storedRevision;
    /**
     * Boxed, so it may be null; the message then shows "null".
     */
    private final Long containerRevision;

    public RevisionConflictException(String container, long storedRevision, Long containerRevision) {
        super(String.format("revision conflict: %s, stored revision = %s, container revision = %s", container, storedRevision, containerRevision));
        this.storedRevision = storedRevision;
        this.containerRevision = containerRevision;
    }

    public long getStoredRevision() {
        return storedRevision;
    }

    public Long getContainerRevision() {
        return containerRevision;
    }
}
