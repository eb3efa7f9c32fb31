package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MixvelAirlineProfileRS }
     * 
     */
    public MixvelAirlineProfileRS createMixvelAirlineProfileRS() {
        // This is the only factory method here whose class has @XmlRootElement, so it is the only
        // one that can be marshalled directly without wrapping it in a JAXBElement.
        return new MixvelAirlineProfileRS();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        // Each create method returns a new empty instance with every field null and every list
        // uncreated. They are plain constructors and perform no checks.
        return new ResponseType();
    }

    /**
     * Create an instance of {@link ScheduleType }
     * 
     */
    public ScheduleType createScheduleType() {
        return new ScheduleType();
    }

    /**
     * Create an instance of {@link RBDHierarchyType }
     * 
     */
    public RBDHierarchyType createRBDHierarchyType() {
        return new RBDHierarchyType();
    }

    /**
     * Create an instance of {@link TransportDepArrivalType }
     * 
     */
    public TransportDepArrivalType createTransportDepArrivalType() {
        return new TransportDepArrivalType();
    }

    /**
     * Create an instance of {@link MeasureType }
     * 
     */
    public MeasureType createMeasureType() {
        return new MeasureType();
    }

    /**
     * Create an instance of {@link ServiceLevelsType }
     * 
     */
    public ServiceLevelsType createServiceLevelsType() {
        return new ServiceLevelsType();
    }

    /**
     * Create an instance of {@link KeyValuePropertyType }
     * 
     */
    public KeyValuePropertyType createKeyValuePropertyType() {
        return new KeyValuePropertyType();
    }

    /**
     * Create an instance of {@link AirlineProfileDateInformationType }
     * 
     */
    public AirlineProfileDateInformationType createAirlineProfileDateInformationType() {
        return new AirlineProfileDateInformationType();
    }

    /**
     * Create an instance of {@link PaxSegmentType }
     * 
     */
    public PaxSegmentType createPaxSegmentType() {
        return new PaxSegmentType();
    }

    /**
     * Create an instance of {@link PaxSegmentScheduleType }
     * 
     */
    public PaxSegmentScheduleType createPaxSegmentScheduleType() {
        return new PaxSegmentScheduleType();
    }

    /**
     * Create an instance of {@link AirlineProfileDataItemType }
     * 
     */
    public AirlineProfileDataItemType createAirlineProfileDataItemType() {
        return new AirlineProfileDataItemType();
    }

    /**
     * Create an instance of {@link DataListsType }
     * 
     */
    public DataListsType createDataListsType() {
        return new DataListsType();
    }

    /**
     * Create an instance of {@link AirlineProfileType }
     * 
     */
    public AirlineProfileType createAirlineProfileType() {
        return new AirlineProfileType();
    }

    /**
     * Create an instance of {@link OperationDaysType }
     * 
     */
    public OperationDaysType createOperationDaysType() {
        return new OperationDaysType();
    }

    /**
     * Create an instance of {@link DatedOperatingLegType }
     * 
     */
    public DatedOperatingLegType createDatedOperatingLegType() {
        return new DatedOperatingLegType();
    }

    /**
     * Create an instance of {@link PaxSegmentSchedulesType }
     * 
     */
    public PaxSegmentSchedulesType createPaxSegmentSchedulesType() {
        return new PaxSegmentSchedulesType();
    }

    /**
     * Create an instance of {@link StationType }
     * 
     */
    public StationType createStationType() {
        return new StationType();
    }

    /**
     * Create an instance of {@link PaxSegmentListType }
     * 
     */
    public PaxSegmentListType createPaxSegmentListType() {
        return new PaxSegmentListType();
    }

    /**
     * Create an instance of {@link GeographicFilterCriteriaType }
     * 
     */
    public GeographicFilterCriteriaType createGeographicFilterCriteriaType() {
        // This type is used for the origin, destination, intermediate and travel-within filter
        // fields of AirlineProfileDataItemType.
        return new GeographicFilterCriteriaType();
    }

    /**
     * Create an instance of {@link GeospatialLocationType }
     * 
     */
    public GeospatialLocationType createGeospatialLocationType() {
        return new GeospatialLocationType();
    }

    /**
     * Create an instance of {@link DockingStationsType }
     * 
     */
    public DockingStationsType createDockingStationsType() {
        return new DockingStationsType();
    }

    /**
     * Create an instance of {@link TripTimeType }
     * 
     */
    public TripTimeType createTripTimeType() {
        return new TripTimeType();
    }

    /**
     * Create an instance of {@link ScheduleDateInformationType }
     * 
     */
    public ScheduleDateInformationType createScheduleDateInformationType() {
        return new ScheduleDateInformationType();
    }

    /**
     * Create an instance of {@link AirlineSchedulesType }
     * 
     */
    public AirlineSchedulesType createAirlineSchedulesType() {
        // This method produces the holder whose Schedule list the schema needs at least one entry
        // in.
        return new AirlineSchedulesType();
    }

}
