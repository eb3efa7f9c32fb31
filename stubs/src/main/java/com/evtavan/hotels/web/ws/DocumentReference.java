package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * document (image) of a hotel or room: its id, category, title, type, legal note and provider.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentReference {

    private String uid;
    private DocumentCategory category;
    private String legalNote;
    private String mimeType;
    private String title;
    private Provider provider;

    public String getUid() {
        return uid;
    }

    public DocumentCategory getCategory() {
        return category;
    }

    public String getLegalNote() {
        return legalNote;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public Provider getProvider() {
        return provider;
    }
}
