/*
 * Indexes the payment cards of organization and person profiles, adding one CardIndexData per
 * card. create dispatches on the concrete profile type; any other profile type adds nothing. The
 * helper copies the card's fields and builds the search text from the vendor and the name on the
 * card. The number is stored and aggregated only when it is masked with '*'.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.Card;
import com.evtavan.xtrip.common.model.profile.CardIndex;
import com.evtavan.xtrip.common.model.profile.CardIndexData;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.List;

public class CardIndexHandler implements IndexHandler<BaseProfile, CardIndex> {
    @Override
    public Class<? extends BaseIndexData<BaseProfile, CardIndex>> getDataClass() {
        return CardIndexData.class;
    }
    @Override
    public Class<CardIndex> getIndexClass() {
        return CardIndex.class;
    }

    @Override
    public Class<BaseProfile> getEntityType() {
        return BaseProfile.class;
    }

    @Override
    public void create(EntityContainer<BaseProfile> etc, Collection<BaseIndexData<BaseProfile, CardIndex>> indexes) throws Exception {
        if (etc.getEntity() instanceof Organization) {
            create(((Organization) etc.getEntity()).getCards(), indexes);
        } else if (etc.getEntity() instanceof Person) {
            create(((Person) etc.getEntity()).getCards(), indexes);
        }
    }

    private void create(List<Card> cards, Collection<BaseIndexData<BaseProfile, CardIndex>> indexes) {
        DataAggregator aggregator = new DataAggregator();
        for (Card c : cards) {
            CardIndexData data = new CardIndexData();
            data.setNavigationKey(c.getUid());
            if (c.getNumber()!=null && c.getNumber().contains("*")) {
                data.setNumber(c.getNumber());
                aggregator.aggregate(c.getNumber());
                // Both forms are aggregated so either can be searched; for example, "4111****1111"
                // also adds "411100001111".
                aggregator.aggregate(c.getNumber().replaceAll("\\*", "0"));
            }
            data.setVendor(c.getVendor());
            data.setNameOnCard(c.getNameOnCard());
            data.setExpiration(c.getExpiration());
            data.setRemarks(c.getRemarks());
            data.setCirUid(c.getCirUid());
            data.setToRemove(c.isToRemove());
            aggregator.aggregate(c.getVendor());
            aggregator.aggregate(c.getNameOnCard());
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
            // Reset after each card so the next card's search text starts empty.
            aggregator.reset();
        }
    }
}
