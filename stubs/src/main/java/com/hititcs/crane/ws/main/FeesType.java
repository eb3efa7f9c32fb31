package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the fees of a
 * ticket and their total.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FeesType {

    private List<AirFeeType> feeList;
    private AmountType totalAmount;

    public List<AirFeeType> getFeeList() {
        if (feeList == null) {
            feeList = new ArrayList<>();
        }
        return feeList;
    }

    public AmountType getTotalAmount() {
        return totalAmount;
    }
}
