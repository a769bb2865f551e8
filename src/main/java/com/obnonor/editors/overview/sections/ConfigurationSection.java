/*
 * Offers one link that turns jRex support on in the project's settings, which are written to disk
 * at once; nothing here turns it off.
 */
package com.obnonor.editors.overview.sections;

import com.obnonor.common.natures.ObnonorProjectSettings;
import com.obnonor.editors.core.ObnonorSection;

import org.eclipse.swt.widgets.Composite;

/**
 * Links that modify the application's settings.
 */
public class ConfigurationSection extends ObnonorSection {

	protected void createClient(Composite client) {
		createLink(client, "Enable jRex support", () -> ObnonorProjectSettings.getInstance(_obnonorProject.getProject()).setjRexSupport(true));
	}
}
