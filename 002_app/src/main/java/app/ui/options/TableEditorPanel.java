/*
 * Shows and edits the items of a PropertyLookup in a table. buildRows turns each group's
 * OptionItems into EditorItem rows and registers every row as that item's listener.
 * createComponent puts a three-column ExpandableTable (icon, type, value) in a scroll pane,
 * optionally split with an HTML description pane. Sorting, description position and colour scheme
 * are each read from the override map first, then from the item group, then from built-in
 * defaults. load moves the panel to another group by unhooking the old listeners, rebuilding rows
 * and reloading values and colours.
 */
package app.ui.options;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.html.HTMLDocument;

/**
 * A component which shows the items of a PropertyLookup
 * in a JTable.
 */
class TableEditorPanel extends EditorPanel
{
  /**
   * Loaded once per class; the info icon's width also sizes the first column.
   */
  private static final Icon infoIcon = UiResources.getInfoIcon();
  private static final Icon editIcon = UiResources.getEditIcon();

  private static final String contextKey = OptionItem.contextKey;
  private static final String titleKey = ClassRegistry.TITLE_KEY;
  private static final String helpKey = ClassRegistry.HELP_KEY;
  /**
   * Initial text of the description pane, and the text set whenever an item has no description.
   */
  private static final String emptyHtml =
          "<html>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<br><br></html>";

  private JTable table;
  private JEditorPane descriptionPane;
  private JComponent panel;

  private PropertyLookup itemGroup;
  private TypeCellRenderer typeRenderer;
  private ValueCellRenderer valueRenderer;
  private ItemCellEditor valueEditor;

  private ItemTableModel tableModel;
  /**
   * Field initialisers run before the constructor body, so createTable and applyColors can already
   * use these defaults.
   */
  private final ColorScheme defaultColors = createDefaultColors();

  TableEditorPanel(PropertyLookup itemGroup, ClassRegistry source)
  {
    this(itemGroup, source, null);
  }

  /**
   * Rows are built before the table is created. itemGroup is assigned last, so it is still null
   * while createComponent runs, which uses the parameter instead.
   */
  TableEditorPanel(PropertyLookup itemGroup, ClassRegistry source, Map override)
  {
    buildRows(itemGroup);
    createComponent(itemGroup, source, override);
    // The sorted key, read by createTable, sorts the rows.
    setSorted(typeRenderer.isSorted());
    this.itemGroup = itemGroup;
  }

  public Dimension getPanelPreferredSize()
  {
    return panel.getPreferredSize();
  }

  public void setPanelPreferredSize(Dimension dim)
  {
    panel.setPreferredSize(dim);
  }

  public JComponent getPanel()
  {
    return panel;
  }

  PropertyLookup getItemGroup()
  {
    return itemGroup;
  }

  /**
   * The map held by the value editor, taken from the override map at construction and replaced on
   * each load.
   */
  Map getEditorValues()
  {
    return valueEditor.getItemProperties();
  }

  /**
   * Rebinds the panel to another group and override map, reusing the existing table, renderers and
   * editor instead of building new ones.
   */
  void load(PropertyLookup itemGroup, Map override, ClassRegistry source)
  {
    // Unhook the item listeners of all child nodes
    Iterator it;
    // Depth-first walk with an explicit stack. Each popped node's children are scanned:
    // ItemListener children are removed from their items, and OptionNode children are pushed so
    // their own children get visited. A child that is both is unhooked and also descended into.
    ArrayList childStack = new ArrayList();
    childStack.add(this);

    while (!childStack.isEmpty())
    {
      OptionNode topNode = (OptionNode) childStack.remove(childStack.size() - 1);
      int size = topNode.getChildCount();
      if (size > 0)
      {
        it = topNode.childIterator();
        while (it.hasNext())
        {
          Object child = it.next();
          if (child instanceof ItemListener)
          {
            ItemListener listener = (ItemListener) child;
            listener.getItem().removeItemListener(listener);
          }
          if (child instanceof OptionNode)
          {
            childStack.add(child);
          }
        }
      }
    }

    // this.itemGroup is replaced only at the end of load, so removePanel here still reaches the
    // old group.
    reset();
    this.itemGroup.removePanel(this);
    buildRows(itemGroup);
    // Only the source of the type renderer and the override map of the value editor change; their
    // instances stay.
    typeRenderer.setSource(source.getSource());
    valueEditor.setItemProperties(override);
    // Stale render values and editors are cleared before updateValues fills in values for the new
    // items.
    refreshModels();
    updateValues(itemGroup, source);
    // Colours are resolved again from the new group and override. The sort setting and description
    // position keep their earlier values, because only construction reads them.
    applyColors(itemGroup, override);
    // Fired after all data is in place, so the table redraws the new rows in one pass.
    tableModel.fireTableDataChanged();
    itemGroup.addPanel(this);
    this.itemGroup = itemGroup;
  }

