package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CabinCompartmentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CabinCompartmentType", propOrder = {
    "cabinComponent",
    "compartment",
    "deckCode"
})
public class CabinCompartmentType {

    // Both lists and DeckCode are optional, so a compartment read from XML may carry only some of
    // them.
    @XmlElement(name = "CabinComponent")
    protected List<CabinComponentType> cabinComponent;

    @XmlElement(name = "Compartment")
    protected List<CompartmentType> compartment;

    @XmlElement(name = "DeckCode")
    protected DeckCodeType deckCode;

    /**
     * Gets the value of the cabinComponent property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<CabinComponentType> getCabinComponent() {
        // The two lists are created independently, so calling one getter does not create the
        // other.
        if (cabinComponent == null) {
            cabinComponent = new ArrayList<CabinComponentType>();
        }
        return this.cabinComponent;
    }

    /**
     * Gets the value of the compartment property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot.
     */
    public List<CompartmentType> getCompartment() {
        // An empty list here writes no Compartment elements.
        if (compartment == null) {
            compartment = new ArrayList<CompartmentType>();
        }
        return this.compartment;
    }

    /**
     * Gets the value of the deckCode property.
     */
    public DeckCodeType getDeckCode() {
        return deckCode;
    }

    /**
     * Sets the value of the deckCode property.
     */
    public void setDeckCode(DeckCodeType value) {
        this.deckCode = value;
    }

}
