package com.evtavan.xtrip.common.model.redapp.sws;

import java.util.ArrayList;
import java.util.List;

/**
 * The fare indicators of a price quote: a negotiated (private) fare and its account codes.
 */
public class SpecialFare {

    /**
     * A Boolean, so null means the indicator was not given. Unboxing isPrywatny to boolean throws
     * on null.
     */
    private Boolean prywatny;
    private final List<String> accountCodes = new ArrayList<>();

    public Boolean isPrywatny() {
        return prywatny;
    }

    public void setPrywatny(Boolean value) {
        prywatny = value;
    }

    public List<String> getAccountCodes() {
        return accountCodes;
    }
}
