package com.evtavan.xtrip.common.model;

import java.util.Map;
import java.util.UUID;

/**
 * Root object of an entity container: the business data stored, versioned and indexed as one
 * unit.
 */
public abstract class BaseEntity extends BaseIdentity {

    private static final long serialVersionUID = -4660187389306442335L;

    protected BaseEntity() {
        super();
    }

    protected BaseEntity(String uid) {
        super(uid);
    }

    /**
     * Copies source into this entity. With newUids this entity gets a fresh uid and the pair
     * old uid to new uid is added to uids; subclasses copy their own fields after calling this.
     */
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Without newUids the uid is taken over, so the copy equals the source.
        if (!newUids) {
            setUid(source.getUid());
            return;
        }
        // A uid already in uids is reused. A source copied twice, or referred to from several
        // places, therefore gets one new uid. With uids null, every call gets a fresh random uid.
        String newUid = uids != null && uids.containsKey(source.getUid()) ? uids.get(source.getUid()) : UUID.randomUUID().toString();
        // A source without a uid is not recorded in uids.
        if (uids != null && source.getUid() != null) {
            uids.put(source.getUid(), newUid);
        }
        setUid(newUid);
    }

    /**
     * A new empty entity of the same class with the given uid.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseEntity> T newInstance(String uid) {
        try {
            // The class needs an accessible no-arg constructor; otherwise IllegalStateException is
            // thrown.
            T result = (T) getClass().getDeclaredConstructor().newInstance();
            result.setUid(uid);
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
