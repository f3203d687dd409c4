/*
 * Same click handling as the export tree, added to the import tree under its own type.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.JTree;

/**
 * Profile import tree: a click on a node ticks or unticks it (and the nodes below it), as on the
 * export tree.
 */
public class ImportNodeSelectionListener extends NodeSelectionListener
{
    public ImportNodeSelectionListener(JTree tree)
    {
        super(tree);
    }
}
