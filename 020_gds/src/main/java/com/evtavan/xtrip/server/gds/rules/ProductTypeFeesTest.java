/*
 * Checks that a fee limited to certain product types applies only when the product matches. The
 * client contract from the agency to the client carries two 2% fees with the same basis and
 * rounding. They differ only in category and product type: AEROEXPRESS for the first and
 * AIR_TICKET for the second. After the rules run on a flight with one adult fare of 100, the
 * client relation must hold only the AIR_TICKET fee.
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
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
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

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class ProductTypeFeesTest extends FlightCommissionsTestBase {

    @Test
    public void testProductTypes() throws Throwable {
        createProfiles();

        DictionaryReference<CommissionCategory> cat1Ref=new TestCommissionCategoryBuilder()
                .code("cat1")
                .translation("Category 1").create();
        DictionaryReference<CommissionCategory> cat2Ref=new TestCommissionCategoryBuilder()
                .code("cat 2")
                .translation("Category 2").create();

        // Limited to AEROEXPRESS, so the test expects this fee to be skipped for the flight.
        EntityReference<FeeProperties> fee1Prop=new TestFeePropertiesBuilder()
                .displayName("Fee 1")
                .calculationType(CalculationType.TICKET)
                .basis(CalculationBasis.TOTAL)
                .roundingMode(RoundingMode.UP)
                .roundingValue(RoundingValue.V_1)
                .calculationType(Operation.SELL)
                .category(cat1Ref)
                .productTypes(ProductType.AEROEXPRESS)
                .create().toReference();
        // Limited to AIR_TICKET, the fee the test expects to apply; its own category keeps the two
        // fees apart.
        EntityReference<FeeProperties> fee2Prop=new TestFeePropertiesBuilder()
                .displayName("Fee 2")
                .calculationType(CalculationType.TICKET)
                .basis(CalculationBasis.TOTAL)
                .roundingMode(RoundingMode.UP)
                .roundingValue(RoundingValue.V_1)
                .calculationType(Operation.SELL)
                .category(cat2Ref)
                .productTypes(ProductType.AIR_TICKET)
                .create().toReference();

        // Both fees sit on the same contract at the same rate, so any difference in the result
        // comes from product type alone.
        new TestContractBuilderBuilder()
                .contractType(ContractType.CLIENT)
                .name("Client Contract")
                .supplier(agency)
                .customer(client)
                .airFee(2, "%", fee1Prop)
                .airFee(2, "%", fee2Prop)
                .create();
        Flight flight= new TestFlightBuilder()
                .blankOwner(bsp)
                .fare(100, DictHelper.getAdultPassengerType())
                .getEntity();
        applyRules(flight);

        List<GdsCommission> commissions=FlightHelper.getContractRelation(flight, ContractType.CLIENT,
                DictHelper.getAdultPassengerType()).getCommissions();
        // A count of exactly one proves both that the matching fee applies and that the other one
        // is dropped.
        Assert.assertEquals(1, commissions.size());
        // Compares the commission's properties with the AIR_TICKET fee reference to show which of
        // the two fees remained.
        Assert.assertEquals(fee2Prop, commissions.get(0).getCommissionProperties());
    }
}
