/**
 * Binds this package's XML root elements and type names to the namespace given here.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_AirlineProfileRQ/1_01")
package https.www_mixvel_com.api.xsd.mixvel_airlineprofilerq._1_01;

import javax.xml.bind.annotation.XmlSchema;
