/*
 * Records a letter of authority: its name, number and date, the period it is valid in, and the
 * person positions and finance document types it lists. All of it is serialized to and from XML.
 * Each scalar field maps to one element through the date and string helpers, and the two lists are
 * written as collections. On read, each list is cleared and then refilled from the element of the
 * same name.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.booking.FinanceDocumentType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PersonPosition;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.w3c.dom.Element;

/**
 * AuthorityLetter
 */
public class AuthorityLetter extends BaseIdentity {

    private static final long serialVersionUID = 438868913225518313L;

    private Date startDate;
    private Date endDate;
    /**
     * Both lists are final and exposed directly by their getters, so they are edited in place and
     * never replaced.
     */
    private final List<DictionaryReference<PersonPosition>> positions = new ArrayList<>();
    private final List<FinanceDocumentType> financeDocumentTypes = new ArrayList<>();
    private String name;
    private String number;
    private Date date;

    public AuthorityLetter() {
        super();
    }

    public AuthorityLetter(String uid) {
        super(uid);
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        endDate = value;
    }

    public List<DictionaryReference<PersonPosition>> getPositions() {
        return positions;
    }

    public List<FinanceDocumentType> getFinanceDocumentTypes() {
        return financeDocumentTypes;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // Dates go through writeDate/readDate and strings through writeString/readString, and each
        // pair uses the same element name on both sides.
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
        XHelper.writeCollection(elm, "positions", positions);
        XHelper.writeCollection(elm, "financeDocumentTypes", financeDocumentTypes);
        XHelper.writeString(elm, "name", name);
        XHelper.writeString(elm, "number", number);
        XHelper.writeDate(elm, "date", date);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
        positions.clear();
        List<DictionaryReference<PersonPosition>> positionsValue = XHelper.readCollection(elm, "positions");
        // When readCollection gives null, the list stays empty after the clear above. An absent
        // collection therefore leaves an empty list instead of reaching addAll with null.
        if (positionsValue != null) {
            positions.addAll(positionsValue);
        }
        // This uses the same clear-then-refill pattern as positions, so a repeated fromXML call
        // does not duplicate finance document types.
        financeDocumentTypes.clear();
        List<FinanceDocumentType> financeDocumentTypesValue = XHelper.readCollection(elm, "financeDocumentTypes");
        if (financeDocumentTypesValue != null) {
            financeDocumentTypes.addAll(financeDocumentTypesValue);
        }
        name = XHelper.readString(elm, "name");
        number = XHelper.readString(elm, "number");
        date = XHelper.readDate(elm, "date");
    }
}
