package app.ui.options;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.PlainDocument;
import org.junit.jupiter.api.Test;

/** Option items, grouping, editors and the property sheet (headless Swing). */
class OptionsTest {
  @Test
  void itemTellsItsListenersAndHonoursVetoes() {
    ObjectOptionItem item = new ObjectOptionItem("size", "small");
    List<Object> events = new ArrayList<>();
    item.addChangeListener(e -> events.add(e.getClass().getSimpleName() + ":" + e.getSource()));
    List<Object> changes = new ArrayList<>();
    item.addPropertyChangeListener(OptionItem.valueProperty, e -> changes.add(e.getNewValue()));
    item.setValue("large");
    item.addVetoListener(e -> {
      throw new PropertyVetoException("no", e);
    });
    item.setValue("huge");
    assertEquals("large", item.getValue2());
    assertEquals(List.of("large"), changes);
    assertEquals(List.of("ValueEvent:large", "ValueEvent:large"), events);
    item.parseValue("<null/>");
    assertEquals("large", item.getValue2(), "the veto also holds for null");
  }

  @Test
  void groupsMarkTheirItems() {
    OptionGroup group = new OptionGroup();
    ObjectOptionItem item = new ObjectOptionItem("a", 1);
    group.addItem(item);
    assertTrue(((Collection<?>) item.getProperty(OptionItem.groupsKey)).contains(group));
    assertTrue(group.iterator().hasNext());
    group.removeItem(item);
    assertNull(item.getProperty(OptionItem.groupsKey));
    assertFalse(group.containsItem(item));
  }

  @Test
  void factoryPicksTheEditorByItemType() {
    EditorFactory factory = new EditorFactory();
    assertInstanceOf(BooleanEditor.class, factory.createEditor(new BooleanOptionItem("b", Boolean.TRUE)));
    assertInstanceOf(ComboBoxEditor.class, factory.createEditor(new ChoiceOptionItem("c", new Object[] {"x", "y"}, "x")));
    PropertyNames radio = new PropertyNames("r", new Object[] {"x", "y"}, "x");
    radio.setProperty(EditorFactory.ENUM_STYLE_KEY, EditorFactory.STYLE_ENUM_RADIO);
    radio.setEnabled(false);
    assertInstanceOf(RadioGroupEditor.class, factory.createEditor(radio), "a disabled item's buttons too");
    IntegerOptionItem bounded = new IntegerOptionItem("i", 3);
    bounded.setProperty(IntegerOptionItem.MINIMUM_KEY, 0);
    bounded.setProperty(IntegerOptionItem.MAXIMUM_KEY, 10);
    assertInstanceOf(InlineEditor.class, factory.createEditor(bounded));
    assertInstanceOf(GenericEditor.class, factory.createEditor(new NumericOptionItem("n", 1.5)), "no locale needed");
    OptionItem other = new ObjectOptionItem("o", "v");
    OptionEditor fallback = factory.createEditor(other);
    assertInstanceOf(FallbackEditor.class, fallback);
    assertTrue(other.getItemListeners().contains(fallback));
  }

  @Test
  void formPanelPutsOneEditorPerItem() {
    OptionSection section = new OptionSection("s");
    section.add(new StringOptionItem("name", "n"));
    StringOptionItem unlabelled = new StringOptionItem("", "unlabelled");
    unlabelled.setTipText("shown");
    section.add(unlabelled);
    JComponent panel = section.createComponent(0);
    // label + editor, one spanning editor, and the spacer
    assertEquals(4, panel.getComponentCount());
    assertInstanceOf(JLabel.class, panel.getComponent(0));
    assertEquals("shown", ((JComponent) panel.getComponent(2)).getToolTipText(), "the tip is on the editor shown");
  }

