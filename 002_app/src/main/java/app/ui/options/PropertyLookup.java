package app.ui.options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An option handler: the sections of an option set, its properties and texts, and the editors
 * and property-sheet panels that show it.
 */
public class PropertyLookup {
  /**
   * One shared instance built at class load; its lists are plain ArrayLists without
   * synchronisation.
   */
  private static final PropertyLookup instance = new PropertyLookup();
  private static final Map defaultTexts = new HashMap();

  static {
    // Built-in texts used when the options give none for these keys.
    defaultTexts.put("COLOR_OPTION_ITEM.MORE_COLORS", "More Colors...");
    defaultTexts.put("COLOR_OPTION_ITEM.NO_COLOR", "No Color");
  }

  private final List groups = new ArrayList();
  private final PropertyBag properties = new PropertyBag(this);
  private final List editors = new ArrayList();
  private final List panels = new ArrayList();
  private ActionFactory options;

  public static PropertyLookup getInstance() {
    return instance;
  }

  /**
   * Returns its argument for chaining; adding the same group twice lists it twice.
   */
  public OptionSection addGroup(OptionSection group) {
    groups.add(group);
    return group;
  }

  public int getGroupCount() {
    return groups.size();
  }

  public OptionSection getGroup(int index) {
    return (OptionSection) groups.get(index);
  }

  public Object getProperty(String key) {
    return properties.getProperty(key);
  }

  public void setProperty(String key, Object value) {
    properties.setProperty(key, value);
  }

  public ActionFactory getOptions() {
    return options;
  }

  public void setOptions(ActionFactory options) {
    this.options = options;
  }

  /** A text by key: from the handler's resources, else the library's own, else the key. */
  public String getString(String key) {
    // Order: options, then built-in defaults, then the key itself, so a non-null key never yields
    // null.
    String text = options != null ? options.getString(key) : null;
    if (text == null) {
      text = (String) defaultTexts.get(key);
    }
    return text != null ? text : key;
  }

  void attach(OptionNode editor) {
    editors.add(editor);
  }

  void addPanel(TableEditorPanel panel) {
    panels.add(panel);
  }

  void removePanel(TableEditorPanel panel) {
    panels.remove(panel);
  }
}
