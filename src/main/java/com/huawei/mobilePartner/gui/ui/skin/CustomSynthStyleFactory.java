/*
 * Maps each Synth region to a style object. The first matching branch wins, and each call returns
 * a new instance. The component argument is not consulted, so one region gets the same kind of
 * style on every component.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.gui.ui.skin.style.ButtonSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.ComboBoxSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.DefaultSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.FileChooserSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.LabelSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.MenuSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.OptionTreeSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.PanelSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.ProgressBarSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.ScrollBarSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.SeparatorSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.SliderSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.SmallWidgetSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.SpinnerSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.SplitPaneSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.TabbedPaneSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.TableHeaderSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.TableSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.TreeCellSynthStyle;
import com.huawei.mobilePartner.gui.ui.skin.style.ViewportSynthStyle;

import javax.swing.JComponent;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthStyle;
import javax.swing.plaf.synth.SynthStyleFactory;

public class CustomSynthStyleFactory extends SynthStyleFactory {
    @Override
    public SynthStyle getStyle(JComponent c, Region id) {
        // Regions are compared with ==, which works because each Region value is a shared
        // constant. All four tabbed pane parts share one style class.
        if (id == Region.TABBED_PANE || id == Region.TABBED_PANE_CONTENT
                || id == Region.TABBED_PANE_TAB
                || id == Region.TABBED_PANE_TAB_AREA) {
            return new TabbedPaneSynthStyle();
        } else if (id == Region.COMBO_BOX || id == Region.LIST) {
            // Lists share the combo box style, so both the popup list and a plain JList get it.
            return new ComboBoxSynthStyle();
        } else if (id == Region.TABLE) {
            return new TableSynthStyle();
        } else if (id == Region.TABLE_HEADER) {
            return new TableHeaderSynthStyle();
        } else if (id == Region.TREE) {
            return new OptionTreeSynthStyle();
        } else if (id == Region.TREE_CELL) {
            return new TreeCellSynthStyle();
        } else if (id == Region.LABEL) {
            return new LabelSynthStyle();
        } else if (id == Region.BUTTON || id == Region.ARROW_BUTTON) {
            // Arrow buttons, such as those inside combo boxes and scroll bars, are styled like
            // ordinary buttons.
            return new ButtonSynthStyle();
        } else if (id == Region.PANEL || id == Region.SCROLL_PANE) {
            // Scroll panes get the panel style; their viewport is matched separately below.
            return new PanelSynthStyle();
        } else if (id == Region.MENU || id == Region.MENU_BAR
                || id == Region.MENU_ITEM || id == Region.RADIO_BUTTON_MENU_ITEM
                || id == Region.CHECK_BOX_MENU_ITEM) {
            // Menus, the menu bar and all three kinds of menu item share one style. The popup menu
            // region is not listed, so it falls through to the default.
            return new MenuSynthStyle();
        } else if (id == Region.SCROLL_BAR || id == Region.SCROLL_BAR_THUMB
                || id == Region.SCROLL_BAR_TRACK) {
            // The bar, its thumb and its track each get their own instance, but all use the same
            // style class.
            return new ScrollBarSynthStyle();
        } else if (id == Region.CHECK_BOX || id == Region.TEXT_AREA
                || id == Region.TEXT_FIELD || id == Region.TEXT_PANE
                || id == Region.RADIO_BUTTON || id == Region.PASSWORD_FIELD
                || id == Region.FORMATTED_TEXT_FIELD
                || id == Region.EDITOR_PANE) {
            // Check boxes, radio buttons and all text components share one style class.
            return new SmallWidgetSynthStyle();
        } else if (id == Region.FILE_CHOOSER) {
            return new FileChooserSynthStyle();
        } else if (id == Region.SPLIT_PANE || id == Region.SPLIT_PANE_DIVIDER) {
            return new SplitPaneSynthStyle();
        } else if (id == Region.PROGRESS_BAR) {
            return new ProgressBarSynthStyle();
        } else if (id == Region.SPINNER) {
            return new SpinnerSynthStyle();
        } else if (id == Region.SLIDER || id == Region.SLIDER_THUMB
                || id == Region.SLIDER_TRACK) {
            // Slider, thumb and track all use the slider style.
            return new SliderSynthStyle();
        } else if (id == Region.VIEWPORT) {
            return new ViewportSynthStyle();
        } else if (id == Region.SEPARATOR || id == Region.POPUP_MENU_SEPARATOR) {
            // Both separator regions share one style.
            return new SeparatorSynthStyle();
        }
        // Regions not listed above, such as Region.TOOL_BAR, Region.POPUP_MENU,
        // Region.TOGGLE_BUTTON and Region.TOOL_TIP, get DefaultSynthStyle.
        return new DefaultSynthStyle();
    }
}
