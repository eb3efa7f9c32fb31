package com.evtavan.xtrip.common.model.rules.tripartite;

import java.io.Serializable;

/**
 * Actions of the rules of a tripartite hotel contract: the client tariff code the hotel search asks
 * with.
 */
public class HotelTripartiteContractActionSet implements Serializable {

    private static final long serialVersionUID = -3263016462384906254L;

    /**
     * Null until a rule sets a client tariff code.
     */
    private String clientTariffCode;

    public String getClientTariffCode() {
        return clientTariffCode;
    }

    public void setClientTariffCode(String value) {
        clientTariffCode = value;
    }
}
