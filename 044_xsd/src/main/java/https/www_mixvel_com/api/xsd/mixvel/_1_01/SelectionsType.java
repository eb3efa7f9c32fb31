package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SelectionsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SelectionsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="OneBust" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}OneBustType" minOccurs="0"/&gt;
 *         &lt;element name="Set" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectionsType", propOrder = {
    "oneBust",
    "set"
})
public class SelectionsType {

    @XmlElement(name = "OneBust")
    protected OneBustType oneBust;
    // Set is an Integer so that null can mark the element as absent, as opposed to 0.
    @XmlElement(name = "Set")
    protected Integer set;

    /**
     * Gets the value of the oneBust property.
     * 
     * @return
     *     possible object is
     *     {@link OneBustType }
     *     
     */
    public OneBustType getOneBust() {
        return oneBust;
    }

    /**
     * Sets the value of the oneBust property.
     * 
     * @param value
     *     allowed object is
     *     {@link OneBustType }
     *     
     */
    public void setOneBust(OneBustType value) {
        this.oneBust = value;
    }

    /**
     * Gets the value of the set property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getSet() {
        return set;
    }

    /**
     * Sets the value of the set property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSet(Integer value) {
        this.set = value;
    }

}
