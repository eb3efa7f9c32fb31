package https.www_mixvel_com.api.xsd.mixvel._1_01;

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
 * <p>Java class for RoomType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomType", propOrder = {"paxes", "providerMealName", "roomFeatures", "roomID"})
public class RoomType {

    // propOrder fixes the output order Paxes, ProviderMealName, RoomFeatures, RoomID; reordering
    // fields in code does not change it.
    @XmlElement(name = "Paxes", required = true)
    protected PaxesSearchResponseType paxes;
    // A repeatable string element: each entry is written as its own ProviderMealName element, and
    // null entries are skipped.
    @XmlElement(name = "ProviderMealName")
    protected List<String> providerMealName;
    @XmlElement(name = "RoomFeatures")
    protected RoomFeaturesType roomFeatures;
    // As a token, the ID is trimmed and has its internal whitespace collapsed when read, so
    // comparisons against raw provider text may differ.
    @XmlElement(name = "RoomID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String roomID;

    /**
     * Gets the value of the paxes property.
     *
     * @return possible object is {@link PaxesSearchResponseType }
     */
    public PaxesSearchResponseType getPaxes() {
        return paxes;
    }

    /**
     * Sets the value of the paxes property.
     *
     * @param value allowed object is {@link PaxesSearchResponseType }
     */
    public void setPaxes(PaxesSearchResponseType value) {
        this.paxes = value;
    }

    /**
     * Gets the value of the providerMealName property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the providerMealName property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     *    getProviderMealName().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link String }
     */
    public List<String> getProviderMealName() {
        // Never returns null; an absent element reads as an empty, modifiable list.
        if (providerMealName == null) {
            providerMealName = new ArrayList<String>();
        }
        return this.providerMealName;
    }

    /**
     * Gets the value of the roomFeatures property.
     *
     * @return possible object is {@link RoomFeaturesType }
     */
    public RoomFeaturesType getRoomFeatures() {
        return roomFeatures;
    }

    /**
     * Sets the value of the roomFeatures property.
     *
     * @param value allowed object is {@link RoomFeaturesType }
     */
    public void setRoomFeatures(RoomFeaturesType value) {
        this.roomFeatures = value;
    }

    /**
     * Gets the value of the roomID property.
     *
     * @return possible object is {@link String }
     */
    public String getRoomID() {
        return roomID;
    }

    /**
     * Sets the value of the roomID property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRoomID(String value) {
        // Stored without whitespace collapsing; only unmarshalled values are normalised.
        this.roomID = value;
    }

}
