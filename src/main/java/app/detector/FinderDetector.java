/*
 * Finds regions of a binarized image where two run-length patterns repeat down consecutive rows,
 * and reports the corner points of each. detect drives collectPatternSets, which calls
 * findPatternsAt for every search. findPatternsAt looks for the first pattern with findEdges, then
 * starts the second search at the end of the first's top row. findEdges tests single rows with
 * scanRun, which scores candidate runs through computeVariance. placePatterns puts each match's
 * corners into one eight-slot array, using the X_ORDER and Y_ORDER slot maps.
 */
package app.detector;

import com.google.zxing.NotFoundException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * Scans the black matrix of a bitmap for pairs of bar patterns and collects their corner
 * points, retrying once on a cloned and transformed matrix when nothing is found.
 */
// Description: Pattern Detector
public final class FinderDetector {

  /**
   * Relative run widths of the second pattern searched for in a row.
   */
  public static final int[] FINDER_RATIOS = {7, 1, 1, 3, 1, 1, 1, 2, 1};

  /**
   * Relative run widths of the first pattern searched for in a row.
   */
  public static final int[] EDGE_RATIOS = {8, 1, 1, 1, 1, 1, 1, 3};

  /**
   * Largest pixel shift, exclusive, allowed at each bound between one accepted row and the next
   * while a pattern is followed downward.
   */
  public static final int MODULE_TOLERANCE = 5;
  /**
   * A row matches only when computeVariance scores it below this.
   */
  public static final float AVERAGE_VARIANCE_LIMIT = 0.42f;
  /**
   * Caps any single run's error at this fraction of one module width.
   */
  public static final float INDIVIDUAL_VARIANCE_LIMIT = 0.8f;

  /**
   * findEdges returns top start, top end, bottom start and bottom end. These map them to slots 0,
   * 4, 1, 5 for the first pattern and 6, 2, 7, 3 for the second, so slots 0 to 3 hold the outer
   * corners.
   */
  public static final int[] X_ORDER = {0, 4, 1, 5};
  public static final int[] Y_ORDER = {6, 2, 7, 3};
  /**
   * Row step of the first downward search, and the gap left below found patterns before a fresh
   * scan.
   */
  public static final int SCAN_STEP = 5;
  /**
   * Consecutive failing rows tolerated while following a pattern down; the 27th miss ends the
   * trace.
   */
  public static final int MAX_GAP_COUNT = 25;
  public static final int MAX_BACKTRACK_PIXELS = 3;
  /**
   * Fewest rows allowed between the top and bottom matches; shorter traces are discarded.
   */
  public static final int MIN_SPAN = 10;

  public static DetectorResult detect(BinaryBitmap image, Map<DecodeHintType, ?> hints,
                                      boolean multiple) throws NotFoundException {
    BitMatrix bitMatrix = image.getBlackMatrix();
    List<ResultPoint[]> patterns = collectPatternSets(multiple, bitMatrix);
    if (patterns.isEmpty()) {
      // rotate180 works in place, so the clone keeps the bitmap's own matrix intact, and the
      // returned points refer to the rotated copy.
      bitMatrix = bitMatrix.clone();
      bitMatrix.rotate180();
      patterns = collectPatternSets(multiple, bitMatrix);
    }
    return new DetectorResult(bitMatrix, patterns);
  }

  /**
   * Writes points[i] into patterns[order[i]]; points needs at least order.length entries.
   */
  public static void placePatterns(ResultPoint[] patterns, ResultPoint[] points, int[] order) {
    for (int i = 0; i < order.length; i++) {
      patterns[order[i]] = points[i];
    }
  }

