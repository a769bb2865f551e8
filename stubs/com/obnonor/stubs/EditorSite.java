/*
 * Stand-in for the Eclipse workbench's IEditorSite: the site of an editor that no workbench holds.
 */
package com.obnonor.stubs;

import java.lang.reflect.Proxy;

import org.eclipse.ui.IEditorSite;

/**
 * An IEditorSite that has no members: the overview asks nothing of its site outside a workbench.
 */
public class EditorSite {

	public static IEditorSite create() {
		return (IEditorSite)Proxy.newProxyInstance(IEditorSite.class.getClassLoader(), new Class<?>[] {IEditorSite.class}, (proxy, method, args) -> {
			throw new UnsupportedOperationException(method.getName());
		});
	}
}
