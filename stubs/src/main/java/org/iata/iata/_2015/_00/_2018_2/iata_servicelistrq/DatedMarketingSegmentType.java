/*
 * Stand-in of the IATA NDC 18.2 message class DatedMarketingSegmentType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedMarketingSegmentType", propOrder = {
    "carrierDesigCode",
    "marketingCarrierFlightNumberText",
    "rBDCode"
})
public class DatedMarketingSegmentType {

    @XmlElement(name = "CarrierDesigCode")
    protected String carrierDesigCode;
    @XmlElement(name = "MarketingCarrierFlightNumberText")
    protected String marketingCarrierFlightNumberText;
    @XmlElement(name = "RBDCode")
    protected RBDCodeType rBDCode;

    public void setCarrierDesigCode(String value) {
        this.carrierDesigCode = value;
    }

    public void setMarketingCarrierFlightNumberText(String value) {
        this.marketingCarrierFlightNumberText = value;
    }

    public void setRBDCode(RBDCodeType value) {
        this.rBDCode = value;
    }
}
