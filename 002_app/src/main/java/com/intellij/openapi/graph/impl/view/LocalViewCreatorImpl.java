/*
 * Adapts the graph view API's local view creator interfaces onto delegate objects. Each class
 * hands its delegate to GraphBase, keeps it in a typed field, and forwards each call except the
 * display name. API nodes, edges and layouters go through GraphBase.unwrap on the way in, and
 * results go through GraphBase.wrap with the expected API class and a cast on the way out. The
 * outer class covers the layouter, the model and view graphs and the model/view element lookups,
 * and AbstractLocalViewCreatorImpl inherits them. NeighborhoodImpl, EdgeGroupImpl and
 * SourceAndTargetImpl extend GraphBase directly, so they repeat those bodies themselves. The
 * display name is the only state held in these wrappers rather than in a delegate.
 */
package com.intellij.openapi.graph.impl.view;

import com.intellij.openapi.graph.base.Edge;
import com.intellij.openapi.graph.base.Node;
import com.intellij.openapi.graph.impl.GraphBase;
import com.intellij.openapi.graph.layout.Layouter;
import com.intellij.openapi.graph.view.Graph2D;
import com.intellij.openapi.graph.view.ViewMode;

import java.util.Iterator;

import l.N.a;
import app.graph.C;
import app.graph.N;
import app.graph.e;
import app.graph.p;
import app.graph.q;
import app.graph.v;
import layout.cd;

import org.jetbrains.annotations.Nls;

/**
 * Graph API wrapper that delegates every call to the underlying local view creator.
 */
public abstract class LocalViewCreatorImpl extends GraphBase implements com.intellij.openapi.graph.view.LocalViewCreator {
  /**
   * The same object handed to GraphBase in the constructor, kept with its concrete type so the
   * forwarding methods can call it without casting.
   */
  private final N _delegee;


  /**
   * The delegate is stored twice, in GraphBase and in the typed field, and both must refer to the
   * same object, so the field is final and set only here.
   */
  public LocalViewCreatorImpl(final N delegee) {
    super(delegee);
    _delegee = delegee;
  }

  //extended Local View Creator base
  public Layouter getLayouter() {
    // The result of GraphBase.wrap is cast to the API class it was asked for, so a result of
    // another type makes this throw ClassCastException.
    return (Layouter)GraphBase.wrap(_delegee.l(),Layouter.class);
  }

  public void setLayouter(final Layouter layouter) {
    // The API layouter is converted back to the delegate's cd type through GraphBase.unwrap before
    // being forwarded, and the cast throws if unwrap yields another type.
    _delegee.l((cd)GraphBase.unwrap(layouter,cd.class));
  }
  
  public void updateViewGraph() {
    // Nothing is computed here; the whole update is left to the delegate's no-argument method.
    _delegee.N();
  }
  
  public Graph2D getModel() {
    // getModel and getViewGraph reach two distinct delegate methods, c_5 and l_4, and wrap each
    // result as a Graph2D, so swapping the calls would swap which graph callers receive.
    return (Graph2D)GraphBase.wrap(_delegee.c_5(),Graph2D.class);
  }
  
  public Graph2D getViewGraph() {
    return (Graph2D)GraphBase.wrap(_delegee.l_4(),Graph2D.class);
  }
  
  public Node getModelNode(final Node node) {
    // Node lookups unwrap the API node to l.N.V, forward it and wrap the answer. getModelNode uses
    // l_5 and getViewNode uses c_6, so each mapping direction depends on calling the matching
    // delegate method.
    return (Node)GraphBase.wrap(_delegee.l_5((l.N.V)GraphBase.unwrap(node,l.N.V.class)),Node.class);
  }
  
  public Node getViewNode(final Node node) {
    return (Node)GraphBase.wrap(_delegee.c_6((l.N.V)GraphBase.unwrap(node,l.N.V.class)),Node.class);
  }
  
  public Edge getModelEdge(final Edge edge) {
    // Edge lookups follow the same pattern with type a, using l_6 for the model side and c_7 for
    // the view side.
    return (Edge)GraphBase.wrap(_delegee.l_6((a)GraphBase.unwrap(edge,a.class)),Edge.class);
  }
  
