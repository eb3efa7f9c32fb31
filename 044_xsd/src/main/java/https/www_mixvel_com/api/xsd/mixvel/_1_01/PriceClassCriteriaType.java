/*
 * Binds one fare criterion to XML as an origin-destination reference followed by a price class
 * code. Both elements are required, and both are whitespace-collapsed tokens.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 *         <p>
 *         Describes fare restrictions that are to be applied when determining requested fares.
 *         </p>
 * 
 *         <p>
 *         Java class for PriceClassCriteriaType.
 *         </p>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceClassCriteriaType", propOrder = {
        "originDestRefID",
        "priceClassCode"
})
public class PriceClassCriteriaType {

    // Stored as a plain token string. Nothing here checks that it names an existing
    // origin-destination entry, and the setter accepts null despite the required flag.
    @XmlElement(name = "OriginDestRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String originDestRefID;

    // Collapsed on unmarshal, so a code written as "  Y  " arrives as "Y". On marshalling the
    // string is written unchanged, and a null value omits the element even though the schema
    // requires it.
    @XmlElement(name = "PriceClassCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String priceClassCode;

    public String getOriginDestRefID() {
        return originDestRefID;
    }

    public void setOriginDestRefID(String value) {
        this.originDestRefID = value;
    }

    public String getPriceClassCode() {
        return priceClassCode;
    }

    public void setPriceClassCode(String value) {
        this.priceClassCode = value;
    }

}
