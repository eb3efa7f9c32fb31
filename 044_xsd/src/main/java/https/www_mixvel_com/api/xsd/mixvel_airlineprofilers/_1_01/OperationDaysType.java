package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Set of flight segment days of week operation
 * 
 * <p>Java class for OperationDaysType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="OperationDaysType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Day" type="{http://www.mixvel.com/api/xsd/Mixvel/1_01/}DayType" maxOccurs="7" minOccurs="0"/>
 *         &lt;element name="DayNumber" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;list>
 *               &lt;simpleType>
 *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}unsignedInt">
 *                   &lt;maxInclusive value="7"/>
 *                 &lt;/restriction>
 *               &lt;/simpleType>
 *             &lt;/list>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="IsEvenWeekDay" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperationDaysType", propOrder = {
    "day",
    "dayNumber",
    "isEvenWeekDay"
})
public class OperationDaysType {

    // The schema allows at most 7 Day entries, but the list does not enforce that, so extra items
    // are only caught by validation.
    @XmlElement(name = "Day")
    protected List<DayType> day;
    // DayNumber is an XML list type, which here binds to a plain Object. The setter accepts any
    // value, and the limit of 0 to 7 for each number is only checked by the schema.
    @XmlElement(name = "DayNumber")
    protected Object dayNumber;
    @XmlElement(name = "IsEvenWeekDay")
    protected Boolean isEvenWeekDay;

    /**
     * Gets the value of the day property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the day property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDay().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DayType }
     * 
     * 
     */
    public List<DayType> getDay() {
        // Lazy creation means the getter never returns null. An absent Day element reads back as
        // an empty list.
        if (day == null) {
            day = new ArrayList<DayType>();
        }
        return this.day;
    }

    /**
     * Gets the value of the dayNumber property.
     * 
     * This is a list value, which means there is a list of <B>int</B> allowed here.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getDayNumber() {
        return dayNumber;
    }

    /**
     * Sets the value of the dayNumber property.
     * 
     * This is a list value, which means there is a list of <B>int</B> allowed here.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setDayNumber(Object value) {
        this.dayNumber = value;
    }

    /**
     * Gets the value of the isEvenWeekDay property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isIsEvenWeekDay() {
        // The getter returns null when IsEvenWeekDay is absent. That is distinct from false.
        return isEvenWeekDay;
    }

    /**
     * Sets the value of the isEvenWeekDay property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsEvenWeekDay(Boolean value) {
        this.isEvenWeekDay = value;
    }

}
