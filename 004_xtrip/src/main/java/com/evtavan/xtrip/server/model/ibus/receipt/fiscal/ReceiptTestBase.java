/*
 * Base class for fiscal receipt tests that prepares the shared environment before each test. After
 * the parent setup it publishes ReceiptStorageProcessing and registers the fiscal receipt-item
 * rule target, action and property with the published RulesEnvironment. It then stores a default
 * FiscalSettings under the "fiscal-settings" key that IbusFiscalReceiptHelper.getFiscalSettings
 * loads, along with NomenclatureSettings bound to the test agency. It also adds this package's
 * resource path to the integration-bus descriptions collected by the parent class.
 */
package com.evtavan.xtrip.server.model.ibus.receipt.fiscal;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fiscal.model.FiscalSettings;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.NomenclatureSettings;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalActions;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalProperties;
import com.evtavan.xtrip.common.model.rules.fiscal.FiscalTargets;
import com.evtavan.xtrip.common.rules.RulesEnvironment;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleProperty;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;
import com.evtavan.xtrip.server.model.index.ReceiptStorageProcessing;
import com.evtavan.xtrip.server.model.test.ModelTestBase;
import com.evtavan.xtrip.server.model.test.TestBookingFileBuilder;

import java.net.URL;
import java.util.List;

public abstract class ReceiptTestBase extends ModelTestBase {

    @Override
    public void setUp() throws Exception {
        // The parent setup runs before anything below is registered or saved.
        super.setUp();
        Environment.publish(new ReceiptStorageProcessing());
        RulesEnvironment rulesEnvironment = Environment.getPublished(RulesEnvironment.class);
        rulesEnvironment.registerTargets(new RuleTarget[]{FiscalTargets.FISCAL_RECEIPT_ITEM});
        rulesEnvironment.registerActions(new RuleAction[]{FiscalActions.FISCAL_RECEIPT_ITEM_CATEGORY});
        rulesEnvironment.registerProperties(new RuleProperty[]{FiscalProperties.FISCAL_RECEIPT_ITEM_POSITION_TYPE});
        // Without this entity, getFiscalSettings throws. The payment-type map is whatever a
        // freshly constructed FiscalSettings holds.
        EntityStorage.get().save(EntityContainer.create(new FiscalSettings(), "fiscal-settings"), true);
        NomenclatureSettings nomenclatureSettings = new NomenclatureSettings();
        // This is the same agency that UniversalProductReceiptTest uses as the CLIENT contract
        // supplier.
        nomenclatureSettings.setAgency(TestBookingFileBuilder.agency);
        EntityStorage.get().save(EntityContainer.create(nomenclatureSettings), true);
    }

    @Override
    protected List<URL> collectIntegrationBusDescriptions(){
        List<URL> result = super.collectIntegrationBusDescriptions();
        // Resolves the package path through the class loader, so the path must be present on the
        // test classpath.
        result.add(getClass().getClassLoader().getResource("com/evtavan/xtrip/server/model/ibus/receipt/fiscal"));
        return result;
    }

}
