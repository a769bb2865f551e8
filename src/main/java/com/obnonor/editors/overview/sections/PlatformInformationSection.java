/*
 * Shows four read-only labels about the project: whether it has the Java nature, and the Obnonor,
 * Reference Framework and jRex support recorded in its settings file. The settings are read once
 * each time the client is built, so the labels show what was stored when the section was created.
 */
package com.obnonor.editors.overview.sections;

import com.obnonor.common.natures.ObnonorProject;
import com.obnonor.common.natures.ObnonorProjectSettings;
import com.obnonor.editors.core.ObnonorSection;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.widgets.Composite;

/**
 * What the project is: Java platform or not, and the Obnonor support it has.
 */
public class PlatformInformationSection extends ObnonorSection {

	public PlatformInformationSection(IProject project) {
		_project = project;
		_text = "Platform Information";
		_description = "The platform of the application and the support it has.";
	}

	protected void createClient(Composite client) {
		ObnonorProjectSettings settings = ObnonorProjectSettings.getInstance(_project);
		_toolkit.createLabel(client, "Java platform project: " + (ObnonorProject.isJavaPlatformProject(_project) ? "Yes" : "No"));
		_toolkit.createLabel(client, "Obnonor support version: " + orNone(settings.getObnonorSupportVersion()));
		_toolkit.createLabel(client, "Reference Framework support: " + orNone(settings.getRefSupportVersion()));
		_toolkit.createLabel(client, "jRex support: " + (settings.getjRexSupport() ? "On" : "Off"));
	}

	/**
	 * The settings return "" for a version that was never set, so a project that was never
	 * upgraded shows "Obnonor support version: None".
	 */
	private static String orNone(String version) {
		return version.isEmpty() ? "None" : version;
	}
}
