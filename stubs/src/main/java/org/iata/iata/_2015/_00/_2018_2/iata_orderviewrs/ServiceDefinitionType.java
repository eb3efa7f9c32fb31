/*
 * Stand-in of the IATA NDC 18.2 message class ServiceDefinitionType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getters only; xjc-generated classes also have setters for non-list fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceDefinitionType", propOrder = {
    "serviceDefinitionID",
    "rFIC",
    "rFISC",
    "desc"
})
public class ServiceDefinitionType {

    @XmlElement(name = "ServiceDefinitionID")
    protected String serviceDefinitionID;
    @XmlElement(name = "RFIC")
    protected String rFIC;
    @XmlElement(name = "RFISC")
    protected String rFISC;
    @XmlElement(name = "Desc")
    protected List<DescType> desc;

    public String getServiceDefinitionID() {
        return serviceDefinitionID;
    }

    public String getRFIC() {
        return rFIC;
    }

    public String getRFISC() {
        return rFISC;
    }

    public List<DescType> getDesc() {
        if (desc == null) {
            desc = new ArrayList<>();
        }
        return this.desc;
    }
}
