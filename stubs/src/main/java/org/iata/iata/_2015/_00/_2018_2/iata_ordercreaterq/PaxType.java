/*
 * Stand-in of the IATA NDC 18.2 message class PaxType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-valued properties here are write-only, while the xjc-generated class also has
 * getIndividual, getPaxID and getPTC.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxType", propOrder = {
    "identityDoc",
    "individual",
    "loyaltyProgramAccount",
    "paxID",
    "pTC"
})
public class PaxType {

    @XmlElement(name = "IdentityDoc")
    protected List<IdentityDocType> identityDoc;
    @XmlElement(name = "Individual")
    protected IndividualType individual;
    @XmlElement(name = "LoyaltyProgramAccount")
    protected List<LoyaltyProgramAccountType> loyaltyProgramAccount;
    @XmlElement(name = "PaxID")
    protected String paxID;
    @XmlElement(name = "PTC")
    protected String pTC;

    public List<IdentityDocType> getIdentityDoc() {
        if (identityDoc == null) {
            identityDoc = new ArrayList<>();
        }
        return this.identityDoc;
    }

    public void setIndividual(IndividualType value) {
        this.individual = value;
    }

    public List<LoyaltyProgramAccountType> getLoyaltyProgramAccount() {
        if (loyaltyProgramAccount == null) {
            loyaltyProgramAccount = new ArrayList<>();
        }
        return this.loyaltyProgramAccount;
    }

    public void setPaxID(String value) {
        this.paxID = value;
    }

    public void setPTC(String value) {
        this.pTC = value;
    }
}
