/*
 * Round-trips a synchronization request with one person in charge and one key contact through a
 * DOM element. It then checks that each list has one entry and that the first name, position, last
 * name and email were kept.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;

public class SabreProfilesSynchronizationRequestTest {

    @Test
    public void personsInChargeAndKeyContactsAreReadBack() throws Exception {
        SabreProfilesSynchronizationRequest request = new SabreProfilesSynchronizationRequest();
        SabreProfilesPersonInCharge personInCharge = new SabreProfilesPersonInCharge();
        personInCharge.setFirstName("Ivan");
        personInCharge.setPosition("Director");
        request.getPersonsInCharge().add(personInCharge);
        SabreProfilesPersonKeyContact keyContact = new SabreProfilesPersonKeyContact();
        keyContact.setLastName("Petrova");
        keyContact.setEmail("petrova@example.com");
        request.getKeyContacts().add(keyContact);
        Document doc = DocumentBuilderHelper.newDocument();
        // The root element comes from a document built by DocumentBuilderHelper; toXML writes the
        // request's data into that element.
        Element elm = (Element) doc.appendChild(doc.createElement("request"));
        request.toXML(elm);

        SabreProfilesSynchronizationRequest read = new SabreProfilesSynchronizationRequest();
        // Unlike the associated profile, the request is read from the same element it was written
        // into, not from a child of it.
        read.fromXML(elm);
        Assert.assertEquals(1, read.getPersonsInCharge().size());
        Assert.assertEquals("Ivan", read.getPersonsInCharge().get(0).getFirstName());
        Assert.assertEquals("Director", read.getPersonsInCharge().get(0).getPosition());
        Assert.assertEquals(1, read.getKeyContacts().size());
        Assert.assertEquals("Petrova", read.getKeyContacts().get(0).getLastName());
        Assert.assertEquals("petrova@example.com", read.getKeyContacts().get(0).getEmail());
    }
}
