package com.zendanix.webservices.pnrbuilder.v119;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message part class SpecialMealRequestPNRB, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.webservices.pnrbuilder.v119.xml).
 */
public class SpecialMealRequestPNRB {

    private String actionCode;
    private String boardCity;
    private String classOfService;
    private String comment;
    private String flightDate;
    private String flightNumber;
    private String id;
    private String mealType;
    private BigInteger numberInParty;
    private String offCity;
    private OperationTypePNRB op;
    private String rph;
    private RequestTypePNRB type;
    private String vendorCode;

    public String getActionCode() {
        return actionCode;
    }

    public String getBoardCity() {
        return boardCity;
    }

    public String getClassOfService() {
        return classOfService;
    }

    public String getComment() {
        return comment;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getId() {
        return id;
    }

    public String getMealType() {
        return mealType;
    }

    public BigInteger getNumberInParty() {
        return numberInParty;
    }

    public String getOffCity() {
        return offCity;
    }

    public OperationTypePNRB getOp() {
        return op;
    }

    public String getRPH() {
        return rph;
    }

    public RequestTypePNRB getType() {
        return type;
    }

    public String getVendorCode() {
        return vendorCode;
    }
}
