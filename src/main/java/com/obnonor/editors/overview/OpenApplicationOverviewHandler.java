/*
 * Opens the Application Overview editor for the project behind the first selected element, and
 * turns a failure to start the editor into a command failure.
 */
package com.obnonor.editors.overview;

import com.obnonor.common.ui.editors.ApplicationOverviewInput;
import com.obnonor.common.utils.IDEHelper;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * "Open Application Overview" in a project's context menu: opens the overview of the selected
 * project.
 */
public class OpenApplicationOverviewHandler extends AbstractHandler {

	/**
	 * The id plugin.xml gives the overview editor.
	 */
	public static final String EDITOR_ID = "com.obnonor.editors.overview.ApplicationOverview";

	public Object execute(ExecutionEvent event) throws ExecutionException {
		Object selected = HandlerUtil.getCurrentStructuredSelection(event).getFirstElement();
		IProject project = Adapters.adapt(selected, IProject.class);
		try {
			// A new input is made on each run, and inputs are equal by project, so the workbench
			// can reuse an overview that is already open.
			IDEHelper.getActivePage().openEditor(new ApplicationOverviewInput(project), EDITOR_ID);
		} catch (PartInitException e) {
			// Wrapping the exception keeps its cause, so the command framework can report why the
			// editor failed to open.
			throw new ExecutionException(e.getMessage(), e);
		}
		return null;
	}
}
