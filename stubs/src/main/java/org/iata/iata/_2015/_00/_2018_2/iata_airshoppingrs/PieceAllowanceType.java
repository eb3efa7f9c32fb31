/*
 * Stand-in of the IATA NDC 18.2 message class PieceAllowanceType (IATA_AirShoppingRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_airshoppingrs;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TotalQty has only a getter here; the generated class also has a setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PieceAllowanceType", propOrder = {
    "pieceWeightAllowance",
    "totalQty"
})
public class PieceAllowanceType {

    @XmlElement(name = "PieceWeightAllowance")
    protected List<WeightAllowanceType> pieceWeightAllowance;
    @XmlElement(name = "TotalQty")
    protected MeasureType totalQty;

    public List<WeightAllowanceType> getPieceWeightAllowance() {
        if (pieceWeightAllowance == null) {
            pieceWeightAllowance = new ArrayList<>();
        }
        return this.pieceWeightAllowance;
    }

    public MeasureType getTotalQty() {
        return totalQty;
    }
}
