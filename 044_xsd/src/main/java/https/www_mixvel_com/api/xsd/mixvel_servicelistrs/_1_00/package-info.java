/**
 * Puts the Mixvel_ServiceListRS root element and this package's type names in the ServiceListRS
 * namespace for JAXB.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_ServiceListRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_servicelistrs._1_00;

import javax.xml.bind.annotation.XmlSchema;
