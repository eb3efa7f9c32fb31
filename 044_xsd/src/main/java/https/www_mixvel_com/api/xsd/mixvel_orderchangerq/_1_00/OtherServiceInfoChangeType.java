package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OtherServiceInfoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for OtherServiceInfoChangeType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherServiceInfoChangeType", propOrder = {
    "actionType",
    "otherServiceInfoID",
    "orderRefID",
    "text"
})
public class OtherServiceInfoChangeType
    extends OtherServiceInfoType
{

    // The default "add" is not filled in by unmarshalling when ActionType is missing; the field
    // stays null, and because the element is required it must be set before marshalling.
    @XmlElement(name = "ActionType", required = true, defaultValue = "add")
    protected RemarkActionTypeEnum actionType;
    // These elements follow the inherited OtherServiceInfoType content, since the subclass
    // propOrder only orders its own fields after the base type's.
    @XmlElement(name = "OtherServiceInfoID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String otherServiceInfoID;
    @XmlElement(name = "OrderRefID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String orderRefID;
    // Text here is a token, so whitespace is collapsed on unmarshal, unlike the plain Text in
    // ManualALaCarteOrderItemType.
    @XmlElement(name = "Text")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String text;

    /**
     * Gets the value of the actionType property.
     * 
     * @return
     *     possible object is
     *     {@link RemarkActionTypeEnum }
     *     
     */
    public RemarkActionTypeEnum getActionType() {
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
     * Gets the value of the otherServiceInfoID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOtherServiceInfoID() {
        return otherServiceInfoID;
    }

    /**
     * Sets the value of the otherServiceInfoID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOtherServiceInfoID(String value) {
        this.otherServiceInfoID = value;
    }

    /**
     * Gets the value of the orderRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrderRefID() {
        return orderRefID;
    }

    /**
     * Sets the value of the orderRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrderRefID(String value) {
        this.orderRefID = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

}
