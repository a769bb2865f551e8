package com.obnonor.common.natures;

import com.obnonor.FormEditorsPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.JavaCore;

/**
 * A project seen as an Obnonor application.
 */
public class ObnonorProject {

	private IProject project;

	private ObnonorProject(IProject project) {
		this.project = project;
	}

	/**
	 * @return the Obnonor application of the project
	 */
	public static ObnonorProject create(IProject project) {
		return new ObnonorProject(project);
	}

	/**
	 * @return the project
	 */
	public IProject getProject() {
		return this.project;
	}

	/**
	 * A Java platform project has the Java nature. A closed or missing project has none.
	 */
	public static boolean isJavaPlatformProject(IProject project) {
		try {
			return project.hasNature(JavaCore.NATURE_ID);
		} catch (CoreException e) {
			return false;
		}
	}

	/**
	 * Records the plug-in's version as the project's Obnonor support version.
	 */
	public void upgradeObnonorSupport() {
		ObnonorProjectSettings.getInstance(this.project).setObnonorSupportVersion(FormEditorsPlugin.VERSION);
	}
}
