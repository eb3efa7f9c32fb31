/**
 * Sets the XML namespace used for the root element and the named types of this package.
 */
@XmlSchema(namespace = "https://www.mixvel.com/API/XSD/Mixvel_InvReleaseNotifRQ/1_00")
package https.www_mixvel_com.api.xsd.mixvel_invreleasenotifrq._1_00;

import javax.xml.bind.annotation.XmlSchema;
