package com.zendanix.webservices.pnrbuilder.v119;

/**
 * Stand-in for the Sabre web service message part class AccountingLinePNRB, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class AccountingLinePNRB {

    private String documentNumber;
    private String numberOfConjunctedDocuments;
    private String passengerName;

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getNumberOfConjunctedDocuments() {
        return numberOfConjunctedDocuments;
    }

    public String getPassengerName() {
        return passengerName;
    }
}
