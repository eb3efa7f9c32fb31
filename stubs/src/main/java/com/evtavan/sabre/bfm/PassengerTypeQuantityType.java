package com.evtavan.sabre.bfm;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message part class PassengerTypeQuantityType, with only the
 * members this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class PassengerTypeQuantityType {

    private BigInteger quantity;

    public BigInteger getQuantity() {
        return quantity;
    }

    public static class TPAExtensions {

        private VoluntaryChangesSMPType voluntaryChanges;

        public VoluntaryChangesSMPType getVoluntaryChanges() {
            return voluntaryChanges;
        }

        public void setVoluntaryChanges(VoluntaryChangesSMPType value) {
            voluntaryChanges = value;
        }
    }
}
