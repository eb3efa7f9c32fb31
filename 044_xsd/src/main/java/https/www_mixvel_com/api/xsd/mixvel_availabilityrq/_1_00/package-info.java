/**
 * Assigns the AvailabilityRQ 1_00 namespace, which the Mixvel_AvailabilityRQ root element and
 * these types use.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_availabilityrq._1_00;

import javax.xml.bind.annotation.XmlSchema;
