package https.www_mixvel_com.api.xsd.mixvel_ordernotifrs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.NotifType;
import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both lists are optional and repeatable; Notifications are written before any Warning.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
        "notifications",
        "warning"
})
public class ResponseType
{

    @XmlElement(name = "Notifications")
    protected List<NotifType> notifications;
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;


    /**
     * Gets the value of the notifications property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the notifications property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     *     getNotifications().add(newItem);
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NotifType }
     *
     *
     */
    public List<NotifType> getNotifications() {
        // Lazy creation means an absent element and an empty list look the same to callers.
        if (notifications == null) {
            notifications = new ArrayList<NotifType>();
        }
        return this.notifications;
    }

    /**
     * Gets the value of the warning property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warning property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     *     getWarning().add(newItem);
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WarningType }
     *
     *
     */
    public List<WarningType> getWarning() {
        // Same lazy rule as notifications; the getter never returns null.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
