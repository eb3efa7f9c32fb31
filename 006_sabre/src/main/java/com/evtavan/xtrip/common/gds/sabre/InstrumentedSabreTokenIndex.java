/*
 * Overrides the createDate and gdsAccount getters of SabreTokenIndex so that each call records a
 * retrieval with IndexUsageHandler before it returns the inherited value.
 */
package com.evtavan.xtrip.common.gds.sabre;

import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * SabreTokenIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedSabreTokenIndex extends SabreTokenIndex {

    private static final long serialVersionUID = -1387550872516061561L;

    public InstrumentedSabreTokenIndex(String uid) {
        super(uid);
    }

    @Override
    public Date getCreateDate() {
        // Retrievals are keyed by SabreTokenIndex's class name rather than this subclass's name,
        // so they add up under the base index name; the record is made before super is called.
        IndexUsageHandler.get().statRetrieving(SabreTokenIndex.class.getName(), "createDate");
        return super.getCreateDate();
    }

    @Override
    public EntityReference<SabreGdsAccount> getGdsAccount() {
        IndexUsageHandler.get().statRetrieving(SabreTokenIndex.class.getName(), "gdsAccount");
        return super.getGdsAccount();
    }
}
