/*
 * Stand-in of the IATA NDC 18.2 message class BaggageAllowanceType (IATA_OfferPriceRS), with the members this project calls.
 */
package org.iata.iata._2015._00._2018_2.iata_offerpricers;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaggageAllowanceType", propOrder = {
    "baggageAllowanceID",
    "pieceAllowance",
    "descText",
    "typeCode"
})
public class BaggageAllowanceType {

    @XmlElement(name = "BaggageAllowanceID")
    protected String baggageAllowanceID;
    @XmlElement(name = "PieceAllowance")
    protected List<PieceAllowanceType> pieceAllowance;
    @XmlElement(name = "DescText")
    protected List<String> descText;
    @XmlElement(name = "TypeCode")
    protected BaggageTypeCodeContentType typeCode;

    // BaggageAllowanceID and TypeCode have getters only here; the JAXB-generated class also has
    // their setters.
    public String getBaggageAllowanceID() {
        return baggageAllowanceID;
    }

    public List<PieceAllowanceType> getPieceAllowance() {
        if (pieceAllowance == null) {
            pieceAllowance = new ArrayList<>();
        }
        return this.pieceAllowance;
    }

    public List<String> getDescText() {
        if (descText == null) {
            descText = new ArrayList<>();
        }
        return this.descText;
    }

    public BaggageTypeCodeContentType getTypeCode() {
        return typeCode;
    }
}
