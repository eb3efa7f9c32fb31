package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of other service information items.
 *
 * <p>Java class for OtherServiceInfoListType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OtherServiceInfoListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OtherServiceInfo" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}OtherServiceInfoViewType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OtherServiceInfoListType",
        propOrder = {
                "otherServiceInfo"
        }
)
public class OtherServiceInfoListType {

    // Schema requires at least one OtherServiceInfo, and entries use the view subtype with its
    // required IDs and text.
    @XmlElement(name = "OtherServiceInfo", required = true)
    protected List<OtherServiceInfoViewType> otherServiceInfo;

    /**
     * Gets the value of the otherServiceInfo property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the otherServiceInfo property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getOtherServiceInfo().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link OtherServiceInfoViewType }
     */
    public List<OtherServiceInfoViewType> getOtherServiceInfo() {
        // Never returns null; changes to the returned list change this object.
        if (otherServiceInfo == null) {
            otherServiceInfo = new ArrayList<>();
        }
        return this.otherServiceInfo;
    }
}
