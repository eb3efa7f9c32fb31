package com.evtavan.xtrip.common.model.personal.data;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * PersonalDataRequestIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedPersonalDataRequestIndex extends PersonalDataRequestIndex {

    private static final long serialVersionUID = -270167875479042252L;

    /**
     * Reads are reported under the plain index class name, so statistics do not depend on which of
     * the two classes was created.
     */
    private static final String INDEX_ID = PersonalDataRequestIndex.class.getName();

    public InstrumentedPersonalDataRequestIndex(String uid) {
        super(uid);
    }

    @Override
    public PersonalDataRequestType getType() {
        // Reported property strings must match PersonalDataRequestIndex.Property.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "type");
        return super.getType();
    }

    @Override
    public String getNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

    @Override
    public PersonalDataRequestStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "status");
        return super.getStatus();
    }
}
