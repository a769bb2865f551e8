package com.obnonor.common.natures;

import com.obnonor.FormEditorsPlugin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * A project with Reference Framework support: it holds the Reference Framework configuration file.
 */
public class ReferenceFrameworkProject {

	/**
	 * The Reference Framework configuration file, at the root of the project.
	 */
	public static final String CONFIG_FILE = "ref-config.xml";

	/**
	 * @return whether the project holds its Reference Framework configuration file
	 */
	public static boolean isRefProject(IProject project) {
		return configFile(project).exists();
	}

	/**
	 * Writes the configuration file, as an empty root element, when it is missing, and records
	 * the plug-in's version as the project's Reference Framework support version.
	 */
	public static void addRefSupport(IProject project) throws IOException, CoreException {
		File file = configFile(project);
		if (!file.exists())
			Files.writeString(file.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ref-config/>\n");
		ObnonorProjectSettings.getInstance(project).setRefSupportVersion(FormEditorsPlugin.VERSION);
		// The workspace sees the new file only once the project is refreshed.
		project.refreshLocal(IResource.DEPTH_ONE, null);
	}

	private static File configFile(IProject project) {
		return project.getLocation().append(CONFIG_FILE).toFile();
	}
}
