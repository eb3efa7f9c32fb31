package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FinesPoliciesType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>{@code
 * <complexType name="FinesPoliciesType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="CancelPolicy" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FinesPolicyType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="ChangePolicy" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}FinesPolicyType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="InfoDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="NoShowPolicy" type="{https://www.mixvel.com/api/xsd/mixvel/1.01}NoShowPolicyType" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinesPoliciesType", propOrder = {
    "cancelPolicy",
    "changePolicy",
    "infoDescription",
    "noShowPolicy"
})
public class FinesPoliciesType {

    // CancelPolicy and ChangePolicy share the element type FinesPolicyType but live in separate
    // lists. Each list marshals as its own run of elements, in propOrder.
    @XmlElement(name = "CancelPolicy")
    protected List<FinesPolicyType> cancelPolicy;
    @XmlElement(name = "ChangePolicy")
    protected List<FinesPolicyType> changePolicy;
    @XmlElement(name = "InfoDescription")
    protected String infoDescription;
    // Optional single element. Null leaves it out.
    @XmlElement(name = "NoShowPolicy")
    protected NoShowPolicyType noShowPolicy;

    /**
     * Gets the value of the cancelPolicy property.
     *
     *
     * <p>To modify the contents of the returned list,
     * use the standard getter.</p>
     *
     * @return The returned collection is not a snapshot of the current contents.
     */
    public List<FinesPolicyType> getCancelPolicy() {
        // Lazy init keeps the getter non-null, and an empty list writes no CancelPolicy elements.
        if (cancelPolicy == null) {
            cancelPolicy = new ArrayList<FinesPolicyType>();
        }
        // Live list, not a snapshot.
        return this.cancelPolicy;
    }

    /**
     * Gets the value of the changePolicy property.
     *
     *
     * <p>To modify the contents of the returned list,
     * use the standard getter.</p>
     *
     * @return The returned collection is not a snapshot of the current contents.
     */
    public List<FinesPolicyType> getChangePolicy() {
        // Same lazy creation as cancelPolicy.
        if (changePolicy == null) {
            changePolicy = new ArrayList<FinesPolicyType>();
        }
        // Live list. There is no setter, so changes go through this list.
        return this.changePolicy;
    }

    /**
     * Gets the value of the infoDescription property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getInfoDescription() {
        // Returns null if InfoDescription was absent.
        return infoDescription;
    }

    /**
     * Sets the value of the infoDescription property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setInfoDescription(String value) {
        this.infoDescription = value;
    }

    /**
     * Gets the value of the noShowPolicy property.
     *
     * @return possible object is {@link NoShowPolicyType }
     *
     */
    public NoShowPolicyType getNoShowPolicy() {
        return noShowPolicy;
    }

    /**
     * Sets the value of the noShowPolicy property.
     *
     * @param value allowed object is {@link NoShowPolicyType }
     *
     */
    public void setNoShowPolicy(NoShowPolicyType value) {
        this.noShowPolicy = value;
    }

}
