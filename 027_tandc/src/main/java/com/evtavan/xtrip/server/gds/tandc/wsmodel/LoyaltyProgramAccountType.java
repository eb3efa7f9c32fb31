/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

/**
 * Loyalty account written into requests. Both fields stay null until set, and this class has no
 * getter for them.
 */
public class LoyaltyProgramAccountType {
    private String programCode;
    private String accountNumber;

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
