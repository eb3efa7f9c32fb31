/*
 * One cell of a date matrix: a departure date, a return date and the best price found for that
 * pair, serialized after the base identity's data.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.xml.XHelper;

import java.time.LocalDate;

import org.w3c.dom.Element;

/**
 * Best price of a matrix of departure and return dates.
 */
public class SimpleMatrixElement extends BaseIdentity {

    private static final long serialVersionUID = 1064892076507366895L;

    /**
     * The two dates are independent fields; nothing requires dateTo to follow dateFrom, and either
     * may be null.
     */
    private LocalDate dateFrom;
    private LocalDate dateTo;
    /**
     * bestPrice holds the Money object it is given, and nothing here compares it with the prices
     * of other cells.
     */
    private Money bestPrice;

    public LocalDate getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(LocalDate value) {
        dateFrom = value;
    }

    public LocalDate getDateTo() {
        return dateTo;
    }

    public void setDateTo(LocalDate value) {
        dateTo = value;
    }

    public Money getBestPrice() {
        return bestPrice;
    }

    public void setBestPrice(Money value) {
        bestPrice = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "dateFrom", dateFrom);
        XHelper.writeObject(elm, "dateTo", dateTo);
        XHelper.writeObject(elm, "bestPrice", bestPrice);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        dateFrom = XHelper.readObject(elm, "dateFrom");
        dateTo = XHelper.readObject(elm, "dateTo");
        bestPrice = XHelper.readObject(elm, "bestPrice");
    }
}
