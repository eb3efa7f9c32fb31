package com.evtavan.xtrip.common.hotels2.rules;

import com.evtavan.xtrip.common.hotels2.model.HotelsAggregatorGdsAccount;
import com.evtavan.xtrip.common.model.EntityReference;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * Actions of the hotel parameters rules: the accounts a search asks, the booking manager the
 * supplier is told of, whether the payer is sent and whether hotels are searched by radius.
 */
@Getter
@Setter
public class HotelsParametersActions implements Serializable {

    private static final long serialVersionUID = 3617458806143571622L;

    /**
     * A LinkedHashSet keeps the order in which accounts were added and drops duplicate references.
     */
    private final Set<EntityReference<HotelsAggregatorGdsAccount>> applicableGdsAccounts = new LinkedHashSet<>();
    private String bookingManagerName;
    private String bookingManagerEmail;
    private String bookingManagerPhone;
    private boolean sendPayerInfo;
    private boolean searchByRadius;

    /**
     * Null references are ignored.
     */
    public void addApplicableGdsAccount(EntityReference<HotelsAggregatorGdsAccount> account) {
        // A null account is skipped, so the set never holds null.
        if (account != null) {
            applicableGdsAccounts.add(account);
        }
    }
}
