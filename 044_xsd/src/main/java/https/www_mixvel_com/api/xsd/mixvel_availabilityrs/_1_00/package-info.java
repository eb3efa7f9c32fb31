/**
 * Gives this package's XML types and its root element this namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_AvailabilityRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_availabilityrs._1_00;

import javax.xml.bind.annotation.XmlSchema;
