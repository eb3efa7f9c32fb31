package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the pricing of a
 * ticket (its sale, its refund or the ticket it was exchanged for).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FareType {

    private BaseFareType baseFare;
    private AmountType equivBaseFare;
    private TaxesType taxes;
    private FeesType fees;
    private List<PenaltyType> penaltyList;

    public BaseFareType getBaseFare() {
        return baseFare;
    }

    public AmountType getEquivBaseFare() {
        return equivBaseFare;
    }

    public TaxesType getTaxes() {
        return taxes;
    }

    public FeesType getFees() {
        return fees;
    }

    public List<PenaltyType> getPenaltyList() {
        if (penaltyList == null) {
            penaltyList = new ArrayList<>();
        }
        return penaltyList;
    }
}
