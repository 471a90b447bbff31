/*
 * Pairs an index with its pattern widths and two ResultPoints at the given x positions, both at y
 * = length; equality and hashing use only index.
 */
package scanner.pattern;

import com.google.zxing.ResultPoint;

public final class PatternGroup
{
	public final int     index;
	public final int[]   sizes;
	public final ResultPoint[] points;

	public PatternGroup(final int index, final int firstStart, final int secondStart, final int length, final int[] sizes)
	{
		this.index = index;
		// The array is stored, not copied, so later changes the caller makes to it show up here.
		this.sizes = sizes;
		this.points = new ResultPoint[]{
				new ResultPoint(firstStart, length),
				new ResultPoint(secondStart, length),
		};
	}

	/**
	 * @return {@code true} if this contains the same index value as {@code b}
	 */
	@Override
	public final boolean equals(Object b)
	{
		if(!(b instanceof PatternGroup))
			return false;
		// Groups with the same index but different sizes or points still count as equal.
		return index == ((PatternGroup) b).index;
	}

	@Override
	public final int hashCode()
	{
		return index;
	}
}
