package com.obnonor.editors.overview;

/**
 * What the overview's sections call on the page that holds them.
 */
public interface IApplicationOverview {

	/**
	 * Marks the page as modified or saved.
	 */
	public void setDirty(boolean dirty);
}
