/*
 * Moves keyboard focus through a fixed list of components in list order, wrapping from last to
 * first and from first to last.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;

public class UTPSFocusTraversalPolicy extends FocusTraversalPolicy {

	ArrayList list;

	public UTPSFocusTraversalPolicy(ArrayList list) {
		this.list = list;

	}

	public Component getComponentAfter(Container aContainer,
			Component aComponent) {
		// A component not in the list has index -1, so focus moves to element 0.
		int index = list.indexOf(aComponent);
		return (Component) list.get((index + 1) % list.size());
	}

	public Component getComponentBefore(Container aContainer,
			Component aComponent) {
		int index = list.indexOf(aComponent);
		// Adding the size keeps the index non-negative: with 5 items, moving back from index 0
		// gives 4.
		return (Component) list.get((index - 1 + list.size()) % list.size());
	}

	public Component getFirstComponent(Container aContainer) {
		return (Component) list.get(0);
	}

	public Component getLastComponent(Container aContainer) {
		return (Component) list.get(list.size() - 1);
	}

	public Component getDefaultComponent(Container aContainer) {
		return (Component) list.get(0);
	}

}
