/*
 * Stand-in for the Eclipse workspace's IProject: a project over a folder, outside Eclipse.
 */
package com.obnonor.stubs;

import java.io.File;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.w3c.dom.NodeList;

/**
 * An IProject over a folder: its name is the folder's name, and its natures are those listed in
 * the folder's .project file, as Eclipse reads them. Other members are not there.
 */
public class FolderProject {

	public static IProject open(File folder) {
		File dir = folder.getAbsoluteFile();
		return (IProject)Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] {IProject.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getName": return dir.getName();
			case "getLocation": return Path.fromOSString(dir.getPath());
			case "exists":
			case "isOpen": return dir.isDirectory();
			case "hasNature": return hasNature(dir, (String)args[0]);
			case "refreshLocal": return null;
			case "equals": return proxy == args[0];
			case "hashCode": return dir.hashCode();
			case "toString": return "P/" + dir.getName();
			default: throw new UnsupportedOperationException(method.getName());
			}
		});
	}

	private static boolean hasNature(File dir, String natureId) throws Exception {
		File description = new File(dir, ".project");
		if (!description.exists())
			return false;
		NodeList natures = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(description).getElementsByTagName("nature");
		for (int i = 0; i < natures.getLength(); i++)
			if (natures.item(i).getTextContent().trim().equals(natureId))
				return true;
		return false;
	}
}
