/*
 * Adjusts the VOID return case on every fee properties record and every payment fee properties
 * record found through their indexes. Fee properties with operation SELL gain VOID, and all other
 * operations lose it. Payment fee properties always gain VOID. Each resolved record is saved
 * whether or not its return cases changed.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeePropertiesIndex;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.PaymentFeePropertiesIndex;
import com.evtavan.xtrip.common.model.booking.commission.ReturnCase;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.update.db.BaseResourceSetupUpdateHandler;

import java.util.List;
import java.util.Optional;

import org.w3c.dom.Element;

public class UpdateFeeReturnCasesHandler extends BaseResourceSetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {

        List<FeePropertiesIndex> feePropIndices =  EntityStorage.get().search(FeePropertiesIndex.class, new SearchQuery()).getData();
        // Optional.ofNullable skips index entries whose source no longer resolves, so those
        // entries are neither changed nor saved.
        feePropIndices.forEach(propIdx -> Optional.ofNullable(EntityStorage.get().resolve(propIdx.getSource()))
                .ifPresent(propCtr -> {
                    // The check uses ==, so a null operation falls into the else branch and has
                    // VOID removed.
                    if (propCtr.getEntity().getOperation() == Operation.SELL) {
                        propCtr.getEntity().getReturnCases().add(ReturnCase.VOID);
                    } else {
                        propCtr.getEntity().getReturnCases().remove(ReturnCase.VOID);
                    }
                    EntityStorage.get().save(propCtr, true);
                }));

        List<PaymentFeePropertiesIndex> paymentFeePropIndices = EntityStorage.get().search(PaymentFeePropertiesIndex.class, new SearchQuery())
                .getData();
        paymentFeePropIndices.forEach(propIdx -> Optional.ofNullable(EntityStorage.get().resolve(propIdx.getSource()))
                .ifPresent(propCtr -> {
                    // Unlike the fee properties loop above, there is no operation check here, so
                    // every resolved payment fee properties record gets VOID.
                    propCtr.getEntity().getReturnCases().add(ReturnCase.VOID);
                    EntityStorage.get().save(propCtr, true);
                }));
    }
}
