/*
 * Adds one link that reads the application URL from the project's settings on each click and opens
 * it with the desktop's program launcher, or tells the user when none is stored.
 */
package com.obnonor.editors.core;

import com.obnonor.common.natures.ObnonorProjectSettings;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;

/**
 * A link that opens the application URL stored in the project's settings.
 */
public class StartApplicationSection extends ObnonorSection {

	protected void createClient(Composite client) {
		createLink(client, "Start application", this::startApplication);
	}

	private void startApplication() {
		String url = ObnonorProjectSettings.getInstance(_project).getApplicationUrl();
		// An empty string means the URL was never stored, because the settings return "" for a
		// missing key.
		if (url.isEmpty())
			MessageDialog.openInformation(_section.getShell(), _text, "No application URL is stored: enter one in the General section and save.");
		else
			Program.launch(url);
	}
}
