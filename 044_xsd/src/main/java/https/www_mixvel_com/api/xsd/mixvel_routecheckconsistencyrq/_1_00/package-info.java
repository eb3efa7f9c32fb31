/**
 * Places Mixvel_RouteCheckConsistencyRQ and the other JAXB types of this package in this XML
 * namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_RouteCheckConsistencyRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_routecheckconsistencyrq._1_00;

import javax.xml.bind.annotation.XmlSchema;
