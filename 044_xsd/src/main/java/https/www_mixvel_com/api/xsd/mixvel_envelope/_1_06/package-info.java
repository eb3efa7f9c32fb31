/**
 * Puts this package's bound types and elements in the envelope 1_06 namespace.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/mixvel_envelope/1_06")
package https.www_mixvel_com.api.xsd.mixvel_envelope._1_06;

import javax.xml.bind.annotation.XmlSchema;
