/**
 * Binds this package's XML root elements and type names to the namespace given here.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_Acknowledgement/1_00")
package https.www_mixvel_com.api.xsd.mixvel_acknowledgement._1_00;

import javax.xml.bind.annotation.XmlSchema;
