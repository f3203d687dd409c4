package com.huawei.mobilePartner.gui.ui.help;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Fixed 260 pixel wide panel showing the image at its own height. It uses a null layout, so
 * children need explicit bounds.
 */
class ImagePanel extends JPanel {
	/** image. */
    private Image img;

    /** dimension. */
    private Dimension panelSize;

    /**
     * Creates a panel sized to 260 pixels wide and the image's height.
     * @param img
     */
    public ImagePanel(Image img) {
        this.setBorder(null);
        this.img = img;
        panelSize = new Dimension(260, img.getHeight(null));
        this.setPreferredSize(panelSize);
        this.setMinimumSize(panelSize);
        this.setMaximumSize(panelSize);
        this.setLayout(null);
    }

    @Override
    public void paintComponent(Graphics g) {
        g.drawImage(img, 0, 0, 260, img.getHeight(null), null);
    }
}
