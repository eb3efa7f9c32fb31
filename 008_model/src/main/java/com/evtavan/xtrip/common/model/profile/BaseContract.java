package com.evtavan.xtrip.common.model.profile;

/**
 * Base of the contracts: agency contracts, model contracts and tripartite contracts.
 */
public abstract class BaseContract extends BaseRulesContainer {

    private static final long serialVersionUID = -1702339846071635525L;

    /**
     * Adds nothing to BaseRulesContainer; it serves as the common type of contracts.
     */
    protected BaseContract() {
        super();
    }

    protected BaseContract(String uid) {
        super(uid);
    }
}
