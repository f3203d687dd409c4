/*
 * Progress is derived purely from wall-clock time since construction, so no thread or timer has to
 * advance it.
 */
package com.huawei.mobilePartner.gui.ui;

/**
 * Progress of the start-up prompt: counts from 0 up to target, one step every 100 ms from the
 * moment it is created (the prompt's timer polls getCurrent() and stops at getTarget()).
 */
public class SimulatedActivity
{
	private static final long STEP_MILLIS = 100;

	private final int target;

	private final long start;

	public SimulatedActivity(int target)
	{
		this.target = target;
		this.start = System.currentTimeMillis();
	}

	public int getCurrent()
	{
		// E.g. 350 ms after creation gives 3 steps; the minimum with target is taken in long, so
		// the cast to int cannot overflow.
		long steps = (System.currentTimeMillis() - start) / STEP_MILLIS;
		return (int) Math.min(steps, (long) target);
	}

	public int getTarget()
	{
		return target;
	}
}
