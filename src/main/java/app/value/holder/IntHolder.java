/*
 * Mutable box for a single int, reachable through the field or the accessors.
 */
package app.value.holder;

public class IntHolder
{
	public int value;

	public int getValue()
	{
		return value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}
}
