package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for DictionaryDescription complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DictionaryDescription", propOrder = {
    "name",
    "description",
    "version"
})
public class DictionaryDescription {

    // Name is whitespace-collapsed on unmarshal. Description is not, so its spaces and line breaks
    // are kept exactly as read.
    @XmlElement(name = "Name", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String name;

    @XmlElement(name = "Description")
    protected String description;

    // Version is optional. A null Integer means the element is absent, which is different from a
    // Version of 0.
    @XmlElement(name = "Version")
    protected Integer version;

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
     * Gets the value of the description property.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the version property.
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     */
    public void setVersion(Integer value) {
        this.version = value;
    }

}
