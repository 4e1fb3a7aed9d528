/*
 * Records one candidate match from a ZXing scan row: a score, the counts behind it, and its
 * horizontal extent as two ResultPoints on the same y. Equality and hashing use only the score, so
 * candidates with equal scores are equal even when their positions or counts differ.
 */
package app.pattern;

import com.google.zxing.ResultPoint;

public final class PatternCandidate
{
    public PatternCandidate(int score, int[] counts, int startX, int endX, int y)
    {
        this.score = score;
        this.counts = counts;
        // Start and end become points on row y. For example, startX 10, endX 40 and y 5 give
        // (10,5) and (40,5).
        this.points = new ResultPoint[]{new ResultPoint((float)startX, (float)y), new ResultPoint((float)endX, (float)y)};
    }

    public ResultPoint[] getPoints()
    {
        return this.points;
    }

    public int[] getCounts()
    {
        return this.counts;
    }

    public int getScore()
    {
        return this.score;
    }

    @Override
    public boolean equals(Object other)
    {
        if(!(other instanceof app.pattern.PatternCandidate))
        {
            return false;
        }
        else
        {
            app.pattern.PatternCandidate candidate = (app.pattern.PatternCandidate)other;
            return this.score == candidate.score;
        }
    }

    @Override
    public int hashCode()
    {
        return this.score;
    }

    private final ResultPoint[] points;
    private final int[] counts;
    private final int score;
}
