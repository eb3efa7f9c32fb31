/**
 * Sets the ServiceListRQ XML namespace that JAXB uses for this package's global elements and type
 * names.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_ServiceListRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_servicelistrq._1_00;

import javax.xml.bind.annotation.XmlSchema;
