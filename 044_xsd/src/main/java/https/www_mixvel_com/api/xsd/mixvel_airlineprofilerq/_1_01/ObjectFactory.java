package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * <p>This object contains factory methods for each Java content interface and Java element interface generated in the https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01 package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory
{


	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01
	 *
	 */
	public ObjectFactory()
	{
	}

	/**
	 * Create an instance of {@link MixvelAirlineProfileRQ }
	 *
	 */
	public MixvelAirlineProfileRQ createMixvelAirlineProfileRQ()
	{
		// Only the request root class carries @XmlRootElement in this package.
		return new MixvelAirlineProfileRQ();
	}

	/**
	 * Create an instance of {@link RequestType }
	 *
	 */
	public RequestType createRequestType()
	{
		// Every other factory method returns a fresh, empty instance with all fields null and
		// lists left uncreated.
		return new RequestType();
	}

	/**
	 * Create an instance of {@link DestArrivalCriteriaType }
	 *
	 */
	public DestArrivalCriteriaType createDestArrivalCriteriaType()
	{
		return new DestArrivalCriteriaType();
	}

	/**
	 * Create an instance of {@link ScheduleFilterCriteriaType }
	 *
	 */
	public ScheduleFilterCriteriaType createScheduleFilterCriteriaType()
	{
		return new ScheduleFilterCriteriaType();
	}

	/**
	 * Create an instance of {@link OriginDestCriteriaType }
	 *
	 */
	public OriginDestCriteriaType createOriginDestCriteriaType()
	{
		return new OriginDestCriteriaType();
	}

	/**
	 * Create an instance of {@link ConnectionCriteriaType }
	 *
	 */
	public ConnectionCriteriaType createConnectionCriteriaType()
	{
		return new ConnectionCriteriaType();
	}

	/**
	 * Create an instance of {@link AirScheduleFilterCriteriaType }
	 *
	 */
	public AirScheduleFilterCriteriaType createAirScheduleFilterCriteriaType()
	{
		return new AirScheduleFilterCriteriaType();
	}

	/**
	 * Create an instance of {@link AirlineProfileFilterCriteriaType }
	 *
	 */
	public AirlineProfileFilterCriteriaType createAirlineProfileFilterCriteriaType()
	{
		return new AirlineProfileFilterCriteriaType();
	}

	/**
	 * Create an instance of {@link OriginDepCriteriaType }
	 *
	 */
	public OriginDepCriteriaType createOriginDepCriteriaType()
	{
		return new OriginDepCriteriaType();
	}

	/**
	 * Create an instance of {@link AirlineProfileType }
	 *
	 */
	public AirlineProfileType createAirlineProfileType()
	{
		return new AirlineProfileType();
	}

	/**
	 * Create an instance of {@link AirlineProfileDateType }
	 *
	 */
	public AirlineProfileDateType createAirlineProfileDateType()
	{
		return new AirlineProfileDateType();
	}

	/**
	 * Create an instance of {@link ScheduleRequestType }
	 *
	 */
	public ScheduleRequestType createScheduleRequestType()
	{
		return new ScheduleRequestType();
	}

}
