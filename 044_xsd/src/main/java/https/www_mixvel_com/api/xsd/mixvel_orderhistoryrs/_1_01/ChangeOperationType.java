package https.www_mixvel_com.api.xsd.mixvel_orderhistoryrs._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ChangeOperationType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeOperationType", propOrder = {
    "changeDateTime",
    "changeTypeCode",
    "changeOperationText"
})
public class ChangeOperationType {

    // Bound as xs:dateTime; the calendar keeps whatever timezone it was parsed or built with, and
    // an unset field is left out of the output.
    @XmlElement(name = "ChangeDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar changeDateTime;
    // Free text String; no code list is enforced in this class.
    @XmlElement(name = "ChangeTypeCode", required = true)
    protected String changeTypeCode;
    // Required in the schema, yet null is accepted here and the element is then omitted.
    @XmlElement(name = "ChangeOperationText", required = true)
    protected String changeOperationText;

    /**
     * Gets the value of the changeDateTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getChangeDateTime() {
        return changeDateTime;
    }

    /**
     * Sets the value of the changeDateTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setChangeDateTime(XMLGregorianCalendar value) {
        this.changeDateTime = value;
    }

    /**
     * Gets the value of the changeTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChangeTypeCode() {
        return changeTypeCode;
    }

    /**
     * Sets the value of the changeTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChangeTypeCode(String value) {
        this.changeTypeCode = value;
    }

    /**
     * Gets the value of the changeOperationText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChangeOperationText() {
        return changeOperationText;
    }

    /**
     * Sets the value of the changeOperationText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChangeOperationText(String value) {
        this.changeOperationText = value;
    }

}
