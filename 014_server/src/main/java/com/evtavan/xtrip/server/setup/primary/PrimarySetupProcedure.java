/*
 * Setup step that creates two active user accounts in AssetsStorage. The first is an administrator
 * with a generated password that is printed to standard output. The second is a system account
 * whose login and encoded password come from the configuration. Once the system account is saved,
 * the logical storage is authorized as system.
 */
package com.evtavan.xtrip.server.setup.primary;

import com.evtavan.xtrip.common.model.asset.AssetsStorage;
import com.evtavan.xtrip.common.model.assets.UserAccount;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.setup.SetupHandler;

import java.security.SecureRandom;
import java.util.Properties;

import org.apache.commons.lang.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PrimarySetupProcedure implements SetupHandler {

	private final transient Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * Double.MIN_VALUE is the smallest positive double, so in the descending sort this step runs
	 * after every handler with a larger weight and before any with a zero or negative weight.
	 */
	public double getWeight() {
		return Double.MIN_VALUE;
	}

	public void doCleanup(Properties configuration) throws Exception {
		// DO NOTHING
	}

	public void doSetup(Properties configuration) throws Exception {
		setupAdminAccount();
		setupSystemAccount(configuration);
	}

	private void setupSystemAccount(Properties configuration) throws Exception {
		System.out.print("System account setup ... ");
		String loginName = configuration.getProperty("storage.system.account");
		char[] password = DesUtil.decode(configuration.getProperty("storage.system.password")).toCharArray();

		UserAccount admin = new UserAccount();
		admin.setLoginName(loginName);
		admin.setPassword(password);
		admin.setActive(true);
		admin.setFullName("System Account");
		AssetsStorage.get().save(admin);

		log.info(String.format("created \"%s\" user account", loginName));
		System.out.println("done.");

		LogicalStorage.get().authorizeAsSystem();

	}

	private void setupAdminAccount() throws Exception {
		System.out.print("Administrator account setup ... ");
		UserAccount admin = new UserAccount();
		admin.setLoginName("admin");
		char[] chars = ("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
						+ "abcdefghijklmnopqrstuvwxyz!@#$%^&*_=+-").toCharArray();
		// Draws 8 characters with SecureRandom from the whole 74-character array (indices 0 to
		// chars.length). Because the letters and numbers flags are false, every character in the
		// array is eligible.
		String password = RandomStringUtils.random(8, 0, chars.length, false, false, chars,
				new SecureRandom());
		admin.setPassword(password.toCharArray());
		admin.setActive(true);
		admin.setFullName("System Administrator");
		AssetsStorage.get().save(admin);
		System.out.println("Administrator account password: " + password);
		System.out.println("done.");
	}

}
