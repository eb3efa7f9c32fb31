package com.evtavan.sabre.bfm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class PTCFareBreakdownType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class PTCFareBreakdownType {

    private List<PTCFareBreakdownType.FareBasisCode> fareBasisCodeList = new ArrayList<>();
    private FareType passengerFare;
    private PassengerTypeQuantityType passengerTypeQuantity;
    private String privateFareType;
    private FareType.TPAExtensions tpaExtensions1;

    public List<PTCFareBreakdownType.FareBasisCode> getFareBasisCodeList() {
        return fareBasisCodeList;
    }

    public FareType getPassengerFare() {
        return passengerFare;
    }

    public PassengerTypeQuantityType getPassengerTypeQuantity() {
        return passengerTypeQuantity;
    }

    public String getPrivateFareType() {
        return privateFareType;
    }

    public FareType.TPAExtensions getTPAExtensions1() {
        return tpaExtensions1;
    }

    public static class FareBasisCode {

        private String accountCode;
        private PTCFareBreakdownType.FareBasisCode.FareComponentDirectionality fareComponentDirectionality;
        private String string;

        public String getAccountCode() {
            return accountCode;
        }

        public PTCFareBreakdownType.FareBasisCode.FareComponentDirectionality getFareComponentDirectionality() {
            return fareComponentDirectionality;
        }

        public String getString() {
            return string;
        }

        public enum FareComponentDirectionality {

            
        }
    }
}
