/*
 * Stand-in of the IATA NDC 18.2 message class Service1Type (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Service1Type", propOrder = {
    "serviceAssociations",
    "paxRefID"
})
public class Service1Type {

    @XmlElement(name = "ServiceAssociations")
    protected ServiceAssociationsType serviceAssociations;
    @XmlElement(name = "PaxRefID")
    protected List<String> paxRefID;

    public ServiceAssociationsType getServiceAssociations() {
        return serviceAssociations;
    }

    public List<String> getPaxRefID() {
        if (paxRefID == null) {
            paxRefID = new ArrayList<>();
        }
        return this.paxRefID;
    }
}
