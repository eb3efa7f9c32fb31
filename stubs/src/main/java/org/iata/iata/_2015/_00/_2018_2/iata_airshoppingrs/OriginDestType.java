/*
 * Stand-in of the IATA NDC 18.2 message class OriginDestType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestType", propOrder = {
    "originDestID"
})
public class OriginDestType {

    @XmlElement(name = "OriginDestID")
    protected String originDestID;

    public String getOriginDestID() {
        return originDestID;
    }
}
