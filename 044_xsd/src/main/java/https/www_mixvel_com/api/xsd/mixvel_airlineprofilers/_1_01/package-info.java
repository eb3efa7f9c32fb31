/**
 * Assigns the XML namespace used by this package's JAXB types, such as PaxSegmentType.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRS/1_01")
package https.www_mixvel_com.api.xsd.mixvel_airlineprofilers._1_01;

import javax.xml.bind.annotation.XmlSchema;
