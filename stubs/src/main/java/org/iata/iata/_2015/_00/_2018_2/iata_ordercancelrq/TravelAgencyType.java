/*
 * Stand-in of the IATA NDC 18.2 message class TravelAgencyType (IATA_OrderCancelRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercancelrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelAgencyType", propOrder = {
    "agencyID"
})
public class TravelAgencyType {

    @XmlElement(name = "AgencyID")
    protected String agencyID;

    public void setAgencyID(String value) {
        this.agencyID = value;
    }
}
