/*
 * Reports reads of the passport number, passport type and restricted flag to the usage handler,
 * keyed by PersonPassportIndex's class name, before returning the inherited value. Only these
 * three overridden getters report; any other inherited getter does not.
 */
package com.evtavan.xtrip.common.model;

import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * PersonPassportIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedPersonPassportIndex extends PersonPassportIndex {

    private static final long serialVersionUID = -1481609404180066203L;

    /**
     * Only the uid constructor is provided.
     */
    public InstrumentedPersonPassportIndex(String uid) {
        super(uid);
    }

    @Override
    public String getPassportNumber() {
        IndexUsageHandler.get().statRetrieving(PersonPassportIndex.class.getName(), "passportNumber");
        return super.getPassportNumber();
    }

    @Override
    public PassportType getPassportType() {
        IndexUsageHandler.get().statRetrieving(PersonPassportIndex.class.getName(), "passportType");
        return super.getPassportType();
    }

    @Override
    public Boolean getRestricted() {
        IndexUsageHandler.get().statRetrieving(PersonPassportIndex.class.getName(), "restricted");
        return super.getRestricted();
    }
}
