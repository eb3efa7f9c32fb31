/*
 * Stand-in of the IATA NDC 18.2 message class OriginDestListType (IATA_ServiceListRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestListType", propOrder = {
    "originDest"
})
public class OriginDestListType {

    @XmlElement(name = "OriginDest")
    protected List<OriginDestType> originDest;

    public List<OriginDestType> getOriginDest() {
        if (originDest == null) {
            originDest = new ArrayList<>();
        }
        return this.originDest;
    }
}
