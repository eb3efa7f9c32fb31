/*
 * Stand-in of the IATA NDC 18.2 message class ALaCarteOfferItemType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ALaCarteOfferItemType", propOrder = {
    "eligibility",
    "service",
    "unitPrice"
})
public class ALaCarteOfferItemType {

    @XmlElement(name = "Eligibility")
    protected EligibilityType eligibility;
    @XmlElement(name = "Service")
    protected ServiceType service;
    @XmlElement(name = "UnitPrice")
    protected PriceType unitPrice;

    public EligibilityType getEligibility() {
        return eligibility;
    }

    public ServiceType getService() {
        return service;
    }

    public PriceType getUnitPrice() {
        return unitPrice;
    }
}
