package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The corporate discount a price quote was priced with: a corporate id (I) or an account code (AC).
 */
public class AppliedDiscount {

    private String code;
    private DiscountQualifier qualifier;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public DiscountQualifier getQualifier() {
        return qualifier;
    }

    public void setQualifier(DiscountQualifier value) {
        qualifier = value;
    }


    /**
     * The names are the qualifier codes as written, so name() yields "I" or "AC" directly.
     */
    public enum DiscountQualifier {
        I,
        AC
    }
}
