/*
 * Reports each read of origin or name to IndexUsageHandler.statRetrieving, keyed by the plain
 * index class name in INDEX_ID, before returning the value the superclass holds. Setters are
 * inherited unchanged, so writes are not reported.
 */
package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * PersonalDataRestrictedEntityDataIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedPersonalDataRestrictedEntityDataIndex extends PersonalDataRestrictedEntityDataIndex {

    private static final long serialVersionUID = 921964188028653063L;

    /**
     * Computed once so both getters pass the same id; it names the superclass, not this class.
     */
    private static final String INDEX_ID = PersonalDataRestrictedEntityDataIndex.class.getName();

    public InstrumentedPersonalDataRestrictedEntityDataIndex(String uid) {
        super(uid);
    }

    @Override
    public NestedEntityReference<BaseEntity, BaseEntity> getOrigin() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "origin");
        return super.getOrigin();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }
}
