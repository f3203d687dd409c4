/*
 * A JTree with the same listener wrapping as AuctionTable, but without the class-name check. On
 * Mac OS X with the custom skin enabled, the first listener of any class added while no wrapper
 * exists is wrapped. Presses, clicks and releases that are popup triggers are then not forwarded
 * to it.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class AuctionTree extends JTree
{

    /**
     * Holds the one wrapped listener; it is null when none is wrapped or after the wrapped one is
     * removed.
     */
    private MouseListenerSelectProxy proxyMouseListener;

    public AuctionTree()
    {
        super();

    }

    public AuctionTree(Hashtable value)
    {
        super(value);
    }

    public AuctionTree(Object[] value)
    {
        super(value);
    }

    public AuctionTree(TreeModel newModel)
    {
        super(newModel);
    }

    public AuctionTree(TreeNode root)
    {
        super(root);
    }

    public AuctionTree(TreeNode root,
            boolean asksAllowsChildren)
    {
        super(root, asksAllowsChildren);
    }

    public AuctionTree(Vector value)
    {
        super(value);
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

        public void mousePressed(MouseEvent e)
        {
            if (!e.isPopupTrigger())
            {
                m_peer.mousePressed(e);
            }
        }

        /**
         * Unlike the table's wrapper, a release reaches the peer unless it is a popup trigger.
         */
        public void mouseReleased(MouseEvent e)
        {
            if (!e.isPopupTrigger())
            {
                m_peer.mouseReleased(e);
            }
        }
    }

    @Override
    public synchronized void addMouseListener(MouseListener ml)
    {
        ml.getClass().getName();
        // Whichever listener is added first under these conditions gets wrapped. If the UI
        // installs its handler during construction, that is usually the one.
        if ((proxyMouseListener == null)
                && (System.getProperty("os.name").equalsIgnoreCase(
                        "Mac OS X"))
                && SkinCustomVariable.skin_type.equalsIgnoreCase(SkinCustomVariable.SKIN_CUSTOM_ENABLE))
        {

            proxyMouseListener = new MouseListenerSelectProxy(ml);
            super.addMouseListener(proxyMouseListener);
        }
        else
        {
            super.addMouseListener(ml);
        }
    }

    /**
     * Passing the original listener removes its wrapper and allows a new one. Passing the wrapper
     * itself goes to the plain removal branch.
     */
    @Override
    public synchronized void removeMouseListener(MouseListener ml)
    {
        if ((proxyMouseListener != null) && (ml == proxyMouseListener.getPeer()))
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
