/*
 * JAXB root element for the Mixvel login request, binding the generated request type to its
 * element name and namespace.
 */
package com.evtavan.xtrip.server.gds.mixvel.model;

import https.www_mixvel_com.api.xsd.mixvel_auth._1_01.AuthRQCType;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Auth", namespace = "https://www.mixvel.com/API/XSD/mixvel_auth/1_01")
public class Auth extends AuthRQCType {
}
