package com.huawei.mobilePartner.gui.ui.skin.style;

/**
 * Style of scroll pane viewports: the default skin font and colours; an opaque viewport is
 * filled with its own background colour.
 */
public class ViewportSynthStyle extends DefaultSynthStyle
{
}
