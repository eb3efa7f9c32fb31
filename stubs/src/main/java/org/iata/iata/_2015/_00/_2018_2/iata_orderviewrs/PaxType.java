/*
 * Stand-in of the IATA NDC 18.2 message class PaxType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getters only; xjc-generated classes also have setters for non-list fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxType", propOrder = {
    "paxID",
    "identityDoc",
    "pTC",
    "individual"
})
public class PaxType {

    @XmlElement(name = "PaxID")
    protected String paxID;
    @XmlElement(name = "IdentityDoc")
    protected List<IdentityDocType> identityDoc;
    @XmlElement(name = "PTC")
    protected String pTC;
    @XmlElement(name = "Individual")
    protected IndividualType individual;

    public String getPaxID() {
        return paxID;
    }

    public List<IdentityDocType> getIdentityDoc() {
        if (identityDoc == null) {
            identityDoc = new ArrayList<>();
        }
        return this.identityDoc;
    }

    public String getPTC() {
        return pTC;
    }

    public IndividualType getIndividual() {
        return individual;
    }
}
