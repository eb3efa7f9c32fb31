/*
 * Stand-in of the IATA NDC 18.2 message class DatedMarketingSegmentType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatedMarketingSegmentType", propOrder = {
    "marketingCarrierFlightNumberText"
})
public class DatedMarketingSegmentType {

    @XmlElement(name = "MarketingCarrierFlightNumberText")
    protected String marketingCarrierFlightNumberText;

    public String getMarketingCarrierFlightNumberText() {
        return marketingCarrierFlightNumberText;
    }
}
