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
 * <p>Java class for ServiceBundleType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceBundleType", propOrder = {
    "serviceDefinitionRefID"
})
public class ServiceBundleType {

    // Holds one or more ServiceDefinitionRefID elements, each collapsed on read. There is no
    // setter, so callers add entries through the getter's list.
    @XmlElement(name = "ServiceDefinitionRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> serviceDefinitionRefID;

    /**
     * Gets the value of the serviceDefinitionRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getServiceDefinitionRefID() {
        // The list is created on the first call and kept, so later calls share this one list. An
        // empty list writes no elements.
        if (serviceDefinitionRefID == null) {
            serviceDefinitionRefID = new ArrayList<String>();
        }
        return this.serviceDefinitionRefID;
    }

}
