package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00 package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelSeatAvailabilityRS }
     * 
     */
    public MixvelSeatAvailabilityRS createMixvelSeatAvailabilityRS() {
        // Returns a fresh empty root with all four fields null; the caller fills in Error or
        // Response before marshalling.
        return new MixvelSeatAvailabilityRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        // Its three list properties stay null until their getters are first called, and then start
        // empty.
        return new ResponseType();
    }

    /**
     * Create an instance of {@link CompartmentType }
     * 
     */
    public CompartmentType createCompartmentType() {
        // JAXB looks through this @XmlRegistry to learn the classes of the package, so a type not
        // reachable from here or from a root may not be bound.
        return new CompartmentType();
    }

    /**
     * Create an instance of {@link PlacesType }
     * 
     */
    public PlacesType createPlacesType() {
        return new PlacesType();
    }

    /**
     * Create an instance of {@link CabinCompartmentType }
     * 
     */
    public CabinCompartmentType createCabinCompartmentType() {
        return new CabinCompartmentType();
    }

    /**
     * Create an instance of {@link CabinComponentType }
     * 
     */
    public CabinComponentType createCabinComponentType() {
        return new CabinComponentType();
    }

    /**
     * Create an instance of {@link ServiceClassType }
     * 
     */
    public ServiceClassType createServiceClassType() {
        return new ServiceClassType();
    }

    /**
     * Create an instance of {@link SeatType }
     * 
     */
    public SeatType createSeatType() {
        // Like the other factory methods, this does the same as calling the public no-argument
        // constructor and adds no defaults.
        return new SeatType();
    }

    /**
     * Create an instance of {@link DataListsType }
     * 
     */
    public DataListsType createDataListsType() {
        return new DataListsType();
    }

    /**
     * Create an instance of {@link SeatRowType }
     * 
     */
    public SeatRowType createSeatRowType() {
        return new SeatRowType();
    }

    /**
     * Create an instance of {@link AvailableTariffsType }
     * 
     */
    public AvailableTariffsType createAvailableTariffsType() {
        return new AvailableTariffsType();
    }

    /**
     * Create an instance of {@link SeatMapType }
     * 
     */
    public SeatMapType createSeatMapType() {
        // Seat maps are added through ResponseType.getSeatMap().add(...), since ResponseType has
        // no setter for that list.
        return new SeatMapType();
    }

}
