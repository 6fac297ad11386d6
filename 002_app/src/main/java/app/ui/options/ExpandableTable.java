/*
 * Shows option rows in a single-selection table with no header and keyboard row control. Some rows
 * span columns. After normal painting, paintRows repaints each spanning row's column-1 renderer
 * across columns 1 and 2. changeSelection sends the selection to column 0 on spanning rows and to
 * column 2 on other rows. Left and Right map to shared collapse and expand actions, Enter and Tab
 * to cycle down, and Shift+Tab to cycle up. While the RowMouseHandler is active, selection changes
 * are ignored, and any key press switches it off.
 */
package app.ui.options;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A table whose rows can be collapsed, expanded and cycled through from the keyboard.
 */
final class ExpandableTable extends JTable {
	protected static final String COLLAPSE_KEY = "collapse";
	protected static final String CYCLE_DOWN_KEY = "cycleDown";
	protected static final String CYCLE_UP_KEY = "cycleUp";
	protected static final String EXPAND_KEY = "expand";
	private static final int DEFAULT_ROW_MARGIN = 6;
	/**
	 * Lazily created once and shared by all tables through the static getters.
	 */
	protected static Action collapseAction;
	protected static Action expandAction;
	protected static Action cycleUpAction;
	protected static Action cycleDownAction;
	private final RowMouseHandler mouseHandler;
	
	public ExpandableTable(ItemTableModel model) {
		super(model, new ItemColumnModel());

		setColumnSelectionAllowed(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
		setTableHeader(null);
		setShowGrid(true);
		setFocusCycleRoot(true);
		setSurrendersFocusOnKeystroke(true);
		// Client property read by JTable: an edit in progress is stopped when focus leaves the
		// table.
		putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

		// Assigned only after super() has run; JTable's constructor calls updateUI, so overridden
		// methods that read this field check it for null.
		mouseHandler = new RowMouseHandler(this);

		addMouseListener(mouseHandler);
		addMouseMotionListener(mouseHandler);
		addMouseListener(new RowClickListener(this));
	}

	public Component prepareEditor(TableCellEditor editor, int row, int column)
	{

		Component component = super.prepareEditor(editor, row, column);
		Rectangle rect = getCellRect(row, column, false);
		// Repaints the edited cell so it shows the editor state at once.
		repaint(rect);

		return component;
	}

	protected void paintComponent(Graphics g)
	{

		super.paintComponent(g);
		paintRows(g);
	}

	private void paintRows(Graphics g)
	{
		int flag = OptionItem.flowFlag;

		ItemTableModel model = (ItemTableModel)getModel();

		int rowCount = getRowCount();

		for (int row = 0; row < rowCount; row++)
		{
			if (model.isSpanningRow(row))
			{
				// With false, getCellRect excludes intercell spacing; the union of the two rects
				// is the area the spanning renderer covers.
				Rectangle cellRect = getCellRect(row, 1, false);
				Rectangle rect2 = getCellRect(row, 2, false);
				cellRect.add(rect2);

				// Rows wholly outside the clip are skipped.
				if (g.hitClip(cellRect.x, cellRect.y, cellRect.width, cellRect.height))
				{
					TableCellRenderer r = getCellRenderer(row, 1);
					// The selected argument is true only for the selected row; hasFocus is always
					// false.
					Component c = r.getTableCellRendererComponent(this,
                                                                      getValueAt(row,
																				 1),
                                                                      
                (getSelectedRow() == row ? true : false),
                                                                  false,
                                                                  row,
                                                                  1);

					paintCell(g, c, cellRect);
				}
			}

			if (flag != 0) {
				break;
			}
		}
	}

	private void paintCell(Graphics g, Component component, Rectangle rect) {
		// The renderer component may be shared, so its old bounds are saved and restored after
		// painting.
		Rectangle bounds = component.getBounds();
		component.setBounds(rect);

		// The component paints from its own origin, so the Graphics is moved to the cell first and
		// moved back afterwards for later painting.
		g.translate(rect.x, rect.y);
		component.paint(g);
		g.translate(-rect.x, -rect.y);

		component.setBounds(bounds);
	}

	public void changeSelection(int row, int column, boolean toggle, boolean expand)
	{

		// ignore selection changes while the mouse handler is active or another row is being edited
		if ((mouseHandler != null &&
			 mouseHandler.isActive()) ||
			(isEditing() &&
			 getEditingRow() != row))
		{
			return;
		}

		// Example: a click on column 1 of a normal row selects column 2; on a spanning row it
		// selects column 0.
		super.changeSelection(row, ((ItemTableModel)getModel()).isSpanningRow(row) ? 0 : 2,
                              toggle, expand);
	}

	// keyboard input deactivates the mouse handler
	protected void processKeyEvent(KeyEvent e)
	{

		if (mouseHandler != null &&
			mouseHandler.isActive())
		{
			// Switching the handler off lets keyboard navigation pass through changeSelection.
			mouseHandler.setActive(false);
		}

		super.processKeyEvent(e);
	}

	public void updateUI()
	{

		super.updateUI();
		// Installed after the UI delegate so the bindings hold after a look-and-feel change; this
		// also runs from JTable's constructor.
		installKeyBindings();
	}

	protected void installKeyBindings()
	{

		InputMap inputMap = getInputMap();
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), COLLAPSE_KEY);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), EXPAND_KEY);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), CYCLE_DOWN_KEY);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), CYCLE_DOWN_KEY);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK), CYCLE_UP_KEY);

		ActionMap map = getActionMap();

		// The locals shadow the static fields but hold the same shared instances.
		Action collapseAction = getCollapseAction();
		map.put(COLLAPSE_KEY, collapseAction);

		Action expandAction = getExpandAction();
		map.put(EXPAND_KEY, expandAction);

		Action cycleDownAction = getCycleDownAction();
		map.put(CYCLE_DOWN_KEY, cycleDownAction);

		Action cycleUpAction = getCycleUpAction();
		map.put(CYCLE_UP_KEY, cycleUpAction);
	}

	private static Action getCollapseAction()
	{

		if (collapseAction == null)
		{
			// false builds the collapse action and true the expand action; each is shared by all
			// tables.
			collapseAction = new BooleanToggleAction(false);

		}

		return collapseAction;
	}

	private static Action getCycleDownAction()
	{

		if (cycleDownAction == null)
		{
			cycleDownAction = new RowNavigationAction(false, true);

		}

		return cycleDownAction;
	}

	private static Action getExpandAction() {
		if (expandAction == null)
		{
			expandAction = new BooleanToggleAction(true);

		}

		return expandAction;
	}

	private static Action getCycleUpAction() {
		if (cycleUpAction == null)
		{
			cycleUpAction = new RowNavigationAction(true, true);

		}

		return cycleUpAction;
	}

	/**
	 * Uses the multi-line tooltip.
	 */
	public JToolTip createToolTip()
	{

		// Tooltip text is drawn by MultiLineToolTip.
		JToolTip tip = new MultiLineToolTip();
		tip.setComponent(this);

		return tip;
	}

    static int getDefaultRowMargin() {
        return DEFAULT_ROW_MARGIN;
    }
}
