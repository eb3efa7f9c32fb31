/*
 * Stand-in of the IATA NDC 18.2 message class ResponseType (IATA_OrderReshopRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderreshoprs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "orderReshopProcessing",
    "dataLists",
    "reshopResults"
})
public class ResponseType {

    @XmlElement(name = "OrderReshopProcessing")
    protected OrderReshopProcessingType orderReshopProcessing;
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    @XmlElement(name = "ReshopResults")
    protected ReshopResultsType reshopResults;

    public OrderReshopProcessingType getOrderReshopProcessing() {
        return orderReshopProcessing;
    }

    public DataListsType getDataLists() {
        return dataLists;
    }

    public ReshopResultsType getReshopResults() {
        return reshopResults;
    }
}
