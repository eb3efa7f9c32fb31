package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FareListType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FareListType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="FareGroup" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FareGroupType" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareListType", propOrder = {
    "fareGroup"
})
public class FareListType {

    // The schema requires at least one FareGroup, but the lazily created list starts out empty.
    @XmlElement(name = "FareGroup", required = true)
    protected List<FareGroupType> fareGroup;

    /**
     * Gets the value of the fareGroup property.
     *
     *
     * <p>To modify the contents of the returned list,
     * use the standard getter method.</p>
     *
     * @return always returns a non-null result
     */
    public List<FareGroupType> getFareGroup() {
        // The list is created on first access, so this getter always returns a non-null result.
        if (fareGroup == null) {
            fareGroup = new ArrayList<FareGroupType>();
        }
        // Live list. Callers fill it directly, because there is no setter.
        return this.fareGroup;
    }

}
