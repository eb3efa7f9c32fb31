package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetDictionaryListRSType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDictionaryListRSType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Dictionary" type="{https://www.mixvel.com/api/xsd/mixvel_dictionaries/_1_00}DictionaryDescription" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDictionaryListRSType", propOrder = {
    "dictionary"
})
public class GetDictionaryListRSType {

    // Each entry becomes one Dictionary element, in list order. The required flag is not enforced
    // on an empty list when marshalling.
    @XmlElement(name = "Dictionary", required = true)
    protected List<DictionaryDescription> dictionary;

    /**
     * Gets the value of the dictionary property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dictionary property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDictionary().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DictionaryDescription }
     * 
     * 
     * @return
     *     The value of the dictionary property.
     */
    public List<DictionaryDescription> getDictionary() {
        // A response without any Dictionary elements leaves the field null until this first call,
        // which replaces it with an empty list.
        if (dictionary == null) {
            dictionary = new ArrayList<DictionaryDescription>();
        }
        // Callers share this list with the object. Changes made through it are what gets
        // marshalled.
        return this.dictionary;
    }

}
