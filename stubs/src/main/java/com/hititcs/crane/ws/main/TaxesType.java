package com.hititcs.crane.ws.main;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): the taxes of a
 * ticket.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TaxesType {

    private List<AirTaxType> taxList;

    public List<AirTaxType> getTaxList() {
        if (taxList == null) {
            taxList = new ArrayList<>();
        }
        return taxList;
    }
}
