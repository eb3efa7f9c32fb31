package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник типов ВС
 * 
 * <p>Java class for AircraftCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AircraftCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}DictionaryBaseCType">
 *       &lt;sequence>
 *         &lt;element name="Code" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}CodeCType" maxOccurs="unbounded"/>
 *         &lt;element name="FullName" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}FullNameCType" maxOccurs="unbounded"/>
 *         &lt;element name="FuselageType" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}FuselageTypeEnum" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AircraftCType", propOrder = {
    "code",
    "fullName",
    "fuselageType"
})
public class AircraftCType
    extends DictionaryBaseCType
{

    // Marked required, yet JAXB does not check it on marshal or unmarshal, so an empty list here
    // still writes a document without any Code element.
    @XmlElement(name = "Code", required = true)
    protected List<CodeCType> code;
    @XmlElement(name = "FullName", required = true)
    protected List<FullNameCType> fullName;
    @XmlElement(name = "FuselageType")
    protected FuselageTypeEnum fuselageType;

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
        // The list is created lazily, so a parsed document without any Code elements and a fresh
        // instance both return an empty list, never null.
        if (code == null) {
            code = new ArrayList<CodeCType>();
        }
        // The live list is returned, so callers add, remove or clear items on it directly; there
        // is no setter.
        return this.code;
    }

    /**
     * Gets the value of the fullName property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fullName property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFullName().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FullNameCType }
     * 
     * 
     */
    public List<FullNameCType> getFullName() {
        // Same lazy creation as the code list; an absent FullName gives an empty list, not null.
        if (fullName == null) {
            fullName = new ArrayList<FullNameCType>();
        }
        return this.fullName;
    }

    /**
     * Gets the value of the fuselageType property.
     * 
     * @return
     *     possible object is
     *     {@link FuselageTypeEnum }
     *     
     */
    public FuselageTypeEnum getFuselageType() {
        // Null means the optional FuselageType element was absent or is to be left out on output.
        return fuselageType;
    }

    /**
     * Sets the value of the fuselageType property.
     * 
     * @param value
     *     allowed object is
     *     {@link FuselageTypeEnum }
     *     
     */
    public void setFuselageType(FuselageTypeEnum value) {
        // Passing null removes the FuselageType element from the marshalled output.
        this.fuselageType = value;
    }

}
