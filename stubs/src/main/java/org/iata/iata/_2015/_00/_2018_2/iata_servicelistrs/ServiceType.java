/*
 * Stand-in of the IATA NDC 18.2 message class ServiceType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceType", propOrder = {
    "serviceDefinitionRefID"
})
public class ServiceType {

    @XmlElement(name = "ServiceDefinitionRefID")
    protected String serviceDefinitionRefID;

    public String getServiceDefinitionRefID() {
        return serviceDefinitionRefID;
    }
}
