/*
 * Pairs a substorage's own session with the substorage that created it, so StickyEntityStorage can
 * route each call to that pair. Begin, commit, rollback, close and the open check all go straight
 * to the wrapped subsession, so the whole transaction lives in that one substorage.
 */
package com.evtavan.xtrip.server.db.storage.replication.sticky;

import com.evtavan.xtrip.server.db.storage.model.PhysicalStorage;
import com.evtavan.xtrip.server.db.storage.model.PhysicalStorageSession;

public class StickyPhysicalStorageSession implements PhysicalStorageSession {
    private final PhysicalStorageSession boundSubsession;
    /**
     * Kept next to the subsession because entity calls are made on this substorage's entity
     * storage, not on the sticky storage's.
     */
    private final PhysicalStorage boundSubstorage;

    public StickyPhysicalStorageSession(PhysicalStorageSession boundSubsession, PhysicalStorage boundSubstorage) {
        this.boundSubsession = boundSubsession;
        this.boundSubstorage = boundSubstorage;
    }

    public PhysicalStorageSession getBoundSubsession() {
        return boundSubsession;
    }

    public PhysicalStorage getBoundSubstorage() {
        return boundSubstorage;
    }

    @Override
    public void begin() throws Exception {
        boundSubsession.begin();
    }

    @Override
    public void close() throws Exception {
        boundSubsession.close();
    }

    @Override
    public void commit() throws Exception {
        boundSubsession.commit();
    }

    @Override
    public boolean isOpen() {
        return boundSubsession.isOpen();
    }

    @Override
    public void rollback() throws Exception {
        boundSubsession.rollback();
    }
}
