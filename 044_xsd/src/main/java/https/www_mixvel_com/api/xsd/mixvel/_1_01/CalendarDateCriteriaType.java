package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps CalendarDateCriteriaType, a day window around a date. The elements must appear in propOrder
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarDateCriteriaType", propOrder = {
    "daysAfterNumber",
    "daysBeforeNumber",
    "allowDirectInd"
})
public class CalendarDateCriteriaType {

    // A primitive int cannot be null, so a missing element reads as 0. The schema allows 0..65535,
    // but nothing here checks that range.
    @XmlElement(name = "DaysAfterNumber")
    @XmlSchemaType(name = "unsignedShort")
    protected int daysAfterNumber;
    @XmlElement(name = "DaysBeforeNumber")
    @XmlSchemaType(name = "unsignedShort")
    protected int daysBeforeNumber;
    // If the element is absent the field stays null. The default of true applies only to an empty
    // element, so callers must handle null.
    @XmlElement(name = "AllowDirectInd", defaultValue = "true")
    protected Boolean allowDirectInd;

    /**
     * Gets the value of the daysAfterNumber property.
     * 
     */
    public int getDaysAfterNumber() {
        return daysAfterNumber;
    }

    /**
     * Sets the value of the daysAfterNumber property.
     * 
     */
    public void setDaysAfterNumber(int value) {
        this.daysAfterNumber = value;
    }

    /**
     * Gets the value of the daysBeforeNumber property.
     * 
     */
    public int getDaysBeforeNumber() {
        return daysBeforeNumber;
    }

    /**
     * Sets the value of the daysBeforeNumber property.
     * 
     */
    public void setDaysBeforeNumber(int value) {
        this.daysBeforeNumber = value;
    }

    /**
     * Gets the value of the allowDirectInd property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAllowDirectInd() {
        return allowDirectInd;
    }

    /**
     * Sets the value of the allowDirectInd property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAllowDirectInd(Boolean value) {
        this.allowDirectInd = value;
    }

}
