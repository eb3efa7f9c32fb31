/*
 * Checks that a reservation read from an XML fixture exposes the expected GDS name info for a
 * MIXVEL booking that also carries a SIRENA locator. Setup runs in a set order: the meta registry
 * gains the midoffice model, a MIXVEL account is stored under a fixed uid, and only then is the
 * reservation loaded. The assertions cover the online account, the rules and statistics GDS names,
 * the record locators of each system and the MixvelHelper order id lookups.
 */
package com.evtavan.xtrip.server.gds.mixvel.gdsNameInfo;

import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationGdsNameInfo;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.gds.mixvel.MixvelGdsAccount;
import com.evtavan.xtrip.server.gds.mixvel.MixvelHelper;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.util.Objects;

import org.junit.Assert;
import org.junit.Test;

public class MixvelReservationGdsNameInfoTest extends ModelTestBase {

    @Override
    protected void configureMetaregistry(MetaRegistry mr) throws Exception {
        super.configureMetaregistry(mr);
        // requireNonNull makes setup fail at once if the midoffice model resource is not on the
        // classpath, instead of passing null to register.
        mr.register(Objects.requireNonNull(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/common/midoffice/model-basic-midoffice.xml")));
    }

    @Test
    public void testGdsNameInfo() throws Exception {
        MixvelGdsAccount ohsonline = new MixvelGdsAccount();
        ohsonline.setGds(GdsName.MIXVEL);
        // Saved before the reservation is loaded so that an account with this uid is in storage;
        // the assertion below expects the reservation's online account to carry the same uid.
        EntityStorage.get().save(EntityContainer.create(ohsonline, "fa859f00-8f4a-4132-8308-4a3eb9da2b2f"), true);

        Reservation reservation = loadXSerializable("MixvelReservationGdsNameInfoRenamerTest_RESERVATION.xml", Reservation.class);
        ReservationGdsNameInfo gdsNameInfo = reservation.getGdsNameInfo();
        Assert.assertEquals("fa859f00-8f4a-4132-8308-4a3eb9da2b2f", gdsNameInfo.getOnlineGdsAccount().getUid());
        Assert.assertEquals(GdsName.MIXVEL, gdsNameInfo.getRulesGdsName());
        // Rules follow MIXVEL while statistics are attributed to SIRENA, so the two names are
        // expected to differ for this fixture.
        Assert.assertEquals(GdsName.SIRENA, gdsNameInfo.getStatisticsGdsName());
        Assert.assertEquals(2, gdsNameInfo.getSystemInfos().size());
        // Exactly two system infos are expected, and each must be MIXVEL or SIRENA; any other GDS
        // name, or any unknown locator type under MIXVEL, fails the test.
        for (ReservationSystemInfo systemInfo : gdsNameInfo.getSystemInfos()) {
            switch (systemInfo.getGdsName()) {
                case MIXVEL:
                    // Both MIXVEL ids, the mix order id and the order id, are stored as record
                    // locators but hidden from display, and this system has no agent duty code or
                    // PCC.
                    Assert.assertEquals(2, systemInfo.getRecordLocators().size());
                    for (RecordLocatorInfo recordLocator : systemInfo.getRecordLocators()) {
                        switch (recordLocator.getType()) {
                            case MIXVEL_MIX_ORDER_ID:
                                Assert.assertEquals("01138-240807-MOT5906", recordLocator.getRecordLocator());
                                Assert.assertFalse(recordLocator.isDisplay());
                                break;
                            case MIXVEL_ORDER_ID:
                                Assert.assertEquals("01138-240807-OOT5907", recordLocator.getRecordLocator());
                                Assert.assertFalse(recordLocator.isDisplay());
                                break;
                            default:
                                Assert.fail();
                        }
                    }
                    Assert.assertNull(systemInfo.getBookingAgentDutyCode());
                    Assert.assertNull(systemInfo.getBookingPcc());
                    break;
                case SIRENA:
                    // The SIRENA locator is the only displayed one, and the booking agent duty
                    // code and PCC are expected on this system alone.
                    Assert.assertEquals(1, systemInfo.getRecordLocators().size());
                    RecordLocatorInfo recordLocatorInfo = systemInfo.getRecordLocators().get(0);
                    Assert.assertEquals("25LNG5", recordLocatorInfo.getRecordLocator());
                    Assert.assertTrue(recordLocatorInfo.isDisplay());
                    Assert.assertEquals("A12", systemInfo.getBookingAgentDutyCode());
                    Assert.assertEquals("ABCD", systemInfo.getBookingPcc());
                    break;
                default:
                    Assert.fail();
            }
        }
        // MixvelHelper must find the same two ids that the record locators above hold.
        Assert.assertEquals("01138-240807-MOT5906", MixvelHelper.getMixOrderId(reservation));
        Assert.assertEquals("01138-240807-OOT5907", MixvelHelper.getOrderId(reservation));
    }
}
