package ru.corteos;

/**
 * Stand-in for the Corteos web service's message class (not served by any registry): a contact of a
 * person: its id, type (mobile, email) and content.
 */
public class OrchestratedPersonContact {

    private String idContact;
    private String contactType;
    private String contactContent;

    public String getIdContact() {
        return idContact;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String value) {
        contactType = value;
    }

    public String getContactContent() {
        return contactContent;
    }

    public void setContactContent(String value) {
        contactContent = value;
    }

    public void setIdContact(String value) {
        idContact = value;
    }
}
