/*
 * Supplies Synth styling for trees: fixed layout values, colours read from the tree colour
 * configuration, a shared tree painter and insets that depend on layout direction, tree name and
 * platform. Construction also writes the selection and text colours into UIManager, so they apply
 * to any tree that reads those defaults. getColorForState chooses among selection, default and
 * disabled colour pairs from the component state bits. In right-to-left layouts getInsets uses
 * isShow to pick one of two inset sets for each named tree.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.OptionPanel;
import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * Synth style for option trees.
 */
public class OptionTreeSynthStyle extends DefaultSynthStyle
{  
    /**
     * Read once per style instance; when it is null, getInsets returns zero insets.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * These three values are returned from get under the matching Tree keys.
     */
    int leftChildIndent = 20;
    
    boolean drawVerticalLines = false;
    
    int rowHeight = 20;

  
    /**
     * Each colour is read when the style is built, from the tree section of the colour
     * configuration.
     */
    protected Color defaultBackgroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "defaultBackgroundColor");
    
    protected Color defaultForegroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "defaultForegroundColor");
    
    protected Color selectionBackgroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "selectionBackgroundColor");
    
    protected Color selectionForegroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "selectionForegroundColor");
  
    
    protected Color disabledBackgroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "disabledBackgroundColor");
    
    protected Color disabledForegroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "disabledForegroundColor");
    
    SynthPainter painter = null;
    
    public OptionTreeSynthStyle()
    {      
        // These UIManager entries are global, so building a style changes the defaults for every
        // tree that reads them afterwards. The selection border uses the normal background colour.
        UIManager.put("Tree.selectionBackground",selectionBackgroundColor);
        
        UIManager.put("Tree.selectionForeground",selectionForegroundColor);
        
        UIManager.put("Tree.textBackground",defaultBackgroundColor);
        
        UIManager.put("Tree.textForeground",defaultForegroundColor);
       
        UIManager.put("Tree.selectionBorderColor",defaultBackgroundColor);
    }
    
    @Override
    public Object get(SynthContext context, Object key)
    {
        // Keys are matched ignoring case. Any other key, and any key that is not a String, yields
        // null instead of a value from the superclass.
        if (key instanceof String)
        {
            if (((String)key).equalsIgnoreCase("Tree.leftChildIndent"))
            {
               
                return leftChildIndent;
            }
            else if (((String)key).equalsIgnoreCase("Tree.drawVerticalLines"))
            {
                return drawVerticalLines;
            }
            else if (((String)key).equalsIgnoreCase("Tree.rowHeight"))
            {
                return rowHeight;
            }
        }
        return null;
    }
    
    @Override
    protected Color getColorForState(SynthContext context, ColorType color)
    {
    
        int state = context.getComponentState();
        // Pressed, selected or hovered states use the selection colours, which cover only text
        // background and foreground; BACKGROUND and other colour types get null in that case.
        if ( ( (state & SynthConstants.PRESSED) == 0 && (state & SynthConstants.SELECTED) == 0
            && (state & SynthConstants.MOUSE_OVER) == 0))
        {
        	// A state with neither DEFAULT nor ENABLED set uses the disabled colours only when
        	// DISABLED is set, and otherwise ends with null.
        	if (((state & SynthConstants.DEFAULT) == 0 && (state & SynthConstants.ENABLED) == 0))
	        {
		        if ((state & SynthConstants.DISABLED) != 0)
		        {
			        if (color == ColorType.TEXT_BACKGROUND)
			        {
				        return disabledBackgroundColor;
			        }
			        else if (color == ColorType.TEXT_FOREGROUND)
			        {
				       return disabledForegroundColor;
			        }
			        else if (color == ColorType.BACKGROUND)
			        {
			        	return disabledBackgroundColor;
			        }
		       }
	        }
	        else
	        {
		        if (color == ColorType.TEXT_BACKGROUND)
		        { 
			        return defaultBackgroundColor;
		         }
		         else if (color == ColorType.TEXT_FOREGROUND)
		         {
			         return defaultForegroundColor;
		         }
		         else if (color == ColorType.BACKGROUND)
		         {
		        	 return defaultBackgroundColor;
		         }
	        }
        }  
        else
        {
	       if (color == ColorType.TEXT_BACKGROUND)
	       { 
		       return selectionBackgroundColor;
	        }
	        else if (color == ColorType.TEXT_FOREGROUND)
	        {
		       return selectionForegroundColor;
	        }
        	
        }
        return null;
    }
    
    @Override
    public SynthPainter getPainter(SynthContext context)
    {
        // One TreePainter is created on the first request and reused for every later context of
        // this style.
        if (painter == null)
        {
            painter = new TreePainter();
        }
        return painter;
    }
    
    @Override
    public Insets getInsets(SynthContext context, Insets insets)
    {  
    	// The insets argument is not filled in; a new Insets object is returned on each call.
    	Insets inset = new Insets(0, 0, 0, 0);
    	 JTree tree= (JTree)context.getComponent();
    	 if (lb != null)
         {
 	        // Left-to-right layouts get a negative left inset of 20, while right-to-left layouts
 	        // pick values by tree name. The first two names are matched ignoring case and the last
 	        // three exactly, and any other or missing name gets a left inset of 20. For example, a
 	        // tree named exportTree where isShow is true gets left 520 and right -120.
 	        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
	        {
		        inset = new Insets(0, -20, 0, 0);
	        }
 	        else
 	        {   
 	        	if(tree.getName()!=null && tree.getName().equalsIgnoreCase("OptionPanelTree"))
 	        	{
 	        	   if(isShow())
			   	   {
 	        		 inset = new Insets(0, 160, 0, -205);
			   	   }			
 	        	   else
 	        	   {
 	        		 inset = new Insets(0, 250, 0, -30);
 	        	   }
			   }
 	        	else if(tree.getName()!=null && tree.getName().equalsIgnoreCase("SelectNumber_LeftJTree"))
 	        	{
 	 	        	if(isShow())
				    {
 	 	        		inset = new Insets(0, 190, 0, -250);
				    }			
 	 	        	else
 	 	        	{		
 	 	        	    inset = new Insets(0, 380, 0, -290);
 	 	        	}
 	        	}  	        	
 	        	else if(tree.getName()!=null && tree.getName().equals("exportTree"))
 	        	{
 	 	   	        if(isShow())
			 	    {
 	 	   	           inset = new Insets(0, 520, 0, -120);
			 	    }			
 	 	   	        else
 	 	   	        {		
 	 	   	           inset = new Insets(0, 510, 0, -20);
 	 	   	        }
 	 	        }
 	        	else if(tree.getName()!=null && tree.getName().equals("importTree"))
 	        	{
 	        	 	if(isShow())
 			    	{
 	        	 		inset = new Insets(0, 410, 0, -170);
 			    	}			
 	 	   	        else
 	 	   	        {		
 	 	   	        	   inset = new Insets(0, 380, 0, -20);
 	 	   	        }
 	 	        }
 	        	else if(tree.getName()!=null && tree.getName().equals("leftjTree"))
 	        	{
 	 	   	        if(isShow())
			 	    {
 	 	   	            inset = new Insets(0, 340, 0, -200);
			 	    }			
 	 	   	        else
 	 	   	        {		
 	 	   	        	   inset = new Insets(0, 280, 0, -20);
 	 	   	        }
 	 	        }
 	        	else
 	        	{
 	        		inset = new Insets(0, 20, 0, 0);  
 	        	}
 	        }
         }
        return inset;
    }
     private boolean isShow()
     {
	   // Returns false only when neither the OptionPanel OS name passes the check against Ubuntu
	   // nor the os.name system property passes the check against Windows; otherwise it returns
	   // true.
	   if(!TextUtil.checkContainStr( OptionPanel.getOsName(), "Ubuntu")&&!TextUtil.checkContainStr( System.getProperty("os.name"), "Windows")
			 )
	   {
   		  return false;
	   }
	   else
	   {
		  return true;
	   }	      
    }
}
