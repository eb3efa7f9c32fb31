/*
 * Stand-in of the IATA NDC 18.2 message class IATAPayloadStandardAttributesType (IATA_SeatAvailabilityRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The stub lacks the getters that the generated class pairs with each setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IATAPayloadStandardAttributesType", propOrder = {
    "primaryLangID",
    "versionNumber"
})
public class IATAPayloadStandardAttributesType {

    @XmlElement(name = "PrimaryLangID")
    protected String primaryLangID;
    @XmlElement(name = "VersionNumber")
    protected BigDecimal versionNumber;

    public void setPrimaryLangID(String value) {
        this.primaryLangID = value;
    }

    public void setVersionNumber(BigDecimal value) {
        this.versionNumber = value;
    }
}
