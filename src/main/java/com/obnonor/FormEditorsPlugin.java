package com.obnonor;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plug-in's activator.
 */
public class FormEditorsPlugin extends AbstractUIPlugin {

	/**
	 * The plug-in's version, the manifest's Bundle-Version.
	 */
	public static final String VERSION = "1.0.0";

	/**
	 * Returns the image at path in the plug-in. It is loaded from the plug-in's own classpath, so
	 * it is found inside and outside Eclipse.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		return ImageDescriptor.createFromURL(FormEditorsPlugin.class.getResource("/" + path));
	}
}
