package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Image;

import javax.swing.plaf.synth.SynthPainter;

/**
 * <p>
 * Title: Default Painter
 * </p>
 * <p>
 * Description: Default Painter, the adapter of SynthPainter
 * </p>
 * 
 */
public class DefaultPainter extends SynthPainter {

	protected Image contentPanel = null;

    /**
     * <p>
     * Title: Default painter
     * </p>
     * <p>
     * Description: Create the default painter instance
     * </p>
     * 
     */
	public DefaultPainter() {
	    if(contentPanel == null){
	        // Each painter loads the shared content panel image once at construction, and
	        // subclasses draw with this field.
	        contentPanel = ImageResManager.getInstance().panelImageResource.getImageResource("default/contentPanel");
	    }
	}
}
