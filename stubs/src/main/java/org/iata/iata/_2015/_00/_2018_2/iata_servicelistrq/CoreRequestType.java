/*
 * Stand-in of the IATA NDC 18.2 message class CoreRequestType (IATA_ServiceListRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_servicelistrq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CoreRequestType", propOrder = {
    "order",
    "originDest"
})
public class CoreRequestType {

    @XmlElement(name = "Order")
    protected OrderType order;
    @XmlElement(name = "OriginDest")
    protected List<OriginDestType> originDest;

    public void setOrder(OrderType value) {
        this.order = value;
    }

    public List<OriginDestType> getOriginDest() {
        if (originDest == null) {
            originDest = new ArrayList<>();
        }
        return this.originDest;
    }
}
