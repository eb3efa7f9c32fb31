/**
 * Sets the XML namespace that JAXB uses for the schema types and root element mapped in this
 * package.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_AirShoppingRQ/1_01")
package https.www_mixvel_com.api.xsd.mixvel_airshoppingrq._1_01;

import javax.xml.bind.annotation.XmlSchema;
