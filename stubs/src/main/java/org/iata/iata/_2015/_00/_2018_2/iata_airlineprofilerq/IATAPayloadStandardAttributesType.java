/*
 * Stand-in of the IATA NDC 18.2 message class IATAPayloadStandardAttributesType (IATA_AirlineProfileRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilerq;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike an xjc-generated JAXB class, this stub has only setters and no getters for these fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IATAPayloadStandardAttributesType", propOrder = {
    "primaryLangCode",
    "versionNumber"
})
public class IATAPayloadStandardAttributesType {

    @XmlElement(name = "PrimaryLangCode")
    protected CodeType primaryLangCode;
    @XmlElement(name = "VersionNumber")
    protected BigDecimal versionNumber;

    public void setPrimaryLangCode(CodeType value) {
        this.primaryLangCode = value;
    }

    public void setVersionNumber(BigDecimal value) {
        this.versionNumber = value;
    }
}
