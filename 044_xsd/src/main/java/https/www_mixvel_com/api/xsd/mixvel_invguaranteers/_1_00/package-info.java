/**
 * The response classes bind under a namespace separate from the matching request's.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_InvGuaranteeRS/1_00")
package https.www_mixvel_com.api.xsd.mixvel_invguaranteers._1_00;

import javax.xml.bind.annotation.XmlSchema;
