/*
 * Stand-in of the IATA NDC 18.2 message class FareListType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareListType", propOrder = {
    "fareGroup"
})
public class FareListType {

    @XmlElement(name = "FareGroup")
    protected List<FareListType.FareGroup> fareGroup;

    public List<FareListType.FareGroup> getFareGroup() {
        if (fareGroup == null) {
            fareGroup = new ArrayList<>();
        }
        return this.fareGroup;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "fareGroupID"
    })
    public static class FareGroup {

        @XmlElement(name = "FareGroupID")
        protected String fareGroupID;

        public String getFareGroupID() {
            return fareGroupID;
        }
    }
}
