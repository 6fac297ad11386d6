/*
 * Contract for building an OptionNode editor from a PropertyLookup, optionally with a map, and
 * holding an ActionFactory.
 */
package app.ui.options;

import java.util.Map;

public interface ValueEditor {
	OptionNode getEditor(PropertyLookup properties);
	OptionNode getEditor(PropertyLookup properties, Map map);
	ActionFactory getOptions();
	void setOptions(ActionFactory options);
}
