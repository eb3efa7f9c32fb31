/**
 * Places every JAXB-bound type in this package in this XML namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/mixvel_dictionaries/1_00")
package https.www_mixvel_com.api.xsd.mixvel_dictionaries._1_00;

import javax.xml.bind.annotation.XmlSchema;
