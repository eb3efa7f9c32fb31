package com.evtavan.xtrip.server.gds.mixvel;

public class MixvelTripartiteContractHelper {

    private MixvelTripartiteContractHelper() {
    }

    /**
     * "If the trading contract is a tripartite contract, then you can still work on this contract only if you indicate the id corresponding to your account, and for this you need to add the prefix ACC to the account code (id)"
     */
    public static final String PREFIX_ACCOUNT_ID_ACC = "ACC";

    /**
     * A null accountCode yields "ACCnull" through string concatenation; for "12345" the result is
     * "ACC12345".
     */
    public static String buildAccountID(String accountCode) {
        return PREFIX_ACCOUNT_ID_ACC + accountCode;
    }
}
