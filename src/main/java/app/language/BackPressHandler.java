/*
 * On a back press it calls dismiss and returns false; the superclass is built with the argument 1.
 */
package app.language;

import core.BackPressListener;

import listeners.ConsumingLongClickListener;

public final class BackPressHandler extends ConsumingLongClickListener implements BackPressListener
{
	public BackPressHandler()
	{
		super(1);
	}
	
	@Override
	public final boolean onBackPressed()
	{
		dismiss();
		return false;
	}
}