  void stopEditing()
  {
    if (table.isEditing())
    {
      // Cancelling, rather than stopping, drops whatever the user had typed into the open cell
      // editor.
      table.getCellEditor().cancelCellEditing();
    }
  }

  void setReadOnly(boolean readOnly)
  {
    setReadOnly(readOnly, this);
  }

  void setSorted(boolean sorted)
  {
    setSorted(sorted, this);
  }

  /**
   * Builds the fallback scheme used wherever a scheme is missing or leaves a field null. Each
   * TableEditor key is looked up with the matching plain Table or Panel colour read above as its
   * second argument. Those colours are in turn looked up with fixed colours such as white, black
   * or gray.
   */
  private ColorScheme createDefaultColors()
  {
    Color outerColor = UiResources.getColor("Panel.background", Color.gray);
    Color ltGray = UiResources.getColor("Table.background", Color.white);
    Color dkGray = UiResources.getColor("Table.foreground", Color.black);
    Color dark = UiResources.getColor("Table.selectionBackground", new Color(204, 204, 255));
    Color black = UiResources.getColor("Table.selectionForeground", Color.black);

    ColorScheme defaultColors = ClassRegistry.createColorScheme();
    defaultColors.highlight = UiResources.getColor("TableEditor.info.background", ltGray);
    defaultColors.disabledBackground = UiResources.getColor("TableEditor.info.foreground", dkGray);
    defaultColors.errorForeground = UiResources.getColor("TableEditor.info.selectionBackground", dark);
    defaultColors.warningColor = UiResources.getColor("TableEditor.info.selectionForeground", black);

    defaultColors.selectionBackground = UiResources.getColor("TableEditor.table.background", ltGray);
    defaultColors.selectionForeground = UiResources.getColor("TableEditor.table.foreground", dkGray);
    defaultColors.borderColor = UiResources.getColor("TableEditor.table.selectionBackground", dark);
    defaultColors.disabledForeground = UiResources.getColor("TableEditor.table.selectionForeground", black);
    defaultColors.background = UiResources.getColor("TableEditor.table.gridColor", outerColor);
    defaultColors.foreground = UiResources.getColor("TableEditor.table.viewportBackground", outerColor);
    return defaultColors;
  }

  private void buildRows(PropertyLookup itemGroup)
  {
    // A single unnamed group is shown directly in this panel,
    // otherwise each group gets its own sub node.
    int groupCount = itemGroup.getGroupCount();
    // A single group with an empty name puts its items directly in this panel as top-level rows.
    // With groups named "A" and "B", two RowLookup nodes are added, each holding its own items.
    // Two groups with empty names also take this second path.
    if ((groupCount == 1) && (itemGroup.getGroup(0).getName().length() == 0))
    {
      OptionSection group = itemGroup.getGroup(0);
      int size = group.getItemCount();
      EditorItem editorItem;
      for (int i = 0; i < size; i++)
      {
        OptionItem item = group.getItem(i);
        editorItem = EditorItem.create(item, this);
        addEditorItem(editorItem);
        // These registrations are the ones that load later removes by walking the child nodes.
        item.addItemListener(editorItem);
      }
    }
    else
    {
      for (int i = 0; i < groupCount; i++)
      {
        OptionSection group = itemGroup.getGroup(i);
        RowLookup subEditor = new RowLookup(group);
        addEditorItem(subEditor);
        int size = group.getItemCount();
        EditorItem editorItem;
        for (int j = 0; j < size; j++)
        {
          OptionItem item = group.getItem(j);
          editorItem = EditorItem.create(item, this);
          subEditor.addItem(editorItem);
          item.addItemListener(editorItem);
        }
      }
    }
  }

