/*
 * Setup migration that moves mail server settings from configuration properties into a stored
 * MailServerSettings entity and then removes the old mail properties from boot.properties. If the
 * entity already exists under the uid registered for the class, the step returns at once, so a
 * repeat run does nothing. Otherwise the properties are read, blank strings become null, and the
 * entity is named after its metadata display name and saved under that fixed uid. Only then is the
 * boot file rewritten.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.mail.MailServerSettings;
import com.evtavan.xtrip.common.model.system.SystemSettingsType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.mail.MailConfigUtil;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Миграция настроек почтового сервера из свойств окружения в объект MailServerSettings
 */
public class MailServerSettingsMigrationHandler implements SetupUpdateHandler {

	@Override
	public void execute(Element elm) throws Exception {
		Logger log = LoggerFactory.getLogger(this.getClass());
		String displayName = MetaRegistry.get().getEntities().get(MailServerSettings.class.getName()).getDisplayName();
		log.debug("mail server settings migration started");
		// The settings are kept under the single uid that UniqueSettingsRegistry gives the class
		// name; the same uid is used for the save below.
		boolean settingsAlreadyPresent = EntityStorage.get().
				load(MailServerSettings.class, UniqueSettingsRegistry.get().getUidByClassName(MailServerSettings.class.getName())) != null;
		if (settingsAlreadyPresent) {
			log.debug("mail server settings migration interrupted - settings already present");
			return;
		}
		MailServerSettings settings = MailConfigUtil.readMailServerParametersFromProperties();
		setEmptyStringsNull(settings);
		settings.setName(displayName);
		settings.setType(SystemSettingsType.OTHER);
		// The save comes before the file edit, so if it throws, the mail properties stay in
		// boot.properties for the next attempt.
		EntityStorage.get().save(EntityContainer.create(settings,
				UniqueSettingsRegistry.get().getUidByClassName(MailServerSettings.class.getName())), true);
		Path path = Paths.get(Environment.getConfigurationFolder() + File.separator + "boot.properties");
		List<String> result = Files.readAllLines(path).stream()
				.filter(entry -> {
					// This is a substring test, so any line containing one of these keys matches,
					// including lines whose key only begins with one of them.
					boolean isToBeExcluded = entry.contains("com.evtavan.xtrip.server.mail.host") ||
							entry.contains("com.evtavan.xtrip.server.mail.port") ||
							entry.contains("com.evtavan.xtrip.server.mail.user") ||
							entry.contains("com.evtavan.xtrip.server.mail.password") ||
							entry.contains("com.evtavan.xtrip.server.mail.admin") ||
							entry.contains("com.evtavan.xtrip.server.mail.defaultFrom");
					// Lines starting with # are kept even when they mention a mail key; a line
					// with leading whitespace before # does not count as a comment here.
					return !isToBeExcluded || entry.startsWith("#");
				})
				.collect(Collectors.toList());
		// Replaces the file's previous content with the kept lines, in their original order.
		Files.write(path, result, StandardOpenOption.TRUNCATE_EXISTING);
		log.debug("mail server settings migration finished");
	}

	/**
	 * Blank values from the properties are stored as null; getMailServerParameters must not return
	 * null here, or these calls throw.
	 */
	private void setEmptyStringsNull(MailServerSettings settings) {
		if (TextUtil.isBlank(settings.getAdminAddress())) settings.setAdminAddress(null);
		if (TextUtil.isBlank(settings.getDefaultFrom())) settings.setDefaultFrom(null);
		if (TextUtil.isBlank(settings.getMailServerParameters().getUser())) settings.getMailServerParameters().setUser(null);
		if (TextUtil.isBlank(settings.getMailServerParameters().getHost())) settings.getMailServerParameters().setHost(null);
		if (TextUtil.isBlank(settings.getMailServerParameters().getPasswrod())) settings.getMailServerParameters().setPasswrod(null);
	}
}
