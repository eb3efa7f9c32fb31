package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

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
 *         &lt;element name="DataLists" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}DataListsType" minOccurs="0"/>
 *         &lt;element name="Routes" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}RoutesType" minOccurs="0"/>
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
    "dataLists",
    "routes",
    "warning"
})
public class ResponseType {

    @XmlElement(name = "DataLists")
    protected DataListsType dataLists;
    @XmlElement(name = "Routes")
    protected RoutesType routes;
    // Warning is unbounded and optional. It stays null until getWarning is called and is never
    // exposed through a setter.
    @XmlElement(name = "Warning")
    protected List<WarningType> warning;

    /**
     * Gets the value of the dataLists property.
     *
     * @return possible object is {@link DataListsType }
     *
     */
    public DataListsType getDataLists() {
        return dataLists;
    }

    /**
     * Sets the value of the dataLists property.
     *
     * @param value allowed object is {@link DataListsType }
     *
     */
    public void setDataLists(DataListsType value) {
        this.dataLists = value;
    }

    /**
     * Gets the value of the routes property.
     *
     * @return possible object is {@link RoutesType }
     *
     */
    public RoutesType getRoutes() {
        return routes;
    }

    /**
     * Sets the value of the routes property.
     *
     * @param value allowed object is {@link RoutesType }
     *
     */
    public void setRoutes(RoutesType value) {
        this.routes = value;
    }

    /**
     * Gets the value of the warning property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the warning property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWarning().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link WarningType }
     *
     *
     */
    public List<WarningType> getWarning() {
        // A null list is replaced with an empty live list. Additions made through the returned
        // reference are written out when the object is marshalled.
        if (warning == null) {
            warning = new ArrayList<WarningType>();
        }
        return this.warning;
    }

}
