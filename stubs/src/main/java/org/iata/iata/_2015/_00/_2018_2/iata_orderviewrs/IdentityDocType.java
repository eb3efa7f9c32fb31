/*
 * Stand-in of the IATA NDC 18.2 message class IdentityDocType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No setter for IdentityDocID here, unlike the generated class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentityDocType", propOrder = {
    "identityDocID"
})
public class IdentityDocType {

    @XmlElement(name = "IdentityDocID")
    protected String identityDocID;

    public String getIdentityDocID() {
        return identityDocID;
    }
}
