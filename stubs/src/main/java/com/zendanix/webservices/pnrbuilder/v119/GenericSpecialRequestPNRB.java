/*
 * Holds one generic special request in fields exposed only through getters; nothing here sets
 * them, so each starts as null.
 */
package com.zendanix.webservices.pnrbuilder.v119;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message part class GenericSpecialRequestPNRB, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class GenericSpecialRequestPNRB {

    private String actionCode;
    private String airlineCode;
    private String code;
    private String freeText;
    private String fullText;
    private String id;
    private MsgTypePNRB msgType;
    private BigInteger numberInParty;
    private OperationTypePNRB op;
    private String rph;
    private String ticketNumber;
    private RequestTypePNRB type;

    public String getActionCode() {
        return actionCode;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getCode() {
        return code;
    }

    public String getFreeText() {
        return freeText;
    }

    public String getFullText() {
        return fullText;
    }

    public String getId() {
        return id;
    }

    public MsgTypePNRB getMsgType() {
        return msgType;
    }

    public BigInteger getNumberInParty() {
        return numberInParty;
    }

    public OperationTypePNRB getOp() {
        return op;
    }

    public String getRPH() {
        return rph;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public RequestTypePNRB getType() {
        return type;
    }
}
