package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * A Sabre profile the reservation or a passenger refers to: its type and unique id.
 */
public class ProfileIndex {

    private ProfileIndexType type;
    private String uniqueId;

    public ProfileIndexType getType() {
        return type;
    }

    public void setType(ProfileIndexType value) {
        type = value;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String value) {
        uniqueId = value;
    }


    /**
     * The no-argument constructor leaves type and uniqueId null until the setters fill them.
     */
    public ProfileIndex() {
    }

    public ProfileIndex(ProfileIndexType type, String uniqueId) {
        this.type = type;
        this.uniqueId = uniqueId;
    }
}