  public static List<ResultPoint[]> collectPatternSets(boolean multiple, BitMatrix bitMatrix) {
    List<ResultPoint[]> patterns = new ArrayList<>();
    int y = 0;
    int x = 0;
    boolean seeded = false;

    while (y < bitMatrix.getHeight()) {
      ResultPoint[] edges = findPatternsAt(bitMatrix, y, x);
      if (edges[0] != null || edges[3] != null) {
        patterns.add(edges);
        if (multiple) {
          // The next search starts at the second pattern's top end, or at the first's when the
          // second is absent. findEdges fills all four corners or none, so the chosen slot is
          // never null.
          if (edges[2] != null) {
            x = (int) edges[2].getX();
            y = (int) edges[2].getY();
          } else {
            x = (int) edges[4].getX();
            y = (int) edges[4].getY();
          }
          seeded = true;
          continue;
        }
        // Without the multiple flag the first match ends the search.
        break;
      }
      // After a failed search that followed a match, y jumps past the bottom rows (slots 1 and 3)
      // of every set and never moves up. Bottoms at rows 120 and 140 restart the scan at row 145,
      // column 0. A failure with no match before it stops the loop.
      if (seeded) {
        // Resume scanning below the lowest pattern found so far.
        int highest = y;
        for (ResultPoint[] set : patterns) {
          if (set[1] != null) {
            highest = Math.max(highest, (int) set[1].getY());
          }
          if (set[3] != null) {
            highest = Math.max(highest, (int) set[3].getY());
          }
        }
        y = highest + SCAN_STEP;
        x = 0;
        seeded = false;
        continue;
      }
      break;
    }

    return patterns;
  }

  /**
   * Works in three phases. It steps down SCAN_STEP rows from y until scanRun matches at column x,
   * then climbs row by row to the topmost matching row for the top points, then follows the
   * pattern down for the bottom points.
   */
  public static ResultPoint[] findEdges(BitMatrix bitMatrix, int height, int width,
                                        int y, int x, int[] ratios) {
    ResultPoint[] ends = new ResultPoint[4];
    // Run-count scratch that every scanRun call here overwrites.
    int[] hits = new int[ratios.length];
    int startY = y;
    boolean matched = false;

    while (startY < height) {
      int[] bounds = scanRun(bitMatrix, x, startY, width, ratios, hits);
      if (bounds != null) {
        y = startY;
        while (y > 0) {
          int[] previousRow = scanRun(bitMatrix, x, y - 1, width, ratios, hits);
          if (previousRow == null) {
            break;
          }
          bounds = previousRow;
          y--;
        }
        ends[0] = new ResultPoint(bounds[0], y);
        ends[1] = new ResultPoint(bounds[1], y);
        startY = y;
        matched = true;
        break;
      }
      startY += SCAN_STEP;
    }

    y = startY + 1;
    if (matched) {
      // Each downward row is scanned from the last accepted start column, so the trace can drift
      // sideways by less than MODULE_TOLERANCE pixels per row.
      int[] previous = {(int) ends[0].getX(), (int) ends[1].getX()};
      int missed = 0;
      while (y < height) {
        int[] bounds = scanRun(bitMatrix, previous[0], y, width, ratios, hits);
        if (bounds != null && Math.abs(previous[0] - bounds[0]) < MODULE_TOLERANCE
                && Math.abs(previous[1] - bounds[1]) < MODULE_TOLERANCE) {
          previous = bounds;
          missed = 0;
        } else {
          if (missed > MAX_GAP_COUNT) {
            break;
          }
          missed++;
        }
        y++;
      }
      // Steps back over the trailing misses to the last accepted row. With the last match at row r
      // and 27 misses, y is r+27 and drops to r; leaving at the matrix height also lands on r.
      y -= missed + 1;
      ends[2] = new ResultPoint(previous[0], y);
      ends[3] = new ResultPoint(previous[1], y);
    }

    // With no match y is startY+1, so all four points stay null. A match seen on rows 40 to 48
    // spans only 8 and is dropped.
    if (y - startY < MIN_SPAN) {
      Arrays.fill(ends, null);
    }
    return ends;
  }