  public Edge getViewEdge(final Edge edge) {
    return (Edge)GraphBase.wrap(_delegee.c_7((a)GraphBase.unwrap(edge,a.class)),Edge.class);
  }
  

  /**
   * Two option pairs forwarded straight to the delegate, with no local state or caching.
   */
  public static class FolderContentsImpl extends GraphBase implements com.intellij.openapi.graph.view.LocalViewCreator.FolderContents {
    private final app.graph.V _delegee;


    public FolderContentsImpl(final app.graph.V delegee) {
      super(delegee);
      _delegee = delegee;
    }

    public byte getFolderPolicy() {
      // The policy is a raw byte passed through unchanged in both directions, with no range check
      // here, so any byte value reaches the delegate.
      return _delegee.c_9();
    }

    public void setFolderPolicy(final byte b) {
      _delegee.l(b);
    }

    public boolean isInnerGraphBindingAllowed() {
      return _delegee.c_10();
    }

    public void setInnerGraphBindingAllowed(final boolean b) {
      _delegee.c(b);
    }
  }

  /**
   * Single flag read from and written to the delegate on each call, with nothing cached in the
   * wrapper.
   */
  public static class AncestorGroupsImpl extends GraphBase implements com.intellij.openapi.graph.view.LocalViewCreator.AncestorGroups {
    private final C _delegee;


    public AncestorGroupsImpl(final C delegee) {
      super(delegee);
      _delegee = delegee;
    }

    public boolean isIncludeFocusNodes() {
      return _delegee.c_9();
    }

    public void setIncludeFocusNodes(final boolean b) {
      _delegee.c(b);
    }
  }

  /**
   * Same shape as AncestorGroupsImpl, with its own delegate type l.l.a.
   */
  public static class CommonParentGroupImpl extends GraphBase implements com.intellij.openapi.graph.view.LocalViewCreator.CommonParentGroup {
    private final l.l.a _delegee;


    public CommonParentGroupImpl(final l.l.a delegee) {
      super(delegee);
      _delegee = delegee;
    }

    public boolean isIncludeDescendants() {
      return _delegee.c_9();
    }

    public void setIncludeDescendants(final boolean b) {
      _delegee.c(b);
    }
  }

  /**
   * Implements both the neighborhood options and the general creator interface directly on
   * GraphBase instead of extending the outer class. The layouter, model/view and focus methods
   * below therefore repeat the outer bodies and must be kept in step with them by hand.
   */
  public static class NeighborhoodImpl extends GraphBase implements com.intellij.openapi.graph.view.LocalViewCreator.Neighborhood, com.intellij.openapi.graph.view.LocalViewCreator.AbstractLocalViewCreator {
    private final p _delegee;
    /**
     * The display name lives only in this wrapper and is never sent to the delegate. It starts as
     * the empty string, and setName stores whatever it receives, null included.
     */
    @Nls
    private String myName = "";


    public NeighborhoodImpl(final p delegee) {
      super(delegee);
      _delegee = delegee;
    }

    // abstractlocalviewcreator
    @Nls
    public String getName(){
      return myName;
    }
  
    public void setName(@Nls final String name){
      myName = name;
    }
  
    public int getMaximumGraphDistance() {
      return _delegee.T_3();
    }

    public void setMaximumGraphDistance(int i) {
      // The overload matters here: this calls c(int), while setEdgePolicy calls c(byte) and
      // setHierarchyAware calls c(boolean). Java picks the overload from the argument's static
      // type, so if setEdgePolicy's parameter became int, an edge policy of 2 would go into c(int)
      // alongside the distance.
      _delegee.c(i);
    }

    public byte getNeighborhoodType() {
      return _delegee.c_9();
    }

    public void setNeighborhoodType(final byte b) {
      // Uses l(byte). setSingleFocus and setTriggerDelay use l(boolean) and l(int) on the same
      // delegate, again separated only by argument type.
      _delegee.l(b);
    }

    public byte getEdgePolicy() {
      return _delegee.T_4();
    }

    public void setEdgePolicy(final byte b) {
      _delegee.c(b);
    }

