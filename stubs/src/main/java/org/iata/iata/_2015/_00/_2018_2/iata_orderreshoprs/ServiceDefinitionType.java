/*
 * Stand-in of the IATA NDC 18.2 message class ServiceDefinitionType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceDefinitionType", propOrder = {
    "serviceDefinitionID"
})
public class ServiceDefinitionType {

    @XmlElement(name = "ServiceDefinitionID")
    protected String serviceDefinitionID;

    public String getServiceDefinitionID() {
        return serviceDefinitionID;
    }
}
