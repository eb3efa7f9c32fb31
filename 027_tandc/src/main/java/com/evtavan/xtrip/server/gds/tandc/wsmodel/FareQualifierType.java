/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class FareQualifierType {
    private AirlineIDType airlineID;
    private FareQualifierType.CompanyIndex companyIndex;
    private FareQualifierType.Account account;

    public AirlineIDType getAirlineID() {
        return airlineID;
    }

    public void setAirlineID(AirlineIDType airlineID) {
        this.airlineID = airlineID;
    }

    public FareQualifierType.CompanyIndex getCompanyIndex() {
        return companyIndex;
    }

    public void setCompanyIndex(FareQualifierType.CompanyIndex companyIndex) {
        this.companyIndex = companyIndex;
    }

    public FareQualifierType.Account getAccount() {
        return account;
    }

    public void setAccount(FareQualifierType.Account account) {
        this.account = account;
    }

    /**
     * A different type from CorporateFare.Account. Neither class converts to the other, so values
     * move between them as strings.
     */
    public static class Account {
        private String string;

        public void setString(String string) {
            this.string = string;
        }
    }

    /**
     * Like Account, it can only be set; its string cannot be read back through this class.
     */
    public static class CompanyIndex {
        private String string;

        public void setString(String string) {
            this.string = string;
        }
    }
}
