/*
 * Gathers every choice for a join of products into one booking file as a single Serializable value
 * that the join task reads. The product map is final and is filled in place through its getter.
 * The other fields have plain setters and stay null or false until set, because nothing here sets
 * defaults or checks values.
 */
package com.evtavan.xtrip.common.fx.async;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.profile.Organization;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A join of products into a booking file: the products picked with their booking files, the
 * booking file joined into (or a new one), the client, and what is done with retail payers and
 * emptied booking files, for the user.
 */
public class JoinBookingFileCreateTaskParameters implements Serializable {

    private static final long serialVersionUID = 914530191219496231L;

    /**
     * Keyed by product uid, with each uid mapped to a reference to its booking file. LinkedHashMap
     * keeps the order in which uids were first put, and putting a uid again replaces its booking
     * file without moving it.
     */
    private final Map<String, EntityReference<BookingFile>> uidsOfSelectedProductsAndBF = new LinkedHashMap<>();
    private EntityReference<BookingFile> newBookingFile;
    /**
     * Like the other two flags, this one is false until its setter is called.
     */
    private boolean transferToNewBookingFile;
    private EntityReference<Organization> targetClient;
    private boolean changeRetailPayer;
    private boolean deleteEmptyBookingFiles;
    private String user;

    public Map<String, EntityReference<BookingFile>> getUidsOfSelectedProductsAndBF() {
        return uidsOfSelectedProductsAndBF;
    }

    public EntityReference<BookingFile> getNewBookingFile() {
        return newBookingFile;
    }

    public void setNewBookingFile(EntityReference<BookingFile> value) {
        newBookingFile = value;
    }

    public boolean isTransferToNewBookingFile() {
        return transferToNewBookingFile;
    }

    public void setTransferToNewBookingFile(boolean value) {
        transferToNewBookingFile = value;
    }

    public EntityReference<Organization> getTargetClient() {
        return targetClient;
    }

    public void setTargetClient(EntityReference<Organization> value) {
        targetClient = value;
    }

    public boolean isChangeRetailPayer() {
        return changeRetailPayer;
    }

    public void setChangeRetailPayer(boolean value) {
        changeRetailPayer = value;
    }

    public boolean isDeleteEmptyBookingFiles() {
        return deleteEmptyBookingFiles;
    }

    public void setDeleteEmptyBookingFiles(boolean value) {
        deleteEmptyBookingFiles = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        user = value;
    }
}
