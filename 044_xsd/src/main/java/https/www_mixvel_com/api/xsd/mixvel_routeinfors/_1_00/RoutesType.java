package https.www_mixvel_com.api.xsd.mixvel_routeinfors._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RoutesType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="RoutesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Route" type="{https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRS/1_00}RouteType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoutesType", propOrder = {
    "route"
})
public class RoutesType {

    // The schema requires at least one Route, but after unmarshalling the list may still be empty.
    @XmlElement(name = "Route", required = true)
    protected List<RouteType> route;

    /**
     * Gets the value of the route property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the route property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRoute().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link RouteType }
     *
     *
     */
    public List<RouteType> getRoute() {
        // The list is created lazily. Using the returned live list is the only way to add routes.
        if (route == null) {
            route = new ArrayList<RouteType>();
        }
        return this.route;
    }

}
