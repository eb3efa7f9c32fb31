package com.evtavan.sabre.bfm;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message part class PassengerInfoType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class PassengerInfoType {

    private String code;
    private BigInteger quantity;
    private PassengerTypeQuantityType.TPAExtensions tpaExtensions1;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public BigInteger getQuantity() {
        return quantity;
    }

    public void setQuantity(BigInteger value) {
        quantity = value;
    }

    public PassengerTypeQuantityType.TPAExtensions getTPAExtensions1() {
        return tpaExtensions1;
    }

    public void setTPAExtensions1(PassengerTypeQuantityType.TPAExtensions value) {
        tpaExtensions1 = value;
    }
}
