package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Справочник авиакомканий
 * 
 * <p>Java class for CarrierCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CarrierCType">
 *   &lt;complexContent>
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}DictionaryBaseCType">
 *       &lt;sequence>
 *         &lt;element name="Code" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}CodeCType" maxOccurs="unbounded"/>
 *         &lt;element name="ShortName" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}ShortNameCType" maxOccurs="unbounded"/>
 *         &lt;element name="FullName" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}FullNameCType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CarrierCType", propOrder = {
    "code",
    "shortName",
    "fullName"
})
public class CarrierCType
    extends DictionaryBaseCType
{

    // Required only in the schema; an empty list still marshals without error and writes no Code
    // element.
    @XmlElement(name = "Code", required = true)
    protected List<CodeCType> code;
    // The element order on output follows propOrder (Code, ShortName, FullName), not the order of
    // the field declarations.
    @XmlElement(name = "ShortName", required = true)
    protected List<ShortNameCType> shortName;
    @XmlElement(name = "FullName", required = true)
    protected List<FullNameCType> fullName;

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
        // Created on first access, so a carrier read without Code elements yields an empty list
        // rather than null.
        if (code == null) {
            code = new ArrayList<CodeCType>();
        }
        return this.code;
    }

    /**
     * Gets the value of the shortName property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the shortName property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getShortName().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ShortNameCType }
     * 
     * 
     */
    public List<ShortNameCType> getShortName() {
        // Same lazy creation; an absent ShortName gives an empty list.
        if (shortName == null) {
            shortName = new ArrayList<ShortNameCType>();
        }
        return this.shortName;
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
        // Same lazy creation; an absent FullName gives an empty list.
        if (fullName == null) {
            fullName = new ArrayList<FullNameCType>();
        }
        return this.fullName;
    }

}
