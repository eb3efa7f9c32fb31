package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник сборов и комиссий
 * 
 * <p>Java class for FeeCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="FeeCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}DictionaryBaseCType">
 *       &lt;sequence>
 *         &lt;element name="Code" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}CodeCType" maxOccurs="unbounded"/>
 *         &lt;element name="Name" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}FullNameCType" maxOccurs="unbounded"/>
 *         &lt;element name="FeeType" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}FeeTypeEnum"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FeeCType", propOrder = {
    "code",
    "name",
    "feeType"
})
public class FeeCType
    extends DictionaryBaseCType
{

    // Required list that may still be empty at runtime.
    @XmlElement(name = "Code", required = true)
    protected List<CodeCType> code;
    // Unlike the other entry types, Name here holds FullNameCType items.
    @XmlElement(name = "Name", required = true)
    protected List<FullNameCType> name;
    // Required, but a null value marshals without error and writes no FeeType element.
    @XmlElement(name = "FeeType", required = true)
    protected FeeTypeEnum feeType;

    /**
     * Gets the value of the code property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the code property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCode().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link CodeCType }
     * 
     * 
     */
    public List<CodeCType> getCode() {
        // Lazy creation; never returns null.
        if (code == null) {
            code = new ArrayList<CodeCType>();
        }
        return this.code;
    }

    /**
     * Gets the value of the name property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the name property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getName().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FullNameCType }
     * 
     * 
     */
    public List<FullNameCType> getName() {
        // Same lazy creation for Name.
        if (name == null) {
            name = new ArrayList<FullNameCType>();
        }
        return this.name;
    }

    /**
     * Gets the value of the feeType property.
     * 
     * @return
     *     possible object is
     *     {@link FeeTypeEnum }
     *     
     */
    public FeeTypeEnum getFeeType() {
        // Returns null if FeeType was absent or held an unknown value.
        return feeType;
    }

    /**
     * Sets the value of the feeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link FeeTypeEnum }
     *     
     */
    public void setFeeType(FeeTypeEnum value) {
        this.feeType = value;
    }

}
