/*
 * Holds payer data for export: identifying strings, a foreign flag, and six name lists of
 * L10nStringItemExport. The scalar members can be reached by member id through getValue and
 * setValue, and other ids go to BaseEntityExport. The lists are final, start empty and are
 * returned live by their getters, so they are filled by adding to what the getters return.
 */
package com.evtavan.xtrip.common.model.export.finance.v2;

import com.evtavan.xtrip.common.model.export.BaseEntityExport;
import com.evtavan.xtrip.common.model.export.booking.v2.L10nStringItemExport;

import java.util.ArrayList;
import java.util.List;

public class FinancePayerExport extends BaseEntityExport {


    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        uid = value;
    }

    private String uid;


    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    private String code;


    public String getType() {
        return type;
    }

    public void setType(String value) {
        type = value;
    }

    /**
     * Here type is a plain String, unlike the ObjectReferenceExport type in the document and
     * passport exports, so setValue("type", ...) needs a String.
     */
    private String type;


    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String value) {
        registrationId = value;
    }

    private String registrationId;


    public String getKpp() {
        return kpp;
    }

    public void setKpp(String value) {
        kpp = value;
    }

    private String kpp;


    public Boolean getForeign() {
        return foreign;
    }

    public void setForeign(Boolean value) {
        foreign = value;
    }

    /**
     * foreign is a nullable Boolean, so an unset payer gives null, not false.
     */
    private Boolean foreign;


    public String getBeneficiaryCode() {
        return beneficiaryCode;
    }

    public void setBeneficiaryCode(String value) {
        beneficiaryCode = value;
    }

    private String beneficiaryCode;


    /**
     * This and the five name lists after it are created with the object, never reassigned, and
     * returned by reference by their getters.
     */
    private final List<L10nStringItemExport> shortName = new ArrayList<>();

    public List<L10nStringItemExport> getShortName() {
        return shortName;
    }

    private final List<L10nStringItemExport> fullName = new ArrayList<>();

    public List<L10nStringItemExport> getFullName() {
        return fullName;
    }

    private final List<L10nStringItemExport> lastName = new ArrayList<>();

    public List<L10nStringItemExport> getLastName() {
        return lastName;
    }

    private final List<L10nStringItemExport> firstName = new ArrayList<>();

    public List<L10nStringItemExport> getFirstName() {
        return firstName;
    }

    private final List<L10nStringItemExport> middleName = new ArrayList<>();

    public List<L10nStringItemExport> getMiddleName() {
        return middleName;
    }

    private final List<L10nStringItemExport> secondName = new ArrayList<>();

    public List<L10nStringItemExport> getSecondName() {
        return secondName;
    }

    /**
     * Checks the seven scalar ids, then the six list ids. getValue("kpp") returns the kpp string,
     * getValue("shortName") returns the list itself, and an unmatched or null id goes to
     * super.getValue.
     */
    @Override
    public Object getValue(String memberId) {
        if ("uid".equals(memberId))
            return uid;
        if ("code".equals(memberId))
            return code;
        if ("type".equals(memberId))
            return type;
        if ("registrationId".equals(memberId))
            return registrationId;
        if ("kpp".equals(memberId))
            return kpp;
        if ("foreign".equals(memberId))
            return foreign;
        if ("beneficiaryCode".equals(memberId))
            return beneficiaryCode;
        if ("shortName".equals(memberId))
            return shortName;
        if ("fullName".equals(memberId))
            return fullName;
        if ("lastName".equals(memberId))
            return lastName;
        if ("firstName".equals(memberId))
            return firstName;
        if ("middleName".equals(memberId))
            return middleName;
        if ("secondName".equals(memberId))
            return secondName;
        return super.getValue(memberId);
    }

    /**
     * Assigns the seven scalar members with casts. The six list ids, along with unknown ids, fall
     * through to super.setValue. A Boolean for "code" or a String for "foreign" throws
     * ClassCastException.
     */
    @Override
    public void setValue(String memberId, Object value) {
        if ("uid".equals(memberId)) {
            uid = (String) value;
        } else if ("code".equals(memberId)) {
            code = (String) value;
        } else if ("type".equals(memberId)) {
            type = (String) value;
        } else if ("registrationId".equals(memberId)) {
            registrationId = (String) value;
        } else if ("kpp".equals(memberId)) {
            kpp = (String) value;
        } else if ("foreign".equals(memberId)) {
            foreign = (Boolean) value;
        } else if ("beneficiaryCode".equals(memberId)) {
            beneficiaryCode = (String) value;
        } else {
            super.setValue(memberId, value);
        }
    }
}
