package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for CodeCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CodeCType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00>id-u10-type">
 *       &lt;attribute name="CodeStandart" use="required" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}CodeStandartEnum" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodeCType", propOrder = {
    "value"
})
public class CodeCType {

    // The code text is element content, and the collapsing adapter trims it and folds runs of
    // whitespace into one space, so " SVO " reads as "SVO".
    @XmlValue
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String value;
    // Required attribute; a value that matches no enum constant is not rejected by default and
    // unmarshals as null.
    @XmlAttribute(name = "CodeStandart", required = true)
    protected CodeStandartEnum codeStandart;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        // Returns the text after whitespace collapsing, not the raw text.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the codeStandart property.
     * 
     * @return
     *     possible object is
     *     {@link CodeStandartEnum }
     *     
     */
    public CodeStandartEnum getCodeStandart() {
        return codeStandart;
    }

    /**
     * Sets the value of the codeStandart property.
     * 
     * @param value
     *     allowed object is
     *     {@link CodeStandartEnum }
     *     
     */
    public void setCodeStandart(CodeStandartEnum value) {
        this.codeStandart = value;
    }

}
