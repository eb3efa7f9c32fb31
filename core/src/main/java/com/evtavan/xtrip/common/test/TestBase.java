package com.evtavan.xtrip.common.test;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.security.acl.helper.AclHelper;
import com.evtavan.xtrip.common.user.UserData;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Base of tests: each test runs in a fresh environment where the system user is the current user;
 * everything published is disposed after the test.
 */
public abstract class TestBase {

	protected final Logger log = LoggerFactory.getLogger(getClass());

	@Before
	public void setUp() throws Exception {
		setUpEnvironment();
	}

	@After
	public void tearDown() throws Exception {
		// Disposes what setUpEnvironment and the test itself published, so no published object
		// leaks into the next test.
		Environment.dispose();
	}

	protected void setUpEnvironment() throws Exception {
		// Subclasses override this to publish more; they call super to keep the system user as the
		// current user.
		Environment.publish(new UserData(() -> AclHelper.system.getId()));
	}

	/**
	 * Publishes a locale manager supporting English and Russian, English being the default.
	 */
	protected void publishLocaleManager() {
		LocaleManager localeManager = new LocaleManager();
		localeManager.registerSupportedLocale(LocaleHelper.EN_LOCALE);
		localeManager.registerSupportedLocale(LocaleHelper.RU_LOCALE);
		localeManager.setDefaultLocale(LocaleHelper.EN_LOCALE);
		// Published under LocaleManager.class, the key code looking it up uses; tests call this
		// themselves, since setUp does not.
		Environment.publish(LocaleManager.class, localeManager);
	}

	/**
	 * Reads an object from an XML resource beside the test class: an element naming its class is
	 * read as such, otherwise a new instance of the given class reads the element.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T loadXSerializable(String resourceName, Class<T> cls) throws Exception {
		// getClass() is the running subclass, so a name without a leading slash resolves in the
		// test's own package, not TestBase's.
		try (InputStream in = getClass().getResourceAsStream(resourceName)) {
			if (in == null) {
				// getResourceAsStream gives null for a missing resource; this turns that into an
				// exception naming it.
				throw new FileNotFoundException(resourceName);
			}
			Element root = DocumentBuilderHelper.parse(in).getDocumentElement();
			// A class attribute lets the file name a subclass of cls; cls.cast throws
			// ClassCastException if the named class is not one.
			if (root.hasAttribute("class")) {
				return cls.cast(XHelper.readObject(root, "."));
			}
			// Needs a no-argument constructor, and the class must implement XSerializable or the
			// cast on the next line throws.
			T result = cls.getDeclaredConstructor().newInstance();
			((XSerializable) result).fromXML(root);
			return result;
		}
	}

	/**
	 * Reads the list of objects that {@link XUtil#serialize} wrote to an XML resource beside the
	 * test class.
	 */
	protected <T> List<T> loadXSerializableList(String resourceName) throws Exception {
		try (InputStream in = getClass().getResourceAsStream(resourceName)) {
			if (in == null) {
				throw new FileNotFoundException(resourceName);
			}
			// The whole resource is read into memory before it is deserialized.
			return XUtil.deserialize(in.readAllBytes());
		}
	}

	/**
	 * Fills the object from an XML resource beside the test class.
	 */
	protected void loadXSerializable(String resourceName, XSerializable target) throws Exception {
		try (InputStream in = getClass().getResourceAsStream(resourceName)) {
			if (in == null) {
				throw new FileNotFoundException(resourceName);
			}
			target.fromXML(DocumentBuilderHelper.parse(in).getDocumentElement());
		}
	}
}
