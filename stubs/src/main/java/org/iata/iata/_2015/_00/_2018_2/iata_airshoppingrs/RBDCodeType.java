/*
 * Stand-in of the IATA NDC 18.2 message class RBDCodeType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RBDCodeType", propOrder = {
    "value"
})
public class RBDCodeType {

    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }
}
