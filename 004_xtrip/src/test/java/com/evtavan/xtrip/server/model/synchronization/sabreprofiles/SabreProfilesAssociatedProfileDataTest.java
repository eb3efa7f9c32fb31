/*
 * Writes an associated profile named Agency, with one pnr builder, under a fresh
 * associatedProfiles element. It then reads a new profile back from that element's first child and
 * checks the name and the builder.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.evtavan.xtrip.common.model.profile.PNRBuilder;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;

public class SabreProfilesAssociatedProfileDataTest {

    /**
     * The pnr builders of an associated profile are read back from the associatedProfile element
     * the profile writes.
     */
    @Test
    public void pnrBuildersAreReadBack() throws Exception {
        SabreProfilesAssociatedProfileData data = new SabreProfilesAssociatedProfileData();
        data.setName("Agency");
        PNRBuilder builder = new PNRBuilder();
        builder.setName("Default");
        data.getPnrBuilders().add(builder);
        Document doc = DocumentBuilderHelper.newDocument();
        Element elm = (Element) doc.appendChild(doc.createElement("associatedProfiles"));
        data.toXML(elm);

        SabreProfilesAssociatedProfileData read = new SabreProfilesAssociatedProfileData();
        // toXML appends the profile as a child of the element it is given, so fromXML is handed
        // that child rather than the container itself.
        read.fromXML((Element) elm.getFirstChild());
        Assert.assertEquals("Agency", read.getName());
        Assert.assertEquals(1, read.getPnrBuilders().size());
        Assert.assertEquals("Default", read.getPnrBuilders().get(0).getName());
    }
}
