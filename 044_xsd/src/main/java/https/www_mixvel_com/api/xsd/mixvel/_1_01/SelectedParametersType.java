package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for SelectedParametersType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="SelectedParametersType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="WithOutBedding" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="GenderCoupe" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}GenderCoupeType" minOccurs="0"/&gt;
 *         &lt;element name="TariffCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedParametersType", propOrder = {
    "withOutBedding",
    "genderCoupe",
    "tariffCode"
})
public class SelectedParametersType {

    // This is a Boolean rather than boolean so that null can mean the element is absent, as
    // opposed to an explicit false.
    @XmlElement(name = "WithOutBedding")
    protected Boolean withOutBedding;
    @XmlElement(name = "GenderCoupe")
    protected GenderCoupeType genderCoupe;
    // This is an xs:string, yet CollapsedStringAdapter is applied, so whitespace in the tariff
    // code is collapsed anyway.
    @XmlElement(name = "TariffCode")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String tariffCode;

    /**
     * Gets the value of the withOutBedding property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isWithOutBedding() {
        // Because the getter uses the is prefix and returns a Boolean, auto-unboxing the result
        // throws NullPointerException when it is unset.
        return withOutBedding;
    }

    /**
     * Sets the value of the withOutBedding property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setWithOutBedding(Boolean value) {
        this.withOutBedding = value;
    }

    /**
     * Gets the value of the genderCoupe property.
     * 
     * @return
     *     possible object is
     *     {@link GenderCoupeType }
     *     
     */
    public GenderCoupeType getGenderCoupe() {
        return genderCoupe;
    }

    /**
     * Sets the value of the genderCoupe property.
     * 
     * @param value
     *     allowed object is
     *     {@link GenderCoupeType }
     *     
     */
    public void setGenderCoupe(GenderCoupeType value) {
        this.genderCoupe = value;
    }

    /**
     * Gets the value of the tariffCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTariffCode() {
        return tariffCode;
    }

    /**
     * Sets the value of the tariffCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTariffCode(String value) {
        this.tariffCode = value;
    }

}
