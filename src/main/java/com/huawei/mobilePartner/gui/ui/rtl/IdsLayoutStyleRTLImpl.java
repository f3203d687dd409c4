/*
 * One-method contract, so each RTL component can recompute its orientation on demand.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

/**
 * Implemented by the RTLJ* components: idsLayoutStyleRTL() sets the component orientation
 * from the language key IDS_LAYOUT_STYLE ("LTR" left to right, otherwise right to left).
 */
public interface IdsLayoutStyleRTLImpl {
	void idsLayoutStyleRTL();
}
