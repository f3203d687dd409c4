/*
 * Keeps multi-row selection in an sms table across control-clicks and right-clicks, and opens a
 * context menu when the right button is released. Each instance serves either a table or a box
 * scroll pane, chosen by the constructor; the other target stays null, and the null checks route
 * each event. A press that does not take the control branch stores the table's selection in
 * rowIndex. Later control-presses and right releases re-add those rows before acting on the
 * clicked row. Every release clears SmsTableTransferHandler.treeFlag.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.util.JPopupMenuTools;
import com.huawei.mobilePartner.common.util.ScrolJPopupMenuTools;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.MouseInputListener;

/** 
 * Mouse listener for the sms content table and box scroll pane: keeps
 * ctrl-click multi-selection and shows the popup menu on right click.
 */
public class SmsMouseInputListener implements MouseInputListener
{
    int number = 0;
    
    private JPopupMenu popup = null;
    
    private JTable table = null;
    
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private SmsContentPanel  tableSmsContent;
    
    private SmsContentPanel  scrollSmsContent;
    
    private JScrollPane boxScrollPane;
    
    /**
     * Rows that were selected at the last table press that did not take the control branch; null
     * until the first such press.
     */
    private int[] rowIndex = null;
    
    /**
     * Creates a listener for the content table.
     * 
     * @param popup
     * @param table
     * @param smsContent 
     */
    public SmsMouseInputListener(JPopupMenu popup, JTable table, SmsContentPanel smsContent)
    {
        this.popup = popup;
        this.table = table;
        this.tableSmsContent = smsContent;
    }
    /**
     * Creates a listener for the box scroll pane; table stays null, so only the scroll-pane
     * branches run.
     */
    public SmsMouseInputListener(JPopupMenu popup, JScrollPane boxScrollPane,SmsContentPanel smsContent)
    {
        this.popup = popup;
        this.boxScrollPane = boxScrollPane;
        this.scrollSmsContent = smsContent;
    }
        
    public void mouseClicked(MouseEvent e)
    {
    }
    
    public void mousePressed(MouseEvent e)
    {
        // Requires the modifiers to equal BUTTON1_MASK exactly and the control key to be reported
        // down.
        if ((e.getModifiers() == InputEvent.BUTTON1_MASK) && e.isControlDown())
        {    
            if (table != null)
            {
                // pressed control
                if (rowIndex != null)
                {
                    // Restores the remembered rows first, so they end up selected together with
                    // the clicked row.
                    for (int i = 0; i < rowIndex.length; i++)
                    {
                        // add before selected row(s)
                        table.addRowSelectionInterval(rowIndex[i], rowIndex[i]);
                    }
                    
                }
                
                // add current pressed row
                Point p = e.getPoint();
                int selRow = table.rowAtPoint(p);
                table.addRowSelectionInterval(selRow, selRow);
            
            }
        }
        else if (table != null)
        {
            // Any other press on the table records the current selection for later control-clicks
            // and right-clicks.
            rowIndex = table.getSelectedRows();           
        }
        
    }
    
    public void mouseReleased(MouseEvent e)
    {
        // Only a release whose modifiers are exactly BUTTON3_MASK opens a menu.
        if (e.getModifiers() == InputEvent.BUTTON3_MASK)
        {
            if(table != null)
            {
                Point p = e.getPoint();
                int selRow = table.rowAtPoint(p);                
                
                boolean bFlag = false;
                if (rowIndex != null)
                {
                    // Re-adds remembered rows until the clicked row is found. Example: with
                    // rowIndex {1, 3, 5} and a release on row 3, rows 1 and 3 are re-added, the
                    // loop stops and the selection is kept; with a release on row 7, all three are
                    // re-added and then row 7 alone replaces them.
                    for (int i = 0; i < rowIndex.length; i++)
                    {
                        // add before selected row(s)
                        table.addRowSelectionInterval(rowIndex[i], rowIndex[i]);
                        if (rowIndex[i] == selRow)
                        {
                            // if the row is selected, break
                            bFlag = true;
                            break;
                        }
                    }
                    
                }
                
                if (!bFlag)
                {
                    // if the pressed row is unselected
                    table.setRowSelectionInterval(selRow, selRow);
                }
                
                // A new popup is built from the panel on every right release.
                JPopupMenuTools jPopup = new JPopupMenuTools(tableSmsContent);
                JPopupMenu mnuDisplay = jPopup.getPopupMenu();
                
                mnuDisplay.show(table,e.getX(),e.getY());
            }
            // A scroll-pane listener shows its own menu at the click point and does not touch any
            // selection.
            if (boxScrollPane!= null )
            {
                
                Tools.logToControl("out", "------------------*-this.smsContent["+this.tableSmsContent+"]");
                ScrolJPopupMenuTools jPopup = new ScrolJPopupMenuTools(scrollSmsContent);
                JPopupMenu mnuDisplay = jPopup.getPopupMenu();
                mnuDisplay.show(boxScrollPane,e.getX(),e.getY());
            }
        }
        
        // Runs on every release, whatever the button, and clears the flag set by an export from
        // the table.
        SmsTableTransferHandler.treeFlag = false;
        
    }
    
    public void mouseEntered(MouseEvent e)
    {
    }
    
    public void mouseExited(MouseEvent e)
    {
    }
    
    public void mouseDragged(MouseEvent e)
    {
    }
    
    public void mouseMoved(MouseEvent e)
    {
    }
    
    /**
     * Rewrites a right-button event, alone or with shift, as a left-button event, and a
     * control-left event as a plain left one, then dispatches the new event to whichever target
     * this listener has.
     */
    private void processEvent(MouseEvent e)
    {
        if (e.getModifiers() == InputEvent.BUTTON3_MASK || e.getModifiers() == (InputEvent.BUTTON3_MASK | InputEvent.SHIFT_MASK))
        {
            // BUTTTON3 into BUTTON1
            int modifiers = e.getModifiers();
            // Subtracting and then OR-ing swaps the button bit and keeps the rest: BUTTON3_MASK |
            // SHIFT_MASK becomes BUTTON1_MASK | SHIFT_MASK.
            modifiers -= InputEvent.BUTTON3_MASK; // change BUTTON3 into BUTTON1
            modifiers |= InputEvent.BUTTON1_MASK;

            MouseEvent ne = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), modifiers, e.getX(), e.getY(), e
                    .getClickCount(), false);
            
            if (table != null)
            {
                table.dispatchEvent(ne);
            }
            if(boxScrollPane!= null)
            {
                boxScrollPane.dispatchEvent(ne);
            }
        }
        if (e.getModifiers() == (InputEvent.BUTTON1_MASK | InputEvent.CTRL_MASK))
        {
            // drop the control key, keep BUTTON1
            int modifiers = e.getModifiers();
            // Removing both bits and then adding BUTTON1_MASK back leaves BUTTON1_MASK alone.
            modifiers -= (InputEvent.BUTTON1_MASK | InputEvent.CTRL_MASK);
            modifiers |= InputEvent.BUTTON1_MASK;

            MouseEvent ne = new MouseEvent(e.getComponent(), e.getID(), e.getWhen(), modifiers, e.getX(), e.getY(), e
                    .getClickCount(), false);
            
            if (table != null)
            {
                table.dispatchEvent(ne);
            }
            if(boxScrollPane!= null)
            {
                boxScrollPane.dispatchEvent(ne);
            }
        }
    }

}
