package com.obnonor.common.ui.editors;

import com.obnonor.FormEditorsPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The editor input of a project's Application Overview. Inputs of the same project are equal, so
 * the workbench brings an open overview to the front instead of opening another.
 */
public class ApplicationOverviewInput implements IEditorInput {

	private IProject project;

	public ApplicationOverviewInput(IProject project) {
		this.project = project;
	}

	/**
	 * @return the project
	 */
	public IProject getProject() {
		return this.project;
	}

	public boolean exists() {
		return this.project.exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return FormEditorsPlugin.getImageDescriptor("icons/studio16.png");
	}

	public String getName() {
		return this.project.getName();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return this.project.getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public boolean equals(Object other) {
		return other instanceof ApplicationOverviewInput && this.project.equals(((ApplicationOverviewInput)other).project);
	}

	public int hashCode() {
		return this.project.hashCode();
	}
}
