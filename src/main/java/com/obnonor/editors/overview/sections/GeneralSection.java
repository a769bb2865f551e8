package com.obnonor.editors.overview.sections;

import com.obnonor.common.natures.ObnonorProjectSettings;
import com.obnonor.editors.core.ObnonorSection;
import com.obnonor.editors.overview.IApplicationOverview;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;

/**
 * The application URL, filled from the project's settings and stored into them on save.
 */
public class GeneralSection extends ObnonorSection {

	private Text _urlText = null;

	public GeneralSection(IProject project) {
		_project = project;
	}

	protected void createClient(Composite client) {
		client.setLayout(new GridLayout(3, false));
		_toolkit.createLabel(client, "Application URL:");
		_urlText = _toolkit.createText(client, ObnonorProjectSettings.getInstance(_project).getApplicationUrl());
		_urlText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_toolkit.createButton(client, "Browse...", SWT.PUSH).addListener(SWT.Selection, e -> browse());
	}

	/**
	 * Puts the URL of a file chosen in the project's folder into the field.
	 */
	private void browse() {
		FileDialog dialog = new FileDialog(_urlText.getShell(), SWT.OPEN);
		dialog.setFilterPath(_project.getLocation().toOSString());
		String path = dialog.open();
		if (path != null)
			_urlText.setText(new File(path).toURI().toString());
	}

	/**
	 * From here on, every edit of the URL marks the overview dirty.
	 */
	public void setApplicationOverview(IApplicationOverview overview) {
		_urlText.addModifyListener(e -> overview.setDirty(true));
	}

	/**
	 * Writes the URL field into the project's settings.
	 */
	public void storeApplicationUrl() {
		ObnonorProjectSettings.getInstance(_project).setApplicationUrl(_urlText.getText());
	}
}