  /**
   * Slides a window over alternating black and white runs along row y, starting with black. It
   * returns the first {start, end} whose widths fit ratios, or null. The end is exclusive mid-row
   * but is the last column at the row's edge.
   */
  public static int[] scanRun(BitMatrix bitMatrix, int startX, int y, int width,
                              int[] ratios, int[] counts) {
    Arrays.fill(counts, 0, counts.length, 0);
    int x = startX;
    int skipped = 0;
    // get is evaluated before the x > 0 test, so startX must be a valid column.
    while (bitMatrix.get(x, y) && x > 0 && skipped++ < MAX_BACKTRACK_PIXELS) {
      x--;
    }

    int start = x;
    int current = 0;
    int patternLength = ratios.length;
    boolean isWhite = false;

    for (; x < width; x++) {
      // While isWhite is false a black run is counted, since get returns true for black.
      if (bitMatrix.get(x, y) != isWhite) {
        counts[current]++;
        continue;
      }

      if (current == patternLength - 1) {
        if (computeVariance(counts, ratios) < AVERAGE_VARIANCE_LIMIT) {
          return new int[]{start, x};
        }
        // On a failed fit it drops the first two runs, which keeps black runs in the even slots,
        // and resumes at the second-to-last slot.
        start += counts[0] + counts[1];
        System.arraycopy(counts, 2, counts, 0, patternLength - 2);
        counts[patternLength - 2] = 0;
        counts[patternLength - 1] = 0;
        current--;
      } else {
        current++;
      }

      counts[current] = 1;
      isWhite = !isWhite;
    }

    if (current == patternLength - 1 && computeVariance(counts, ratios) < AVERAGE_VARIANCE_LIMIT) {
      return new int[]{start, x - 1};
    }

    return null;
  }

  /**
   * Returns the mean absolute error per pixel. It gives infinity when there is less than one pixel
   * per ratio unit, or when any run strays by more than the limit. With FINDER_RATIOS (sum 18),
   * counts {15,2,2,6,2,2,2,4,1} sum 36, so scale is 2, the errors are 1 and 1, and the result is
   * 2/36 ≈ 0.056, a match.
   */
  public static float computeVariance(int[] counts, int[] ratios) {
    int runSum = 0;
    int totalRatio = 0;
    int patternSize = counts.length;

    for (int i = 0; i < patternSize; i++) {
      runSum += counts[i];
      totalRatio += ratios[i];
    }

    if (runSum < totalRatio) {
      return Float.POSITIVE_INFINITY;
    }

    float scale = runSum / (float) totalRatio;
    float maxLimit = INDIVIDUAL_VARIANCE_LIMIT * scale;
    float total = 0.0f;

    for (int i = 0; i < patternSize; i++) {
      int observed = counts[i];
      float expected = ratios[i] * scale;
      float delta = observed > expected ? observed - expected : expected - observed;
      if (delta > maxLimit) {
        return Float.POSITIVE_INFINITY;
      }
      total += delta;
    }

    return total / runSum;
  }

  /**
   * Searches for the first pattern from (x, y), then starts the second search at the first
   * pattern's top end, so it looks rightward from that row. Without a first match the second
   * search starts at (x, y).
   */
  public static ResultPoint[] findPatternsAt(BitMatrix bitMatrix, int y, int x) {
    int height = bitMatrix.getHeight();
    int width = bitMatrix.getWidth();
    ResultPoint[] patterns = new ResultPoint[8];

    ResultPoint[] cornerSet = findEdges(bitMatrix, height, width, y, x, EDGE_RATIOS);
    placePatterns(patterns, cornerSet, X_ORDER);

    if (patterns[4] != null) {
      x = (int) patterns[4].getX();
      y = (int) patterns[4].getY();
    }

    ResultPoint[] finderSet = findEdges(bitMatrix, height, width, y, x, FINDER_RATIOS);
    placePatterns(patterns, finderSet, Y_ORDER);

    return patterns;
  }
}
