package app.ui.options;

import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;

/**
 * An extension of DefaultListCellRenderer that lets its owner paint over
 * the rendered cell.
 */
    class HighlightingListCellRenderer extends DefaultListCellRenderer {
        private final CellOverlayPainter instance;
        
        HighlightingListCellRenderer(CellOverlayPainter instance) {
            this.instance = instance;
        }
        
        /* paints the overlay after the default painting. */
        public void paintComponent(Graphics g) {
            // The overlay is painted after the default cell so it appears on top.
            super.paintComponent(g);
            instance.paintOverlay(this, g);
        }
    }
