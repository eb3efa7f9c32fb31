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
 * <p>Java class for PriceClassType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceClassType", propOrder = {
    "code",
    "desc",
    "name",
    "priceClassID"
})
public class PriceClassType {

    // Code and PriceClassID are collapsed tokens. Name has no adapter, so its whitespace is kept
    // exactly as read.
    @XmlElement(name = "Code")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String code;

    // Desc is optional and repeatable; an empty list writes no Desc elements.
    @XmlElement(name = "Desc")
    protected List<DescType> desc;

    // Required but may be null here. Leading and trailing spaces in a name survive a read and
    // write round trip.
    @XmlElement(name = "Name", required = true)
    protected String name;

    @XmlElement(name = "PriceClassID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String priceClassID;

    /**
     * Gets the value of the code property.
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     */
    public void setCode(String value) {
        this.code = value;
    }

    /**
     * Gets the value of the desc property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<DescType> getDesc() {
        // There is no setter; change descriptions through the returned list.
        if (desc == null) {
            desc = new ArrayList<DescType>();
        }
        return this.desc;
    }

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the priceClassID property.
     */
    public String getPriceClassID() {
        return priceClassID;
    }

    /**
     * Sets the value of the priceClassID property.
     */
    public void setPriceClassID(String value) {
        this.priceClassID = value;
    }

}
