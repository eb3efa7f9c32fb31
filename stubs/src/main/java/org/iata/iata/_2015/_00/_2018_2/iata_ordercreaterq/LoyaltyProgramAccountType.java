/*
 * Stand-in of the IATA NDC 18.2 message class LoyaltyProgramAccountType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Setters only in this stub; the xjc-generated class also has a getter per property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgramAccountType", propOrder = {
    "accountNumber",
    "loyaltyProgram"
})
public class LoyaltyProgramAccountType {

    @XmlElement(name = "AccountNumber")
    protected String accountNumber;
    @XmlElement(name = "LoyaltyProgram")
    protected LoyaltyProgramType loyaltyProgram;

    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    public void setLoyaltyProgram(LoyaltyProgramType value) {
        this.loyaltyProgram = value;
    }
}
