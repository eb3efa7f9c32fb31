/*
 * Stand-in of the IATA NDC 18.2 message class FlightCharacteristicsCriteriaType (IATA_AirShoppingRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only setters in this stub; the library class also has a getter for each field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightCharacteristicsCriteriaType", propOrder = {
    "characteristicCode",
    "prefLevel"
})
public class FlightCharacteristicsCriteriaType {

    @XmlElement(name = "CharacteristicCode")
    protected String characteristicCode;
    @XmlElement(name = "PrefLevel")
    protected PrefLevelType prefLevel;

    public void setCharacteristicCode(String value) {
        this.characteristicCode = value;
    }

    public void setPrefLevel(PrefLevelType value) {
        this.prefLevel = value;
    }
}
