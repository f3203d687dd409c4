/*
 * Acts on the phone book page of the running program from a test thread, and reads back what it
 * shows. Every lookup goes through page(), so openPage must run first. Steps that read or click
 * without opening a dialog run inside Program.onEdt and pass results out through lists or atomic
 * holders. Steps that may open a modal dialog are posted with invokeLater and must be followed by
 * a wait such as prompt, answer, window, choose or idle. Results are checked against the tree
 * labels, the table cells, the SIM entries parsed from the text of Program.send("state"), and the
 * local XML book.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import standin.Program;

/**
 * What a user does on the phone book page, done on the program's own components: clicks on tree
 * nodes, table rows and buttons, typing, answering the prompts and file choosers, dragging rows
 * onto the tree; and what the user and the stand-in show afterwards (rows, files, SIM entries).
 */
final class PhoneBookUser {
    /**
     * Only static helpers, so there are no instances.
     */
    private PhoneBookUser() {
    }

    /** The phone book page, opened with the navigation button. */
    static PhoneBookPanel openPage() throws Exception {
        Program.onEdt(() -> AppFrame.frame.phoneButton.doClick());
        // The panel field can still be null just after the click, and it has to be on screen
        // before any later step can ask for component bounds.
        Program.waitFor(20000, () -> AppFrame.frame.phoneBookPanel != null && AppFrame.frame.phoneBookPanel.isShowing());
        return AppFrame.frame.phoneBookPanel;
    }

    /**
     * Reads the field on each call, so it is null until the page has been made, and every helper
     * below would then throw.
     */
    static PhoneBookPanel page() {
        return AppFrame.frame.phoneBookPanel;
    }

    /** Labels of the tree nodes, depth first (the hidden root left out). */
    static List<String> nodes() throws Exception {
        List<String> labels = new ArrayList<>();
        // collect adds a node before its children, so the root always ends up at index 0. For a
        // root with children A (holding A1) and B, the list [root, A, A1, B] becomes [A, A1, B].
        Program.onEdt(() -> collect((TreeNode) page().tree.getModel().getRoot(), labels));
        labels.remove(0);
        return labels;
    }

    private static void collect(TreeNode node, List<String> labels) {
        labels.add(node.toString());
        for (int i = 0; i < node.getChildCount(); i++) {
            collect(node.getChildAt(i), labels);
        }
    }

    /** Clicks (button 1 or 3) the tree node whose label starts with the text. */
    static void clickNode(String label, int button) throws Exception {
        // path is non-null only once the node exists and has bounds, which means it is laid out
        // and viewable after its parent has been expanded.
        Program.waitFor(20000, () -> path(label) != null);
        AtomicBoolean done = new AtomicBoolean();
        // later, not and-wait: the click may open a modal prompt, which must fail the wait, not hang it
        SwingUtilities.invokeLater(() -> {
            JTree tree = page().tree;
            // The path is looked up again on the event thread, because the tree may have changed
            // since the wait passed.
            Rectangle r = tree.getPathBounds(path(label));
            int mask = button == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_MASK : InputEvent.BUTTON1_MASK;
            // The point is 5 pixels inside the left edge of the node and halfway down it. Bounds
            // (20, 36, 60, 18) give (25, 45) in tree coordinates.
            mouse(tree, MouseEvent.MOUSE_PRESSED, mask, r.x + 5, r.y + r.height / 2, button);
            mouse(tree, MouseEvent.MOUSE_RELEASED, mask, r.x + 5, r.y + r.height / 2, button);
            mouse(tree, MouseEvent.MOUSE_CLICKED, mask, r.x + 5, r.y + r.height / 2, button);
            done.set(true);
        });
        // done turns true only after all three events have returned from their listeners.
        Program.waitFor(20000, done::get);
    }

