/*
 * Groups seat entries with an optional seat count for XML binding. All Places elements come before
 * NumberOfSeats.
 */
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PlacesType", propOrder = {
        "places",
        "numberOfSeats"
})
public class PlacesType {

    @XmlElement(name = "Places")
    protected List<PlaceType> places;

    // BigInteger, so the count has no size limit and stays null when the element is missing. It is
    // not derived from the size of places.
    @XmlElement(name = "NumberOfSeats")
    protected BigInteger numberOfSeats;

    // A lazily created live list. Add entries through it, since no setter exists.
    public List<PlaceType> getPlaces() {
        if (places == null) {
            places = new ArrayList<PlaceType>();
        }
        return this.places;
    }

    public BigInteger getNumberOfSeats() {
        return numberOfSeats;
    }

    public void setNumberOfSeats(BigInteger value) {
        this.numberOfSeats = value;
    }

}
