/*
 * Mutable holder for one parsed Express record: its text, transaction type, issue date, system
 * number and travellers. Values are set one by one through setters, and travellers are added
 * through the list returned by getTravellers. toString builds a multi-line "key -> value" dump
 * that leaves out the text. Each traveller appears as a nested block, with its passport nested
 * inside it when present. The blocks are formatted by DebugUtil.decorate.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.railway.parsers.TransactionType;
import com.evtavan.xtrip.common.util.DebugUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class ExpressData {
    /**
     * The record's text; toString does not print it.
     */
    private String content;
    private TransactionType transactionType;
    private Date issueDate;
    private String systemNumber;
    /**
     * Final and created with the object, so the list is never null and is filled in place.
     */
    private final List<Traveller> travellers = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    public String getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(String systemNumber) {
        this.systemNumber = systemNumber;
    }

    /**
     * Returns the internal list itself, so a caller's additions or removals change this object.
     */
    public List<Traveller> getTravellers() {
        return travellers;
    }

    /**
     * Prints name and Cyrillic name on separate lines. A passport block is appended only when the
     * passport is non-null.
     */
    private String toString(Traveller traveller){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("name -> " + traveller.getName());
        stringBuilder.append("\n");
        stringBuilder.append("cyrillicName -> " + traveller.getCyrillicName());
        if(traveller.getPassport() != null){
            stringBuilder.append("\n");
            stringBuilder.append(DebugUtil.decorate(toString(traveller.getPassport()), null, "passport", true));
        }
        return stringBuilder.toString();
    }

    /**
     * One field per line. A null field prints as "null" through string concatenation rather than
     * failing.
     */
    private String toString(Passport passport){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("type -> " + passport.getType());
        stringBuilder.append("\n");
        stringBuilder.append("lastName -> " + passport.getLastName());
        stringBuilder.append("\n");
        stringBuilder.append("firstName -> " + passport.getFirstName());
        stringBuilder.append("\n");
        stringBuilder.append("middleName -> " + passport.getMiddleName());
        stringBuilder.append("\n");
        stringBuilder.append("number -> " + passport.getNumber());
        stringBuilder.append("\n");
        stringBuilder.append("birthday -> " + passport.getBirthday());
        stringBuilder.append("\n");
        stringBuilder.append("gender -> " + passport.getGender());
        stringBuilder.append("\n");
        stringBuilder.append("citizenship -> " + passport.getCitizenship());
        return stringBuilder.toString();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("transactionType -> " + transactionType);
        stringBuilder.append("\n");
        stringBuilder.append("issueDate -> " + issueDate);
        stringBuilder.append("\n");
        stringBuilder.append("systemNumber -> " + systemNumber);
        stringBuilder.append("\n");
        stringBuilder.append(DebugUtil.decorate(travellers.stream().map(value -> toString(value)).collect(Collectors.toList()), null, "travellers", true));
        return stringBuilder.toString();
    }
}
