package https.www_mixvel_com.api.xsd.mixvel_hotellistrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Отели с минимальными ценами
 * 
 * <p>Java class for HotelItemType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="HotelItemType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="HotelRefID" type="{http://www.w3.org/2001/XMLSchema}token"/&gt;
 *         &lt;element ref="{https://www.mixvel.com/API/XSD/Mixvel_HotelListRS/1_00}Provider" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HotelItemType", propOrder = {
    "hotelRefID",
    "provider"
})
public class HotelItemType {

    // The token type plus CollapsedStringAdapter trims the value and folds inner whitespace on
    // read, so an ID like " A  1 " becomes "A 1". Compare IDs only after this normalisation.
    @XmlElement(name = "HotelRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String hotelRefID;
    // The schema requires at least one Provider, but the Java list may still be empty. Nothing
    // here enforces minOccurs unless a schema is set on the marshaller.
    @XmlElement(name = "Provider", required = true)
    protected List<ProviderType> provider;

    /**
     * Gets the value of the hotelRefID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHotelRefID() {
        // May be null if the element was missing and no schema validation ran.
        return hotelRefID;
    }

    /**
     * Sets the value of the hotelRefID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHotelRefID(String value) {
        // The value is stored as given. Whitespace is collapsed only when the XML is read, not
        // when this setter is called.
        this.hotelRefID = value;
    }

    /**
     * Gets the value of the provider property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the provider property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProvider().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProviderType }
     * 
     * 
     */
    public List<ProviderType> getProvider() {
        // Lazy init keeps this getter non-null even though the field starts null.
        if (provider == null) {
            provider = new ArrayList<ProviderType>();
        }
        // Returns the live list, and edits to it are marshalled.
        return this.provider;
    }

}
