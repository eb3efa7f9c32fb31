/**
 * Assigns the XML namespace declared here to all JAXB-bound types in this package.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel/1_01")
package https.www_mixvel_com.api.xsd.mixvel._1_01;

import javax.xml.bind.annotation.XmlSchema;
