/*
 * Collects one refund's inputs in a serializable bean. Agent, date and the forced flag are
 * replaced through setters, while fares, penalties and taxes are final lists filled in place
 * through their getters.
 */
package com.evtavan.xtrip.common.fx.model.booking;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductTax;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.profile.Person;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * How a hotel product is refunded: the agent and date, the fares returned, the penalties and
 * taxes, and whether the refund is forced.
 */
public class HotelRefundSettings implements Serializable {

    private static final long serialVersionUID = 992962017200644294L;

    private EntityReference<Person> agent;
    /**
     * java.util.Date is mutable and the getter returns the stored object, so changing the returned
     * Date changes this setting too.
     */
    private Date date;
    /**
     * The three lists start empty and are never null, so readers can iterate them without a null
     * check even when nothing was added.
     */
    private final List<HotelRefundFaresSettings> fares = new ArrayList<>();
    private final List<Penalty> penalties = new ArrayList<>();
    private final List<HotelProductTax> taxes = new ArrayList<>();
    private boolean forced;

    public EntityReference<Person> getAgent() {
        return agent;
    }

    public void setAgent(EntityReference<Person> value) {
        agent = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public List<HotelRefundFaresSettings> getFares() {
        return fares;
    }

    public List<Penalty> getPenalties() {
        return penalties;
    }

    public List<HotelProductTax> getTaxes() {
        return taxes;
    }

    public boolean isForced() {
        return forced;
    }

    public void setForced(boolean value) {
        forced = value;
    }
}
