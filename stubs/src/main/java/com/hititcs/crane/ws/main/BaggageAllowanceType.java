package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a baggage
 * allowance: pieces, or a weight in kilograms.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BaggageAllowanceType {

    private Integer pieces;
    private Integer weight;

    public Integer getPieces() {
        return pieces;
    }

    public Integer getWeight() {
        return weight;
    }
}
