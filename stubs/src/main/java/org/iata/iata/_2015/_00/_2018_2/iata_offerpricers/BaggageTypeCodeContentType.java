/*
 * Stand-in of the IATA NDC 18.2 message class BaggageTypeCodeContentType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BaggageTypeCodeContentType")
@XmlEnum
public enum BaggageTypeCodeContentType {

    @XmlEnumValue("Checked")
    CHECKED,
    @XmlEnumValue("CarryOn")
    CARRY_ON;
}
