/*
 * Stand-in of the IATA NDC 18.2 message class SeatItemType (IATA_OrderCreateRQ), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_ordercreaterq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Apart from the seatProfileRefID list, properties here are write-only; the xjc-generated class
 * also has getRowNumber, getColumnID, getPrice, getDatedOperatingLegRefID and getPaxSegmentRefID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatItemType", propOrder = {
    "rowNumber",
    "columnID",
    "price",
    "datedOperatingLegRefID",
    "seatProfileRefID",
    "paxSegmentRefID"
})
public class SeatItemType {

    @XmlElement(name = "RowNumber")
    protected BigInteger rowNumber;
    @XmlElement(name = "ColumnID")
    protected String columnID;
    @XmlElement(name = "Price")
    protected PriceType price;
    @XmlElement(name = "DatedOperatingLegRefID")
    protected String datedOperatingLegRefID;
    @XmlElement(name = "SeatProfileRefID")
    protected List<String> seatProfileRefID;
    @XmlElement(name = "PaxSegmentRefID")
    protected String paxSegmentRefID;

    public void setRowNumber(BigInteger value) {
        this.rowNumber = value;
    }

    public void setColumnID(String value) {
        this.columnID = value;
    }

    public void setPrice(PriceType value) {
        this.price = value;
    }

    public void setDatedOperatingLegRefID(String value) {
        this.datedOperatingLegRefID = value;
    }

    public List<String> getSeatProfileRefID() {
        if (seatProfileRefID == null) {
            seatProfileRefID = new ArrayList<>();
        }
        return this.seatProfileRefID;
    }

    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }
}
