/*
 * Stand-in of the IATA NDC 18.2 message class SeatType (IATA_OrderViewRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_orderviewrs;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Getters only; xjc-generated classes also have setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatType", propOrder = {
    "rowNumber",
    "columnID"
})
public class SeatType {

    @XmlElement(name = "RowNumber")
    protected BigInteger rowNumber;
    @XmlElement(name = "ColumnID")
    protected String columnID;

    public BigInteger getRowNumber() {
        return rowNumber;
    }

    public String getColumnID() {
        return columnID;
    }
}
