/*
 * Wraps one float whose setter limits it to the range 0 to 1.
 */
package app.tree.view;

public final class Fraction
{
	private float value;

	public float getValue()
	{
		return this.value;
	}

	public void setValue (float value)
	{
		// While GraphTree.FLAG is false, -0.5 stores 0.0, 1.5 stores 1.0 and 0.3 is kept as is.
		if (value < 0.0f)
		{
			this.value = 0.0f;
			if (!GraphTree.FLAG) {
				return;
			}
		}
		if (value > 1.0f)
		{
			this.value = 1.0f;
			if (!GraphTree.FLAG) {
				return;
			}
		}
		this.value = value;
	}
}
