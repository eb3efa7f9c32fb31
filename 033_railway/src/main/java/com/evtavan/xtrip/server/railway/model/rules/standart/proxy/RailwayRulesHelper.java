/*
 * Static helpers for the railway rules: they copy forms of payment between the railway form and
 * the general product form in both directions, and turn a blank owner reference into the strings
 * rules can match. toGeneralFops builds a new list, while fromGeneralFops rewrites the caller's
 * railway list in place so it matches the general list.
 */
package com.evtavan.xtrip.server.railway.model.rules.standart.proxy;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RailwayRulesHelper {

    static final Logger log = LoggerFactory.getLogger(RailwayRulesHelper.class);


    /**
     * Returns the product's system number, which is null when the product has none.
     */
    static String getProductTitle(RailwayProduct product) {
        return product.getSystemNumber() != null ? product.getSystemNumber() : null;
    }


    /**
     * Builds one new general form of payment per railway one, in the same order; the Money amount
     * becomes its plain value, or null, and the commissions are added to the new item's own list.
     */
    public static List<GeneralProductFop> toGeneralFops(List<RailwayProductFop> fops) {
        ArrayList<GeneralProductFop> result = new ArrayList<>();
        for (RailwayProductFop fop : fops) {
            GeneralProductFop item = new GeneralProductFop();
            item.setUid(fop.getUid());
            item.setAgent(fop.getAgent());
            item.setCard(fop.getCard());
            item.setEquivalentAmount(fop.getAmount() != null ? fop.getAmount().getValue() : null);
            item.setOperationDate(fop.getOperationDate());
            item.setPassengerStatus(fop.getPassengerStatus());
            item.setRelatedTicketNumber(fop.getRelatedTicketNumber());
            item.setType(fop.getType());
            item.setPayer(fop.getPayer());
            item.getCommissions().addAll(fop.getCommissions());
            result.add(item);
        }
        return result;
    }

    /**
     * Rebuilds the railway list in the order of the relation's general list. An entry found for
     * the same uid is updated, otherwise a new one is made with that uid. Railway entries whose
     * uid is not in the relation are dropped. Passenger status is not written here, so an updated
     * entry keeps its own and a new one has none set.
     */
    public static void fromGeneralFops(GeneralProductContractRelationData relation, List<RailwayProductFop> fops) {
        List<GeneralProductFop> generalFops = relation.getFops();
        List<RailwayProductFop> newFops = new ArrayList<>();
        for (GeneralProductFop fop : generalFops) {
            RailwayProductFop item = CollectionUtil.find(fops, fop.getUid());
            if (item == null) {
                item = new RailwayProductFop();
                item.setUid(fop.getUid());
            }
            item.setAgent(fop.getAgent());
            item.setCard(fop.getCard());
            // The currency is the relation's, or the local currency when none is set; e.g. an
            // equivalent amount of 150 with no relation currency becomes 150.0 in the local
            // currency, and a null amount stays null.
            item.setAmount(fop.getEquivalentAmount() != null ? SystemHelper.getMoney(fop.getEquivalentAmount().doubleValue(),
                    relation.getGeneralData().getCurrency() != null ? relation.getGeneralData().getCurrency().getCode() :
                            DictHelper.getLocalCurrency()) : null);

            item.setOperationDate(fop.getOperationDate());
            item.setRelatedTicketNumber(fop.getRelatedTicketNumber());
            item.setType(fop.getType());
            // Clearing first stops an updated entry from keeping its old commissions next to the
            // copied ones.
            item.getCommissions().clear();
            item.setPayer(fop.getPayer());
            item.getCommissions().addAll(fop.getCommissions());
            newFops.add(item);
        }
        // Results are gathered in newFops first so the lookup above still searches the original
        // list; only then is the caller's list replaced in place.
        fops.clear();
        fops.addAll(newFops);
    }

    /**
     * An unresolved reference gives an empty set; otherwise the set holds the organization's code
     * and every value of its short and full names, with repeats removed.
     */
    public static Set<String> getBlankOwnerValues(EntityReference<Organization> blankOwnerRef) {
        Set<String> result = new HashSet<>();
        EntityContainer<Organization> blankOwnerCtr = EntityStorage.get().resolve(blankOwnerRef);
        if(blankOwnerCtr != null) {
            Organization blankOwner = blankOwnerCtr.getEntity();
            result.add(blankOwner.getCode());
            result.addAll(blankOwner.getShortName().getValues().values());
            result.addAll(blankOwner.getFullName().getValues().values());
        }
        return result;
    }
}
