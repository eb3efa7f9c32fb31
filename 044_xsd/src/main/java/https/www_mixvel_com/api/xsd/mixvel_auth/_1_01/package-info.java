/**
 * Assigns the mixvel_auth 1_01 namespace to the XML types and root elements in this package.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/mixvel_auth/1_01")
package https.www_mixvel_com.api.xsd.mixvel_auth._1_01;

import javax.xml.bind.annotation.XmlSchema;