    public boolean isHierarchyAware() {
      return _delegee.c_10();
    }

    public void setHierarchyAware(final boolean b) {
      _delegee.c(b);
    }

    public int getFocusedFolderPolicy() {
      return _delegee.c_11();
    }

    public void setFocusedFolderPolicy(final int i) {
      // The focused folder policy is an int rather than a byte, and it goes through T(int), a name
      // apart from the c and l setters.
      _delegee.T(i);
    }

    // abstractlocalviewcreator    
    public byte getElementType(){
      return _delegee.l_8();
    }

    public boolean isSingleFocus(){
      return _delegee.l_9();
    }

    public void setSingleFocus(boolean b){
      _delegee.l(b);
    }

    public int getTriggerDelay(){
      return _delegee.l_10();
    }

    public void setTriggerDelay(int i){
      _delegee.l(i);
    }



    /**
     * Focus edges are unwrapped to type a before forwarding. Add uses c(a), remove uses l(a) and
     * the membership test uses l_11, so add and remove differ only by delegate method name.
     */
    public void addFocusEdge(Edge edge){
      _delegee.c((a)GraphBase.unwrap(edge,a.class));
    }
  
    public void removeFocusEdge(Edge edge){
      _delegee.l((a)GraphBase.unwrap(edge,a.class));
    }
  
    public boolean isFocusEdge(Edge edge){
      return _delegee.l_11((a)GraphBase.unwrap(edge,a.class));
    }
  
    public void clearFocusEdges(){
      _delegee.k();
    }
  
    public Iterator focusEdges(){
      // The delegate's raw Iterator is returned as is, and its elements are not passed through
      // GraphBase.wrap by this method, unlike the single-element lookups.
      return _delegee.c();
    }
  
