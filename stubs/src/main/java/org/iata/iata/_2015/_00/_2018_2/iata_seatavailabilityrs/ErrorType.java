/*
 * Stand-in of the IATA NDC 18.2 message class ErrorType (IATA_SeatAvailabilityRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This stub has no getters for Code or DescText, unlike the generated class, which has both.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", propOrder = {
    "code",
    "descText"
})
public class ErrorType {

    @XmlElement(name = "Code")
    protected String code;
    @XmlElement(name = "DescText")
    protected String descText;

}
