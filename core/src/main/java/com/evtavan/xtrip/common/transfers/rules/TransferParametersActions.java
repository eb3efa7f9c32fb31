package com.evtavan.xtrip.common.transfers.rules;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Actions of the transfer parameters rules: the supplier accounts a search asks, and the offers
 * left out of its result.
 */
public class TransferParametersActions implements Serializable {

    private static final long serialVersionUID = -1960425377813785542L;

    /**
     * Insertion order is kept, and a reference equal to one already added is not added twice.
     */
    private final Set<EntityReference<BaseGdsAccount>> applicableGdsAccounts = new LinkedHashSet<>();
    private boolean excludeFromResult;

    /**
     * Null references are ignored.
     */
    public void addApplicableGdsAccount(EntityReference<BaseGdsAccount> account) {
        if (account != null) {
            applicableGdsAccounts.add(account);
        }
    }

    /**
     * The live set is returned, so a caller's changes alter these actions.
     */
    public Set<EntityReference<BaseGdsAccount>> getApplicableGdsAccounts() {
        return applicableGdsAccounts;
    }

    public boolean isExcludeFromResult() {
        return excludeFromResult;
    }

    public void setExcludeFromResult(boolean value) {
        excludeFromResult = value;
    }
}
