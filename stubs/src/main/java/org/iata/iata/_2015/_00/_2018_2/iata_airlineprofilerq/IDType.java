/*
 * Stand-in of the IATA NDC 18.2 message class IDType (IATA_AirlineProfileRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airlineprofilerq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IDType", propOrder = {
    "value"
})
public class IDType {

    @XmlValue
    protected String value;

    public void setValue(String value) {
        this.value = value;
    }
}
