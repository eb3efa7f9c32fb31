/*
 * Identifies a system by a required token ID and an optional name. Both strings pass through the
 * JAXB collapsing adapter, and no other validation is done.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnabledSystemType", propOrder = {
    "name",
    "systemID"
})
public class EnabledSystemType {

    // Collapsed on unmarshal like the ID but without the token schema type, so a name such as "
    // Main   Hub " is read as "Main Hub".
    @XmlElement(name = "Name")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String name;
    // Required and collapsed on unmarshal. The setter still accepts null or untrimmed text and
    // stores it unchanged.
    @XmlElement(name = "SystemID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String systemID;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getSystemID() {
        return systemID;
    }

    public void setSystemID(String value) {
        this.systemID = value;
    }

}
