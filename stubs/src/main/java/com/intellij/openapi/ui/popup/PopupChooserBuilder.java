// Stands in for the host platform's builder of a popup to choose from a list, table or tree: it keeps what it is told and
// makes a popup holding the chooser component.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.ui.GenericListComponentUpdater;
import com.intellij.openapi.util.Computable;
import com.intellij.ui.ActiveComponent;
import com.intellij.ui.JBSplitter;
import com.intellij.util.Consumer;
import com.intellij.util.Function;
import com.intellij.util.Processor;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;

public class PopupChooserBuilder<T> implements IPopupChooserBuilder<T> {
  private final JComponent chooserComponent;
  protected final Map<String, Object> options = new HashMap<>();
  private final List<JBPopupListener> listeners = new ArrayList<>();
  private final Map<KeyStroke, ActionListener> keyboardActions = new HashMap<>();
  private final List<KeyStroke> additionalChooseKeystrokes = new ArrayList<>();

  public PopupChooserBuilder(JTable table) {
    chooserComponent = table;
  }

  public PopupChooserBuilder(JList<T> list) {
    chooserComponent = list;
  }

  public PopupChooserBuilder(JTree tree) {
    chooserComponent = tree;
  }

  public PopupChooserBuilder<T> setTitle(String title) {
    options.put("title", title);
    return this;
  }

  public IPopupChooserBuilder<T> setItemChosenCallback(Consumer<? super T> callback) {
    options.put("itemChosenCallback", callback);
    return this;
  }

  public IPopupChooserBuilder<T> setItemsChosenCallback(Consumer<? super Set<? extends T>> callback) {
    options.put("itemsChosenCallback", callback);
    return this;
  }

  public PopupChooserBuilder<T> setItemChosenCallback(Runnable runnable) {
    options.put("itemChosenRunnable", runnable);
    return this;
  }

  public PopupChooserBuilder<T> setSouthComponent(JComponent cmp) {
    options.put("southComponent", cmp);
    return this;
  }

  public PopupChooserBuilder<T> setCouldPin(Processor<? super JBPopup> callback) {
    options.put("couldPin", callback);
    return this;
  }

  public PopupChooserBuilder<T> setRequestFocus(boolean requestFocus) {
    options.put("requestFocus", requestFocus);
    return this;
  }

  public PopupChooserBuilder<T> setResizable(boolean forceResizable) {
    options.put("resizable", forceResizable);
    return this;
  }

  public PopupChooserBuilder<T> setMovable(boolean forceMovable) {
    options.put("movable", forceMovable);
    return this;
  }

  public PopupChooserBuilder<T> setDimensionServiceKey(String key) {
    options.put("dimensionServiceKey", key);
    return this;
  }

  public PopupChooserBuilder<T> setUseDimensionServiceForXYLocation(boolean use) {
    options.put("useDimensionServiceForXYLocation", use);
    return this;
  }

  public PopupChooserBuilder<T> setCommandButton(ActiveComponent commandButton) {
    options.put("commandButton", commandButton);
    return this;
  }

  public PopupChooserBuilder<T> setModalContext(boolean modalContext) {
    options.put("modalContext", modalContext);
    return this;
  }

  public PopupChooserBuilder<T> setMinSize(Dimension dimension) {
    options.put("minSize", dimension);
    return this;
  }

  public PopupChooserBuilder<T> setCancelKeyEnabled(boolean enabled) {
    options.put("cancelKeyEnabled", enabled);
    return this;
  }

  public PopupChooserBuilder<T> setCancelCallback(Computable<Boolean> callback) {
    options.put("cancelCallback", callback);
    return this;
  }

  public PopupChooserBuilder<T> setCancelOnClickOutside(boolean cancelOnClickOutside) {
    options.put("cancelOnClickOutside", cancelOnClickOutside);
    return this;
  }

  public PopupChooserBuilder<T> setSettingButton(Component button) {
    options.put("settingButton", button);
    return this;
  }

  public PopupChooserBuilder<T> setFilteringEnabled(Function<Object, String> namer) {
    options.put("itemsNamer", namer);
    return this;
  }

  public PopupChooserBuilder<T> setNamerForFiltering(Function<? super T, String> namer) {
    options.put("itemsNamer", namer);
    return this;
  }

  public PopupChooserBuilder<T> setFilterAlwaysVisible(boolean state) {
    options.put("filterAlwaysVisible", state);
    return this;
  }

  public PopupChooserBuilder<T> setAutoSelectIfEmpty(boolean autoSelect) {
    options.put("autoSelectIfEmpty", autoSelect);
    return this;
  }

  public IPopupChooserBuilder<T> setSelectionMode(int selection) {
    options.put("selectionMode", selection);
    return this;
  }

  public IPopupChooserBuilder<T> setItemSelectedCallback(Consumer<? super T> c) {
    options.put("itemSelectedCallback", c);
    return this;
  }

  public IPopupChooserBuilder<T> setFont(Font f) {
    options.put("font", f);
    return this;
  }

