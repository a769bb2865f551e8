package com.obnonor.common.natures;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.eclipse.core.resources.IProject;

/**
 * A project's Obnonor settings, kept as properties in .settings/com.obnonor.prefs in the project's
 * folder, the file Eclipse keeps the project's preferences in. Each change is written at once.
 */
public class ObnonorProjectSettings {

	private static final String APPLICATION_URL = "applicationUrl";
	private static final String OBNONOR_SUPPORT_VERSION = "obnonorSupportVersion";
	private static final String REF_SUPPORT_VERSION = "refSupportVersion";
	private static final String JREX_SUPPORT = "jRexSupport";

	private File file;
	private Properties properties = new Properties();

	private ObnonorProjectSettings(IProject project) {
		this.file = project.getLocation().append(".settings/com.obnonor.prefs").toFile();
		if (this.file.exists()) {
			try (InputStream in = new FileInputStream(this.file)) {
				this.properties.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Reads the project's settings from its folder.
	 */
	public static ObnonorProjectSettings getInstance(IProject project) {
		return new ObnonorProjectSettings(project);
	}

	/**
	 * @return the application URL, "" when none is stored
	 */
	public String getApplicationUrl() {
		return this.properties.getProperty(APPLICATION_URL, "");
	}

	/**
	 * @param applicationUrl the application URL to store
	 */
	public void setApplicationUrl(String applicationUrl) {
		set(APPLICATION_URL, applicationUrl);
	}

	/**
	 * @return the Obnonor support version, "" when the project has none
	 */
	public String getObnonorSupportVersion() {
		return this.properties.getProperty(OBNONOR_SUPPORT_VERSION, "");
	}

	/**
	 * @param version the Obnonor support version to store
	 */
	public void setObnonorSupportVersion(String version) {
		set(OBNONOR_SUPPORT_VERSION, version);
	}

	/**
	 * @return the Reference Framework support version, "" when the project has none
	 */
	public String getRefSupportVersion() {
		return this.properties.getProperty(REF_SUPPORT_VERSION, "");
	}

	/**
	 * @param version the Reference Framework support version to store
	 */
	public void setRefSupportVersion(String version) {
		set(REF_SUPPORT_VERSION, version);
	}

	/**
	 * @return whether jRex support is on, off when it was never set
	 */
	public boolean getjRexSupport() {
		return Boolean.parseBoolean(this.properties.getProperty(JREX_SUPPORT));
	}

	/**
	 * @param jRexSupport whether jRex support is on
	 */
	public void setjRexSupport(boolean jRexSupport) {
		set(JREX_SUPPORT, String.valueOf(jRexSupport));
	}

	private void set(String key, String value) {
		this.properties.setProperty(key, value);
		this.file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(this.file)) {
			this.properties.store(out, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
