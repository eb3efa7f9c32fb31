/*
 * Stand-in of the IATA NDC 18.2 message class CountryType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CountryType", propOrder = {
    "countryCode"
})
public class CountryType {

    @XmlElement(name = "CountryCode")
    protected String countryCode;

    public void setCountryCode(String value) {
        this.countryCode = value;
    }
}
