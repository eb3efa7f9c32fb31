/*
 * Stand-in of the IATA NDC 18.2 message class OrderReshopProcessingType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderReshopProcessingType", propOrder = {
    "remark"
})
public class OrderReshopProcessingType {

    @XmlElement(name = "Remark")
    protected List<RemarkType> remark;

    public List<RemarkType> getRemark() {
        if (remark == null) {
            remark = new ArrayList<>();
        }
        return this.remark;
    }
}
