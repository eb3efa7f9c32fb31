/*
 * Maps an OfferRemarkType element: one remark that may point at a passenger segment and a
 * passenger by reference tokens, with its own ID, a typed kind, free text and a status code. Every
 * child is a single optional value exposed through a getter and setter pair. So a remark links to
 * at most one segment and one passenger.
 */
package https.www_mixvel_com.api.xsd.mixvel_orderviewrs._1_01;

import https.www_mixvel_com.api.xsd.mixvel._1_01.RemarkTypeEnum;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder puts the references first and the text near the end. Changing it changes the order in
 * which elements are written, which a schema-validating reader may reject.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OfferRemarkType", propOrder = {
    "paxSegmentRefID",
    "paxRefID",
    "remarkID",
    "type",
    "text",
    "statusCode"
})
public class OfferRemarkType {

    @XmlElement(name = "PaxSegmentRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxSegmentRefID;
    @XmlElement(name = "PaxRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String paxRefID;
    @XmlElement(name = "RemarkID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String remarkID;
    @XmlElement(name = "Type")
    protected RemarkTypeEnum type;
    // The text is collapsed like the token IDs, so line breaks and repeated spaces inside a remark
    // become single spaces on unmarshal; for example "Seat\n  12A" is read as "Seat 12A".
    @XmlElement(name = "Text")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String text;
    @XmlElement(name = "StatusCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String statusCode;

    public String getPaxSegmentRefID() {
        return paxSegmentRefID;
    }

    public void setPaxSegmentRefID(String value) {
        this.paxSegmentRefID = value;
    }

    public String getPaxRefID() {
        return paxRefID;
    }

    public void setPaxRefID(String value) {
        this.paxRefID = value;
    }

    public String getRemarkID() {
        return remarkID;
    }

    public void setRemarkID(String value) {
        this.remarkID = value;
    }

    public RemarkTypeEnum getType() {
        return type;
    }

    public void setType(RemarkTypeEnum value) {
        this.type = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String value) {
        this.statusCode = value;
    }

}
