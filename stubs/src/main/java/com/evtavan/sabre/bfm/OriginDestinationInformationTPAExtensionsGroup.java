package com.evtavan.sabre.bfm;

import java.math.BigInteger;

/**
 * Stand-in for the Sabre web service message part class
 * OriginDestinationInformationTPAExtensionsGroup, with only the members this project calls; its
 * XML is bound by JiBX (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class OriginDestinationInformationTPAExtensionsGroup {

    private OriginDestinationInformationTPAExtensionsGroup.ConnectionTime connectionTime;

    public OriginDestinationInformationTPAExtensionsGroup.ConnectionTime getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(OriginDestinationInformationTPAExtensionsGroup.ConnectionTime value) {
        connectionTime = value;
    }

    public static class ConnectionTime {

        private BigInteger max;

        public BigInteger getMax() {
            return max;
        }

        public void setMax(BigInteger value) {
            max = value;
        }
    }
}
