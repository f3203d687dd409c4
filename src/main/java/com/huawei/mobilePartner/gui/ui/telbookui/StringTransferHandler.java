/*
 * Template for string drag and drop. The base class wraps the subclass's exported string in a
 * StringSelection, accepts any transfer that offers the string flavour and unpacks it for
 * importString, and reports after export whether the action was a move. Subclasses supply only the
 * three abstract methods.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Drag and drop of plain text: the subclass turns its selection into a string (exportString),
 * takes a dropped string in (importString) and tidies up after the drag (cleanup; remove is true
 * when the data was moved).
 */
public abstract class StringTransferHandler extends TransferHandler
{
    protected abstract String exportString(JComponent c);

    protected abstract void importString(JComponent c, String str);

    protected abstract void cleanup(JComponent c, boolean remove);

    protected Transferable createTransferable(JComponent c)
    {
        return new StringSelection(exportString(c));
    }

    public int getSourceActions(JComponent c)
    {
        // Both copy and move are offered for every component.
        return COPY_OR_MOVE;
    }

    public boolean importData(JComponent c, Transferable t)
    {
        // Transfers without the plain string flavour are rejected before any data is read.
        if (canImport(c, t.getTransferDataFlavors()))
        {
            try
            {
                String str = (String) t.getTransferData(DataFlavor.stringFlavor);
                importString(c, str);
                // True only once importString has returned; read failures fall through to false
                // after printing a trace.
                return true;
            }
            catch (UnsupportedFlavorException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return false;
    }

    protected void exportDone(JComponent c, Transferable data, int action)
    {
        // remove is true only for MOVE; a copy or a cancelled drag (NONE) passes false.
        cleanup(c, action == MOVE);
    }

    public boolean canImport(JComponent c, DataFlavor[] flavors)
    {
        for (int i = 0; i < flavors.length; i++)
        {
            if (DataFlavor.stringFlavor.equals(flavors[i]))
            {
                return true;
            }
        }
        return false;
    }
}
