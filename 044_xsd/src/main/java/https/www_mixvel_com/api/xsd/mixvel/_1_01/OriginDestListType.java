package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of Mixvel originDest.
 *
 * <p>Java class for OriginDestListType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="OriginDestListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="OriginDest" type="{https://www.mixvel.com/api/xsd/mixvel/_1.01}OriginDestType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "OriginDestListType",
        propOrder = {
                "originDest"
        }
)
public class OriginDestListType {

    // Schema requires at least one OriginDest, but nothing here stops the list from being empty
    // when marshalled.
    @XmlElement(name = "OriginDest", required = true)
    protected List<OriginDestType> originDest;

    /**
     * Gets the value of the originDest property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the originDest property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getOriginDest().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list {@link OriginDestType }
     */
    public List<OriginDestType> getOriginDest() {
        // Lazy creation keeps this getter from returning null; the returned list is live.
        if (originDest == null) {
            originDest = new ArrayList<>();
        }
        return this.originDest;
    }
}
