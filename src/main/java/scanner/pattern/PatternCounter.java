/*
 * Abstract base for ZXing one-dimensional readers, holding fixed-size int and float arrays as
 * per-instance buffers. Its static helpers work on arrays passed in by the caller. The two adjust
 * helpers change exactly one element of target, chosen by the lowest or highest score at the same
 * index. isValidRatio checks a four-width pattern against a ratio window and a limit on the spread
 * between widths.
 */
package scanner.pattern;

import com.google.zxing.oned.OneDReader;

public abstract class PatternCounter extends OneDReader
{
	public final int[] counts          = new int[4];
	public final int[] history         = new int[8];
	public final float[] weights       = new float[4];
	public final float[] scores        = new float[4];
	/**
	 * Each of these holds half the length of history, four elements apiece.
	 */
	public final int[] leftCounts      = new int[history.length / 2];
	public final int[] rightCounts     = new int[history.length / 2];

	/**
	 * Decrements the value in {@code target} with the smallest corresponding {@code scores} value
	 */
	public static void decrementLeastScored(final int[] target, final float[] scores)
	{
		// scores must be at least as long as target. Only a strictly smaller score moves the
		// index, so ties keep the earliest one: scores {2,1,1,3} decrement index 1.
		int index     = 0;
		float bestScore = scores[index];
		for(int i = 1; i < target.length; i++)
		{
			final float score = scores[i];
			if(score < bestScore)
			{
				bestScore = score;
				index   = i;
			}
		}
		target[index]--;
	}

	/**
	 * Increments the value in {@code target} with the highest corresponding {@code scores} value
	 */
	public static void incrementMostScored(final int[] target, final float[] scores)
	{
		// Only a strictly larger score wins, so ties keep the earliest index: scores {1,4,4,0}
		// increment index 1.
		int index     = 0;
		float bestScore = scores[index];
		for(int i = 1; i < target.length; i++)
		{
			final float score = scores[i];
			if(score > bestScore)
			{
				bestScore = score;
				index   = i;
			}
		}
		target[index]++;
	}

	/**
	 * Tests if the first two elements of a 4-element pattern make up between {@code 0.7916667} and {@code 0.89285713}
	 * of its total width and the largest element is less than ten times the smallest one.
	 */
	public static boolean isValidRatio(final int[] patternSizes)
	{
		int firstTwo = patternSizes[0] + patternSizes[1];
		// Uses float division. Sizes {10,9,2,2} give 19/23 ≈ 0.826, which is inside the window.
		// All zeros give 0/0 = NaN, which fails both comparisons, so the method returns false.
		float ratio = (firstTwo) / (float) (firstTwo + patternSizes[2] + patternSizes[3]);
		if(ratio >= 0.7916667F && ratio <= 0.89285713F)
		{
			int min = Integer.MAX_VALUE;
			int max = Integer.MIN_VALUE;
			for(final int size : patternSizes)
			{
				if(size > max)
				{
					max = size;
				}
				if(size < min)
				{
					min = size;
				}
			}
			// For {10,9,2,2}, max 10 < 2*10 = 20, so the pattern passes. With non-negative widths,
			// any zero width makes the limit 0 and the pattern fails.
			if(max < min * 10)
			{
				return true;
			}
		}
		return false;
	}
}
