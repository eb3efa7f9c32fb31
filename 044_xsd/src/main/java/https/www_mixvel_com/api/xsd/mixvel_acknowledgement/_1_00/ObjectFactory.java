package https.www_mixvel_com.api.xsd.mixvel_acknowledgement._1_00;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * <p>This object contains factory methods for each Java content interface and Java element interface generated in the https.www_mixvel_com.api.xsd.mixvel_acknowledgement._1_00 package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory
{


	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: https.www_mixvel_com.api.xsd.mixvel_acknowledgement._1_00
	 *
	 */
	public ObjectFactory()
	{
	}

	/**
	 * Create an instance of {@link MixvelAcknowledgement }
	 *
	 */
	public MixvelAcknowledgement createMixvelAcknowledgement()
	{
		// The root element; only this class carries @XmlRootElement in the package.
		return new MixvelAcknowledgement();
	}

	/**
	 * Create an instance of {@link AckType }
	 *
	 */
	public AckType createAckType()
	{
		// AckType has no root element annotation, so it cannot be marshalled alone without a
		// JAXBElement wrapper.
		return new AckType();
	}

}
