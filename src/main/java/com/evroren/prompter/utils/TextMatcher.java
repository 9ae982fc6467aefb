package com.evroren.prompter.utils;

import java.util.stream.IntStream;

/**
 * Utility functions for approximate substring matching, see
 * {@link #approximateSubstring(CharSequence, CharSequence, int)}.
 */
public class TextMatcher {

    /** Helps with storing calculated matches. */
    private static class BestMatch {
        public final int score;
        public final int endIndex;

        public BestMatch(int score, int endIndex) {
            this.score = score;
            this.endIndex = endIndex;
        }
    }

    /**
     * Computes an approximate substring via Wagner-Fisher's algorithm. Returns
     * an empty string for an empty input or if there is no matching substring
     * within the given distance.
     */
    public static CharSequence approximateSubstring(
            CharSequence term, CharSequence query, int maxDistance) {
        // A null or empty input, or a negative limit, returns EMPTY without building a matrix.
        if (term == null || term.length() == 0 || query == null || query.length() == 0
                || maxDistance < 0) {
            return EMPTY;
        }

        int[][] minDistances = buildDistanceMatrix(term, query);
        BestMatch bestMatch = findBestMatch(query, minDistances);
        // Example: term "hello world", query "wrld", limit 1: best score 1, so "world" is
        // returned.
        if(bestMatch.score > maxDistance) {
            return EMPTY;
        }

        return backtrackMatch(term, query, minDistances, bestMatch.endIndex);
    }

    /**
     * Builds the distance matrix.
     */
    private static int[][] buildDistanceMatrix(CharSequence term, CharSequence query) {
        // Rows follow the query and columns the term; row 0 stays all zero, so a match may start
        // anywhere in the term at no cost.
        int[][] minDistances = new int[query.length()+1][term.length()+1];

        for(int curQ = 1; curQ <= query.length(); curQ++) {
            for(int curT = 0; curT <= term.length(); curT++) {

                // first column: the distance is the number of query chars so far
                if(curT == 0) {
                    // Matching the first curQ query characters against an empty term prefix costs
                    // curQ deletions.
                    minDistances[curQ][curT] = curQ;
                    continue;
                }

                if(term.charAt(curT-1) == query.charAt(curQ-1)) {
                    // Equal characters carry the diagonal cost forward with no penalty.
                    minDistances[curQ][curT] = minDistances[curQ-1][curT-1];
                } else {
                    int minAdjacent = IntStream.of(
                            minDistances[curQ][curT-1], // insertion
                            minDistances[curQ-1][curT], // deletion
                            minDistances[curQ-1][curT-1]).min().getAsInt(); // substitution
                    minDistances[curQ][curT] = minAdjacent + 1;
                }
            }
        }

        return minDistances;
    }

    /**
     * Finds the last best match given the distance matrix. While there may be multiple
     * matches with the same minimal distance, usually one would be most interested in
     * the "best" last match.
     */
    private static BestMatch findBestMatch(CharSequence query, int[][] minDistances) {
        int bestDistance = -1, bestT   = -1;

        // Scans the last row; each column is a possible end point of the match in the term.
        for(int curT = 0; curT < minDistances[query.length()].length; curT++) {
            // '>=' keeps the last of equally good matches
            if(bestDistance < 0 ||
                    bestDistance >= minDistances[query.length()][curT]) {
                // With >= a later tie replaces an earlier one; for query "ab" in "ab ab" the end
                // index is 5, not 2.
                bestDistance = minDistances[query.length()][curT];
                bestT        = curT;
            }
        }

        return new BestMatch(bestDistance, bestT);
    }

    /**
     * Given the distance matrix and a matched end index, recreates the best
     * matching substring.
     */
    private static CharSequence backtrackMatch(
            CharSequence term, CharSequence query, int[][] minDistances, int endIndex) {
        int curQ = query.length();
        int curT = endIndex;

        while(true) {
            // Stops when the query is used up; curT is then the start of the match.
            if(curQ > 0 && curT > 0) {

                // on a mismatch, prefer stepping back in the term, then in the query,
                // else in both
                if(query.charAt(curQ-1) != term.charAt(curT-1)) {
                    int insertion    = minDistances[curQ][curT-1];
                    int deletion     = minDistances[curQ-1][curT];
                    int substitution = minDistances[curQ-1][curT-1];
                    int minAdjacent = IntStream.of(
                            insertion, deletion, substitution).min().getAsInt();

                    // The order of these checks decides which of several equally cheap paths is
                    // taken, and so where the match starts.
                    if(minDistances[curQ][curT-1] == minAdjacent) { curT--; }
                    else if(minDistances[curQ-1][curT] == minAdjacent) { curQ--; }
                    else { curQ--; curT--; } // else substitution
                } else { curQ--; curT--; }

            } else { break; }
        }

        // The start curT is inclusive and endIndex exclusive; both are term positions.
        return term.subSequence(curT, endIndex);
    }

    private static final String EMPTY = "";
}
