/*
 * Immutable pair of ints that is compared by value, so it can serve as a hash key.
 */
package scanner.pattern;

public class IntPair
{
	public final int first;
	public final int second;

	public IntPair(final int first, final int second)
	{
		this.first  = first;
		this.second = second;
	}

	/**
	 * @return {@code true} if {@code b} has the same {@code first} and {@code second} field values as this
	 */
	@Override
	public final boolean equals(Object b)
	{
		if(!(b instanceof IntPair))
			return false;
		return first == ((IntPair) b).first && second == ((IntPair) b).second;
	}

	/**
	 * @return {@code first XOR second}
	 */
	@Override
	public final int hashCode()
	{
		// XOR makes swapped pairs hash alike: (3,5) and (5,3) both give 6, and any (n,n) gives 0.
		// Equal pairs still get equal hashes, as equals requires.
		return first ^ second;
	}

	/**
	 * @return {@code ${first}(${second})}
	 */
	@Override
	public final String toString()
	{
		// The leading empty string forces string concatenation; without it, first + '(' would be
		// integer addition.
		return "" + first + '(' + second + ')';
	}
}
