package scanner.pattern;

import scanner.BaseScanner;

public abstract class PatternCounter extends BaseScanner
{
	public final int[] counts          = new int[4];
	public final int[] history         = new int[8];
	public final float[] weights       = new float[4];
	public final float[] scores        = new float[4];
	public final int[] leftCounts      = new int[history.length / 2];
	public final int[] rightCounts     = new int[history.length / 2];

	/**
	 * Decrements the value in {@code target} with the smallest corresponding {@code scores} value
	 */
	public static void decrementLeastScored(final int[] target, final float[] scores)
	{
		int index     = 0;
		float fFactor = scores[index];
		for(int i = 1; i < target.length; i++)
		{
			final float scoreFactor = scores[i];
			if(scoreFactor < fFactor)
			{
				fFactor = scoreFactor;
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
		int index     = 0;
		float fFactor = scores[index];
		for(int i = 1; i < target.length; i++)
		{
			final float scoreFactor = scores[i];
			if(scoreFactor > fFactor)
			{
				fFactor = scoreFactor;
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
		int i = patternSizes[0] + patternSizes[1];
		float v = (i) / (float) (i + patternSizes[2] + patternSizes[3]);
		if(v >= 0.7916667F && v <= 0.89285713F)
		{
			int min = Integer.MAX_VALUE;
			int max = Integer.MIN_VALUE;
			for(final int j : patternSizes)
			{
				if(j > max)
				{
					max = j;
				}
				if(j < min)
				{
					min = j;
				}
			}
			if(max < min * 10)
			{
				return true;
			}
		}
		return false;
	}
}
