package com.obnonor.editors.core;

import com.obnonor.common.natures.ObnonorProject;
import com.obnonor.editors.overview.IApplicationOverview;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Base of the overview's sections: a UI Forms Section with a title and a description, whose client
 * each section fills in createClient.
 */
public abstract class ObnonorSection {

	/**
	 * The work of a hyperlink. What it throws is shown to the user.
	 */
	protected interface LinkAction {
		void run() throws Exception;
	}

	protected String _text = "";
	protected String _description = "";
	protected FormToolkit _toolkit = null;
	protected IApplicationOverview _parent = null;
	protected IProject _project = null;
	protected ObnonorProject _obnonorProject = null;
	protected Section _section = null;

	public void setText(String text) {
		_text = text;
	}

	public void setDescription(String description) {
		_description = description;
	}

	public void setToolkit(FormToolkit toolkit) {
		_toolkit = toolkit;
	}

	public void setParent(IApplicationOverview parent) {
		_parent = parent;
	}

	public void setProject(IProject project) {
		_project = project;
	}

	public void setObnonorProject(ObnonorProject obnonorProject) {
		_obnonorProject = obnonorProject;
	}

	/**
	 * Creates the section in parent. The toolkit, the title and the description must be set
	 * beforehand.
	 */
	public void create(Composite parent, GridData layoutData) {
		_section = _toolkit.createSection(parent, Section.TITLE_BAR | Section.DESCRIPTION);
		_section.setText(_text);
		_section.setDescription(_description);
		_section.setLayoutData(layoutData);
		Composite client = _toolkit.createComposite(_section);
		client.setLayout(new GridLayout());
		createClient(client);
		_section.setClient(client);
	}

	/**
	 * Fills the section's client.
	 */
	protected abstract void createClient(Composite client);

	/**
	 * Adds a hyperlink that runs action when it is activated.
	 */
	protected void createLink(Composite client, String text, LinkAction action) {
		_toolkit.createHyperlink(client, text, 0).addHyperlinkListener(new HyperlinkAdapter() {
			public void linkActivated(HyperlinkEvent e) {
				try {
					action.run();
				} catch (Exception ex) {
					MessageDialog.openError(_section.getShell(), _text, String.valueOf(ex.getMessage()));
				}
			}
		});
	}
}
