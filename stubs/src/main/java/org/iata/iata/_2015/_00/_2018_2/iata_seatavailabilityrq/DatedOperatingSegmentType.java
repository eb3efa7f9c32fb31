/*
 * Stand-in of the IATA NDC 18.2 message class DatedOperatingSegmentType (IATA_SeatAvailabilityRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_seatavailabilityrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This stub has setters only, whereas the generated class also offers getCarrierDesigCode and
 * getOperatingCarrierFlightNumberText.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedOperatingSegmentType", propOrder = {
    "carrierDesigCode",
    "operatingCarrierFlightNumberText"
})
public class DatedOperatingSegmentType {

    @XmlElement(name = "CarrierDesigCode")
    protected String carrierDesigCode;
    @XmlElement(name = "OperatingCarrierFlightNumberText")
    protected String operatingCarrierFlightNumberText;

    public void setCarrierDesigCode(String value) {
        this.carrierDesigCode = value;
    }

    public void setOperatingCarrierFlightNumberText(String value) {
        this.operatingCarrierFlightNumberText = value;
    }
}
