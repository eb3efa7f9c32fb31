package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for NotifType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotifType", propOrder = {
    "changeGroup",
    "dataLists",
    "mixOrder",
    "notificationID"
})
public class NotifType {

    // Required by the schema; it is null when absent and no schema is set.
    @XmlElement(name = "ChangeGroup", required = true)
    protected ChangeGroupType changeGroup;
    // The nested DataLists class, not a shared type; it may be null.
    @XmlElement(name = "DataLists")
    protected NotifType.DataLists dataLists;
    @XmlElement(name = "MixOrder")
    protected NotificationMixOrderRefType mixOrder;
    // Required and placed last in propOrder, so it is written after the other elements.
    @XmlElement(name = "NotificationID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String notificationID;

    /**
     * Gets the value of the changeGroup property.
     * 
     * @return
     *     possible object is
     *     {@link ChangeGroupType }
     *     
     */
    public ChangeGroupType getChangeGroup() {
        return changeGroup;
    }

    /**
     * Sets the value of the changeGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChangeGroupType }
     *     
     */
    public void setChangeGroup(ChangeGroupType value) {
        this.changeGroup = value;
    }

    /**
     * Gets the value of the dataLists property.
     * 
     * @return
     *     possible object is
     *     {@link NotifType.DataLists }
     *     
     */
    public NotifType.DataLists getDataLists() {
        return dataLists;
    }

    /**
     * Sets the value of the dataLists property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotifType.DataLists }
     *     
     */
    public void setDataLists(NotifType.DataLists value) {
        this.dataLists = value;
    }

    /**
     * Gets the value of the mixOrder property.
     * 
     * @return
     *     possible object is
     *     {@link NotificationMixOrderRefType }
     *     
     */
    public NotificationMixOrderRefType getMixOrder() {
        return mixOrder;
    }

    /**
     * Sets the value of the mixOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link NotificationMixOrderRefType }
     *     
     */
    public void setMixOrder(NotificationMixOrderRefType value) {
        this.mixOrder = value;
    }

    /**
     * Gets the value of the notificationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNotificationID() {
        return notificationID;
    }

    /**
     * Sets the value of the notificationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNotificationID(String value) {
        this.notificationID = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "paxSegmentList"
    })
    public static class DataLists {

        // The only child of the anonymous DataLists element.
        @XmlElement(name = "PaxSegmentList")
        protected PaxSegmentListType paxSegmentList;

        /**
         * Gets the value of the paxSegmentList property.
         * 
         * @return
         *     possible object is
         *     {@link PaxSegmentListType }
         *     
         */
        public PaxSegmentListType getPaxSegmentList() {
            return paxSegmentList;
        }

        /**
         * Sets the value of the paxSegmentList property.
         * 
         * @param value
         *     allowed object is
         *     {@link PaxSegmentListType }
         *     
         */
        public void setPaxSegmentList(PaxSegmentListType value) {
            this.paxSegmentList = value;
        }

    }

}
