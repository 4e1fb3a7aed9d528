/*
 * Base for ZXing one-dimensional readers that work with a buffer of eight run-length counts and
 * four-element edge, distance and weight arrays. All of these arrays are allocated once per
 * instance and the getters hand them to subclasses by reference, so a subclass's writes persist
 * between calls. The static helpers nudge counts toward a pattern by adjusting the entry with the
 * largest or smallest error, check a four-count group's proportions, and return the first pattern
 * whose variance falls under the limit.
 */
package app.pattern;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.ChecksumException;

public abstract class PatternDetector extends OneDReader
{
    protected PatternDetector()
    {
    }

    /**
     * Lowers the count whose error is smallest, and on ties the earliest index wins. Only the
     * first counts.length errors are scanned, so errors must be at least that long. For example,
     * errors {0.3, -0.2, 0.1} decrement counts[1].
     */
    protected static void decrementAtMin(int[] counts, float[] errors)
    {
        int index = 0;
        float min = errors[0];

        for(int i = 1; i < counts.length; ++i)
        {
            if(errors[i] < min)
            {
                min = errors[i];
                index = i;
            }
        }

        --counts[index];
    }

    /**
     * Mirror of decrementAtMin: raises the count with the largest error, earliest index on ties.
     * For example, errors {0.3, -0.2, 0.5} increment counts[2].
     */
    protected static void incrementAtMax(int[] counts, float[] errors)
    {
        int index = 0;
        float max = errors[0];

        for(int i = 1; i < counts.length; ++i)
        {
            if(errors[i] > max)
            {
                max = errors[i];
                index = i;
            }
        }

        ++counts[index];
    }

    /**
     * Checks that the first two counts take the expected share of all four
     * and that no count is ten times the smallest or more.
     */
    protected static boolean isValidRatio(int[] counts)
    {
        boolean valid = false;
        // Only the first four counts form the ratio. For counts {5,3,1,1} it is 8/10 = 0.8, which
        // lies inside the bounds. If all four are zero the ratio is NaN, both comparisons fail,
        // and the method returns false.
        int firstPair = counts[0] + counts[1];
        int total = counts[2] + firstPair + counts[3];
        float ratio = (float)firstPair / (float)total;

        if(ratio >= 0.7916667F && ratio <= 0.89285713F)
        {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            int[] values = counts;
            int length = counts.length;

            // The min and max scan covers every element of counts, not just the first four.
            for(int i = 0; i < length; ++i)
            {
                int value = values[i];

                if(value > max)
                {
                    max = value;
                }

                if(value < min)
                {
                    min = value;
                }
            }

            // A zero count makes 10*min zero, so any nonnegative max fails this test. For
            // {5,3,1,1}, 5 < 10 passes.
            if(max < 10 * min)
            {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Returns the index of the first pattern that the counts match closely enough.
     */
    protected static int findMatchIndex(int[] counts, int[][] patterns) throws ChecksumException
    {
        for(int i = 0; i < patterns.length; ++i)
        {
            // 0.45 caps each element's variance inside patternMatchVariance. A pattern is accepted
            // when the overall variance is below 0.2, and the earliest qualifying pattern wins.
            float variance = OneDReader.patternMatchVariance(counts, patterns[i], 0.45F);

            if(variance < 0.2F)
            {
                return i;
            }
        }

        // When no pattern matches, the method signals it with ZXing's shared checksum exception.
        throw ChecksumException.getChecksumInstance();
    }

    protected final int[] getCounts()
    {
        return this.counts;
    }

    protected final int[] getEdges()
    {
        return this.edges;
    }

    protected final int[] getEndOffsets()
    {
        return this.endOffsets;
    }

    protected final float[] getWeights()
    {
        return this.weights;
    }

    protected final int[] getStartOffsets()
    {
        return this.startOffsets;
    }

    protected final float[] getDistances()
    {
        return this.distances;
    }

    private final int[] edges = new int[4];
    private final int[] counts = new int[8];
    private final float[] distances = new float[4];
    private final float[] weights = new float[4];

    /**
     * Sized from counts, which gives four start offsets and four end offsets.
     */
    private final int[] startOffsets = new int[this.counts.length / 2];
    private final int[] endOffsets = new int[this.counts.length / 2];
}