    public void addFocusNode(Node node){
      // Focus nodes mirror focus edges with type l.N.V: c to add, l to remove and l_12 to test,
      // while clearing goes through a() rather than k().
      _delegee.c((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public void removeFocusNode(Node node){
      _delegee.l((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public boolean isFocusNode(Node node){
      return _delegee.l_12((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public void clearFocusNodes(){
      _delegee.a();
    }
  
    public Iterator focusNodes(){
      // The raw delegate iterator is handed out unwrapped, as for focus edges.
      return _delegee.l_13();
    }
  
  
    public void addSelectionTrigger(){
      // Adding and removing the selection trigger are forwarded with no arguments. No record of
      // whether a trigger was added is kept in this wrapper.
      _delegee.C();
    }
  
    public void removeSelectionTrigger(){
      _delegee.v();
    }
  
    public ViewMode createHoverTrigger(){
      // Each call wraps whatever the delegate returns as a ViewMode, and this wrapper keeps no
      // reference to it.
      return (ViewMode)GraphBase.wrap(_delegee.l_15(),ViewMode.class);
    }

    /**
     * From here on the bodies match the outer class member for member, using this class's own
     * typed delegate.
     */
    public Layouter getLayouter() {
      return (Layouter)GraphBase.wrap(_delegee.l(),Layouter.class);
    }

    public void setLayouter(final Layouter layouter) {
      _delegee.l((cd)GraphBase.unwrap(layouter,cd.class));
    }

    public void updateViewGraph() {
      _delegee.N();
    }

    public Graph2D getModel() {
      return (Graph2D)GraphBase.wrap(_delegee.c_5(),Graph2D.class);
    }

    public Graph2D getViewGraph() {
      return (Graph2D)GraphBase.wrap(_delegee.l_4(),Graph2D.class);
    }

    public Node getModelNode(final Node node) {
      return (Node)GraphBase.wrap(_delegee.l_5((l.N.V)GraphBase.unwrap(node,l.N.V.class)),Node.class);
    }

    public Node getViewNode(final Node node) {
      return (Node)GraphBase.wrap(_delegee.c_6((l.N.V)GraphBase.unwrap(node,l.N.V.class)),Node.class);
    }

    public Edge getModelEdge(final Edge edge) {
      return (Edge)GraphBase.wrap(_delegee.l_6((a)GraphBase.unwrap(edge,a.class)),Edge.class);
    }

    public Edge getViewEdge(final Edge edge) {
      return (Edge)GraphBase.wrap(_delegee.c_7((a)GraphBase.unwrap(edge,a.class)),Edge.class);
    }
  }

  /**
   * Another independent copy of the general creator methods, plus grouping options whose keys are
   * arbitrary objects.
   */
  public static class EdgeGroupImpl extends GraphBase implements com.intellij.openapi.graph.view.LocalViewCreator.EdgeGroup, com.intellij.openapi.graph.view.LocalViewCreator.AbstractLocalViewCreator {
    private final e _delegee;
    /**
     * A local display name, as in NeighborhoodImpl: empty by default and never forwarded.
     */
    @Nls
    private String myName = "";


    public EdgeGroupImpl(final e delegee) {
      super(delegee);
      _delegee = delegee;
    }
    
    // abstractlocalviewcreator
    @Nls
    public String getName(){
      return myName;
    }
  
    public void setName(@Nls final String name){
      myName = name;
    }

    public boolean isGroupByIdEnabled() {
      // This reads c_9 as a boolean and getGroupByPolicy reads c_10 as a byte, while in
      // NeighborhoodImpl the same two names return a byte and a boolean. Delegate method names do
      // not carry meaning across delegate types.
      return _delegee.c_9();
    }

    public void setGroupByIdEnabled(final boolean b) {
      _delegee.c(b);
    }

    public byte getGroupByPolicy() {
      return _delegee.c_10();
    }

    public void setGroupByPolicy(final byte b) {
      _delegee.l(b);
    }

    public Object getSourceGroupidKey() {
      // Group id keys are wrapped and unwrapped with Object.class, so the casts seen elsewhere
      // cannot fail for these two properties.
      return GraphBase.wrap(_delegee.c_11(),Object.class);
    }

    public void setSourceGroupidKey(final Object object) {
      // The source key uses c and the target key uses l. Both names are shared with the boolean
      // and byte setters above, and Java chooses among them by the static type of the unwrapped
      // value.
      _delegee.c(GraphBase.unwrap(object,Object.class));
    }

    public Object getTargetGroupidKey() {
      return GraphBase.wrap(_delegee.l_16(),Object.class);
    }

    public void setTargetGroupidKey(final Object object) {
      _delegee.l(GraphBase.unwrap(object,Object.class));
    }

    // abstractlocalviewcreator
    public byte getElementType(){
      return _delegee.l_8();
    }

    public boolean isSingleFocus(){
      return _delegee.l_9();
    }

    public void setSingleFocus(boolean b){
      _delegee.l(b);
    }

    public int getTriggerDelay(){
      return _delegee.l_10();
    }

    public void setTriggerDelay(int i){
      _delegee.l(i);
    }



    public void addFocusEdge(Edge edge){
      _delegee.c((a)GraphBase.unwrap(edge,a.class));
    }
  
    public void removeFocusEdge(Edge edge){
      _delegee.l((a)GraphBase.unwrap(edge,a.class));
    }
  
    public boolean isFocusEdge(Edge edge){
      return _delegee.l_11((a)GraphBase.unwrap(edge,a.class));
    }
  
    public void clearFocusEdges(){
      _delegee.k();
    }
  
    public Iterator focusEdges(){
      return _delegee.c();
    }
  
    public void addFocusNode(Node node){
      _delegee.c((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public void removeFocusNode(Node node){
      _delegee.l((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public boolean isFocusNode(Node node){
      return _delegee.l_12((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public void clearFocusNodes(){
      _delegee.a();
    }
  
    public Iterator focusNodes(){
      return _delegee.l_13();
    }
  
  
    public void addSelectionTrigger(){
      _delegee.C();
    }
  
    public void removeSelectionTrigger(){
      _delegee.v();
    }
  
    public ViewMode createHoverTrigger(){
      return (ViewMode)GraphBase.wrap(_delegee.l_15(),ViewMode.class);
    }

    public Layouter getLayouter() {
      return (Layouter)GraphBase.wrap(_delegee.l(),Layouter.class);
    }

    public void setLayouter(final Layouter layouter) {
      _delegee.l((cd)GraphBase.unwrap(layouter,cd.class));
    }

    public void updateViewGraph() {
      _delegee.N();
    }

    public Graph2D getModel() {
      return (Graph2D)GraphBase.wrap(_delegee.c_5(),Graph2D.class);
    }

    public Graph2D getViewGraph() {
      return (Graph2D)GraphBase.wrap(_delegee.l_4(),Graph2D.class);
    }

    public Node getModelNode(final Node node) {
      return (Node)GraphBase.wrap(_delegee.l_5((l.N.V)GraphBase.unwrap(node,l.N.V.class)),Node.class);
    }

    public Node getViewNode(final Node node) {
      return (Node)GraphBase.wrap(_delegee.c_6((l.N.V)GraphBase.unwrap(node,l.N.V.class)),Node.class);
    }

    public Edge getModelEdge(final Edge edge) {
      return (Edge)GraphBase.wrap(_delegee.l_6((a)GraphBase.unwrap(edge,a.class)),Edge.class);
    }

    public Edge getViewEdge(final Edge edge) {
      return (Edge)GraphBase.wrap(_delegee.c_7((a)GraphBase.unwrap(edge,a.class)),Edge.class);
    }
  }

  /**
   * Carries a single option of its own, hierarchy awareness through c(boolean). The rest is the
   * same duplicated set of general creator and base methods.
   */
  public static class SourceAndTargetImpl extends GraphBase implements com.intellij.openapi.graph.view.LocalViewCreator.SourceAndTarget, com.intellij.openapi.graph.view.LocalViewCreator.AbstractLocalViewCreator {
    private final q _delegee;
    /**
     * A local display name, defaulting to the empty string and never forwarded to the delegate.
     */
    @Nls
    private String myName = "";


    public SourceAndTargetImpl(final q delegee) {
      super(delegee);
      _delegee = delegee;
    }
    
    // abstractlocalviewcreator
    @Nls
    public String getName(){
      return myName;
    }
  
    public void setName(@Nls final String name){
      myName = name;
    }

    public boolean isHierarchyAware() {
      return _delegee.c_9();
    }

    public void setHierarchyAware(final boolean b) {
      _delegee.c(b);
    }

    // abstractlocalviewcreator
    public byte getElementType(){
      return _delegee.l_8();
    }

    public boolean isSingleFocus(){
      return _delegee.l_9();
    }

    public void setSingleFocus(boolean b){
      _delegee.l(b);
    }

    public int getTriggerDelay(){
      return _delegee.l_10();
    }

    public void setTriggerDelay(int i){
      _delegee.l(i);
    }



    public void addFocusEdge(Edge edge){
      _delegee.c((a)GraphBase.unwrap(edge,a.class));
    }
  
    public void removeFocusEdge(Edge edge){
      _delegee.l((a)GraphBase.unwrap(edge,a.class));
    }
  
    public boolean isFocusEdge(Edge edge){
      return _delegee.l_11((a)GraphBase.unwrap(edge,a.class));
    }
  
    public void clearFocusEdges(){
      _delegee.k();
    }
  
    public Iterator focusEdges(){
      return _delegee.c();
    }
  
    public void addFocusNode(Node node){
      _delegee.c((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public void removeFocusNode(Node node){
      _delegee.l((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public boolean isFocusNode(Node node){
      return _delegee.l_12((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public void clearFocusNodes(){
      _delegee.a();
    }
  
    public Iterator focusNodes(){
      return _delegee.l_13();
    }
  
  
    public void addSelectionTrigger(){
      _delegee.C();
    }
  
    public void removeSelectionTrigger(){
      _delegee.v();
    }
  
    public ViewMode createHoverTrigger(){
      return (ViewMode)GraphBase.wrap(_delegee.l_15(),ViewMode.class);
    }

    public Layouter getLayouter() {
      return (Layouter)GraphBase.wrap(_delegee.l(),Layouter.class);
    }

    public void setLayouter(final Layouter layouter) {
      _delegee.l((cd)GraphBase.unwrap(layouter,cd.class));
    }

    public void updateViewGraph() {
      _delegee.N();
    }

    public Graph2D getModel() {
      return (Graph2D)GraphBase.wrap(_delegee.c_5(),Graph2D.class);
    }

    public Graph2D getViewGraph() {
      return (Graph2D)GraphBase.wrap(_delegee.l_4(),Graph2D.class);
    }

    public Node getModelNode(final Node node) {
      return (Node)GraphBase.wrap(_delegee.l_5((l.N.V)GraphBase.unwrap(node,l.N.V.class)),Node.class);
    }

    public Node getViewNode(final Node node) {
      return (Node)GraphBase.wrap(_delegee.c_6((l.N.V)GraphBase.unwrap(node,l.N.V.class)),Node.class);
    }

    public Edge getModelEdge(final Edge edge) {
      return (Edge)GraphBase.wrap(_delegee.l_6((a)GraphBase.unwrap(edge,a.class)),Edge.class);
    }

    public Edge getViewEdge(final Edge edge) {
      return (Edge)GraphBase.wrap(_delegee.c_7((a)GraphBase.unwrap(edge,a.class)),Edge.class);
    }
  }

  /**
   * Gets the layouter, model/view and element lookup methods from the outer class by inheritance
   * and adds the general creator methods. The v delegate is passed to the outer constructor, which
   * takes N, so this compiles only because v is assignable to N.
   */
  public static abstract class AbstractLocalViewCreatorImpl extends com.intellij.openapi.graph.impl.view.LocalViewCreatorImpl implements com.intellij.openapi.graph.view.LocalViewCreator.AbstractLocalViewCreator {
    /**
     * The same object as the outer class's private delegate, held again with type v because the
     * outer field is private and typed N. The methods below use this field, while the inherited
     * ones use the outer field.
     */
    private final v _delegee;
    @Nls
    private String myName = "";


    public AbstractLocalViewCreatorImpl(final v delegee) {
      super(delegee);
      _delegee = delegee;
    }

    // extended abstractlocalviewcreator base
    @Nls
    public String getName(){
      // The name is kept only here, so subclasses that wrap different v delegates each hold their
      // own name, empty until set.
      return myName;
    }
  
    public void setName(@Nls final String name){
      myName = name;
    }
  

    public byte getElementType(){
      return _delegee.l_8();
    }

    public boolean isSingleFocus(){
      return _delegee.l_9();
    }

    public void setSingleFocus(boolean b){
      _delegee.l(b);
    }

    public int getTriggerDelay(){
      return _delegee.l_10();
    }

    public void setTriggerDelay(int i){
      _delegee.l(i);
    }



    public void addFocusEdge(Edge edge){
      _delegee.c((a)GraphBase.unwrap(edge,a.class));
    }
  
    public void removeFocusEdge(Edge edge){
      _delegee.l((a)GraphBase.unwrap(edge,a.class));
    }
  
    public boolean isFocusEdge(Edge edge){
      return _delegee.l_11((a)GraphBase.unwrap(edge,a.class));
    }
  
    public void clearFocusEdges(){
      _delegee.k();
    }
  
    public Iterator focusEdges(){
      return _delegee.c();
    }
  
    public void addFocusNode(Node node){
      _delegee.c((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public void removeFocusNode(Node node){
      _delegee.l((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public boolean isFocusNode(Node node){
      return _delegee.l_12((l.N.V)GraphBase.unwrap(node,l.N.V.class));
    }
  
    public void clearFocusNodes(){
      _delegee.a();
    }
  
    public Iterator focusNodes(){
      return _delegee.l_13();
    }
  
  
    /**
     * Forwards to the delegate's C() and v() for adding and removing, with no local tracking of
     * which one was called last.
     */
    public void addSelectionTrigger(){
      _delegee.C();
    }
  
    public void removeSelectionTrigger(){
      _delegee.v();
    }
  
    public ViewMode createHoverTrigger(){
      // Wraps the delegate's result as a ViewMode on each call, so repeated calls return whatever
      // the delegate produces each time.
      return (ViewMode)GraphBase.wrap(_delegee.l_15(),ViewMode.class);
    }
  }
}
