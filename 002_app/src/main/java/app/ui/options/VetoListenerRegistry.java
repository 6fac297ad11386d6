package app.ui.options;

/**
 * This interface defines a registry for veto change listeners.
 */
public interface VetoListenerRegistry {
    /**
     * Adds a vetoable change listener for any property change.
     *
     * @param listener a listener to add.
     */
    public void addVetoListener(java.beans.VetoableChangeListener listener);
    
    /**
     * Removes a vetoable change listener.
     *
     * @param listener a listener to remove.
     */
    public void removeVetoListener(java.beans.VetoableChangeListener listener);
    
    /**
     * Adds listener for a specific property.
     *
     * @param prop the property to listen to.
     * @param listener the notified listener.
     */
    public void addVetoListener(String prop, 
                                      java.beans.VetoableChangeListener listener);
    
    /**
     * Removes listener for a specific property.
     *
     * @param prop the property the listener was added for.
     * @param listener the listener to remove.
     */
    public void removeVetoListener(String prop, 
                                   java.beans.VetoableChangeListener listener);
}
