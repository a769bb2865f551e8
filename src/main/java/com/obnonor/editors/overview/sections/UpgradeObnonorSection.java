package com.obnonor.editors.overview.sections;

import com.obnonor.common.natures.ObnonorProject;
import com.obnonor.common.natures.ReferenceFrameworkProject;
import com.obnonor.common.utils.IDEHelper;
import com.obnonor.editors.core.ObnonorSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.ide.IDE;

/**
 * Links that upgrade the project's Obnonor support, add or upgrade its Reference Framework support
 * and edit its Reference Framework configuration file, in the order the description names them.
 */
public class UpgradeObnonorSection extends ObnonorSection {

	protected void createClient(Composite client) {
		createLink(client, "Upgrade Obnonor support", () -> _obnonorProject.upgradeObnonorSupport());
		if (ObnonorProject.isJavaPlatformProject(_project)) {
			boolean isRefProject = ReferenceFrameworkProject.isRefProject(_project);
			createLink(client, (isRefProject ? "Upgrade" : "Add") + " Reference Framework support", () -> ReferenceFrameworkProject.addRefSupport(_project));
			if (isRefProject)
				createLink(client, "Edit Reference Framework configuration file", this::editConfigFile);
		}
	}

	/**
	 * Opens the configuration file in the workbench's editor. Without a workbench there is none.
	 */
	private void editConfigFile() throws Exception {
		IWorkbenchPage page = IDEHelper.getActivePage();
		if (page != null)
			IDE.openEditor(page, _project.getFile(ReferenceFrameworkProject.CONFIG_FILE));
	}
}
