/*
 * Carries the inputs for the frequent-flyer request: the booking locator and surname, the
 * travellers, their cards, and the booking's passengers and segments. Cards are stored per
 * traveller uid, so travellers that share a uid share one card set.
 */
package com.evtavan.xtrip.server.gds.sirena2000.addFFInfo;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.AirlineBonusCard;
import com.evtavan.xtrip.server.gds.sirena2000.model.Pnr;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AddFFInfoRequestParameters {
    private String regnum;
    private String surname;
    /**
     * Handed out as is by getTravellers, so callers fill it through that getter; as a set it drops
     * travellers that are equal.
     */
    private final Collection<Traveller> travellers = new HashSet<>();
    /**
     * Keyed by traveller uid; each value is a set, so a card equal to one already added for that
     * uid is not stored twice.
     */
    private final Map<String, Collection<AirlineBonusCard>> cards = new HashMap<>();
    /**
     * Null until set; the request builder iterates it, as it does the segments.
     */
    private List<Pnr.Passengers.Passenger> passengers;
    private List<Pnr.Segments.Segment> segments;

    public String getRegnum() {
        return regnum;
    }

    public void setRegnum(String value) {
        this.regnum = value;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String value) {
        this.surname = value;
    }

    public Collection<Traveller> getTravellers() {
        return travellers;
    }

    public void addCard(Traveller traveller, AirlineBonusCard card){
        if(!cards.containsKey(traveller.getUid())){
            cards.put(traveller.getUid(), new HashSet<>());
        }
        cards.get(traveller.getUid()).add(card);
    }

    /**
     * A traveller without cards gets an empty immutable set rather than null.
     */
    public Collection<AirlineBonusCard> getCards(Traveller traveller){
        return cards.containsKey(traveller.getUid()) ? cards.get(traveller.getUid()) : Collections.emptySet();
    }

    public List<Pnr.Passengers.Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Pnr.Passengers.Passenger> value) {
        this.passengers = value;
    }

    public List<Pnr.Segments.Segment> getSegments() {
        return segments;
    }

    public void setSegments(List<Pnr.Segments.Segment> value) {
        this.segments = value;
    }
}
