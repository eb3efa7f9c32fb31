/*
 * Builds the full Customer API URL from a configured server address by joining it to the fixed
 * endpoint path.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.customer;

import com.evtavan.xtrip.common.util.TextUtil;

public enum CorteosCustomerEndpoint {

    END_CUSTOMER_API("XmlGate/EndCustomer/EndCustomerAPI.asmx");

    private final String endpoint;

    CorteosCustomerEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String createUrl(String address) {
        TextUtil.requireNonBlank(address, "Server address is missing");
        address = address.trim();
        // Adds a slash only when one is missing. For example, "srv" and "srv/" both give
        // "srv/XmlGate/EndCustomer/EndCustomerAPI.asmx".
        if (!address.trim().endsWith("/")) {
            address += "/";
        }
        return address + endpoint;
    }
}
