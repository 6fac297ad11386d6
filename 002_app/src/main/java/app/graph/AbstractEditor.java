/*
 * Runs an edit on a document and then lays it out again. execute brackets prepare, the subclass's
 * doApply and the layout step between beginUpdate and endUpdate on the document, and only after
 * endUpdate walks the views to refresh them. The model starts as an orthogonal, balanced, routed
 * DefaultLayouter with spacing 5.0; it can be replaced, or set to null to skip the layout step.
 * Subclasses supply the documents and the node and edge conversions.
 */
package app.graph;

import app.base.Edge2;
import app.base.IndexedGraph;
import app.base.RawNode;
import app.layout.Layouter;
import app.layout.LayouterWrapper;
import app.layout.impl.DefaultLayouter;

public abstract class AbstractEditor {

    private Layouter model;

    /**
     * createDefaultModel can be overridden and is called from this constructor, so an override
     * runs before any subclass field initialisers.
     */
    protected AbstractEditor() {
        this.model = createDefaultModel();
    }

    public Layouter getModel() {
        return model;
    }

    public void setModel(final Layouter model) {
        this.model = model;
    }

    protected Layouter createDefaultModel() {
        final DefaultLayouter model = new DefaultLayouter();
        model.setOrthogonal(true);
        model.setSpacing(5.0);
        model.setBalanced(true);
        model.setRouting(true);
        return model;
    }

    public void execute() {
        final RealizerProvider n = getDocument();
        // endUpdate sits in finally, so the document leaves update mode even when prepare, doApply
        // or the layout throws; listeners are then notified only when nothing threw.
        n.beginUpdate();
        try {
            prepare(n);
            doApply();
            applyModel();
        } finally {
            n.endUpdate();
        }
        notifyListeners();
    }

    protected void applyModel() {
        final Layouter model = getModel();
        if (model != null) {
            final RealizerProvider n = getDocument();
            // An empty document gets no layout run.
            if (!n.isEmpty()) {
                applyModelTo(n, model);
            }
        }
    }

    void applyModelTo(final RealizerProvider n, final Layouter model) {
        final GraphController controller = new GraphController();
        // The model is wrapped in a LayouterWrapper, and the buffered controller runs the layout
        // on the document.
        controller.setBuffered(true);
        controller.doLayout(n, new LayouterWrapper(model));
    }

    /**
     * Each view is fitted to its content when it is an EditRequest, then updated, while the views
     * cursor is walked forward.
     */
    protected void notifyListeners() {
        final boolean z = Coordinates.FLAG;
        final IndexedGraph views = getDocument().views();
        while (views.ok()) {
            final ViewHost host = (ViewHost) views.current();
            if (host instanceof EditRequest) {
                ((EditRequest) host).fitContent();
            }
            host.updateView();
            views.next();
            if (z) {
                break;
            }
        }
    }

    public abstract RealizerProvider getCurrentDocument();

    public abstract RealizerProvider getDocument();

    protected abstract void doApply();

    public abstract RawNode transformInput(final RawNode node);

    public abstract RawNode transformOutput(final RawNode node);

    public abstract Edge2 convertIn(final Edge2 edge);

    public abstract Edge2 convertOut(final Edge2 edge);

    /**
     * Clears the selection before doApply runs, so the selection from before the edit does not
     * carry into it.
     */
    void prepare(final RealizerProvider n) {
        n.unselectAll();
    }

}
