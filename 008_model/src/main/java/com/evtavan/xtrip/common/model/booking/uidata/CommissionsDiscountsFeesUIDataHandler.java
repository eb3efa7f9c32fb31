/*
 * Groups lists of commissions, fees and discounts under one uid and one contract type. It has no
 * XML methods of its own and does not extend the identity base class. Its three lists are final
 * and are filled through their getters.
 */
package com.evtavan.xtrip.common.model.booking.uidata;

import com.evtavan.xtrip.common.model.dict.ContractType;
import java.util.ArrayList;
import java.util.List;

public class CommissionsDiscountsFeesUIDataHandler {

    private String uid;
    private final List<CommissionsUIData> commissions = new ArrayList<>();
    private ContractType contractType;
    private final List<FeesUIData> fees = new ArrayList<>();
    private final List<DiscountsUIData> discounts = new ArrayList<>();


    public List<CommissionsUIData> getCommissions() {
        return commissions;
    }

    public ContractType getContractType() {
        return contractType;
    }

    public void setContractType(ContractType value) {
        contractType = value;
    }

    public List<FeesUIData> getFees() {
        return fees;
    }

    public List<DiscountsUIData> getDiscounts() {
        return discounts;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }
}
