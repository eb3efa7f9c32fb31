/*
 * Checks how a ruble fee is converted when the client pays in euro. An IATA rate between EUR and
 * RUB is stored. The subagency contract gives a 100 RUB agency fee that is charged to the client.
 * The client contract adds a 2 EUR subagency fee and sets EUR as payment currency with MATH
 * rounding to a step of 1. After the rules run on a 100 adult fare, the client relation must hold
 * two commissions; the first keeps 100 RUB as its amount with an equivalent of 1, and the client
 * fare equivalent must also be 1.
 */
package com.evtavan.xtrip.server.gds.rules;

import com.evtavan.xtrip.common.gds.helper.FlightHelper;
import com.evtavan.xtrip.common.gds.model.Flight;
import com.evtavan.xtrip.common.gds.model.GdsCommission;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.commission.CalculationType;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.Operation;
import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.server.gds.test.TestFlightBuilder;
import com.evtavan.xtrip.server.model.test.TestCommissionCategoryBuilder;
import com.evtavan.xtrip.server.model.test.TestContractBuilderBuilder;
import com.evtavan.xtrip.server.model.test.TestCurrencyRateBuilder;
import com.evtavan.xtrip.server.model.test.TestFeePropertiesBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class MulticurrencyFeeConversionTest extends FlightCommissionsTestBase {

    @Test
    public void testConversion() throws Throwable {
        // Drops cached currency data before the rate is created, so conversions here use the rate
        // stored by this test and not entries cached earlier.
        DictHelper.invalidateCurrencySuperCache();
        createProfiles();
        new TestCurrencyRateBuilder("EUR", "RUB", 0.0125,
                CurrencyRateType.IATA, "2016-01-01").create();
        EntityReference<FeeProperties> agencyFee=new TestFeePropertiesBuilder()
                .displayName("Agency Fee")
                .calculationType(CalculationType.TICKET)
                .calculationType(Operation.SELL)
                .chargeToClient(true)
                .category(new TestCommissionCategoryBuilder().code("cat1").translation("Agency Fee").create())
                .create().toReference();
        // Shares the category code of the agency fee but is not charged to the client; it is the
        // subagency's own fee on the client contract.
        EntityReference<FeeProperties> subagencyFee=new TestFeePropertiesBuilder()
                .displayName("Agency Fee")
                .calculationType(CalculationType.TICKET)
                .calculationType(Operation.SELL)
                .category(new TestCommissionCategoryBuilder().code("cat1").translation("Agency Fee").create())
                .create().toReference();
        new TestContractBuilderBuilder()
                .contractType(ContractType.SUBAGENCY)
                .name("Subagency contract")
                .supplier(agency)
                .customer(subagency)
                .airFee(100, "RUB", agencyFee)
                .create();
        // The nested customer block sets the client's payment currency and how converted amounts
        // are rounded; end() returns to the contract builder.
        new TestContractBuilderBuilder()
                .contractType(ContractType.CLIENT)
                .name("Client contract")
                .supplier(subagency)
                .customer()
                    .customer(client)
                    .paymentCurrency("EUR", CurrencyRateType.IATA, RoundingMode.MATH, RoundingValue.V_1)
                .end()
                .airFee(2, "EUR", subagencyFee)
                .create();
        // Agency and subagency are both set on the flight, so both contracts in the chain can
        // apply.
        Flight flight=new TestFlightBuilder()
                .blankOwner(bsp)
                .agency(agency)
                .subagency(subagency)
                .fare(100, DictHelper.getAdultPassengerType())
                .getEntity();
        applyRules(flight);
        List<GdsCommission> commissions=new ArrayList<>(FlightHelper.getContractRelation(flight,
                ContractType.CLIENT, DictHelper.getAdultPassengerType()).getCommissions());
        Assert.assertEquals(2, commissions.size());
        {
            // Diagnostic only: looks up the RUB to EUR rate for the current date and prints it or
            // a null notice. It asserts nothing and does not affect the checks below.
            CurrencyRate currencyRate=DictHelper.findExactCurrencyRate("RUB","EUR",
                    new Date(), CurrencyRateType.IATA, null, null );
            if (currencyRate==null) {
                System.out.println("currency rate is null");
            }
            else {
                System.out.println(String.format("rate = %s, date = %s", Double.toString(currencyRate.getRate()),
                        currencyRate.getDate()));
            }
        }

        GdsCommission comm;
        comm=commissions.get(0);
        // The amount stays in the fee's own currency, while the equivalent carries the converted
        // value the test expects.
        Assert.assertEquals(100, comm.getAmount().getValue().doubleValue(), 1e-3);
        Assert.assertEquals("RUB", comm.getAmount().getCurrency());
        Assert.assertEquals(1, comm.getEquivalentAmount().doubleValue(), 1e-3);
        // The 100 fare also goes through the client's conversion and rounding, so its equivalent
        // is expected to be 1 as well.
        BigDecimal fare=FlightHelper.getEquivalentFareOfClientRelation(flight, DictHelper.getAdultPassengerType());
        Assert.assertEquals(1.0, fare.doubleValue(), 1e-3);
    }

    /**
     * Adds the subagency to the sales context the base class builds, matching the subagency on the
     * flight and the client contract that the subagency supplies.
     */
    @Override
    protected SalesContext createSalesContext() {
        SalesContext result=super.createSalesContext();
        result.setSubagency(this.subagency);
        return result;
    }
}
