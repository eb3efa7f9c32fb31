/*
 * Binds a geographic search: a point given by coordinates plus a radius. Fields are read and
 * written directly because of FIELD access, and propOrder writes Coordinates before Radius.
 */
package https.www_mixvel_com.api.xsd.mixvel_hotellistrq._1_00;

import https.www_mixvel_com.api.xsd.mixvel._1_01.CoordinatesType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="GeoSearchType", propOrder={"coordinates", "radius"})
public class GeoSearchType {

    // If this stays null, JAXB leaves the element out, even though it is marked required.
    @XmlElement(name="Coordinates", required=true)
    protected CoordinatesType coordinates;
    // Radius is a primitive, so it is always written and reads as 0.0 when the element is absent.
    @XmlElement(name="Radius")
    protected double radius;

    public CoordinatesType getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(CoordinatesType value) {
        coordinates = value;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double value) {
        radius = value;
    }
}