  /**
   * Builds the table and wraps it in a scroll pane. The description position comes from the
   * override map when it holds a DescriptionPosition, else from the group, else BOTTOM. NONE means
   * the scroll pane alone fills the panel.
   */
  private JComponent createComponent(PropertyLookup itemGroup, ClassRegistry source, Map override)
  {
    table = createTable(itemGroup, source, override);
    JScrollPane scroller = new JScrollPane(table);

    Object property = null;
    if (override != null)
    {
      property = override.get(ClassRegistry.POSITION_KEY);
    }
    if (!(property instanceof DescriptionPosition))
    {
      property = itemGroup.getProperty(ClassRegistry.POSITION_KEY);
    }
    if (!(property instanceof DescriptionPosition))
    {
      property = DescriptionPosition.BOTTOM;
    }

    panel = new BorderPanel(new BorderLayout());
    if (DescriptionPosition.NONE == property)
    {
      panel.add(scroller, BorderLayout.CENTER);
    }
    else
    {
      descriptionPane = new JEditorPane("text/html", emptyHtml);
      descriptionPane.setEditable(false);
      JSplitPane split;
      // LEFT and RIGHT split side by side; TOP and BOTTOM stack vertically.
      int splitOrientation = (DescriptionPosition.LEFT == property) || (DescriptionPosition.RIGHT == property) ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT;
      if ((DescriptionPosition.LEFT == property) || (DescriptionPosition.TOP == property))
      {
        split = new JSplitPane(splitOrientation, new JScrollPane(descriptionPane), scroller);
        // With the description first, weight 0 gives extra space to the second component, the
        // table.
        split.setResizeWeight(0d);
      }
      else
      {
        split = new JSplitPane(splitOrientation, scroller, new JScrollPane(descriptionPane));
        // With the table first, weight 1 gives the table the extra space.
        split.setResizeWeight(1d);
      }
      split.setOneTouchExpandable(true);
      panel.add(split, BorderLayout.CENTER);
    }
    // Colours are applied here rather than in createTable, because only now does the table sit in
    // the scroll pane's viewport, which applyColors finds through the parent chain.
    applyColors(itemGroup, override);
    return panel;
  }

