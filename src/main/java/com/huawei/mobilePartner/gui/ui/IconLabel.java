/*
 * Loads a fixed image from config/images under the class-path root, mirrored when asked, and shows
 * it in a transparent label sized exactly to the image. The language bean's layout style sets the
 * component orientation, and the height measured at construction is later returned by
 * getIconHight.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * operator logo
 * 
 */
public class IconLabel extends JLabel
{
    /**
     * width
     */
    private int width = 0;
    
    /**
     * height
     */
    private int height = 0;
    
    /**
     * reversal
     */
    private String reversal = "0";
    
    /**
     * language bean
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * Constructor
     * 
     * @param reversal String
     */
    public IconLabel(String reversal)
    {
        this.reversal = reversal;
        ImageIcon imageIcon = null;
        String iconFilePath = "";
        
        // The class-path root gets a trailing slash and goes through the two replaceStr1 calls
        // before the relative image path is appended, so those calls never touch the appended
        // part.
        iconFilePath = Tools.getClassPath() + "/";
        iconFilePath = TextUtil.replaceStr1(iconFilePath, "\\/", "/");
        iconFilePath = TextUtil.replaceStr1(iconFilePath, "\\", "/");
        iconFilePath += "config/images/OperatorBand.png";
        
        // Only the exact string "1" selects the mirrored image from
        // Tools.pictureLevelRetroflexion. Any other value loads the file unchanged.
        if(this.reversal.equals("1"))
        {
            imageIcon = Tools.pictureLevelRetroflexion(iconFilePath);
        } else {
            imageIcon = new ImageIcon(iconFilePath);
        }
        // With no language bean the default orientation is kept. Any layout style other than "LTR"
        // (case ignored) gives right-to-left.
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
        width = imageIcon.getImage().getWidth(null);
        height = imageIcon.getImage().getHeight(null);
        // The preferred, minimum and maximum sizes all match the image, so layouts neither stretch
        // nor shrink the label.
        Dimension size = new Dimension(width, height);
        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
        setLayout(null);
        setIcon(imageIcon);
        // A non-opaque label lets the parent's background show through transparent pixels of the
        // image.
        setOpaque(false);
    }
    
    /**
     * get the icon height
     * 
     * @return int
     */
    public int getIconHight()
    {        
        return height;
    }
}
