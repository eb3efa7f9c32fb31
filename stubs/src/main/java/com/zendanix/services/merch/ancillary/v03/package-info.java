/**
 * Stand-ins for the messages of a Sabre web service that the project calls through JAX-WS: JAXB reads
 * and writes their fields, in the namespace of the service.
 */
@XmlSchema(namespace = "http://services.zendanix.com/merch/ancillary/v03", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
package com.zendanix.services.merch.ancillary.v03;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
