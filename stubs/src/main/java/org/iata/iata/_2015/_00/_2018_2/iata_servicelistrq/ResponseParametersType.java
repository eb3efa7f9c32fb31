/*
 * Stand-in of the IATA NDC 18.2 message class ResponseParametersType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseParametersType", propOrder = {
    "pricingParameter"
})
public class ResponseParametersType {

    @XmlElement(name = "PricingParameter")
    protected PricingParameterType pricingParameter;

    public PricingParameterType getPricingParameter() {
        return pricingParameter;
    }

    public void setPricingParameter(PricingParameterType value) {
        this.pricingParameter = value;
    }
}
