package https.www_mixvel_com.api.xsd.mixvel_orderhistoryrs._1_01;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChangeGroupType complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChangeGroupType", propOrder = {
    "changeOperationGroup"
})
public class ChangeGroupType {

    // The list is required in the schema, but JAXB does not enforce that on marshalling; an empty
    // list writes no ChangeOperationGroup element at all.
    @XmlElement(name = "ChangeOperationGroup", required = true)
    protected List<ChangeOperationGroupType> changeOperationGroup;

    /**
     * Gets the value of the changeOperationGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the changeOperationGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChangeOperationGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChangeOperationGroupType }
     * 
     * 
     */
    public List<ChangeOperationGroupType> getChangeOperationGroup() {
        // Created on first access so callers never see null; an unmarshalled document with no
        // groups still yields an empty list here.
        if (changeOperationGroup == null) {
            changeOperationGroup = new ArrayList<ChangeOperationGroupType>();
        }
        // The live list is returned, so adds and removes change what is marshalled.
        return this.changeOperationGroup;
    }

}
