package https.www_mixvel_com.api.xsd.mixvel_orderreshoprs._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.WarningType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ReshopResults" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}ReshopResultsType" minOccurs="0"/>
 *         &lt;element name="DataLists" type="{https://www.mixvel.com/API/XSD/Mixvel_OrderReshopRS/1_00}DataListsType" minOccurs="0"/>
 *         &lt;element name="Warning" type="{https://www.mixvel.com/API/XSD/Mixvel/1_01}WarningType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseType", propOrder = {
    "reshopResults",
    "dataLists",
    "warning"
})
public class ResponseType {

    // Every element is optional, so a response may carry only warnings, or nothing at all. Callers
    // must null-check reshopResults and dataLists.
    @XmlElement(name = "ReshopResults")
    protected ReshopResultsType reshopResults;
    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    // Warnings come from the shared 1_01 namespace. They are written after DataLists, following
    // propOrder.
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the reshopResults property.
     * 
     * @return
     *     possible object is
     *     {@link ReshopResultsType }
     *     
     */
    public ReshopResultsType getReshopResults() {
        return reshopResults;
    }

    /**
     * Sets the value of the reshopResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReshopResultsType }
     *     
     */
    public void setReshopResults(ReshopResultsType value) {
        this.reshopResults = value;
    }

    /**
     * Gets the value of the dataLists property.
     * 
     * @return
     *     possible object is
     *     {@link DataListsType }
     *     
     */
    public DataListsType getDataLists() {
        return dataLists;
    }

    /**
     * Sets the value of the dataLists property.
     * 
     * @param value
     *     allowed object is
     *     {@link DataListsType }
     *     
     */
    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    /**
     * Gets the value of the warning property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the warning property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link WarningType }
     * 
     * 
     */
    public List<WarningType> getWarning() {
        // Lazy creation means getWarning() never returns null and always returns the live list.
        // Checking isEmpty() is enough to detect that there are no warnings.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
