/*
 * Stand-in of the IATA NDC 18.2 message class ResponseType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Its three fields have only getters here; the generated class also has setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "dataLists",
    "offersGroup",
    "shoppingResponse"
})
public class ResponseType {

    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    @XmlElement(name = "OffersGroup")
    protected OffersGroupType offersGroup;
    @XmlElement(name = "ShoppingResponse")
    protected ShoppingResponseType shoppingResponse;

    public DataListsType getDataLists() {
        return dataLists;
    }

    public OffersGroupType getOffersGroup() {
        return offersGroup;
    }

    public ShoppingResponseType getShoppingResponse() {
        return shoppingResponse;
    }
}
