package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p/>
 * Java class for OperationType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationType", propOrder = {
    "agencyID",
    "agencyOperationType",
    "internetPointOfSaleID",
    "operationDateTime",
    "operatorID",
    "operatorNumber",
    "structureUnitID",
    "pointOfSaleID",
    "terminalID"
})
public class OperationType {

    // Typed as Object, so JAXB may produce a DOM Element or other value on unmarshal; callers must
    // check the runtime type before use.
    @XmlElement(name = "AgencyID", required = true)
    protected Object agencyID;
    @XmlElement(name = "AgencyOperationType", required = true)
    protected AgencyOperationTypeType agencyOperationType;
    // Required token; whitespace is collapsed on unmarshal.
    @XmlElement(name = "InternetPointOfSaleID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String internetPointOfSaleID;
    // Required; the calendar keeps the offset from the XML, or none if the XML had none.
    @XmlElement(name = "OperationDateTime", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar operationDateTime;
    // The remaining identifiers are optional tokens; null means the element was absent.
    @XmlElement(name = "OperatorID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String operatorID;
    // A token string, not a number, so leading zeros are preserved.
    @XmlElement(name = "OperatorNumber")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String operatorNumber;
    @XmlElement(name = "StructureUnitID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String structureUnitID;
    @XmlElement(name = "PointOfSaleID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String pointOfSaleID;
    @XmlElement(name = "TerminalID")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String terminalID;

    /**
     * Gets the value of the agencyID property.
     *
     * @return possible object is {@link Object }
     *
     */
    public Object getAgencyID() {
        // Returns whatever object JAXB bound, possibly null.
        return agencyID;
    }

    /**
     * Sets the value of the agencyID property.
     *
     * @param value allowed object is {@link Object }
     *
     */
    public void setAgencyID(Object value) {
        // Any object is accepted here; marshalling fails later if JAXB cannot bind its type.
        this.agencyID = value;
    }

    /**
     * Gets the value of the agencyOperationType property.
     *
     * @return possible object is {@link AgencyOperationTypeType }
     *
     */
    public AgencyOperationTypeType getAgencyOperationType() {
        return agencyOperationType;
    }

    /**
     * Sets the value of the agencyOperationType property.
     *
     * @param value allowed object is {@link AgencyOperationTypeType }
     *
     */
    public void setAgencyOperationType(AgencyOperationTypeType value) {
        this.agencyOperationType = value;
    }

    /**
     * Gets the value of the internetPointOfSaleID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getInternetPointOfSaleID() {
        return internetPointOfSaleID;
    }

    /**
     * Sets the value of the internetPointOfSaleID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setInternetPointOfSaleID(String value) {
        this.internetPointOfSaleID = value;
    }

    /**
     * Gets the value of the operationDateTime property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getOperationDateTime() {
        return operationDateTime;
    }

    /**
     * Sets the value of the operationDateTime property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setOperationDateTime(XMLGregorianCalendar value) {
        this.operationDateTime = value;
    }

    /**
     * Gets the value of the operatorID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOperatorID() {
        return operatorID;
    }

    /**
     * Sets the value of the operatorID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOperatorID(String value) {
        this.operatorID = value;
    }

    /**
     * Gets the value of the operatorNumber property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOperatorNumber() {
        return operatorNumber;
    }

    /**
     * Sets the value of the operatorNumber property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOperatorNumber(String value) {
        this.operatorNumber = value;
    }

    /**
     * Gets the value of the structureUnitID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStructureUnitID() {
        return structureUnitID;
    }

    /**
     * Sets the value of the structureUnitID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStructureUnitID(String value) {
        this.structureUnitID = value;
    }

    /**
     * Gets the value of the pointOfSaleID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPointOfSaleID() {
        return pointOfSaleID;
    }

    /**
     * Sets the value of the pointOfSaleID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setPointOfSaleID(String value) {
        this.pointOfSaleID = value;
    }

    /**
     * Gets the value of the terminalID property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTerminalID() {
        return terminalID;
    }

    /**
     * Sets the value of the terminalID property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTerminalID(String value) {
        this.terminalID = value;
    }

}
