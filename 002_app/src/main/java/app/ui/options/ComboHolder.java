package app.ui.options;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A palette: a grid of colour swatches, a given number per row; a click picks the colour.
 */
class ComboHolder extends JPanel {
  private final List listeners = new ArrayList();

  ComboHolder(RecentColorsModel palette, int columns, int style, int layout) {
    // Zero rows lets the grid add rows as needed for the given columns.
    super(new GridLayout(0, columns, 2, 2));
    for (int i = 0; i < palette.getCapacity(); i++) {
      final Color color = palette.getColorAt(i);
      // Empty palette slots are skipped, so swatches pack together and their grid position need
      // not match the slot index.
      if (color == null) {
        continue;
      }
      JButton swatch = new JButton(new ThreadInfo(color));
      swatch.setPreferredSize(new Dimension(16, 16));
      // Listeners are read at click time, so listeners added later are told too.
      swatch.addActionListener(e -> {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
          ((ComboSelectionListener) it.next()).selected(color);
        }
      });
      add(swatch);
    }
  }

  void addSelectionListener(ComboSelectionListener listener) {
    listeners.add(listener);
  }
}
