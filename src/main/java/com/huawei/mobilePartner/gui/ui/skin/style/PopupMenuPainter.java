/*
 * On each paint, the popup background step draws nothing and only forces the popup menu's
 * orientation to left-to-right.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.ComponentOrientation;
import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

class PopupMenuPainter extends DefaultPainter
{
    public PopupMenuPainter(){}
    public void paintPopupMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h){
        context.getComponent().setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    } 
}
