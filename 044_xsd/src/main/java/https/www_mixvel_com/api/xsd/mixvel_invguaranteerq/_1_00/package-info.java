/**
 * Its own namespace keeps this package's RequestType apart from the other same-named type.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_InvGuaranteeRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_invguaranteerq._1_00;

import javax.xml.bind.annotation.XmlSchema;