    /**
     * Returns the first match in preorder, or null when no label matches or the node still has no
     * bounds. The cast assumes the model is built from DefaultMutableTreeNode.
     */
    static TreePath path(String label) {
        JTree tree = page().tree;
        TreeNode node = find((TreeNode) tree.getModel().getRoot(), label);
        if (node == null) {
            return null;
        }
        TreePath path = new TreePath(((DefaultMutableTreeNode) node).getPath());
        // Expands the ancestors so the node gets bounds. For a top-level node, the parent path is
        // the root.
        tree.expandPath(path.getParentPath());
        return tree.getPathBounds(path) == null ? null : path;
    }

    /**
     * Matches by prefix and tests each child before descending into it. So "Gr" finds the first
     * node in preorder whose label starts with "Gr", and an earlier sibling's subtree wins over a
     * later sibling.
     */
    private static TreeNode find(TreeNode node, String label) {
        for (int i = 0; i < node.getChildCount(); i++) {
            TreeNode child = node.getChildAt(i);
            if (child.toString().startsWith(label)) {
                return child;
            }
            TreeNode found = find(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the table row whose first column is the name and returns its row. */
    static int clickRow(String name) throws Exception {
        // Unlike tree nodes, rows match only by the exact text of the first column.
        Program.waitFor(20000, () -> column(0).contains(name));
        // With duplicate names, the first row is clicked. The index is a view row.
        int row = column(0).indexOf(name);
        Program.onEdt(() -> {
            JTable table = page().boxTable;
            // getCellRect includes the cell spacing, and the +3 offsets keep the click inside the
            // cell. onEdt runs the three events before the caller goes on.
            Rectangle r = table.getCellRect(row, 0, true);
            mouse(table, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, r.x + 3, r.y + 3, MouseEvent.BUTTON1);
            mouse(table, MouseEvent.MOUSE_RELEASED, InputEvent.BUTTON1_MASK, r.x + 3, r.y + 3, MouseEvent.BUTTON1);
            mouse(table, MouseEvent.MOUSE_CLICKED, InputEvent.BUTTON1_MASK, r.x + 3, r.y + 3, MouseEvent.BUTTON1);
        });
        return row;
    }

    /**
     * The popup-trigger flag is set only on the button-3 release, so listeners that test
     * isPopupTrigger see a right click there. The click count is always 1.
     */
    private static void mouse(Component c, int id, int mask, int x, int y, int button) {
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), mask, x, y, 1,
                button == MouseEvent.BUTTON3 && id == MouseEvent.MOUSE_RELEASED, button));
    }

    /** The values of a visible column of the contact table. */
    static List<String> column(int col) throws Exception {
        // Null cells become the string "null". Rows come in view order.
        List<String> values = new ArrayList<>();
        Program.onEdt(() -> {
            JTable table = page().boxTable;
            for (int row = 0; row < table.getRowCount(); row++) {
                values.add(String.valueOf(table.getValueAt(row, col)));
            }
        });
        return values;
    }

