/**
 * Binds this package's JAXB types to the Mixvel_SeatAvailabilityRS schema namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_SeatAvailabilityRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_seatavailabilityrs._1_00;

import javax.xml.bind.annotation.XmlSchema;
