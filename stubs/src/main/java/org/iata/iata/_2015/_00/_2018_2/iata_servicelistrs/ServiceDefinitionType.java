/*
 * Stand-in of the IATA NDC 18.2 message class ServiceDefinitionType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceDefinitionType", propOrder = {
    "name",
    "desc",
    "serviceCode",
    "serviceDetails",
    "rFIC",
    "rFISC",
    "serviceDefinitionID"
})
public class ServiceDefinitionType {

    @XmlElement(name = "Name")
    protected String name;
    @XmlElement(name = "Desc")
    protected List<DescType> desc;
    @XmlElement(name = "ServiceCode")
    protected String serviceCode;
    @XmlElement(name = "ServiceDetails")
    protected ServiceDetailsType serviceDetails;
    @XmlElement(name = "RFIC")
    protected String rFIC;
    @XmlElement(name = "RFISC")
    protected String rFISC;
    @XmlElement(name = "ServiceDefinitionID")
    protected String serviceDefinitionID;

    public String getName() {
        return name;
    }

    public List<DescType> getDesc() {
        if (desc == null) {
            desc = new ArrayList<>();
        }
        return this.desc;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public ServiceDetailsType getServiceDetails() {
        return serviceDetails;
    }

    public String getRFIC() {
        return rFIC;
    }

    public String getRFISC() {
        return rFISC;
    }

    public String getServiceDefinitionID() {
        return serviceDefinitionID;
    }
}
