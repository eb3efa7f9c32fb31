package com.evtavan.xtrip.common.model.gds.sabre.l10n;

/**
 * Keys of the messages of the synchronization of profiles with Sabre (the value of a constant is
 * its name and serves as the resource key).
 */
public final class Messages {

	/**
	 * Each value equals its constant's name and serves as the resource key, so renaming a constant
	 * means renaming its resources too.
	 */
	public static final String noExternalSystem = "noExternalSystem";

	public static final String SabreProfiles_NoEmployments = "SabreProfiles_NoEmployments";

	public static final String SabreProfiles_NameAbsent = "SabreProfiles_NameAbsent";

	public static final String SabreProfiles_NameNotLatin = "SabreProfiles_NameNotLatin";

	public static final String GetThere_NoEmployments = "GetThere_NoEmployments";

	public static final String GetThere_EmailAbsent = "GetThere_EmailAbsent";

	private Messages() {
	}
}
