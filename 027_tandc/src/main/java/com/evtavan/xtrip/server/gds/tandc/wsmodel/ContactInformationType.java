/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty and have no setters, so their getters never return null and hand back the
 * stored lists themselves.
 */
public class ContactInformationType {
    private String contactID;
    private List<PostalAddressType> postalAddressList = new ArrayList<>();
    private List<ContactInformationType.ContactProvided> contactProvidedList = new ArrayList<>();
    private String contactNotProvided;

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public List<PostalAddressType> getPostalAddressList() {
        return postalAddressList;
    }

    public List<ContactInformationType.ContactProvided> getContactProvidedList() {
        return contactProvidedList;
    }

    public void setContactNotProvided(String contactNotProvided) {
        this.contactNotProvided = contactNotProvided;
    }

    /**
     * Holds the email and phone lists for one provided contact. Both start empty, and callers fill
     * them through the getters.
     */
    public static class ContactProvided {
        private List<EmailAddressType> emailAddressList = new ArrayList<>();
        private List<PhoneTypeAIDM> phoneList = new ArrayList<>();

        public List<EmailAddressType> getEmailAddressList() {
            return emailAddressList;
        }

        public List<PhoneTypeAIDM> getPhoneList() {
            return phoneList;
        }
    }
}