  @Test
  void propertySheetListsSectionsAndCommitsEdits() {
    OptionSection layout = new OptionSection("Layout");
    IntegerOptionItem spacing = new IntegerOptionItem("spacing", 20);
    layout.add(spacing);
    OptionSection view = new OptionSection("View");
    BooleanOptionItem grid = new BooleanOptionItem("grid", Boolean.FALSE);
    grid.setProperty(ClassRegistry.EDITOR_KEY, new javax.swing.DefaultCellEditor(new javax.swing.JCheckBox()));
    view.add(grid);
    PropertyLookup handler = new PropertyLookup();
    handler.addGroup(layout);
    handler.addGroup(view);
    handler.setProperty(ClassRegistry.POSITION_KEY, DescriptionPosition.NONE);
    TableEditorPanel sheet = (TableEditorPanel) new ClassRegistry(null).getEditor(handler);
    JTable table = TableEditorPanel.getTable(sheet);
    assertEquals(4, table.getRowCount());
    assertTrue(TableEditorPanel.getTableModel(sheet).isSpanningRow(2));
    assertTrue(table.isCellEditable(1, 2));
    table.editCellAt(1, 2);
    ((javax.swing.JTextField) table.getEditorComponent()).setText("35");
    table.getCellEditor().stopCellEditing();
    assertEquals(35, spacing.getValue2());
    table.editCellAt(3, 2);
    assertTrue(table.getCellEditor().stopCellEditing());
    assertFalse(table.isEditing(), "an item's own editor stops too");
    ((RowLookup) table.getValueAt(0, 0)).setChecked(false);
    assertEquals(3, table.getRowCount());
    sheet.setReadOnly(true);
    assertFalse(table.isCellEditable(2, 2));
  }

  @Test
  void propertySheetSortsByKeyAndShowsNewValues() {
    OptionSection flat = new OptionSection("");
    IntegerOptionItem zeta = new IntegerOptionItem("zeta", 1);
    flat.add(zeta);
    flat.add(new IntegerOptionItem("alpha", 2));
    PropertyLookup handler = new PropertyLookup();
    handler.addGroup(flat);
    handler.setProperty(ClassRegistry.SORTED_KEY, Boolean.TRUE);
    JTable table = TableEditorPanel.getTable((TableEditorPanel) new ClassRegistry(null).getEditor(handler));
    assertEquals("alpha", ((EditorItem) table.getValueAt(0, 1)).getItem().getName2(), "the key sorts the rows");
    List<Integer> updated = new ArrayList<>();
    table.getModel().addTableModelListener(e -> updated.add(e.getFirstRow()));
    zeta.setValue(77);
    zeta.setEnabled(false);
    assertEquals(List.of(1, 1), updated, "the row tells its table of a new value and state");
  }

  @Test
  void colourTextAndButton() {
    ColorOptionItem item = new ColorOptionItem("fill", Color.red);
    ColorFieldEditor field = ColorFieldEditor.create(item, null);
    field.editorPanel.field.setText("#00FF00");
    field.editorPanel.field.postActionEvent();
    assertEquals(Color.green, item.getValue2());
    field.editorPanel.field.setText("green-ish");
    field.editorPanel.field.postActionEvent();
    assertEquals("#00FF00", field.editorPanel.field.getText(), "unreadable text is refused");

    ColorButtonEditor button = new ColorButtonEditor(item, null);
    button.addVetoableChangeListener(e -> {
      throw new PropertyVetoException("no", e);
    });
    button.setValue(Color.blue);
    assertEquals(Color.green, button.getValue());
  }

  @Test
  void choiceAndNumberEditing() {
    PropertyNames direction = new PropertyNames("direction", new Object[] {"up", "down"}, "up");
    ComboBoxEditor combo = new ComboBoxEditor(direction, null);
    JComboBox box = ComboBoxEditor.getComboBox(combo);
    box.setSelectedItem("down");
    assertEquals("down", direction.getValue2(), "the item adopts the pick");
    direction.setValue("sideways");
    assertTrue(combo.isNullSelected());

    RadioGroupEditor radio = new RadioGroupEditor(new PropertyNames("r", new Object[] {"a", "b"}, "z"), null);
    radio.setValue("unknown");
    assertNull(radio.getValue());
    radio.addVetoableChangeListener(e -> {
      throw new PropertyVetoException("no", e);
    });
    radio.setValue("b");
    assertNull(radio.getValue(), "a veto keeps no choice");

    PlainDocument digits = new DigitFilter();
    ((DigitFilter) digits).setIntegerOnly(true);
    assertDoesNotThrow(() -> digits.insertString(0, "-12", null));
    assertDoesNotThrow(() -> digits.insertString(3, ".5x", null));
    assertEquals(-12, Integer.parseInt(assertDoesNotThrow(() -> digits.getText(0, digits.getLength()))));
  }
}
