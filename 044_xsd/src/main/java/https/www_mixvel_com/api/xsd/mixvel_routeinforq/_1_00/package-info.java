/**
 * Gives JAXB the namespace for this package's root element and XML types.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_RouteInfoRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_routeinforq._1_00;

import javax.xml.bind.annotation.XmlSchema;
