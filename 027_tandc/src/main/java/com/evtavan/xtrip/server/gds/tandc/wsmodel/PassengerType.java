/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Passenger of a request. The identity document and loyalty lists start empty and have no setters,
 * so callers add to the lists the getters return.
 */
public class PassengerType {
    private String passengerID;
    private String pTC;
    private String citizenshipCountryCode;
    private List<IdentityDocumentType> identityDocumentList = new ArrayList<>();
    private String contactInfoRef;
    private List<LoyaltyProgramAccountType> loyaltyProgramAccountList = new ArrayList<>();
    /**
     * The FOID is only written; no getter exists for it here.
     */
    private FOID fOID;

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public String getPTC() {
        return pTC;
    }

    public void setPTC(String pTC) {
        this.pTC = pTC;
    }

    public void setCitizenshipCountryCode(String citizenshipCountryCode) {
        this.citizenshipCountryCode = citizenshipCountryCode;
    }

    public List<IdentityDocumentType> getIdentityDocumentList() {
        return identityDocumentList;
    }

    public void setContactInfoRef(String contactInfoRef) {
        this.contactInfoRef = contactInfoRef;
    }

    public List<LoyaltyProgramAccountType> getLoyaltyProgramAccountList() {
        return loyaltyProgramAccountList;
    }

    public void setFOID(FOID fOID) {
        this.fOID = fOID;
    }
}
