package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for ServiceTaxonomyType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceTaxonomyType", propOrder = {
    "taxonomyCode"
})
public class ServiceTaxonomyType {

    // Collapsed on read only; a value passed to setTaxonomyCode is written unchanged. required
    // marks the schema, but null is still accepted and then omitted on write.
    @XmlElement(name = "TaxonomyCode", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String taxonomyCode;

    /**
     * Gets the value of the taxonomyCode property.
     */
    public String getTaxonomyCode() {
        return taxonomyCode;
    }

    /**
     * Sets the value of the taxonomyCode property.
     */
    public void setTaxonomyCode(String value) {
        this.taxonomyCode = value;
    }

}
