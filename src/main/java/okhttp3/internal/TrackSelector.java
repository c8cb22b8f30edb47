/*
 * Chooses at most one track for track type 2 and one for track type 1 across exactly two
 * renderers. Options come from a PlaybackOptions snapshot read once per call from an atomic
 * reference. The first pass scans type-2 renderers and keeps the best-scoring supported format;
 * the second pass does the same for type-1 renderers with its own scoring. Each winner becomes a
 * FixedSelection in its renderer's slot, and slots with no winner stay null.
 */
package okhttp3.internal;

import com.google.android.gms.internal.ads.zzapg;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class TrackSelector extends TrackSelectorBase {
    private final AtomicReference<PlaybackOptions> stateRef;

    /**
     * The low two bits decide: 3 always passes, and 2 passes only when allowExceedsCapabilities is
     * set. Example: 0b1110 masks to 2, so it passes with true and fails with false.
     */
    protected static boolean isFormatSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int maskedSupport = formatSupport & 3;
        return maskedSupport == 3 || (allowExceedsCapabilities && maskedSupport == 2);
    }

    /**
     * Treats -1 as an absent value that sorts below any present one, and two absent values compare
     * equal. Example: (-1, 5) gives -1, (5, -1) gives 1 and (7, 5) gives 2.
     */
    private static int compareNullable(int first, int second) {
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        if (second == -1) {
            return 1;
        }
        return first - second;
    }

    /**
     * The factory argument is not stored; the options start as a default PlaybackOptions.
     */
    public TrackSelector(SelectionFactory transferDataChannel) {
        this.stateRef = new AtomicReference<>(new PlaybackOptions());
    }

    @Override
    protected final RendererSelection[] selectTracks(RendererInfo[] rendererCapabilities, TrackGroupList[] trackGroupArrays, int[][][] rendererFormatSupports) {
        int audioRendererIndex;
        int rendererIndex;
        int[][] groupSupports;
        int bestFormat;
        int bestScore;
        int i;
        int j;
        FormatGroup trackGroup;
        int[] trackFormatSupport;
        int k;
        zzapg candidate;
        int score;
        boolean better;
        int comparison;
        // Two slots, one per renderer index; the loops below read indices 0 and 1 of every input
        // array.
        RendererSelection[] mappedTrackInfo = new RendererSelection[2];
        PlaybackOptions state = this.stateRef.get();
        // Once a type-2 selection is made, later type-2 renderers are skipped, so at most one of
        // them gets a track.
        boolean selectedVideo = false;
        for (rendererIndex = 0; rendererIndex < 2; ++rendererIndex) {
            // Reset for each renderer; -1 means no tie-breaker yet, which compareNullable treats
            // as absent.
            int bestTieBreaker = -1;
            if (rendererCapabilities[rendererIndex].getTrackType() == 2) {
                if (!selectedVideo) {
                    RendererInfo rendererCapability = rendererCapabilities[rendererIndex];
                    TrackGroupList trackGroups = trackGroupArrays[rendererIndex];
                    groupSupports = rendererFormatSupports[rendererIndex];
                    int maxWidth = state.maxWidth;
                    int bestMetric = -1;
                    FormatGroup bestGroup = null;
                    bestFormat = 0;
                    bestScore = 0;
                    for (i = 0; i < trackGroups.length; ++i) {
                        trackGroup = trackGroups.get(i);
                        int groupLength = trackGroup.length;
                        // The list holds only index 0, and only format 0 is inspected below, so
                        // every inspected format counts as allowed and scores at least 2.
                        ArrayList<Integer> allowedFormatIndices = new ArrayList<>(1);
                        for (j = 0; j <= 0; ++j) {
                            allowedFormatIndices.add(j);
                        }
                        trackFormatSupport = groupSupports[i];
                        // Only format 0 of each group is considered, whatever the group length.
                        for (k = 0; k <= 0; ++k) {
                            if (isFormatSupported(trackFormatSupport[k], true)) {
                                candidate = trackGroup.getFormat(k);
                                boolean allowed;
                                if (allowedFormatIndices.contains(k)) {
                                    int unusedField = candidate.k;
                                    allowed = true;
                                } else {
                                    allowed = false;
                                }
                                if (!allowed) {
                                    score = 1;
                                } else {
                                    score = 2;
                                }
                                // True only when the low bits equal 3, which adds 1000. Example:
                                // support 3 scores 1002 and support 2 scores 2.
                                boolean exceedsCapabilities = isFormatSupported(trackFormatSupport[k], false);
                                if (exceedsCapabilities) {
                                    score += 1000;
                                }
                                better = score > bestScore;
                                // On equal scores the candidate's a() is compared with the best
                                // one's, falling back to c when they match. With the 1000 bonus a
                                // larger value wins, otherwise a smaller one. Example: two 1002
                                // scores with a() of 720 and 480 pick 720, while two scores of 2
                                // keep 480.
                                if (score == bestScore) {
                                    if (candidate.a() != bestMetric) {
                                        comparison = compareNullable(candidate.a(), bestMetric);
                                    } else {
                                        comparison = compareNullable(candidate.c, bestTieBreaker);
                                    }
                                    better = exceedsCapabilities && allowed ? comparison > 0 : comparison < 0;
                                }
                                if (better) {
                                    bestTieBreaker = candidate.c;
                                    bestMetric = candidate.a();
                                    bestScore = score;
                                    bestFormat = k;
                                    bestGroup = trackGroup;
                                }
                            }
                        }
                    }
                    // Null when no group's format 0 passed the lenient check; selectedVideo then
                    // stays false, so a later type-2 renderer can still try.
                    FixedSelection trackGroupArray = bestGroup == null ? null : new FixedSelection(bestGroup, bestFormat, 0, null);
                    mappedTrackInfo[rendererIndex] = trackGroupArray;
                    selectedVideo = trackGroupArray != null;
                }
                int groupCount = trackGroupArrays[rendererIndex].length;
            }
        }
        boolean selectedAudio = false;
        // Scores like the first pass, but the low bit of the candidate's y replaces the allowed
        // flag. Only a strictly higher score replaces the best, so ties keep the earlier group.
        // Example: group 0 scoring 2 and group 1 scoring 1001 select group 1.
        for (audioRendererIndex = 0; audioRendererIndex < 2; ++audioRendererIndex) {
            if (rendererCapabilities[audioRendererIndex].getTrackType() == 1 &&
                    !selectedAudio) {
                TrackGroupList trackGroups = trackGroupArrays[audioRendererIndex];
                groupSupports = rendererFormatSupports[audioRendererIndex];
                String preferredLanguage = state.tag;
                bestScore = 0;
                int bestGroupIndex = -1;
                int bestFormatIndex = -1;
                for (i = 0; i < trackGroups.length; ++i) {
                    trackGroup = trackGroups.get(i);
                    trackFormatSupport = groupSupports[i];
                    for (k = 0; k <= 0; ++k) {
                        int groupLength = trackGroup.length;
                        if (isFormatSupported(trackFormatSupport[k], true)) {
                            candidate = trackGroup.getFormat(k);
                            int support = trackFormatSupport[k];
                            boolean defaultFlag = (candidate.y & 1) != 0;
                            if (!defaultFlag) {
                                score = 1;
                            } else {
                                score = 2;
                            }
                            if (isFormatSupported(support, false)) {
                                score += 1000;
                            }
                            if (score > bestScore) {
                                bestGroupIndex = i;
                                bestFormatIndex = k;
                                bestScore = score;
                            }
                        }
                    }
                }
                // bestGroupIndex stays -1 when no format passes the lenient check, which leaves
                // the slot null.
                FixedSelection trackGroupArray = bestGroupIndex == -1 ? null : new FixedSelection(trackGroups.get(bestGroupIndex), bestFormatIndex, 0, null);
                mappedTrackInfo[audioRendererIndex] = trackGroupArray;
                selectedAudio = trackGroupArray != null;
            }
        }
        return mappedTrackInfo;
    }
}