  /**
   * Creates and returns the table that lists the items.
   */
  private JTable createTable(PropertyLookup itemGroup, ClassRegistry source, Map override)
  {
    // An override entry counts only if it is a Boolean, otherwise the group's property is used.
    // Boolean.TRUE.equals then turns a missing or non-Boolean value into false.
    Object sortProperty = null;
    if (override != null)
    {
      sortProperty = override.get(ClassRegistry.SORTED_KEY);
    }
    if (!(sortProperty instanceof Boolean))
    {
      sortProperty = itemGroup.getProperty(ClassRegistry.SORTED_KEY);
    }

    tableModel = new ItemTableModel(this);
    valueRenderer = new ValueCellRenderer(defaultColors.background);
    typeRenderer = new TypeCellRenderer(source.getSource(), Boolean.TRUE.equals(sortProperty));
    valueEditor = new ItemCellEditor(override);
    JTable table = new ExpandableTable(tableModel);

    // Track the selected row:
    table.getSelectionModel().addListSelectionListener(new SelectionHandler(this));

    // Pass font changes to this viewer:
    registerFontListener("ItemEditor.fontName", new TableFontSync(table));

    // Load this table with data:
    updateValues(itemGroup, source);

    // Make sure it's wide enough for the icons:
    int iconWidth = Math.max(infoIcon.getIconWidth() + 2, table.getRowHeight());
    TableColumnModel tableCols = table.getColumnModel();

    // Set the column widths:
    TableColumn column = tableCols.getColumn(0);
    // The first column is pinned to iconWidth. With a 16-pixel icon and row height 16, that is
    // max(18, 16) = 18 pixels, and it cannot be resized.
    column.setMinWidth(iconWidth);
    column.setPreferredWidth(iconWidth);
    column.setMaxWidth(iconWidth);
    column.setResizable(false);
    column.setCellRenderer(new IconCellRenderer(defaultColors.background));

    // These determine their own sizes:

    TableColumn column1 = tableCols.getColumn(1);
    column1.setCellRenderer(typeRenderer);

    TableColumn column2 = tableCols.getColumn(2);
    column2.setCellRenderer(valueRenderer);
    column2.setCellEditor(valueEditor);

    return table;
  }

  /**
   * Clears cached render values and created editors before a reload.
   */
  private void refreshModels()
  {
    valueRenderer.refresh();
    valueEditor.clearEditors();
  }

  /**
   * Walks every item of every group, whatever the row layout buildRows chose, and gives the
   * renderer and editor the values the source supplies for that item.
   */
  private void updateValues(PropertyLookup itemGroup, ClassRegistry source)
  {
    OptionItem item;
    int size = itemGroup.getGroupCount();
    for (int j = 0; j < size; j++)
    {
      OptionSection group = itemGroup.getGroup(j);
      int itemSize = group.getItemCount();
      for (int i = 0; i < itemSize; i++)
      {
        item = group.getItem(i);
        valueRenderer.setRenderValue(item, source.getRenderValue(item));
        valueEditor.setEditorValue(item, source.getEditorValue(item));
      }
    }
  }

  /**
   * Does nothing when the panel was built with position NONE. Text that BasicHTML already
   * recognises as HTML is set as is, other text is wrapped in html tags, and null or empty text
   * shows the placeholder. The caret goes back to 0 so a long description is shown from its start.
   */
  private void setDescription(String descr)
  {
    if (descriptionPane != null)
    {
      if ((descr != null) && (descr.length() > 0))
      {
        if (BasicHTML.isHTMLString(descr))
        {
          descriptionPane.setText(descr);
        }
        else
        {
          descriptionPane.setText("<html>" + descr + "</html>");
        }
      }
      else
      {
        descriptionPane.setText(emptyHtml);
      }
      descriptionPane.setCaretPosition(0);
    }
  }

  /**
   * Context "Layout" with label "Size" gives "Layout.Size"; a null or empty context gives the
   * label alone. The context property must be a String or null, or the cast fails.
   */
  private static String getContextName(OptionItem item)
  {
    String context = (String) item.getProperty(contextKey);
    if ((context != null) && (context.length() > 0))
    {
      context += ".";
    }
    else
    {
      return getItemLabel(item);
    }
    return context + getItemLabel(item);
  }

  private static String getItemLabel(OptionItem item)
  {
    // A String under the registry's label key overrides the item's own label; any other value is
    // ignored.
    Object text = item.getProperty(ClassRegistry.LABEL_KEY);
    if (text instanceof String)
    {
      return (String) text;
    }
    return item.getName2();
  }

