/*
 * Serves feature settings from the last licence validation response and keeps that response
 * current. The constructor either builds a fixed valid response when a DisableLicenceChecker
 * extension is connected, or loads a response cached in licence.data through DesUtil cipher
 * streams, queries the licence server if that is not valid, and schedules repeated checks. Each
 * checkLicence call sends a request built by prepareRequest, stores any non-null reply and
 * rewrites the cache file, then throws or stops the application if the licence is invalid. Every
 * getter first calls isLicenceValid and throws IllegalStateException otherwise.
 */
package com.evtavan.xtrip.server.model.licence2;

import com.evtavan.xtrip.common.Disposable;
import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.export.UrlConnectionInfoSettings;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.config.RegionalVariation;
import com.evtavan.xtrip.common.model.system.licence2.LicenceValidationRequest;
import com.evtavan.xtrip.common.model.system.licence2.LicenceValidationResponse;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.DesUtil;
import com.evtavan.xtrip.common.util.JpfUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.LicenceHelper;
import com.evtavan.xtrip.server.configuration.ServerConfiguration;
import com.evtavan.xtrip.server.licence.Address;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationHelper;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationRequest;
import com.evtavan.xtrip.server.model.synchronization.SynchronizationResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.java.plugin.PluginManager;
import org.java.plugin.registry.Extension;
import org.java.plugin.registry.PluginDescriptor;
import org.w3c.dom.Element;

public class LicenceBasedConfiguration implements AppConfiguration, Disposable {

	// ten days without a successful online check
	private static final long MAX_VALID_INTERVAL = 10L * 24L * 3600L * 1000L;

	/**
	 * Timer period of 3,600,000 ms (one hour) and first-run delay of 60,000 ms (one minute) for
	 * the checks started in the constructor.
	 */
	private static final int CHECKING_PERIOD = 3600000;
	private static final int CHECKING_DELAY = 60000;
	/**
	 * Used both as the request's operation id and as the tag passed to SynchronizationHelper.log.
	 */
	private static final String OPERATION = "licence-validation-processing";

	final Log log = LogFactory.getLog(getClass());

	private final File licenceDataFile;
	private final String licenceKey;
	private final boolean offlineLicence;
	/**
	 * Most recent validation result, from the cache file, the server or the disabled-check stub;
	 * while it is null every getter throws.
	 */
	private LicenceValidationResponse lastResponse;
	/**
	 * Stays null when checking is disabled, which is why dispose tests it.
	 */
	private Timer timer;

