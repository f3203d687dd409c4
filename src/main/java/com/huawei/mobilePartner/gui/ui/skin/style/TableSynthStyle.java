/*
 * Synth style for tables that supplies a shared TablePainter, a grid color, 1-pixel insets and
 * colors for default, selected and disabled states. When defaults are installed it also adds a
 * mouse listener that changes multi-row selection on Mac OS X, and key bindings that route arrow
 * keys and select-all to TableSelectAction. Colors are read from the color reader when the style
 * is created.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class TableSynthStyle extends DefaultSynthStyle {

    Color gridColor = ColorReader.getColorManagerInit().getColor("table", "gridColor");

    SynthPainter painter = null;

    protected Color defaultBackgroundColor = ColorReader.getColorManagerInit()
            .getColor("table", "defaultBackgroundColor");

    protected Color defaultForegroundColor = ColorReader.getColorManagerInit()
            .getColor("table", "defaultForegroundColor");

    protected Color selectionBackgroundColor = ColorReader.getColorManagerInit()
            .getColor("table", "selectionBackgroundColor");

    protected Color selectionForegroundColor = ColorReader.getColorManagerInit()
    		.getColor("table", "selectionForegroundColor");

    protected Color disabledBackgroundColor = ColorReader.getColorManagerInit()
            .getColor("table", "disabledBackgroundColor");

    protected Color disabledForegroundColor = ColorReader.getColorManagerInit()
            .getColor("table", "disabledForegroundColor");

    /**
     * Only "Table.gridColor" (any case) is answered; every other key returns null instead of going
     * to the parent style.
     */
    @Override
    public Object get(SynthContext context, Object key) {
        if (key instanceof String) {
            if (((String) key).equalsIgnoreCase("Table.gridColor")) {
                return gridColor;
            }
        }
        return null;
    }

    @Override
    public Insets getInsets(SynthContext context, Insets insets) {
        // Every region gets 1 pixel on each side; the incoming insets object is not used.
        return new Insets(1, 1, 1, 1);
    }

    public SynthPainter getPainter(SynthContext context) {
        if (painter == null) {
            painter = new TablePainter();
        }
        return painter;
    }

    /**
     * The state groups are checked in order: pressed, selected, mouse-over or focused first, then
     * default or enabled, then disabled. A state of ENABLED plus FOCUSED therefore gets selection
     * colors. Text and non-text color types map to the same background or foreground, and any
     * other type, or a state outside these groups, returns null.
     */
    @Override
    protected Color getColorForState(SynthContext context, ColorType color) {
        int state = context.getComponentState();
        if (((state & SynthConstants.PRESSED) != 0) || ((state & SynthConstants.SELECTED) != 0) || ((state & SynthConstants.MOUSE_OVER) != 0) || 
                ((state & SynthConstants.FOCUSED) != 0)) {
            if (color == ColorType.TEXT_BACKGROUND) {
                return selectionBackgroundColor;
            } else if (color == ColorType.TEXT_FOREGROUND) {
                return selectionForegroundColor;
            } else if (color == ColorType.BACKGROUND) {
                return selectionBackgroundColor;
            } else if (color == ColorType.FOREGROUND) {
                return selectionForegroundColor;
            }
        }else if (((state & SynthConstants.DEFAULT) != 0) || ((state & SynthConstants.ENABLED) != 0)) {
            if (color == ColorType.TEXT_BACKGROUND) {
                return defaultBackgroundColor;
            } else if (color == ColorType.TEXT_FOREGROUND) {
                return defaultForegroundColor;
            } else if (color == ColorType.BACKGROUND) {
                return defaultBackgroundColor;
            } else if (color == ColorType.FOREGROUND) {
                return defaultForegroundColor;
            }
        } else if ((state & SynthConstants.DISABLED) != 0) {
            if (color == ColorType.TEXT_BACKGROUND) {
                return disabledBackgroundColor;
            } else if (color == ColorType.TEXT_FOREGROUND) {
                return disabledForegroundColor;
            } else if (color == ColorType.BACKGROUND) {
                return disabledBackgroundColor;
            } else if (color == ColorType.FOREGROUND) {
                return disabledForegroundColor;
            }
        }
        return null;
    }

    /**
     * Each call adds a new mouse listener and replaces the parents of the component's action and
     * input maps.
     */
    public void installDefaults(SynthContext context) {
        super.installDefaults(context);
        context.getComponent().addMouseListener(new MouseListener(){

            public void mouseClicked(MouseEvent e) {
                // Both mouse handlers act only when os.name is "Mac OS X" (any case) and the
                // source is a JTable.
                if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
                    if ( e.getSource() instanceof JTable ){
                        Point p = e.getPoint();
                        JTable table = (JTable)e.getSource();
                        // Set single selection when neither shift nor meta is pressed.
                        if ((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK)==0 && 
                                (e.getModifiersEx() & InputEvent.META_DOWN_MASK)==0 && 
                                table.getSelectedRowCount()>1){
                            // rowAtPoint returns -1 outside any row; in that case the selection is
                            // left as it is.
                            int row = table.rowAtPoint(p);
                            if (row >= 0) {
                                table.setRowSelectionInterval(row, row);
                            }
                        }
                    }
                }
            }

            public void mouseEntered(MouseEvent e) {

            }

            public void mouseExited(MouseEvent e) {

            }

            public void mousePressed(MouseEvent e) {
                if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
                    if ( e.getSource() instanceof JTable ){
                        Point p = e.getPoint();
                        JTable table = (JTable)e.getSource();
                        // Add to the selection when meta is pressed.
                        if ((e.getModifiersEx() & InputEvent.META_DOWN_MASK)!=0){
                            // With meta held, the current selection is kept and the row under the
                            // pointer is added to it, if the pointer is on a row.
                            int[] rows = table.getSelectedRows();
                            for (int i=0;i<rows.length;i++){
                                table.addRowSelectionInterval(rows[i], rows[i]);
                            }
                            int row = table.rowAtPoint(p);
                            if (row >= 0) {
                                table.addRowSelectionInterval(row, row);
                            }
                        }
                    }
                }                
            }

            public void mouseReleased(MouseEvent e) {
                
            }
            
        });
        
        // Down and right select the next row, up and left the previous row, and A selects all with
        // Ctrl, or with meta on Mac OS X.
        ActionMap actionMap = new ActionMap();
        InputMap inputMap = new ComponentInputMap(context.getComponent());
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "selectNextRow");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "selectNextRow");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "selectProRow");
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "selectProRow");
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_A,InputEvent.CTRL_DOWN_MASK), "selectAll");
        }else{
            inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_A,InputEvent.META_DOWN_MASK), "selectAll");
        }
        actionMap.put("selectNextRow", new TableSelectAction("selectNextRow"));
        actionMap.put("selectProRow", new TableSelectAction("selectProRow"));
        actionMap.put("selectAll", new TableSelectAction("selectAll"));
        // The new maps become the parents of the component's own maps, replacing whatever parent
        // they had before, so these bindings apply only to keys the component's own maps do not
        // bind.
        context.getComponent().getActionMap().setParent(actionMap);
        context.getComponent().getInputMap().setParent(inputMap);
        
    }

}
