/*
 * Stand-in of the IATA NDC 18.2 message class CreateOrderType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateOrderType", propOrder = {
    "createOrderItem"
})
public class CreateOrderType {

    @XmlElement(name = "CreateOrderItem")
    protected List<CreateOrderItemType> createOrderItem;

    public List<CreateOrderItemType> getCreateOrderItem() {
        if (createOrderItem == null) {
            createOrderItem = new ArrayList<>();
        }
        return this.createOrderItem;
    }
}
