/*
 * Stand-in of the IATA NDC 18.2 message class ServiceDefinitionType (IATA_OrderChangeRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderchangerq;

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
    @XmlElement(name = "RFIC")
    protected String rFIC;
    @XmlElement(name = "RFISC")
    protected String rFISC;
    @XmlElement(name = "ServiceDefinitionID")
    protected String serviceDefinitionID;

    public void setName(String value) {
        this.name = value;
    }

    public List<DescType> getDesc() {
        if (desc == null) {
            desc = new ArrayList<>();
        }
        return this.desc;
    }

    public void setServiceCode(String value) {
        this.serviceCode = value;
    }

    public void setRFIC(String value) {
        this.rFIC = value;
    }

    public void setRFISC(String value) {
        this.rFISC = value;
    }

    public void setServiceDefinitionID(String value) {
        this.serviceDefinitionID = value;
    }
}
