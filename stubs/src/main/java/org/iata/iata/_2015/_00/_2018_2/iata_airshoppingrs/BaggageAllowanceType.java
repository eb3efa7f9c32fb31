/*
 * Stand-in of the IATA NDC 18.2 message class BaggageAllowanceType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only getters in this stub; the library class also has setters for the ID and type code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaggageAllowanceType", propOrder = {
    "baggageAllowanceID",
    "typeCode",
    "pieceAllowance"
})
public class BaggageAllowanceType {

    @XmlElement(name = "BaggageAllowanceID")
    protected String baggageAllowanceID;
    @XmlElement(name = "TypeCode")
    protected BaggageTypeCodeContentType typeCode;
    @XmlElement(name = "PieceAllowance")
    protected List<PieceAllowanceType> pieceAllowance;

    public String getBaggageAllowanceID() {
        return baggageAllowanceID;
    }

    public BaggageTypeCodeContentType getTypeCode() {
        return typeCode;
    }

    public List<PieceAllowanceType> getPieceAllowance() {
        if (pieceAllowance == null) {
            pieceAllowance = new ArrayList<>();
        }
        return this.pieceAllowance;
    }
}