  public IPopupChooserBuilder<T> setRenderer(ListCellRenderer<? super T> renderer) {
    options.put("renderer", renderer);
    return this;
  }

  public PopupChooserBuilder<T> setContentSplitter(JBSplitter splitter) {
    options.put("contentSplitter", splitter);
    return this;
  }

  public PopupChooserBuilder<T> setAdText(String ad) {
    options.put("adText", ad);
    return this;
  }

  public IPopupChooserBuilder<T> setAccessibleName(String title) {
    options.put("accessibleName", title);
    return this;
  }

  public IPopupChooserBuilder<T> setVisibleRowCount(int visibleRowCount) {
    options.put("visibleRowCount", visibleRowCount);
    return this;
  }

  public PopupChooserBuilder<T> setCloseOnEnter(boolean closeOnEnter) {
    options.put("closeOnEnter", closeOnEnter);
    return this;
  }

  public PopupChooserBuilder<T> setFocusOwners(Component[] focusOwners) {
    options.put("focusOwners", focusOwners);
    return this;
  }

  public PopupChooserBuilder<T> setEastComponent(JComponent cmp) {
    options.put("eastComponent", cmp);
    return this;
  }

  public PopupChooserBuilder<T> setAlpha(float alpha) {
    options.put("alpha", alpha);
    return this;
  }

  public PopupChooserBuilder<T> setMayBeParent(boolean mayBeParent) {
    options.put("mayBeParent", mayBeParent);
    return this;
  }

  public PopupChooserBuilder<T> setAutoselectOnMouseMove(boolean doAutoSelect) {
    options.put("autoselectOnMouseMove", doAutoSelect);
    return this;
  }

  public PopupChooserBuilder<T> setCancelOnWindowDeactivation(boolean cancelOnWindowDeactivation) {
    options.put("cancelOnWindowDeactivation", cancelOnWindowDeactivation);
    return this;
  }

  public IPopupChooserBuilder<T> setCancelOnOtherWindowOpen(boolean cancelOnWindow) {
    options.put("cancelOnOtherWindowOpen", cancelOnWindow);
    return this;
  }

  public IPopupChooserBuilder<T> setAutoPackHeightOnFiltering(boolean autoPackHeightOnFiltering) {
    options.put("autoPackHeightOnFiltering", autoPackHeightOnFiltering);
    return this;
  }

  public PopupChooserBuilder<T> setAdText(String ad, int alignment) {
    options.put("adText", ad);
    options.put("adTextAlignment", alignment);
    return this;
  }

  public PopupChooserBuilder<T> registerKeyboardAction(KeyStroke keyStroke, ActionListener actionListener) {
    keyboardActions.put(keyStroke, actionListener);
    return this;
  }

  public PopupChooserBuilder<T> addListener(JBPopupListener listener) {
    listeners.add(listener);
    return this;
  }

  public IPopupChooserBuilder<T> setSelectedValue(T preselection, boolean shouldScroll) {
    options.put("selectedValue", preselection);
    return this;
  }

  public PopupChooserBuilder<T> addAdditionalChooseKeystroke(KeyStroke keyStroke) {
    additionalChooseKeystrokes.add(keyStroke);
    return this;
  }

  public IPopupChooserBuilder<T> withHintUpdateSupply() {
    options.put("hintUpdateSupply", true);
    return this;
  }

  public GenericListComponentUpdater<T> getBackgroundUpdater() {
    return null;
  }

  public int getVisibleRowCount() {
    Object count = options.get("visibleRowCount");
    return count instanceof Integer ? (Integer)count : 15;
  }

  @SuppressWarnings("unchecked")
  public Function<? super T, String> getItemsNamer() {
    return (Function<? super T, String>)options.get("itemsNamer");
  }

  public JComponent getChooserComponent() {
    return chooserComponent;
  }

  public JComponent getPreferableFocusComponent() {
    return chooserComponent;
  }

  public boolean isAutoselectOnMouseMove() {
    return Boolean.TRUE.equals(options.get("autoselectOnMouseMove"));
  }

  public boolean isAutoPackHeightOnFiltering() {
    return !Boolean.FALSE.equals(options.get("autoPackHeightOnFiltering"));
  }

  public void addCenterComponentToContentPane(JPanel contentPane, JComponent component) {
    contentPane.add(component, BorderLayout.CENTER);
  }

  /** A popup whose content is the chooser component, shown in a window of its owner. */
  public JBPopup createPopup() {
    JPanel content = new JPanel(new BorderLayout());
    addCenterComponentToContentPane(content, chooserComponent);
    return new JBPopup() {
      private boolean visible;

      @Override
      public JComponent getContent() {
        return content;
      }

      @Override
      public void show(Component owner) {
        visible = true;
      }

      @Override
      public void cancel() {
        visible = false;
      }

      @Override
      public boolean isVisible() {
        return visible;
      }

      @Override
      public void dispose() {
        cancel();
      }
    };
  }
}
