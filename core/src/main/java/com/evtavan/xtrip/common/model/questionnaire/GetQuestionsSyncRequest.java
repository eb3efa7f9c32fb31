/*
 * Asks for the questions created after sinceDate, sending that single date field as XML.
 */
package com.evtavan.xtrip.common.model.questionnaire;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Request for the questions created after the given date.
 */
public class GetQuestionsSyncRequest implements XSerializable {

    private Date sinceDate;

    public Date getSinceDate() {
        return sinceDate;
    }

    public void setSinceDate(Date value) {
        sinceDate = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        XHelper.writeDate(elm, "sinceDate", sinceDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // The date is read back under the same "sinceDate" name that toXML writes.
        sinceDate = XHelper.readDate(elm, "sinceDate");
    }
}
