/*
 * Checks that a hidden fee on the vendor contract reaches the client relation and enlarges the
 * base of a percentage client fee. A vendor contract from the BSP to the agency carries a fixed
 * 100 RUB hidden fee. A client contract from the agency to the client carries a 2% fee on the
 * total, rounded up to a step of 1. After the rules run on a 100 adult fare, the client relation
 * must list both commissions in that order.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.commission.CalculationBasis;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.CommissionCategory;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.test.TestFlightBuilder;
import com.evtavan.xtrip.server.model.test.TestCommissionCategoryBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestFeePropertiesBuilder;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FlightHiddenFeeAsTaxTest extends FlightCommissionsTestBase {

    @Test
    public void testHiddenFees() throws Throwable {
        createProfiles();

        DictionaryReference<CommissionCategory> cat1Ref=new TestCommissionCategoryBuilder()
                .code("cat1")
                .translation("category1").create();
        DictionaryReference<CommissionCategory> cat2Ref=new TestCommissionCategoryBuilder()
                .code("cat2")
                .translation("category2").create();

        // Marked hidden and charged to the client, so the test expects it among the client
        // relation's commissions and not only on the vendor side.
        EntityReference<FeeProperties> hiddenFeeRef=new TestFeePropertiesBuilder()
                .displayName("Hidden Fee")
                .calculationType(CalculationType.TICKET)
                .calculationType(Operation.SELL)
                .hidden(true, "RVI")
                .category(cat2Ref)
                .chargeToClient(true)
                .create().toReference();
        // The TOTAL basis makes this fee a percentage of the whole price, and the test expects a
        // hidden fee charged to the client to count toward that price.
        EntityReference<FeeProperties> standardFeeRef=new TestFeePropertiesBuilder()
                .displayName("Standard")
                .calculationType(CalculationType.TICKET)
                .basis(CalculationBasis.TOTAL)
                .roundingMode(RoundingMode.UP)
                .roundingValue(RoundingValue.V_1)
                .calculationType(Operation.SELL)
                .category(cat1Ref)
                .create().toReference();
        new TestContractBuilderBuilder()
                .contractType(ContractType.VENDOR)
                .name("Vendor Contract")
                .blankOwner(bsp)
                .supplier(bsp)
                .customer(agency)
                .airFee(100, "RUB", hiddenFeeRef)
                .create();
        new TestContractBuilderBuilder()
                .contractType(ContractType.CLIENT)
                .name("Client Contract")
                .supplier(agency)
                .customer(client)
                .airFee(2, "%", standardFeeRef)
                .create();
        // Only the blank owner and one adult fare of 100 are set, so the BSP vendor contract and
        // the agency client contract are the fee sources.
        Flight flight=new TestFlightBuilder()
                .blankOwner(bsp)
                .fare(100, DictHelper.getAdultPassengerType())
                .getEntity();

        applyRules(flight);
        List<GdsCommission> commissions= FlightHelper.getContractRelation(flight, ContractType.CLIENT,
                DictHelper.getAdultPassengerType()).getCommissions();
        Assert.assertEquals(2, commissions.size());
        GdsCommission c;
        // The first commission is the hidden fee, passed to the client at its full 100.
        c=commissions.get(0);
        Assert.assertEquals(100,c.getEquivalentAmount().doubleValue(), 1e-3);
        // A basis of 200 is the 100 fare plus the 100 hidden fee. 2% of 200 is 4, and rounding up
        // with zero decimals keeps 4, matching the UP rounding to a step of 1 on the standard fee.
        BigDecimal basis=BigDecimal.valueOf(200);
        c=commissions.get(1);
        Assert.assertEquals(BigDecimal.valueOf(2).multiply(basis).divide(BigDecimal.valueOf(100), 0, java.math.RoundingMode.UP)
                .doubleValue(), c.getEquivalentAmount().doubleValue(), 1e-3);
    }

}
