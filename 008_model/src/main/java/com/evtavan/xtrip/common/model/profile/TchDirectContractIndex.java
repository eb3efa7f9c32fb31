/*
 * Holds the searchable view of a direct contract: the airline, the contract number and a contract
 * name, each with a getter and setter. The Property enum names these three fields one to one, and
 * entries are built only with a uid.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

/**
 * Search index of Contract.
 */
public class TchDirectContractIndex extends EntityIndex<Contract> {

    private static final long serialVersionUID = 355816016645457142L;

    public enum Property {
        airline, directContractNumber, contractName
    }

    private DictionaryReference<Airline> airline;
    /**
     * Called directContractNumber here, while TchDirectContract names the same idea
     * contractNumber; the Property constant uses the index name.
     */
    private String directContractNumber;
    private String contractName;

    public TchDirectContractIndex(String uid) {
        super(uid);
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
    }

    public String getDirectContractNumber() {
        return directContractNumber;
    }

    public void setDirectContractNumber(String value) {
        directContractNumber = value;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String value) {
        contractName = value;
    }
}
