package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDictionaryTCHBlanksRSCType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryTCHBlanksRSCType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}GetDictionaryRSCType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="TCHBlank" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}TCHBlankCType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryTCHBlanksRSCType", propOrder = {
    "tchBlank"
})
public class GetDictionaryTCHBlanksRSCType
    extends GetDictionaryRSCType
{

    // The field name tchBlank maps to the XML element TCHBlank. Entries are written in list order,
    // one element each.
    @XmlElement(name = "TCHBlank", required = true)
    protected List<TCHBlankCType> tchBlank;

    /**
     * Gets the value of the tchBlank property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tchBlank property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTCHBlank().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TCHBlankCType }
     * 
     * 
     * @return
     *     The value of the tchBlank property.
     */
    public List<TCHBlankCType> getTCHBlank() {
        // This creates the list on first access, so getTCHBlank never returns null.
        if (tchBlank == null) {
            tchBlank = new ArrayList<TCHBlankCType>();
        }
        // The live list is returned, and any modification shows up in the marshalled output.
        return this.tchBlank;
    }

}
