/*
 * Checks that a reservation loaded from an XML fixture exposes the expected GDS name info. The
 * expected values are the online Sabre account, the rules and statistics GDS, a single system info
 * with its agent duty code and PCC, and one default, displayed record locator. The Sabre account
 * is saved under the same uid that the test later expects on the online GDS account. The test also
 * compares the helper's record locator lookup with the parsed value.
 */
package com.evtavan.xtrip.server.gds.sabre.gdsNameInfo;

import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.RecordLocatorInfo;
import com.evtavan.xtrip.common.model.booking.RecordLocatorType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationGdsNameInfo;
import com.evtavan.xtrip.common.model.booking.ReservationSystemInfo;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.model.test.ModelTestBase;

import java.util.Objects;

import org.junit.Assert;
import org.junit.Test;

public class SabreReservationGdsNameInfoTest extends ModelTestBase {

    @Override
    protected void configureMetaregistry(MetaRegistry metaRegistry) throws Exception {
        // Registers the midoffice model XML on top of the base configuration; requireNonNull makes
        // a missing classpath resource fail at once with a NullPointerException instead of passing
        // null to register.
        super.configureMetaregistry(metaRegistry);
        metaRegistry
                .register(Objects.requireNonNull(getClass().getClassLoader().getResource("com/evtavan/xtrip/common/midoffice/model-basic-midoffice.xml")));
    }

    @Test
    public void test() throws Exception {
        SabreGdsAccount gdsAccount = new SabreGdsAccount();
        gdsAccount.setGds(GdsName.SABRE);
        // The account is saved under the same uid that is asserted on the online GDS account
        // below.
        EntityStorage.get().save(EntityContainer.create(gdsAccount, "52ec07ca-074a-4c69-a8bb-e9c5dc35e13a"), true);
        Reservation reservation = loadXSerializable("ReservationGdsNameInfoRenamerTest_RESERVATION.xml", Reservation.class);
        ReservationGdsNameInfo gdsNameInfo = reservation.getGdsNameInfo();
        Assert.assertEquals("52ec07ca-074a-4c69-a8bb-e9c5dc35e13a", gdsNameInfo.getOnlineGdsAccount().getUid());
        Assert.assertEquals(GdsName.SABRE, gdsNameInfo.getRulesGdsName());
        Assert.assertEquals(GdsName.SABRE, gdsNameInfo.getStatisticsGdsName());
        Assert.assertEquals(1, gdsNameInfo.getSystemInfos().size());
        ReservationSystemInfo systemInfo = gdsNameInfo.getSystemInfos().get(0);
        Assert.assertEquals(GdsName.SABRE, systemInfo.getGdsName());
        Assert.assertEquals("A12", systemInfo.getBookingAgentDutyCode());
        Assert.assertEquals("ABCD", systemInfo.getBookingPcc());
        Assert.assertEquals(1, systemInfo.getRecordLocators().size());
        RecordLocatorInfo rli = systemInfo.getRecordLocators().get(0);
        Assert.assertEquals(RecordLocatorType.DEFAULT, rli.getType());
        Assert.assertEquals("MFJCDP", rli.getRecordLocator());
        Assert.assertEquals(true, rli.isDisplay());
        // The Sabre helper's lookup must agree with the default record locator read from the
        // system info above.
        Assert.assertEquals("MFJCDP", SabreHelper.getRecordLocator(reservation));
    }

}