  /**
   * The scheme comes from the override map if it holds a ColorScheme, else from the group, else
   * the defaults.
   */
  private void applyColors(PropertyLookup itemGroup, Map override)
  {
    String key = ClassRegistry.COLOR_SCHEME_KEY;
    Object property = null;
    if (override != null)
    {
      property = override.get(key);
    }
    if (!(property instanceof ColorScheme))
    {
      property = itemGroup.getProperty(key);
    }
    ColorScheme colorScheme;
    if (property instanceof ColorScheme)
    {
      colorScheme = (ColorScheme) property;
    }
    else
    {
      colorScheme = defaultColors;
    }

    // Each colour falls back to the default field when the chosen scheme leaves it null. The
    // fields selectionBackground, selectionForeground, borderColor, disabledForeground and
    // background become the table's background, foreground, selection background, selection
    // foreground and grid colour.
    Color selectionBackgroundColor = colorScheme.selectionBackground != null ? colorScheme.selectionBackground : defaultColors.selectionBackground;
    table.setBackground(selectionBackgroundColor);

    Color selectionForegroundColor = colorScheme.selectionForeground != null ? colorScheme.selectionForeground : defaultColors.selectionForeground;
    table.setForeground(selectionForegroundColor);

    Color borderColor = colorScheme.borderColor != null ? colorScheme.borderColor : defaultColors.borderColor;
    table.setSelectionBackground(borderColor);

    Color disabledForegroundColor = colorScheme.disabledForeground != null ? colorScheme.disabledForeground : defaultColors.disabledForeground;
    table.setSelectionForeground(disabledForegroundColor);

    Color backgroundColor = colorScheme.background != null ? colorScheme.background : defaultColors.background;
    table.setGridColor(backgroundColor);

    Color foregroundColor = colorScheme.foreground != null ? colorScheme.foreground : defaultColors.foreground;
    Container parent = table.getParent();
    // The walk up from the table stops at the first JViewport, or at a JScrollPane whose viewport
    // it then colours. A table without a parent gets no viewport colour.
    while (parent != null)
    {
      if (parent instanceof JViewport)
      {
        parent.setBackground(foregroundColor);
        break;
      }
      if (parent instanceof JScrollPane)
      {
        ((JScrollPane) parent).getViewport().setBackground(foregroundColor);
        break;
      }
      parent = parent.getParent();
    }

    if (descriptionPane != null)
    {
      // The description pane takes highlight as its background and disabledBackground as its text
      // colour. That text colour is also added as a CSS body rule, so the HTML content uses it.
      Color highlightColor = colorScheme.highlight != null ? colorScheme.highlight : defaultColors.highlight;
      descriptionPane.setBackground(highlightColor);

      Color disabledBackgroundColor = colorScheme.disabledBackground != null ? colorScheme.disabledBackground : defaultColors.disabledBackground;
      descriptionPane.setForeground(disabledBackgroundColor);

      ((HTMLDocument) descriptionPane.getDocument()).getStyleSheet().addRule("body { color: " + ColorConverter.format(disabledBackgroundColor, null, false) + "; }");

      Color errorForegroundColor = colorScheme.errorForeground != null ? colorScheme.errorForeground : defaultColors.errorForeground;
      descriptionPane.setSelectionColor(errorForegroundColor);

      Color warningColor = colorScheme.warningColor != null ? colorScheme.warningColor : defaultColors.warningColor;
      descriptionPane.setSelectedTextColor(warningColor);
    }
  }

  /**
   * Static accessors through which other classes in the package reach the table, model,
   * description, display names, keys and icons.
   */
  static JTable getTable(TableEditorPanel inEditor)
  {
    return inEditor.table;
  }

  static void setDescriptionOf(TableEditorPanel inEditor, String inText)
  {
    inEditor.setDescription(inText);
  }

  static ItemTableModel getTableModel(TableEditorPanel inEditor)
  {
    return inEditor.tableModel;
  }

  /**
   * Display name of an item: its context, a dot and its label, or the label alone.
   */
  static String getDisplayName(OptionItem item)
  {
    return getContextName(item);
  }

  static String getHelpKey()
  {
    return helpKey;
  }

  static String getTitleKey()
  {
    return titleKey;
  }

  static Icon getEditIcon()
  {
    return editIcon;
  }

  static Icon getInfoIcon()
  {
    return infoIcon;
  }
}
