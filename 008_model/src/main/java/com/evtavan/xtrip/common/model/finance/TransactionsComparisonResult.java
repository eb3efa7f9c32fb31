/*
 * Carries two lists of EntityContainer-wrapped transactions, one of transactions to create and one
 * of transactions to delete. It writes and reads both lists through XML after the BaseIdentity
 * fields.
 */
package com.evtavan.xtrip.common.model.finance;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;

/**
 * Transactions comparison result.
 */
public class TransactionsComparisonResult extends BaseIdentity {

    private static final long serialVersionUID = 4164049144317607630L;

    /**
     * Both lists are final and their getters return them live, so callers fill them in place;
     * there are no setters.
     */
    private final List<EntityContainer<Transaction>> transactionsToCreate = new ArrayList<>();
    private final List<EntityContainer<Transaction>> transactionsToDelete = new ArrayList<>();

    public List<EntityContainer<Transaction>> getTransactionsToCreate() {
        return transactionsToCreate;
    }

    public List<EntityContainer<Transaction>> getTransactionsToDelete() {
        return transactionsToDelete;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "transactionsToCreate", transactionsToCreate);
        XHelper.writeCollection(elm, "transactionsToDelete", transactionsToDelete);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Each list is cleared before refilling so a reused instance drops earlier entries. A null
        // from readCollection leaves that list empty, since addAll(null) would throw
        // NullPointerException.
        transactionsToCreate.clear();
        List<EntityContainer<Transaction>> transactionsToCreateValue = XHelper.readCollection(elm, "transactionsToCreate");
        if (transactionsToCreateValue != null) {
            transactionsToCreate.addAll(transactionsToCreateValue);
        }
        transactionsToDelete.clear();
        List<EntityContainer<Transaction>> transactionsToDeleteValue = XHelper.readCollection(elm, "transactionsToDelete");
        if (transactionsToDeleteValue != null) {
            transactionsToDelete.addAll(transactionsToDeleteValue);
        }
    }
}
