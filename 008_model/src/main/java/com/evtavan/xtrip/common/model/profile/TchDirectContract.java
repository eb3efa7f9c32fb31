/*
 * Records one direct contract that a customer holds with an airline: its number, the airline
 * reference, and a start and end date. toXML writes the base identity and then these four values,
 * using writeDate for the two dates. fromXML reads them back by the same element names with
 * readDate, so the writer and reader for each name must stay paired.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * Direct contract of a customer registered in TCH.
 */
public class TchDirectContract extends BaseIdentity {

    private static final long serialVersionUID = 317182655987645032L;

    private String contractNumber;
    private DictionaryReference<Airline> airline;
    /**
     * Start and end are separate Date values; nothing here checks that the start comes before the
     * end or that either one is set.
     */
    private Date startDate;
    private Date endDate;

    public TchDirectContract() {
        super();
    }

    public TchDirectContract(String uid) {
        super(uid);
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String value) {
        contractNumber = value;
    }

    public DictionaryReference<Airline> getAirline() {
        return airline;
    }

    public void setAirline(DictionaryReference<Airline> value) {
        airline = value;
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

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "contractNumber", contractNumber);
        XHelper.writeObject(elm, "airline", airline);
        XHelper.writeDate(elm, "startDate", startDate);
        XHelper.writeDate(elm, "endDate", endDate);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Read order follows toXML; a Date element read with readObject instead of readDate would
        // no longer pair with writeDate.
        contractNumber = XHelper.readObject(elm, "contractNumber");
        airline = XHelper.readObject(elm, "airline");
        startDate = XHelper.readDate(elm, "startDate");
        endDate = XHelper.readDate(elm, "endDate");
    }
}
