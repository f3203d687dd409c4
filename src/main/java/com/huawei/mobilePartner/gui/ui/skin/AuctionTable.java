/*
 * A JTable that can put a filter in front of the table UI's mouse handler. On Mac OS X with the
 * custom skin enabled, the first listener whose class name matches BasicTableUI's handler is
 * wrapped. The wrapper drops popup-trigger presses and clicks and drops every release, and
 * removing the original listener removes the wrapper.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class AuctionTable
        extends JTable
{
    /**
     * Compared, ignoring case, with the full class name of each listener added.
     */
    private static final String METAL_MOUSE_LISTENER = "javax.swing.plaf.basic.BasicTableUI$Handler";
    /**
     * At most one listener is wrapped at a time. It has no initializer because JTable's
     * constructor installs its UI, and so may call addMouseListener, before this class's field
     * initializers run; an initializer would reset a wrapper recorded during super.
     */
    private MouseListenerSelectProxy proxyMouseListener;

    public AuctionTable() {

    }
    public AuctionTable(int numRows,
            int numColumns)
    {
        super(numRows, numColumns);

    }

    public AuctionTable(Object[][] rowData,
            Object[] columnNames)
    {
        super(rowData, columnNames);

    }

    public AuctionTable(TableModel dm)
    {
        super(dm);

    }

    public AuctionTable(TableModel dm,
            TableColumnModel cm)
    {
        super(dm, cm);

    }

    public AuctionTable(TableModel dm,
            TableColumnModel cm,
            ListSelectionModel sm)
    {
        super(dm, cm, sm);

    }

    public AuctionTable(Vector rowData,
            Vector columnNames)
    {
        super(rowData, columnNames);

    }

    class MouseListenerSelectProxy implements MouseListener
    {
        private MouseListener m_peer;

        MouseListenerSelectProxy(MouseListener ml)
        {
            m_peer = ml;
        }

        public MouseListener getPeer()
        {
            return m_peer;
        }

        /**
         * Clicks that trigger a popup on this platform are not forwarded; all other clicks are.
         */
        public void mouseClicked(MouseEvent e)
        {
            if (!e.isPopupTrigger())
            {
                m_peer.mouseClicked(e);
            }
        }

        public void mouseEntered(MouseEvent e)
        {
            m_peer.mouseEntered(e);
        }

        public void mouseExited(MouseEvent e)
        {
            m_peer.mouseExited(e);
        }

        /**
         * Popup-trigger presses are not forwarded, so the handler does not react to them.
         */
        public void mousePressed(MouseEvent e)
        {
            if (!e.isPopupTrigger())
            {
                m_peer.mousePressed(e);
            }
        }

        public void mouseReleased(MouseEvent e)
        {
            // don't do anything on release
        }
    }

    // On Mac OS X with the custom skin, the table UI's mouse handler is wrapped in a proxy
    @Override
    public synchronized void addMouseListener(MouseListener ml) {
        String mlClass = ml.getClass().getName();
        // The wrapper is made only while none exists. Once one is recorded, a second matching
        // handler is added directly.
        if (proxyMouseListener == null
                && System.getProperty("os.name").equalsIgnoreCase(
                        "Mac OS X")
                && mlClass.equalsIgnoreCase(METAL_MOUSE_LISTENER)
                && SkinCustomVariable.skin_type.equalsIgnoreCase(SkinCustomVariable.SKIN_CUSTOM_ENABLE)) {

            proxyMouseListener = new MouseListenerSelectProxy(ml);
            super.addMouseListener(proxyMouseListener);
        } else {
            super.addMouseListener(ml);
        }
    }

    /**
     * Given the original wrapped listener, this removes the wrapper and clears the field, so a
     * later add can wrap again. Any other listener is removed as given.
     */
    @Override
    public synchronized void removeMouseListener(MouseListener ml)
    {
        if (proxyMouseListener != null && ml == proxyMouseListener.getPeer())
        {
            super.removeMouseListener(proxyMouseListener);
            proxyMouseListener = null;
        }
        else
        {
            super.removeMouseListener(ml);
        }
    }
}
