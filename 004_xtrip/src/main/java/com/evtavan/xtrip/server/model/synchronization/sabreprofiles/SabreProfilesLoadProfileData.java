/*
 * Holds the data gathered for one loaded profile: a person, its UDID cost-code values, its
 * employment info and its associated profiles, all written to and read from an XML element. The
 * three lists are final and start empty, so fromXML clears and refills them in place. The getters
 * return these same lists, so changes a caller makes to them appear in the object.
 */
package com.evtavan.xtrip.server.model.synchronization.sabreprofiles;

import com.evtavan.xtrip.common.model.profile.CostCodeInfo;
import com.evtavan.xtrip.common.model.profile.EmploymentInfo;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class SabreProfilesLoadProfileData implements XSerializable {
    private Person person;
    private final List<CostCodeInfo> udidValues = new ArrayList<>();
    private final List<EmploymentInfo> employmentInfo = new ArrayList<>();
    private final List<SabreProfilesAssociatedProfileData> associatedProfiles = new ArrayList<>();

    @Override
    public void toXML(Element elm) throws Exception {
        // Associated profiles are written as elements and read back from
        // "associatedProfiles/associatedProfile", so the write and read names must change
        // together.
        XHelper.writeObject(elm, "person", person);
        XHelper.writeElements(elm, "associatedProfiles", associatedProfiles);
        XHelper.writeCollection(elm, "udidValues", udidValues);
        XHelper.writeCollection(elm, "employmentInfo", employmentInfo);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        person = (Person) XHelper.readObject(elm, "person");
        // Each list is cleared before it is filled, so reading into an object that already holds
        // data replaces the old values instead of adding to them.
        associatedProfiles.clear();
        XHelper.addListElements(elm, "associatedProfiles/associatedProfile", associatedProfiles, SabreProfilesAssociatedProfileData.class);
        udidValues.clear();
        udidValues.addAll(XHelper.<CostCodeInfo>readCollection(elm, "udidValues"));
        employmentInfo.clear();
        employmentInfo.addAll(XHelper.<EmploymentInfo>readCollection(elm, "employmentInfo"));
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public List<SabreProfilesAssociatedProfileData> getAssociatedProfiles() {
        return associatedProfiles;
    }

    public List<CostCodeInfo> getUdidValues() {
        return udidValues;
    }

    public List<EmploymentInfo> getEmploymentInfo() {
        return employmentInfo;
    }
}
