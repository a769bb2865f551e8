/*
 * Example host: stands in for the Eclipse workbench, which opens the Application Overview of a
 * project. It does the workbench's part for one project folder and no more.
 */
package com.obnonor.stubs;

import com.obnonor.common.ui.editors.ApplicationOverviewInput;
import com.obnonor.editors.overview.ApplicationOverview;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Opens the overview of the project folder named by the first argument in a window. Ctrl+S saves
 * the page when it is dirty.
 */
public class OverviewHost {

	public static void main(String[] args) {
		Display display = new Display();
		Shell shell = new Shell(display);
		open(shell, new File(args[0]));
		shell.setSize(800, 900);
		shell.open();
		while (!shell.isDisposed())
			if (!display.readAndDispatch())
				display.sleep();
		display.dispose();
	}

	/**
	 * Builds the overview of the project in folder inside shell, as the workbench builds an editor.
	 */
	public static ApplicationOverview open(Shell shell, File folder) {
		ApplicationOverview overview = new ApplicationOverview();
		overview.init(EditorSite.create(), new ApplicationOverviewInput(FolderProject.open(folder)));
		shell.setLayout(new FillLayout());
		overview.createPartControl(shell);
		shell.setText(overview.getPartName());
		shell.setImage(overview.getTitleImage());
		overview.addPropertyListener((source, id) -> shell.setText((overview.isDirty() ? "*" : "") + overview.getPartName()));
		Listener save = e -> {
			if ((e.stateMask & SWT.MOD1) != 0 && e.keyCode == 's' && overview.isDirty())
				overview.doSave(null);
		};
		shell.getDisplay().addFilter(SWT.KeyDown, save);
		shell.addListener(SWT.Dispose, e -> {
			shell.getDisplay().removeFilter(SWT.KeyDown, save);
			overview.dispose();
		});
		return overview;
	}
}
