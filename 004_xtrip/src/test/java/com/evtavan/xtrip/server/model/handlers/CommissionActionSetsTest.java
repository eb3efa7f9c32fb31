/*
 * Tests two commission action sets. The taxi action set must reject a sale fee for a refunded taxi
 * product. The rule settings action set must lower the one filled cell of a form-of-payment
 * percent matrix and leave the empty cells null.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.rules.standard.Actions;
import com.evtavan.xtrip.common.model.rules.standard.RuleResultValue;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.rules.RuleResult;
import com.evtavan.xtrip.common.rules.RuleSettings;
import com.evtavan.xtrip.common.rules.elements.RuleProxy;
import org.junit.Assert;
import org.junit.Test;

public class CommissionActionSetsTest {

    /** A voluntary taxi refund takes refund fees only, not the fees of the sale. */
    @Test
    public void saleFeeDoesNotApplyToAnOrdinaryTaxiRefund() {
        TaxiProduct taxi = new TaxiProduct();
        taxi.setStatus(ProductStatus.REFUND);
        FeeProperties saleFee = new FeeProperties();
        saleFee.setOperation(Operation.SELL);
        // An empty rule proxy is enough, since only the product's status and the fee's operation
        // decide the outcome.
        TaxiProductActionSet actions = new TaxiProductActionSet(new RuleProxy<>(), taxi);
        Assert.assertFalse(actions.accept(saleFee));
    }

    /** Empty cells of a payment-form matrix stay empty; the filled cell is reduced. */
    @Test
    public void reducedPercentKeepsEmptyCellsOfFopMatrix() {
        // The matrix is sized payment types by target types, and only cell [0][0] is filled, with
        // the "%" code beside it.
        Double[][] values = new Double[RulesHelper.paymentTypes.length][RulesHelper.targetTypes.length];
        String[][] codes = new String[RulesHelper.paymentTypes.length][RulesHelper.targetTypes.length];
        values[0][0] = 10.0;
        codes[0][0] = "%";
        RuleResultValue rrv = new RuleResultValue();
        rrv.setFopValues(new Object[]{values, codes});
        RuleSettings rs = new RuleSettings();
        rs.getResults().add(new RuleResult(Actions.FOP_COMMISSION, rrv));
        RuleSettingsActionSet actions = new RuleSettingsActionSet(rs, new RuleProxy<>());
        actions.setReducedPercent(3);
        // The value is read back from rs itself, so updateResults writes into the settings it was
        // given: 10 reduced by 3 gives 7.
        actions.updateResults();
        Double[][] reduced = (Double[][]) ((RuleResultValue) rs.getResults().get(0).getValue()).getFopValues()[0];
        Assert.assertEquals(7.0, reduced[0][0], 0.0001);
        // Cell [0][1] must exist, so targetTypes needs at least two entries; its null must survive
        // the update.
        Assert.assertNull(reduced[0][1]);
    }
}
