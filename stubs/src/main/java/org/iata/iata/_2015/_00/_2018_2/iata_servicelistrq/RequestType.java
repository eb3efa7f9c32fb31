/*
 * Stand-in of the IATA NDC 18.2 message class RequestType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestType", propOrder = {
    "responseParameters",
    "coreRequest",
    "pax",
    "shoppingCriteria"
})
public class RequestType {

    @XmlElement(name = "ResponseParameters")
    protected ResponseParametersType responseParameters;
    @XmlElement(name = "CoreRequest")
    protected CoreRequestType coreRequest;
    @XmlElement(name = "Pax")
    protected List<PaxType> pax;
    @XmlElement(name = "ShoppingCriteria")
    protected ShoppingCriteriaType shoppingCriteria;

    public ResponseParametersType getResponseParameters() {
        return responseParameters;
    }

    public void setResponseParameters(ResponseParametersType value) {
        this.responseParameters = value;
    }

    public void setCoreRequest(CoreRequestType value) {
        this.coreRequest = value;
    }

    public List<PaxType> getPax() {
        if (pax == null) {
            pax = new ArrayList<>();
        }
        return this.pax;
    }

    public void setShoppingCriteria(ShoppingCriteriaType value) {
        this.shoppingCriteria = value;
    }
}
