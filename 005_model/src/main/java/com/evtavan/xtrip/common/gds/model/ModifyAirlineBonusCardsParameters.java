/*
 * Groups one batch of bonus card changes as three sets: parameters for new cards, existing booking
 * cards to update, and uids of cards to delete. Callers fill the live sets returned by the
 * getters. The sets are copied to and from XML after the inherited fields.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.BookingAirlineBonusCard;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Changes of the airline bonus cards of a reservation's travellers: cards to add, to update and to delete.
 */
public class ModifyAirlineBonusCardsParameters extends BaseIdentity {

    private static final long serialVersionUID = 959415151030837332L;

    /**
     * Final LinkedHashSets keep insertion order and drop duplicates as judged by each element's
     * equals.
     */
    private final Set<AirlineBonusCardParameters> cardsToAdd = new LinkedHashSet<>();
    private final Set<BookingAirlineBonusCard> cardsToUpdate = new LinkedHashSet<>();
    private final Set<String> cardUidsToDelete = new LinkedHashSet<>();

    public Set<AirlineBonusCardParameters> getCardsToAdd() {
        return cardsToAdd;
    }

    public Set<BookingAirlineBonusCard> getCardsToUpdate() {
        return cardsToUpdate;
    }

    public Set<String> getCardUidsToDelete() {
        return cardUidsToDelete;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "cardsToAdd", cardsToAdd);
        XHelper.writeCollection(elm, "cardsToUpdate", cardsToUpdate);
        XHelper.writeCollection(elm, "cardUidsToDelete", cardUidsToDelete);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each set is cleared before refilling, so reading into a reused object replaces its
        // contents rather than merging.
        cardsToAdd.clear();
        cardsToAdd.addAll(XHelper.<AirlineBonusCardParameters>readCollection(elm, "cardsToAdd"));
        cardsToUpdate.clear();
        cardsToUpdate.addAll(XHelper.<BookingAirlineBonusCard>readCollection(elm, "cardsToUpdate"));
        cardUidsToDelete.clear();
        cardUidsToDelete.addAll(XHelper.<String>readCollection(elm, "cardUidsToDelete"));
    }
}
