/*
 * Stand-in of the IATA NDC 18.2 message class ServiceDefinitionListType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceDefinitionListType", propOrder = {
    "serviceDefinition"
})
public class ServiceDefinitionListType {

    @XmlElement(name = "ServiceDefinition")
    protected List<ServiceDefinitionType> serviceDefinition;

    public List<ServiceDefinitionType> getServiceDefinition() {
        if (serviceDefinition == null) {
            serviceDefinition = new ArrayList<>();
        }
        return this.serviceDefinition;
    }
}
