/**
 * Stand-ins for the messages of a Sabre web service that the project calls through JAX-WS: JAXB reads
 * and writes their fields, in the namespace of the service.
 */
@XmlSchema(namespace = "http://schemas.xmlsoap.org/ws/2002/12/secext", elementFormDefault = XmlNsForm.QUALIFIED)
@XmlAccessorType(XmlAccessType.FIELD)
package com.evtavan.sabre.jaxws.secext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
