/*
 * OptionEvent that can carry an OptionNode; the one-argument constructor leaves the node null, so
 * getValue then returns null.
 */
package app.ui.options;

import java.util.EventObject;

/**
 * An event which carries an option node.
 */
public class ValueEvent extends OptionEvent {
	public ValueEvent(Object value) {
		super(value);
	}

	private OptionNode value;

	public ValueEvent(Object source, OptionNode value)
	{
		super(source);

        this.value = value;
	}

    public OptionNode getValue() {
        return value;
    }
}
