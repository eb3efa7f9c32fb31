package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.PaxSegmentRemarkType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Комментарий к пассажиру на сегмент полёта с возможностью указать действие с
 * ним (добавление/удаление)
 * 
 * <p>Java class for PaxSegmentRemarkChangeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="PaxSegmentRemarkChangeType">
 *   <complexContent>
 *     <extension base="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}PaxSegmentRemarkType">
 *       <sequence>
 *         <element name="ActionType" type="{https://www.mixvel.com/api/xsd/mixvel_orderchangerq/1.00/tns}RemarkActionTypeEnum"/>
 *         <element name="RemarkID" type="{https://www.mixvel.com/api/xsd/mixvel/1.01/tns}TokenString" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaxSegmentRemarkChangeType", propOrder = {
    "actionType",
    "remarkID"
})
public class PaxSegmentRemarkChangeType
    extends PaxSegmentRemarkType
{

    // This field is required by the schema, but nothing here stops it being null. If it is null,
    // the ActionType element is simply left out of the output.
    @XmlElement(name = "ActionType", required = true)
    protected RemarkActionTypeEnum actionType;
    // The value is optional. Whitespace in the token is collapsed on unmarshal, so "  a   b "
    // reads back as "a b". Null means no RemarkID element.
    @XmlElement(name = "RemarkID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String remarkID;

    /**
     * Gets the value of the actionType property.
     * 
     * @return
     *     possible object is
     *     {@link RemarkActionTypeEnum }
     *     
     */
    public RemarkActionTypeEnum getActionType() {
        // Returns null when ActionType was absent in the input or was never set.
        return actionType;
    }

    /**
     * Sets the value of the actionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link RemarkActionTypeEnum }
     *     
     */
    public void setActionType(RemarkActionTypeEnum value) {
        this.actionType = value;
    }

    /**
     * Gets the value of the remarkID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemarkID() {
        return remarkID;
    }

    /**
     * Sets the value of the remarkID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemarkID(String value) {
        // Whitespace is not collapsed here; the adapter only runs when reading XML.
        this.remarkID = value;
    }

}