    /** Clicks a button or menu item later on the Swing thread (it may open a modal dialog). */
    static void click(AbstractButton button) {
        // Returns at once. The caller must then wait for the result, for example with prompt or
        // idle.
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Types into a field: the text replaces the old one, then a key is released and typed. */
    static void type(JTextComponent field, String text) throws Exception {
        // setText fires no key events, so the field's key listeners are called directly with a
        // made-up release of VK_END and a typed 'x'. The 'x' is never inserted into the field:
        // listeners that read the field see only the new text.
        Program.onEdt(() -> {
            field.setText(text);
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED);
            KeyEvent typed = new KeyEvent(field, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_UNDEFINED, 'x');
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(released);
                listener.keyTyped(typed);
            }
        });
    }

    /** The showing window of this class (waits for it). */
    static <T extends Window> T window(Class<T> type) throws Exception {
        // When several windows match, the first one in the Window.getWindows order is returned.
        AtomicReference<T> found = new AtomicReference<>();
        Program.waitFor(20000, () -> {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    found.set(type.cast(w));
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** The showing window whose labels or text show the message (waits for it). */
    static Window prompt(String message) throws Exception {
        AtomicReference<Window> found = new AtomicReference<>();
        Program.waitFor(30000, () -> {
            for (Window w : Window.getWindows()) {
                // The main frame is left out, so text on the page itself can never count as the
                // prompt. The match is by substring.
                if (w.isShowing() && w != AppFrame.frame && text(w).contains(message)) {
                    found.set(w);
                    return true;
                }
            }
            return false;
        });
        return found.get();
    }

    /** Answers the prompt that shows the message with its button of this text; returns its text. */
    static String answer(String message, String buttonText) throws Exception {
        Window w = prompt(message);
        // The text is taken before the click, while the prompt still shows it.
        String shown = text(w);
        // If no button has this exact text, button returns null and click throws at once when it
        // binds doClick.
        click(button(w, buttonText));
        // Waiting until the prompt is hidden keeps the next prompt call from finding this same
        // window again.
        Program.waitFor(10000, () -> !w.isShowing());
        return shown;
    }

    /**
     * Walks depth first. Each label with text and each text component adds one line, and labels
     * without text are skipped.
     */
    static String text(Container c) {
        StringBuilder sb = new StringBuilder();
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel && ((JLabel) child).getText() != null) {
                sb.append(((JLabel) child).getText()).append('\n');
            } else if (child instanceof JTextComponent) {
                sb.append(((JTextComponent) child).getText()).append('\n');
            }
            if (child instanceof Container) {
                sb.append(text((Container) child));
            }
        }
        return sb.toString();
    }

    /**
     * Matches the exact text and returns the first hit depth first, or null.
     */
    static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton b = button((Container) child, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Waits until no dialog (form, prompt, progress) is showing any more. */
    static void idle() throws Exception {
        // Any showing java.awt.Dialog blocks this, JDialogs included, even ones not opened from
        // this page.
        Program.waitFor(30000, () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof java.awt.Dialog && w.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Closes the dialogs a failed step left open, so that the next step starts on the page. */
    static void closeDialogs() throws Exception {
        // Disposes the dialogs without pressing any of their buttons.
        Program.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof java.awt.Dialog && w.isShowing()) {
                    w.dispose();
                }
            }
        });
    }

    /** Picks the file in the file chooser that is showing and approves it. */
    static void choose(File file) throws Exception {
        AtomicReference<JFileChooser> chooser = new AtomicReference<>();
        Program.waitFor(20000, () -> {
            for (Window w : Window.getWindows()) {
                // Only the children of each window are searched, so the chooser may be nested at
                // any depth inside a dialog.
                JFileChooser c = w.isShowing() ? find(w, JFileChooser.class) : null;
                if (c != null) {
                    chooser.set(c);
                    return true;
                }
            }
            return false;
        });
        // Posted later, because approving the selection ends the chooser's modal dialog on the
        // event thread. The caller waits afterwards if it needs the result.
        SwingUtilities.invokeLater(() -> {
            chooser.get().setSelectedFile(file);
            chooser.get().approveSelection();
        });
    }

    /**
     * Depth first, returning the first match. c itself is never tested.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A field of a form (the forms keep their widgets private). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object form, String name) throws Exception {
        // getDeclaredField looks only at the exact class and not at superclasses, so a missing
        // name throws NoSuchFieldException. The unchecked cast fails only where the caller assigns
        // the result.
        Field f = form.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(form);
    }

    /** Drags the table row with this name onto the tree node, with the mouse. */
    static void drag(String name, String node) throws Exception {
        Program.waitFor(20000, () -> column(0).contains(name) && path(node) != null);
        AtomicReference<Point> from = new AtomicReference<>();
        AtomicReference<Point> to = new AtomicReference<>();
        Program.onEdt(() -> {
            JTable table = page().boxTable;
            // Reads the rows directly with column0, since this already runs inside onEdt.
            Rectangle cell = table.getCellRect(column0(table).indexOf(name), 0, true);
            Point t = table.getLocationOnScreen();
            // Screen point = component origin on screen + cell offset. A table at (200, 300) with
            // a cell at (0, 48, 120, 16) gives (205, 356).
            from.set(new Point(t.x + cell.x + 5, t.y + cell.y + cell.height / 2));
            JTree tree = page().tree;
            Rectangle r = tree.getPathBounds(path(node));
            Point p = tree.getLocationOnScreen();
            to.set(new Point(p.x + r.x + 8, p.y + r.y + r.height / 2));
        });
        // A Robot sends real mouse input, which a mouse drag onto the tree goes through. It throws
        // AWTException in a headless environment.
        Robot robot = new Robot();
        robot.setAutoDelay(40);
        robot.mouseMove(from.get().x, from.get().y);
        // The first press and release select the row, and the second press starts the drag.
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 20; i++) {
            // Twenty steps of integer interpolation, with the last step landing exactly on the
            // target. From (100, 200) to (40, 80), step 1 is (97, 194).
            robot.mouseMove(from.get().x + (to.get().x - from.get().x) * i / 20,
                    from.get().y + (to.get().y - from.get().y) * i / 20);
        }
        // The pause gives the drag time to settle over the node before the drop.
        robot.delay(300);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    }

    private static List<String> column0(JTable table) {
        List<String> values = new ArrayList<>();
        for (int row = 0; row < table.getRowCount(); row++) {
            values.add(String.valueOf(table.getValueAt(row, 0)));
        }
        return values;
    }

    /** The SIM ("SM") entries of the stand-in: index -> {number, name}. */
    static Map<Integer, String[]> simEntries() throws Exception {
        String state = Program.send("state");
        // The state text is cut by string search, not by a JSON parser. "SM" must come before "ME"
        // after the "phonebook" key, or substring throws.
        String book = state.substring(state.indexOf("\"phonebook\""));
        book = book.substring(book.indexOf("\"SM\""), book.indexOf("\"ME\""));
        Map<Integer, String[]> entries = new LinkedHashMap<>();
        // Each piece split at "}" is taken as one entry. The regex needs exactly one space after
        // the colon, and pieces without an index are skipped.
        for (String entry : book.split("\\}")) {
            Matcher index = Pattern.compile("\"index\": (\\d+)").matcher(entry);
            if (index.find()) {
                // A missing number or name is stored as null. A repeated index keeps its first
                // position but the last values.
                entries.put(Integer.valueOf(index.group(1)), new String[] {value(entry, "number"), value(entry, "name")});
            }
        }
        return entries;
    }

    /**
     * Names come in the order the entries appear in the state, and may include null.
     */
    static List<String> simNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (String[] e : simEntries().values()) {
            names.add(e[1]);
        }
        return names;
    }

    private static String value(String entry, String key) {
        // Captures a quoted string that may contain escaped characters, and keeps the escapes as
        // they are: "name": "A\"B" gives A\"B.
        Matcher m = Pattern.compile("\"" + key + "\": \"((?:[^\"\\\\]|\\\\.)*)\"").matcher(entry);
        return m.find() ? m.group(1) : null;
    }

    /** The local phone book file the page reads and writes. */
    static String localBook() throws Exception {
        // The relative path is resolved against the working directory, and the whole file is
        // decoded as UTF-8.
        return new String(Files.readAllBytes(Paths.get("userdata/telbook/LocalTelBook.xml")), StandardCharsets.UTF_8);
    }

    /** The local contact element with this name, "" if there is none. */
    static String localContact(String name) throws Exception {
        // Only self-closing local elements are matched. Pattern.quote makes regex characters in
        // the name literal, and the first element found is returned.
        Matcher m = Pattern.compile("<local [^>]*name=\"" + Pattern.quote(name) + "\"[^>]*/>").matcher(localBook());
        return m.find() ? m.group() : "";
    }
}
