package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.OfferALaCarteType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response.
 *
 *
 * <p>Java class for ResponseType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "aLaCarteOffer",
    "dataLists",
    "seatMap",
    "warning"
})
public class ResponseType {

    // All three lists start null, and each is created empty on its first get, so an unread list
    // and an empty list marshal the same way, as no elements.
    @XmlElement(name = "ALaCarteOffer")
    protected List<OfferALaCarteType> aLaCarteOffer;
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    @XmlElement(name = "SeatMap")
    protected List<SeatMapType> seatMap;
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the aLaCarteOffer property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the aLaCarteOffer property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getALaCarteOffer().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link OfferALaCarteType }
     *
     *
     */
    public List<OfferALaCarteType> getALaCarteOffer() {
        // The list is created lazily so that a getter never returns null; the caller gets the live
        // list and edits it in place.
        if (aLaCarteOffer == null) {
            aLaCarteOffer = new ArrayList<OfferALaCarteType>();
        }
        return this.aLaCarteOffer;
    }

    /**
     * Gets the value of the dataLists property.
     *
     * @return
     *     possible object is
     *     {@link DataListsType }
     *
     */
    public DataListsType getDataLists() {
        return dataLists;
    }

    /**
     * Sets the value of the dataLists property.
     *
     * @param value
     *     allowed object is
     *     {@link DataListsType }
     *
     */
    public void setDataLists(DataListsType value) {
        // DataLists is a single optional element, and passing null removes it from the output.
        this.dataLists = value;
    }

    /**
     * Gets the value of the seatMap property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the seatMap property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getSeatMap().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link SeatMapType }
     *
     *
     */
    public List<SeatMapType> getSeatMap() {
        // Because of this lazy creation, calling the getter during a read-only check still leaves
        // an empty list allocated on the object.
        if (seatMap == null) {
            seatMap = new ArrayList<SeatMapType>();
        }
        return this.seatMap;
    }

    /**
     * Gets the value of the warning property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warning property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link WarningType }
     *
     *
     */
    public List<WarningType> getWarning() {
        // Warnings come after SeatMap in propOrder, so they are written last within Response.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