	/**
	 * Start-up fails with an exception when no valid licence can be obtained, because the first
	 * check passes false to checkLicence.
	 */
	public LicenceBasedConfiguration() throws Exception {
		// The disabled branch marks the licence offline so isLicenceValid accepts the stub without
		// a timestamp; the ibe and statistic flags follow whether plugins with matching ids are
		// installed.
		if (isLicenceCheckDisabled()) {
			licenceDataFile = null;
			licenceKey = null;
			offlineLicence = true;
			this.lastResponse = new LicenceValidationResponse();
			lastResponse.setVaild(true);
			lastResponse.getConfiguration().setRegionalVariation(
					RegionalVariation.RU);
			lastResponse.getConfiguration().setOnlineGdsEnabled(true);
			lastResponse.getConfiguration().setIbeEnabled(
					isPluginPresent(".ibecorp"));
			lastResponse.getConfiguration().setStatisticEnabled(
					isPluginPresent(".statistic"));
			lastResponse.getConfiguration().setRestrictedStorage(false);
			lastResponse.getConfiguration().setTravelPolicyAuthEnabled(true);
			log.info("licence check disabled");
			return;
		}
		licenceDataFile = new File(Environment.getDataFolder(), "licence.data");
		licenceKey = Environment.getPublished(ServerConfiguration.class)
				.getConfiguration().getProperty("licenceKey");
		// a decoded licence key ending with "01" marks an offline licence
		offlineLicence = TextUtil.isBlank(licenceKey) ? false : DesUtil
				.decode(licenceKey).endsWith("01");
		// A missing file or a failed read is only logged; lastResponse then stays null, so the
		// validity test below forces an online query.
		if (licenceDataFile.isFile()) {
			try (InputStream in = DesUtil
					.getCipherInputStream(new FileInputStream(licenceDataFile))) {
				final Element elm = DocumentBuilderHelper.parse(in)
						.getDocumentElement();
				this.lastResponse = (LicenceValidationResponse) XHelper
						.readObject(elm, ".");
			} catch (final Exception e) {
				log.warn("failed loading licence data", e);
			}
		}
		// Only an invalid or stale cached response costs a synchronous server call at start-up.
		if (!isLicenceValid()) {
			checkLicence(false);
		}
		timer = new Timer();
		// Periodic checks pass true, so an invalid licence stops the application instead of
		// throwing. Other exceptions are caught and logged because one escaping run would cancel
		// the Timer and end all later checks.
		timer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				try {
					checkLicence(true);
				} catch (final Exception e) {
					log.error("failed checking licence", e);
				}
			}
		}, CHECKING_DELAY, CHECKING_PERIOD);
		log.info("licence check scheduled");
	}

	@Override
	public void dispose() {
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public boolean isExtensionLegal(Extension ext) {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		Extension.Parameter param = ext.getParameter("regionalVariation");
		if (param == null) {
			return true;
		}
		String value = param.valueAsString();
		RegionalVariation v = CollectionUtil.findEnumConstant(
				RegionalVariation.class, value);
		if (v == null) {
			return false;
		}
		return lastResponse.getConfiguration().getRegionalVariation() == v;
	}

	@Override
	public RegionalVariation getRegionalVariation() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().getRegionalVariation();
	}

	@Override
	public boolean isOnlineGdsEnabled() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().isOnlineGdsEnabled();
	}

	@Override
	public boolean isIbeEnabled() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().isIbeEnabled();
	}

	@Override
	public boolean isStatisticEnabled() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().isStatisticEnabled();
	}

	@Override
	public boolean isRestrictedStorage() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().isRestrictedStorage();
	}

	@Override
	public boolean isShowTuiReports() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().isShowTuiReports();
	}

	@Override
	public boolean isTravelPolicyAuthEnabled() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().isTravelPolicyAuthEnabled();
	}

	@Override
	public boolean isCollectTechnicalFee() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().isCollectTechnicalFee();
	}

	@Override
	public Date getCollectTechnicalFeeBeginDate() {
		if (!isLicenceValid()) {
			throw new IllegalStateException("invalid licence");
		}
		return lastResponse.getConfiguration().getCollectTechnicalFeeBeginDate();
	}

	private static boolean isPluginPresent(String name) {
		// Matches by substring of the plugin id, so ".ibecorp" matches any id containing it;
		// without a plugin manager for this class the result is false.
		PluginManager pm = PluginManager.lookup(LicenceBasedConfiguration.class);
		if (pm == null) {
			return false;
		}
		for (PluginDescriptor descr : pm.getRegistry().getPluginDescriptors()) {
			if (descr.getId().contains(name)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isLicenceCheckDisabled() {
		// Setting the LicenceChecker.force property to true overrides any DisableLicenceChecker
		// extension and keeps checking on.
		if ("true".equalsIgnoreCase(System.getProperty("LicenceChecker.force"))) {
			return false;
		}
		if (!JpfUtil.getConnectedExtensions(
				"com.evtavan.xtrip.server.model", "DisableLicenceChecker")
				.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Offline licences skip the age test. Otherwise the response needs a timestamp younger than
	 * MAX_VALID_INTERVAL of 864,000,000 ms: a timestamp nine days old passes, and one exactly ten
	 * days old fails because the comparison is strict.
	 */
	private boolean isLicenceValid() {
		if (this.lastResponse == null || !this.lastResponse.isVaild()) {
			return false;
		}
		if (offlineLicence) {
			return true;
		}
		if (this.lastResponse.getTimestamp() == null) {
			return false;
		}
		return System.currentTimeMillis()
				- this.lastResponse.getTimestamp().getTime() < MAX_VALID_INTERVAL;
	}

	/**
	 * A null reply keeps the previous response, so the application runs on a cached result until
	 * it ages out. forceStop selects between throwing an admin-facing Xeption and stopping the
	 * application.
	 */
	void checkLicence(boolean forceStop) throws Exception {
		log.debug("licence check started");
		SynchronizationRequest<LicenceValidationRequest> request = prepareRequest();
		LicenceValidationResponse response = queryForLicence(request);
		if (response != null) {
			lastResponse = response;
			// The cache file is overwritten, not appended, through the same cipher the constructor
			// reads with; a failed write is only logged, so the in-memory response still counts.
			try (OutputStream out = DesUtil
					.getCipherOutputStream(new FileOutputStream(licenceDataFile,
							false))) {
				XUtil.serialize(response, out);
				log.debug("licence check result saved to file "
						+ licenceDataFile);
			} catch (Exception e) {
				log.error("failed saving licence check result to file "
						+ licenceDataFile, e);
			}
		}
		if (!isLicenceValid()) {
			log.error("licence not valid or maximum offline interval exceeded");
			if (!forceStop) {
				throw Xeption.forAdmin("licence not valid");
			}
			LicenceHelper.stopApplication();
		}
	}

	/**
	 * The application id serves both as the request's client id and inside the payload; the MAC
	 * address is null when it cannot be found.
	 */
	private SynchronizationRequest<LicenceValidationRequest> prepareRequest() {
		LicenceValidationRequest data = new LicenceValidationRequest();
		data.setLicenceKey(this.licenceKey);
		data.setAppId(Environment.getApplicationId());
		data.setMacAddress(getMacAddress());
		data.setInstallationUpdated(LicenceHelper.getLastUpdateDate());
		SynchronizationRequest<LicenceValidationRequest> request = new SynchronizationRequest<>();
		request.setClientId(Environment.getApplicationId());
		request.setData(data);
		request.setOperationId(OPERATION);
		return request;
	}

	/**
	 * Finds the network interface bound to LicenceHelper's IP address and formats its hardware
	 * address with Arrays.toString, so bytes 0, 26, -1 become "[0, 26, -1]"; any failure, missing
	 * interface or missing hardware address gives null.
	 */
	private String getMacAddress() {
		String macAddress = null;
		InetAddress ip;
		NetworkInterface network = null;
		try {
			ip = LicenceHelper.getIpAddress();
			if (ip != null) {
				network = NetworkInterface.getByInetAddress(ip);
			}
		} catch (Exception e) {
			log.error("failed obtainig NetworkInterface", e);
		}

		if (network != null) {
			byte[] mac;
			try {
				mac = network.getHardwareAddress();
				if (mac != null) {
					macAddress = Arrays.toString(mac);
				} else {
					log.debug("MAC address is not determined");
				}
			} catch (Exception e) {
				log.debug("failed determining MAC", e);
			}
		}
		return macAddress;
	}

	/**
	 * Scans the reply's messages in order: the first ERROR message returns null at once and drops
	 * any data, while a FOR_USER message is logged as a warning and its data kept. With neither,
	 * or when scanning throws, the reply's data is returned as is. The trace text is logged in
	 * finally on every path, including the early return; an exception from execute itself is not
	 * caught here.
	 */
	private LicenceValidationResponse queryForLicence(
			SynchronizationRequest<LicenceValidationRequest> request) {
		LicenceValidationResponse result = null;
		StringBuilder traceString = new StringBuilder();
		SynchronizationResponse<LicenceValidationResponse> response = SynchronizationHelper
				.execute(request, Address.getSync(),
						new UrlConnectionInfoSettings(), null);
		try {
			for (final Message msg : response.getMessages()) {
				if (MessageType.ERROR == msg.getType()) {
					log.error("Request to LicenceServer for licence validation had errors: "
							+ msg.getMessage());
					traceString
							.append("\r\nError while requesting for the licence validation: ")
							.append(msg.getMessage());
					return null;
				}
				if (MessageType.FOR_USER == msg.getType()) {
					log.warn("No access to use licence: " + msg.getMessage());
					result = response.getData();
					break;
				}
			}
		} catch (final Exception e) {
			log.error("failed validating licence", e);
			traceString.append(String.format(
					"\r\nUnable to validate licence:\n %s",
					TextUtil.getExceptionStackTrace(e)));
		} finally {
			SynchronizationHelper.log(traceString.toString(), OPERATION);
		}
		if (result == null) {
			result = response.getData();
		}
		return result;
	}

}
