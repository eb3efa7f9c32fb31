/*
 * Test base for integration tests of the booking-document parsers. It layers its own settings,
 * metadata model, dictionary setup and integration-bus descriptions on top of the inherited parser
 * test setup, calling the parent first in each hook. `parse` loads a test file into a fresh
 * `FlyArystanExchangeDocument` and runs the metadata-driven processor over it in place.
 * `createSalesPoint` and `createAgent` store profile fixtures, and an agent is linked to sales
 * points through the references they return.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.common;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.GdsReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanParsersUniqueSettingsRegistryConfigurator;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanProductData;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.test.AdditionalSetupProcedure;
import com.evtavan.xtrip.server.parsers.test.ParsersTestBase;
import com.evtavan.xtrip.server.parsers2.adapters.MetadataBasedExchangeDocumentProcessor;
import com.evtavan.xtrip.server.setup.SetupManager;

import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Base class for Fly Arystan parsers integration tests.
 */
public abstract class FlyArystanParserIntegrationTestBase extends ParsersTestBase {

    @Override
    protected void configureUniqueSettingsRegistry(UniqueSettingsRegistry uniqueSettingsRegistry) {
        // The parent's settings are registered first, and the airline-specific configurator then
        // adds its entries to the same registry.
        super.configureUniqueSettingsRegistry(uniqueSettingsRegistry);
        new FlyArystanParsersUniqueSettingsRegistryConfigurator().configure(uniqueSettingsRegistry);
    }

    @Override
    public void setUp() throws Exception {
        // Set before `super.setUp()`, so the flag is already present while the inherited setup
        // runs.
        setSysProp("organization-balance-index-handler.disabled", "true");
        super.setUp();
        // Set only after the base setup, so debug logging for this bus category applies from here
        // on.
        setSysProp("org.apache.commons.logging.simplelog.log.com.evtavan.xtrip.server.ibus.parsers-fly-arystan", "debug");
    }

    @Override
    protected void registerSetupHandlers(SetupManager sm) {
        super.registerSetupHandlers(sm);
        // Extra dictionary data comes from `dicts.xml`, resolved relative to this base class's
        // package rather than the subclass's package. That keeps one shared file for every
        // subclass.
        sm.registerHandler(new AdditionalSetupProcedure(
                FlyArystanParserIntegrationTestBase.class.getResource("dicts.xml"), null));
    }

    @Override
    protected void configureMetaregistry(MetaRegistry metaRegistry) throws Exception {
        super.configureMetaregistry(metaRegistry);
        // `requireNonNull` makes a missing model descriptor fail here with a
        // `NullPointerException` instead of further into registration.
        metaRegistry.register(Objects.requireNonNull(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/common/parsers/model/flyArystan/model-parsers-fly-arystan.xml")));
    }

    @Override
    protected List<URL> collectIntegrationBusDescriptions() {
        // Extends the parent's list in place. Entries may be a single descriptor file or a
        // class-path directory such as the `ibus` and `readBooking` packages.
        List<URL> result = super.collectIntegrationBusDescriptions();
        result.add(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/server/parsers/flyArystan/common/ibus-fly-arystan-parser-test.xml"));
        result.add(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/server/parsers/flyArystan/ibus"));
        result.add(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/server/jibxws"));
        result.add(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/server/jaxws"));
        result.add(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/server/gds/flyArystan"));
        result.add(this.getClass().getClassLoader().getResource("com/evtavan/xtrip/server/gds/flyArystan/readBooking"));
        return result;
    }

    protected FlyArystanExchangeDocument parse(String fileName) throws Exception {
        // An empty product list means the document starts with no preset product entries.
        return parse(fileName, Collections.emptyList());
    }

    protected FlyArystanExchangeDocument parse(String fileName, List<String> productNumbers) throws Exception {
        // The file is looked up under `testdata/` relative to the concrete test class's package,
        // because `this.getClass()` is used, so each test class keeps its own data.
        byte[] content = Files.readAllBytes(IoUtil.url2file(this.getClass().getResource("testdata/" + fileName)).toPath());
        FlyArystanExchangeDocument document = new FlyArystanExchangeDocument();
        MetadataBasedExchangeDocumentProcessor<FlyArystanExchangeDocument> processor =
                new MetadataBasedExchangeDocumentProcessor<>(FlyArystanExchangeDocument.class.getName());
        document.setContent(content);
        // The checksum is computed from the same bytes that are stored as content.
        document.setCheckSum(MiscUtil.getCheckSum(content));
        document.setContentType(ContentType.XML);
        document.setCreated(new Date());
        document.setDescription(fileName);
        document.setLocation(fileName);
        document.setName(fileName);
        document.setStatus(ProcessingStatus.UNPROCESSED);
        document.setTitle(fileName);
        document.setType(FlyArystanExchangeDocument.class.getName());
        // Each product number becomes a product entry with only its number set. For example,
        // ["111", "222"] adds two entries in that order, and duplicates are kept.
        document.getProducts().addAll(productNumbers.stream().map(n -> {
            FlyArystanProductData data = new FlyArystanProductData();
            data.setProductNumber(n);
            return data;
        }).collect(Collectors.toList()));

        // The processor fills the document in place, and the same instance is then returned to the
        // caller.
        processor.processExchangeFile(document);
        return document;
    }

    /**
     * Builds a sales point with one validator, where `blankOwner` serves as both blank owner and
     * supplier. The agency reference is set on the validator and on the sales point.
     */
    protected EntityReference<SalesPoint> createSalesPoint(String validatorCode,
                                                           EntityReference<Organization> agencyRef,
                                                           EntityReference<Organization> blankOwner) {
        SalesPoint sp = new SalesPoint();
        Validator val = new Validator();
        val.setBlankOwner(blankOwner);
        val.setNumber(validatorCode);
        val.setSupplier(blankOwner);
        val.setAgency(agencyRef);
        sp.getValidators().add(val);
        sp.setAgency(agencyRef);
        sp.setShortName("Sales point");
        EntityContainer<SalesPoint> ctr = EntityContainer.create(sp);
        // The container is saved before its reference is taken, so the returned reference points
        // at the stored sales point.
        EntityStorage.get().save(ctr, true);
        return ctr.toReference();
    }

    /**
     * Creates one GDS reference per given sales point, each carrying `agentCode` under
     * `GdsName.FLY_ARYSTAN`. With no sales points the agent is stored without GDS references. The
     * code is always "test agent" and the first name holds `agentCode`. The warning suppression
     * covers the generic varargs parameter.
     */
    @SuppressWarnings("unchecked")
    protected EntityReference<Person> createAgent(String agentCode,
                                                  EntityReference<Organization> agencyRef, EntityReference<SalesPoint>... spList) {
        Person agent = new Person();
        agent.setCode("test agent");
        agent.getFirstName().setStringValue(agentCode);
        agent.getTypes().add(PersonType.AGENT);
        for (EntityReference<SalesPoint> sp : spList) {
            GdsReference ref = new GdsReference();
            ref.setAgency(agencyRef);
            ref.setGdsName(GdsName.FLY_ARYSTAN);
            ref.setReference(agentCode);
            ref.setSalesPoint(sp);
            agent.getGdsReferences().add(ref);
        }
        EntityContainer<Person> ctr = EntityContainer.create(agent);
        EntityStorage.get().save(ctr, true);
        return ctr.toReference();
    }
}
