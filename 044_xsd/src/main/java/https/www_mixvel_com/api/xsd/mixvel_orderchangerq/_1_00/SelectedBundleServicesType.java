package https.www_mixvel_com.api.xsd.mixvel_orderchangerq._1_00;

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
 * <p>Java class for SelectedBundleServicesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedBundleServicesType", propOrder = {
    "selectedServiceDefinitionRefID"
})
public class SelectedBundleServicesType {

    @XmlElement(name = "SelectedServiceDefinitionRefID", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected List<String> selectedServiceDefinitionRefID;

    /**
     * Gets the value of the selectedServiceDefinitionRefID property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<String> getSelectedServiceDefinitionRefID() {
        // Created on first access, so this never returns null. There is no setter; callers fill
        // the element by adding to the returned list. An empty list writes no
        // SelectedServiceDefinitionRefID elements.
        if (selectedServiceDefinitionRefID == null) {
            selectedServiceDefinitionRefID = new ArrayList<String>();
        }
        return this.selectedServiceDefinitionRefID;
    }

}
